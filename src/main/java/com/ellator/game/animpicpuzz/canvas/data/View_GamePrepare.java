/*
 * Runs the preparation screen shown before a stage starts. It loads the board images, places touch
 * buttons and handles presses. It advances a five-state machine once per frame and paints the
 * stage goals, star rating, reward and pre-item slots. init enters STATE_START, which loads
 * images; Update moves START to RUN after 15 frames and DEC to GO after 30, and BACK or GO free
 * the images and return -1 or 1, with 0 on every other frame. InputKey acts only in STATE_RUN, and
 * runState, tick, itemSelect and itemView_tick are shared by Update, InputKey and Paint.
 */
package com.ellator.game.animpicpuzz.canvas.data;

import com.ellator.game.animpicpuzz.Applet;
import com.ellator.game.animpicpuzz.TouchScreen;
import com.ellator.game.animpicpuzz.cdata.Sound;
import com.ellator.game.animpicpuzz.cons;
import com.ellator.game.animpicpuzz.data.CharacterManager;
import com.ellator.game.animpicpuzz.game.LanguageGlobal;
import com.ellator.game.animpicpuzz.game.SkillBox;
import com.ellator.game.animpicpuzz.lib.ClbLoader;
import com.ellator.game.animpicpuzz.lib.ClbUtil;
import com.ellator.game.animpicpuzz.lib.Graph;
import com.ellator.game.animpicpuzz.lib.PixelOp;
import com.ellator.game.animpicpuzz.lib.myImage;

public class View_GamePrepare {
	/**
	 * Run states: START slides the board in, RUN takes input, DEC follows a paid start, BACK
	 * leaves with result -1 and GO leaves with result 1.
	 */
	public static final int STATE_START = 0;
	public static final int STATE_RUN = 1;
	public static final int STATE_DEC = 2;
	public static final int STATE_BACK = 3;
	public static final int STATE_GO = 4;

	public myImage imgBoard;
	public myImage imgBoardObj;

	public myImage imgGage;
	public myImage imgStar;
	public myImage imgStarFrame;

	public myImage imgUiBonus;

	public int runState;
	/**
	 * Frames since the last changeRunState, which resets it to 0.
	 */
	public int tick;

	/**
	 * Frames left to show the explanation of the last switched-on item; set to 50 in InputKey and
	 * counted down in Update.
	 */
	public int itemView_tick;
	/**
	 * Slot last toggled, -1 until a toggle; Paint reads it only while itemView_tick is above 0,
	 * which only a toggle makes true.
	 */
	public int itemSelect;
	
