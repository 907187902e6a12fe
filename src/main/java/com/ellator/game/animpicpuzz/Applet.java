package com.ellator.game.animpicpuzz;

import java.util.Locale;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.ellator.game.animpicpuzz.canvas.Canvas_Game;
import com.ellator.game.animpicpuzz.canvas.Canvas_Menu;
import com.ellator.game.animpicpuzz.canvas.Canvas_Popup;
import com.ellator.game.animpicpuzz.canvas.data.View_Album_Animal;
import com.ellator.game.animpicpuzz.canvas.data.View_Album_Calendar;
import com.ellator.game.animpicpuzz.canvas.data.View_CompBox;
import com.ellator.game.animpicpuzz.canvas.data.View_DailySpin;
import com.ellator.game.animpicpuzz.canvas.data.View_EnterBonus;
import com.ellator.game.animpicpuzz.canvas.data.View_GamePrepare;
import com.ellator.game.animpicpuzz.canvas.data.View_GameResult;
import com.ellator.game.animpicpuzz.canvas.data.View_MainMenuManager;
import com.ellator.game.animpicpuzz.canvas.data.View_MessageBox;
import com.ellator.game.animpicpuzz.canvas.data.View_Rank;
import com.ellator.game.animpicpuzz.canvas.data.View_RewardBox;
import com.ellator.game.animpicpuzz.canvas.data.View_Works;
import com.ellator.game.animpicpuzz.cdata.Sound;
import com.ellator.game.animpicpuzz.data.CharacterData;
import com.ellator.game.animpicpuzz.data.CharacterManager;
import com.ellator.game.animpicpuzz.data.ThemaManager;
import com.ellator.game.animpicpuzz.data.UserData;
import com.ellator.game.animpicpuzz.game.GameNetConnect;
import com.ellator.game.animpicpuzz.game.Game_AnimalControl;
import com.ellator.game.animpicpuzz.game.Game_Compensation;
import com.ellator.game.animpicpuzz.game.Game_FreeCharge;
import com.ellator.game.animpicpuzz.game.Game_NetManager;
import com.ellator.game.animpicpuzz.game.Game_SavedGame;
import com.ellator.game.animpicpuzz.game.Game_Script;
import com.ellator.game.animpicpuzz.game.Game_Tutorial;
import com.ellator.game.animpicpuzz.game.LanguageGlobal;
import com.ellator.game.animpicpuzz.game.SkillBox;
import com.ellator.game.animpicpuzz.game.puzzle.GameItem;
import com.ellator.game.animpicpuzz.game.puzzle.GameMain;
import com.ellator.game.animpicpuzz.lib.AniContainer;
import com.ellator.game.animpicpuzz.lib.CanvasData;
import com.ellator.game.animpicpuzz.lib.ClbCanvas;
import com.ellator.game.animpicpuzz.lib.ClbCanvasStack;
import com.ellator.game.animpicpuzz.lib.ClbLoader;
import com.ellator.game.animpicpuzz.lib.ClbRms;
import com.ellator.game.animpicpuzz.lib.ClbSound;
import com.ellator.game.animpicpuzz.lib.ClbUtil;
import com.ellator.game.animpicpuzz.lib.Graph;
import com.ellator.game.animpicpuzz.lib.PixelOp;
import com.ellator.game.animpicpuzz.lib.myImage;

/**
 * The game shell: start-up, the 30 Hz loop (Update, Paint), the screen stack, key state, saves and
 * the drawing helpers the screens share.
 *
 * Screens live on canvasStack; each entry gets its own canvas (Canvas_Game for 50, Canvas_Popup for
 * 40/41, Canvas_Menu otherwise). changeNextScreenDirect/Push act at once; post* calls fade the
 * active canvas out (changeRunState(2)) and the change runs when its update calls
 * updateChangeScreen.
 */
public class Applet {

	// ---- state
	public static mainActivity mainApp;
	public static int language;
	public static int soundVolume, bgmVolume, voiceVolume;
	public static int keyInput;
	public static int tick;
	/** press animation: negative while it runs, back up to 0; moveValue/moveParam = key/param */
	public static int move_tick, moveValue, moveParam;
	public static int storeValue;
	public static boolean bPlaying;
	public static int curScreenId;
	/** the screen a change goes to (for a back: the screen being closed) */
	public static int changeScreen_Id;
	public static byte[] gameData = new byte[32];
	/** cipher key of every packed value; saves depend on it, so it never changes */
	public static int cipherKey = 0x3c5a96e1;
	public static String tempString, infoString;
	public static int noticeStringCount;
	public static int m_BackImage_kind = -1;
	public static long color_titleBand_txt = 0xfffff4c8L;
	public static long color_titleBand_outline = 0xff6b3510L;

	public static PixelOp gPixelOp = new PixelOp();
	public static PixelOp gPixelOp_2 = new PixelOp();
	static PixelOp opUi = new PixelOp();

	public static myImage[] imgTemp = new myImage[20];
	public static AniContainer[] aniObjTemp = new AniContainer[4];
	public static AniContainer aniGoodCircle, aniWinLight;

	public static myImage imgArrowHorz, imgAttackMon, imgBlock_Stone, imgBlock_Flower, imgBlock_Trap, imgBlock_Box, imgBlock_Clay;
	public static myImage[] imgBlock = new myImage[7];
	public static myImage imgBtnBack, imgBtnClose, imgBtnClr_2, imgBtnComm, imgBtnFlower, imgBtnReward, imgBtnStage;
	public static myImage imgCommGage, imgCommGageFrame, imgEffSpot, imgFinishIcon, imgGameMenuBar, imgGreenBalloon, imgHouseSign;
	public static myImage imgIconBookmark, imgIconMainmenu, imgIconPlusShop, imgIconRedBall, imgIconShopMiddle, imgIconShopSm, imgIconStar;
	public static myImage imgItemCheckCircle, imgLockIconSm, imgNumberMoneyBlack, imgNumberStage, imgNumber_Aura, imgNumber_LevelYellow;
	public static myImage imgNumber_Micro, imgNumber_Money, imgNumber_chip_middle, imgNumber_chip_small, imgNumber_itemCheck, imgNumber_itemPack;
	public static myImage imgPlayItemIcon, imgPreItemIcon, imgSceneCoin, imgSpinLever, imgTxtBtnComm, imgTxtStars, img_display_line;
	static int txtBtnLanguage = -1;

