/*
 * Runs a calendar screen that shows one month as a grid of day buttons, each day one stage, and
 * swipes sideways to the neighbouring month. Start picks the month from the stored progress value,
 * then Load creates the shared images; ChangeMonth rebuilds the touch buttons and loads the
 * month's face images. Update moves runState through entering, input and exiting, turns horizontal
 * drags into slides and counts down albumMoveTick, while Paint draws the current month and a
 * neighbour offset by the drag or slide. InputKey opens screen 12 for a pressed day that is
 * unlocked. curMonth, nextMonth, albumMoveTick and the two face images are shared by all of these.
 */
package com.ellator.game.animpicpuzz.canvas.data;

import com.ellator.game.animpicpuzz.Applet;
import com.ellator.game.animpicpuzz.TouchScreen;
import com.ellator.game.animpicpuzz.cdata.Sound;
import com.ellator.game.animpicpuzz.cons;
import com.ellator.game.animpicpuzz.data.CharacterManager;
import com.ellator.game.animpicpuzz.data.ThemaManager;
import com.ellator.game.animpicpuzz.game.GameNetConnect;
import com.ellator.game.animpicpuzz.lib.ClbLoader;
import com.ellator.game.animpicpuzz.lib.ClbUtil;
import com.ellator.game.animpicpuzz.lib.Graph;
import com.ellator.game.animpicpuzz.lib.PixelOp;
import com.ellator.game.animpicpuzz.lib.myImage;

public class View_MainMenuManager {
	//1.Image
	public myImage imgBoard;
	public myImage imgMarkBonus;

	public myImage imgMonth;

	public myImage imgMonFace;
	public myImage imgMonFace2;

	public int	  tick;

	/**
	 * Update sets this from 1 to 0 once tick passes 5, and in state 2 it frees the images after 5
	 * ticks.
	 */
	public int runState;//0:run 1:entering 2:exiting
	
	public int  curMonth;
	public int  curDay;

	/**
	 * Signed countdown of a slide: ±10 for a month change, ±5 for a bounce at January or December;
	 * Paint shifts the calendars by albumMoveTick*50 px.
	 */
	public int  albumMoveTick;
	/**
	 * Month being slid to, or whose faces imgMonFace2 holds; -1 means none.
	 */
	public int  nextMonth;

	/**
	 * runState 1 keeps input off until Update has run past 5 ticks.
	 */
	public void init(boolean bReInit){
		tick = 0; runState = 1; albumMoveTick = 0;
		nextMonth = -1;
	}
	
	public void Start(boolean bReInit) {
		if(bReInit) {
			int stack_stage = Applet.themaManager.GetData(ThemaManager.DATA_POS);
			ChangeMonth(CharacterManager.GetMonthByDayCnt(stack_stage));
			init(false);

			if(GameNetConnect.bander_kind==1){
				if(Applet.gameData[20]<100){
					int weekDay = CharacterManager.GetWeekByDayCnt(stack_stage);
					if(stack_stage > 5 && weekDay == CharacterManager.WEEK_MON){
						// Example: Monday stage 12 with gameData[20] at 7 raises it to 12, shows
						// screen 40 and stores 13, so a later Start on stage 12 skips it.
						if(Applet.gameData[20]<stack_stage)	Applet.gameData[20] = (byte)stack_stage;
						// show screen 40 once for this Monday, then count it as shown
						if(Applet.gameData[20]==stack_stage){
							Applet.changeNextScreenDirect(40, 1, 0, 7, false);
							Applet.gameData[20]++;

							// Saved right away so the counter survives a restart.
							Applet.SaveFile(1, 0, 0);
						}
					}
				}
					
			}
		}

		Load();
	}

