/*
 * Runs the end-of-stage result screen as a state machine that is advanced by one Update call per
 * frame and drawn by Paint. init enters STATE_START; Update then moves through the coin and 3-star
 * bonus fly-in steps of STATE_SCORE, the star reveal of STATE_STAR (wins only), and the waiting
 * STATE_RUN, where InputKey turns button presses into restart, menu or a reward-video screen.
 * Entering STATE_RUN saves the improved stage records through UpdateGameResult. runState, step,
 * tick and starTick are shared between Update and Paint. After the exit slide, Update frees the
 * images and returns -1 or 1.
 */
package com.ellator.game.animpicpuzz.canvas.data;

import com.ellator.game.animpicpuzz.Applet;
import com.ellator.game.animpicpuzz.GameServer;
import com.ellator.game.animpicpuzz.TouchScreen;
import com.ellator.game.animpicpuzz.cdata.Sound;
import com.ellator.game.animpicpuzz.cons;
import com.ellator.game.animpicpuzz.data.CharacterManager;
import com.ellator.game.animpicpuzz.data.ThemaManager;
import com.ellator.game.animpicpuzz.game.Game_Compensation;
import com.ellator.game.animpicpuzz.game.LanguageGlobal;
import com.ellator.game.animpicpuzz.game.puzzle.GameMain;
import com.ellator.game.animpicpuzz.game.puzzle.MoveApplyEffectManager;
import com.ellator.game.animpicpuzz.lib.ClbLoader;
import com.ellator.game.animpicpuzz.lib.ClbUtil;
import com.ellator.game.animpicpuzz.lib.Graph;
import com.ellator.game.animpicpuzz.lib.KeyAniManager;
import com.ellator.game.animpicpuzz.lib.PixelOp;
import com.ellator.game.animpicpuzz.lib.myImage;

public class View_GameResult {
    public myImage imgBoard;
    public myImage imgBoardObj;
    public myImage imgGage;
    public myImage imgNumberScore;
    public myImage imgStar;
    public myImage imgStarFrame;
    public myImage imgUiBonus;
    /**
     * runState holds one STATE_* value. step is the sub-phase: in STATE_SCORE it is 0 for coins, 1
     * for the bonus and 2 for waiting, and in STATE_STAR it is the index of the star being
     * revealed. tick counts frames since the last state or step change.
     */
    public int runState;
    public int step;
    /**
     * Per-star frame counters, where -1 means not started. Update only increments the non-negative
     * ones, and ChangeStep or changeRunState set one to 0 when its reveal begins.
     */
    public int[] starTick = new int[3];
    public int tick;
    /**
     * The order of these values matters, because Paint treats runState > STATE_STAR as run,
     * restart or menu.
     */
    public static final int STATE_START = 0;
    public static final int STATE_SCORE = 1;
    public static final int STATE_STAR = 2;
    public static final int STATE_RUN = 3;
    public static final int STATE_RESTART = 4;
    public static final int STATE_MENU = 5;

    /**
     * Must be called each time the screen is shown, because the STATE_START entry loads the images
     * and clears starTick after a previous Free.
     */
    public void init() {
        changeRunState(STATE_START);
    }

    /**
     * The back image is rebuilt on every call, but imgBoard stands for the whole image set. The
     * other images are created only while it is null, so repeated calls reuse them until Free
     * nulls them again.
     */
    public void Load() {
        Applet.MakeBackImage(6, 0, 0);
        if (this.imgBoard == null) {
            this.imgBoard = ClbLoader.CreateImage(39, 0, 0);
            this.imgBoardObj = ClbLoader.CreateImage(24, 0, 0);
            this.imgGage = ClbLoader.CreateImage(25, 15, 0);
            this.imgStar = ClbLoader.CreateImage(26, 15, 0);
            this.imgStarFrame = ClbLoader.CreateImage(27, 15, 0);
            this.imgUiBonus = ClbLoader.CreateImage(4, 0, 0);
            this.imgNumberScore = ClbLoader.CreateImage(1416);
            ClbUtil.SystemGC();
        }
    }