	public void init(){
		this.itemView_tick = 0;
		this.itemSelect = -1;
		Applet.gameItem.init(true);
		// Entering STATE_START calls Load, so images are ready before the first Paint.
		changeRunState(STATE_START);
	}
	public void Load(){
		// Loads only when imgBoard is null; Free nulls every field, so the next Load reloads them
		// all.
		if(imgBoard == null){
			imgBoard = ClbLoader.CreateImage(19, 0, 0);
			imgBoardObj = ClbLoader.CreateImage(24, 0, 0);
			imgGage = ClbLoader.CreateImage(25, 15, 0);
			imgStar = ClbLoader.CreateImage(26, 15, 0);
			imgStarFrame = ClbLoader.CreateImage(27, 15, 0);
			imgUiBonus = ClbLoader.CreateImage(4, 0, 0);
			ClbUtil.SystemGC();
		}
	}
	public void Free(){
		cons.SAFE_DELETE_IMAGE(imgBoard);
		imgBoard = null;
		cons.SAFE_DELETE_IMAGE(imgBoardObj);
		imgBoardObj = null;
		cons.SAFE_DELETE_IMAGE(imgGage);
		imgGage = null;
		cons.SAFE_DELETE_IMAGE(imgStar);
		imgStar = null;
		cons.SAFE_DELETE_IMAGE(imgStarFrame);
		imgStarFrame = null;
		cons.SAFE_DELETE_IMAGE(imgUiBonus);
		imgUiBonus = null;
		ClbUtil.SystemGC();
	}
	public void TouchSetting(int x, int y){
		TouchScreen.initTouch();
		Applet.SetTouchMenuPay(0);
		// Same vertical base as Paint uses for y, so each button lines up with its drawing; for
		// lcd_ch 640, yFix is 80.
		int yFix = Graph.lcd_ch - 560, yFix_top = yFix + 5;
		
		// Bottom row: 17 goes back, 16 is the play button and 10 is the reward-video button, 235
		// px apart around the centre.
		TouchScreen.mButton[TouchScreen.button_count++].SetButton(17, 	Graph.lcd_cw - 235, yFix + 480 + 545, 170, 80, 1, 1, 0, 0);
		TouchScreen.mButton[TouchScreen.button_count++].SetButton(16, 	Graph.lcd_cw, 		yFix + 480 + 545, 280, 80, 1, 1, 0, 0);
		TouchScreen.mButton[TouchScreen.button_count++].SetButton(10, 	Graph.lcd_cw + 235, yFix + 480 + 545, 170, 80, 1, 1, 0, 0);
		
		// One button with id 5 per pre-item slot, 170 px apart; the last argument is the slot
		// index, which InputKey reads from TouchScreen.paramStore.
		for(int i = 0; i < SkillBox.PRE_ITEM_MAXNUM; i++)
			TouchScreen.mButton[TouchScreen.button_count++].SetButton(5, 	Graph.lcd_cw - 170 + i * 170, yFix_top + 845, 140, 140, 1, 1, 0, i);
	}
	public void InputKey(int key){
		// Key 0 means no press and returns without KeyPressReset.
		if(key == 0)
			return;
		
		switch(runState){
		case STATE_RUN:
			// While the pay menu is open, presses are ignored here, but the break still reaches
			// KeyPressReset.
			if(Applet.CheckTouchMenuPay())
				break;
			if(Applet.KeyPressCheck(17)){
				TouchScreen.DeleteClrBtn();
				changeRunState(STATE_BACK);
				Applet.ChangeMoveTick(-5, 17);
			}else if(Applet.KeyPressCheck(16)){
				Applet.ChangeMoveTick(-5, 16);
				// Both redirects return before anything is spent, so no ticket or pre-item is used
				// when flag 45 is 1 or the hero has no tickets.
				if(Applet.GetCDataIndex(45) == 1){
					Applet.changeNextScreenDirect(41, 1, 0, 8);
					Applet.KeyPressReset();
					return;
				}
				if(CharacterManager.defaultHeroData.GetTicketCnt() == 0){
					Applet.changeNextScreenDirect(6, 1, 0, 2);
					Applet.KeyPressReset();
					return;
				}
				
				if(Applet.gameItem.GetPreItemCheckCnt() > 0){
					Applet.gameItem.DoSubPreItem();
					
					// The count is read again after DoSubPreItem and clamped to 0..PRE_ITEM_MAXNUM, the number
					// of pre-item slots, before it is added to the hero's use count.
					int pItem_subCnt = Applet.gameItem.GetPreItemCheckCnt();
					if(pItem_subCnt < 0)
						pItem_subCnt = 0;
					else if(pItem_subCnt > SkillBox.PRE_ITEM_MAXNUM)
						pItem_subCnt = SkillBox.PRE_ITEM_MAXNUM;
					
					CharacterManager.defaultHeroData.AddPreItemUseCnt(pItem_subCnt);
				}
				
				TouchScreen.DeleteClrBtn();
				// Entering STATE_DEC takes one ticket and saves the hero.
				changeRunState(STATE_DEC);
			}else if(Applet.KeyPressCheck(5)){
				// Guards against a parameter outside the slot range before it indexes the hero's
				// or the game item's data.
				if(TouchScreen.paramStore >= 0 && TouchScreen.paramStore < SkillBox.PRE_ITEM_MAXNUM){
					Applet.ChangeMoveTick(-5, 5, TouchScreen.paramStore, false);
					if(CharacterManager.defaultHeroData.GetPreItemCnt(TouchScreen.paramStore) > 0){
						// Flips the slot between 0 and 1: 0 becomes 1 and 1 becomes (1 + 1) % 2 =
						// 0.
						int next_item = (Applet.gameItem.GetPreItem(TouchScreen.paramStore) + 1) % 2;
						Applet.gameItem.SetPreItem(TouchScreen.paramStore, next_item);
						itemSelect = TouchScreen.paramStore;
						// The explanation appears only when the item is switched on, not when
						// switched off.
						if(next_item > 0)
							itemView_tick = 50;
						Sound.SetEf(5, 3);
					}else{
						// No stock left, so the slot is passed on before moving to screen 6 with
						// parameter 3.
						Applet.SetCipher(5, TouchScreen.paramStore);
						Applet.changeNextScreenDirect(6, 1, 0, 3);
					}
				}
			}else if(Applet.KeyPressCheck(10)){
				// The same availability check gates drawing the button in Paint, so a hidden
				// button also does nothing.
				if(Applet.netManager.adControl.CheckAvailRvBtn(1, 0, 0)){
					Applet.ChangeMoveTick(-5, 10);
					Applet.changeNextScreenDirect(20, 1, 0, 0);
				}
			}
			break;
		default:
			// Other states return without KeyPressReset, so presses made during slides are not
			// cleared here.
			return;
		}
		Applet.KeyPressReset();
	}
	public int Update(){
		// tick rises before the checks, so the 15-frame wait ends on the 16th Update after a state
		// change.
		tick++;
		if(itemView_tick > 0)
			itemView_tick--;
		switch(runState){
		case STATE_START:
			if(tick > 15)
				changeRunState(STATE_RUN);
			break;
		case STATE_DEC:
			if(tick > 30)
				changeRunState(STATE_GO);
			break;
		case STATE_BACK:
		case STATE_GO:
			// BACK and GO share the 15-frame exit; images are freed before the result is returned.
			if(tick > 15){
				Free();
				if(runState == STATE_BACK)
					return -1;
				else
					return 1;
			}
			break;
		}
		
		return 0;
	}