	// ---- managers
	public static View_Works works;
	public static View_Album_Calendar albumCalendar;
	public static View_Album_Animal albumAnimal;
	public static View_GamePrepare gamePrepare;
	public static View_GameResult gameResult;
	public static View_MainMenuManager mainmenuManager;
	public static SkillBox skillBox;
	public static ThemaManager themaManager;
	public static UserData userData;
	public static GameItem gameItem;
	public static Game_NetManager netManager;
	public static View_MessageBox messageBox;
	public static View_Rank gameRank;
	public static View_RewardBox rewardBox;
	public static View_EnterBonus enterBonus;
	public static View_DailySpin dailySpin;
	public static View_CompBox compBox;
	public static Game_Compensation tempCompensation;
	public static Game_Tutorial gameTutorial;
	public static Game_Script gameScript;
	public static GameNetConnect gameNet;
	public static Game_FreeCharge freeCharge;
	public static Game_SavedGame savedGame;
	public static Game_AnimalControl animalControl;
	public static ClbCanvasStack canvasStack;

	// ---- start-up and loop

	public static void Start(mainActivity activity) {
		mainApp = activity;
		canvasStack = new ClbCanvasStack();
		pendMode = -1;
		popAll = false;
		keyInput = move_tick = 0;
		noticeStringCount = effectCount = 0;
		m_BackImage_kind = -1;
		TouchScreen.initTouch();

		works = new View_Works();
		albumCalendar = new View_Album_Calendar();
		albumAnimal = new View_Album_Animal();
		gamePrepare = new View_GamePrepare();
		gameResult = new View_GameResult();
		mainmenuManager = new View_MainMenuManager();
		skillBox = new SkillBox();
		themaManager = new ThemaManager();
		userData = new UserData();
		gameItem = new GameItem();
		netManager = new Game_NetManager();
		messageBox = new View_MessageBox();
		gameRank = new View_Rank();
		rewardBox = new View_RewardBox();
		enterBonus = new View_EnterBonus();
		dailySpin = new View_DailySpin();
		compBox = new View_CompBox();
		tempCompensation = new Game_Compensation();
		gameTutorial = new Game_Tutorial();
		gameScript = new Game_Script();
		gameNet = new GameNetConnect();
		freeCharge = new Game_FreeCharge();
		savedGame = new Game_SavedGame();
		animalControl = new Game_AnimalControl();

		boolean first = !LoadFile(0, 0, 0);
		if (first) {
			String l = Locale.getDefault().getLanguage();
			language = l.equals("ko") ? 0 : l.equals("ja") ? 2 : l.equals("zh") ? 3 : 1;
			soundVolume = bgmVolume = 4;
			voiceVolume = 2;
			ClbSound.setVibration(1);
		}
		ClbSound.setVolume(soundVolume);
		ClbSound.setVolumeBgm(bgmVolume);
		ClbSound.setVolumeVoice(voiceVolume);
		LanguageGlobal.InitSetting();

		themaManager.Init();
		if (!LoadFile(2, 0, 0)) {
			userData.initialize();
			SaveFile(2, 0, 0);
		}
		if (!LoadFile(3, CharacterManager.defaultHeroIndex, 0))
			CharacterManager.defaultHeroData.Initialize();
		// the works steps, so that a step reached in play pays its gift once
		works.Initialize();
		LoadFile(5, 0, 0);
		gameData = new byte[32];
		LoadFile(1, 0, 0);
		LoadFile(10, 0, 0);

		netManager.adControl.Initialize();
		netManager.adControl.InitClass(activity);
		netManager.adControl.init();
		LoadFile(7, 0, 0);

		LoadImages();

		if (first) {
			// language choice first; closing it goes on to the logo (see ChangeScreen)
			imgTemp[17] = ClbLoader.CreateImage(32, 0, 0);
			imgTemp[18] = ClbLoader.CreateImage(12, 0, 0);
			imgTemp[19] = ClbLoader.CreateImage(1601, 0, 0);
			MakeBackImage(5, 0, 0);
			ChangeScreen(CHANGE_SET, 30, 0, 0);
			((Canvas_Menu)getActiveCanvas()).menuSelect = language;
		} else {
			ChangeScreen(CHANGE_SET, 2, 1, 0);
		}
	}

