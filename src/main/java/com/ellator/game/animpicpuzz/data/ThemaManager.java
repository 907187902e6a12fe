/*
 * Holds per-theme stage progress for the two themes, dog and cat, each in its own ThemaProc, plus
 * static tables that map stage positions to animal resource IDs. Init must run first: it creates
 * both ThemaProc objects, loads each from its RMS store and selects the dog theme. Most accessors
 * come in pairs, one taking a theme number and one using the current theme from GetCurThema. The
 * theme-number versions ignore an out-of-range theme or return 0 for it. The current theme, and
 * the data inside each ThemaProc, are held packed with Applet.cipherKey and are read back through
 * ClbUtil unpack calls.
 */
package com.ellator.game.animpicpuzz.data;

import com.ellator.game.animpicpuzz.Applet;
import com.ellator.game.animpicpuzz.lib.ClbUtil;

/**
 * <p>
 *   テーマ（犬・猫）ごとのステージデータを管理する.
 * </p>
 */
public class ThemaManager {

    /** ステージのデータポジション */
    public static final byte DATA_POS = 0;
    /** ステップ情報データポジション */
    public static final byte DATA_STEP = 4;
    /** パラメータデータポジション */
    public static final byte DATA_PARAM = 8;

    /** テーマのＭＡＸ */
    public static final byte THEMA_MAX = 2;

    /** テーマ＝わんわんテーマ */
    public static final byte THEMA_DOG = 0;
    /** テーマ＝にゃんにゃんテーマ */
    public static final byte THEMA_CAT = 1;

    /** テーマタイトル名の配列ポインタ */
    public static String[] ThemaTitleName;

    /** 動物のサブ名称 */
    public static String[][] AnimalSubName;

    /** 全ステージＭＡＸ.　チュートリアルも含む */
    public static int ThemaStageMax				= 365;

    /** 動物グループの数 */
    public static int[] AnimalGroupCnt = { 23, 17 };

    /** 動物グループ内の動物の数 */
    public static int[][] AnimalGroupMax = {
            /** 犬テーマ */
            { 8, 8, 18, 9, 40, 16, 30, 4, 13, 5, 16, 13, 9, 9, 9, 10, 31, 21, 4, 55, 11, 10, 16 },
            /** 猫テーマ */
            { 94, 99, 93, 24, 2, 7, 1, 5, 15, 3, 2, 2, 1, 3, 9, 2, 3 }
    };

    /** オープンリミットステージまでの必要ステージ数 */
    public static int[] ThemaOpenLimit			= { 100, 100 };

    /** 当該シーンで使用するイメージリソースのベースID */
    public static int[] ThemaResourceStartIndex	= { 2000, 2400 };

    /** ゲーム中ザコキャラの顔画像リソースＩＤ */
    public static int[] FaceResourceStartIndex	= { 5002, 5014 };

