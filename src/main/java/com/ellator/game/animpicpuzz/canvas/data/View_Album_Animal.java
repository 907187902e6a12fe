/*
 * Builds and shows an album of opened animal pictures: a scrolling list of animal-group icons per
 * thema, and a swipeable gallery for one chosen group. init sorts every resource int listed by
 * ThemaManager into openPictureResInt by kind and group and counts them in openPictureCnt.
 * TouchClick, InputKey, Update and Paint then share those tables with the fields state, step,
 * step_tick, curAnimal, curGroup, galleryIndex and albumMoveTick. state moves START to RUN to END
 * on tick counts. step 0 is the list and step 1 is the gallery, and the gallery keeps three
 * pictures loaded around galleryIndex.
 */
package com.ellator.game.animpicpuzz.canvas.data;

import com.ellator.game.animpicpuzz.Applet;
import com.ellator.game.animpicpuzz.TouchScreen;
import com.ellator.game.animpicpuzz.cdata.Sound;
import com.ellator.game.animpicpuzz.cons;
import com.ellator.game.animpicpuzz.data.ThemaManager;
import com.ellator.game.animpicpuzz.game.LanguageGlobal;
import com.ellator.game.animpicpuzz.lib.ClbLoader;
import com.ellator.game.animpicpuzz.lib.ClbMath;
import com.ellator.game.animpicpuzz.lib.ClbUtil;
import com.ellator.game.animpicpuzz.lib.Graph;
import com.ellator.game.animpicpuzz.lib.PixelOp;
import com.ellator.game.animpicpuzz.lib.myImage;

public class View_Album_Animal
{
	public static final int			STATE_START		=	0;
	public static final int			STATE_RUN		=	1;
	public static final int			STATE_END		=	2;
	
	public static final int			CHAR_HEIGHT_MAIN = 180;
	public static final int			ICON_PAGE_HORZ_CNT = 5;
	public static final int			SEPARATOR_HEIGHT  = 250;
	public static final int			ICON_WIDTH  = 130;
		
	public int tick;

	public int state;
	public int step;
	public int step_tick;

	/**
	 * Opened-picture count per [kind][group]; it also serves as the fill cursor for
	 * openPictureResInt while init runs.
	 */
	public int[][] openPictureCnt = null;
	/**
	 * Resource ints of opened pictures per [kind][group], filled in the order ThemaManager lists
	 * them; gallery index i reads entry i.
	 */
	public int [][][] openPictureResInt = null;
	
	public int[] list_pos_x = new int[2];
	/**
	 * Non-zero only between opening the gallery and step_tick 20 after returning to the list;
	 * Paint draws the list at this scroll while it is set.
	 */
	public int store_list_pos_y = 0;	// saved touchDragMove.y of the list
	
	public int nextGallery = -1;
	/**
	 * Page-turn countdown: 10 counts down toward 0 for next and -10 counts up toward 0 for
	 * previous. galleryIndex changes only when it reaches 0.
	 */
	public int albumMoveTick = 0;
	
	public int list_start_x, list_start_y;
	public int galleryIndex;
	public int curAnimal, curGroup;
	
	// components
	// left
	public myImage	imgStage;
	public myImage	imgBtnBack;
	public myImage	imgBtnLightBack;
	public myImage	imgIconV;
	public myImage	imgSeparator;
	public myImage[] imgFace = new myImage[2];
	
	// right
	public myImage[]	imgPicture = new myImage[3];
	
