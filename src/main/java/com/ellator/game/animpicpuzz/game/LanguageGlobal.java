/*
 * Loads the game's localized text tables from line-based text files and hands them to the classes
 * that display them. A language directory is chosen from Applet.language, and each table file is
 * read from it as an array of lines. InitSetting fills the STR_SRC_* arrays, gives several of them
 * to other classes by reference, and builds derived strings for themes, skills, shop items, gifts
 * and purchases. The byte constants are line indexes into those arrays. Anything that reads the
 * arrays or the fields filled from them needs InitSetting to have run first, after Applet.language
 * is set.
 */
package com.ellator.game.animpicpuzz.game;

import com.ellator.game.animpicpuzz.Applet;
import com.ellator.game.animpicpuzz.canvas.data.View_MessageBox;
import com.ellator.game.animpicpuzz.canvas.data.View_Works;
import com.ellator.game.animpicpuzz.data.ThemaManager;
import com.ellator.game.animpicpuzz.lib.ClbLoader;
import com.ellator.game.animpicpuzz.lib.ClbUtil;

public class LanguageGlobal {
	/**
	 * Paths are relative to the language directory chosen in InitSetting, not to the working
	 * directory.
	 */
	public static String fName_word = "src/file_src_word.txt";
	public static String fName_etc = "src/file_src_etc.txt";
	public static String fName_popup = "src/file_src_popup.txt";
	/**
	 * Unlike the other table files this name has no src/ prefix, so it resolves directly inside
	 * the language directory.
	 */
	public static String fName_net = "file_game_network.txt";
	public static String fName_worksName = "src/file_src_works_name.txt";
	public static String fName_worksCnt = "src/file_src_works_cnt.txt";
	public static String fName_gameItem = "src/file_src_gameitem.txt";
	public static String fName_mainmenu = "src/file_src_mainmenu.txt";
	public static String fName_coupon = "src/file_src_coupon.txt";
	public static String fName_savegame = "src/file_src_savegame.txt";
	public static String fName_option = "src/file_src_option.txt";
	public static String fName_giftFrom = "src/file_src_gift_from.txt";
	public static String fName_animalname = "src/file_src_animal_name.txt";
	
	public static String fName_etc2 = "src/file_src_etc2.txt";

	public static String fName_etc3 = "src/file_src_etc3.txt";
	
	/**
	 * All of these stay null until InitSetting assigns them, so reading one earlier fails with a
	 * NullPointerException.
	 */
	public static String[] STR_SRC_WORD;
	public static String[] STR_SRC_ETC;
	public static String[] STR_SRC_ETC_2;
	public static String[] STR_SRC_ETC_3;
	
	public static String[] STR_SRC_POPUP;
	public static String[] STR_SRC_GIFT_FROM;
	public static String[] STR_SRC_WORKS_NAME;
	public static String[] STR_SRC_WORKS_CNT;
	public static String[] STR_SRC_NET;
	public static String[] STR_SRC_GAME_ITEM;
	public static String[] STR_SRC_MAINMENU;
	public static String[] STR_SRC_COUPON;
	public static String[] STR_SRC_SAVE_GAME;
	public static String[] STR_SRC_OPTION;
	public static String[] STR_SRC_ANIMAL_NAME;
	
	
	/**
	 * Line indexes into the loaded tables. Most are not final, so code elsewhere could reassign
	 * them at runtime and change which line every later lookup returns.
	 */
	public static final byte STR_ETC_ID = 0;
	public static byte STR_ETC_FRIEND_INVITE = 1;		
	public static byte STR_ETC_PEOPLE_CNT = 2;		
	public static byte STR_ETC_HERO = 3;		
	public static byte STR_ETC_DO_GIFT = 4;		
	public static byte STR_ETC_NOT_ACQUIRE = 5;
	public static byte STR_ETC_FROM_PEOPLE = 6;
	public static byte STR_ETC_SEND_BULLET = 7;
	public static byte STR_ETC_BY = 8;
	public static byte STR_ETC_CHALLENGE = 14;		
	public static byte STR_ETC_SUCCESS = 15;		
	public static byte STR_ETC_FAIL = 16;		
	public static byte STR_ETC_SCORE = 17;
	public static byte STR_ETC_GAIN = 18;
	public static byte STR_ETC_MISSION_CHALLENGE_FAIL = 19;
	public static byte STR_ETC_MESSAGE = 20;
	public static byte STR_ETC_MESSAGE_BOX = 21;
	public static byte STR_ETC_GIFT = 22;
	public static byte STR_ETC_GIFT_BOX = 23;
	
