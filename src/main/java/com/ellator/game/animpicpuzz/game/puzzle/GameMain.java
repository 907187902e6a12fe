/*
 * Runs one puzzle stage as a tick-driven state machine held in static fields. initialize reads the
 * current stage's rows from the CharacterManager tables to set the mission, the special-block
 * ratios and the board patterns, and LoadResource loads images once. After that the host calls
 * Update and Paint each frame and routes keys and touches through InputKey and the Touch methods.
 * PushGameState requests a state change: it locks input through runState 2, and Update applies the
 * new state once the lock has run more than 5 ticks. ApplyGameState resets the tick, the step and
 * the scratch images, then sets up per-state data and touch buttons. Play moves through READY,
 * RUN, the optional extra-turns offer, the end breakup and bomb, FINAL_APPLY, CHECK_RESULT and
 * SUCCESS or FAIL, and Update returns 1 on END and 2 on TO_MAINMENU.
 */
package com.ellator.game.animpicpuzz.game.puzzle;

import com.ellator.game.animpicpuzz.Applet;
import com.ellator.game.animpicpuzz.TouchScreen;
import com.ellator.game.animpicpuzz.cdata.GameEvtAction;
import com.ellator.game.animpicpuzz.cdata.GameInterface;
import com.ellator.game.animpicpuzz.cdata.Sound;
import com.ellator.game.animpicpuzz.cons;
import com.ellator.game.animpicpuzz.data.CharacterManager;
import com.ellator.game.animpicpuzz.data.ThemaManager;
import com.ellator.game.animpicpuzz.game.Game_Popup;
import com.ellator.game.animpicpuzz.game.LanguageGlobal;
import com.ellator.game.animpicpuzz.game.SkillBox;
import com.ellator.game.animpicpuzz.lib.AniContainer;
import com.ellator.game.animpicpuzz.lib.ClbLoader;
import com.ellator.game.animpicpuzz.lib.ClbTextData;
import com.ellator.game.animpicpuzz.lib.ClbUtil;
import com.ellator.game.animpicpuzz.lib.Graph;
import com.ellator.game.animpicpuzz.lib.KeyAniManager;
import com.ellator.game.animpicpuzz.lib.PixelOp;
import com.ellator.game.animpicpuzz.lib.myImage;

/**
 * Every member is static, so only one stage runs at a time, and other classes reach the puzzle,
 * mission and scene through these fields.
 */
public class GameMain {
   public static final int GAME_STATE_READY = 1;
   public static final int GAME_STATE_RUN = 2;
   public static final int GAME_STATE_NORMAL = 5;
   /**
    * Shares the value 5 with GAME_STATE_NORMAL; the switches in this class use this name for that
    * value.
    */
   public static final int GAME_STATE_END_BLOCK_BREAKUP = 5;
   public static final int GAME_STATE_END_BOMB = 6;
   public static final int GAME_STATE_FINAL_APPLY = 7;
   public static final int GAME_STATE_CHECK_RESULT = 8;
   public static final int GAME_STATE_SUCCESS = 10;
   public static final int GAME_STATE_FAIL = 11;
   public static final int GAME_STATE_END = 12;
   public static final int GAME_STATE_TO_MAINMENU = 13;
   public static final int GAME_STATE_MAXNUM = 14;
   public static final int GAGE_STATE_NORMAL = 0;
   public static final int GAGE_STATE_CHANGE = 1;
   public static final int GAGE_STATE_MAXNUM = 2;
   /**
    * UpdateGameState and Paint do nothing for this state.
    */
   public static final int GAME_STATE_OVER = 9;
   public static final int GAME_STATE_ITEM_AFTER = 3;
   public static final int GAME_STATE_PAUSE = 4;
   public static GameInterface curGame;
   public static GameMission gameMission = new GameMission();
   /**
    * Set through ApplyGameState, so the per-state setup there runs each time this changes.
    */
   public static int gameState;
   /**
    * Counts ticks since the state was applied or its step last reset. UpdateGameState increments
    * it before the checks, so the first update sees 1.
    */
   public static int gameState_tick;
   /**
    * Holds the state queued by PushGameState until Update applies it.
    */
   public static int pushGameState;
   /**
    * 0 lets keys through, 1 is the settle period after each ApplyGameState, and 2 means a pushed
    * state is waiting; InputKey ignores keys in 1 and 2, and Update moves out of both after more
    * than 5 ticks.
    */
   public static int runState;
   public static int runState_tick;
   public static int runCount;
   /**
    * Each array holds up to 30 cell entries. initialize writes only the first count entries, so
    * slots past the count can keep values from an earlier stage.
    */
   public static int[] stickIndexs_back = new int[30];
   public static int[] stickIndexs_trap = new int[30];
   public static int[] stickIndexs_box = new int[30];
   public static int[] stickIndexs_fill = new int[30];
   /**
    * Vertical offset of the background picture during the READY intro; it starts at -80.
    */
   public static int startMove;
   /**
    * Moves the UI off-screen: 740 on entering READY, eased to 0 before play, then raised toward
    * 950 on SUCCESS or FAIL. Paint subtracts it from the UI y positions.
    */
   public static int startUiMove;
   /**
    * Sub-phase inside the current state; ApplyGameState resets it to 0, and READY sets it to -1.
    */
   public static int step;
   public static int step_tick;
   public static boolean timerPlay;
   /**
    * AddCoinAdd sets it to 5 and Update counts it down. Paint lifts the coin counter by twice the
    * value, so the counter jumps 10 pixels and settles over 5 ticks.
    */
   public static int coinChangeTick;
   public static Game_Puzzle gamePuzzle;
   public static GameSceneManager sceneControl = new GameSceneManager();
   public static SceneCharacter sceneChar = new SceneCharacter();
   public static MoveApplyEffectManager moveApplyEffect = new MoveApplyEffectManager();
   public static EndBomb endBomb = new EndBomb();
   public static myImage imgBack;
   public static myImage imgBoard;
   public static myImage imgBoardTop;
   public static myImage imgBoardStick;
   public static myImage imgBoardStickCorner;
   public static myImage imgBlockSpecialFrame;
   public static myImage imgBlockSpecialIcon;
   public static myImage imgScoreGage;
   public static myImage imgCombo;
   public static myImage imgNumCombo_1;
   public static myImage imgNumCombo_2;
   public static myImage imgBlkEff_Line;
   public static myImage imgBlkEff_Up;
   public static myImage imgBlkEff_Hole;
   public static myImage imgBlkEff_HelpBubble;
   public static myImage imgBlockSelect;
   public static myImage imgBlockBombDir;
   public static myImage imgGameItemPopup;
   public static myImage imgGameMissionClear;
   public static myImage imgTxtNoMatch;
   public static myImage imgMonIconPumpkin;
   public static myImage imgNumMonCnt;
   public static myImage imgMonCristDeco;
   public static myImage imgNumberScore;
   public static AniContainer aniRotLight;
   public static AniContainer aniLightning;
   public static AniContainer aniBlkEff_trap;
   public static AniContainer aniBlkEff_stone;
   public static AniContainer aniBlkEff_box;
   public static AniContainer[][] aniMon;
   public static AniContainer aniEff_target1;
   public static AniContainer aniEff_target2;
   public static AniContainer aniEff_explosion;
   public static AniContainer aniEff_lightEx;
   public static final int IMG_TEMP_MAXNUM = 5;
   /**
    * Per-state scratch images. ApplyGameState deletes all of them and aniTemp on every state
    * change, so only the state that loaded them can rely on them.
    */
   public static myImage[] imgTemp = new myImage[IMG_TEMP_MAXNUM];
   public static AniContainer aniTemp;
   /**
    * Extra y offset for the background. READY step -1 lowers it by 1 per tick down to -70, and
    * SUCCESS and FAIL raise it back toward 0.
    */
   public static int pictureMove;
   /**
    * AddTouchmeMove and Update use these three fields to make the background bounce after a drag.
    */
   public static int touchmeMoveUp;
   public static int touchmeInc;
   public static int touchmeDec;
   public static GameEvtAction gameEvent = new GameEvtAction();