	static void LoadImages() {
		imgArrowHorz = ClbLoader.CreateImage(1602);
		imgAttackMon = ClbLoader.CreateImage(4954);
		for (int i = 0; i < 7; i++)
			imgBlock[i] = ClbLoader.CreateImage(600 + i);
		imgBlock_Stone = ClbLoader.CreateImage(608);
		imgBlock_Flower = ClbLoader.CreateImage(609);
		imgBlock_Trap = ClbLoader.CreateImage(611);
		imgBlock_Box = ClbLoader.CreateImage(612);
		imgBlock_Clay = ClbLoader.CreateImage(613);
		imgBtnBack = ClbLoader.CreateImage(1005);
		imgBtnClose = ClbLoader.CreateImage(1004);
		imgBtnClr_2 = ClbLoader.CreateImage(1000);
		imgBtnComm = ClbLoader.CreateImage(1002);
		imgBtnFlower = ClbLoader.CreateImage(1003);
		imgBtnReward = ClbLoader.CreateImage(1008);
		imgBtnStage = ClbLoader.CreateImage(17);
		imgCommGage = ClbLoader.CreateImage(33);
		imgCommGageFrame = ClbLoader.CreateImage(34);
		imgEffSpot = ClbLoader.CreateImage(1803);
		imgFinishIcon = ClbLoader.CreateImage(1201);
		imgGameMenuBar = ClbLoader.CreateImage(29);
		imgGreenBalloon = ClbLoader.CreateImage(1619);
		imgHouseSign = ClbLoader.CreateImage(220);
		imgIconBookmark = ClbLoader.CreateImage(5);
		imgIconMainmenu = ClbLoader.CreateImage(1200);
		imgIconPlusShop = ClbLoader.CreateImage(1001);
		imgIconRedBall = ClbLoader.CreateImage(1612);
		imgIconShopMiddle = ClbLoader.CreateImage(1);
		imgIconShopSm = ClbLoader.CreateImage(2);
		imgIconStar = ClbLoader.CreateImage(3);
		imgItemCheckCircle = ClbLoader.CreateImage(21);
		imgLockIconSm = ClbLoader.CreateImage(6);
		imgNumberMoneyBlack = ClbLoader.CreateImage(1410);
		imgNumberStage = ClbLoader.CreateImage(18);
		imgNumber_Aura = ClbLoader.CreateImage(1409);
		imgNumber_LevelYellow = ClbLoader.CreateImage(1415);
		imgNumber_Micro = ClbLoader.CreateImage(1400);
		imgNumber_Money = ClbLoader.CreateImage(1405);
		imgNumber_chip_middle = ClbLoader.CreateImage(1401);
		imgNumber_chip_small = ClbLoader.CreateImage(1408);
		imgNumber_itemCheck = ClbLoader.CreateImage(22);
		imgNumber_itemPack = ClbLoader.CreateImage(1414);
		imgPlayItemIcon = ClbLoader.CreateImage(210);
		imgPreItemIcon = ClbLoader.CreateImage(20);
		imgSceneCoin = ClbLoader.CreateImage(222);
		imgSpinLever = ClbLoader.CreateImage(1622);
		imgTxtStars = ClbLoader.CreateImage(1814);
		img_display_line = ClbLoader.CreateImage(1611);
		aniGoodCircle = ClbLoader.CreateAniContainer(10408);
		aniWinLight = ClbLoader.CreateAniContainer(10406);
		txtBtnLanguage = -1;
	}

	/** One tick. */
	public static void Update() {
		tick++;
		if (move_tick < 0)
			move_tick++;
		// button captions follow the language (it can change on screen 30)
		if (txtBtnLanguage != language) {
			cons.SAFE_DELETE_IMAGE(imgTxtBtnComm);
			imgTxtBtnComm = ClbLoader.CreateImage(language == 0 ? 9 : 10);
			txtBtnLanguage = language;
		}
		getActiveCanvas().inputProcess();
		keyInput = 0;
		getActiveCanvas().update();
		freeCharge.Update();
		netManager.adControl.Update();
		UpdateEffects();
	}

	/** Paints the visible part of the stack bottom-up, then the close button, effects and notices. */
	public static void Paint() {
		ClbCanvasStack s = canvasStack;
		int b = s.topIndex;
		while (b > 0 && IsPopupScreen(s.data[b].id))
			b--;
		// a popup with nothing under it dims the last back image
		if (IsPopupScreen(s.data[b].id))
			Graph.CopyImageFrameBuffer(Graph.lcd_cw, Graph.lcd_ch, 1, 1, 0);
		for (int i = b; i <= s.topIndex; i++)
			s.canvas[i].paint(s.data[i]);
		TouchScreen.DrawClrBtn();
		DrawEffects();
	}

	/** Mutes the music and saves the hero and the ad counters while the app is in the background. */
	public static void Pause() {
		ClbSound.setVolumeBgm(0);
		SaveFile(3, CharacterManager.defaultHeroIndex, 0);
		SaveFile(7, 0, 0);
	}

	public static void Resume() {
		ClbSound.setVolumeBgm(bgmVolume);
	}

	/** Sets the key for the next tick, as a touch button does (17 = back). */
	public static void KeyPressed(int key) {
		keyInput = key;
	}

	// ---- screen stack

	static final int CHANGE_SET = 0, CHANGE_PUSH = 1, CHANGE_BACK = 2;
	/** the change a post* call queued, -1 for none */
	static int pendMode = -1, pendId, pendLoad, pendParam;
	static boolean popAll;

	/** Screens drawn over the one beneath (the rest fill the screen). */
	static boolean IsPopupScreen(int id) {
		switch (id) {
			case 6: case 7: case 8: case 9: case 10: case 11: case 12: case 14: case 15:
			case 18: case 19: case 20: case 30: case 40: case 41: case 80: case 83: case 84:
				return true;
		}
		return false;
	}

	static ClbCanvas NewCanvas(int id) {
		switch (id) {
			case 50:
				return new Canvas_Game();
			case 40:
			case 41:
				return new Canvas_Popup();
			default:
				return new Canvas_Menu();
		}
	}

	public static ClbCanvas getActiveCanvas() {
		return canvasStack.canvas[canvasStack.topIndex];
	}

	public static int getActiveCanvasId() {
		return canvasStack.data[canvasStack.topIndex].id;
	}