	public static byte STR_ETC_ACHIEVEMENT = 24;
	public static byte STR_ETC_SPIN = 25;
	public static byte STR_ETC_SPIN_REMAIN_TIME = 26;
	public static byte STR_ETC_SPIN_USE_FREE = 27;
	public static byte STR_ETC_FULL_CHARGING = 28;
	public static byte STR_ETC_CONTINUE_HEART_BUY = 29;
	public static byte STR_ETC_SPIN_BUY = 30;
	public static byte STR_ETC_TURN_ADD = 31;
	public static byte STR_ETC_INQUIRY = 32;
	
	public static byte STR_ETC_NOTICE = 33;
	public static byte STR_ETC_SEND = 34;
	public static byte STR_ETC_RECEIVE = 35;
	public static byte STR_ETC_ALL_SELECT = 36;
	
	
	/**
	 * With no initializer this is 0, the same line as an explicit 0 index.
	 */
	public static byte STR_NET_NONE;
	public static byte STR_NET_PURCHASE_ING = 1;		
	public static byte STR_NET_PURCHASE_SUCCESS = 2;		
	public static byte STR_NET_PURCHASE_FAIL = 3;		
	public static byte STR_NET_PURCHASE_CANCEL = 4;	
	public static byte STR_NET_BILLING_REQUEST_FAIL = 5;		
	public static byte STR_NET_NO_LICENSE = 6;		
	public static byte STR_NET_CONNECTING = 7;
	public static byte STR_NET_NOT_CONNECT = 8;
	public static byte STR_NET_CANCEL_CONNECT = 9;
	public static byte STR_NET_PROGRAM_EXIT = 10;
	public static byte STR_NET_WOULD_PROGRAM_EXIT = 11;
	public static byte STR_NET_CHEAT_DISCOVERY = 12;
	
	public static final byte STR_COUPON_PROCESSING = 0;		
	public static final byte STR_COUPON_ITEM_ISSUED = 1;		
	public static final byte STR_COUPON_UNKNOWN = 2;		
	public static final byte STR_COUPON_ERROR_CODE = 3;		
	public static final byte STR_COUPON_ENTER = 4;
	public static final byte STR_COUPON_ERR_NOT_SEND_KEY = 5;
	public static final byte STR_COUPON_ERR_NOT_SEND_COUPON = 6;
	public static final byte STR_COUPON_ERR_NOT_SEND_ID = 7;
	public static final byte STR_COUPON_ERR_ISNOT_APPKEY = 8;
	public static final byte STR_COUPON_ERR_ISNOT_COUPON = 9;
	public static final byte STR_COUPON_ERR_NOT_PERIOD = 10;
	public static final byte STR_COUPON_ERR_CANNOT_USE_COUPON = 11;
	public static final byte STR_COUPON_ERR_ALREADY_USE_COUPON = 12;
	public static final byte STR_COUPON_ERR_SAME_USE_COUPON = 13;
	