   /**
    * Clears the touch list, then adds the buttons for the current state. In RUN the game's and the
    * item bar's own buttons come first and a full-screen button with id 0 goes last.
    */
   public static void SetTouch(int unitX, int unitY) {
      TouchScreen.initTouch();
      if (gameState == GAME_STATE_RUN) {
         curGame.SetTouch(unitX);
         Applet.gameItem.TouchSetting(unitX, unitY);
         TouchScreen.mButton[TouchScreen.button_count++].SetButton(17, 65, Graph.lcd_h - 52, 100, 100, 1, 1, 0, 0);
         TouchScreen.mButton[TouchScreen.button_count++].SetButton(0, 0, 0, Graph.lcd_w, Graph.lcd_h, 0, 0, 0, 0);
      } else if (gameState == GAME_STATE_ITEM_AFTER) {
         TouchScreen.mButton[TouchScreen.button_count++].SetButton(16, Graph.lcd_cw - 120, Graph.lcd_ch + 420, 280, 100, 1, 1, 0, 0);
         TouchScreen.mButton[TouchScreen.button_count++].SetButton(10, Graph.lcd_cw + 130, Graph.lcd_ch + 420, 180, 100, 1, 1, 0, 0);
         TouchScreen.SetButton_Clr(Graph.lcd_cw + 300, Graph.lcd_ch + 485);
      } else if (gameState == GAME_STATE_PAUSE) {
         TouchScreen.mButton[TouchScreen.button_count++].SetButton(16, Graph.lcd_cw - 150, Graph.lcd_ch + 200, 280, 120, 1, 1, 0, 0);
         TouchScreen.mButton[TouchScreen.button_count++].SetButton(17, Graph.lcd_cw + 150, Graph.lcd_ch + 200, 280, 120, 1, 1, 0, 0);
      } else {
         // Any other state gets a single full-screen button with id 16.
         TouchScreen.mButton[TouchScreen.button_count++].SetButton(16, 0, 0, Graph.lcd_w, Graph.lcd_h, 0, 0, 0, 0);
      }
   }

   public static int CheckButton(int id, int checkType) {
      return curGame.CheckButton(id, checkType);
   }

   public static boolean SaveFile(int kind, int index, int work) {
      return curGame.SaveFile(kind, index, work);
   }

   public static boolean LoadFile(int kind, int index, int work) {
      return curGame.LoadFile(kind, index, work);
   }

   public static boolean DeleteFile(int kind, int index, int work) {
      return curGame.DeleteFile(kind, index, work);
   }

   /**
    * Deletes, reloads and re-saves record kind 6 through curGame, so initialize must have set
    * curGame before this runs.
    */
   public static void GameInitialize() {
      DeleteFile(6, 0, 0);
      LoadFile(6, 0, 0);
      SaveFile(6, 0, 0);
   }

   /**
    * Sets up a stage from ThemaManager's current stage: scoring defaults, mission, special-block
    * ratios, board patterns, character, scene and monster, then the READY state, a tutorial check
    * and the stage sound.
    */
   public static void initialize(int mode) {
      // The puzzle is created once and reused for later stages.
      if (gamePuzzle == null) {
         gamePuzzle = new Game_Puzzle();
         curGame = gamePuzzle;
      }

      coinChangeTick = 0;
      gameEvent.init();
      // Fixed scoring and coin defaults. The block-kind maximum of 7 is replaced a few lines below
      // by the stage's own value.
      GameData.SetBlockBaseScore((byte)20);
      GameData.SetBlockOverScore((byte)40);
      GameData.SetBlockComboScore((byte)30);
      GameData.SetNewBlockKindMax((byte)7);
      GameData.SetMissionOverScoreMulty(2.0F);
      GameData.SetBigAnimalCoinJump((byte)1);
      GameData.SetBigAnimalCoinHouse((byte)5);
      GameData.SetBigAnimalCoinEnd((byte)10);
      GameData.SetBigAnimalPetEnd((byte)10);
      GameData.SetEndBombCoinCnt((byte)2);
      GameData.SetCoinBlockCoinCnt((byte)2);
      GameData.SetJewelBlockCoinCnt((byte)10);
      int curStage = Applet.themaManager.GetCurStage();
      // missionArray has 11 entries per stage. Slot 1 is the block-kind count, and slots 0 and 2
      // to 10 go to SetMission.
      GameData.SetNewBlockKindMax(CharacterManager.missionArray[curStage * 11 + 1]);
      int starScore = CharacterManager.starScore[curStage];
      float starScore2 = CharacterManager.starScore2_story;
      float starScore3 = CharacterManager.starScore3_story;
      float starScoreMax = CharacterManager.starScoreMax_story;
      // Stages below 150 get lower star thresholds, and the reduction grows with the distance from
      // 150. Example: stage 100 gives diff 50, so starScore drops by 150 and starScore2 and
      // starScore3 each drop by 50/2000, which is 2.5 percent of their value.
      if (curStage < 150) {
         int diff = 150 - curStage;
         starScore -= diff * 3;
         starScore2 -= diff * starScore2 / 2000.0F;
         starScore3 -= diff * starScore3 / 2000.0F;
      }

      gameMission.SetMission(CharacterManager.missionArray[curStage * 11], CharacterManager.missionArray[curStage * 11 + 2], CharacterManager.missionArray[curStage * 11 + 3], CharacterManager.missionArray[curStage * 11 + 4], CharacterManager.missionArray[curStage * 11 + 5], CharacterManager.missionArray[curStage * 11 + 6], CharacterManager.missionArray[curStage * 11 + 7], CharacterManager.missionArray[curStage * 11 + 8], CharacterManager.missionArray[curStage * 11 + 9], CharacterManager.missionArray[curStage * 11 + 10], starScore, starScore2, starScore3, starScoreMax);
      // specialBlockRatio has 4 entries per stage. They are passed in the order 2, 1, 3, 0, with a
      // fixed 10 as the fourth and sixth arguments.
      gamePuzzle.SetInitExBlock(CharacterManager.specialBlockRatio[curStage * 4 + 2], CharacterManager.specialBlockRatio[curStage * 4 + 1], CharacterManager.specialBlockRatio[curStage * 4 + 3], 10, CharacterManager.specialBlockRatio[curStage * 4], 10);
      // patternArray has 5 entries per stage: a pattern index, then the counts of back, trap, box
      // and fill cells.
      short imgIndex = CharacterManager.patternArray[curStage * 5];
      short backCnt = CharacterManager.patternArray[curStage * 5 + 1];
      short trapCnt = CharacterManager.patternArray[curStage * 5 + 2];
      short boxCnt = CharacterManager.patternArray[curStage * 5 + 3];
      short fillCnt = CharacterManager.patternArray[curStage * 5 + 4];
      int i;
      // Pattern indexes below 90 read patternSourceArray_1, and the rest read patternSourceArray_2
      // at the index minus 90. Each pattern takes 112 slots split into four 28-slot groups.
      // Example: index 92 reads its box cells from array 2 starting at 2*112+56 = 280.
      if (imgIndex < 90) {
         for(i = 0; i < backCnt; ++i) {
            stickIndexs_back[i] = GameData.patternSourceArray_1[imgIndex * 112 + i];
         }

         for(i = 0; i < trapCnt; ++i) {
            stickIndexs_trap[i] = GameData.patternSourceArray_1[imgIndex * 112 + 28 + i];
         }

         for(i = 0; i < boxCnt; ++i) {
            stickIndexs_box[i] = GameData.patternSourceArray_1[imgIndex * 112 + 56 + i];
         }

         for(i = 0; i < fillCnt; ++i) {
            stickIndexs_fill[i] = GameData.patternSourceArray_1[imgIndex * 112 + 84 + i];
         }
      } else {
         for(i = 0; i < backCnt; ++i) {
            stickIndexs_back[i] = GameData.patternSourceArray_2[(imgIndex - 90) * 112 + i];
         }

         for(i = 0; i < trapCnt; ++i) {
            stickIndexs_trap[i] = GameData.patternSourceArray_2[(imgIndex - 90) * 112 + 28 + i];
         }

         for(i = 0; i < boxCnt; ++i) {
            stickIndexs_box[i] = GameData.patternSourceArray_2[(imgIndex - 90) * 112 + 56 + i];
         }

         for(i = 0; i < fillCnt; ++i) {
            stickIndexs_fill[i] = GameData.patternSourceArray_2[(imgIndex - 90) * 112 + 84 + i];
         }
      }

      gamePuzzle.SetInitBackBlock(backCnt, stickIndexs_back);
      gamePuzzle.SetInitTrapBlock(trapCnt, stickIndexs_trap);
      gamePuzzle.SetInitBoxBlock(boxCnt, stickIndexs_box);
      gamePuzzle.SetInitFillBlock(fillCnt, stickIndexs_fill);
      // The stage coin count is reset before the saved data loads and before curGame.InitSetting
      // runs.
      CharacterManager.defaultHeroData.SetCoinStage(0);
      LoadFile(6, 0, 0);
      curGame.InitSetting(0);
      sceneChar.Initialize();
      touchmeMoveUp = 0;
      touchmeInc = 0;
      touchmeDec = 0;
      // The monster kind is curStage mod 12 when mapNum is 0, and otherwise comes from Rand(12).
      // MON_PAT_CONTENTS holds 3 values per kind.
      int mapNum = CharacterManager.GetMonthByDayCnt(curStage);
      int mapIdx = CharacterManager.GetDayByDayCnt(curStage);
      int monKind;
      if (mapNum == 0) {
         monKind = curStage %12;
      } else {
         monKind = ClbUtil.Rand(12);
      }

      sceneControl.Init(Graph.lcd_cw, 450, monKind, GameData.MON_PAT_CONTENTS[monKind * 3], GameData.MON_PAT_CONTENTS[monKind * 3 + 1], GameData.MON_PAT_CONTENTS[monKind * 3 + 2], mapNum, mapIdx);
      // READY applies the pre-stage items to the mission and board, so both must be set up above
      // before this call.
      ApplyGameState(GAME_STATE_READY);
      // Tutorial stages are checked only in theme 0.
      if (Applet.themaManager.GetCurThema() == 0) {
         i = Applet.gameTutorial.CheckTutorialStage(Applet.themaManager.GetCurStage());
         if (i > 0) {
            Applet.gameTutorial.Init(Applet.themaManager.GetCurStage());
         }
      }

      // Looping sound 54 on channel 102 starts only if it is not already playing, so a restart
      // does not cut it off.
      if (Sound.getCurPlayingIndex(102) != 54) {
         Sound.play(54, 0, true, 102);
      }

      ClbUtil.SystemGC();
   }