	/**
	 * Performs a change. SET replaces the top screen, PUSH puts the new one over it (a screen
	 * already on the stack is returned to instead), BACK returns to the screen below without
	 * reloading it (with nothing below, the boot screen 2 follows). The screen left is freed when
	 * the new one loads (load > 0) and always on a back; screenChange(id, load, param) then runs on
	 * the target's canvas.
	 */
	static void ChangeScreen(int mode, int id, int load, int param) {
		ClbCanvasStack s = canvasStack;
		pendMode = -1;
		int top = s.topIndex, bottom = popAll ? top : 0, t = top;
		popAll = false;
		boolean back = mode == CHANGE_BACK;
		if (back && top > bottom) {
			t = top - 1;
			id = s.data[t].id;
			param = s.data[t].param;
			load = 0;
		} else if (back) {
			back = false;
			id = 2;
			load = 1;
			param = 0;
		} else if (mode == CHANGE_PUSH) {
			t = top + 1;
			for (int i = bottom; i < top; i++)
				if (s.data[i].id == id)
					t = i;
		}
		if (t - bottom >= ClbCanvasStack.STACK_MAX)
			bottom = t - ClbCanvasStack.STACK_MAX + 1;
		changeScreen_Id = back ? s.data[top].id : id;

		// free what is left: the top screen, and the dropped ones when the new screen loads
		boolean set = !back && t <= top;
		if (s.canvas[top] != null && (load > 0 || back))
			s.canvas[top].freeResource(s.data[top].id, 0);
		for (int i = top - 1; i >= 0 && load > 0; i--)
			if (i < bottom || (set && i >= t))
				s.canvas[i].freeResource(s.data[i].id, 0);

		// a screen covered while fading in stops fading (it fades in again when returned to)
		if (t > top && s.canvas[top] != null && s.canvas[top].runState == 1)
			s.canvas[top].runState = 0;
		if (!back) {
			s.canvas[t] = NewCanvas(id);
			s.data[t].id = id;
			s.data[t].param = param;
		}
		if (bottom > 0) {
			for (int i = bottom; i <= t; i++) {
				CanvasData d = s.data[i - bottom];
				s.data[i - bottom] = s.data[i];
				s.data[i] = d;
				s.canvas[i - bottom] = s.canvas[i];
			}
			t -= bottom;
		}
		for (int i = t + 1; i < ClbCanvasStack.STACK_MAX; i++)
			s.canvas[i] = null;
		s.topIndex = t;

		TouchScreen.initTouch();
		ClbCanvas c = s.canvas[t];
		c.tick = 0;
		// curScreenId still names the screen left while screenChange runs
		c.screenChange(id, load, param);
		curScreenId = s.data[s.topIndex].id;
	}

	static void PostChange(int mode, int id, int load, int param) {
		if (pendMode >= 0)
			return;
		pendMode = mode;
		pendId = id;
		pendLoad = load;
		pendParam = param;
		changeScreen_Id = mode == CHANGE_BACK ? getActiveCanvasId() : id;
		getActiveCanvas().changeRunState(2);
	}

	/** Runs the queued change; the active canvas calls it when its fade-out has ended. */
	public static void updateChangeScreen() {
		if (pendMode >= 0)
			ChangeScreen(pendMode, pendId, pendLoad, pendParam);
	}

	/** Opens a screen over the current one at once. a and the flag have no effect here. */
	public static void changeNextScreenDirect(int id, int a, int load, int param) {
		ChangeScreen(CHANGE_PUSH, id, load, param);
	}

	public static void changeNextScreenDirect(int id, int a, int load, int param, boolean flag) {
		ChangeScreen(CHANGE_PUSH, id, load, param);
	}

	public static void changeNextScreenPush(int id, int a, int load, int param) {
		ChangeScreen(CHANGE_PUSH, id, load, param);
	}

	public static void changeNextScreenPush(int id, int a, int load, int param, boolean flag) {
		ChangeScreen(CHANGE_PUSH, id, load, param);
	}

	public static void postScreenChange(int id, int a, int load, int param) {
		PostChange(CHANGE_SET, id, load, param);
	}

	public static void postScreenPush(int id, int a, int load, int param) {
		PostChange(CHANGE_PUSH, id, load, param);
	}

	public static void postScreenBack() {
		PostChange(CHANGE_BACK, 0, 0, 0);
	}

	public static void postScreenBackDirect() {
		PostChange(CHANGE_BACK, 0, 0, 0);
	}

	/** The screens under the active one are dropped at the next change. */
	public static void popCanvasStackAll() {
		popAll = true;
	}

	public static void RequestWorks() {
		changeNextScreenDirect(10, 1, 0, 0);
	}

	public static void RequestFriendRank() {
		changeNextScreenDirect(11, 1, 0, 0);
	}

	// ---- keys and touch

	public static boolean KeyPressCheck(int key) {
		return keyInput == key;
	}

	public static boolean KeyPressCheck_Ctrl(int key) {
		return keyInput == key;
	}

	public static void KeyPressReset() {
		keyInput = 0;
	}

	/** Rebuilds the buttons of the active screen. */
	public static void TouchSetting(int x, int y) {
		getActiveCanvas().TouchSetting(x, y);
		if (getActiveCanvasId() == 30) {
			// language rows (key 16, param = language) as drawCanvas_LanguageSel lays them out
			TouchScreen.initTouch();
			for (int i = 0; i < 4; i++)
				TouchScreen.mButton[TouchScreen.button_count++].SetButton(16, Graph.lcd_cw, Graph.lcd_h - 370 + i * 80, 480, 76, 1, 1, 0, i);
			TouchScreen.SetButton_Clr(Graph.lcd_cw + 290, Graph.lcd_h - 450, 2);
		}
	}

	/** top bar: diamonds (param 0) and coins (param 1), each a button opening that shop tab */
	static final int KEY_PAY = 31;
	static final int PAY_Y = 45;
	static final int[] PAY_X = { 200, 520 };

	public static void SetTouchMenuPay(int kind) {
		for (int i = 0; i < 2; i++)
			TouchScreen.mButton[TouchScreen.button_count++].SetButton(KEY_PAY, PAY_X[i], PAY_Y, 250, 70, 1, 1, 0, i);
	}