	public void init()
	{
		// The jagged tables are built once; later calls reuse them and only reset the counts.
		if (openPictureResInt == null)
		{
			openPictureResInt = new int[2][][];
			openPictureCnt = new int[2][];
			
			for (int a=0; a<ThemaManager.THEMA_MAX; a++)
			{
				openPictureResInt[a] = new int[ThemaManager.AnimalGroupCnt[a]][];
				openPictureCnt[a] = new int[ThemaManager.AnimalGroupCnt[a]];
				
				for (int j=0; j<ThemaManager.AnimalGroupCnt[a]; j++)
				{
					openPictureResInt[a][j] = new int[ThemaManager.AnimalGroupMax[a][j]];
				}
			}
		}
		
		// Counts must start at zero on every init, or appending below would run past the previous
		// contents.
		for (int a=0; a<ThemaManager.THEMA_MAX; a++)
		{
			ClbUtil.memset(openPictureCnt[a], 0, 0, openPictureCnt[a].length);
		}
		
		
		final int thema = Applet.themaManager.GetCurThema();
		Applet.themaManager.GetData(thema, ThemaManager.DATA_POS);
		
		for (int a=0; a<ThemaManager.THEMA_MAX; a++)
		{
			
			// Number of entries of thema a to read from AnimalResInt.
			int charCnt = Applet.themaManager.GetData(a, ThemaManager.DATA_POS);
			
			for (int j=0; j<charCnt; j++)
			{

				// Each entry is placed by its own kind and group, not by the thema it was listed
				// under, and appended at the current count for that slot.
				int animalKind = Applet.themaManager.GetAnimalKindByResInt(ThemaManager.AnimalResInt[a][j]);
				int animalGroup = Applet.themaManager.GetAnimalGroupByResInt(ThemaManager.AnimalResInt[a][j]);
				
				openPictureResInt
					[animalKind]
					[animalGroup]
					[openPictureCnt[animalKind][animalGroup]] =
						ThemaManager.AnimalResInt[a][j];
				
				openPictureCnt[animalKind][animalGroup]++;
			}
		}
		
		list_start_x = Graph.lcd_cw - 270;
		list_start_y = Graph.lcd_ch - 450;
		
		list_pos_x[1] = list_pos_x[0] = 0;
		curAnimal = curGroup= -1;
		
		// ChangeStep(0) opens on the list and installs its touch areas; ChangeState(STATE_START)
		// then loads the images.
		ChangeStep(0);
		ChangeState(STATE_START);
	}
	public void Load()
	{
		Applet.m_BackImage_kind = -1;
		Applet.MakeBackImage(4, 0, 0);
		
		// Images are created only while imgStage is null; Free nulls them, so the next Load
		// recreates them.
		if (imgStage == null)
		{
			imgStage = ClbLoader.CreateImage(409, 255, 0);
			imgBtnBack = ClbLoader.CreateImage(406);
			imgBtnLightBack = ClbLoader.CreateImage(1007);
			imgIconV = ClbLoader.CreateImage(410, 255, 0);
			imgSeparator = ClbLoader.CreateImage(413, 0, 0);
			
			for (int a=0; a<ThemaManager.THEMA_MAX; a++)
			{
				// One face image per thema; Paint uses the group index as its frame.
				imgFace[a] = ClbLoader.CreateImage(5000+a, 0xffffff, 0);
			}
			
			ClbUtil.SystemGC();
		}
	}
	