	/**
	 * These fill the 9 to 13 gap left between STR_ETC_BY (8) and STR_ETC_CHALLENGE (14) above.
	 */
	public static byte STR_ETC_REWARD_GIFT_SEND = 11;
	public static byte STR_ETC_ENTER_BONUS = 12;
	public static byte STR_ETC_RECEIVE_ENTER_BONUS = 13;
	public static byte STR_ETC_WORKS_STEP_SUCCESS = 9;
	public static byte STR_ETC_WORKS_CUR_STEP_SUCCESS = 10; 
	
	
	public static byte STR_WORD_CASH_MONEY_SIGN = 1;
	public static byte STR_WORD_GAME_MONEY_SIGN = 0;
	public static byte STR_WORD_RES_DIA = 2;
	public static byte STR_WORD_RES_COIN = 3;
	public static byte STR_WORD_RES_TICKET = 4;
	public static byte STR_WORD_RES_PACKAGE = 5;
	public static byte STR_WORD_RES_SPIN = 29;
	public static byte STR_WORD_NOTHING = 6;
	public static byte STR_WORD_GAIN = 7;
	public static byte STR_WORD_UNIT = 8;
	public static byte STR_WORD_TH = 9;
	public static byte STR_WORD_CHARGING = 10;
	public static byte STR_WORD_DISCOUNT = 11;
	public static byte STR_WORD_OPEN = 12;
	public static byte STR_WORD_TIME_YEAR = 13;
	public static byte STR_WORD_TIME_MONTH = 14;
	public static byte STR_WORD_TIME_DAY = 15;
	public static byte STR_WORD_TIME_HOUR = 16;
	public static byte STR_WORD_TIME_MINUTE = 17;
	public static byte STR_WORD_TIME_SECOND = 18;
	public static byte STR_WORD_FREE = 19;
	public static byte STR_WORD_RESULT = 20;
	
	public static byte STR_WORD_OK = 26;
	public static byte STR_WORD_CANCEL = 27;
	public static byte STR_WORD_EXIT = 28;

	public static byte STR_BET_SUCCESS_ALL_CHALLENGE = 6;
	public static byte STR_BET_FAIL_CHALLENGE = 7;
	public static byte STR_EXIT_REALLY = 9;
	public static byte STR_MESSAGE_NOTHING = 8;
	
	
	public static final byte STR_ETC_TXT_MISSION = 11;
	public static final byte STR_ETC_TXT_BOOSTER = 12;
	public static final byte STR_ETC_TXT_LEVEL = 13;
	public static final byte STR_ETC_TXT_OBTAIN = 14;
	
	public static byte STR_GIFT_NOTHING = 5;
	public static byte STR_GIFT_COUNT_CHARGING = 1;
	public static byte STR_GIFT_COUNT_OPEN = 2;
	public static byte STR_GIFT_MONEY_CHARGING = 3;
	public static byte STR_GIFT_THANKS_USE = 4;
	
	
	public static byte STR_VIDEO_REWARD = 10;
	public static byte STR_VIDEO_AND_REWARD = 11;
	
	public static byte STR_CASH_MONEY = 0;
	public static byte STR_ETC_ENTER_GIFT = 0;
	
	public static final byte STR_SG_SAVE = 0;
	public static final byte STR_SG_GAME_SAVE = 1;
	public static final byte STR_SG_LOAD_CLOUD = 2;
	public static final byte STR_SG_LOAD_SHARED = 3;
	public static final byte STR_SG_GAME_SAVE_CONTENT = 4;
	public static final byte STR_SG_LOAD_FINISH = 5;
	public static final byte STR_SG_SAVE_FINISH_CLOUD = 6;
	public static final byte STR_SG_SAVE_FINISH_SHARED = 7;
	
	
	/**
	 * Several values here repeat those of earlier STR_ETC constants, for example 2 as both
	 * STR_ETC_COUPON and STR_ETC_PEOPLE_CNT. A constant's meaning therefore depends on which table
	 * it indexes.
	 */
	public static final byte STR_ETC_COUPON = 2;
	public static final byte STR_ETC_VERSION = 3;
	public static final byte STR_ETC_NOT_CLEAR_GALLERY = 4;
	public static final byte STR_ETC_VIEW_ACHIEVEMENT = 5;
	public static final byte STR_ETC_VIEW_RANKING = 6;
	public static final byte STR_ETC_SELECT = 7;
	public static final byte STR_ETC_RESET_MIDNIGHT = 9;
	public static final byte STR_ETC_SKIP = 1;
	public static final byte STR_ETC_CANCEL = 8;
	public static final byte STR_ETC_ANIMAL_GALLERY = 10;
	public static final byte STR_ETC_HELP = 18;
	