	public void changeRunState(int state){
		// Resetting tick first makes each state's timer in Update start from 0.
		tick = 0;
		runState = state;
		switch(runState){
		case STATE_START:
			Load();
			break;
		case STATE_RUN:
			Applet.TouchSetting(0, 0);
			break;
		case STATE_DEC:
			// The ticket is spent and saved at once on entering DEC, before the 30-frame wait
			// ends.
			CharacterManager.defaultHeroData.AddTicketCnt(-1);
			Applet.SaveFile(3, CharacterManager.defaultHeroIndex, 0);
			break;
		case STATE_BACK:
		case STATE_GO:
			Applet.netManager.adControl.HideBannerAd();
			break;
		}
	}
	public void Paint(){
		int x = Graph.lcd_cw;
		int y = Graph.lcd_ch - 560;
		int stage = Applet.themaManager.GetCurStage();
		byte star_cnt = Applet.themaManager.GetStageStar(stage);
		switch(runState){
		case STATE_START:
			// START and BACK slide the board sideways over 15 frames, the same length Update waits
			// in those states.
			x += Applet.PopupMoveTick(75, 15, tick, 1);
			break;
		case STATE_BACK:
			x += Applet.PopupMoveTick(75, 15, tick, 2);
			break;
		}

		
		Applet.DrawButtonPlus(0, 0);
		Graph.DrawImage(imgBoard, x, y, 0, 0, 0, 1, 0, 0, null);
		Applet.DrawOutlineString(x, y + 70, 1, 1, 0xFFFFFFFF, 0xFFA51010,  stage + 1  + " " + LanguageGlobal.STR_SRC_ETC_3[13], 3, 5);
		
		Applet.DrawOutlineString(x + 100, y + 420 + 20, 1, 1, 0xFF84DEFF, 0xFF0C355B, LanguageGlobal.STR_SRC_ETC_3[11], 2, 4);
		Applet.DrawOutlineString(x - 120, y + 660 + 60, 1, 1, 0xFFF7FEC9, 0xFF103D6A, LanguageGlobal.STR_SRC_ETC_3[12], 2, 4);

		//별점 표시
		if(Applet.gameTutorial.tutorial == 0){
			int gX = x - 295, gY = y + 290;
			int gLen = myImage.getWidth_Image(imgGage, 0);
			int gHeight = myImage.getHeight_Image(imgGage, 0);
			Graph.DrawImage(imgGage, gX, gY, 0, 1, 0, 0, 1, 0, null);
			// Three stars fill the gauge; fewer fill 115 + (n - 1) * 175 px, so 1 star gives 115
			// and 2 stars give 290.
			if(star_cnt >= 3){
				Graph.DrawImagePart(imgGage, gX, gY, gLen, gHeight, 0, 0, 0, 0, 0, 0, 1, 0, null);
			}else if(star_cnt > 0){
				int star_end = 115 + (star_cnt - 1) * 175;
				Graph.DrawImagePart(imgGage, gX, gY, star_end, gHeight, 0, 0, 0, 0, 0, 0, 1, 0, null);
			}
			for(int i = 0; i < 3; i++){
				int starX = x - 175 + i * 175;
				// The middle star sits 20 px higher than the outer two.
				int starY = (y + 280) - (i == 1 ? 20 : 0);
				if(i < star_cnt)
					Graph.DrawImage(imgStar, starX, starY, 0, i, 0, 1, 1, 0, null);
				else
					Graph.DrawImage(imgStarFrame, starX, starY, 0, i, 0, 1, 1, 0, null);
			}
		
			//세별 보상 표시
			int compType = CharacterManager.compensation_3star_story[stage << 1];
			// Rewards come in pairs per stage, type then value. For example, stage 3 reads indices
			// 6 and 7.
			int compValue = CharacterManager.compensation_3star_story[(stage << 1) + 1];

			int comp_x = x + 265, comp_y = y + 420 + 20;
			Graph.DrawImage(imgUiBonus, comp_x, comp_y, 0, 0, 0, 1, 1, 0, null);
			
			Applet.DrawCompensationIcon(comp_x, comp_y, compType, 0, compValue, 10, 15, 1, 1, -2, Applet.imgNumber_LevelYellow);
			// The success balloon appears only once the stage has at least three stars.
			if(star_cnt >= 3){
				//3별 달성
				Graph.DrawImage(Applet.imgGreenBalloon, comp_x + 30, comp_y + 95, 0, 0, 0, 1, 1, 2, null);
				Applet.DrawOutlineString(comp_x + 30, comp_y + 105, 1, 1, Applet.color_titleBand_txt, Applet.color_titleBand_outline, star_cnt < 3 ? LanguageGlobal.STR_SRC_ETC_2[LanguageGlobal.STR_ETC_CHALLENGE] : LanguageGlobal.STR_SRC_ETC_2[LanguageGlobal.STR_ETC_SUCCESS], 1);
			}
			if(star_cnt == 3){
				Graph.DrawImage(Applet.imgItemCheckCircle, comp_x + 40, comp_y - 40, 0, 0, 0, 1, 1, 0, null);
				Graph.DrawImage(Applet.imgNumber_itemCheck, comp_x + 40, comp_y - 40, 11, 0, 0, 1, 1, 0, null);
			}
		}
		
		//미션
		int mis_cnt = CharacterManager.missionArray[stage * 11 + 2];

		// Each stage has 11 ints in missionArray: index 0 is the move count, 2 the goal count, and
		// type and count pairs start at 3; stage 2 reads 22, 24 and then 25 and 26.
		Applet.DrawOutlineString(x + 280, y + 635, 2, 1, 0xFF43758E, 0xFF093348, "Moves:" + CharacterManager.missionArray[stage * 11], 2, 2);

		// Centres the goal icons 130 px apart; three goals start at x - 130 and end at x + 130.
		int gx = x - (mis_cnt - 1) * 65, gy = y + 560;
		for(int i = 0; i < mis_cnt; i++){
			int mission_index = CharacterManager.missionArray[stage * 11 + 3 + i * 2];

			Graph.DrawImageScale(imgBoardObj, gx + 1, gy, 0, 0, 0, 110, 110, 1, 1, 0, 0, null);

			//미션 데이터
			switch(mission_index){
			// Block types 1 to 7 index imgBlock from 0; types 8 to 12 have their own images, and
			// other values draw only the backing tile.
			case 1: case 2: case 3: case 4: case 5: case 6: case 7:
				Graph.DrawImage(Applet.imgBlock[mission_index - 1], gx, gy - 10, 0, 0, 0, 1, 1, 0, null);
				break;
			case 8:
				Graph.DrawImage(Applet.imgBlock_Clay, gx, gy - 10, 0, 0, 0, 1, 1, 0, null);
				break;
			case 9:
				Graph.DrawImage(Applet.imgBlock_Trap, gx, gy - 10, 0, 0, 0, 1, 1, 0, null);
				break;
			case 10:
				Graph.DrawImage(Applet.imgBlock_Box, gx, gy - 10, 0, 0, 0, 1, 1, 0, null);
				break;
			case 11:
				Graph.DrawImage(Applet.imgBlock_Stone, gx, gy - 10, 0, 0, 0, 1, 1, 0, null);
				break;
			case 12:
				Graph.DrawImage(Applet.imgBlock_Flower, gx, gy - 10, 0, 0, 0, 1, 1, 0, null);
				break;
			}
			
			int missionCnt = CharacterManager.missionArray[stage * 11 + 4 + i * 2];
			//미션 카운트
			Graph.DrawNum(Applet.imgNumberStage, gx, gy + 70, 0, missionCnt, 1, 1,-1,false);

			gx += 130;
		}
		
		//pre item 표시 
		int i_y = y + 850;
		// Switched-on slots draw their backing through this green pixel op.
		PixelOp.set(Applet.gPixelOp_2, 4, 60, 0xFF00CC00);
		for(int i = 0, i_x = x - 170; i < SkillBox.PRE_ITEM_MAXNUM; i++){
			int y_move = 0, show_pItem = Applet.gameItem.GetPreItem(i) == 0 ? 0 : 1;
			// Only the slot whose press animation is running, while move_tick is negative, is
			// moved by twice move_tick.
			if(Applet.move_tick < 0 && Applet.moveValue == 5 && Applet.moveParam == i)
				y_move = Applet.move_tick * 2;
			Graph.DrawImage(imgBoardObj, i_x, i_y + y_move, 1, 0, 0, 1, 1, 0, show_pItem == 0 ? null : Applet.gPixelOp_2);
			Graph.DrawImage(Applet.imgPreItemIcon, i_x, i_y - 10 + y_move, 0, i, 0, 1, 1, 0, null);

			Graph.DrawImage(Applet.imgItemCheckCircle, i_x + 50, i_y + 40 + y_move, 0, 0, 0, 1, 1, 0, null);
			// Stock under 10 uses one number font and 10 or more another; zero stock draws frame
			// 10 instead.
			if(CharacterManager.defaultHeroData.GetPreItemCnt(i) > 0)
				if(CharacterManager.defaultHeroData.GetPreItemCnt(i) < 10)
					Graph.DrawNum(Applet.imgNumber_itemCheck, i_x + 50, i_y + 41 + y_move, 0, CharacterManager.defaultHeroData.GetPreItemCnt(i), 1, 1, 0, false);
				else
					Graph.DrawNum(Applet.imgNumber_chip_middle, i_x + 52, i_y + 40 + y_move, 0, CharacterManager.defaultHeroData.GetPreItemCnt(i), 1, 1, -3, false);
			else
				Graph.DrawImage(Applet.imgNumber_itemCheck, i_x + 50, i_y + 41 + y_move, 10, 0, 0, 1, 1, 0, null);

			if(show_pItem > 0){
				Graph.DrawImage(Applet.imgItemCheckCircle, i_x - 50, i_y + 40 + y_move, 0, 0, 0, 1, 1, 0, null);
				Graph.DrawImage(Applet.imgNumber_itemCheck, i_x - 50 - 1, i_y + 41 + y_move, 11, 0, 0, 1, 1, 0, null);
			}
			i_x += 170;
		}
		
		// Shown only within 50 frames of switching an item on, so itemSelect is a valid slot here.
		if(itemView_tick > 0)
			Applet.DrawShadowString(x, y + 958, 1, 1, 0xFFFFFFFF, 0, SkillBox.preItem_explain[itemSelect]);
		
		//Play 버튼
		Applet.DrawImageScaleByMoveTick(Applet.imgBtnComm, x, y + 1025, 0, 3, 0, 1, 1, 0, null, 16, 0, 0, 12, 0);
		Applet.DrawImageScaleByMoveTick(Applet.imgTxtBtnComm, x, y + 1025, 1, 0, 0, 1, 1, 0, null, 16, 0, 0, 12, 0);
		
		Applet.DrawImageScaleByMoveTick(Applet.imgBtnComm, x - 235, y + 1025, 0, 1, 0, 1, 1, 0, null, 17, 0, 0, 12, 0);
		Applet.DrawImageScaleByMoveTick(Applet.imgTxtBtnComm, x - 235, y + 1025, 6, 0, 0, 1, 1, 0, null, 17, 0, 0, 12, 0);

		if(Applet.netManager.adControl.CheckAvailRvBtn(1, 0, 0))
			Applet.netManager.adControl.DrawRvBtn(x + 235, y + 1030, 10, 0, 0, null);
	
		if(runState == STATE_GO){
			// In STATE_GO a full-screen black fill is drawn, with the op's value growing by 50
			// each frame across the 30 frames before exit.
			PixelOp.set(Applet.gPixelOp, 1, tick * 50, 0xFF000000);
			Graph.FillRect_Ex(0, 0, Graph.lcd_w, Graph.lcd_h, 0,0,0, Applet.gPixelOp);
		}
	}
	
}
//게임 준비