   /**
    * Loads the stage images and animations. imgBlkEff_Up serves as the loaded flag, so nothing
    * reloads until FreeResource nulls it. Applet.MakeBackImage runs on every call. Always returns
    * true.
    */
   public static boolean LoadResource(int resultId) {
      Applet.MakeBackImage(1, 0, 0);
      if (imgBlkEff_Up == null) {
         imgBoard = ClbLoader.CreateImage(200, 0, 0);
         imgBoardTop = ClbLoader.CreateImage(201, 0, 0);
         imgBlockSpecialFrame = ClbLoader.CreateImage(213, 0, 0);
         imgBlockSpecialIcon = ClbLoader.CreateImage(214, 255, 0);
         imgScoreGage = ClbLoader.CreateImage(221, 0, 0);
         imgCombo = ClbLoader.CreateImage(203, 15, 0);
         imgNumCombo_1 = ClbLoader.CreateImage(1402, 0, 0);
         imgNumCombo_2 = ClbLoader.CreateImage(1403, 0, 0);
         imgBlkEff_Line = ClbLoader.CreateImage(209, 255, 0);
         imgBlkEff_Up = ClbLoader.CreateImage(207, 15, 0);
         imgBlkEff_Hole = ClbLoader.CreateImage(208, 0, 0);
         imgBlkEff_HelpBubble = ClbLoader.CreateImage(216, 0, 0);
         imgBlockSelect = ClbLoader.CreateImage(211, 0, 0);
         imgBlockBombDir = ClbLoader.CreateImage(212, 0, 0);
         imgGameItemPopup = ClbLoader.CreateImage(215, 0, 0);
         imgGameMissionClear = ClbLoader.CreateImage(217, 0, 0);
         if (Applet.language == 0) {
            imgTxtNoMatch = ClbLoader.CreateImage(218, 0, 0);
         } else {
            imgTxtNoMatch = ClbLoader.CreateImage(219, 0, 0);
         }

         imgNumberScore = ClbLoader.CreateImage(1411, 0, 0);
         imgBoardStick = ClbLoader.CreateImage(617, 0, 0);
         imgBoardStickCorner = ClbLoader.CreateImage(618, 0, 0);
         imgMonIconPumpkin = ClbLoader.CreateImage(4951, 0, 0);
         imgNumMonCnt = ClbLoader.CreateImage(1413, 0, 0);
         imgMonCristDeco = ClbLoader.CreateImage(4956, 0, 0);
         aniRotLight = ClbLoader.CreateAniContainer(10402);
         aniLightning = ClbLoader.CreateAniContainer(10400);
         aniBlkEff_trap = ClbLoader.CreateAniContainer(11000);
         aniBlkEff_stone = ClbLoader.CreateAniContainer(11001);
         aniBlkEff_box = ClbLoader.CreateAniContainer(11002);
         // aniMon gets 3 rows sized by ENEMY_WHO_CNT. Row 0 loads 11400 for entry 0 and j + 11403
         // after that, so entry 2 loads 11405. Row 1 repeats 11401, and row 2 loads 11402 and then
         // 11403.
         aniMon = new AniContainer[3][];

         int i;
         int j;
         for(i = 0; i < 3; ++i) {
            aniMon[i] = new AniContainer[GameSceneManager.ENEMY_WHO_CNT[i]];

            for(j = 0; j < GameSceneManager.ENEMY_WHO_CNT[i]; ++j) {
               if (i == 0) {
                  aniMon[i][j] = ClbLoader.CreateAniContainer(j == 0 ? 11400 : j + 11403);
               } else if (i == 1) {
                  aniMon[i][j] = ClbLoader.CreateAniContainer(11401);
               } else if (i == 2) {
                  aniMon[i][j] = ClbLoader.CreateAniContainer(j == 0 ? 11402 : 11403);
               }
            }
         }

         i = Applet.themaManager.GetCurThema();
         j = Applet.themaManager.GetCurStage();
         // The stage index is clamped to ThemaStageMax - 1 before the background is chosen, so
         // stages past the range reuse the last background of the theme.
         if (j >= ThemaManager.ThemaStageMax) {
            j = ThemaManager.ThemaStageMax - 1;
         }

         imgBack = ClbLoader.CreateImage(ThemaManager.ThemaResourceStartIndex[i] + j);
         aniEff_target1 = ClbLoader.CreateAniContainer(11600);
         aniEff_target2 = ClbLoader.CreateAniContainer(11601);
         aniEff_explosion = ClbLoader.CreateAniContainer(11602);
         aniEff_lightEx = ClbLoader.CreateAniContainer(11603);
         // The game, mission and scene resources load after the shared images.
         curGame.LoadResource(0);
         gameMission.LoadResource();
         sceneControl.LoadResource();
         ClbUtil.SystemGC();
      }

      return true;
   }

