/*
 * Runs the in-puzzle play-item bar. It draws one icon per play item with its stock count,
 * registers a touch button for each, and opens a confirm popup while the puzzle is in process
 * state 6. Picking an item with stock opens the popup; its confirm button maps the selection to an
 * item ID for gamePuzzle.ItemApply, and DoApplyPlayItem then takes one from stock and saves.
 * Selection, use step and after-item check are stored packed through ClbUtil with
 * Applet.cipherKey, so they must be read and written only through their getters and setters. Load
 * must run before paint, and init calls it.
 */
package com.ellator.game.animpicpuzz.game.puzzle;

import com.ellator.game.animpicpuzz.Applet;
import com.ellator.game.animpicpuzz.TouchScreen;
import com.ellator.game.animpicpuzz.cdata.Sound;
import com.ellator.game.animpicpuzz.cons;
import com.ellator.game.animpicpuzz.data.CharacterManager;
import com.ellator.game.animpicpuzz.game.SkillBox;
import com.ellator.game.animpicpuzz.lib.ClbLoader;
import com.ellator.game.animpicpuzz.lib.ClbTextData;
import com.ellator.game.animpicpuzz.lib.ClbUtil;
import com.ellator.game.animpicpuzz.lib.Graph;
import com.ellator.game.animpicpuzz.lib.PixelOp;
import com.ellator.game.animpicpuzz.lib.myImage;

public class GameItem {

    /**
     * Packed value where -1 means nothing is selected; otherwise it is a play-item slot index
     * below SkillBox.PLAY_ITEM_MAXNUM.
     */
    private int curSelect;        // 현재 선택 아이템

    private int afterItemChk;        // 아이템 사용 후 체크

    /**
     * One packed entry per pre-game item, read and written only through GetPreItem and SetPreItem;
     * it is cleared only by init(true).
     */
    private byte[] preContents = new byte[SkillBox.PRE_ITEM_MAXNUM];
    /**
     * Counts update calls since init; popup presses are ignored until it passes 5.
     */
    public int tick;
    /**
     * Countdown from 90 that shows the selected item's help text; update lowers it by one per
     * call.
     */
    public int helpTick;

    public myImage imgItem;

    /**
     * Countdown from 90, set when CheckGameItemOk fails; while it runs, noticeStr is shown, unless
     * help text is showing.
     */
    public int noticeTick;
    public String noticeStr = "";

    private int itemUseStep;

    public int changeCursor;



    /**
     * Passing false keeps the pre-item entries, so pre-game choices survive a re-init; every other
     * field is reset, and the icon sheet loads only if absent.
     */
    public void init(boolean chk) {

        if (chk)
            ClbUtil.PackCipherArrayMemset(Applet.cipherKey, preContents, 0, 0, preContents.length);
        tick = 0;
        helpTick = 0;

        changeCursor = -1;
        SetAfterItemCheck(0);

        SetCurSelect(-1);
        SetItemUseStep(0);
        Load();
    }

    /**
     * Buttons are appended at TouchScreen.button_count, so they must be registered after any
     * earlier buttons for this frame. In the bar, slot i sits at x = lcd_cw - 155 + i*100,
     * matching paint; for example slot 2 sits at lcd_cw + 45.
     */
    public void TouchSetting(int x, int y) {


        // Key 2 with param 0 is confirm, key 17 is back, and key 2 with param 2 is the centre item
        // icon that opens help.
        if (GameMain.gamePuzzle.GetProcState() == 6) {//아이템 적용 팝업
            // Text Button
            TouchScreen.mButton[TouchScreen.button_count++].SetButton(
                    2, Graph.lcd_cw - 200, Graph.lcd_h - 50, 280, 80, 1, 1, 0, 0);

            TouchScreen.mButton[TouchScreen.button_count++].SetButton(
                    17, Graph.lcd_cw + 200, Graph.lcd_h - 50, 280, 80, 1, 1, 0, 1);

            TouchScreen.mButton[TouchScreen.button_count++].SetButton(
                    2, Graph.lcd_cw, Graph.lcd_h - 55, 100, 100, 1, 1, 0, 2);

        } else {//기본 아이템 선택

            for (int i = 0; i < SkillBox.PLAY_ITEM_MAXNUM; i++) {
                TouchScreen.mButton[TouchScreen.button_count++].SetButton(
                        1, Graph.lcd_cw - 155 + (i * 100), Graph.lcd_h - 50, 100, 100, 1, 1, 0, i);
            }
        }


    }