    /** テーマごとのステージ順の動物リソースＩＤ */
    public static int[][] AnimalResInt			= {
            {
                    2001, 2006, 3002, 3004, 4003, 4001, 5003, 5002, 6001, 6002, 8001, 8004, 10005, 10006, 11002, 11007, 12003, 12004, 13001, 13002, 14005, 14006, 15009, 15010, 16006,
                    16007, 17010, 17011, 19009, 19007, 20001, 20002, 21005, 21004, 22003, 22005, 6, 1, 1005, 1001, 2003, 2002, 3001, 3003, 4008, 4004, 5007, 5005, 6004, 6006, 7002,
                    8007, 8009, 10004, 10015, 11004, 11003, 12005, 12006, 13005, 13003, 14007, 14008, 15001, 15002, 16005, 16004, 17007, 17009, 19001, 19006, 20003, 20004, 21006,
                    21007, 22006, 22004, 4, 3, 1002, 1003, 2004, 2005, 3006, 3007, 4010, 4007, 5006, 5008, 6009, 6003, 7003, 8002, 8008, 9003, 10007, 10010, 11008, 11012, 12001, 13009,
                    14002, 15004, 16014, 16018, 17001, 17003, 18002, 19010, 19020, 20005, 20007, 21002, 21003, 22009, 22002, 5, 1006, 2010, 2007, 3008, 4002, 4012, 5009, 5011, 6015, 6022,
                    8010, 10012, 10011, 11006, 12002, 13004, 14003, 15005, 16002, 16003, 17017, 17005, 18003, 19033, 19032, 20006, 22001, 22010, 8, 1004, 2008, 2009, 3005, 4016, 4015,
                    5012, 5013, 6016, 6023, 8005, 9004, 10001, 11001, 12009, 13007, 14004, 15006, 16009, 16013, 17006, 17020, 18001, 19017, 19013, 20008, 21001, 22011, 2, 1007, 2013,
                    4006, 4005, 5015, 6011, 8006, 10002, 11005, 13008, 15007, 16001, 17002, 19011, 19019, 20009, 22014, 2011, 4009, 4013, 5016, 6025, 8011, 10008, 11009, 16008, 16010,
                    17004, 17008, 19002, 19003, 22012, 7, 1008, 2012, 3009, 4014, 4011, 5014, 6026, 8013, 9005, 10009, 11010, 12008, 13006, 14009, 15003, 16011, 16015, 17019, 19031,
                    19036, 20011, 21010, 22015, 2014, 4017, 4018, 5001, 6017, 7004, 8003, 10013, 11011, 14001, 15008, 16022, 17014, 19034, 19050, 22016, 2017, 4019, 4021, 5010, 6019,
                    7001, 8012, 10014, 11013, 12007, 16012, 16023, 17018, 18004, 19039, 19042, 20010, 21008, 22008, 2018, 4022, 4030, 6014, 10016, 16019, 17021, 19016, 19025, 22007,
                    2016, 4038, 4028, 6012, 10003, 16031, 17016, 19018, 19015, 21009, 22013, 4036, 4026, 6028, 9002, 16025, 17012, 19023, 19026, 2015, 4037, 6005, 16027, 19040,
                    19049, 4020, 19053, 19038, 4032, 19005, 19027, 16026, 19012, 19029, 4023, 19052, 19041, 16030, 19051, 19028, 4039, 19004, 19008, 17013, 19014, 19021, 4029, 19022,
                    19024, 17015, 19030, 19035, 6007, 4025, 19043, 19048, 16028, 4040, 19044, 19046, 4033, 19037, 4027, 19047, 4031, 19054, 4034, 4024, 19055, 4035, 5004, 6008, 9001,
                    16016, 19045, 6010, 6013, 16017, 6018, 6020, 6021, 6024, 6027, 6029, 6030, 16020, 16021, 16024, 16029
            },
            {
                    100001, 100002, 100003, 100004, 100005, 100006, 100010, 100015, 100019, 100029, 100043, 101002, 101003, 101007, 101013, 101015, 101027, 101028, 101031, 101040,
                    101044, 102001, 102004, 102005, 102006, 102008, 102009, 102011, 102019, 102027, 102035, 103001, 103003, 103004, 103005, 103007, 104001, 105002, 105004, 106001,
                    107002, 107003, 108002, 108005, 109002, 110001, 111002, 112001, 113001, 114001, 114003, 115001, 116001, 100048, 100049, 100051, 100057, 100063, 100064, 100065,
                    100069, 100078, 100080, 101046, 101050, 101053, 101055, 101058, 101059, 101074, 101079, 101083, 101086, 102040, 102043, 102044, 102050, 102051, 102056, 102059,
                    102063, 102066, 102069, 103006, 103013, 103016, 103021, 103023, 105003, 107004, 108003, 108009, 114006, 116003, 100085, 100087, 100088, 100028, 100011, 100018,
                    100024, 100026, 100036, 100037, 101088, 101093, 101099, 101034, 101038, 101029, 101035, 101045, 101047, 101065, 102076, 102075, 102073, 102074, 102068, 102062,
                    102047, 102080, 102082, 102087, 103015, 103022, 107005, 108013, 114007, 100007, 100008, 100009, 100012, 100013, 100014, 100016, 100017, 100020, 100021, 101001,
                    101004, 101005, 101006, 101008, 101009, 101010, 101011, 101012, 101014, 102002, 102003, 102007, 102010, 102012, 102013, 102014, 102015, 102016, 102017, 103002,
                    103008, 103009, 103010, 104002, 105001, 105005, 107001, 108001, 109001, 110002, 111001, 113002, 114002, 115002, 116002, 100022, 100023, 100025, 100027, 100030,
                    100031, 100032, 100033, 100034, 100035, 101016, 101017, 101018, 101019, 101020, 101021, 101022, 101023, 101024, 101025, 102018, 102020, 102021, 102022, 102023,
                    102024, 102025, 102026, 102028, 102029, 103011, 103012, 105007, 108004, 108007, 109003, 113003, 114004, 100038, 100039, 100040, 100041, 100042, 100044, 100045,
                    100046, 100047, 100050, 101026, 101030, 101032, 101033, 101036, 101037, 101039, 101041, 101042, 101043, 102030, 102031, 102032, 102033, 102034, 102036, 102037,
                    102038, 102039, 102041, 103014, 103017, 105006, 108006, 108008, 114008, 100052, 100053, 100054, 100055, 100056, 100058, 100059, 100060, 100061, 100062, 101048,
                    101049, 101051, 101052, 101054, 101056, 101057, 101060, 101061, 101062, 102042, 102045, 102046, 102048, 102049, 102052, 102053, 102054, 102055, 102057, 103018,
                    108010, 114005, 100066, 100067, 100068, 100070, 100071, 100072, 100073, 100074, 100075, 100076, 101063, 101064, 101066, 101067, 101068, 101069, 101070, 101071,
                    101072, 101073, 102058, 102060, 102061, 102064, 102065, 102067, 102070, 102071, 102072, 102077, 103019, 108011, 114009, 100077, 100079, 100081, 100082, 100083,
                    100084, 100086, 100089, 100090, 100091, 101075, 101076, 101077, 101078, 101080, 101081, 101082, 101084, 101085, 101087, 102078, 102079, 102081, 102083, 102084,
                    102085, 102086, 102088, 102089, 102090, 103020, 108012, 100092, 100093, 100094, 101089, 101090, 101091, 101092, 101094, 101095, 101096, 101097, 101098, 102091,
                    102092, 102093, 103024, 108014, 108015
            }
    };