   /**
    * Releases what LoadResource created and nulls each field, which also clears the flag
    * LoadResource checks. The loop reads aniMon without a null check, so it needs a prior
    * LoadResource.
    */
   public static boolean FreeResource(int resultId) {
      curGame.FreeResource(0);
      gameMission.FreeResource();
      sceneControl.FreeResource();
      cons.SAFE_DELETE_IMAGE(imgBoard);
      imgBoard = null;
      cons.SAFE_DELETE_IMAGE(imgBoardTop);
      imgBoardTop = null;
      cons.SAFE_DELETE_IMAGE(imgBlockSpecialFrame);
      imgBlockSpecialFrame = null;
      cons.SAFE_DELETE_IMAGE(imgBlockSpecialIcon);
      imgBlockSpecialIcon = null;
      cons.SAFE_DELETE_IMAGE(imgScoreGage);
      imgScoreGage = null;
      cons.SAFE_DELETE_IMAGE(imgCombo);
      imgCombo = null;
      cons.SAFE_DELETE_IMAGE(imgNumCombo_1);
      imgNumCombo_1 = null;
      cons.SAFE_DELETE_IMAGE(imgNumCombo_2);
      imgNumCombo_2 = null;
      cons.SAFE_DELETE_IMAGE(imgBlkEff_Line);
      imgBlkEff_Line = null;
      cons.SAFE_DELETE_IMAGE(imgBlkEff_Up);
      imgBlkEff_Up = null;
      cons.SAFE_DELETE_IMAGE(imgBlkEff_Hole);
      imgBlkEff_Hole = null;
      cons.SAFE_DELETE_IMAGE(imgBlkEff_HelpBubble);
      imgBlkEff_HelpBubble = null;
      cons.SAFE_DELETE_IMAGE(imgBlockSelect);
      imgBlockSelect = null;
      cons.SAFE_DELETE_IMAGE(imgBlockBombDir);
      imgBlockBombDir = null;
      cons.SAFE_DELETE_IMAGE(imgGameItemPopup);
      imgGameItemPopup = null;
      cons.SAFE_DELETE_IMAGE(imgGameMissionClear);
      imgGameMissionClear = null;
      cons.SAFE_DELETE_IMAGE(imgTxtNoMatch);
      imgTxtNoMatch = null;
      cons.SAFE_DELETE_IMAGE(imgNumberScore);
      imgNumberScore = null;
      cons.SAFE_DELETE_IMAGE(imgBoardStick);
      imgBoardStick = null;
      cons.SAFE_DELETE_IMAGE(imgBoardStickCorner);
      imgBoardStickCorner = null;
      cons.SAFE_DELETE_IMAGE(imgMonIconPumpkin);
      imgMonIconPumpkin = null;
      cons.SAFE_DELETE_IMAGE(imgNumMonCnt);
      imgNumMonCnt = null;
      cons.SAFE_DELETE_IMAGE(imgMonCristDeco);
      imgMonCristDeco = null;
      cons.SAFE_DELETE_IMAGE(imgBack);
      imgBack = null;
      cons.SAFE_DELETE_ANICONTAINER(aniRotLight);
      aniRotLight = null;
      cons.SAFE_DELETE_ANICONTAINER(aniLightning);
      aniLightning = null;
      cons.SAFE_DELETE_ANICONTAINER(aniBlkEff_trap);
      aniBlkEff_trap = null;
      cons.SAFE_DELETE_ANICONTAINER(aniBlkEff_stone);
      aniBlkEff_stone = null;
      cons.SAFE_DELETE_ANICONTAINER(aniBlkEff_box);
      aniBlkEff_box = null;

      int i;
      int j;
      for(i = 0; i < 3; ++i) {
         for(j = 0; j < GameSceneManager.ENEMY_WHO_CNT[i]; ++j) {
            cons.SAFE_DELETE_ANICONTAINER(aniMon[i][j]);
         }

         aniMon[i] = null;
      }

      aniMon = null;
      cons.SAFE_DELETE_ANICONTAINER(aniEff_target1);
      aniEff_target1 = null;
      cons.SAFE_DELETE_ANICONTAINER(aniEff_target2);
      aniEff_target2 = null;
      cons.SAFE_DELETE_ANICONTAINER(aniEff_explosion);
      aniEff_explosion = null;
      cons.SAFE_DELETE_ANICONTAINER(aniEff_lightEx);
      aniEff_lightEx = null;
      // Switches channel 102 to looping sound 55 unless that sound is already playing.
      if (Sound.getCurPlayingIndex(102) != 55) {
         Sound.play(55, 0, true, 102);
      }

      ClbUtil.SystemGC();
      return true;
   }

   /**
    * Frees all scratch images and the scratch animation. ApplyGameState calls this first on every
    * state change.
    */
   public static void TempImageDeleteAll() {
      int i = 0;

      for(; i < IMG_TEMP_MAXNUM; ++i) {
         cons.SAFE_DELETE_IMAGE(imgTemp[i]);
         imgTemp[i] = null;
      }

      cons.SAFE_DELETE_ANICONTAINER(aniTemp);
      aniTemp = null;
   }

   /**
    * Frees one scratch slot; imgIndex must lie between 0 and IMG_TEMP_MAXNUM - 1.
    */
   public static void TempImageDelete(int imgIndex) {
      cons.SAFE_DELETE_IMAGE(imgTemp[imgIndex]);
      imgTemp[imgIndex] = null;
   }

   /**
    * No key, or a locked runState, means nothing is consumed. In GAME_STATE_END keys are discarded.
    * Active events take keys before the game state does.
    */
   public static boolean InputKey(int key) {
      if (Applet.keyInput == 0) {
         return false;
      } else if (runState != 2 && runState != 1) {
         if (gameState == GAME_STATE_END) {
            Applet.KeyPressReset();
            return false;
         } else if (gameEvent.eventCnt > 0 && gameEvent.InputKey(Applet.keyInput)) {
            Applet.KeyPressReset();
            return true;
         } else {
            if (gameState == GAME_STATE_RUN) {
               // The pause key counts only outside tutorials and while the puzzle's proc state is
               // 0. It pauses the timer and requests screen 9 rather than changing gameState here.
               if (Applet.KeyPressCheck(17) && Applet.gameTutorial.tutorial == 0 && gameState == GAME_STATE_RUN && curGame.GetProcState() == 0) {
                  TouchScreen.DeleteClrBtn();
                  Applet.ChangeMoveTick(-5, 17, 0);
                  Applet.changeNextScreenPush(9, 1, 0, 0, false);
                  GameTimerPause();
                  Applet.KeyPressReset();
                  return true;
               }

               // The item bar gets the key before the puzzle, so a key the bar consumes never
               // reaches curGame.
               if (Applet.gameItem.inputProcess(Applet.keyInput)) {
                  return true;
               }

               return curGame.InputProcess(Applet.keyInput);
            } else if (gameState == GAME_STATE_ITEM_AFTER) {
               // Keys count only after step 1, which UpdateGameState sets 5 ticks after the offer
               // opens. A press left over from play cannot buy turns. 17 declines, 16 pays
               // CASH_AFTERITEM_MONEY for AFTER_TURN_ADD_CNT turns (or opens screen 6 when the
               // balance is short), and 10 plays an ad when one is available.
               if (step == 1) {
                  if (Applet.KeyPressCheck(17)) {
                     TouchScreen.DeleteClrBtn();
                     PushGameState(GAME_STATE_CHECK_RESULT);
                     Sound.SetEf(2, 1);
                  } else if (Applet.KeyPressCheck(16)) {
                     Applet.ChangeMoveTick(-5, 16);
                     if (CharacterManager.defaultHeroData.CheckHasDiaCoin(0, SkillBox.CASH_AFTERITEM_MONEY)) {
                        CharacterManager.defaultHeroData.ApplyUseDiaCoin(0, SkillBox.CASH_AFTERITEM_MONEY);
                        gameMission.AddLimitCur(SkillBox.AFTER_TURN_ADD_CNT);
                        PushGameState(GAME_STATE_RUN);
                     } else {
                        Applet.changeNextScreenDirect(6, 1, 0, 0);
                     }
                  } else if (Applet.KeyPressCheck(10) && Applet.netManager.adControl.CheckAvailRvBtn(1, gameState, 0)) {
                     Applet.ChangeMoveTick(-5, 10);
                     Applet.changeNextScreenDirect(20, 1, 0, 0);
                  }
               }

               return false;
            } else if (gameState == GAME_STATE_PAUSE) {
               // 17 resumes play, and 16 leaves to the main menu through GAME_STATE_TO_MAINMENU.
               if (Applet.KeyPressCheck(17)) {
                  Applet.ChangeMoveTick(-5, 17);
                  PushGameState(GAME_STATE_RUN);
               } else if (Applet.KeyPressCheck(16)) {
                  Applet.ChangeMoveTick(-5, 16);
                  PushGameState(GAME_STATE_TO_MAINMENU);
               }

               return false;
            } else {
               return false;
            }
         }
      } else {
         return false;
      }
   }