    /**
     * Each field is nulled after release so that the next Load sees imgBoard as null and recreates
     * the full set.
     */
    public void Free() {
        cons.SAFE_DELETE_IMAGE(this.imgBoard);
        this.imgBoard = null;
        cons.SAFE_DELETE_IMAGE(this.imgBoardObj);
        this.imgBoardObj = null;
        cons.SAFE_DELETE_IMAGE(this.imgGage);
        this.imgGage = null;
        cons.SAFE_DELETE_IMAGE(this.imgStar);
        this.imgStar = null;
        cons.SAFE_DELETE_IMAGE(this.imgStarFrame);
        this.imgStarFrame = null;
        cons.SAFE_DELETE_IMAGE(this.imgUiBonus);
        this.imgUiBonus = null;
        cons.SAFE_DELETE_IMAGE(this.imgNumberScore);
        this.imgNumberScore = null;
        ClbUtil.SystemGC();
    }

    // Restart, menu and reward-video buttons
    public void TouchSetting(int x, int y) {
        // The buttons are written at TouchScreen.button_count, which advances after each one, so
        // the three take consecutive slots. Their ids 16, 17 and 10 are the ones InputKey checks,
        // and their row matches the buttons Paint draws at posy+900.
        TouchScreen.initTouch();
        Applet.SetTouchMenuPay(0);
        TouchScreen.mButton[TouchScreen.button_count].SetButton(16, (Graph.lcd_cw - 250) + 0, (Graph.lcd_ch - 500) + 0 + 900, 100, 80, 1, 1, 0, 0);
        TouchScreen.button_count++;
        TouchScreen.mButton[TouchScreen.button_count].SetButton(17, (Graph.lcd_cw - 45) + 0, (Graph.lcd_ch - 500) + 0 + 900, 280, 80, 1, 1, 0, 0);
        TouchScreen.button_count++;
        TouchScreen.mButton[TouchScreen.button_count].SetButton(10, (Graph.lcd_cw + 200) + 10, (Graph.lcd_ch - 500) + 0 + 900, 180, 80, 1, 1, 0, 0);
        TouchScreen.button_count++;
    }

    /**
     * A key value of 0 returns without resetting the press state. Any other key clears it with
     * KeyPressReset, so presses made during the animations are thrown away. Presses are acted on
     * only in STATE_RUN while the pay menu is closed, with at most one action per call, checked in
     * the order restart, menu, video.
     */
    public void InputKey(int key) {
        if (key == 0) {
            return;
        }
        if (this.runState == STATE_RUN) {
            if (!Applet.CheckTouchMenuPay()) {
                if (Applet.KeyPressCheck(16)) {
                    // Sets the move tick for button 16, which Paint's DrawImageScaleByMoveTick
                    // calls read by the same id.
                    Applet.ChangeMoveTick(-5, 16);
                    changeRunState(STATE_RESTART);
                } else if (Applet.KeyPressCheck(17)) {
                    Applet.ChangeMoveTick(-5, 17);
                    changeRunState(STATE_MENU);
                } else if (Applet.KeyPressCheck(10) && Applet.netManager.adControl.CheckAvailRvBtn(1, 0, 0)) {
                    Applet.ChangeMoveTick(-5, 10);
                    // This path leaves the screen directly, without the exit states, their slide
                    // or Free.
                    Applet.changeNextScreenDirect(20, 1, 0, 0);
                }
            }
            Applet.KeyPressReset();
            return;
        }
        Applet.KeyPressReset();
    }