    /** 現在のテーマ */
    // 【注意】 必ずアクセサ経由してください
    private int curThema;

    /** テーマ情報配列 */
    public ThemaProc[] themas						= new ThemaProc[THEMA_MAX];

    /**
     * 初期化
     */
    public void Init() {
        // The ThemaProc objects must exist before LoadDataAll runs, because LoadData calls into
        // themas[i]. Each gets its own index, which ThemaProc appends to its store name, giving
        // TMA0 and TMA1.
        for( int i = 0; i < THEMA_MAX; i++ ) {
            themas[i]							= new ThemaProc(i);
        }
        //ステージデータの読み込み
        LoadDataAll();

        //現在のテーマを設定
        SetCurThema(THEMA_DOG);
    }

    /**
     * 全テーマデータ読み出し関数
     */
    public void LoadDataAll() {
        //各テーマデータを読み込む
        for (int i = 0; i < THEMA_MAX; i++) {
            // Each theme loads on its own. ThemaProc.LoadData returns false when its store cannot
            // be opened, zero-fills its arrays and sets its current stage to 0. That result is
            // dropped here, so a missing save simply starts that theme fresh.
            LoadData(i);
        }
    }

    /**
     * 指定番号テーマのデータを読み出す.
     *
     * @param themaID テーマID
     */
    public void LoadData(int themaID) {
        // An out-of-range theme number is ignored silently, with no exception and nothing loaded.
        if (themaID < 0 || themaID >= ThemaManager.THEMA_MAX) {
            return;
        }
        themas[themaID].LoadData();
    }