	/** True when the key was a top-bar button: the shop opens on the diamond or coin tab. */
	public static boolean CheckTouchMenuPay() {
		if (keyInput != KEY_PAY)
			return false;
		int tab = TouchScreen.paramStore == 0 ? SkillBox.CASH_TAP_DIA : SkillBox.CASH_TAP_COIN;
		ChangeMoveTick(-5, KEY_PAY, TouchScreen.paramStore);
		KeyPressReset();
		changeNextScreenDirect(6, 1, 0, tab);
		return true;
	}

	public static void DrawButtonPlus(int kind, int dy) {
		CharacterData hero = CharacterManager.defaultHeroData;
		for (int i = 0; i < 2; i++) {
			int x = PAY_X[i], y = PAY_Y + dy;
			if (move_tick < 0 && moveValue == KEY_PAY && moveParam == i)
				y -= move_tick;
			PixelOp.set(opUi, 1, 150, 0xff000000L);
			Graph.FillRect_Ex(x, y, 250, 56, 1, 1, 0, opUi);
			Graph.DrawImage(i == 0 ? imgIconShopSm : imgSceneCoin, x - 95, y, 0, 0, 0, 1, 1, 0, null);
			DrawOutlineString(x + 5, y, 1, 1, -1L, 0xff000000L, ConvertNumberDotString(i == 0 ? hero.GetDiaCnt() : hero.GetCoinCnt()), 2, 2);
			Graph.SetColor(0xff2e9e3e);
			Graph.FillRect(x + 100, y, 44, 44, 1, 1);
			DrawOutlineString(x + 100, y, 1, 1, -1L, 0xff145a1cL, "+", 4, 2);
		}
	}

	public static int GetUiPosX_Dia() {
		return PAY_X[0] - 95;
	}

	public static int GetUiPosY_Dia() {
		return PAY_Y;
	}

	public static int GetUiPosX_Coin() {
		return PAY_X[1] - 95;
	}

	public static int GetUiPosY_Coin() {
		return PAY_Y;
	}

	// ---- press animation

	/** Starts the press animation of button (key, param); sound plays the click. */
	public static void ChangeMoveTick(int start, int key, int param, boolean sound) {
		move_tick = start;
		moveValue = key;
		moveParam = param;
		if (sound)
			Sound.SetEf(4);
	}

	public static void ChangeMoveTick(int start, int key, int param) {
		ChangeMoveTick(start, key, param, true);
	}

	public static void ChangeMoveTick(int start, int key) {
		ChangeMoveTick(start, key, 0, true);
	}

	/** Slide offset: mode 1 comes in over duration ticks (speed px a tick), mode 2 goes out. */
	public static int PopupMoveTick(int speed, int duration, int tick, int mode) {
		int t = Math.max(0, Math.min(duration, tick));
		return mode == 1 ? speed * (duration - t) : mode == 2 ? speed * t : 0;
	}

	/** Graph.DrawImage that swells while button (key, param) is pressed (param == cmpParam). */
	public static void DrawImageScaleByMoveTick(myImage img, int x, int y, int part, int frame, int p6, int ax, int ay, int flip, PixelOp op, int key, int param, int cmpParam, int extra) {
		DrawImageScaleByMoveTick(img, x, y, part, frame, p6, ax, ay, flip, op, key, param, cmpParam, -1, extra);
	}

	/** The same, animating only while screen canvasId is active. */
	public static void DrawImageScaleByMoveTick(myImage img, int x, int y, int part, int frame, int p6, int ax, int ay, int flip, PixelOp op, int key, int param, int cmpParam, int canvasId, int extra) {
		int s = 100;
		if (move_tick < 0 && moveValue == key && param == cmpParam && (canvasId < 0 || canvasId == getActiveCanvasId()))
			s += extra + (-move_tick << 1);
		Graph.DrawImageScale(img, x, y, part, frame, p6, s, s, ax, ay, flip, 0, op);
	}

	// ---- strings

	static int Opaque(long c) {
		int v = (int)c;
		return (v >>> 24) == 0 ? v | 0xff000000 : v;
	}

	/** Text at x, y anchored by ax, ay, with an outline of edgeW px and/or a shadow offset. */
	static void DrawText(String s, int x, int y, int ax, int ay, int size, long color, long edge, int edgeW, int shadow) {
		if (s == null)
			return;
		Paint p = Graph.textPaint;
		float oldSize = p.getTextSize();
		int oldColor = p.getColor();
		p.setTextSize(size);
		p.setColor(Opaque(edge));
		if (shadow > 0)
			Graph.DRAWSTRING(x + shadow, y + shadow, ax, ay, s);
		if (edgeW > 0) {
			p.setStyle(Paint.Style.STROKE);
			p.setStrokeJoin(Paint.Join.ROUND);
			p.setStrokeWidth(Math.min(edgeW * 2, 8));
			Graph.DRAWSTRING(x, y, ax, ay, s);
			p.setStyle(Paint.Style.FILL);
		}
		p.setColor(Opaque(color));
		Graph.DRAWSTRING(x, y, ax, ay, s);
		p.setTextSize(oldSize);
		p.setColor(oldColor);
	}

	/** size 0..5 (22 to 42 px), outline edge px */
	public static void DrawOutlineString(int x, int y, int ax, int ay, long color, long outline, String s, int size, int edge) {
		DrawText(s, x, y, ax, ay, 22 + size * 4, color, outline, edge, 0);
	}

	public static void DrawOutlineString(int x, int y, int ax, int ay, long color, long outline, String s, int size) {
		DrawText(s, x, y, ax, ay, 22 + size * 4, color, outline, 2, 0);
	}

	public static void DrawShadowString(int x, int y, int ax, int ay, long color, long shadow, String s) {
		DrawText(s, x, y, ax, ay, 28, color, shadow, 0, 2);
	}