    // Returns -1 to restart, 1 to go to the menu, 0 while the result screen is still running
    public int Update() {
        // tick is advanced before the switch, so the first Update after a state or step change
        // sees tick == 1; the tick == 1 checks below depend on this.
        this.tick++;
        GameMain.moveApplyEffect.UpdateMoveApplyEffect();
        // Star timers advance in every state, so the bursts started in STATE_STAR keep animating
        // in STATE_RUN.
        for (int i = 0; i < 3; i++) {
            if (this.starTick[i] >= 0) {
                this.starTick[i]++;
            }
        }
        switch (this.runState) {
            case STATE_START:
                // The sound plays on the first frame. After 15 frames, the length of Paint's
                // slide-in, the banner is shown and the score phase begins.
                if (this.tick == 1) {
                    Sound.SetEf(3, 0);
                    break;
                } else if (this.tick > 15) {
                    Applet.netManager.adControl.ShowBannerAll();
                    changeRunState(STATE_SCORE);
                    break;
                }
                break;
            case STATE_SCORE:
                if (this.step == 0) {
                    if (this.tick == 1) {
                        // If the stage earned coins, an effect flies that amount from the coin
                        // icon spot Paint uses (posx-120, posy+720) to the coin UI, and step 0
                        // lasts until tick 11. With no coins it jumps to step 1 at once. The
                        // ticket check below still runs in the same frame either way.
                        if (CharacterManager.defaultHeroData.GetCoinStage() > 0) {
                            int coinConv = CharacterManager.defaultHeroData.GetCoinStage();
                            GameMain.moveApplyEffect.AddMoveApplyEffect((Graph.lcd_cw - 120) + 0, (Graph.lcd_ch - 500) + 0 + 620 + 100, Applet.GetUiPosX_Coin(), Applet.GetUiPosY_Coin(), MoveApplyEffectManager.EFFECT_ADD_USER_COIN, coinConv, 1, 0, 0, 0);
                        } else {
                            ChangeStep(1);
                        }
                        // A win grants one ticket on the first frame of step 0.
                        if (GameMain.gameMission.GetGameResult() == 1) {
                            Applet.tempCompensation.Set(Game_Compensation.KIND_TICKET, 0, 1);
                            Applet.tempCompensation.Apply(false, true);
                        }
                    } else if (this.tick > 10) {
                        ChangeStep(1);
                    }
                } else if (this.step == 1) {
                    if (this.tick == 1) {
                        // The 3-star bonus is only given the first time all three stars are reached
                        boolean GotStar3 = false;
                        // The stored star count here is still the value from before this play,
                        // because UpdateGameResult only runs when STATE_RUN is entered. If there
                        // is no bonus, step 2 starts in the same frame. Otherwise the sound plays
                        // at tick 3, the reward flies at tick 25, and step 2 starts at tick 41.
                        if (GameMain.gameMission.GetMissionStep() == 3) {
                            int stage = Applet.themaManager.GetCurStage();
                            if (Applet.themaManager.GetStageStar(stage) < 3) {
                                GotStar3 = true;
                            }
                        }
                        if (!GotStar3) {
                            ChangeStep(2);
                        }
                    } else if (this.tick == 3) {
                        Sound.SetEf(31);
                    } else if (this.tick == 25) {
                        int stage = Applet.themaManager.GetCurStage();
                        // compensation_3star_story holds two entries per stage: type then amount.
                        // Type KIND_DIA flies to the diamond UI, KIND_COIN to the coin UI, and any other
                        // type shows no effect.
                        short compType = CharacterManager.compensation_3star_story[stage * 2];
                        int compValue = CharacterManager.compensation_3star_story[(stage * 2) + 1];
                        if (compType == Game_Compensation.KIND_DIA) {
                            // The start point (posx+240, posy+470) is where Paint draws the bonus
                            // panel.
                            GameMain.moveApplyEffect.AddMoveApplyEffect((Graph.lcd_cw + 240) + 0, (Graph.lcd_ch - 500) + 0 + 470, Applet.GetUiPosX_Dia(), Applet.GetUiPosY_Dia(), MoveApplyEffectManager.EFFECT_ADD_USER_GOLD, compValue, 0, 0, 0, 0);
                        } else if (compType == Game_Compensation.KIND_COIN) {
                            GameMain.moveApplyEffect.AddMoveApplyEffect((Graph.lcd_cw + 240) + 0, (Graph.lcd_ch - 500) + 0 + 470, Applet.GetUiPosX_Coin(), Applet.GetUiPosY_Coin(), MoveApplyEffectManager.EFFECT_ADD_USER_COIN, compValue, 1, 0, 0, 0);
                        }
                    } else if (this.tick > 40) {
                        ChangeStep(2);
                    }
                } else if (GameMain.moveApplyEffect.listCnt <= 0) {
                    if (GameMain.gameMission.GetGameResult() == 1) {
                        changeRunState(STATE_STAR);
                    } else {
                        changeRunState(STATE_RUN);
                    }
                }
                break;
            case STATE_STAR:
                // At tick 10 the current star gets its sound and effect at its slot; the x
                // position moves 175 px per step and the middle slot sits 20 px higher. For
                // example, with missionStep 2, star 0 is revealed, ChangeStep(1) runs at tick 16,
                // and star 1 is revealed. Since 1 < 1 is false, it then waits for effects and
                // enters STATE_RUN.
                if (this.tick == 10) {
                    Sound.SetEf(7, 2);
                    Applet.AddEffectList(10, (Graph.lcd_cw - 175) + 0 + (this.step * 175), (((Graph.lcd_ch - 500) + 0) + 310) - (this.step == 1 ? 20 : 0), 0, 100, 12);
                } else if (this.tick > 15) {
                    if (this.step < GameMain.gameMission.GetMissionStep() - 1) {
                        ChangeStep(this.step + 1);
                    } else if (GameMain.moveApplyEffect.listCnt <= 0) {
                        changeRunState(STATE_RUN);
                    }
                }
                break;
            case STATE_RESTART:
            // Both exit states wait 20 frames while Paint slides the board out. They then free the
            // images before returning, so showing the screen again requires init.
            case STATE_MENU:
                if (this.tick > 20) {
                    Free();
                    if (this.runState == STATE_RESTART) {
                        return -1;
                    }
                    return 1;
                }
                break;
        }
        return 0;
    }

