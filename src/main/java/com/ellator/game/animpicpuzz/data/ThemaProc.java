package com.ellator.game.animpicpuzz.data;

import com.ellator.game.animpicpuzz.Applet;
import com.ellator.game.animpicpuzz.lib.ClbRms;
import com.ellator.game.animpicpuzz.lib.ClbUtil;

/**
 * <p>
 *   テーマ１つ分のステージデータ.
 * </p>
 */
public class ThemaProc {

    /** ＲＭＳファイル名 */
    private static final String FILE_NAME	= "TMA";

    /** ＲＭＳファイルサイズ */
    private static final int FILE_SIZE		= 3000;		//byte
    
    /** ＲＭＳ登録用データメモリのサイズ */
    public static final int DATA_SIZE		= 100;

    /** 自分のテーマ番号 */
    private int themaIndex;

    /** 基本データ */
    public byte[] data = new byte[DATA_SIZE];

    /** ステージに対する星の数 */
    public byte[] star_cnt;


    /** ステージに対する取得スコア */
    public int[] score;

    /** カレントステージ値 */
    private int curStage;

    /**
     * コンストラクタ.
     *
     * @param themaIndex　テーマ番号
     */
    public ThemaProc(int themaIndex) {
        // Both arrays get their size from ThemaStageMax at construction. Changing that static
        // later does not resize existing instances.
        star_cnt						= new byte[ThemaManager.ThemaStageMax];

        score							= new int[ThemaManager.ThemaStageMax];

        SetThemaIndex(themaIndex);
    }

    /**
     * データ読み出し関数.
     *
     * @return 成功でtrue,失敗でfalseを返す
     */
    public boolean LoadData() {
        //ＲＭＳ操作準備
        String rmsName				= FILE_NAME + GetThemaIndex();
        boolean result				= true;
        // The record name is FILE_NAME plus the theme number, so "TMA0" and "TMA1". The reads must
        // stay in the order data, star_cnt, score, exactly as SaveData writes them. If each int
        // takes 4 bytes, the record is 100 + 365 + 1460 = 1925 bytes, within FILE_SIZE.
        if (ClbRms.open(rmsName, false, FILE_SIZE)) {		// ＲＭＳ開いてデータ読み出し
            //基本データ読み込み
            ClbRms.readByteArray(data, 0, data.length);

            //ステージデータ読み込み
            ClbRms.readByteArray(star_cnt, 0, star_cnt.length);

            //スコアデータ読み込み
            ClbRms.readIntArray(score, 0, score.length);

        } else {
            //読み込み失敗（セーブデータ無し）

            //基本データ初期化
            ClbUtil.PackCipherArrayMemset(Applet.cipherKey
                    , data
                    , 0
                    , 0
                    , data.length);

            //ステージデータ初期化
            ClbUtil.PackCipherArrayMemset(Applet.cipherKey
                    , star_cnt
                    , 0
                    , 0
                    , star_cnt.length);

            //スコアデータ初期化
            ClbUtil.PackCipherIntArrayMemset(Applet.cipherKey
                    , score
                    , 0
                    , 0
                    , score.length);

            //カレントステージ設定
            SetCurStage(0);

            // A missing record is reported as false, but the arrays have already been zeroed
            // through the Pack calls, so the object is still usable. curStage is reset only on
            // this path; a successful load leaves it unchanged.
            result					= false;
        }
        // close runs on both paths, including after a failed open.
        ClbRms.close();

        return result;
    }

    /**
     * データ書き込み関数.
     *
     * @return 成功でtrue,失敗でfalseを返す
     */
    public boolean SaveData() {
        //ＲＭＳ操作準備
        String rmsName				= FILE_NAME + GetThemaIndex();
        boolean result				= true;
        // Writes go in the same order that LoadData reads them.
        if( ClbRms.open( rmsName, true, FILE_SIZE ) ) {
            //基本データ書き込み
            ClbRms.writeByteArray(data, 0, data.length);

            //ステージデータ書き込み
            ClbRms.writeByteArray(star_cnt, 0, star_cnt.length);

            //スコアデータ書き込み
            ClbRms.writeIntArray(score, 0, score.length);
        }
        else{
            result = false;
        }
        ClbRms.close();
        return result;
    }