    /**
     * 指定番号のテーマのデータを保存する.
     *
     * @param themaID　テーマID
     */
    public void SaveData(int themaID) {
        // This uses the same silent guard as LoadData. A valid theme writes its data, star and
        // score arrays to its own store; ThemaProc does not save the current stage value.
        if (themaID < 0 || themaID >= ThemaManager.THEMA_MAX) {
            return;
        }
        themas[themaID].SaveData();
    }

    /**
     * 現在のテーマのパラメータを取得する.
     * 【引数】 cellNum　セル番号
     * 【戻り値】 そのセルの値.　　無効ならゼロを返す
     */
    public int GetData(int cellNum) {
        // Delegates with the current theme, so the DATA_POS cap in the two-argument overload
        // applies here as well.
        return GetData(GetCurThema(), cellNum);
    }

    /**
     * 指定番号のテーマのパラメータを取得する.
     *
     * @param themeID テーマID
     * @param cellNum　セル番号
     * @return そのセルの値
     */
    public int GetData(int themeID, int cellNum) {
        // An invalid theme yields 0 instead of throwing.
        if (themeID < 0 || themeID >= ThemaManager.THEMA_MAX) {
            return 0;
        }
        // cellNum is an offset into ThemaProc's 100-byte data array; the named cells are DATA_POS
        // 0, DATA_STEP 4 and DATA_PARAM 8.
        int rv = themas[themeID].GetData(cellNum);
        // Only the DATA_POS cell is capped, at ThemaStageMax. A stored 400 reads back as 365 and
        // 300 passes unchanged; other cells return whatever was stored.
        if (cellNum == DATA_POS) {
            if (rv > ThemaStageMax) {
                rv = ThemaStageMax;
            }
        }
        return rv;
    }

    /**
     * 現在のテーマのパラメータを設定する.
     *
     * @param cellNum セル番号
     * @param value セルに投入する値
     */
    public void SetData(int cellNum, int value) {
        SetData(GetCurThema(), cellNum, value);
    }

    /**
     * 指定番号のテーマのパラメータを設定する
     *
     * @param themeID　テーマID
     * @param cellNum セル番号
     * @param value セルに投入する値
     */
    public void SetData(int themeID, int cellNum, int value) {
        // Writes aimed at an invalid theme are dropped.
        if (themeID < 0 || themeID >= ThemaManager.THEMA_MAX) {
            return;
        }
        // The same cap as in GetData is applied before storing, so setting DATA_POS to 500 stores
        // 365.
        if (cellNum == DATA_POS) {
            if (value > ThemaStageMax) {
                value			= ThemaStageMax;
            }
        }
        themas[themeID].SetData(cellNum, value);
    }

    /**
     * 現在のテーマのパラメータを加算設定する.
     * 【引数】 cellNum　セル番号
     * 【引数】 value　加算する値
     */
    public void AddData(int cellNum, int value) {
        AddData(GetCurThema(), cellNum, value);
    }

    /**
     * 指定番号のテーマのパラメータを加算設定する
     *
     * @param themeID　テーマID
     * @param cellNum セル番号
     * @param value 加算する値
     */
    public void AddData(int themeID, int cellNum, int value) {
        // Unlike SetData, this path computes and stores the sum inside ThemaProc.AddData without
        // the DATA_POS cap. GetData still caps the value when it is read back.
        if (themeID < 0 || themeID >= ThemaManager.THEMA_MAX) {
            return;
        }
        themas[themeID].AddData(cellNum, value);
    }

    /**
     * 現在のテーマ番号を取得する.
     *
     * @return テーマ番号
     */
    public int GetCurThema() {
        // The field holds a packed value, so it is unpacked with Applet.cipherKey. Any result
        // outside 0 to THEMA_MAX-1 falls back to THEMA_DOG, which keeps the themas[...] indexing
        // in the callers in range.
        int rv = ClbUtil.GetUnpackValueCipher(Applet.cipherKey, curThema);
        if (rv < 0 || rv >= ThemaManager.THEMA_MAX) rv = THEMA_DOG;
        return rv;
    }