    public boolean inputProcess(int keyInput) {

        // Nothing is handled when no key is pressed. Every path returns false.
        if (keyInput == 0)
            return false;

        // 기본 아이템
        if (Applet.KeyPressCheck(1)) {
            if (GameMain.gamePuzzle.GetProcState() == 0) {
                if (TouchScreen.paramStore >= 0 && TouchScreen.paramStore < SkillBox.PLAY_ITEM_MAXNUM) {
                    // Called before the stock check, so it runs whether the popup opens or the
                    // screen changes.
                    Applet.ChangeMoveTick(-5, 1, TouchScreen.paramStore, true);
                    // With no stock left, the slot is stored through Applet.SetCipher(5, ...) and
                    // the game jumps straight to screen 6 instead of opening the popup.
                    if (CharacterManager.defaultHeroData.GetPlayItemCnt(TouchScreen.paramStore) == 0) {

                        Applet.SetCipher(5, TouchScreen.paramStore);
                        Applet.changeNextScreenDirect(6, 1, 0, 4, false);
                    } else {

                        // The selection must be set before ReadyGameItem and before any later
                        // GetCurSelect reads in paint and on confirm.
                        GameMain.gamePuzzle.ChangeProcState(6);
                        SetCurSelect(TouchScreen.paramStore);
                        GameMain.gamePuzzle.ReadyGameItem();
                        GameMain.SetTouch(0, 0);
                    }
                }
            }
        }

        if (Applet.KeyPressCheck(2) || Applet.KeyPressCheck(17)) {
            if (GameMain.gamePuzzle.GetProcState() == 6) {
                // Blocks presses in the first five ticks after init and while procState_tick is
                // zero or negative, which is how the popup is closing.
                if (tick > 5 && GameMain.gamePuzzle.procState_tick > 0) {
                    if (Applet.KeyPressCheck(17)) {
                        Applet.ChangeMoveTick(-5, 17);
                        // Starts the close slide: paint offsets the popup by (procState_tick + 5)
                        // * 60, and update cancels the selection once procState_tick reads -1.
                        GameMain.gamePuzzle.procState_tick = -5;
                    } else {
                        Applet.ChangeMoveTick(-5, 2, TouchScreen.paramStore, false);
                        if (TouchScreen.paramStore == 0) {

                            // check
                            if (GameMain.gamePuzzle.CheckGameItemOk() > 0) {
                                int itemID = -1;
                                // Maps the selected slot to the ID passed to ItemApply. An
                                // unmatched slot leaves -1, so nothing is applied or used up,
                                // though success sound 4 still plays.
                                switch (GetCurSelect()) {
                                    case SkillBox.PLAY_ITEM_ERASE_BLOCK: {
                                        itemID = 23;
                                    }
                                    break;
                                    case SkillBox.PLAY_ITEM_CHANGE: {
                                        itemID = 24;
                                    }
                                    break;
                                    case SkillBox.PLAY_ITEM_CLEANUP: {
                                        itemID = 20;
                                    }
                                    break;
                                    case SkillBox.PLAY_ITEM_FLOWER_CHANGE: {
                                        itemID = 21;
                                    }
                                    break;
                                    case SkillBox.PLAY_ITEM_ERASE_STONE: {
                                        itemID = 22;
                                    }
                                    break;
                                }
                                if (itemID >= 0) {
                                    // DoApplyPlayItem reads the selection itself to pick which
                                    // stock to lower, then clears it, so it must come after this
                                    // use of the cursor.
                                    GameMain.gamePuzzle.ItemApply(itemID, GameMain.gamePuzzle.cursor);
                                    DoApplyPlayItem();
                                    GameMain.SetTouch(0, 0);
                                }
                                Sound.SetEf(4, 3);
                            } else {
                                // Shows noticeStr for 90 frames along with sound 29; stock is left
                                // as it was.
                                noticeTick = 90;
                                Sound.SetEf(29, 3);
                            }
                        } else if (TouchScreen.paramStore == 2) {
                            // The centre icon (param 2) shows the help text for 90 frames.
                            helpTick = 90;
                            Sound.SetEf(5, 3);
                        }
                    }
                }
            }
        }

        return false;
    }

