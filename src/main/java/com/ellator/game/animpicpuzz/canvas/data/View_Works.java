/*
 * Tracks six achievement kinds, each with three count thresholds, and shows them in a scrolling
 * popup. Progress steps and clear times are kept in arrays packed with Applet.cipherKey and are
 * written to or read from ClbRms in that packed form. UpdateResult(int) compares a live game
 * counter with the next threshold and, once it is reached, advances one step, queues a gift, saves
 * and posts notices; UpdateResult() only refreshes the displayed counts. init runs UpdateResult()
 * before UpdateString() because the labels format workCurCnt. The popup slides in during START,
 * takes input in RUN, and in END slides out, frees its images and makes Update return 1.
 */
package com.ellator.game.animpicpuzz.canvas.data;

import com.ellator.game.animpicpuzz.Applet;
import com.ellator.game.animpicpuzz.TouchScreen;
import com.ellator.game.animpicpuzz.cdata.Sound;
import com.ellator.game.animpicpuzz.cons;
import com.ellator.game.animpicpuzz.data.CharacterManager;
import com.ellator.game.animpicpuzz.game.LanguageGlobal;
import com.ellator.game.animpicpuzz.lib.ClbLoader;
import com.ellator.game.animpicpuzz.lib.ClbRms;
import com.ellator.game.animpicpuzz.lib.ClbUtil;
import com.ellator.game.animpicpuzz.lib.Graph;
import com.ellator.game.animpicpuzz.lib.PixelOp;
import com.ellator.game.animpicpuzz.lib.myImage;

public class View_Works {

	// reward (kind, count) pairs, three steps per works kind
	static final short[] compensationWorks = { 	
					   	1, 2500, 0, 10, 0, 15,
				        1, 2500, 0, 10, 0, 15,
				        1, 2500, 0, 10, 0, 15,
				        1, 2500, 0, 10, 0, 15,
				        1, 5000, 0, 20, 0, 30,
				        
				        0, 20, 0, 50, 0, 150
	};
	/**
	 * Completed steps per kind, from 0 to CHK_STEP_MAXNUM; a value of 3 means all three thresholds
	 * of that kind have been rewarded.
	 */
	public byte[] worksStep = new byte[WORKS_KIND_MAXNUM];
	/**
	 * Per-kind long values in the same packed form; here only the accessors and Initialize touch
	 * them.
	 */
	private long[] clearDate = new long[WORKS_KIND_MAXNUM];
	/**
	 * Latest live counter per kind, filled by UpdateResult() and read by UpdateString and, through
	 * Applet.works, by Paint.
	 */
	public int[] workCurCnt = new int[WORKS_KIND_MAXNUM];
	public String[] workString  = new String[WORKS_KIND_MAXNUM];
	public myImage imgGage, imgGageFrame, imgAnimal;
	/**
	 * Saved scroll offset: TouchSetting copies a nonzero value into drag area 1 and clears it, and
	 * while it is nonzero Paint uses it instead of the live drag offset.
	 */
	public int store_list_pos_y;
	public int list_contents_height, list_start_y;
	/**
	 * tick counts Update calls since the last ChangeState; the slide animation and the input delay
	 * both read it.
	 */
	public int state, tick, runState;
	/**
	 * Steps are kept in packed form through ClbUtil with Applet.cipherKey, so read and write them
	 * only through these accessors, never through worksStep directly.
	 */
	public byte GetWorksStep(int index){
		return ClbUtil.GetUnpackCipherByArrayIndex(Applet.cipherKey, worksStep, index);
	}
	public void SetWorksStep(int index, byte value){
		ClbUtil.SetPackCipherByArrayIndex(Applet.cipherKey, worksStep, index, value);
	}
	public void AddWorksStep(int index, byte value){
		byte step = GetWorksStep(index);
		// Byte arithmetic, so a sum past 127 wraps to a negative step.
		step+=value;
		SetWorksStep(index, step);
	}
	
	public long GetWorksClearDate(int index){
		return ClbUtil.GetUnpackCipherByLongArrayIndex(Applet.cipherKey, clearDate, index);
	}
	public void SetWorksClearDate(int index, long value){
		ClbUtil.SetPackCipherByLongArrayIndex(Applet.cipherKey, clearDate, index, value);
	}
	