    /**
     * 現在のテーマ番号を設定する.
     *
     * @param themeID テーマ番号
     */
    public void SetCurThema(int themeID) {
        // Out-of-range input such as 5 or -1 is replaced by THEMA_DOG rather than rejected, so the
        // stored theme is always 0 or 1.
        if (themeID < 0 || themeID >= ThemaManager.THEMA_MAX) themeID = THEMA_DOG;
        curThema						= ClbUtil.PackValueCipher(Applet.cipherKey, themeID);
    }

    /*
     *  リソースＩＤを種類、個体ＩＤに分解する
     */

    /**
     * リソースＩＤから動物番号(種類)を取得する.
     *
     * @param res_int リソースＩＤ
     * @return 種類番号.　範囲外なら0
     */
    public int GetAnimalKindByResInt( int res_int ) {
        // The ID is split into decimal digit fields, and kind is everything from the
        // hundred-thousands place up. So 102044 gives 1 and 19009 gives 0. Negatives and values of
        // ten million or more also return 0, which is indistinguishable from a real kind 0.
        if( res_int < 0 )			return 0;
        if( res_int < 10000000 )	return ( res_int / 100000 );		// 種類のＩＤを取り出す（１０万の位以上）
        return 0;
    }

    /**
     * リソースＩＤから動物グループ番号を取得する.
     *
     * @param res_int リソースＩＤ
     * @return グループ番号.　範囲外なら0
     */
    public int GetAnimalGroupByResInt( int res_int ) {
        // The remainder by 100000 is divided by 1000. For 102044 that is 2044 / 1000 = group 2,
        // and 19009 gives group 19.
        if( res_int < 0 )			return 0;
        if( res_int < 10000000 )	return ( ( res_int % 100000 ) / 1000 );	// グループのＩＤを取り出す（千の位から万の位）
        return 0;
    }

    /**
     * リソースＩＤから画像番号を取得する.
     *
     * @param res_int リソースＩＤ
     * @return 画像番号.　範囲外なら0
     */
    public int GetAnimalPictureByResInt( int res_int ) {
        // The last three digits form the picture number: 102044 gives 44 and 19009 gives 9.
        if( res_int < 0 )			return 0;
        if( res_int < 10000000 )	return ( res_int % 1000 );	// 写真ＩＤを取り出す（下３桁）
        return 0;
    }

    /**
     * 動物リソースint値→RID取得
     *
     * @param res_int 動物リソースInt値
     * @return RID
     */
    public int GetRidByResInt( int res_int ) {
        // Searches both themes in order, reading the first ThemaStageMax entries of each
        // AnimalResInt row, so each row must hold at least that many. The first match wins and
        // yields the theme's resource base plus the position. For example, 2001 at position 0 of
        // theme 0 gives 2000, and 100002 at position 1 of theme 1 gives 2401.
        for( int i = 0; i < THEMA_MAX; i++ ){
            for( int j = 0; j < ThemaStageMax; j++ ){
                if( res_int == AnimalResInt[i][j] )	return ( ThemaResourceStartIndex[i] + j );
            }
        }
        // -1 signals an ID found in neither table.
        return -1;
    }

    /**
     * テーマ番号とポジションを渡すと実際のＲＩＤを返す.
     * ポジションがステージＭＡＸ以上なら最終ステージに丸める.
     *
     * @param theme テーマ番号
     * @param pos ポジション
     * @return RID.　テーマ番号が無効なら0
     */
    public int GetRidByPos( int theme, int pos ) {
        int _pos				= pos;
        if( theme >= 0 && theme < ThemaManager.THEMA_MAX ) {
            // Positions at or past ThemaStageMax clamp to the last stage, 364; for theme 1 and pos
            // 400 this gives 364 + 2400 = 2764. Negative positions are not clamped and land below
            // the theme's base.
            if( _pos >= ThemaManager.ThemaStageMax ){
                _pos			= ThemaManager.ThemaStageMax - 1;
            }
            _pos			+= ThemaResourceStartIndex[ theme ];
            return _pos;
        }
        // 0 marks an invalid theme number.
        return 0;
    }