	/**
	 * Releases every image, the three gallery pictures included; Update calls it when STATE_END
	 * finishes.
	 */
	public void Free()
	{
		cons.SAFE_DELETE_IMAGE(imgStage);
		imgStage = null;
		
		cons.SAFE_DELETE_IMAGE(imgBtnBack);
		imgBtnBack = null;
		
		cons.SAFE_DELETE_IMAGE(imgBtnLightBack);
		imgBtnLightBack = null;
		
		cons.SAFE_DELETE_IMAGE(imgIconV);
		imgIconV = null;
		
		cons.SAFE_DELETE_IMAGE(imgSeparator);
		imgSeparator = null;
		
		for (int a=0; a<ThemaManager.THEMA_MAX; a++)
		{
			cons.SAFE_DELETE_IMAGE(imgFace[a]);
			imgFace[a] = null;
		}
		
		for (int a=0; a<3; a++)
		{
			cons.SAFE_DELETE_IMAGE(imgPicture[a]);
			imgPicture[a] = null;
		}
		
		ClbUtil.SystemGC();
	}
	public void TouchSetting(int x, int y)
	{
		TouchScreen.initTouch();
		
		// step is compared with the state constants: 0 is the list and 1 is the gallery.
		if(step == STATE_START)
		{
			TouchScreen.mTouchArea[0].SetTouchDragArea(0, Graph.lcd_cw, 100, Graph.lcd_w, Graph.lcd_h-100, 1,  0, 0,   0);
			TouchScreen.touchArea_count = 1;
			// The list drag is limited to y in -800..0, so it can scroll up at most 800 pixels.
			TouchScreen.mTouchArea[0].minmax_height.x = -800;
			TouchScreen.mTouchArea[0].minmax_height.y = 0;
			
			TouchScreen.mButton[TouchScreen.button_count++].SetButton(17, Graph.lcd_w - 60, 39, 80, 80, 1, 1, 0, 0);
		}
		else if(step == STATE_RUN)
		{
			TouchScreen.mTouchArea[1].SetTouchDragArea(1, 0, 0, Graph.lcd_w, Graph.lcd_h, 0,  0, 0,   0);
			TouchScreen.touchArea_count = 2;
			// Gallery drag is free horizontally within half a screen either way; Update reads it
			// to detect swipes.
			TouchScreen.mTouchArea[1].minmax_width.x = -Graph.lcd_cw;
			TouchScreen.mTouchArea[1].minmax_width.y = Graph.lcd_cw;
			
			TouchScreen.mButton[TouchScreen.button_count++].SetButton(17, Graph.lcd_w-30, 30, 60, 60, 1, 1, 0, 0);
		}
		
	}
	/**
	 * Always returns false. A hit selects a group on the first tap and opens its gallery on a
	 * second tap of the same icon.
	 */
	public boolean	TouchClick(int x, int y)
	{
		// touches are handled only while running
		if (state != STATE_RUN)
			return false;
	    // Negative step_tick means a step change is counting down, so input is ignored.
	    if (step_tick < 0)
	    	return false;
	    
		if (step == STATE_START)
		{
			if (TouchScreen.touchArea_value == 0)
			{
				// dragArea
		    	
		        int block_y;

		        // block_y holds a y coordinate. It starts at list_start_y, gains
		        // CHAR_HEIGHT_MAIN for every row of five icons and SEPARATOR_HEIGHT after each
		        // kind. This must match the layout in Paint, or taps land on the wrong icon.
		        block_y = list_start_y;

		    	for (int a=0; a<ThemaManager.THEMA_MAX; a++)
		    	{
		    		final int cnt = ThemaManager.AnimalGroupCnt[a];
		    		for (int j=0; j<cnt; j++)
		    		{
		    			// 좌표
		    			int start_x, start_y;
		    			
		    			// Five icons per row, 130 apart, centred on lcd_cw: column 0 is at
		    			// lcd_cw-260 and column 4 at lcd_cw+260. j=5 wraps to column 0 one row
		    			// lower.
		    			start_x = (Graph.lcd_cw-2*ICON_WIDTH)+j%ICON_PAGE_HORZ_CNT*ICON_WIDTH;
		    			if (j%ICON_PAGE_HORZ_CNT == 0 && j>0)
		    	        	block_y += CHAR_HEIGHT_MAIN;
		    			
		    			start_y = block_y;
		    			// The hit box is 110 by 140 around the icon centre; subtracting curDrag.y
		    			// turns the tap into unscrolled list coordinates.
		    			if (ClbMath.Collision_rect2point(start_x-55, start_y-70, start_x+55, start_y+70, x, y - TouchScreen.mTouchArea[0].curDrag.y))
		    			{
		    				// A group with no opened pictures gets press feedback and sound 29 but
		    				// is never selected.
		    				if (openPictureCnt[a][j] == 0)
		    				{
	    						// a*100+j tags the press so Paint can animate only this icon.
	    						Applet.ChangeMoveTick(-5, 16, a*100+j, false);
		    					Sound.SetEf(29);
		    					
		    				}
		    				else
		    				{
		    					Applet.ChangeMoveTick(-5, 16, a*100+j);
		    					
		    					if (a == curAnimal && j == curGroup)
		    					{
		    						// start gallery
		    						galleryIndex = 0;
		    						// Saves the scroll so the list can return to the same place
		    						// when the gallery closes.
		    						store_list_pos_y = TouchScreen.mTouchArea[0].touchDragMove.y;
		    						
		    						ChangeStep(1);
		    					}
		    					else
		    					{
		    						// select group
		    						curAnimal = a;
		    						curGroup = j;
		    					}
		    				}
		    			}
		    		}
		    		
		    		block_y += SEPARATOR_HEIGHT;
		    	}
			}
		}
		return false;
	}
	/**
	 * Key 17 is back, 14 next and 15 previous. KeyPressReset runs only when every guard above it
	 * passes.
	 */
	public void InputKey(int key)
	{
		if (key == 0)
			return;
		if (state != STATE_RUN)
			return;
	    if (step_tick < 0)
	    	return;
	    
	    
		if (state == STATE_RUN)
		{
			if (step == STATE_START)
			{
				if (Applet.KeyPressCheck(17))
				{
					Applet.ChangeMoveTick(-5, 17);
					ChangeState(STATE_END);
				}
			}
			else if (step == STATE_RUN)
			{
				if (Applet.KeyPressCheck(17))
				{
					Applet.ChangeMoveTick(-5, 17);
					// Starts a countdown: Update reaches step_tick -1 nine ticks later and
					// switches back to the list.
					step_tick = -10;
				}
				else if (Applet.KeyPressCheck(14))
				{

					// A new page turn starts only when none is running and a next picture exists.
					if (albumMoveTick == 0 && galleryIndex < openPictureCnt[curAnimal][curGroup]-1)
			    	{
						Applet.ChangeMoveTick(-5, 14, 0, false);
						albumMoveTick = 10;
						Sound.SetEf(2, 1);
			    	}
				}
				else if (Applet.KeyPressCheck(15))
				{

					if (albumMoveTick == 0 && galleryIndex > 0)
			    	{
						Applet.ChangeMoveTick(-5, 15, 0, false);
						albumMoveTick = -10;
						Sound.SetEf(2, 1);
			    	}

				}
			}
		}
		Applet.KeyPressReset();
	}
	public int Update()
	{
		tick++;
		step_tick++;
		
		// (step+1)%2 toggles the step; from the gallery, step 1, it gives 0, the list.
		if (step_tick == -1)
			ChangeStep((step+1)%2);
		
	    switch (state)
	    {
	    case STATE_START:
	    	if (tick > 15)
	    	{
	    		ChangeState(STATE_RUN);
	    	}
	    	break;
	    case STATE_RUN:
	    	if (step == STATE_START)
	    	{
	    		// Restores the saved scroll 20 ticks into the list step, then clears it so Paint
	    		// goes back to the live drag value.
	    		if (step_tick == 20)
	    		{
	    			if (store_list_pos_y != 0)
	    			{
	    				TouchScreen.mTouchArea[0].touchDragMove.y = TouchScreen.mTouchArea[0].curDrag.y = store_list_pos_y;  
	    				store_list_pos_y = 0;
	    			}
	    		}
	    	}
	    	else if (step == STATE_RUN)
	    	{
	    		if (TouchScreen.bTouch)
				{
	    			// A drag past 60 pixels turns the page once; initVector and clearing bTouch
	    			// consume the gesture so it cannot fire again.
	    			if (cons.ABS(TouchScreen.mTouchArea[1].curDrag.x) > 60)
					{
	    				TouchScreen.mTouchArea[1].initVector();
	    				TouchScreen.bTouch = false;
	    				
	    				// A drag to the right (positive x) shows the previous picture, and a drag
	    				// to the left shows the next.
	    				if (TouchScreen.mTouchArea[1].curDrag.x > 0)
				    	{
				    		if (galleryIndex > 0)
				    		{
				    			albumMoveTick = -10;
				    			Sound.SetEf(2, 0);
				    		}
				    	}
				    	else
				    	{
				    		if (galleryIndex < openPictureCnt[curAnimal][curGroup]-1)
				    		{
				    			albumMoveTick = 10;
				    			Sound.SetEf(2, 0);
				    		}
				    	}
					}
				}
				else
				{
					if (TouchScreen.mTouchArea[1].curDrag.x != 0)
					{
						// After release the offset halves each tick until integer division reaches
						// 0, so the picture springs back: 80, 40, 20, 10, 5, 2, 1, 0.
						TouchScreen.mTouchArea[1].curDrag.x /= 2;
						TouchScreen.mTouchArea[1].touchDragMove.x = TouchScreen.mTouchArea[1].curDrag.x; 
					}
				}
	    		
	    		if (albumMoveTick != 0)
				{
					if (albumMoveTick > 0)
					{
	    				albumMoveTick--;
	    			
		    			if (albumMoveTick == 0)
		    			{
		    				// The index changes only at the end of the countdown, and then all
		    				// three slots are reloaded around it.
		    				galleryIndex++;
		    				LoadGalleryCharacterThree();
		    			}
					}
					else if (albumMoveTick < 0)
					{
	    				albumMoveTick++;
	    				
		    			if (albumMoveTick == 0)
		    			{
		    				galleryIndex--;
		    				LoadGalleryCharacterThree();
		    			}
					}
				}
	    	}
	    	break;
	    case STATE_END:
	    	if (tick > 15)
	    	{
	    		// Images are released before returning 1, which tells the caller the screen has
	    		// finished.
	    		Free();
	    		
	    		return 1;
	    	}
	    	break;
	    }
		return 0;
	}
	