   /**
    * Each touch handler passes the event to curGame only while GameTouchEnable is true.
    */
   public static boolean TouchDrag(int unitX, int unitY) {
      return GameTouchEnable() ? curGame.TouchDrag(unitX, unitY) : false;
   }

   public static boolean TouchClick(int unitX, int unitY) {
      if (GameTouchEnable()) {
         return curGame.TouchClick(unitX, unitY);
      } else {
         return false;
      }
   }

   public static boolean TouchRelease(int unitX, int unitY) {
      if (GameTouchEnable()) {
         return curGame.TouchRelease(unitX, unitY);
      } else {
         return false;
      }
   }

   /**
    * Blocks touch outside RUN, when no turns remain, during super mode, and once a mission clear
    * is reported, so no move can start while the ending is being decided.
    */
   public static boolean GameTouchEnable() {
      if (gameState != GAME_STATE_RUN) {
         return false;
      } else if (gameMission.GetLimitCur() <= 0) {
         return false;
      } else if (gamePuzzle.superMode > 0) {
         return false;
      } else {
         return gameMission.CheckMissionClear() > 0 ? false : true;
      }
   }

   /**
    * Returns 2 only when the extra-turns offer is opened, and 0 otherwise. Out of turns with the
    * offer not yet used leads to GAME_STATE_ITEM_AFTER. Out of turns after the offer goes straight
    * to the result check. A positive result (mission met) starts the end-of-stage block breakup in
    * GAME_STATE_END_BLOCK_BREAKUP.
    */
   public static int CheckGameOver() {
      short result = 0;
      if (CanCheckSuccessFail()) {
         int overResult = gameMission.CheckGameOver();
         if (overResult != 0) {
            // Idle help is reset whenever an end condition is found.
            gamePuzzle.InitIdleHelp();
            if (overResult < 0) {
               // ApplyGameState(ITEM_AFTER) sets this check to 1, so the offer is skipped while it
               // stays 1.
               if (Applet.gameItem.GetAfterItemCheck() == 0) {
                  step = 0;
                  PushGameState(GAME_STATE_ITEM_AFTER);
                  result = 2;
               } else {
                  PushGameState(GAME_STATE_CHECK_RESULT);
               }
            } else if (overResult > 0) {
               PushGameState(GAME_STATE_END_BLOCK_BREAKUP);
            }
         }
      }

      return result;
   }

   /**
    * Enters a state at once. It frees the scratch images, resets the tick, step and runCount,
    * starts the runState 1 settle period, runs the per-state setup and rebuilds the touch buttons.
    * PushGameState delays the same change until the runState 2 lock has run out.
    */
   public static void ApplyGameState(int index) {
      TempImageDeleteAll();
      gameState = index;
      gameState_tick = 0;
      step = 0;
      runCount = 0;
      ChangeRunState(1);
      switch (index) {
      case GAME_STATE_READY:
         step = -1;
         startMove = -80;
         startUiMove = 740;
         // Pre-stage items take effect on each entry into READY.
         if (Applet.gameItem.GetPreItem(SkillBox.PRE_ITEM_TURN_ADD) > 0) {
            gameMission.AddLimitCur(SkillBox.PRE_TURN_ADD_CNT);
         }

         if (Applet.gameItem.GetPreItem(SkillBox.PRE_ITEM_Lighting_ADD) > 0) {
            // pick a random plain block without a fence
            int blockIdx;
            // The loop ends only when a matching cell is drawn, so it keeps retrying until the
            // board has one.
            do {
               blockIdx = ClbUtil.Rand(64);
            } while (gamePuzzle.block[blockIdx].kind < 0 || gamePuzzle.block[blockIdx].kind >= Game_Puzzle.KIND_FLOWER || gamePuzzle.block[blockIdx].fence != 0);

            gamePuzzle.block[blockIdx].ChangeSpecial(4, 100);
         }

         if (Applet.gameItem.GetPreItem(SkillBox.PRE_ITEM_MISSION_ADD) > 0) {
            // With this item every mission gets gain 2.
            for(int i = 0; i < gameMission.GetMissionCnt(); ++i) {
               gameMission.SetMissionGain(i, (byte)2);
            }
         }

         Sound.SetEf(20, 2);
         imgTemp[0] = ClbLoader.CreateImage(204, 15, 0);
         break;
      case GAME_STATE_ITEM_AFTER:
         Applet.gameItem.SetCurSelect(-1);
         // The offer is marked as used before the touch buttons are built, and CheckGameOver reads
         // this mark later.
         Applet.gameItem.SetAfterItemCheck(1);
         imgTemp[0] = ClbLoader.CreateImage(30, 0, 0);
         Sound.SetEf(26, 2);
         break;
      case GAME_STATE_PAUSE:
         // The pause text is word-wrapped once into text buffer 1. Paint draws it from buffer 1,
         // and both places switch back to buffer 0 afterwards.
         ClbTextData.SetTextIndex(1);
         ClbTextData.WordWrappingPage(Game_Popup.warnString[1], 400, 200, cons.TEXT_GAP_NORMAL, 1);
         ClbTextData.SetTextIndex(0);
         imgTemp[0] = ClbLoader.CreateImage(4948, 0, 0);
         imgTemp[1] = ClbLoader.CreateImage(4943, 0, 0);
         break;
      case GAME_STATE_END_BOMB:
         endBomb.Init();
         break;
      // StageSuccess or StageFail calls ApplyGameState again from inside this call. By the time
      // this call reaches SetTouch, gameState is already GAME_STATE_SUCCESS or GAME_STATE_FAIL, and
      // imgTemp and aniTemp belong to that nested state.
      case GAME_STATE_CHECK_RESULT:
         sceneControl.MakeEventTrigger(0, 0, 1, 0, 0);
         if (gameMission.CheckSuccess() > 0) {
            StageSuccess();
         } else {
            StageFail();
         }
         break;
      case GAME_STATE_SUCCESS:
         // Success records result 1 and failure records result 2. Both pause the timer and start
         // their banner animation from tick 0.
         gameMission.SetGameResult((byte)1);
         GameTimerPause();
         aniTemp = ClbLoader.CreateAniContainer(10404);
         if (aniTemp != null) {
            aniTemp.tick = 0;
         }
         break;
      case GAME_STATE_FAIL:
         gameMission.SetGameResult((byte)2);
         GameTimerPause();
         aniTemp = ClbLoader.CreateAniContainer(10405);
         if (aniTemp != null) {
            aniTemp.tick = 0;
         }
         break;
      default:
         break;
      }

      SetTouch(0, 0);
   }

   /**
    * Queues a state change. While runState is 2, UpdateGameState returns 0 without running state
    * logic and InputKey ignores keys. Update applies the state after more than 5 ticks.
    */
   public static void PushGameState(int stateIndex) {
      pushGameState = stateIndex;
      ChangeRunState(2);
   }

   public static void ChangeRunState(int stateIndex) {
      runState = stateIndex;
      runState_tick = 0;
   }