	public static void DrawLargeShadowString(int x, int y, int ax, int ay, long color, long shadow, String s) {
		DrawText(s, x, y, ax, ay, 38, color, shadow, 0, 3);
	}

	/** "1234567" -> "1,234,567" */
	public static String ConvertNumberDotString(int v) {
		return String.format(Locale.US, "%,d", v);
	}

	/** A duration as "dd:hh:mm:ss" fields picked by bits 4 day, 8 hour, 16 min, 32 sec. */
	public static String GetStringDatesAll(long ms, int fields, int style) {
		long rem = ms / 1000;
		int[] unit = { 86400, 3600, 60, 1 };
		StringBuilder b = new StringBuilder();
		for (int i = 0; i < 4; i++) {
			if ((fields & (4 << i)) == 0)
				continue;
			if (b.length() > 0)
				b.append(':');
			b.append(String.format(Locale.US, "%02d", rem / unit[i]));
			rem %= unit[i];
		}
		return b.toString();
	}

	static final int NOTICE_MAX = 6;
	static String[] noticeString = new String[NOTICE_MAX];
	static int[] noticeTime = new int[NOTICE_MAX];

	/** Queues a notice shown at the top for sec seconds; noticeStringCount = 0 clears them. */
	public static void AddNoticeString(String s, int sec) {
		if (noticeStringCount == NOTICE_MAX)
			DropNotice();
		noticeString[noticeStringCount] = s;
		noticeTime[noticeStringCount++] = sec * 30;
	}

	static void DropNotice() {
		for (int i = 1; i < noticeStringCount; i++) {
			noticeString[i - 1] = noticeString[i];
			noticeTime[i - 1] = noticeTime[i];
		}
		noticeStringCount--;
	}

	// ---- effects (star sparkles) and notices

	static final int EFFECT_MAX = 16;
	static int effectCount;
	static int[][] effect = new int[EFFECT_MAX][5];

	/** kind, x, y, param, scale %, life in ticks */
	public static void AddEffectList(int kind, int x, int y, int param, int scale, int life) {
		if (effectCount == EFFECT_MAX)
			return;
		int[] e = effect[effectCount++];
		e[0] = 0;
		e[1] = x;
		e[2] = y;
		e[3] = scale;
		e[4] = life;
	}

	static void UpdateEffects() {
		for (int i = 0; i < effectCount; i++) {
			if (++effect[i][0] >= effect[i][4]) {
				int[] e = effect[i];
				effect[i] = effect[--effectCount];
				effect[effectCount] = e;
				i--;
			}
		}
		for (int i = 0; i < noticeStringCount; i++)
			noticeTime[i]--;
		while (noticeStringCount > 0 && noticeTime[0] <= 0)
			DropNotice();
	}

	static void DrawEffects() {
		for (int i = 0; i < effectCount; i++) {
			int[] e = effect[i];
			int s = e[3] * (100 + e[0] * 8) / 100;
			PixelOp.set(opUi, 1, Graph.ALPHA_MAX * (e[4] - e[0]) / e[4], 0xff000000L);
			Graph.DrawImageScale(imgIconStar, e[1], e[2], 0, 0, 0, s, s, 1, 1, 0, 0, opUi);
		}
		for (int i = 0; i < noticeStringCount; i++) {
			int y = 240 + i * 64;
			PixelOp.set(opUi, 1, 190, 0xff000000L);
			Graph.FillRect_Ex(Graph.lcd_cw, y, 680, 56, 1, 1, 0, opUi);
			DrawOutlineString(Graph.lcd_cw, y, 1, 1, -1L, 0xff000000L, noticeString[i], 1, 2);
		}
	}

	// ---- drawing helpers

	/** A title band centred at x (anchor 0 / 2: x is its left / right end). */
	public static void DrawTitleBandString(int x, int y, int anchor, String s) {
		int w = 460, cx = x + w * (1 - anchor) / 2;
		Graph.SetColor(0xff7a3e14);
		Graph.FillRect(cx, y, w, 72, 1, 1);
		Graph.SetColor(0xffd98a3a);
		Graph.FillRect(cx, y, w - 10, 62, 1, 1);
		DrawOutlineString(cx, y, 1, 1, color_titleBand_txt, color_titleBand_outline, s, 4, 3);
	}

	/** A w x h window at (x, y): img, drawn at its own size, is its frame with the title and the close plate. */
	public static void DrawTitleWindow(int x, int y, int w, int h, int ax, int ay, int p7, int p8, int p9, myImage img, PixelOp op) {
		Graph.DrawImage(img, x, y, 0, 0, 0, ax, ay, 0, op);
	}

	/** The common wooden popup board, 680 px wide. */
	public static void DrawWoodCommonPopup(int x, int y, int h, int ax, int ay, int kind) {
		int w = 680, l = x - w * ax / 2, t = y - h * ay / 2;
		Graph.SetColor(0xff5c2e0e);
		Graph.FillRect(l, t, w, h, 0, 0);
		Graph.SetColor(0xffb06a32);
		Graph.FillRect(l + 8, t + 8, w - 16, h - 16, 0, 0);
		Graph.SetColor(0xfff4e4c4);
		Graph.FillRect(l + 24, t + 24, w - 48, h - 48, 0, 0);
	}

	/** One row of a wooden list, 600 px wide. */
	public static void DrawWoodCommonListBar(int x, int y, int h, int ax, int ay) {
		int w = 600, l = x - w * ax / 2, t = y - h * ay / 2;
		Graph.SetColor(0xffb06a32);
		Graph.FillRect(l, t, w, h, 0, 0);
		Graph.SetColor(0xfffff6e0);
		Graph.FillRect(l + 4, t + 4, w - 8, h - 8, 0, 0);
	}