    /**
     * Must be called once per frame; the tick, help and notice timers all count frames. Always
     * returns 0.
     */
    public int update() {
        tick++;

        if (helpTick > 0)
            helpTick--;

        if (noticeTick > 0)
            noticeTick--;

        if (GameMain.gamePuzzle.GetProcState() == 6) {
            // Closing from the back button ends here: the selection and use step are cleared and
            // the puzzle goes back to state 0.
            if (GameMain.gamePuzzle.procState_tick == -1) {
                CancelApplyItem();
                GameMain.gamePuzzle.ChangeProcState(0);
                GameMain.SetTouch(0, 0);
            }
        }


        return 0;
    }


    /**
     * ty is added to every y position, so the whole bar and popup can be shifted vertically as
     * one.
     */
    public void paint(int ty) {// itemPlate(backGround)


        Graph.DrawImage(GameMain.imgBoardTop, Graph.lcd_cw, Graph.lcd_h + ty,
                0, 0, 0, 1, 2, 0, null);


        for (int i = 0; i < SkillBox.PLAY_ITEM_MAXNUM; i++) {  // 아이템 그리기
            // Uses the same x spacing as the TouchSetting buttons, so each icon sits under its own
            // touch area.
            int posX = Graph.lcd_cw - 155 + (i * 100);
            int posY = Graph.lcd_h - 48 + ty;

            // icons
            Applet.DrawImageScaleByMoveTick(imgItem,
                    posX, posY,
                    0, i, 0,
                    1, 1, 0, null, 1, i,
                    Applet.moveParam, 10);


            // check
            posX += 32;
            posY += 25;
            Graph.DrawImage(Applet.imgItemCheckCircle, posX, posY, 0, 0, 0, 1, 1, 0, null);

            // Counts 1 to 9 use the item-check digit font at +1,+1; counts of 10 or more use the
            // chip font with digit spacing -3 so two digits fit in the circle.
            if (CharacterManager.defaultHeroData.GetPlayItemCnt(i) > 0) {
                if (CharacterManager.defaultHeroData.GetPlayItemCnt(i) < 10) {
                    Graph.DrawNum(Applet.imgNumber_itemCheck, posX + 1, posY + 1, 0, CharacterManager.defaultHeroData.GetPlayItemCnt(i), 1, 1, 0, false);
                } else {
                    Graph.DrawNum(Applet.imgNumber_chip_middle, posX + 2, posY, 0, CharacterManager.defaultHeroData.GetPlayItemCnt(i), 1, 1, -3, false);
                }
            } else {
                // add button
                Graph.DrawImage(Applet.imgNumber_itemCheck, posX + 1, posY + 1, 10, 0, 0, 1, 1, 0, null);
            }

        }

        // back button
        if (Applet.gameTutorial.tutorial == 0) {
            // The back button is drawn only when no tutorial is running.
            Applet.DrawImageScaleByMoveTick(Applet.imgBtnBack,
                    65, Graph.lcd_h - 52 + ty,
                    0, 0, 0,
                    1, 1, 0, null, 17, 0, 0, 0);
        }


        if (GameMain.gamePuzzle.GetProcState() == 6) {
            if (Applet.gameItem.GetCurSelect() >= 0 && Applet.gameItem.GetCurSelect() < SkillBox.PLAY_ITEM_MAXNUM) {
                int pos = 0;
                if (GameMain.gamePuzzle.procState_tick >= 0) {
                    // Slide-in: procState_tick 0 gives pos 5, that is 300 px down; tick 2 gives 3,
                    // that is 180 px; tick 5 and above give 0, fully shown. Sliding out, tick -5
                    // gives 0 and tick -1 gives 4, that is 240 px.
                    pos = 5 - ((GameMain.gamePuzzle.procState_tick > 5) ? 5 : GameMain.gamePuzzle.procState_tick);
                } else {
                    pos = GameMain.gamePuzzle.procState_tick + 5;
                }

                pos *= 60;

                // frame
                Graph.DrawImage(GameMain.imgGameItemPopup, Graph.lcd_cw, Graph.lcd_h + pos + ty, 0, 0, 0, 1, 2, 0, null);


                // Btns
                Applet.DrawImageScaleByMoveTick(Applet.imgBtnComm, Graph.lcd_cw - 200, Graph.lcd_h - 50 + pos + ty, 0, 0, 0, 1, 1, 0, null, 2, 0, Applet.moveParam, 0);
                Applet.DrawImageScaleByMoveTick(Applet.imgBtnComm, Graph.lcd_cw + 200, Graph.lcd_h - 50 + pos + ty, 0, 3, 0, 1, 1, 0, null, 17, 0, 0, 0);


                // btn txt
                Applet.DrawImageScaleByMoveTick(Applet.imgTxtBtnComm,
                        Graph.lcd_cw - 200, Graph.lcd_h - 50 + pos + ty,
                        3, 0, 0, 1, 1, 0, null, 2, 0, Applet.moveParam, 0);
                Applet.DrawImageScaleByMoveTick(Applet.imgTxtBtnComm,
                        Graph.lcd_cw + 200, Graph.lcd_h - 50 + pos + ty,
                        4, 0, 0, 1, 1, 0, null, 17, 0, 0, 0);


                // item
                Applet.DrawImageScaleByMoveTick(Applet.gameItem.imgItem, Graph.lcd_cw, Graph.lcd_h - 55 + pos + ty, 0,
                        Applet.gameItem.GetCurSelect(), 0, 1, 1, 0, null, 2, 2, Applet.moveParam, 0);


            }


            // Help text wins over the notice when both timers run.
            if (helpTick > 0) {
                // Resetting kind each frame stops a pixel effect left over from earlier drawing
                // from reaching the banner.
                Applet.gPixelOp.kind = 0;
                if (helpTick < 5) {
                    // Fades during the first and last five frames of the 90: helpTick 3 gives 150,
                    // helpTick 88 gives (90-88)*50 = 100. Between those, kind stays 0.
                    PixelOp.set(Applet.gPixelOp, 1, helpTick * 50, -16777216L);
                } else if (helpTick > 85) {
                    PixelOp.set(Applet.gPixelOp, 1, (90 - helpTick) * 50, -16777216L);
                }

                Applet.tempString = SkillBox.playItem_explain[Applet.gameItem.GetCurSelect()];
                Graph.SetColor(-1);
                // String 한 줄 넘을 경우 WordWrap 해줌
                if (ClbTextData.GetStringWidth(Applet.tempString) < 700) {
                    Graph.DrawImage(Applet.img_display_line, Graph.lcd_cw, (Graph.lcd_h - 150) + ty, 0, 0, 0, 1, 1, 0, Applet.gPixelOp);
                    Graph.DRAWSTRING(Graph.lcd_cw, (Graph.lcd_h - 150) + ty, 1, 1, Applet.tempString);
                } else {
                    Graph.DrawImageScale(Applet.img_display_line, Graph.lcd_cw, (Graph.lcd_h - 160) + ty, 0, 0, 0, 100, 180, 1, 1, 0, 0, Applet.gPixelOp);

                    ClbTextData.SetTextIndex(2);
                    ClbTextData.WordWrappingPage(Applet.tempString, 700 - 40, ty + 50, cons.TEXT_GAP_NORMAL, 2);
                    ClbTextData.DrawCurPageText(Graph.lcd_cw, (Graph.lcd_h - 170) + ty, 1, 1, cons.TEXT_GAP_NORMAL, -1);
                    ClbTextData.SetTextIndex(0);
                }
            } else if (noticeTick > 0) {
                // Same fade and one-line-or-wrap layout as the help text, applied to noticeStr.
                Applet.gPixelOp.kind = 0;
                if (noticeTick < 5) {
                    PixelOp.set(Applet.gPixelOp, 1, noticeTick * 50, -16777216L);
                } else if (noticeTick > 85) {
                    PixelOp.set(Applet.gPixelOp, 1, (90 - noticeTick) * 50, -16777216L);
                }

                Graph.SetColor(-1);
                if (ClbTextData.GetStringWidth(noticeStr) < 700) {
                    Graph.DrawImage(Applet.img_display_line, Graph.lcd_cw, (Graph.lcd_h - 150) + ty, 0, 0, 0, 1, 1, 0, Applet.gPixelOp);
                    Graph.DRAWSTRING(Graph.lcd_cw, (Graph.lcd_h - 150) + ty, 1, 1, noticeStr);
                } else {
                    Graph.DrawImageScale(Applet.img_display_line, Graph.lcd_cw, (Graph.lcd_h - 160) + ty, 0, 0, 0, 100, 180, 1, 1, 0, 0, Applet.gPixelOp);

                    ClbTextData.SetTextIndex(2);
                    ClbTextData.WordWrappingPage(noticeStr, 700 - 40, ty + 50, cons.TEXT_GAP_NORMAL, 2);
                    ClbTextData.DrawCurPageText(Graph.lcd_cw, (Graph.lcd_h - 170) + ty, 1, 1, cons.TEXT_GAP_NORMAL, -1);
                    ClbTextData.SetTextIndex(0);
                }
            }
        }

    }