	public void Load() {
		// imgBoard doubles as the loaded flag for all five images; Free nulls it so the next Load
		// recreates them.
		if(imgBoard==null){
			imgBoard = ClbLoader.CreateImage(31, 0, 0);
			imgMarkBonus = ClbLoader.CreateImage(35, 0, 0);

			imgNameMonth = ClbLoader.CreateImage(414, 0, 0);
			imgNumberMonth = ClbLoader.CreateImage(415, 0, 0);
			
			imgMonth = ClbLoader.CreateImage(400, 65535, 0);
			
			ClbUtil.SystemGC();
		}
	}
	/**
	 * Faces of month m sit at the theme's start index plus m; months outside 0..11 load nothing.
	 */
	public void LoadMonthFace(int month) {
		if(month<0||month>11) return;
		
		{
			int thema_index = Applet.themaManager.GetCurThema();
			// The old face image is released before it is replaced.
			cons.SAFE_DELETE_IMAGE(imgMonFace);
			imgMonFace = ClbLoader.CreateImage(ThemaManager.FaceResourceStartIndex[thema_index] + month, -1, 0);
		}
	}
	public myImage imgNameMonth;
	public myImage imgNumberMonth;
	
	/**
	 * Every reference is nulled so that Load and LoadMonthFace build fresh images afterwards.
	 */
	public void Free() {
		cons.SAFE_DELETE_IMAGE(imgBoard);						imgBoard = null;
		cons.SAFE_DELETE_IMAGE(imgMarkBonus);			imgMarkBonus = null;

		cons.SAFE_DELETE_IMAGE(imgNameMonth);	imgNameMonth = null;
		cons.SAFE_DELETE_IMAGE(imgNumberMonth);	imgNumberMonth = null;
		
		cons.SAFE_DELETE_IMAGE(imgMonth);	imgMonth = null;
		
		cons.SAFE_DELETE_IMAGE(imgMonFace);		imgMonFace = null;
		cons.SAFE_DELETE_IMAGE(imgMonFace2);	imgMonFace2 = null;

		ClbUtil.SystemGC();
	}

	/**
	 * Clears all touch buttons and makes six bottom buttons (type 13, param 0..5, 115 px apart)
	 * plus one type 16 button per day with the zero-based day as param, on the same 98 px columns
	 * and 115 px rows that Paint_Calendar uses.
	 */
	public void TouchSetting(int x, int y) {
		int i;

		TouchScreen.initTouch();
		Applet.SetTouchMenuPay(0);
		
		for (i = 0; i <= 5; i++)	TouchScreen.mButton[TouchScreen.button_count++].SetButton(13, Graph.lcd_cw - 285 + i*115, Graph.lcd_h - 60, 100, 100, 1, 1, 0, i);

		int startWeek = CharacterManager.GetWeekByMonthDay(curMonth, 0);
		int dayCnt = CharacterManager.dayCntByMonth[curMonth];
		int btnY = 488;

		// one button per day, laid out in week rows starting on Sunday
		for (i = 0; i < dayCnt; i++) {
			TouchScreen.mButton[TouchScreen.button_count++].SetButton(16, Graph.lcd_cw - 290 + startWeek*98, btnY, 94, 100, 1, 1, 0, i);
			startWeek++;
			startWeek %= CharacterManager.WEEK_MAXNUM;
			// The weekday wraps at WEEK_MAXNUM, and a new row starts each time it comes back to
			// Sunday.
			if (startWeek == CharacterManager.WEEK_SUN) btnY += 115;
		}

		// Drag area 0 is the one whose curDrag.x Update and Paint read; its drag stays within
		// ±lcd_cw.
		TouchScreen.mTouchArea[TouchScreen.touchArea_count++].SetTouchDragArea(0, Graph.lcd_cw - 180 * 2, 90, Graph.lcd_w, 1060 , 0, 0, 0, 0);
		TouchScreen.mTouchArea[0].minmax_width.x = -Graph.lcd_cw;
		TouchScreen.mTouchArea[0].minmax_width.y = Graph.lcd_cw;
		TouchScreen.SetButton_Clr(38, 130, 2);
	}