   /**
    * Advances the current state by one tick. Returns 0 to continue, 1 once END is reached and 2
    * for TO_MAINMENU. Both tick counters grow even while a push is waiting.
    */
   public static int UpdateGameState() {
      ++gameState_tick;
      ++runState_tick;
      if (runState == 2) {
         return 0;
      } else {
         int i;
         switch (gameState) {
         case GAME_STATE_READY:
            // READY step -1: after 10 ticks the UI moves in 10 pixels per tick from 740, which
            // takes 74 ticks, and then step 0 begins with the tick reset.
            if (step == -1 && gameState_tick > 10) {
               startUiMove -= 10;
               if (startUiMove <= 0) {
                  startUiMove = 0;
                  step = 0;
                  gameState_tick = 0;
               }

               if (pictureMove > -70) {
                  --pictureMove;
               }
            }

            // The picture drifts down 2 per tick in step 0 after tick 10. In step 1 it rises to 16
            // during the first ticks and then eases back to 0.
            if (step == 0 && gameState_tick > 10) {
               startMove += 2;
            } else if (step == 1) {
               if (gameState_tick < 10 && startMove < 16) {
                  startMove += 2;
               } else if (startMove > 0) {
                  --startMove;
               }
            }

            // Step 0 lasts 51 ticks and step 1 lasts 31. In step 2, the timer starts and RUN is
            // applied on tick 11.
            if (step == 0) {
               if (gameState_tick > 50) {
                  step = 1;
                  gameState_tick = 0;
                  Sound.SetEf(3, 0);
               } else if (gameState_tick == 5) {
                  Sound.SetEf(3, 1);
               } else if (gameState_tick == 1) {
                  Sound.SetEf(400, 0);
               }
            } else if (step == 1) {
               if (gameState_tick > 30) {
                  step = 2;
                  gameState_tick = 0;
                  Sound.SetEf(3, 0);
               } else if (gameState_tick == 1) {
                  Sound.SetEf(401, 0);
               }
            } else if (step > 1) {
               if (gameState_tick > 10) {
                  GameTimerStart();
                  ApplyGameState(GAME_STATE_RUN);
               } else if (gameState_tick == 5) {
                  Sound.SetEf(20, 1);
               }
            }
            break;
         case GAME_STATE_RUN:
            // RUN updates the game and the item bar, then checks for the end of play every tick.
            curGame.Update();
            Applet.gameItem.update();
            CheckGameOver();
            break;
         case GAME_STATE_ITEM_AFTER:
            curGame.Update();
            if (step == 0 && gameState_tick > 5) {
               step = 1;
               gameState_tick = 0;
            }
            break;
         case GAME_STATE_PAUSE:
            if (gameState_tick == 1) {
               Sound.SetEf(3, 0);
            }
            break;
         // End breakup. Step 0 fires one KIND_COIN or KIND_JEWEL block every 10 ticks, scanning
         // from the last cell. Step 1 waits for the board to settle. Step 2 fires one remaining
         // special (1 to 5) every 30 ticks as an arrow. Steps 3 and 4 wait for erasing and settling.
         // Step 5 sends leftover turns to the end bomb (GAME_STATE_END_BOMB) or waits 30 ticks and
         // goes to GAME_STATE_FINAL_APPLY.
         case GAME_STATE_END_BLOCK_BREAKUP:
            if (step == 0) {
               curGame.Update();
               // The breakup check fires on ticks 5, 15, 25 and so on. Only blocks in state 0 are
               // picked, so a block that is already breaking is skipped. When none is left, proc
               // state 5 lets the board settle.
               if (gameState_tick % 10 == 5) {
                  boolean found = false;

                  for(i = 63; i >= 0; --i) {
                     if ((gamePuzzle.block[i].kind == Game_Puzzle.KIND_COIN || gamePuzzle.block[i].kind == Game_Puzzle.KIND_JEWEL) && gamePuzzle.block[i].state == 0) {
                        gamePuzzle.block[i].ChangeState(6);
                        Sound.SetEf(24, 1);
                        found = true;
                        break;
                     }
                  }

                  if (!found) {
                     step = 1;
                     gameState_tick = 0;
                     gamePuzzle.ChangeProcState(5);
                  }
               }
               break;
            } else if (step == 1) {
               curGame.Update();
               if (gamePuzzle.GetProcState() == 0) {
                  // With no special blocks left, steps 2 to 4 are skipped.
                  if (gamePuzzle.CheckBlockSpecialCnt() == 0) {
                     step = 5;
                  } else {
                     step = 2;
                  }

                  gameState_tick = 0;
               }
            } else if (step == 2) {
               if (gameState_tick % 30 == 5) {
                  boolean found = false;

                  for(i = 0; i < 64; ++i) {
                     if ((gamePuzzle.block[i].special > 0 && gamePuzzle.block[i].special < 6 || gamePuzzle.block[i].specialChk > 0 && gamePuzzle.block[i].specialChk < 6) && (gamePuzzle.block[i].special > 0 && gamePuzzle.block[i].special < 6 || gamePuzzle.block[i].specialChk > 0 && gamePuzzle.block[i].specialChk < 6)) {
                        found = true;
                        if (gamePuzzle.block[i].special > 0 && gamePuzzle.block[i].special < 6) {
                           // The arrow goes into the next free specialArrow slot, and special is
                           // used before specialChk. Both fields are cleared so the same block is
                           // not picked again.
                           gamePuzzle.matchBlockManager.specialArrow[gamePuzzle.matchBlockManager.specialArrowCnt].Set(gamePuzzle.block[i].special, i);
                        } else {
                           gamePuzzle.matchBlockManager.specialArrow[gamePuzzle.matchBlockManager.specialArrowCnt].Set(gamePuzzle.block[i].specialChk, i);
                        }

                        ++gamePuzzle.matchBlockManager.specialArrowCnt;
                        gamePuzzle.block[i].ChangeSpecial(0, 0);
                        gamePuzzle.block[i].specialChk = 0;
                        Sound.SetEf(8);
                        break;
                     }
                  }

                  if (!found) {
                     step = 3;
                     gameState_tick = 0;
                  }
               }

               // Blocks, matches and erasing keep animating on every tick of step 2, not only on
               // the ticks that fire.
               gamePuzzle.UpdateBlocks();
               gamePuzzle.UpdateMatchBlocks();
               gamePuzzle.UpdateBlockErase();
            } else if (step == 3) {
               gamePuzzle.UpdateBlocks();
               gamePuzzle.UpdateMatchBlocks();
               // Step 3 ends when UpdateBlockErase returns a positive value, and the board then
               // settles in step 4.
               if (gamePuzzle.UpdateBlockErase() > 0) {
                  step = 4;
                  gameState_tick = 0;
                  gamePuzzle.ChangeProcState(5);
               }
            } else if (step == 4) {
               curGame.Update();
               if (gamePuzzle.GetProcState() == 0) {
                  step = 5;
                  gameState_tick = 0;
               }
            } else if (gameMission.GetLimitCur() > 0) {
               ApplyGameState(GAME_STATE_END_BOMB);
            } else if (gameState_tick > 30) {
               ApplyGameState(GAME_STATE_FINAL_APPLY);
               if (Sound.getCurPlayingIndex(102) != 54) {
                  Sound.SetSound(54, 0, true, 102);
               }
            }
            break;
         case GAME_STATE_END_BOMB:
            if (step == 0) {
               curGame.Update();
               Applet.gameItem.update();
               // Match updates are skipped while the game's proc state is 4.
               if (curGame.GetProcState() != 4) {
                  gamePuzzle.matchBlockManager.Update();
               }

               // A positive EndBomb.Update result ends step 0, and FINAL_APPLY follows on tick 11
               // after that.
               if (endBomb.Update() > 0) {
                  step = 1;
                  gameState_tick = 0;
               }
            } else if (gameState_tick > 10) {
               ApplyGameState(GAME_STATE_FINAL_APPLY);
               if (Sound.getCurPlayingIndex(102) != 54) {
                  Sound.SetSound(54, 0, true, 102);
               }
            }
            break;
         case GAME_STATE_FINAL_APPLY:
            curGame.Update();
            // The result check waits until all move effects have finished, so every gain has been
            // counted first.
            if (moveApplyEffect.listCnt <= 0) {
               ApplyGameState(GAME_STATE_CHECK_RESULT);
            }
            break;
         case GAME_STATE_OVER:
         default:
            break;
         case GAME_STATE_SUCCESS:
            curGame.Update();
            if (gameState_tick == 3) {
               Sound.SetEf(24, 0);
            } else if (gameState_tick > 80 && (moveApplyEffect.listCnt <= 0 && sceneControl.animalCnt <= 0 || gameState_tick > 200)) {
               if (startUiMove < 950) {
                  startUiMove += 10;
               } else {
                  // Only success applies the mission step.
                  gameMission.ApplyMissionStep();
                  PushGameState(GAME_STATE_END);
               }

               if (pictureMove < 0) {
                  ++pictureMove;
               }
            }
            break;
         case GAME_STATE_FAIL:
            curGame.Update();
            if (gameState_tick > 80 && (moveApplyEffect.listCnt <= 0 && sceneControl.animalCnt <= 0 || gameState_tick > 200)) {
               if (startUiMove < 950) {
                  startUiMove += 10;
               } else {
                  PushGameState(GAME_STATE_END);
               }

               if (pictureMove < 0) {
                  ++pictureMove;
               }
            }
            break;
         // END and TO_MAINMENU just report to the caller, which decides what comes next.
         case GAME_STATE_END:
            return 1;
         case GAME_STATE_TO_MAINMENU:
            return 2;
         }

         return 0;
      }
   }