	public static final int WORKS_TOTAL_MAXNUM          = 18;   //総数
    public static final int WORKS_KIND_MAXNUM           = 6;   //総数
	public static final int WORKS_KIND_ANIMAL			= 0;   //あなたのおともの一覧
	public static final int WORKS_KIND_STAGE 			= 1;   //STAGE
	public static final int WORKS_KIND_STAR 			= 2;   //スター
	public static final int WORKS_KIND_ENTER 			= 3;   //エンター
	public static final int WORKS_KIND_GAME_ITEM        = 4;   //ゲーム内アイテム
	public static final int WORKS_KIND_AD				= 5;   //動画広告 視聴数  
	
	public static String[] worksQuestName, worksQuestNumberName;
	/**
	 * Indexed kind*CHK_STEP_MAXNUM+step and ascending within each kind; the third value of a row
	 * is also the full length of that row's gauge in Paint. For example, STAR (kind 2) needs 50,
	 * 500 and 2000.
	 */
	public static final int[] workSuccessCount = {  5000,	150000,	1000000,
												    30,		150,	500,
												    50,		500,	2000,
												    5,		30,		100,
												    10,		100,	300,
												    20,		100,	400,										
	};
	
	/**
	 * 18/6 = 3 steps per kind. compensationWorks rows can use WORKS_KIND_MAXNUM as their stride
	 * only because 3 steps times 2 values also makes 6.
	 */
	public static final int CHK_STEP_MAXNUM = WORKS_TOTAL_MAXNUM/WORKS_KIND_MAXNUM; 
	
	public void Initialize(){
		// Zeroes through the packing helpers so that later reads through the accessors return 0.
		ClbUtil.PackCipherArrayMemset(Applet.cipherKey, worksStep, 0,	0, worksStep.length);
		ClbUtil.PackCipherLongArrayMemset(Applet.cipherKey, clearDate, 0,	0, clearDate.length);
	}
	
	public void init(){
		// File id 5 is also the one UpdateResult(int) saves after a reward.
		Applet.LoadFile(5, 0, 0);
	 	ChangeState(STATE_START);
	 	UpdateResult();
	 	UpdateString();
	 	store_list_pos_y =0;
	 	list_contents_height = 250;
	 	list_start_y = Graph.lcd_ch - 220;
	}
	
	public void Load(){
		// The null check keeps a repeated STATE_START from reloading the images; Free sets imgGage
		// back to null, so the next Load creates them again.
		if(imgGage == null) {
			imgGage    		        = ClbLoader.CreateImage(33, 0, 0		);
			imgGageFrame            = ClbLoader.CreateImage(34, 0, 0		);
			imgAnimal 				= ClbLoader.CreateImage(4942, 0, 0);
    		ClbUtil.SystemGC();		
		}
	}
	public void Free(){
		cons.SAFE_DELETE_IMAGE(imgGage);
		imgGage 					= null;
		cons.SAFE_DELETE_IMAGE(imgGageFrame);
		imgGageFrame 				= null;
		cons.SAFE_DELETE_IMAGE(imgAnimal);
		imgAnimal 				= null;
		ClbUtil.SystemGC();
	}
	
	public int SaveData(){
		// Write order must match LoadData: steps first, then clear dates.
		ClbRms.writeByteArray(worksStep, 0, worksStep.length);
		ClbRms.writeLongArray(clearDate, 0, clearDate.length);
		return 1;
	}
	public int LoadData(){
		ClbRms.readByteArray(worksStep, 0, worksStep.length);
		ClbRms.readLongArray(clearDate, 0, clearDate.length);
		return 1;
	}
	