	public boolean TouchDrag(int x, int y){ return true; }
	public boolean TouchRelease(int x, int y){ return true; }
	public boolean TouchClick(int x, int y) {
		if (runState != 0) return false;
		return true;
	}
	/**
	 * Input is ignored for the first 5 ticks. Key 16 is a day button, with the day index in
	 * paramStore; ChangeMoveTick starts the sink that Paint_Calendar reads through move_tick,
	 * moveValue and moveParam.
	 */
	public int InputKey(int key) {
		if (key == 0) return 0;
		if (tick < 5) return 0;

		if(Applet.KeyPressCheck(16)){
			Applet.ChangeMoveTick(-5, 16, TouchScreen.paramStore, false); 

			// Stage index is the month's first stage plus the day.
			int stage = CharacterManager.GetStackDayByMonthDay(curMonth, TouchScreen.paramStore);			

			// Only days whose stage index is at or below GetData(DATA_POS) open screen 12; later days
			// play error sound 29.
			if(stage<=Applet.themaManager.GetData(ThemaManager.DATA_POS))
			{	
				Applet.themaManager.SetCurStage(stage);

				Applet.changeNextScreenDirect(
					12,
					1, 0, stage);
			}
			else
			{				
				Sound.SetEf(29, 2);
			}
		}
			
		// Clears the press whatever happened, so it is handled only once.
		Applet.KeyPressReset();
		return 0;
	}
	

	/**
	 * Returns 1 only once the exit has finished and the images are freed, otherwise 0.
	 */
	public int Update(){
		tick++;

		if (runState == 2) {
			if (tick > 5) { Free(); return 1; }
		} else if (runState == 1) {
			if (tick > 5) runState = 0;//set value for change to next scene
		}

		if (runState == 0) {//state for input
				
			if(TouchScreen.bTouch){
				// A drag of more than 200 px commits: a right drag (positive x) goes to the
				// previous month and a left drag to the next; at either end a 5 tick bounce runs
				// with nextMonth -1. initVector and clearing bTouch end the gesture.
				if(cons.ABS(TouchScreen.mTouchArea[0].curDrag.x)>200){
					TouchScreen.mTouchArea[0].initVector(); TouchScreen.bTouch = false;
					
					if(TouchScreen.mTouchArea[0].curDrag.x>0) {
						if(curMonth>0) {
							albumMoveTick = -10; Sound.SetEf(2, 0);
							nextMonth = curMonth - 1;
						}else{
							albumMoveTick = 5; Sound.SetEf(2, 0);
							nextMonth = -1;
						}
					}
					else {
						if(curMonth<11) {
							albumMoveTick = 10; Sound.SetEf(2, 0);
							nextMonth = curMonth + 1;
						}else{							
							albumMoveTick = -5; Sound.SetEf(2, 0);
							nextMonth = -1;
						}
					}	
				}//end if - touch_moveX	
				else {
					// Between 20 and 200 px the neighbour in the drag direction gets its faces
					// loaded, once per direction.
					if(cons.ABS(TouchScreen.mTouchArea[0].curDrag.x)>20)	{
						// a released drag left nextMonth at -1: the faces held may be the other neighbour's
						if(imgMonFace2==null||nextMonth<0)	{
							cons.SAFE_DELETE_IMAGE(imgMonFace2); imgMonFace2 = null;
							// preload the faces of the neighbouring month if it is already unlocked
							int totalStage = Applet.themaManager.GetData(ThemaManager.DATA_POS);
							byte stageCnt = -1;
							if(TouchScreen.mTouchArea[0].curDrag.x>0) {
								if(curMonth>0)	{
									// stageCnt stays -1 when the neighbour's first stage is past
									// GetData(DATA_POS), so no face is loaded for it; Paint_Calendar
									// draws faces only for months whose first stage is reachable.
									if(CharacterManager.GetStackDayByMonth(curMonth-1)<=totalStage) stageCnt = CharacterManager.dayCntByMonth[curMonth-1]; else stageCnt = -1;
									nextMonth = curMonth - 1;
								}
							}
							else 
							{								
								if(curMonth<11)	{
									if(CharacterManager.GetStackDayByMonth(curMonth+1)<=totalStage) stageCnt = CharacterManager.dayCntByMonth[curMonth+1]; else stageCnt = -1;
									nextMonth = curMonth + 1;
								}
							}

							if(stageCnt>0) {
								int thema_index = Applet.themaManager.GetCurThema();			
								imgMonFace2 = ClbLoader.CreateImage(ThemaManager.FaceResourceStartIndex[thema_index] + nextMonth);								
							}
						}			
					}
				}
			}//end if
			else {
				// After release the drag halves each tick and springs back, e.g. 120, 60, 30, 15,
				// 7, 3, 1, 0.
				if (TouchScreen.mTouchArea[0].curDrag.x != 0) {
					TouchScreen.mTouchArea[0].curDrag.x /= 2;
					TouchScreen.mTouchArea[0].touchDragMove.x = TouchScreen.mTouchArea[0].curDrag.x;
					// a committed slide keeps its target month
					if (albumMoveTick == 0) nextMonth = -1;
				}
			}//end if
			
			if (albumMoveTick != 0) {
				if (albumMoveTick > 0) { albumMoveTick--;	}
				else { albumMoveTick++; }

				// At zero a valid target swaps in: its preloaded faces are dropped and ChangeMonth
				// loads them again as imgMonFace; a bounce leaves curMonth as it was.
				if (albumMoveTick == 0){
					if(nextMonth>=0&&nextMonth<12) {cons.SAFE_DELETE_IMAGE(imgMonFace2); imgMonFace2 = null;}
					if(nextMonth>=0&&nextMonth<12) ChangeMonth(nextMonth);
					nextMonth = -1;
				}
			}
			
			
		}

		return 0;
	}
	/**
	 * Buttons must be rebuilt, since day count and starting weekday differ per month.
	 */
	public void ChangeMonth(int month){
		curMonth = month;	curDay = -1;
		TouchSetting(0,0);
		LoadMonthFace(curMonth);
	}