    /**
     * （ゲーム中）現在のテーマのカレントステージ値を取得する.
     *
     * @return 現在のカレントステージ値
     */
    public int GetCurStage() {
        // This per-theme stage value lives only in ThemaProc memory: ThemaProc.SaveData does not
        // write it, and LoadData sets it only when no save exists. It is separate from the
        // DATA_POS cell.
        int curTheme			= GetCurThema();
        return themas[curTheme].GetCurStage();
    }

    /**
     * （ゲーム中）現在のテーマの指定カレントステージ値を設定する.
     *
     * @param stage カレントステージ値
     */
    public void SetCurStage(int stage) {
        int curTheme			= GetCurThema();
        themas[curTheme].SetCurStage(stage);
    }

    /**
     * 全テーマの全ステージの星の数の総計を取得する.
     *
     * @return 全ステージの星の総計
     */
    public int GetStarCntTotal() {
        // Adds ThemaProc.GetStarCntTotal for both themes; each one sums the unpacked star count of
        // all ThemaStageMax stages.
        int total				= 0;
        for(int i = 0;i < ThemaManager.THEMA_MAX;i++){
            total				+= themas[i].GetStarCntTotal();
        }
        return total;
    }

    /**
     * 全テーマの全ステージの指定した星の数の個数を計算して総計を取得する.
     *
     * @param star_num 総計を求める星の値
     * @return 全ステージの指定した星数の総計
     */
    public int GetStarCntTotal(int star_num) {
        // Counts stages whose star count equals star_num exactly, across both themes. With
        // star_num 0, every stage holding 0 stars is counted.
        int total				= 0;
        for(int i = 0;i < ThemaManager.THEMA_MAX;i++){
            total				+= themas[i].GetStarCntTotal(star_num);
        }
        return total;
    }

    /**
     * 指定したテーマの全ステージの星の数の総計を取得する.
     *
     * @param theme 取得したいテーマ番号
     * @return 全ステージの星の総計
     */
    public int GetStarCntThema(int theme) {
        // An invalid theme gives 0.
        if (theme >= 0 && theme < ThemaManager.THEMA_MAX) {
            return themas[theme].GetStarCntTotal();
        }
        return 0;
    }

    /**
     * 指定したテーマの全ステージの指定した星数の個数を計算して総計を取得する.
     *
     * @param theme 取得したいテーマ番号
     * @param star_num 総計を求める星数
     * @return 全ステージの指定した星数の総計
     */
    public int GetStarCntThema(int theme, int star_num) {
        if (theme >= 0 && theme < ThemaManager.THEMA_MAX) {
            return themas[theme].GetStarCntTotal(star_num);
        }
        return 0;
    }

    /**
     * 全テーマの全クリア済みステージ数を取得する.
     *
     * @return 全クリアステージ数
     */
    public int GetStageClearCntAll() {
        // Adds each theme's DATA_POS cell read straight from ThemaProc, so the ThemaStageMax cap
        // in this class's GetData is not applied.
        int total				= 0;
        for(int i = 0;i < ThemaManager.THEMA_MAX;i++){
            total				+= themas[i].GetData(DATA_POS);
        }
        return total;
    }

    /**
     * 指定テーマの全クリア済みステージ数を取得する.
     *
     * @param theme クリアステージ数を知りたいテーマ番号
     * @return テーマ内のクリアステージ数
     */
    public int GetStageClearCnt(int theme) {
        if (theme >= 0 && theme < ThemaManager.THEMA_MAX) {
            // Reads ThemaProc directly, so this count is also uncapped.
            return themas[theme].GetData(DATA_POS);
        }
        return 0;
    }