	/** A warning box: shadow offset, border px, border alpha; msg (if any) on a band at its top. */
	public static void DrawPopupWarn(int x, int y, int w, int h, int ax, int ay, int shadow, int border, int alpha, String msg) {
		int l = x - w * ax / 2, t = y - h * ay / 2;
		if (shadow > 0) {
			PixelOp.set(opUi, 1, 90, 0xff000000L);
			Graph.FillRect_Ex(l + shadow, t + shadow, w, h, 0, 0, 0, opUi);
		}
		PixelOp.set(opUi, 1, alpha, 0xff5c2e0eL);
		Graph.FillRect_Ex(l, t, w, h, 0, 0, 0, opUi);
		Graph.SetColor(0xfffff8e8);
		Graph.FillRect(l + border, t + border, w - border * 2, h - border * 2, 0, 0);
		if (msg != null)
			DrawTitleBandString(l + w / 2, t, 1, msg);
	}

	/** dir 4 points left, 3 right; mode 1 bobs along the arrow. */
	public static void DrawMoveArrow(int dir, int x, int y, int mode) {
		int b = mode == 1 ? cons.ABS(tick % 16 - 8) : 0;
		if (dir == 3)
			Graph.DrawImage(imgArrowHorz, x + b, y, 0, 0, 0, 1, 1, 1, null);
		else
			Graph.DrawImage(imgArrowHorz, x - b, y, 0, 0, 0, 1, 1, 0, null);
	}

	/** A button of img (part, frame) with a caption; it swells while (key, param) is pressed. */
	public static void DrawBtnString(int x, int y, myImage img, PixelOp op, int frame, int part, String s, int key, int param, int cmpParam, int extra, long color, long outline, int size, int edge) {
		DrawImageScaleByMoveTick(img, x, y, part, frame, 0, 1, 1, 0, op, key, param, cmpParam, extra);
		DrawOutlineString(x, y, 1, 1, color, outline, s, size, edge);
	}

	/** imgBtnComm frame `frame` with a caption. */
	public static void DrawBtnCommString(int x, int y, int frame, String s, int key, int param, int cmpParam) {
		DrawImageScaleByMoveTick(imgBtnComm, x, y, 0, frame, 0, 1, 1, 0, null, key, param, cmpParam, 0);
		DrawOutlineString(x, y, 1, 1, -1L, 0xff3a1e08L, s, 2, 2);
	}

	static String DotSplit(long v) {
		return String.format(Locale.US, "%,d", Math.abs(v));
	}

	/** Number-sheet glyphs: digits are parts 0-9, ',' the dot part, '.' the point part, 'u' the unit part. */
	static void DrawGlyphs(String s, int x, int y, int ax, int ay, int gap, myImage img, int dot, int point, int unitPart, int sx, int sy, PixelOp op) {
		if (img == null)
			return;
		int step = myImage.getWidth_Image(img, 0) * sx / 100 + gap;
		int l = x - (s.length() * step - gap) * ax / 2;
		for (int i = 0; i < s.length(); i++) {
			char c = s.charAt(i);
			int part = c == ',' ? dot : c == '.' ? point : c == 'u' ? unitPart : c - '0';
			Graph.DrawImageScale(img, l + i * step, y, part, 0, 0, sx, sy, 0, ay, 0, 0, op);
		}
	}

	/** v with a separator glyph (part dot) every three digits. */
	public static void DrawNumberDotSplit(long v, int x, int y, int ax, int ay, int p6, int gap, myImage img, int dot) {
		DrawGlyphs(DotSplit(v), x, y, ax, ay, gap, img, dot, dot, dot, 100, 100, null);
	}

	public static void DrawNumberDotSplit(long v, int x, int y, int ax, int ay, int p6, int gap, myImage img, int dot, int sx, int sy, PixelOp op) {
		DrawGlyphs(DotSplit(v), x, y, ax, ay, gap, img, dot, dot, dot, sx, sy, op);
	}

	/** v split by part dot, followed by the unit glyph (part unit). */
	public static void DrawNumberSplitUnit(int x, int y, long v, int ax, int ay, int gap, myImage img, int dot, int unit, PixelOp op) {
		DrawGlyphs(DotSplit(v) + "u", x, y, ax, ay, gap, img, dot, dot, unit, 100, 100, op);
	}

	/** A price with cents: the decimal point is part point. */
	public static void DrawCashMoney(float price, int x, int y, int ax, int ay, int gap, int p7, int point, myImage img) {
		long cents = Math.round(price * 100.0);
		DrawGlyphs(DotSplit(cents / 100) + String.format(Locale.US, ".%02d", cents % 100), x, y, ax, ay, gap, img, 13, point, point, 100, 100, null);
	}

	/** Reward icon (kind 0 dia, 1 coin, 2 ticket, 3 pre-item, 4 play item) with its count at dx, dy. */
	public static void DrawCompensationIcon(int x, int y, int kind, int item, int value, int dx, int dy, int ax, int ay, int gap, myImage num) {
		DrawCompensationIcon(x, y, kind, item, value, dx, dy, ax, ay, gap, num, null);
	}

	public static void DrawCompensationIcon(int x, int y, int kind, int item, int value, int dx, int dy, int ax, int ay, int gap, myImage num, PixelOp op) {
		switch (kind) {
			case Game_Compensation.KIND_DIA:
				Graph.DrawImage(imgIconShopMiddle, x, y, 0, 0, 0, 1, 1, 0, op);
				break;
			case Game_Compensation.KIND_COIN:
				Graph.DrawImage(imgSceneCoin, x, y, 0, 0, 0, 1, 1, 0, op);
				break;
			case Game_Compensation.KIND_TICKET:
				Graph.DrawImage(imgIconPlusShop, x, y, 0, 2, 0, 1, 1, 0, op);
				break;
			case Game_Compensation.KIND_PRE_ITEM:
				Graph.DrawImage(imgPreItemIcon, x, y, 0, item, 0, 1, 1, 0, op);
				break;
			case Game_Compensation.KIND_PLAY_ITEM:
				Graph.DrawImage(imgPlayItemIcon, x, y, 0, item, 0, 1, 1, 0, op);
				break;
		}
		Graph.DrawNum(num, x + dx, y + dy, 0, value, ax, ay, gap, false);
	}