	/**
	 * A positive tick draws the current month one screen left, shifted by tick*50, with the other
	 * month a screen to its right; at tick 10 that one sits 500 px right and reaches 50 px at tick
	 * 1. A negative tick mirrors this. With no slide the neighbour appears only when the drag
	 * passes 20 px.
	 */
	public void Paint(int x, int y) {
		int new_x = x + TouchScreen.mTouchArea[0].curDrag.x;
		
		if(albumMoveTick!=0) {
			if(albumMoveTick>0){
				int x0 = new_x - Graph.lcd_w + albumMoveTick*50;
				Paint_Calendar(x0,y,curMonth,true);
	
				if(nextMonth<0){
					if(curMonth<11) Paint_Calendar(x0 + Graph.lcd_w, y,curMonth+1,false);	
	 			}
				else{ Paint_Calendar(x0 + Graph.lcd_w, y,nextMonth,false); }				
			} else {
				int x0 = new_x + Graph.lcd_w + albumMoveTick*50;
				Paint_Calendar(x0,y,curMonth,true);
				
				if(nextMonth<0){
					if(curMonth>0) Paint_Calendar(x0 - Graph.lcd_w, y,curMonth-1,false);	
				}
				else{ Paint_Calendar(x0 - Graph.lcd_w, y,nextMonth,false); }
			}
		}
		else {
			int x0 = new_x + albumMoveTick*50;
			Paint_Calendar(x0,y,curMonth,true);	
			
			if(TouchScreen.mTouchArea[0].curDrag.x<-20){
				if(curMonth<11) Paint_Calendar(x0 + Graph.lcd_w, y,curMonth+1,false);			
			}		
			else if(TouchScreen.mTouchArea[0].curDrag.x> 20){if(curMonth>0) Paint_Calendar(x0 - Graph.lcd_w, y,curMonth-1,false);	}
		}
	}
	