    /**
     * Resets tick so the timings of the new step start from zero. Only in STATE_STAR does it start
     * that star's timer, and only for indexes 0 to 2.
     */
    public void ChangeStep(int inStep) {
        this.step = inStep;
        this.tick = 0;
        if (this.runState == STATE_STAR && this.step < 3) {
            this.starTick[this.step] = 0;
        }
    }

    /**
     * Always clears tick and step before running the entry action of the new state.
     */
    public void changeRunState(int state) {
        this.tick = 0;
        this.step = 0;
        this.runState = state;
        switch (this.runState) {
            case STATE_START:
                Load();
                // Sets all three timers to -1, so no star burst is drawn until its reveal starts.
                ClbUtil.memset(this.starTick, -1, 0, 3);
                return;
            case STATE_STAR:
                // the first star starts with the state; ChangeStep starts the later ones
                this.starTick[0] = 0;
                return;
            case STATE_RUN:
                // The records are saved once, after all animations, and before the touch buttons
                // are set up.
                UpdateGameResult();
                if (GameMain.gameMission.GetGameResult() == 1) {
                    Sound.SetEf(11, 2);
                }
                Applet.TouchSetting(0, 0);
                return;
            case STATE_RESTART:
                // Hides the banner that was shown at the end of STATE_START.
                Applet.netManager.adControl.HideBannerAd();
                return;
            case STATE_MENU:
                Applet.netManager.adControl.HideBannerAd();
                return;
            default:
                return;
        }
    }

    /**
     * Compares this play with the stored records of the current stage and writes only
     * improvements. Two flags collect which save files are needed, so each file is written at most
     * once. The best score is kept and submitted on any result; stars and the animal count are
     * updated only on a win.
     */
    public void UpdateGameResult() {
        int thema = Applet.themaManager.GetCurThema();
        int stage = Applet.themaManager.GetCurStage();
        boolean bSaveThema = false;
        boolean bSaveHero = false;
        if (Applet.themaManager.GetStageScore(stage) < GameMain.gameMission.GetScore()) {
            Applet.themaManager.SetStageScore(stage, GameMain.gameMission.GetScore());
            GameServer.SubmitScore(GameMain.gameMission.GetScore());
            bSaveThema = true;
        }
        if (GameMain.gameMission.GetGameResult() == 1) {
            // The animal total is added only when it is greater than 1 and less than 10000.
            if (GameMain.sceneControl.GetCntStrikeAnimalTotal() > 1 && GameMain.sceneControl.GetCntStrikeAnimalTotal() < 10000) {
                CharacterManager.defaultHeroData.AddAnimalCnt(GameMain.sceneControl.GetCntStrikeAnimalTotal());
                bSaveHero = true;
            }
            // Stars are only ever raised. For example, a stored value of 1 and a new value of 3
            // stores 3, updates works with 2 and marks the theme for saving. When the current
            // stage equals the theme's DATA_POS value, StoryEpisodeClearProcess also runs.
            if (Applet.themaManager.GetStageStar(stage) < GameMain.gameMission.GetMissionStep()) {
                Applet.themaManager.SetStageStar(stage, GameMain.gameMission.GetMissionStep());
                Applet.works.UpdateResult(2);
                bSaveThema = true;
                if (Applet.themaManager.GetCurStage() == Applet.themaManager.GetData(ThemaManager.DATA_POS)) {
                    CharacterManager.StoryEpisodeClearProcess();
                }
            }
        }
        if (bSaveHero) {
            Applet.SaveFile(3, CharacterManager.defaultHeroIndex, 0);
        }
        if (bSaveThema) {
            Applet.SaveFile(14, thema, 0);
        }
    }