	public static byte STR_TITLE_NAME_RANK = 24;
	public static byte STR_TITLE_NAME_SLOT_TABLE = 23;
	public static byte STR_TITLE_NAME_NOTICE = 21;
	public static byte STR_TITLE_NAME_WARNING = 22;
	public static byte STR_TITLE_NAME_FINISH = 25;
	
	
	
	/**
	 * n in TutorialSetting indexes this array, so n must be 0 to 4 or an
	 * ArrayIndexOutOfBoundsException follows.
	 */
	public static String[] fName_tut = {"etc/file_tut_base.txt","etc/file_tut_cray.txt","etc/file_tut_box.txt","etc/file_tut_trap.txt","etc/file_tut_stone.txt"};
	
	/**
	 * Loads the lines of one tutorial file into Applet.gameTutorial.txt_tut, which replaces any
	 * previously loaded tutorial. It needs Applet.gameTutorial to be non-null, and it returns true
	 * whenever the load completes without throwing.
	 */
	public static boolean TutorialSetting(int n) {
			
		
		// Languages 1 to 3 read from a numbered subdirectory, so language 2 gives
		// DirectoryCombine("speech", "2"). Language 0, negatives and values of 4 or more fall back
		// to plain "speech".
		String dir = (Applet.language > 0 && Applet.language < 4)?ClbUtil.DirectoryCombine("speech", Applet.language+""):"speech"; 
		
		String path = ClbUtil.DirectoryCombine(dir, fName_tut[n]);
		path = ClbUtil.DirectoryCombine_FullPath(path);
		
		Applet.gameTutorial.txt_tut = ClbLoader.getFileStringsByLine(path);
		return true;
	}
	
	
	/**
	 * Must run before any screen reads the text tables. The derived loops below also read SkillBox
	 * and ThemaManager counts, so those must already hold their sizes.
	 */
	public static boolean InitSetting() {
		
		String dir = (Applet.language > 0 && Applet.language < 4)?ClbUtil.DirectoryCombine("speech", Applet.language+""):"speech";
		
		STR_SRC_WORD = ClbLoader.getFileStringsByLine(ClbUtil.DirectoryCombine_FullPath(ClbUtil.DirectoryCombine(dir,fName_word)));
		STR_SRC_ETC = ClbLoader.getFileStringsByLine(ClbUtil.DirectoryCombine_FullPath(ClbUtil.DirectoryCombine(dir,fName_etc)));
		STR_SRC_ETC_2 = ClbLoader.getFileStringsByLine(ClbUtil.DirectoryCombine_FullPath(ClbUtil.DirectoryCombine(dir,fName_etc2)));
		STR_SRC_ETC_3 = ClbLoader.getFileStringsByLine(ClbUtil.DirectoryCombine_FullPath(ClbUtil.DirectoryCombine(dir,fName_etc3)));
		STR_SRC_POPUP = ClbLoader.getFileStringsByLine(ClbUtil.DirectoryCombine_FullPath(ClbUtil.DirectoryCombine(dir,fName_popup)));
		
		// Popup text is shared by reference, so Game_Popup.warnString is the same array object as
		// STR_SRC_POPUP. Reloading assigns a new array to STR_SRC_POPUP and reassigns this field
		// with it.
		Game_Popup.warnString = STR_SRC_POPUP;
		

		STR_SRC_NET = ClbLoader.getFileStringsByLine(ClbUtil.DirectoryCombine_FullPath(ClbUtil.DirectoryCombine(dir,fName_net)));
		
		STR_SRC_GIFT_FROM = ClbLoader.getFileStringsByLine(ClbUtil.DirectoryCombine_FullPath(ClbUtil.DirectoryCombine(dir,fName_giftFrom)));
		View_MessageBox.giftFromString = STR_SRC_GIFT_FROM;
		
		STR_SRC_WORKS_NAME = ClbLoader.getFileStringsByLine(ClbUtil.DirectoryCombine_FullPath(ClbUtil.DirectoryCombine(dir,fName_worksName)));
		View_Works.worksQuestName = STR_SRC_WORKS_NAME;
		
		STR_SRC_WORKS_CNT = ClbLoader.getFileStringsByLine(ClbUtil.DirectoryCombine_FullPath(ClbUtil.DirectoryCombine(dir,fName_worksCnt)));
		View_Works.worksQuestNumberName = STR_SRC_WORKS_CNT;
		
		STR_SRC_GAME_ITEM = ClbLoader.getFileStringsByLine(ClbUtil.DirectoryCombine_FullPath(ClbUtil.DirectoryCombine(dir,fName_gameItem)));
		STR_SRC_MAINMENU = ClbLoader.getFileStringsByLine(ClbUtil.DirectoryCombine_FullPath(ClbUtil.DirectoryCombine(dir,fName_mainmenu)));
		STR_SRC_OPTION = ClbLoader.getFileStringsByLine(ClbUtil.DirectoryCombine_FullPath(ClbUtil.DirectoryCombine(dir,fName_option)));
		STR_SRC_SAVE_GAME = ClbLoader.getFileStringsByLine(ClbUtil.DirectoryCombine_FullPath(ClbUtil.DirectoryCombine(dir,fName_savegame)));
		STR_SRC_COUPON = ClbLoader.getFileStringsByLine(ClbUtil.DirectoryCombine_FullPath(ClbUtil.DirectoryCombine(dir,fName_coupon)));
		STR_SRC_ANIMAL_NAME = ClbLoader.getFileStringsByLine(ClbUtil.DirectoryCombine_FullPath(ClbUtil.DirectoryCombine(dir,fName_animalname)));
		
		
		// theme titles come first, followed by each group's animal names
		ThemaManager.ThemaTitleName = new String[ThemaManager.THEMA_MAX];
		// idx is not reset between the title loop and the name loops, so the animal-name file is
		// read as one running sequence.
		int idx = 0;
		for(int i=0;i<ThemaManager.THEMA_MAX;++i,++idx) {
			ThemaManager.ThemaTitleName[i] = STR_SRC_ANIMAL_NAME[idx];
		}
		

		ThemaManager.AnimalSubName = new String[ThemaManager.THEMA_MAX][];
		for(int j=0;j<ThemaManager.THEMA_MAX;++j) {			
			ThemaManager.AnimalSubName[j] = new String[ThemaManager.AnimalGroupCnt[j]];			
			for(int i=0;i<ThemaManager.AnimalGroupCnt[j];++i,++idx) {
				ThemaManager.AnimalSubName[j][i] = STR_SRC_ANIMAL_NAME[idx];				
			}
		}
		
		// s3 is fixed at 3, so two notice lines are copied below.
		int s1=SkillBox.PRE_ITEM_MAXNUM,s2=SkillBox.PLAY_ITEM_MAXNUM,s3=3;
		
		
		SkillBox.preItem_name = new String[s1];
		SkillBox.preItem_explain = new String[s1];
		SkillBox.playItem_name = new String[s2];
		SkillBox.playItem_explain = new String[s2];
		SkillBox.playItem_start_explain = new String[s2];
		SkillBox.playItem_notice = new String[s3-1];
		
		
		// Game item lines sit at fixed offsets: pre-item names start at 0 and their explanations
		// at 3, play-item names at 6, explanations at 11 and start explanations at 16. The blocks
		// stay apart only while s1 is at most 3 and s2 at most 5.
		for(int i=0;i<s1;i++) {
			SkillBox.preItem_name[i] = STR_SRC_GAME_ITEM[0+i];
			SkillBox.preItem_explain[i] = STR_SRC_GAME_ITEM[3+i];			
		}
		for(int i=0;i<s2;i++) {
			SkillBox.playItem_name[i] = STR_SRC_GAME_ITEM[6+i];
			SkillBox.playItem_explain[i] = STR_SRC_GAME_ITEM[11+i];		
			SkillBox.playItem_start_explain[i] = STR_SRC_GAME_ITEM[16+i];
		}
		SkillBox.afterItem_turn_explain = STR_SRC_GAME_ITEM[21];
		
		for(int i=0;i<s3-1;i++) {
			SkillBox.playItem_notice[i] = STR_SRC_GAME_ITEM[22+i];
		}
		
		
		// skill error text is taken from the last popup line
		SkillBox.SKILL_ERROR_STR = new String[SkillBox.ERROR_MAXNUM];
		for(int i=0;i<SkillBox.ERROR_MAXNUM;i++) {
			SkillBox.SKILL_ERROR_STR[i] = STR_SRC_POPUP[STR_SRC_POPUP.length-1+i];
		}
		
		
		// Each diamond pack gets a name such as formatted count, space, diamond word. Its
		// explanation puts the unit directly after the count with no space, then a space and the
		// charging word. The coin and spin loops below follow the same pattern with their own
		// counts and unit words.
		SkillBox.CASH_DIA_NAME = new String[SkillBox.CASH_DIA_MAXNUM];
		SkillBox.CASH_DIA_EXPLAIN = new String[SkillBox.CASH_DIA_MAXNUM];
		for(int i=0;i<SkillBox.CASH_DIA_MAXNUM;i++) {
			SkillBox.CASH_DIA_NAME[i] = Applet.ConvertNumberDotString(SkillBox.CASH_DIA_CNT[i])+" "+STR_SRC_WORD[STR_WORD_RES_DIA];
			SkillBox.CASH_DIA_EXPLAIN[i] = Applet.ConvertNumberDotString(SkillBox.CASH_DIA_CNT[i])+STR_SRC_WORD[STR_WORD_RES_DIA]+" "+STR_SRC_WORD[STR_WORD_CHARGING];	
		}
		
		SkillBox.CASH_COIN_NAME = new String[SkillBox.CASH_COIN_MAXNUM];
		SkillBox.CASH_COIN_EXPLAIN = new String[SkillBox.CASH_COIN_MAXNUM];
		for(int i=0;i<SkillBox.CASH_COIN_MAXNUM;i++) {
			SkillBox.CASH_COIN_NAME[i] = Applet.ConvertNumberDotString(SkillBox.CASH_COIN_CNT[i])+" "+STR_SRC_WORD[STR_WORD_RES_COIN];
			SkillBox.CASH_COIN_EXPLAIN[i] =Applet.ConvertNumberDotString(SkillBox.CASH_COIN_CNT[i])+STR_SRC_WORD[STR_WORD_RES_COIN]+" "+STR_SRC_WORD[STR_WORD_CHARGING];
		}
		
		SkillBox.CASH_SPIN_NAME = new String[SkillBox.CASH_SPIN_MAXNUM];
		SkillBox.CASH_SPIN_EXPLAIN = new String[SkillBox.CASH_SPIN_MAXNUM];
		for(int i=0;i<SkillBox.CASH_SPIN_MAXNUM;i++) {
			SkillBox.CASH_SPIN_NAME[i] = Applet.ConvertNumberDotString(SkillBox.CASH_SPIN_CNT[i])+" "+STR_SRC_WORD[STR_WORD_RES_SPIN];
			SkillBox.CASH_SPIN_EXPLAIN[i] =Applet.ConvertNumberDotString(SkillBox.CASH_SPIN_CNT[i])+STR_SRC_WORD[STR_WORD_RES_SPIN]+" "+STR_SRC_WORD[STR_WORD_CHARGING];
		}
		
		// The ticket pack count is the literal 5 rather than a SkillBox table. The int is
		// concatenated with the word, giving "5 " plus the ticket word for the name and "5" plus
		// the word and charging word for the explanation.
		SkillBox.CASH_TICKET_NAME = 5+" "+STR_SRC_WORD[STR_WORD_RES_TICKET];
		SkillBox.CASH_TICKET_EXPLAIN = 5+STR_SRC_WORD[STR_WORD_RES_TICKET]+" "+STR_SRC_WORD[STR_WORD_CHARGING];

		
		
		GameGiftBox.GIFT_CAT_KIND_STR = new String[3];
		GameGiftBox.GIFT_CAT_KIND_STR[0] = STR_SRC_WORD[STR_WORD_CASH_MONEY_SIGN];
		
		
		
		GameNetConnect.ACTUAL_BUY_MENT = STR_SRC_ETC[STR_CASH_MONEY];
		
		// True is returned on every path that completes. A missing line or a short table surfaces
		// as an exception from the indexing above rather than as false.
		return true;
	}
	

	
}