	public void TouchSetting(int x, int y){
		TouchScreen.initTouch();
		// Ids 17 and 16 are the codes InputKey checks. The two id-16 buttons differ only in x
		// position and final argument (0, 1), and InputKey branches on paramStore 0 and 1.
		TouchScreen.mButton[TouchScreen.button_count++].SetButton(17, 	Graph.lcd_cw + 310,	Graph.lcd_ch + 590, 80, 80, 1, 1, 0, 0);
		TouchScreen.mButton[TouchScreen.button_count++].SetButton(16, 	Graph.lcd_cw - 180,	Graph.lcd_ch - 460+1010,  280, 80, 1, 1, 0, 0);
		TouchScreen.mButton[TouchScreen.button_count++].SetButton(16, 	Graph.lcd_cw +110,	Graph.lcd_ch - 460+1010,  280, 80, 1, 1, 0, 1);
		// This drag rectangle matches the clip rectangle Paint sets at cy+110, 630 by 834.
		TouchScreen.mTouchArea[1].SetTouchDragArea(1, Graph.lcd_cw, Graph.lcd_ch - 460+110,  630, 834, 1, 0, 0, 0);
		TouchScreen.dragTime 	= 50;
		TouchScreen.touchArea_count = 2;
		// The range -800..0 lets the six 250-pixel rows (1500 pixels) scroll up inside the
		// 834-pixel clip.
		TouchScreen.mTouchArea[1].minmax_height.x = -800;
		TouchScreen.mTouchArea[1].minmax_height.y = 0;
		if(store_list_pos_y != 0){
			TouchScreen.mTouchArea[1].touchDragMove.y = TouchScreen.mTouchArea[1].curDrag.y = store_list_pos_y;
			store_list_pos_y = 0;
		}
	}
	
    public boolean TouchClick(int touch_x, int touch_y){
    	int touchAreaValue = TouchScreen.touchArea_value;
    	// Always false; this screen handles its buttons in InputKey.
    	return false;
    }
    
    public void InputKey(int keyCode){
    	if(keyCode == 0) return;
    	// Ignores keys for the first 5 ticks after any state change, covering the start of the
    	// slide-in.
    	if(tick < 5) return; 
    	if(!Applet.CheckTouchMenuPay()){
			if(state == STATE_RUN){
				if(Applet.KeyPressCheck(17)){  
					TouchScreen.DeleteClrBtn();
					ChangeState(STATE_END);
					Sound.SetEf(2, 0);
				}
				else if(Applet.KeyPressCheck(16)){
					Applet.ChangeMoveTick(-5, 16, TouchScreen.paramStore);
					// paramStore 0 requests achievements and 1 requests the friend ranking.
					if(TouchScreen.paramStore == 0)Applet.mainApp.RequestAchievements();
					else if(TouchScreen.paramStore == 1) Applet.RequestFriendRank();
				}
			}
		}
		// Reached for every nonzero key once the delay has passed, whether or not a button
		// matched.
		Applet.KeyPressReset();
	}   
    
    public static final int STATE_START       = 0;
    public static final int STATE_RUN       = 1;
    public static final int STATE_END       = 7;
    
    public int Update(){
		++tick;
		switch(state){
			case STATE_START:
				// tick > 15 means the 16th Update after entering START switches to RUN.
				if(tick > 15) ChangeState(STATE_RUN);
				break;
			case STATE_END:
				if(tick > 15) {
					// Images are released before the close signal, so reopening must go through
					// STATE_START, whose Load recreates them.
					Free();
					return 1;
				}
			break;
		}
		return 0;
    }
    
	public void ChangeState(int state){
		this.state = state;
		// Resetting tick restarts both the slide animation and the 5-tick input delay.
		tick = 0;
		
		/// 状態を変更時、カウンタ、タイマーを初期化するため、リセットする。
		// この位置へ、初期化コーディング
		switch(this.state){
			case STATE_START:
				/// start state
				Load();
				break;
			case STATE_RUN:
				Applet.TouchSetting(0, 0);
				break;
		}
	}