    public void Paint() {
        // Every position is relative to posx, the screen centre, and posy, which is lcd_ch-500. In
        // the start and exit states the board slides sideways and the buttons slide vertically,
        // with direction argument 1 coming in and 2 going out.
        int posx = Graph.lcd_cw + 0;
        int posy = Graph.lcd_ch - 500;
        int stage = Applet.themaManager.GetCurStage();
        byte missionStep = GameMain.gameMission.GetMissionStep();
        int btnMoveY = 0;
        if (this.runState == STATE_START) {
            posx += Applet.PopupMoveTick(75, 15, this.tick, 1);
        } else if (this.runState == STATE_RESTART || this.runState == STATE_MENU) {
            posx += Applet.PopupMoveTick(75, 15, this.tick, 2);
        }
        if (this.runState == STATE_START) {
            btnMoveY = -Applet.PopupMoveTick(12, 15, this.tick, 1);
        } else if (this.runState == STATE_RESTART || this.runState == STATE_MENU) {
            btnMoveY = -Applet.PopupMoveTick(12, 15, this.tick, 2);
        }
        Applet.DrawButtonPlus(0, btnMoveY);
        Graph.DrawImage(this.imgBoard, posx + 0, posy + 0, 0, 0, 0, 1, 0, 0, null);
        // Title line: the 1-based stage number, a label, and the success or fail text chosen by
        // the result.
        Applet.DrawOutlineString(posx + 0, posy + 0 + 70, 1, 1, -1L, -5959664L, (stage + 1) + " " + LanguageGlobal.STR_SRC_ETC_3[13] + " " + (GameMain.gameMission.GetGameResult() == 1 ? LanguageGlobal.STR_SRC_ETC_2[LanguageGlobal.STR_ETC_SUCCESS] : LanguageGlobal.STR_SRC_ETC_2[LanguageGlobal.STR_ETC_FAIL]), 3, 5);
        Applet.DrawOutlineString((posx + 0) - 120, posy + 0 + 593, 1, 1, -8069377L, -15977125L, LanguageGlobal.STR_SRC_ETC_3[14], 2, 4);
        if (GameMain.gameMission.GetGameResult() == 1) {
            int gauge_x = (posx + 0) - 295;
            int gauge_y = posy + 0 + 320;
            int w = myImage.getWidth_Image(this.imgGage, 0);
            int h = myImage.getHeight_Image(this.imgGage, 0);
            int nCntScore = GameMain.gameMission.GetScore();
            int nCntScoreMax = GameMain.gameMission.GetScoreMax();
            int nRatioScore = (nCntScore * w) / nCntScoreMax;
            int nRatio1 = (GameMain.gameMission.GetStarCnt_1() * w) / nCntScoreMax;
            int nRatio2 = (GameMain.gameMission.GetStarCnt_2() * w) / nCntScoreMax;
            int nRatio3 = (GameMain.gameMission.GetStarCnt_3() * w) / nCntScoreMax;
            Graph.DrawImage(this.imgGage, gauge_x + 0, gauge_y + 0, 0, 1, 0, 0, 1, 0, null);
            // Three star frames sit at posx-175, posx and posx+175, with the middle one 20 px
            // higher; i selects the frame.
            for (int i = 0; i < 3; i++) {
                Graph.DrawImage(this.imgStarFrame, (posx + 0) - 175 + (175 * i), ((posy + 0) + 320) - 10 + (i == 1 ? -20 : 0), 0, i, 0, 1, 1, 0, null);
            }
            if (this.runState == STATE_STAR) {
                // During the reveal the gauge fill grows with the star index: the width is
                // step*175+115. Step 0 after tick 10 gives 115 px, step 1 gives 290 px, and from
                // step 2 after tick 10 the full width w is drawn.
                if (this.step >= 2 && this.tick > 10) {
                    Graph.DrawImagePart(this.imgGage, 0 + gauge_x, (0 + gauge_y) - 0, w, h, 0, 0, 0, 0, 0, 0, 1, 0, null);
                } else if ((this.step >= 0 && this.tick > 10) || this.step > 0) {
                    Graph.DrawImagePart(this.imgGage, 0 + gauge_x, (0 + gauge_y) - 0, ((this.step - 0) * 175) + 115, h, 0, 0, 0, 0, 0, 0, 1, 0, null);
                }
                int step_cnt = this.step;
                // Keeps the current star's x slot from going past missionStep.
                if (this.step > missionStep) {
                    step_cnt = missionStep;
                }
                int alpha = 100;
                Applet.gPixelOp.kind = 0;
                // For the first 10 frames of a step, the current star is drawn enlarged with a
                // fading pixel effect. At tick 0 the scale is 150 with strength 500; at tick 9
                // they are 105 and 50; from tick 10 on it is 100 with no effect.
                if (this.tick < 10) {
                    PixelOp.set(Applet.gPixelOp, 4, (10 - this.tick) * 50, -1L);
                    alpha = 100 + ((10 - this.tick) * 5);
                }
                // Stars already revealed are drawn at normal size behind the current one.
                for (int i = 0; i < this.step; i++) {
                    Graph.DrawImage(this.imgStar, (posx + 0) - 175 + (175 * i), ((posy + 0) + 320) - 10 + (i == 1 ? -20 : 0), 0, i, 0, 1, 1, 0, null);
                }
                Graph.DrawImageScale(this.imgStar, (posx + 0) - 175 + (175 * step_cnt), ((posy + 0) + 320) - 10 + (this.step == 1 ? -20 : 0), 0, this.step, 0, alpha, alpha, 1, 1, 0, 0, Applet.gPixelOp);
            } else if (this.runState > STATE_STAR) {
                // After the reveal, fill and stars come straight from missionStep: 3 gives full
                // width, 2 gives 290 px, 1 gives 115 px, and 0 draws no fill and no stars.
                if (missionStep >= 3) {
                    Graph.DrawImagePart(this.imgGage, 0 + gauge_x, (0 + gauge_y) - 0, w, h, 0, 0, 0, 0, 0, 0, 1, 0, null);
                } else if (missionStep > 0) {
                    Graph.DrawImagePart(this.imgGage, 0 + gauge_x, (0 + gauge_y) - 0, ((missionStep - 1) * 175) + 115, h, 0, 0, 0, 0, 0, 0, 1, 0, null);
                }
                for (int i = 0; i < missionStep; i++) {
                    Graph.DrawImage(this.imgStar, (posx + 0) - 175 + (175 * i), ((posy + 0) + 320) - 10 + (i == 1 ? -20 : 0), 0, i, 0, 1, 1, 0, null);
                }
            }
            for (int i = 0; i < 3; i++) {
                // Once a star's timer passes 10, its circle animation starts at frame 0 with a
                // scale of starTick+160. From timer 11 to 29 the text image rises 1 px per frame
                // and scales from 102 to 138. It fades in over timers 11 to 13 with strength 70 to
                // 210 and out over 26 to 29 with strength 200 to 50.
                if (this.starTick[i] > 10) {
                    int aniTick = this.starTick[i] - 10;
                    int starX = (posx + 0) - 175 + (175 * i);
                    int starY = ((posy + 0) + 320) - 10;
                    KeyAniManager.Paint_OP_Container_Ani(Applet.aniGoodCircle, aniTick, starX, starY + 0 + (i == 1 ? -20 : 0), 0, this.starTick[i] + 160, this.starTick[i] + 160, 0, 0, 0, 0, -16777216L);
                    if (this.starTick[i] > 10 && this.starTick[i] < 30) {
                        Applet.gPixelOp.kind = 0;
                        if (this.starTick[i] < 14) {
                            PixelOp.set(Applet.gPixelOp, 1, (this.starTick[i] - 10) * 70, -16777216L);
                        } else if (this.starTick[i] > 25) {
                            PixelOp.set(Applet.gPixelOp, 1, (30 - this.starTick[i]) * 50, -16777216L);
                        }
                        Graph.DrawImageScale(Applet.imgTxtStars, starX, starY + (i == 1 ? -20 : 0) - this.starTick[i], 0, 0, 0, ((this.starTick[i] - 10) * 2) + 100, ((this.starTick[i] - 10) * 2) + 100, 1, 1, 0, 0, Applet.gPixelOp);
                    }
                }
            }
            // The coin row below sits at the same spot the coin fly-in starts from, and the animal
            // total is drawn on the sign 60 px to the left of the second sign image.
            Applet.DrawNumberDotSplit(GameMain.gameMission.GetScore(), posx + 0, posy + 0 + 430, 1, 1, 16777215, 0, this.imgNumberScore, 13, 100, 100, null);
            int coin_x = (posx + 0) - 120;
            int coin_y = posy + 0 + 620 + 100;
            Applet.DrawCompensationIcon(coin_x + 0, coin_y + 0, Game_Compensation.KIND_COIN, 0, CharacterManager.defaultHeroData.GetCoinStage(), 15, 10, 0, 1, -2, Applet.imgNumber_LevelYellow);
            int sign_x = coin_x + 250;
            Graph.DrawImage(Applet.imgHouseSign, sign_x + 0, (coin_y + 0) - 10, 0, 1, 0, 1, 1, 0, null);
            int animal_cnt_x = sign_x - 60;
            Graph.DrawImage(Applet.imgHouseSign, animal_cnt_x + 0, (coin_y + 0) + 40, 0, 0, 0, 1, 2, 0, null);
            Graph.DrawNum(Applet.imgNumberMoneyBlack, animal_cnt_x + 0, coin_y + 0 + 27, 0, GameMain.sceneControl.GetCntStrikeAnimalTotal(), 1, 2, -2, false);
            // The NEW marker is shown while the mission's newScoreTick is positive.
            if (GameMain.gameMission.newScoreTick > 0) {
                Graph.DrawImage(Applet.imgIconBookmark, (posx + 0) - 238, posy + 0 + 624, 0, 0, 0, 1, 0, 0, null);
                Applet.DrawOutlineString((posx + 0) - 240, posy + 0 + 640, 1, 1, Applet.color_titleBand_txt, Applet.color_titleBand_outline, "NEW", 2, 1);
            }
        } else {
            // On a non-win the gauge and frames sit 40 px lower and no fill or stars are drawn.
            // The score also moves down to posy+470.
            int gauge_y = posy + 0 + 360;
            Graph.DrawImage(this.imgGage, (posx + 0) - 295, gauge_y + 0, 0, 1, 0, 0, 1, 0, null);
            for (int i = 0; i < 3; i++) {
                Graph.DrawImage(this.imgStarFrame, (posx + 0) - 175 + (175 * i), gauge_y - 10 + (i == 1 ? -20 : 0), 0, i, 0, 1, 1, 0, null);
            }
            Applet.DrawNumberDotSplit(GameMain.gameMission.GetScore(), posx + 0, posy + 0 + 470, 1, 1, 16777215, 0, this.imgNumberScore, 13, 100, 100, null);
            int coin_x = (posx + 0) - 120;
            int coin_y = posy + 0 + 620 + 100;
            Applet.DrawCompensationIcon(coin_x + 0, coin_y + 0, Game_Compensation.KIND_COIN, 0, CharacterManager.defaultHeroData.GetCoinStage(), 15, 10, 0, 1, -2, Applet.imgNumber_LevelYellow);
            int sign_x = coin_x + 250;
            Graph.DrawImage(Applet.imgHouseSign, sign_x + 0, (coin_y + 0) - 10, 0, 1, 0, 1, 1, 0, null);
            int animal_cnt_x = sign_x - 60;
            Graph.DrawImage(Applet.imgHouseSign, animal_cnt_x + 0, (coin_y + 0) + 40, 0, 0, 0, 1, 2, 0, null);
            Graph.DrawNum(Applet.imgNumberMoneyBlack, animal_cnt_x + 0, coin_y + 0 + 27, 0, GameMain.sceneControl.GetCntStrikeAnimalTotal(), 1, 2, -2, false);
        }
        // The bonus panel is drawn for every state and result from the stage's type and amount
        // pair; it moves down 10 px when the result is 2.
        short compType = CharacterManager.compensation_3star_story[stage * 2];
        int compValue = CharacterManager.compensation_3star_story[(stage * 2) + 1];
        int bonus_x = (posx + 0) - (-240);
        int bonus_y = posy + 0 + 470;
        if (GameMain.gameMission.GetGameResult() == 2) {
            bonus_y += 10;
        }
        Graph.DrawImage(this.imgUiBonus, bonus_x + 0, bonus_y + 0, 0, 0, 0, 1, 1, 0, null);
        Applet.gPixelOp.kind = 0;
        // Plays the light animation behind the bonus from tick 2 to 29 of step 1 and flashes the
        // icon during ticks 2 to 9, covering the bonus fly-in started at tick 25.
        if (this.step == 1 && this.tick > 1 && this.tick < 30) {
            KeyAniManager.Paint_OP_Container_Ani(Applet.aniWinLight, this.tick, bonus_x + 0, bonus_y + 0, 0, 70, 70, 0, 0, 0, 0, 0L);
            if (this.tick < 10) {
                PixelOp.set(Applet.gPixelOp, 4, (10 - this.tick) * 20, -1L);
            }
        }
        Applet.DrawCompensationIcon(bonus_x + 0, bonus_y + 0, compType, 0, compValue, 10, 15, 1, 1, -2, Applet.imgNumber_LevelYellow, Applet.gPixelOp);
        Graph.DrawImage(Applet.imgGreenBalloon, bonus_x + 0 + 30, bonus_y + 0 + 95, 0, 0, 0, 1, 1, 2, null);
        // The success label and check mark appear only on a win with at least 3 stars; otherwise
        // the challenge label is shown.
        Applet.DrawOutlineString(bonus_x + 0 + 30, bonus_y + 0 + 105, 1, 1, Applet.color_titleBand_txt, Applet.color_titleBand_outline, (GameMain.gameMission.GetGameResult() != 1 || missionStep < 3) ? LanguageGlobal.STR_SRC_ETC_2[LanguageGlobal.STR_ETC_CHALLENGE] : LanguageGlobal.STR_SRC_ETC_2[LanguageGlobal.STR_ETC_SUCCESS], 1);
        if (GameMain.gameMission.GetGameResult() == 1 && missionStep >= 3) {
            Graph.DrawImage(Applet.imgItemCheckCircle, bonus_x + 0 + 40, bonus_y + 0 - 40, 0, 0, 0, 1, 1, 0, null);
            Graph.DrawImage(Applet.imgNumber_itemCheck, bonus_x + 0 + 40, bonus_y + 0 - 40, 11, 0, 0, 1, 1, 0, null);
        }
        // Buttons are drawn at the ids TouchSetting registers: restart (16) at posx-245, menu (17)
        // at posx-40, and the video button at posx+210 only when CheckAvailRvBtn allows it, the
        // same test InputKey uses.
        int btn_y = posy + 5 + 900;
        Applet.DrawImageScaleByMoveTick(Applet.imgBtnComm, posx - 245, btn_y + 0, 0, 2, 0, 1, 1, 0, null, 16, 0, 0, 13, 0);
        Applet.DrawImageScaleByMoveTick(Applet.imgTxtBtnComm, posx - 250, btn_y + 0 - 5, 0, 0, 0, 1, 1, 0, null, 16, 0, 0, 13, 0);
        Applet.DrawImageScaleByMoveTick(Applet.imgBtnComm, posx - 40, btn_y + 0, 0, 0, 0, 1, 1, 0, null, 17, 0, 0, 13, 0);
        Applet.DrawImageScaleByMoveTick(Applet.imgTxtBtnComm, posx - 40, (btn_y + 0) - 5, 2, 0, 0, 1, 1, 0, null, 17, 0, 0, 13, 0);
        if (Applet.netManager.adControl.CheckAvailRvBtn(1, 0, 0)) {
            Applet.netManager.adControl.DrawRvBtn(posx + 210, btn_y + 0, 10, 0, 0, null);
        }
        // Fly-in effects are drawn last so they pass over the board and the panel.
        GameMain.moveApplyEffect.DrawMoveApplyEffect();
    }
}