   /**
    * Per-frame entry point. It ends the runState 1 settle or applies a pushed state after its
    * 5-tick wait, decays the coin and drag offsets, and updates the mission, character, scene,
    * move effects and events. It then returns the code from UpdateGameState.
    */
   public static int Update() {
      if (runState == 1) {
         if (runState_tick > 5) {
            runState = 0;
         }
      } else if (runState == 2 && runState_tick > 5) {
         ApplyGameState(pushGameState);
      }

      if (coinChangeTick > 0) {
         --coinChangeTick;
      }

      if (touchmeInc > 0) {
         --touchmeInc;
      }

      // touchmeDec is added to the offset each tick and grows by 1 per tick. A negative value
      // therefore lifts the picture further until it turns positive and brings it back down. The
      // offset stays between -lcd_ch and 0. Example: offset -30 with touchmeDec -10 gives -39,
      // then -47.
      if (touchmeMoveUp < 0) {
         ++touchmeDec;
         if (touchmeDec < -20) {
            touchmeDec = -20;
         }

         touchmeMoveUp += touchmeDec;
         if (touchmeMoveUp > 0) {
            touchmeMoveUp = 0;
         } else if (touchmeMoveUp < -Graph.lcd_ch) {
            touchmeMoveUp = -Graph.lcd_ch;
         }
      }

      gameMission.Update();
      sceneChar.Update();
      sceneControl.Update();
      moveApplyEffect.UpdateMoveApplyEffect();
      if (gameEvent.eventCnt > 0) {
         EVE_Control();
      }

      return UpdateGameState();
   }

   /**
    * Draws the background, scene, puzzle, item bar, mission panel and coin counter, then the
    * overlay for the current state, then move effects, game effects and events on top. The UI
    * parts are shifted up by startUiMove.
    */
   public static void Paint() {
      // Without a background image, a frame-buffer copy is drawn in its place.
      if (imgBack != null) {
         DrawCharacter();
      } else {
         Graph.CopyImageFrameBuffer(Graph.lcd_cw, Graph.lcd_ch, 1, 1, 0);
      }

      sceneControl.Paint(-startUiMove, 0);
      curGame.Paint();
      Applet.gameItem.paint(startUiMove);
      gameMission.Paint(Graph.lcd_cw, -startUiMove);
      Graph.DrawImage(imgBoardTop, GetCoinPosX(), GetCoinPosY() - (coinChangeTick << 1) - startUiMove, 2, 0, 0, 1, 1, 0, null);
      // The stage coin count is drawn only when it is above 0.
      if (CharacterManager.defaultHeroData.GetCoinStage() > 0) {
         Graph.DrawNum(Applet.imgNumber_chip_middle, GetCoinPosX() + 15, GetCoinPosY() + 15 - (coinChangeTick << 1) - startUiMove, 0, CharacterManager.defaultHeroData.GetCoinStage(), 1, 1, -3, true);
      }

      switch (gameState) {
      case GAME_STATE_READY:
         Applet.gPixelOp.kind = 0;
         int scaleX;
         int scaleY;
         // READY banner. In steps 0 and 1 the scale falls from 175 to 115 percent over ticks 0 to
         // 4, with PixelOp kind 4 at (5 - tick) * 20. In step 2 it grows to 160 by tick 4, falls
         // from 150 to 50 by tick 10 while kind 1 alpha drops 50 per tick from ALPHA_MAX, and is
         // 100 after that.
         if (step != 0 && step != 1) {
            if (step == 2) {
               if (gameState_tick < 5) {
                  scaleY = 100 + gameState_tick * 15;
                  scaleX = scaleY;
                  PixelOp.set(Applet.gPixelOp, 4, gameState_tick * 20, -1L);
               } else if (gameState_tick > 10) {
                  scaleY = 100;
                  scaleX = 100;
               } else {
                  scaleY = 150 - (gameState_tick - 5) * 20;
                  scaleX = scaleY;
                  PixelOp.set(Applet.gPixelOp, 1, Graph.ALPHA_MAX - (gameState_tick - 5) * 50, -16777216L);
               }
            } else {
               scaleX = 100;
               scaleY = 100;
            }
         } else if (gameState_tick < 5) {
            scaleY = 100 + (5 - gameState_tick) * 15;
            scaleX = scaleY;
            PixelOp.set(Applet.gPixelOp, 4, (5 - gameState_tick) * 20, -1L);
         } else {
            scaleY = 100;
            scaleX = 100;
         }

         // Step -1 draws no banner; step 0 and the later steps pass 0 and 1 as the fifth argument.
         if (step == 0) {
            Graph.DrawImageScale(imgTemp[0], Graph.lcd_cw, Graph.lcd_h - 500, 0, 0, 0, scaleY, scaleX, 1, 1, 0, 0, Applet.gPixelOp);
         } else if (step > 0) {
            Graph.DrawImageScale(imgTemp[0], Graph.lcd_cw, Graph.lcd_h - 500, 0, 1, 0, scaleY, scaleX, 1, 1, 0, 0, Applet.gPixelOp);
         }
         break;
      case GAME_STATE_ITEM_AFTER:
         // Fills the whole screen through PixelOp kind 1 at 120 before the offer panel is drawn.
         PixelOp.set(Applet.gPixelOp, 1, 120, -16777216L);
         Graph.FillRect_Ex(0, 0, Graph.lcd_w, Graph.lcd_h, 0, 0, 0, Applet.gPixelOp);
         scaleX = Graph.lcd_cw;
         scaleY = Graph.lcd_ch + 500;
         // The panel's x offset comes from PopupMoveTick, with mode 2 while a push is waiting and
         // mode 1 otherwise.
         if (runState == 2) {
            scaleX += Applet.PopupMoveTick(75, 15, runState_tick, 2);
         } else {
            scaleX += Applet.PopupMoveTick(75, 15, runState_tick, 1);
         }

         Graph.DrawImage(imgTemp[0], scaleX, scaleY, 0, 0, 0, 1, 2, 0, null);
         Applet.DrawOutlineString(scaleX + 30, scaleY - 585, 1, 1, Applet.color_titleBand_txt, Applet.color_titleBand_outline, LanguageGlobal.STR_SRC_ETC_2[LanguageGlobal.STR_ETC_TURN_ADD], 3, 4);
         Applet.DrawOutlineString(scaleX, scaleY - 170, 1, 1, Applet.color_titleBand_txt, Applet.color_titleBand_outline, SkillBox.afterItem_turn_explain, 2);
         Graph.DrawImage(Applet.imgIconShopMiddle, scaleX + 70, scaleY - 488, 0, 0, 0, 1, 1, 0, null);
         Graph.DrawImage(Applet.imgNumber_Aura, scaleX + 120, scaleY - 488, 11, 0, 0, 2, 1, 0, null);
         Graph.DrawNum(Applet.imgNumber_Aura, scaleX + 120, scaleY - 488, 0, CharacterManager.defaultHeroData.GetDiaCnt(), 0, 1, -3, false);
         if (Applet.language != 3) {
            Graph.DrawImage(imgTemp[0], scaleX, scaleY - 310, 1, 0, 0, 1, 1, 0, null);
         } else {
            Graph.DrawImage(imgTemp[0], scaleX, scaleY - 310, 2, 0, 0, 1, 1, 0, null);
         }

         Applet.DrawImageScaleByMoveTick(Applet.imgBtnComm, scaleX - 120, scaleY - 80, 0, 0, 0, 1, 1, 0, null, 16, 0, 0, 0);
         Graph.DrawImage(Applet.imgIconPlusShop, scaleX - 120 - 10, scaleY - 80, 0, 0, 0, 2, 1, 0, null);
         Graph.DrawNum(Applet.imgNumber_Money, scaleX - 120 + 10, scaleY - 80 + 2, 0, SkillBox.CASH_AFTERITEM_MONEY, 0, 1, -2, false);
         // The ad button is drawn under the same check that InputKey uses to accept key 10.
         if (Applet.netManager.adControl.CheckAvailRvBtn(1, gameState, 0)) {
            Applet.netManager.adControl.DrawRvBtn(scaleX + 130, scaleY - 80, 10, 0, 0, null);
         }
         break;
      case GAME_STATE_PAUSE:
         scaleX = Graph.lcd_cw;
         scaleY = Graph.lcd_ch;
         if (runState == 2) {
            scaleX += Applet.PopupMoveTick(75, 15, runState_tick, 2);
         } else {
            scaleX += Applet.PopupMoveTick(75, 15, runState_tick, 1);
         }

         ClbTextData.SetTextIndex(1);
         Applet.DrawPopupWarn(scaleX, scaleY, 600, 260, 1, 1, 10, 8, 220, LanguageGlobal.STR_SRC_ETC[LanguageGlobal.STR_EXIT_REALLY]);
         Graph.DrawImage(imgTemp[0], scaleX + 220, scaleY + 60, 0, 0, 0, 1, 1, 0, null);
         Graph.DrawImage(imgTemp[1], scaleX - 230, scaleY + 60, 0, 0, 0, 1, 1, 0, null);
         Graph.SetColor(-12770294);
         ClbTextData.DrawCurPageText(scaleX, scaleY - 70, 1, 1, cons.TEXT_GAP_NORMAL, -1);
         ClbTextData.SetTextIndex(0);
      // PAUSE falls through into these empty cases once its popup is drawn.
      case GAME_STATE_RUN:
      case GAME_STATE_FINAL_APPLY:
      case GAME_STATE_CHECK_RESULT:
      case GAME_STATE_OVER:
      default:
         break;
      case GAME_STATE_END_BLOCK_BREAKUP:
         // Arrows fired by the end breakup are drawn from step 2 onward.
         if (step > 1) {
            gamePuzzle.matchBlockManager.Paint();
         }
         break;
      case GAME_STATE_END_BOMB:
         endBomb.Paint();
         break;
      case GAME_STATE_SUCCESS:
      case GAME_STATE_FAIL:
         // The banner animation advances inside Paint, so it moves at the paint rate, and it moves
         // down with startUiMove.
         if (aniTemp != null) {
            AniContainer.Update(aniTemp);
            KeyAniManager.Paint_OP_Container_Ani(aniTemp, aniTemp.tick, Graph.lcd_cw, Graph.lcd_h - 481 + startUiMove, 0, 100, 100, 0, 0, 0, 0, -16777216L);
         }
      }

      moveApplyEffect.DrawMoveApplyEffect();
      curGame.DrawEffect();
      EVE_Draw();
   }