	public static void DrawPictureFull(myImage img, int x, int y, int ax, int ay, PixelOp op) {
		Graph.DrawImage(img, x, y, 0, 0, 0, ax, ay, 0, op);
	}

	public static void DrawPictureFull(myImage img, int x, int y, int ax, int ay, int flip, int sx, int sy, int rot, int p10, PixelOp op) {
		Graph.DrawImageRotateZoom(img, x, y, 0, 0, 0, sx, sy, ax, ay, rot, flip, 0, op);
	}

	// ---- images

	static final int[] BACK_COLOR = {
		0xff606070, 0xff303038,		// 0 (unused)
		0xff9ad7f0, 0xff5fb35a,		// 1 game
		0xffffe9b8, 0xfff6b26b,		// 2 main menu
		0xff606070, 0xff303038,		// 3 (unused)
		0xffe8d5f5, 0xffb48ad8,		// 4 album animal
		0xffbde8ff, 0xff7ec8e3,		// 5 thema
		0xff3a2d6b, 0xff1c1636,		// 6 result
	};

	/** Renders the background of the screen kind into Graph.frameBufferCopy: a vertical gradient. */
	public static void MakeBackImage(int kind, int a, int b) {
		if (kind == m_BackImage_kind)
			return;
		m_BackImage_kind = kind;
		int c0 = BACK_COLOR[kind * 2], c1 = BACK_COLOR[kind * 2 + 1];
		Canvas keep = Graph.g;
		Graph.g = new Canvas(Graph.frameBufferCopy);
		for (int i = 0; i < 32; i++) {
			int c = 0xff000000;
			for (int sh = 0; sh < 24; sh += 8)
				c |= (((c0 >> sh & 0xff) * (31 - i) + (c1 >> sh & 0xff) * i) / 31) << sh;
			Graph.SetColor(c);
			Graph.FillRect(0, i * 40, Graph.lcd_w, 40, 0, 0);
		}
		Graph.g = keep;
	}

	public static void TempImageFree(int idx) {
		cons.SAFE_DELETE_IMAGE(imgTemp[idx]);
		imgTemp[idx] = null;
	}

	public static void TempImageFreeAll() {
		for (int i = 0; i < imgTemp.length; i++)
			TempImageFree(i);
		for (int i = 0; i < aniObjTemp.length; i++) {
			cons.SAFE_DELETE_ANICONTAINER(aniObjTemp[i]);
			aniObjTemp[i] = null;
		}
	}

	// ---- saves

	/**
	 * Record kinds: 0 settings, 1 gameData, 2 user, 3 hero (index), 4 free ticket charge, 5 works,
	 * 6 the puzzle (GameMain), 7 ads, 10 gifts, 14 thema (index; its own records).
	 */
	public static boolean SaveFile(int kind, int index, int work) {
		if (kind == 6)
			return GameMain.SaveFile(kind, index, work);
		if (kind == 14) {
			themaManager.SaveData(index);
			return true;
		}
		ClbRms.open("F" + kind + "_" + index, true, 4096);
		switch (kind) {
			case 0:
				ClbRms.writeByte((byte)language);
				ClbRms.writeByte((byte)soundVolume);
				ClbRms.writeByte((byte)bgmVolume);
				ClbRms.writeByte((byte)voiceVolume);
				ClbRms.writeByte((byte)ClbSound.getVibration());
				break;
			case 1:
				ClbRms.writeByteArray(gameData, 0, gameData.length);
				break;
			case 2:
				userData.SaveData();
				break;
			case 3:
				CharacterManager.defaultHeroData.SaveData();
				break;
			case 5:
				works.SaveData();
				break;
			case 7:
				netManager.adControl.SaveData();
				break;
			case 10:
				messageBox.gift.SaveData();
				break;
		}
		ClbRms.close();
		return true;
	}

	/** Reads a record written by SaveFile; false (nothing changed) when there is none. */
	public static boolean LoadFile(int kind, int index, int work) {
		if (kind == 6)
			return GameMain.LoadFile(kind, index, work);
		if (kind == 14) {
			themaManager.LoadData(index);
			return true;
		}
		boolean ok = ClbRms.open("F" + kind + "_" + index, false, 4096);
		if (ok) {
			switch (kind) {
				case 0:
					language = ClbRms.readByte();
					soundVolume = ClbRms.readByte();
					bgmVolume = ClbRms.readByte();
					voiceVolume = ClbRms.readByte();
					ClbSound.setVibration(ClbRms.readByte());
					break;
				case 1:
					ClbRms.readByteArray(gameData, 0, gameData.length);
					break;
				case 2:
					userData.LoadData();
					break;
				case 3:
					CharacterManager.defaultHeroData.LoadData();
					break;
				case 5:
					works.LoadData();
					break;
				case 7:
					netManager.adControl.LoadData();
					break;
				case 10:
					messageBox.gift.LoadData();
					break;
			}
		}
		ClbRms.close();
		return ok;
	}

	/** Small byte slots kept packed: 5 item kind for the shop, 6/7 the shop tab to return to. */
	static byte[] cipher = new byte[8];

	public static byte GetCipher(int slot) {
		return ClbUtil.GetUnpackCipherByArrayIndex(cipherKey, cipher, slot);
	}

	public static void SetCipher(int slot, int value) {
		ClbUtil.SetPackCipherByArrayIndex(cipherKey, cipher, slot, value);
	}

	/** Server-set switches (no server here: all 0). */
	static int[] cData = new int[64];

	public static int GetCDataIndex(int idx) {
		return cData[idx];
	}
}