    /**
     * Creates the icon sheet only when it is null, so repeated calls are cheap; after Free, it
     * loads again.
     */
    public boolean Load() {

        if (imgItem == null)
            imgItem = ClbLoader.CreateImage(210, 255, 0);

        return true;
    }

    /**
     * Also resets tick, so popup input stays blocked for five updates after a later reload.
     */
    public boolean Free() {
        tick = 0;

        cons.SAFE_DELETE_IMAGE(imgItem);
        imgItem = null;

        return true;
    }

    /**
     * Takes one from stock for the selected slot, adds one to the hero's game-item use count, and
     * saves file 3 for the current hero. The selection and use step are cleared even when the slot
     * is out of range.
     */
    public void DoApplyPlayItem() {
        int sel = GetCurSelect();
        if (sel >= 0 && sel < SkillBox.PLAY_ITEM_MAXNUM) {
            CharacterManager.defaultHeroData.AddPlayItemCnt(sel, -1);
            CharacterManager.defaultHeroData.AddGameItemUseCnt(1);
            Applet.SaveFile(3, CharacterManager.defaultHeroIndex, 0);
        }
        SetCurSelect(-1);
        SetItemUseStep(0);
    }

    /**
     * Clears the selection only; no stock is used and nothing is saved.
     */
    public void CancelApplyItem() {
        SetCurSelect(-1);
        SetItemUseStep(0);
    }