   /**
    * Adds to the stage coin count and starts the 5-tick jump that Paint draws.
    */
   public static void AddCoinAdd(int coinAdd) {
      CharacterManager.defaultHeroData.AddCoinStage(coinAdd);
      coinChangeTick = 5;
   }

   /**
    * The coin counter sits 45 pixels from the right edge; GetCoinPosY supplies its fixed y of 110.
    */
   public static int GetCoinPosX() {
      return Graph.lcd_w - 45;
   }

   /**
    * Success or fail is only judged once the puzzle has been idle for more than 10 ticks, no
    * EFFECT_MISSION_ADD move effects are in flight, and no mission gain is still counting up.
    * Otherwise a late match could still change the outcome.
    */
   public static boolean CanCheckSuccessFail() {
      return gamePuzzle.GetProcState() == 0 && gamePuzzle.procState_tick > 10 && moveApplyEffect.GetEffectCnt_byKind(MoveApplyEffectManager.EFFECT_MISSION_ADD, false) <= 0 && gameMission.GetMissionGainTickPlusCnt() == 0;
   }

   /**
    * Called from ApplyGameState(CHECK_RESULT). The nested ApplyGameState replaces the state, and
    * curGame.SetTouch(0) then runs on the puzzle.
    */
   public static void StageSuccess() {
      Sound.SetEf(9, 0);
      ApplyGameState(GAME_STATE_SUCCESS);
      curGame.SetTouch(0);
   }

   public static void StageFail() {
      Sound.SetEf(22, 0);
      ApplyGameState(GAME_STATE_FAIL);
      curGame.SetTouch(0);
   }

   /**
    * Spends one turn and resets the puzzle's turn state. During a tutorial, turns are spent only
    * after bScoreApply is set.
    */
   public static void GoTurnOn() {
      if (Applet.gameTutorial.tutorial > 0 && !Applet.gameTutorial.bScoreApply) {
         return;
      }

      gameMission.AddLimitCur(-1);
      gamePuzzle.InitTurnOn();
   }

   /**
    * Type -1 ends the current event; any other type starts one through gameEvent.Set.
    */
   public static void SetEvent(int type, int useType, int firstLine, int lineCount, int pageTicks, int touch, int textY, int param5) {
      if (type != -1) {
         gameEvent.Set(0, type, useType, firstLine, lineCount, pageTicks, touch, textY, param5);
      } else {
         gameEvent.ForceExit();
      }

   }

   /**
    * Runs the active event. Update calls it only while eventCnt is above 0, and it always returns
    * true.
    */
   public static boolean EVE_Control() {
      gameEvent.Run();
      return true;
   }

   public static void EVE_Draw() {
      if (gameEvent.eventCnt > 0) {
         gameEvent.Draw();
      }
   }

   /**
    * Draws the background offset by the intro move, the drag bounce and the picture drift. On
    * FAIL, once startUiMove passes 300, it overlays a fill whose alpha is a quarter of the excess,
    * capped at 120. Example: 700 gives (700-300)/4 = 100.
    */
   public static void DrawCharacter() {
      sceneChar.Draw(imgBack, Graph.lcd_cw, Graph.lcd_ch + startMove + touchmeMoveUp + pictureMove);
      if (gameState == GAME_STATE_FAIL && startUiMove > 300) {
         int alpha = (startUiMove - 300) / 4;
         if (alpha > 120) {
            alpha = 120;
         }

         PixelOp.set(Applet.gPixelOp, 1, alpha, -16777216L);
         Graph.FillRect_Ex(0, 0, Graph.lcd_w, Graph.lcd_h, 0, 0, 0, Applet.gPixelOp);
      }

   }

   /**
    * A drag of distance d lowers touchmeDec by d, adds d/2 to touchmeInc and lifts the picture by
    * the new touchmeInc. Example: d = 20 from rest lifts it by 10 and leaves touchmeDec at -20,
    * which Update then works back to rest.
    */
   public static void AddTouchmeMove(int touchDist) {
      touchmeDec += -touchDist;
      touchmeInc += touchDist / 2;
      touchmeMoveUp -= touchmeInc;
   }

   /**
    * timerPlay is the only timer state in this class; start and resume set it, and stop and pause
    * clear it.
    */
   public static void GameTimerStart() {
      timerPlay = true;
   }

   public static void GameTimerStop() {
      timerPlay = false;
   }

   public static void GameTimerPause() {
      timerPlay = false;
   }

   public static void GameTimerResume() {
      timerPlay = true;
   }

   public static int GetCoinPosY() {
      return 110;
   }

   public static void MakeBackImage(int param1, int param2, int param3) {
   }

   public static int SetVoiceSound(int param1, int param2, int param3, int param4, int param5, int param6) {
      return 0;
   }
}