	public boolean UpdateResult(int kind){			
		int step = GetWorksStep(kind);
		// Only steps 0 to 2 can advance; at step 3 the kind is finished and the method returns
		// false.
		if(step >= 0 && step < CHK_STEP_MAXNUM){
			switch(kind){
			case WORKS_TOTAL_MAXNUM: break;
			case WORKS_KIND_ANIMAL:
				// A counter below the threshold returns false with no step, gift or save.
				if(CharacterManager.defaultHeroData.GetAnimalCnt() < workSuccessCount[kind*CHK_STEP_MAXNUM+step]) return false;
				break;
			case WORKS_KIND_STAGE:
				if(Applet.themaManager.GetStageClearCntAll() < workSuccessCount[kind*CHK_STEP_MAXNUM+step]) return false;
				break;
			case WORKS_KIND_STAR:
				if(Applet.themaManager.GetStarCntTotal() < workSuccessCount[kind*CHK_STEP_MAXNUM+step]) return false;
				break;
			case WORKS_KIND_ENTER:
				if(Applet.enterBonus.GetTotalDays() < workSuccessCount[kind*CHK_STEP_MAXNUM+step]) return false;
				break;
			case WORKS_KIND_GAME_ITEM:
				if((CharacterManager.defaultHeroData.GetGameItemUseCnt() + CharacterManager.defaultHeroData.GetPreItemUseCnt()) < workSuccessCount[kind*CHK_STEP_MAXNUM+step]) return false;
				break;
			case WORKS_KIND_AD:
				if(Applet.netManager.adControl.adGame.GetVideoRewardTotalCnt() < workSuccessCount[kind*CHK_STEP_MAXNUM+step]) return false;
				break;
			}
			
			// 精算
			++step;
			SetWorksStep(kind, (byte)step);
			int stepIndex = step -1;
			// Example: kind 4 reaching step 2 gives stepIndex 1 and index 4*6+2 = 26, so gift kind
			// 0 with count 20 from entry 27.
			short gift_kind 		= compensationWorks[kind*WORKS_KIND_MAXNUM+stepIndex*2];
			short gift_count 		= compensationWorks[kind*WORKS_KIND_MAXNUM+stepIndex*2+1];
			Applet.messageBox.gift.AddGift(Applet.messageBox.gift.GetListCnt(), gift_kind, gift_count, 5, "");					
			Applet.messageBox.gift.RefreshOrder();
			// セーブ
			Applet.SaveFile(10, 0, 0);
			Applet.SaveFile(5, 0, 0);
			// ギフトメッセージ
			Applet.infoString = worksQuestName[kind];
			// step here is the new 1-based step number.
			Applet.infoString += String.format(LanguageGlobal.STR_SRC_ETC_2[LanguageGlobal.STR_ETC_WORKS_STEP_SUCCESS], step);
			Applet.tempCompensation.Set(gift_kind, 0, gift_count);
			Applet.tempString = String.format(LanguageGlobal.STR_SRC_ETC_2[LanguageGlobal.STR_ETC_REWARD_GIFT_SEND], Applet.tempCompensation.ToString(0));
			Applet.AddNoticeString(Applet.infoString, 3);
			Applet.AddNoticeString(Applet.tempString, 3);
			return true;
		}
		return false;
	}
	public boolean UpdateResult(){			
		int step = 0;
		int stepResult[] = new int[WORKS_KIND_MAXNUM];
		for(int i=0; i< WORKS_KIND_MAXNUM; ++i){
			step = GetWorksStep(i);
			switch(i){
				case WORKS_TOTAL_MAXNUM: break;
				case WORKS_KIND_ANIMAL:
					workCurCnt[i] = (int)CharacterManager.defaultHeroData.GetAnimalCnt();
					// The step < CHK_STEP_MAXNUM check keeps the threshold index inside this
					// kind's row once all three steps are done.
					if(step < CHK_STEP_MAXNUM && workCurCnt[i] >= workSuccessCount[i*CHK_STEP_MAXNUM+step] ){
						++step;
						stepResult[i] = step;
					}
					break;
				case WORKS_KIND_STAGE:
					workCurCnt[i] = Applet.themaManager.GetStageClearCntAll();
					if(step < CHK_STEP_MAXNUM && workCurCnt[i] >= workSuccessCount[i*CHK_STEP_MAXNUM+step] ){
						++step;
						stepResult[i] = step;
					}
					break;
				case WORKS_KIND_STAR:
					workCurCnt[i] = Applet.themaManager.GetStarCntTotal();
					if(step < CHK_STEP_MAXNUM && workCurCnt[i] >= workSuccessCount[i*CHK_STEP_MAXNUM+step] ){
						++step;
						stepResult[i] = step;
					}
					break;
				case WORKS_KIND_ENTER:
					workCurCnt[i] = Applet.enterBonus.GetTotalDays();
					if(step < CHK_STEP_MAXNUM && workCurCnt[i] >= workSuccessCount[i*CHK_STEP_MAXNUM+step] ){
						++step;
						stepResult[i] = step;
					}
					break;
				case WORKS_KIND_GAME_ITEM:
					workCurCnt[i] = (CharacterManager.defaultHeroData.GetGameItemUseCnt() + CharacterManager.defaultHeroData.GetPreItemUseCnt());
					if(step < CHK_STEP_MAXNUM && workCurCnt[i] >= workSuccessCount[i*CHK_STEP_MAXNUM+step] ){
						++step;
						stepResult[i] = step;
					}
					break;
				case WORKS_KIND_AD:
					workCurCnt[i] = Applet.netManager.adControl.adGame.GetVideoRewardTotalCnt();
					if(step < CHK_STEP_MAXNUM && workCurCnt[i] >= workSuccessCount[i*CHK_STEP_MAXNUM+step] ){
						++step;
						stepResult[i] = step;
					}
					break;
			}
		}
		// Always true; only workCurCnt is written here, while steps and rewards advance only
		// through UpdateResult(int).
		return true;
	}
	