	/**
	 * isCur selects imgMonFace or the preloaded imgMonFace2 for the day faces.
	 */
	public void Paint_Calendar(int drawX, int drawY, int month, boolean isCur) {
		int weekItem = CharacterManager.GetWeekByMonthDay(month, 0);
		int dayCnt = CharacterManager.dayCntByMonth[month];
		
		int totalStage = Applet.themaManager.GetData(ThemaManager.DATA_POS);
		int acc_stage = CharacterManager.GetStackDayByMonth(month);
		int curStage = Applet.themaManager.GetCurStage();
		int canvasId = Applet.getActiveCanvasId();
		
		Graph.DrawImage(imgMonth, drawX,   drawY, 0,    month  , 0, 1, 0, 0, null);
		Graph.DrawImage(imgBoard, drawX, drawY+256, 0, 0, 0, 1, 0, 0, null);
		Graph.DrawImage(imgNameMonth, drawX + 320,   drawY+50, month, 0, 0, 2, 1, 0, null);
		
		Graph.DrawImage(Applet.imgIconStar, drawX-298, drawY +200, 0, 0, 0, 1, 1, 0, null);				
		Graph.DrawNum(Applet.imgNumber_itemPack, drawX - 288, drawY + 206, 0, Applet.themaManager.GetStarCntTotal(), 0, 1, -2, true);
		
		long ownerAnimal = CharacterManager.defaultHeroData.GetAnimalCnt();				
		int numberLen = ClbUtil.NumberCount(ownerAnimal);
		int ownerLen = 0;			
		
		// widen the house sign for numbers longer than three digits
		if(numberLen>3) {
			ownerLen = 0;
			ownerLen += (numberLen-3)*11;
			ownerLen += (numberLen/3)*11;					
		}

		Applet.animalControl.DrawMotionUpdate(1,  month%7, drawX - 190 + ownerLen, drawY+110+150, 0,0,null);

		if(ownerLen==0) { Graph.DrawImage(Applet.imgHouseSign, drawX-306, drawY+110+150, 0,0,0,	0, 2, 0, null); }
		else {	
			// The sign is stretched from a left cap (30 px from source x 0), a right cap (32 px
			// from source x 42) and 10 px middle slices from source x 30, with the last slice
			// trimmed to end at signEndX.
			int signEndX = drawX - 306 + 42 + ownerLen;				
			Graph.DrawImagePart(Applet.imgHouseSign, drawX-306, 	  drawY+110+150,  30, 44, 0,  0, 0, 0, 0,0, 2,  0, null);
			Graph.DrawImagePart(Applet.imgHouseSign, drawX-306+40+ownerLen, drawY+110+150,  32, 44, 42, 0, 0, 0, 0,0, 2,  0, null);				
			// With ownerLen 22 the middle runs 30 to 64 px from the sign's left: full slices at
			// 30, 40 and 50, and a 4 px slice at 60.
			for(int i=drawX-306+30; i<signEndX; i+=10) {
				if(i+10<signEndX) Graph.DrawImagePart(Applet.imgHouseSign, i, drawY+110+150, 10, 44, 30, 0, 0, 0, 0,0, 2,  0, null);
				else Graph.DrawImagePart(Applet.imgHouseSign, i, drawY+110+150, signEndX-i, 44, 30, 0, 0, 0, 0,0, 2,   0, null);
			}				
		}			
		
		// The number is centred on the widened sign by adding half of ownerLen and subtracting
		// half the digit count.
		Applet.DrawNumberDotSplit(ownerAnimal, drawX-306+36+(ownerLen>>1)-(numberLen>>1), drawY+97+150, 1,2,65535, -1, Applet.imgNumberMoneyBlack, 11);
		
		// Arrows show for 60 of every 90 ticks, drifting out by the phase and fading as alpha
		// 240-4*phase, e.g. 120 at phase 30; each arrow shows only if a month exists on that side.
		if((tick % 90)<60) {		
			PixelOp.set(Applet.gPixelOp, 1, 240-(tick % 90)*4, 0xFFFFFFFFFF000000L);
			if(month>0)	Graph.DrawImage(Applet.imgArrowHorz,  drawX+290+(tick % 90), drawY+142, 0,0,0,1, 1, 1, Applet.gPixelOp);
			if(month<11)	Graph.DrawImage(Applet.imgArrowHorz,  drawX-290-(tick % 90), drawY+142, 0,0,0,1, 1, 0, Applet.gPixelOp);
		}
		
		// gPixelOp_2 is applied only to the faces of locked days.
		PixelOp.set(Applet.gPixelOp_2, 6, Graph.ALPHA_MAX, 0xFFFFFFFFFF000000L);		
		int STAGE_Y_INTERVAL = 115;
		int SX = 98;		
		
		int sy=drawY+395,sx;
		
		for(int i=0;i<dayCnt;i++) {
			int offsetY=0;
			
			// pressed day button sinks while the move tick runs
			if(canvasId == 5)
			{
				if(Applet.move_tick<0&&Applet.moveValue==16&&Applet.moveParam==i) offsetY = Applet.move_tick*3;
			}
			
			sx = drawX - 290 + weekItem*SX;
			// A day is locked when its stage index passes GetData(DATA_POS); a reachable month shows
			// locked days dimmed with a lock, while a fully locked month shows blank buttons only.
			if(acc_stage+i>totalStage) {		
				Graph.DrawImage(Applet.imgBtnStage,        sx,   sy+offsetY, 0, 2, 0, 1, 1, 0, null);
				if(acc_stage<=totalStage) {
					Graph.DrawImage(isCur?imgMonFace:imgMonFace2, sx, sy-1+offsetY, 0, i, 0, 1, 1, 0, Applet.gPixelOp_2);
					Graph.DrawImage(Applet.imgLockIconSm, sx - 25, sy - 46+offsetY, 0, 0, 0, 1, 1, 0, null);
				}
			}		
			else {
				// The newest unlocked day bobs by ABS(10 - tick%20) - 5, which runs between -5 and
				// 5 over 20 ticks, unless a press is sinking it.
				if(acc_stage+i==totalStage&&offsetY==0)offsetY = cons.ABS(10-(Applet.tick%20))-5;
				
				// Locked buttons use frame 2, Sundays frame 1, other days frame 0.
				Graph.DrawImage(Applet.imgBtnStage,        sx,   sy+offsetY, 0, weekItem == CharacterManager.WEEK_SUN ? 1:0, 0, 1, 1, 0, null);
				Graph.DrawImage(isCur?imgMonFace:imgMonFace2, sx, sy - 1+offsetY, 0, i, 0, 1, 1, 0, null);
				
				if(acc_stage+i==curStage) Graph.DrawImage(imgMarkBonus, sx + 46, sy - 51+offsetY, 0, 0, 0, 2, 0, 0, null);			
				// Shows the 1-based stage number, in digit style 2 on Sunday, 1 on Saturday and 0
				// otherwise.
				if(weekItem==CharacterManager.WEEK_SUN) Graph.DrawNum(Applet.imgNumberStage, sx-41,   sy - 41+offsetY, 2, acc_stage+i+1, 0, 1, -2, false);
				else if(weekItem==CharacterManager.WEEK_SAT) Graph.DrawNum(Applet.imgNumberStage, sx-41,   sy - 41+offsetY, 1, acc_stage+i+1, 0, 1, -2, false);
				else Graph.DrawNum(Applet.imgNumberStage, sx-41,   sy - 41+offsetY, 0,  acc_stage+i+1, 0, 1, -2, false);
				
				byte stage_star = Applet.themaManager.GetStageStar(acc_stage+i);
				
				// With 2 stars, k = 0 and 1 draw filled (frame 0) and k = 2 draws empty.
				for(int k=2;k>=0; k--) 
					Graph.DrawImage(Applet.imgIconStar, sx-20+k*20, sy + 38+offsetY, 0, k < stage_star ? 0 : 1, 0, 1, 1, 0, null);
			}
			
			// Same weekday wrap and row step as TouchSetting, so the drawn days line up with their
			// buttons.
			weekItem++;
			weekItem%= CharacterManager.WEEK_MAXNUM;
			if(weekItem==CharacterManager.WEEK_SUN) {	sy += STAGE_Y_INTERVAL; }	
		}		
	}
}