	/**
	 * Slots 0, 1 and 2 hold galleryIndex-1, galleryIndex and galleryIndex+1. A slot stays null
	 * when its index is out of range or the rid is negative, and the method always returns true.
	 */
	public boolean LoadGalleryCharacterThree()
	{
		for (int a=-1; a<2; a++)
		{
			// Each slot is released before loading, so every call reloads all three pictures.
			cons.SAFE_DELETE_IMAGE(imgPicture[1+a]);
			imgPicture[1+a] = null;
			
			// first, second, third image create
			if (galleryIndex+a < 0)
				continue;
			if (galleryIndex+a >= openPictureCnt[curAnimal][curGroup])
				continue;

			int rid = Applet.themaManager.GetRidByResInt(openPictureResInt[curAnimal][curGroup][galleryIndex+a]);
			
			if (rid < 0)
				continue;
			
			imgPicture[1+a] = ClbLoader.CreateImage(rid, 0, 0);
		}
		
		return true;
	}
	public void ChangeState(int state)
	{
		this.state = state;
		// Every state change restarts tick, which the START and END states wait on for more than
		// 15 ticks.
		this.tick = 0;
		
		switch (this.state)
		{
		case STATE_START:
			Load();
			break;
		case STATE_RUN:
			Applet.TouchSetting(0, 0);
			break;
		}
	}
	public void ChangeStep(int step)
	{
		this.step = step;
		// Resetting step_tick clears any negative countdown and restarts the 20-tick scroll
		// restore.
		step_tick = 0;
		
		if (this.step != STATE_START)
		{
			switch (this.step)
			{
			case STATE_RUN:
				// Entering the gallery loads the pictures around galleryIndex, which TouchClick
				// set to 0.
				LoadGalleryCharacterThree();
				break;
			}
		}
		
		// Touch areas depend on step, so they are rebuilt on every step change.
		Applet.TouchSetting(0, 0);
	}
	