	public void UpdateString(){
		byte step = 0;
		for(int i=0; i< WORKS_KIND_MAXNUM; ++i){
			step = GetWorksStep(i);
			workString[i] = worksQuestName[i];
			// Each kind's worksQuestNumberName entry is a format string that takes that kind's
			// current count.
			workString[i] += " "+String.format(worksQuestNumberName[i], workCurCnt[i]);
			// The step suffix appears only after the first step is completed.
			if(step > 0)workString[i] += String.format(LanguageGlobal.STR_SRC_ETC_2[LanguageGlobal.STR_ETC_WORKS_CUR_STEP_SUCCESS],step);
		}
	}	
	
	
	public void Paint(){
		int cx = Graph.lcd_cw;
		int cy = Graph.lcd_ch - 460;
		// During START and END the whole popup is shifted horizontally by the move tick; in RUN it
		// stays centred.
		if(state==STATE_START) cx += Applet.PopupMoveTick(75, 15, tick, 1);
		else if(state==STATE_END) cx += Applet.PopupMoveTick( 75, 15,tick,2);
		
		Applet.DrawWoodCommonPopup(cx, cy, 1070, 1, 0, 1);
		Applet.DrawTitleBandString(cx, cy+55, 1, LanguageGlobal.STR_SRC_ETC_2[LanguageGlobal.STR_ETC_ACHIEVEMENT]); 

		// ABS(15 - tick % 30) is a triangle wave from 15 to 0 and back over 30 ticks (tick 0 gives
		// 15, tick 15 gives 0, tick 29 gives 14), which bobs the image.
		Graph.DrawImage(imgAnimal, cx - 230, cy + 90 + cons.ABS(15 - tick % 30), 0, 0, 0, 1, 2, 0, null);
		Graph.SetClip(cx, cy + 110, 630, 834, 1, 0);
		
		// Row tops start at list_start_y plus the current drag offset (0 to -800), and each row
		// sits 250 pixels below the previous one.
		int sy = (store_list_pos_y == 0) ? list_start_y + TouchScreen.mTouchArea[1].touchDragMove.y : store_list_pos_y + list_start_y;
		int startX = (cx-260);
		int step = 0;
		int gageLen = 0;
		int imgWidth = myImage.getWidth_Image(imgGage, 0);
		int imgHeight = myImage.getHeight_Image(imgGage, 0);
    	PixelOp.set(Applet.gPixelOp_2, 6, 200, 0xff000000);
		for(int i=0; i< WORKS_KIND_MAXNUM; ++i, sy+=list_contents_height){
			Applet.DrawWoodCommonListBar(cx, sy, list_contents_height-10, 1, 1);
			step = GetWorksStep(i);
	    	PixelOp.set(Applet.gPixelOp, 1, 180, 0xff000000);
			Graph.FillRect_Ex(cx, sy-70, 618, 50, 1, 1, 0, Applet.gPixelOp);
			Graph.SetColor(0xff2d74bc);
			Graph.DrawLine(cx - 309, sy - 96, cx + 309, sy- 96);
			Graph.DrawLine(cx - 309, sy - 46, cx + 309, sy- 46);
			Graph.DrawNum(Applet.imgNumber_Aura, cx - 280, sy - 70, 0, i+1, 1, 1, -6, false);
			// bar
				gageLen = (int)(((long)Applet.works.workCurCnt[i]*imgWidth)	/workSuccessCount[i*CHK_STEP_MAXNUM+(CHK_STEP_MAXNUM-1)]);
		        // Counts above the last threshold would overrun the image, so the fill is clamped
		        // to full width.
		        gageLen = (gageLen > imgWidth) ? imgWidth : gageLen;
		        Graph.DrawImage(Applet.imgCommGageFrame, startX-7, sy + 60, 0, 0, 0, 0, 1, 0, null);
		        Graph.DrawImagePart(Applet.imgCommGage, (startX), sy + 60, 
		        									 gageLen, imgHeight, 0, 
		        									 0, 0, 0, 0, 0, 
		        									 1, 0, null); 
			for(int j=0; j< CHK_STEP_MAXNUM; ++j){
				// Each step marker sits at its threshold's share of the last threshold. Example:
				// AD (20, 100, 400) places markers at 5%, 25% and 100% of the width.
				gageLen = workSuccessCount[i*CHK_STEP_MAXNUM+j]*imgWidth/workSuccessCount[i*CHK_STEP_MAXNUM+(CHK_STEP_MAXNUM-1)];
				Applet.DrawCompensationIcon(startX -5+gageLen, sy - 5,
						  compensationWorks[i*WORKS_KIND_MAXNUM+j*2],0,
						  compensationWorks[i*WORKS_KIND_MAXNUM+j*2+1], -1, 18, 1,1,-2, Applet.imgNumber_LevelYellow,
						  j < step ? null : Applet.gPixelOp_2
						  );	
				Graph.DrawImageScale(Applet.imgArrowHorz,  startX+ gageLen, sy +30, 0, 0, 0, 50, 50, 1, 1, 5, 0, null);
				Graph.DrawNum(Applet.imgNumber_chip_small, startX+ gageLen, sy -5 + 100, 0, workSuccessCount[i*CHK_STEP_MAXNUM+j], 1, 1, -1, false);
			}
			// Reaching the final threshold adds the finish icon and switches the label to yellow.
			if(Applet.works.workCurCnt[i] >= workSuccessCount[i*CHK_STEP_MAXNUM+(CHK_STEP_MAXNUM-1)]){
				Graph.DrawImage(Applet.imgFinishIcon, cx -240, sy -70, 0, 0, 0, 1, 1, 0, null);
				Applet.DrawShadowString(cx + 20, sy - 70, 1, 1, 0xffffff00, 0xff000000,Applet.works.workString[i]);
			}	else Applet.DrawShadowString(cx + 20, sy - 70, 1, 1, 0xffffffff, 0xff000000,Applet.works.workString[i]);
		}
		// The clip is reset before the bottom buttons so they are drawn outside the list area.
		Graph.ResetClip();
		// These positions (cy+1010 = lcd_ch-460+1010) match the two id-16 buttons registered in
		// TouchSetting.
		Applet.DrawBtnCommString(cx - 180, cy + 1010, 0, LanguageGlobal.STR_SRC_ETC_3[5], 16, 0, Applet.moveParam);
		Applet.DrawBtnCommString(cx + 110, cy + 1010, 0, LanguageGlobal.STR_SRC_ETC_3[6], 16, 1, Applet.moveParam);
		Applet.DrawImageScaleByMoveTick(Applet.imgBtnBack, cx + 310, cy + 1050, 0, 0, 0, 1, 1, 0, null, 17, 0, 0, 0);
	}
}