    /**
     * 全ステージの星の総計合計を取得.
     *
     * @return 全ステージの星の総計の合計
     */
    public int GetStarCntTotal() {
        int total				= 0;
        for( int i = 0; i < ThemaManager.ThemaStageMax; i++ ) {
            total				+= GetStarCnt(i);
        }
        return total;
    }

    /**
     * 全ステージの指定した星の数の個数を計算して総計を取得.
     *
     * @param star_num　総計を求める星の値
     * @return 全ステージの指定した星数の総計
     */
    public int GetStarCntTotal(int star_num) {
        int total				= 0;
        for( int i = 0; i < ThemaManager.ThemaStageMax; i++ ) {
            // A star_num of 0 also counts stages never cleared, because new and missing data start
            // at zero.
            if( GetStarCnt(i) == star_num )	total++;
        }
        return total;
    }

    /**
     * 自分のテーマ番号を取得.
     *
     * @return int テーマ番号
     */
    public int GetThemaIndex() {
        return ClbUtil.GetUnpackValueCipher(Applet.cipherKey, themaIndex);
    }

    /**
     * 自分のテーマ番号を設定.
     *
     * @param themeID テーマ番号
     */
    public void SetThemaIndex(int themeID) {
        themaIndex = ClbUtil.PackValueCipher(Applet.cipherKey, themeID);
    }

    /**
     * 基本データ取得.
     *
     * @param cellNum セル番号
     * @return 指定セルの値
     */
    public int GetData(int cellNum) {
        return ClbUtil.GetUnpackCipherByArrayIndex4(Applet.cipherKey, data, cellNum);
    }

    /**
     * 基本データ設定.
     *
     * @param cellNum セル番号
     * @param value　設定値
     */
    public void SetData(int cellNum, int value) {
        ClbUtil.SetPackCipherByArrayIndex4(Applet.cipherKey, data, cellNum, value);
    }

    /**
     * 基本データ加算.
     *
     * @param cellNum セル番号
     * @param value　加算値
     */
    public void AddData(int cellNum, int value) {
        SetData(cellNum, GetData(cellNum) + value );
    }

    /**
     * カレントステージ値を取得.
     *
     * @return 現在のカレントステージ値
     */
    public int GetCurStage() {
        return ClbUtil.GetUnpackValueCipher(Applet.cipherKey, curStage);
    }

    /**
     * カレントステージ値を指定の値に設定.
     *
     * @param stage　カレントステージ値
     */
    public void SetCurStage(int stage) {
        curStage = ClbUtil.PackValueCipher(Applet.cipherKey, stage);
    }

    /**
     * 指定ステージの星の数を取得
     *
     * @param stageNum ステージ番号
     * @return 指定ステージの星数
     */
    public byte GetStarCnt(int stageNum) {
        return ClbUtil.GetUnpackCipherByArrayIndex(
                Applet.cipherKey, star_cnt, stageNum);
    }

    /**
     * 指定ステージの星の数を設定
     *
     * @param stageNum ステージ番号
     * @param value　星数
     */
    public void SetStarCnt(int stageNum, byte value) {
        ClbUtil.SetPackCipherByArrayIndex(
                Applet.cipherKey, star_cnt, stageNum, value);
    }

    /**
     * 指定ステージの星の数を加算
     *
     * @param stageNum ステージ番号
     * @param value　星の数
     */
    public void AddStarCnt(int stageNum, byte value) {
        // The sum is cast to byte, so it wraps past 127; for example, 127 + 1 stores -128.
        SetStarCnt(stageNum, (byte)(GetStarCnt(stageNum) + value));
    }

    /**
     * 指定ステージのスコア取得
     *
     * @param stageNum ステージ番号
     * @return 指定ステージのスコア数値
     */
    public int GetScore(int stageNum) {
        return ClbUtil.GetUnpackCipherByIntArrayIndex(
                Applet.cipherKey, score, stageNum);
    }

    /**
     * 指定ステージのスコア設定
     *
     * @param stageNum ステージ番号
     * @param value　スコア数値
     */
    public void SetScore(int stageNum, int value) {
        ClbUtil.SetPackCipherByIntArrayIndex(
                Applet.cipherKey, score, stageNum, value);
    }

    /**
     * 指定ステージのスコア加算
     *
     * @param stageNum ステージ番号
     * @param value　スコア数値
     */
    public void AddScore(int stageNum, int value) {
        // Int addition wraps on overflow and is not capped.
        SetScore(stageNum, GetScore(stageNum) + value);
    }

}