    /**
     * （ゲーム中）現在のテーマの現在ステージのクリア時の星数を取得する.
     *
     * @return 当該ステージの星数
     */
    public byte GetStageStar() {
        int theme		= GetCurThema();
        // The stage index here is the theme's DATA_POS cell, capped at ThemaStageMax by GetData,
        // not the GetCurStage value.
        int curStage	= GetData(theme, DATA_POS);
        return themas[theme].GetStarCnt(curStage);
    }

    /**
     * （ゲーム中）現在のテーマの指定ステージのクリア時の星数を取得する.
     *
     * @param stage 星数を知りたいステージ番号
     * @return 当該ステージの星数
     */
    public byte GetStageStar(int stage) {
        // Stage must lie in 0 to ThemaStageMax-1, that is 0 to 364; anything else returns 0
        // without touching ThemaProc.
        if (stage >= 0 && stage < ThemaManager.ThemaStageMax) {
            int theme		= GetCurThema();
            return themas[theme].GetStarCnt(stage);
        }
        return 0;
    }

    /**
     * （ゲーム中）現在の設定ステージのクリア時の星数を設定する.
     *
     * @param star_num 星数
     */
    public void SetStageStar(byte star_num) {
        int theme		= GetCurThema();
        // As in GetStageStar(), the target stage is the DATA_POS cell of the current theme.
        int curStage	= GetData(theme, DATA_POS);
        themas[theme].SetStarCnt(curStage, star_num);
    }

    /**
     * （ゲーム中）現在のテーマの指定ステージのクリア時の星数を設定する.
     *
     * @param stage ステージ番号
     * @param star_num 星数
     */
    public void SetStageStar(int stage, byte star_num) {
        // Out-of-range stages are ignored without error.
        if (stage >= 0 && stage < ThemaManager.ThemaStageMax) {
            int theme		= GetCurThema();
            themas[theme].SetStarCnt(stage, star_num);
        }
    }

    /**
     * （ゲーム中）現在のテーマの現在ステージのクリア時のスコアを取得する.
     *
     * @return スコア数値
     */
    public int GetStageScore() {
        int theme		= GetCurThema();
        // The score is looked up at the DATA_POS stage of the current theme.
        int curStage	= GetData(theme, DATA_POS);
        return themas[theme].GetScore(curStage);
    }

    /**
     * （ゲーム中）現在のテーマの指定ステージのクリア時のスコアを取得する.
     *
     * @param stage　ステージ番号
     * @return スコア数値
     */
    public int GetStageScore(int stage) {
        // Same 0 to 364 range as GetStageStar(int); out-of-range returns 0.
        if (stage >= 0 && stage < ThemaManager.ThemaStageMax) {
            int theme		= GetCurThema();
            return themas[theme].GetScore(stage);
        }
        return 0;
    }

    /**
     * （ゲーム中）現在の設定ステージのクリア時のスコアを設定する.
     *
     * @param score_num スコア数値
     */
    public void SetStageScore(int score_num) {
        int theme		= GetCurThema();
        // Writes the score at the DATA_POS stage of the current theme.
        int curStage	= GetData(theme, DATA_POS);
        themas[theme].SetScore(curStage, score_num);
    }

    /**
     * （ゲーム中）現在のテーマの指定ステージのクリア時のスコアを設定する.
     *
     * @param stage ステージ番号
     * @param score_num スコア数値
     */
    public void SetStageScore(int stage, int score_num) {
        // Out-of-range stages are ignored without error.
        if (stage >= 0 && stage < ThemaManager.ThemaStageMax) {
            int theme		= GetCurThema();
            themas[theme].SetScore(stage, score_num);
        }
    }

    /**
     * 指定テーマ番号が有効かどうかを調べる
     *
     * @param themaID テーマID
     * @return 有効ならtrue, 無効ならfalse
     */
    public boolean CheckValidThemaByIndex(int themaID) {
        // Uses the same 0 to THEMA_MAX-1 range as the guards in the other methods.
        if (themaID < 0 || themaID >= ThemaManager.THEMA_MAX) {
            return false;
        }
        return true;
    }

}