	public void Paint()
	{
		int cx = Graph.lcd_cw;
		int cy = Graph.lcd_h;
		
		// Nothing is drawn before Load or after Free.
		if (imgStage == null)
			return;
		
		switch (step)
		{
		case STATE_START:
			Graph.CopyImageFrameBuffer(Graph.lcd_cw, Graph.lcd_ch, 1, 1, 0);
			
			
			Applet.DrawOutlineString(cx - 30, 40, 1, 1, 0xfff1e0dc, 0xff431510, LanguageGlobal.STR_SRC_ETC_3[10], 3, 4);
			
			int block_y;

			// While a saved scroll is pending, the list is drawn at that saved position, not the
			// live drag.
			if (store_list_pos_y == 0)
				block_y = list_start_y+TouchScreen.mTouchArea[0].touchDragMove.y;
	        else
	        	block_y = store_list_pos_y+list_start_y;

	        Graph.SetClip(Graph.lcd_cw, 100, Graph.lcd_w, Graph.lcd_h-130, 1, 0);
	        
	        
	    	for (int a=0; a<ThemaManager.THEMA_MAX; a++)
	    	{
	    		final int cnt = ThemaManager.AnimalGroupCnt[a];
	    		for (int j=0; j<cnt; j++)
	    		{
	    			// 좌표
	    			int start_x, start_y;
	    			
	    			start_x = (Graph.lcd_cw-2*ICON_WIDTH)+j%ICON_PAGE_HORZ_CNT*ICON_WIDTH;
	    			// Row and block advances must stay identical to TouchClick, or hit boxes drift
	    			// away from the drawn icons.
	    			if (j%ICON_PAGE_HORZ_CNT == 0 && j>0)
	    	        	block_y += CHAR_HEIGHT_MAIN;
	    			
	    			start_y = block_y;

	    			// 모양 구성
	    			
	    			int offset_y = 0;	// y offset
	    			int face_scale = 100;
	    			
	    			// Press feedback for the tapped icon. At move_tick -5, offset_y is -10 and the
	    			// face is drawn at 120 percent.
	    			if (Applet.move_tick < 0 && Applet.moveValue == 16 && Applet.moveParam == a*100+j)
	    			{
	    				offset_y += Applet.move_tick*2;
	    				face_scale -= Applet.move_tick*4;
	    			}
	    			
	    			if (a == curAnimal && j == curGroup)
	    			{
	    				// indicate the choice
	    				
	    				offset_y += -5+cons.ABS(10-(Applet.tick)%20);
	    				Graph.DrawImage(imgStage, start_x, start_y+offset_y, 0, 1, 0, 1, 1, 0, null);
	    				Applet.DrawOutlineString(start_x, start_y+63+offset_y, 1, 1, 0xffffffff, 0xff000000, ThemaManager.AnimalSubName[a][j], 1, ThemaManager.AnimalSubName[a][j].length() < 10 ? 6 : 1);
	    				
	    				// number 
	    				Graph.DrawImage(Applet.imgNumber_itemPack, start_x, start_y+(-58)+offset_y, 13, 0, 0, 1, 1, 0, null);
	    				// The group maximum is drawn right of frame 13 and the opened count left
	    				// of it.
	    				Graph.DrawNum(Applet.imgNumber_itemPack, start_x+9, start_y+(-58)+offset_y, 0, ThemaManager.AnimalGroupMax[a][j], 0, 1, -2, false);
	    				Graph.DrawNum(Applet.imgNumber_itemPack, start_x-5, start_y+(-58)+offset_y, 0, openPictureCnt[a][j], 2, 1, -2, false);
	    			}
	    			else
	    			{
	    				Graph.DrawImage(imgStage, start_x, start_y+offset_y, 0, 0, 0, 1, 1, 0, null);
	    				Applet.DrawOutlineString(start_x, start_y+63+offset_y, 1, 1, 0xffffffff, 0xff000000, ThemaManager.AnimalSubName[a][j], 1, ThemaManager.AnimalSubName[a][j].length() < 10 ? 6 : 1);

	    				Graph.DrawImage(Applet.imgNumber_itemPack, start_x, start_y+(-58)+offset_y, 13, 0, 0, 1, 1, 0, null);
	    				Graph.DrawNum(Applet.imgNumber_itemPack, start_x+9, start_y+(-58)+offset_y, 0, ThemaManager.AnimalGroupMax[a][j], 0, 1, -2, false);
	    				Graph.DrawNum(Applet.imgNumber_itemPack, start_x-5, start_y+(-58)+offset_y, 0, openPictureCnt[a][j], 2, 1, -2, false);
	    			}

					// face
	    			Graph.DrawImageScale(imgFace[a], start_x, start_y-1+offset_y, 0, j, 0, face_scale, face_scale, 1, 1, 0, 0, null);
	    			
	    			// The check mark appears once every picture of the group is opened.
	    			if (openPictureCnt[a][j] >= ThemaManager.AnimalGroupMax[a][j])
	    				Graph.DrawImage(imgIconV, start_x+50-2, start_y-60+offset_y, 0, 2, 0, 1, 1, 0, null);
	    		}
	    		
	    		// The separator and thema title go 120 below the last row's y; block_y then skips
	    		// SEPARATOR_HEIGHT to the next thema.
	    		Graph.DrawImage(imgSeparator, cx, block_y+120, 0, 0, 0, 1, 1, 0, null);
	    		Applet.DrawOutlineString(cx+210, block_y+120, 1, 1, 0xffffeec1, 0xff48260a, ThemaManager.ThemaTitleName[a], 2, 2);
	    		
	    		block_y += SEPARATOR_HEIGHT;
	    	}

			Graph.ResetClip();
			
			// btn
			Applet.DrawImageScaleByMoveTick(imgBtnBack, Graph.lcd_w-60, 40, 0, 0, 0, 1, 1, 0, null, 17, 0, 0, 0);
			break;
		case STATE_RUN:
			// gallery character three
			int draw_x = cx+TouchScreen.mTouchArea[1].touchDragMove.x;
			
			if (albumMoveTick != 0)
			{
				if (albumMoveTick > 0)
				{
					// Slides during a page turn at 50 pixels per tick: albumMoveTick 10 gives 0, 5
					// gives -250 and 1 gives -450. Negative counts mirror this to the right.
					draw_x -= (10-albumMoveTick)*50;
				}
				else
				{
					draw_x += (albumMoveTick+10)*50;
				}
			}
			
			for (int a=-1; a<2; a++)
			{
				// The previous picture is drawn one screen width to the left and the next one to
				// the right; null slots come from LoadGalleryCharacterThree.
				Applet.DrawPictureFull(imgPicture[1+a], draw_x+a*Graph.lcd_w, cy, 1, 2, null);
			}
			
			
			PixelOp.set(Applet.gPixelOp, 1, 160, 0xff000000);
			
			for (int a=0; a<2; a++)
			{
				// Two-pixel dividers at the left and right edges of the centre picture, drawn with
				// the pixel operation set just above.
				Graph.FillRect_Ex(draw_x-Graph.lcd_cw+a*Graph.lcd_w, 0, 2, Graph.lcd_h, 1, 0, 0,  Applet.gPixelOp);
			}
			
			
			// position 
			Applet.DrawOutlineString(cx-345, cy-1260, 0, 1, 0xffffffff, 0xff555555, ""+(galleryIndex+1)+"/"+openPictureCnt[curAnimal][curGroup], 2, 2);

			Applet.DrawMoveArrow(4, 15, Graph.lcd_ch+20, 1);
			Applet.DrawMoveArrow(3, Graph.lcd_w-15, Graph.lcd_ch+20, 1);
			
			// return btn
			Applet.DrawImageScaleByMoveTick(Applet.imgBtnClr_2, Graph.lcd_w-30, 30, 0, 0, 0, 1, 1, 0, null, 17, 0, 0, 0);
			break;
		case STATE_END:
			break;
		}
	}
}