    /**
     * Takes one from stock for every pre-item that is set, and saves once only when at least one
     * was taken. The flags themselves stay set, so a second call would take from stock again.
     */
    public void DoSubPreItem() {
        int cnt = 0;
        for (int i = 0; i < SkillBox.PRE_ITEM_MAXNUM; i++) {
            if (GetPreItem(i) > 0) {
                CharacterManager.defaultHeroData.AddPreItemCnt(i, -1);
                cnt++;
            }
        }
        if (cnt > 0)
            Applet.SaveFile(3, CharacterManager.defaultHeroIndex, 0);
    }

    /**
     * Out-of-range indexes read as 0, which callers treat as not selected.
     */
    public int GetPreItem(int idx) {
        if (idx >= 0 && idx < SkillBox.PRE_ITEM_MAXNUM)
            return ClbUtil.GetUnpackCipherByArrayIndex(Applet.cipherKey, preContents, idx);
        return 0;
    }

    /**
     * Out-of-range indexes are ignored without error.
     */
    public void SetPreItem(int idx, int value) {
        if (idx >= 0 && idx < SkillBox.PRE_ITEM_MAXNUM)
            ClbUtil.SetPackCipherByArrayIndex(Applet.cipherKey, preContents, idx, value);
    }

    /**
     * Counts how many pre-items are set, not the sum of their values.
     */
    public int GetPreItemCheckCnt() {
        int rtn = 0;
        for (int i = 0; i < SkillBox.PRE_ITEM_MAXNUM; i++) {
            if (GetPreItem(i) > 0) {
                rtn++;
            }
        }
        return rtn;
    }

    /**
     * Unpacks the stored value; the result is -1 when nothing is selected.
     */
    public int GetCurSelect() {
        return ClbUtil.GetUnpackValueCipher(Applet.cipherKey, curSelect);
    }

    public void SetCurSelect(int value) {
        curSelect = ClbUtil.PackValueCipher(Applet.cipherKey, value);
    }

    public int GetItemUseStep() {
        return ClbUtil.GetUnpackValueCipher(Applet.cipherKey, itemUseStep);

    }

    public void SetItemUseStep(int value) {
        itemUseStep = ClbUtil.PackValueCipher(Applet.cipherKey, value);

    }

    public int GetAfterItemCheck() {
        return ClbUtil.GetUnpackValueCipher(Applet.cipherKey, afterItemChk);

    }

    public void SetAfterItemCheck(int value) {
        afterItemChk = ClbUtil.PackValueCipher(Applet.cipherKey, value);

    }

}
