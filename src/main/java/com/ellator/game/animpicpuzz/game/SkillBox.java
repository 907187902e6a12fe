/*
 * Runs a modal shop popup that sells dia, coins, tickets, boosters, play items and spins, one tab
 * at a time. SetCanvas opens it: it picks the tab, loads images through STATE_START, and the box
 * slides in before settling in STATE_SKILL. In STATE_SKILL, TouchSetting registers buttons whose
 * positions mirror the rows paint draws. A buy press goes to ClickBtnIcon, which checks the
 * balance and then either calls BuyLink or redirects to the dia shop, saving the return tab in an
 * Applet cipher slot. BuyLink starts a network purchase for dia, or applies the purchase and shows
 * a thanks popup through SetError. update returns true once the box has slid out or ended, and by
 * then its images have been freed.
 */
package com.ellator.game.animpicpuzz.game;

import com.ellator.game.animpicpuzz.Applet;
import com.ellator.game.animpicpuzz.TouchScreen;
import com.ellator.game.animpicpuzz.cdata.Sound;
import com.ellator.game.animpicpuzz.cons;
import com.ellator.game.animpicpuzz.data.CharacterManager;
import com.ellator.game.animpicpuzz.lib.ClbLoader;
import com.ellator.game.animpicpuzz.lib.ClbTextData;
import com.ellator.game.animpicpuzz.lib.ClbUtil;
import com.ellator.game.animpicpuzz.lib.Graph;
import com.ellator.game.animpicpuzz.lib.PixelOp;
import com.ellator.game.animpicpuzz.lib.myImage;

public class SkillBox {
    /**
     * 60000 ms times 10 is 600000 ms, so free tickets come ten minutes apart. FreeChargingTime and
     * FreeChargingApply both use this interval.
     */
    public static int FREE_CHARGY_TIME =60000 *10;//무료충전시간
    public static final int PRE_TURN_ADD_CNT =5;
    public static final int AFTER_TURN_ADD_CNT =5;

    public static final int TIME_EXPLAIN_POPUP = 100;

    /**
     * Tab ids stored in clickedCashTab. ITEM_DIA and ITEM_COIN draw and buy exactly like DIA and
     * COIN. The difference is on close: they return to a tab saved in a cipher slot instead of
     * hiding the box.
     */
    public static final int CASH_TAP_DIA =0;
    public static final int CASH_TAP_COIN =1;
    public static final int CASH_TAP_TICKET =2;
    public static final int CASH_TAP_BOOSTER =3;
    public static final int CASH_TAP_GAMEITEM =4;
    public static final int CASH_TAP_SLOT =5;

    public static final int CASH_TAP_ITEM_DIA=6;
    public static final int CASH_TAP_ITEM_COIN=7;
    public static final int CASH_TAP_MAXNUM =8;
    /**
     * Pre item kind values, matched against the kind read from cipher slot 5. That kind selects
     * the preItem_name and preItem_explain entry, the CASH_BOOSTER_MONEY row and the
     * imgPreItemIcon frame.
     */
    public static final int PRE_ITEM_MISSION_ADD =2;
    public static final int PRE_ITEM_Lighting_ADD =1;
    public static final int PRE_ITEM_TURN_ADD=0;

    public static final int PRE_ITEM_MAXNUM = 3;
    public static final int PLAY_ITEM_MAXNUM = 5;

    public static final int ITEM_NOTICE_NO_CURSOR=0;
    public static final int ITEM_NOTICE_NO_CHANGE_CURSOR =1;
    /**
     * Play item kind values, also matched against cipher slot 5. That kind selects the
     * playItem_name and playItem_explain entry, the CASH_GAMEITEM_MONEY row and the
     * imgPlayItemIcon frame.
     */
    public static final int PLAY_ITEM_ERASE_BLOCK=0;
    public static final int PLAY_ITEM_CHANGE=1;
    public static final int PLAY_ITEM_CLEANUP=2;
    public static final int PLAY_ITEM_ERASE_STONE=4;
    public static final int PLAY_ITEM_FLOWER_CHANGE=3;

    public static String CASH_TICKET_NAME, CASH_TICKET_EXPLAIN, afterItem_turn_explain, playItem_name[], playItem_explain[], preItem_name[]
            , preItem_explain[], CASH_DIA_NAME[], CASH_COIN_NAME[], CASH_SPIN_NAME[]
            , CASH_DIA_EXPLAIN[], CASH_COIN_EXPLAIN[], CASH_SPIN_EXPLAIN[], playItem_notice[], playItem_start_explain[];

    public static int CASH_DIA_MAXNUM =5;
    public static int[] CASH_DIA_CNT = new int[]{50, 110, 300, 650, 3750};	//개수
    /**
     * Rows are indexed by Applet.language, so that value must stay between 0 and 3. paint passes
     * the fractional row as a float to DrawCashMoney. For every other language the value is cast
     * to long.
     */
    public static float[][]CASH_DIA_MONEY = {{1000,1900,4900,9900,49900},{(float)0.99,(float)1.99,(float)4.99,(float)9.99,(float)49.99},{100,190,490,990,4990},{6,12,34,69,349}};		//구매 가격
    /**
     * Bonus percent per dia row: CASH_DIA_CNT[i] is NOT_DC_CNT_DIA[i] * (100 + DC_DIA[i]) / 100.
     * For example, 250 * 120 / 100 = 300 and 2500 * 150 / 100 = 3750. When the bonus is above
     * zero, paint shows the base count struck through next to the bonus count.
     */
    public static int[]DC_DIA={0,10,20,30,50};
    public static int [] NOT_DC_CNT_DIA ={50,100,250,500,2500};//실제 아이템 개수

    public static int CASH_COIN_MAXNUM =5;
    public static int[] CASH_COIN_CNT = new int[]{500, 1100, 2500, 4500, 9000};	//개수
    /**
     * Prices are in dia, since ClickBtnIcon compares them with GetDiaCnt.
     */
    public static int[] CASH_COIN_MONEY = {5, 10, 20, 30, 50 };		//구매 가격

    /**
     * The ticket refill price is in dia.
     */
    public static int CASH_TICKET_MONEY = 5;
    public static int CASH_GAMEITEM_MAXNUM =3;
    /**
     * Item counts for the three booster and play item rows, indexed by row. SetError uses the same
     * values to name the item in the thanks message.
     */
    public static int[] CASH_GAMITEM_CNT = new int[]{3, 6, 9, 1};	//개수
    /**
     * One row per play item kind (PLAY_ITEM_MAXNUM is 5), indexed by cipher slot 5. Prices are in
     * dia.
     */
    public static int[][] CASH_GAMEITEM_MONEY = {{15,30,40,6000},{20,35,45,9000},{30,50,65,18000},{30,50,65,18000},{30,50,65,18000}};
    /**
     * One row per pre item kind (PRE_ITEM_MAXNUM is 3), indexed by cipher slot 5. Prices are in
     * dia.
     */
    public static int[][] CASH_BOOSTER_MONEY = {{30,50,65,18000},{20,35,45,9000},{25,40,50,12000}};
    public static int CASH_SPIN_MAXNUM =3;
    public static int[] CASH_SPIN_CNT  = new int[]{10,50,100};
    /**
     * Spin prices are in coins, since ClickBtnIcon compares them with GetCoinCnt.
     */
    public static int[] CASH_SPIN_MONEY = {10000,40000,60000};		//구매 가격

    public static int CASH_AFTERITEM_MONEY = 30;

    /**
     * Error 0 is the only code for which SetError formats an item name into SKILL_ERROR_STR. Any
     * other code uses its string unchanged.
     */
    public static final int ERROR_BUY_DIA_THANKS =0;

    public static final int ERROR_MAXNUM =1;

    public static String [] SKILL_ERROR_STR;

    //skill state
    public static final int STATE_START =0;
    public static final int STATE_SKILL =1;
    public static final int STATE_ERROR =2;
    public static final int STATE_MESSAGE =3;
    public static final int STATE_DISAPPEAR =4;
    public static final int STATE_ENTER =5;
    public static final int STATE_END =6;

    public static final int RES_INDEX_DIA=0;
    public static final int RES_INDEX_COIN=1;
    public static final int RES_INDEX_TICKET=2;
    public static final int RES_INDEX_MAXNUM =3;

    public myImage imgBoard;
    public myImage imgInner;
    public myImage imgNumberCnt;
    public myImage imgNumberSale;
    public myImage imgItemGold;
    public myImage imgItemFlower;
    public myImage imgIconSale;

    /**
     * tick counts update calls since the last changeState. It drives the 15-tick slide in and out
     * and the popup animation.
     */
    int tick,state;
    String messageStr;

    public boolean bFocus;

    public int	touchParam;
    public int	mSelect;
    public int mError;

    /**
     * Current tab id (one of the CASH_TAP values). It selects the button layout, the drawing
     * branch and the affordability rule.
     */
    public int clickedCashTab;
    public int curSelectCash;				//그 해당하는 인덱스

    /**
     * runState 1 plays the popup opening over about 5 ticks. runState 2 plays the closing and then
     * switches to pushState. runState_tick counts ticks since runState last changed.
     */
    public int pushState ;
    public int runState ;
    public int runState_tick;

    public int	tabSub;
    public int itemChangeTime;

    public int curBuyConfirm;
    public int buyConfirmDepth;
    public int window_x,window_y;
    /**
     * Counts down once per update while above zero. ChangeTab and SetCanvas reset it to 0.
     */
    public int tick_clickCash;

    public void init(){
        StageInit();
    }
    /**
     * Clears the error code and hides the box. paint draws nothing until SetCanvas sets bFocus
     * again.
     */
    public void StageInit(){
        mError=0;
        bFocus=false;
    }

    /**
     * Only the message state uses the key here. Key 16 copies the pressed button's param into
     * mSelect.
     */
    public int CheckButton(int param, int bkey) {
        if(state==STATE_MESSAGE)
        {
            if(bkey==16)
            {
                mSelect=TouchScreen.mButton[param].param;
                Sound.SetEf(4,0);
            }
        }
        return bkey;
    }
    /**
     * Clears every touch button, then registers the ones for the current state. In STATE_SKILL the
     * rectangles match the rows paint draws at the same offsets from the screen centre. States
     * other than SKILL, ERROR and MESSAGE are left with no buttons. The x and y arguments matter
     * only for the error and message layouts.
     */
    public void TouchSetting(int x,int y){
        TouchScreen.initTouch();
        int left=0;
        int top=0;

        if(state==STATE_SKILL)
        {
            left=Graph.lcd_cw ;
            top=Graph.lcd_ch -480;
            // The coin tabs use CASH_DIA_MAXNUM here, which equals CASH_COIN_MAXNUM (both 5), so
            // every coin row gets a button. Each buy button carries its row index as param, and
            // inputProcess reads it back through TouchScreen.paramStore.
            if(clickedCashTab==CASH_TAP_DIA || clickedCashTab==CASH_TAP_ITEM_DIA ||clickedCashTab==CASH_TAP_ITEM_COIN || clickedCashTab==CASH_TAP_COIN)
            {
                for(int i=0; i<CASH_DIA_MAXNUM; i++)
                {
                    TouchScreen.mButton[TouchScreen.button_count++].SetButton(16,
                            left+180, top+200 + 140*i,
                            230, 80,
                            1, 1, 0, i);
                }
            }
            else if(clickedCashTab==CASH_TAP_TICKET)
            {
                TouchScreen.mButton[TouchScreen.button_count++].SetButton(16,
                        left + 180,
                        top + 700,
                        230, 80,
                        1, 1, 0, 0);
            }
            else if(clickedCashTab==CASH_TAP_GAMEITEM || clickedCashTab==CASH_TAP_BOOSTER)
            {
                // Booster and play item rows start 480 below the top, leaving room for the icon
                // and description that paint draws above them.
                for(int i=0; i<CASH_GAMEITEM_MAXNUM; i++)
                {
                    TouchScreen.mButton[TouchScreen.button_count++].SetButton(16,
                            left + 180,
                            top + 480+140*i,
                            230, 80,
                            1, 1, 0, i);
                }
            }

            if(clickedCashTab==CASH_TAP_SLOT)
            {
                for(int i=0; i<CASH_SPIN_MAXNUM; i++)
                {
                    TouchScreen.mButton[TouchScreen.button_count++].SetButton(16,
                            left + 180,
                            top + 480+140*i,
                            230, 80,
                            1, 1, 0, i);
                }
            }

            // Key 17 is the close button at the title bar's right edge and key 10 the reward video
            // button. Key 1 is the offerwall button and key 2 the survey button. Each sits where
            // paint draws its image.
            TouchScreen.mButton[TouchScreen.button_count++].SetButton(17, left + 310, top + 10, 80, 80, 1, 1, 0, 0);
            TouchScreen.mButton[TouchScreen.button_count++].SetButton(10, left + 180, top + 900, 180, 80, 1, 1, 0, 0);
            TouchScreen.mButton[TouchScreen.button_count++].SetButton(1, left - 20, top + 900, 180, 80, 1, 1, 0, 0);
            // x and y are overwritten here only to place the survey button; the caller's values
            // are not used in this state.
            x = left - 200;
            y = top + 900;
            TouchScreen.mButton[TouchScreen.button_count++].SetButton(2, x, y, 100, 100, 1, 1, 0, 0);
        }
        else if(state==STATE_ERROR)
        {
            // A single key-16 button with param 0 serves the error popup. SetError itself clears
            // these and registers a key-17 close button instead.
            TouchScreen.mButton[TouchScreen.button_count++].SetButton(16, Graph.lcd_cw,
                    x, 40, Graph.lcd_ch, 1, 1, 0, 0);
        }
        else if(state==STATE_MESSAGE)
        {
            // Two key-16 buttons carry params 0 and 1. CheckButton copies the pressed one into
            // mSelect.
            TouchScreen.mButton[TouchScreen.button_count++].SetButton(16, Graph.lcd_cw-40, x, 40,
                    Graph.lcd_ch, 1, 1, 0, 0);
            TouchScreen.mButton[TouchScreen.button_count++].SetButton(16, Graph.lcd_cw+40, y, 40,
                    Graph.lcd_ch, 1, 1, 0, 1);

        }
    }

    /**
     * Returns false only for key 0, so callers can tell whether input was handled. Every non-zero
     * key returns true, even when no branch reacts to it.
     */
    public boolean inputProcess(int key) {
        if(key == 0)	return false;

        switch(state)
        {
            case STATE_START:
                changeState(STATE_SKILL);
                break;

            case STATE_SKILL:
                // When this tab was reached from another tab through the dia or coin shop, close
                // goes back to the tab saved in cipher slot 6 or 7 instead of hiding the box.
                if(Applet.KeyPressCheck(17))
                {
                    Applet.ChangeMoveTick(-5, 17);
                    if(clickedCashTab == CASH_TAP_ITEM_DIA)
                    {
                        ChangeTab(Applet.GetCipher(6));
                        changeState(STATE_ENTER);
                    }
                    else if(clickedCashTab == CASH_TAP_ITEM_COIN)
                    {
                        ChangeTab(Applet.GetCipher(7));
                        changeState(STATE_ENTER);
                    }
                    else
                    {
                        TouchScreen.DeleteClrBtn();
                        changeState(STATE_DISAPPEAR);
                    }
                }
                else if(Applet.KeyPressCheck(16))
                {
                    // paramStore holds the row index that TouchSetting gave the pressed buy
                    // button.
                    ClickBtnIcon(clickedCashTab, TouchScreen.paramStore);
                }
                else if(Applet.KeyPressCheck(10))
                {
                    // The reward video press is ignored unless an ad is available. When one is,
                    // the shop screen switches straight to screen 20.
                    if(Applet.netManager.adControl.CheckAvailRvBtn(1, 0, 0))
                    {
                        Applet.ChangeMoveTick(-5, 10, 0, false);
                        Applet.changeNextScreenDirect(20, 1, 0, 0);
                    }
                }
                else if(Applet.KeyPressCheck(1))
                {
                    Applet.ChangeMoveTick(-5, 1);
                    Applet.netManager.adControl.ShowOfferwall();
                }
                else if(Applet.KeyPressCheck(2))
                {
                    // The survey button reacts only while chips remain, matching paint, which
                    // draws it only then.
                    if(Applet.netManager.adControl.GetSurveyChips() > 0)
                    {
                        Applet.ChangeMoveTick(-5, 2);
                        Applet.netManager.adControl.ShowSurveyAds();
                    }
                }
                break;

            case STATE_ERROR:
                // PushState delays the return to STATE_SKILL by about 5 ticks, so the popup
                // closing animation in paint can play first. changeState(STATE_SKILL) then
                // re-registers the shop buttons that SetError replaced.
                if(Applet.KeyPressCheck_Ctrl(16) || Applet.KeyPressCheck(17))
                {
                    Applet.ChangeMoveTick(-5, 17);
                    PushState(STATE_SKILL);
                }
                break;
            case STATE_MESSAGE:
                break;

            case STATE_ENTER:
                changeState(STATE_SKILL);
                break;

            case STATE_DISAPPEAR:
                break;

            case STATE_END:
                break;
        }
        return true;
    }
    /**
     * Call once per frame. It advances the timers and finishes the popup animations. It returns
     * true when the box has finished, after which bFocus is false.
     */
    public boolean update(){

        tick++;
        runState_tick++;

        // 누른아이콘 시간 표시용.
        if(tick_clickCash >0)
        {
            tick_clickCash--;
        }

        // runState 1 only needs to end after 5 ticks. runState 2 hands over to the pushed state,
        // and changeState sets runState back to 1, so the switch happens only once.
        if(runState == 1)
        {
            if(runState_tick >5)
                runState = 0;
        }
        else if( runState == 2)
        {
            if(runState_tick >5)
            {
                changeState(pushState);
            }
        }

        switch( state )
        {
            case STATE_ENTER:
            case STATE_START:
                if(tick> 15)
                {
                    changeState(STATE_SKILL);
                }
                break;

            case STATE_SKILL:
                if(tick > 2)
                {
                    // Fewer than 2 buttons means the shop buttons were cleared since the last
                    // registration, so they are set up again.
                    if(TouchScreen.button_count < 2)
                        TouchSetting(0, 0);

                    if(clickedCashTab ==CASH_TAP_TICKET)
                    {
                        // Five tickets is the cap that FreeChargingApply also keeps. Once the
                        // player holds 5, the ticket tab has nothing to sell, so the box slides
                        // out.
                        if(CharacterManager.defaultHeroData.GetTicketCnt() >= 5)
                        {
                            changeState(STATE_DISAPPEAR);
                        }
                    }
                }
                break;

            case STATE_ERROR:
                break;

            case STATE_DISAPPEAR:
                // After 15 ticks of sliding out, the images are released. Returning true tells the
                // caller the box is done.
                if(tick > 15)
                {
                    Free();
                    bFocus = false;
                    return true;
                }
                break;

            case STATE_END:
                bFocus = false;
                return true;
        }
        return false;
    }

    /**
     * Draws nothing unless focused. While entering or leaving, the whole box is shifted sideways
     * by PopupMoveTick. Tab content is drawn first, then the currency badge, the bottom buttons,
     * and finally either the modal popup or the close button.
     */
    public void paint (int x, int y) {

        int canvasId = Applet.getActiveCanvasId();
        if(bFocus == false)
            return;

        int px = Graph.lcd_cw;
        int py = Graph.lcd_ch - 480;
        if(state == STATE_START || state == STATE_ENTER)
            px += Applet.PopupMoveTick(75, 30/2, tick, 1);
        else if(state == STATE_DISAPPEAR)
            px += Applet.PopupMoveTick(75, 30/2, tick, 2);

        int add_y = 0;
        Graph.DrawImage(imgBoard, px, py ,0,0,0, 1, 0,0, null);
        int titleY = py + 10;
        Graph.DrawImage(imgInner,px, titleY,1,0,0, 1,1, 0, null);

        String label="";
        if(clickedCashTab == CASH_TAP_DIA || clickedCashTab == CASH_TAP_ITEM_DIA)
        {
            label = LanguageGlobal.STR_SRC_WORD[LanguageGlobal.STR_WORD_RES_DIA] + " " + LanguageGlobal.STR_SRC_WORD[LanguageGlobal.STR_WORD_CHARGING];
            Applet.DrawOutlineString(px, py+7, 1,1, -2951L,Applet.color_titleBand_outline,label,3,4);
            // The pixel op set here is used by the FillRect_Ex strike line inside the loop.
            PixelOp.set(Applet.gPixelOp, 1, 180, -65536L);
            for(int i=0; i<CASH_DIA_MAXNUM; i++)
            {
                add_y = 200+140*i;
                Graph.DrawImage(imgInner,px ,py + add_y,0,0,0, 1, 1,0, null);

                Graph.DrawImage(imgItemGold,px - 235,py + add_y,i,0,0, 1, 1,0, null);
                add_y = 0;
                // Only rows with a bonus show the base count, a strike line, a sale badge and the
                // percent. In that case the final count is pushed 20 pixels down. Row 0 has a
                // bonus of 0, so it shows only 50, at the row's centre line.
                if(DC_DIA[i]>0)
                {
                    //텍스트를 그림
                    Applet.DrawNumberDotSplit(NOT_DC_CNT_DIA[i] , px - 110, py +200- 30+140*i,
                            0,1, 65535, -1, Applet.imgNumber_chip_middle, 14);

                    // The strike line is 55 pixels wide, and 80 for the last row, whose base count
                    // 2500 has more digits.
                    Graph.FillRect_Ex(px - 110, py + 200- 30+140*i, 55 + (i==CASH_DIA_MAXNUM-1?25:0), 3, 0, 1,0, Applet.gPixelOp);
                    Graph.DrawImage(imgIconSale,px - 140,py + 200- 30+140*i,0,0,0, 1, 1,0, null);
                    Graph.DrawNum(imgNumberSale, px - 134,py + 200- 25+140*i, 0,
                            DC_DIA[i], 2
                            , 1, -1, false);
                    Graph.DrawImage(imgNumberSale, px - 135, py + 200- 25+140*i, 10, 0, 0, 0, 1, 0, null);
                    add_y = 20;
                }

                Graph.DrawImage(imgNumberCnt,px - 130, py+ 200+ add_y+140*i,10,0,0, 2, 1,0, null);
                Applet.DrawNumberDotSplit(CASH_DIA_CNT[i] , px - 135, py + 200+ add_y+140*i,
                        0,1,65535, -1, imgNumberCnt, 13);

                int tx = px+180;
                int ty = py + 200+140*i;
                // The pressed row's price button is offset by twice move_tick while move_tick is
                // negative and the last move was button 16 with this row's param. A move_tick of
                // -5 gives 10 pixels up.
                if(Applet.move_tick<0 && Applet.moveValue ==16 && Applet.moveParam==i )
                    ty += (Applet.move_tick)*2;
                Graph.DrawImage(imgInner,tx,ty,2,0,0, 1, 1,0, null);

                // Languages 0, 2 and 3 draw the price as a whole number in different styles. Any
                // other language draws the float through DrawCashMoney, which keeps the fractional
                // prices.
                if(Applet.language == 0)
                    Applet.DrawNumberDotSplit((long)CASH_DIA_MONEY[Applet.language][i],tx,ty,1,1,65535,-1,Applet.imgNumber_Money,13);
                else if(Applet.language == 2)
                    Applet.DrawNumberSplitUnit(tx, ty, (long)CASH_DIA_MONEY[Applet.language][i], 1, 1, -1,Applet.imgNumber_Money,13,15,null);
                else if(Applet.language == 3)
                    Applet.DrawNumberSplitUnit(tx, ty, (long)CASH_DIA_MONEY[Applet.language][i], 1, 1, -1,Applet.imgNumber_Money,13,15,null);
                else
                    Applet.DrawCashMoney(CASH_DIA_MONEY[Applet.language][i],tx,ty,1, 1, -1,0,14,Applet.imgNumber_Money);
            }
        }
        else if(clickedCashTab == CASH_TAP_COIN || clickedCashTab == CASH_TAP_ITEM_COIN)
        {
            label = LanguageGlobal.STR_SRC_WORD[LanguageGlobal.STR_WORD_RES_COIN] + " " + LanguageGlobal.STR_SRC_WORD[LanguageGlobal.STR_WORD_CHARGING];
            Applet.DrawOutlineString(px, py+7, 1,1, -2951L,Applet.color_titleBand_outline,label,3,4);
            for(int i=0; i<CASH_COIN_MAXNUM; i++)
            {
                add_y = 200+140*i;
                Graph.DrawImage(imgInner,px ,py + add_y,0,0,0, 1, 1,0, null);

                Graph.DrawImage(imgItemFlower,px - 240,py + add_y,i,0,0, 1, 1,0, null);
                add_y =0;

                Graph.DrawImage(imgNumberCnt,px - 140,py + 200+ add_y+140*i,10,0,0, 2, 1,0, null);
                Applet.DrawNumberDotSplit(CASH_COIN_CNT[i] , px - 145, py + 200+ add_y+140*i,
                        0,1,65535, -2, imgNumberCnt, 13);

                int tx = px+180;
                int ty = py + 200+140*i;
                if(Applet.move_tick<0 && Applet.moveValue == 16 && Applet.moveParam==i )
                    ty += (Applet.move_tick)*2;
                Graph.DrawImage(imgInner,tx,ty,2,0,0, 1, 1,0, null);
                Graph.DrawImage(Applet.imgIconPlusShop,tx-40,ty-2,0,0,0, 1, 1,0, null);
                Graph.DrawNum(Applet.imgNumber_Money,px + 220,ty,
                        0, CASH_COIN_MONEY[i]
                        , 1, 1, 0,  false);
            }
        }
        else if(clickedCashTab == CASH_TAP_TICKET)
        {
            label = LanguageGlobal.STR_SRC_WORD[LanguageGlobal.STR_WORD_RES_TICKET] + " " + LanguageGlobal.STR_SRC_ETC_2[LanguageGlobal.STR_ETC_FULL_CHARGING];
            Applet.DrawOutlineString(px, py+7, 1,1, -2951L,Applet.color_titleBand_outline,label,3,4);

            Graph.DrawImage(imgInner,px, py+250,3,0,0, 1, 1,0, null);
            Graph.DrawImage(Applet.imgIconPlusShop,px-5, py+210,0,2,0, 1, 1,0, null);

            Graph.DrawImage(Applet.imgGameMenuBar,px, py + 420, 0, 0, 0, 1, 1,0,null);
            label = LanguageGlobal.STR_SRC_ETC_2[LanguageGlobal.STR_ETC_CONTINUE_HEART_BUY];
            Applet.DrawShadowString(px, py + 295, 1, 1, -12107979L, 0L, label);

            // The countdown shows only while tickets are below the cap and freeCharge is in state
            // 1.
            if(CharacterManager.defaultHeroData.GetTicketCnt() < 5 && Applet.freeCharge.GetState() == 1)
            {
                long currentTime = ClbUtil.CurrentTimeMs();
                // GetTimeCnt is treated as the time of the next free ticket, so the remaining time
                // is that value minus now. It is clamped to 0 so a passed deadline shows zero
                // rather than a negative time.
                long Calc_curTime = Applet.freeCharge.GetTimeCnt() - currentTime;
                if (Calc_curTime < 0)
                    Calc_curTime = 0;

                Applet.tempString = Applet.GetStringDatesAll(Calc_curTime, 48, 1);
                Applet.DrawLargeShadowString(px, py + 420, 1, 1, -12107979L, 0L, Applet.tempString);
            }

            int yi = py + 700;
            Graph.DrawImage(imgInner,px ,yi,0,0,0, 1, 1,0, null);
            Graph.DrawImage(imgInner,px - 240,yi,5,0,0, 1, 1,0, null);

            Graph.DrawImage(Applet.imgIconPlusShop,px -240,yi+2,0,2,0, 1, 1,0, null);
            Graph.DrawImage(imgNumberCnt,px - 140,yi,10,0,0, 2, 1,0, null);
            // The refill buys exactly the missing tickets: with 2 held, the row shows 3. update
            // closes this tab once the count reaches 5, so the number stays positive here.
            int noCnt = 5 - CharacterManager.defaultHeroData.GetTicketCnt();
            Applet.DrawNumberDotSplit(noCnt ,px - 145,yi,0, 1, 65535,-2, imgNumberCnt, 13);

            int tx = px+180;
            int ty = yi;
            // The ticket tab has one buy button, so the press offset does not check moveParam.
            if(Applet.move_tick<0 && Applet.moveValue == 16)
                ty += (Applet.move_tick)*2;
            Graph.DrawImage(imgInner,tx,ty,2,0,0, 1, 1,0, null);
            Graph.DrawImage(Applet.imgIconPlusShop,tx-40,ty-2,0,0,0, 1, 1,0, null);
            Graph.DrawNum(Applet.imgNumber_Money,px + 220,ty,
                    0, 	CASH_TICKET_MONEY
                    , 1, 1, 0,  false);
        }
        else if(clickedCashTab == CASH_TAP_BOOSTER || clickedCashTab == CASH_TAP_GAMEITEM)
        {
            // The item kind comes from cipher slot 5. It picks the name, icon frame and price row,
            // so it must stay below 3 for boosters and below 5 for play items.
            byte itemKind = Applet.GetCipher(5);

            // itemKind indexes the name, explanation, icon frame and price row, so a kind out of
            // range for the chosen array would fail here.
            Applet.tempString = clickedCashTab==CASH_TAP_BOOSTER?preItem_name[itemKind]:playItem_name[itemKind];
            Applet.tempString+=" " +LanguageGlobal.STR_SRC_WORD[LanguageGlobal.STR_WORD_CHARGING];
            Applet.DrawOutlineString(px, py+7, 1,1, -2951L,Applet.color_titleBand_outline,Applet.tempString,3,4);

            Graph.DrawImage(imgInner,px, py+250,3,0,0, 1, 1,0, null);
            Graph.DrawImage(imgInner,px-7, py+210,5,0,0, 1, 1,0, null);
            Graph.DrawImage(clickedCashTab==CASH_TAP_BOOSTER?Applet.imgPreItemIcon:Applet.imgPlayItemIcon,px-7,py+210,0,itemKind,0, 1, 1,0, null);

            //설명
            Applet.tempString = clickedCashTab==CASH_TAP_BOOSTER?preItem_explain[itemKind]:playItem_explain[itemKind];
            Graph.SetColor(-12107979);
            // Text narrower than 600 pixels is drawn on one line. Longer text is word-wrapped into
            // text slot 2, and slot 0 is selected again afterwards so later text calls keep
            // working.
            if( ClbTextData.GetStringWidth(Applet.tempString) < 600 )
                Graph.DRAWSTRING(px, py + 300, 1, 1, Applet.tempString);
            else
            {
                ClbTextData.SetTextIndex(2);
                ClbTextData.WordWrappingPage(Applet.tempString,600,100,cons.TEXT_GAP_NORMAL,2);

                ClbTextData.DrawCurPageText(px, py + 290, 1, 1, cons.TEXT_GAP_NORMAL,-1);
                ClbTextData.SetTextIndex(0);

            }
            for(int i=0; i<CASH_GAMEITEM_MAXNUM; i++)
            {
                add_y = 480+140*i;
                int yi =  py + add_y;
                Graph.DrawImage(imgInner,px, yi,0,0,0, 1, 1,0, null);

                Graph.DrawImage(imgInner,px - 240, yi,5,0,0, 1, 1,0, null);
                Graph.DrawImage(clickedCashTab==CASH_TAP_BOOSTER?Applet.imgPreItemIcon:Applet.imgPlayItemIcon,
                        px-240,yi,0,itemKind,0, 1, 1,0, null);

                Graph.DrawImage(imgNumberCnt,px - 140, yi,10,0,0, 2, 1,0, null);
                Applet.DrawNumberDotSplit(CASH_GAMITEM_CNT[i] , px - 145, yi,
                        0, 1, 65535,-2, imgNumberCnt, 13);

                int tx = px+180;
                int ty = yi;
                if(Applet.move_tick<0 && Applet.moveValue == 16 && Applet.moveParam==i )
                    ty += (Applet.move_tick)*2;
                Graph.DrawImage(imgInner,tx,ty,2,0,0, 1, 1,0, null);
                Graph.DrawImage(Applet.imgIconPlusShop,tx-40,yi-2+((Applet.move_tick<0 && Applet.moveValue == 16 && Applet.moveParam==i)?(Applet.move_tick*2):0),0,0,0, 1, 1,0, null);

                // The price comes from the kind's row and this buy row's column, for example
                // CASH_BOOSTER_MONEY[0][1] = 50 dia.
                Graph.DrawNum(Applet.imgNumber_Money,px + 220,ty,
                        0, 	clickedCashTab==CASH_TAP_BOOSTER?CASH_BOOSTER_MONEY[itemKind][i]:CASH_GAMEITEM_MONEY[itemKind][i]
                        , 1, 1, 0,  false);

            }
        }
        else if (clickedCashTab == CASH_TAP_SLOT)
        {
            Applet.tempString = LanguageGlobal.STR_SRC_ETC_2[LanguageGlobal.STR_ETC_SPIN] + " " + LanguageGlobal.STR_SRC_WORD[LanguageGlobal.STR_WORD_CHARGING];
            Applet.DrawOutlineString(px, py+7, 1,1, -2951L,Applet.color_titleBand_outline,Applet.tempString,3,4);
            Graph.DrawImage(imgInner,px, py+220,3,0,0, 1, 1,0, null);
            Graph.DrawImage(Applet.imgSpinLever, px - 3, py+ 180, 0, 0,0,
                    1, 1,0, null);

            label = LanguageGlobal.STR_SRC_ETC_2[LanguageGlobal.STR_ETC_SPIN_BUY];
            Applet.DrawShadowString(px, py + 270, 1, 1, -12107979L, 0L, label);

            // Spins use the same row positions as the item tabs. Each row shows the spin count,
            // with the coin price beside a scaled icon.
            for(int i=0; i<CASH_SPIN_MAXNUM; i++)
            {
                add_y = 480+140*i;
                int yi =  py + add_y;
                Graph.DrawImage(imgInner,px, yi,0,0,0, 1, 1,0, null);

                Graph.DrawImage(Applet.imgSpinLever, px - 240, yi+2, 0, 0,0,
                        1, 1, 0, null);

                Graph.DrawImage(imgNumberCnt,px - 140, yi,10,0,0, 2, 1,0, null);
                Applet.DrawNumberDotSplit(CASH_SPIN_CNT[i] , px - 145, yi,
                        0, 1,65535, -2, imgNumberCnt, 13);

                int tx = px+180;
                int ty = yi;
                if(Applet.move_tick<0 && Applet.moveValue == 16 && Applet.moveParam==i)
                    ty += (Applet.move_tick)*2;
                Graph.DrawImage(imgInner,tx,ty,2,0,0, 1, 1,0, null);
                Graph.DrawImageScale(Applet.imgIconPlusShop,
                        px + 110,
                        ty,
                        0, 1, 0, 90, 90, 1, 1,
                        0, 0, null);

                Graph.DrawNum(Applet.imgNumber_Money,px + 210,yi+2+((Applet.move_tick<0 && Applet.moveValue == 16 && Applet.moveParam==i)?(Applet.move_tick*2):0),
                        0, 	CASH_SPIN_MONEY[i]
                        , 1, 1, -3,  false);

            }

            // Badge in the upper right showing how many spins the hero holds.
            Graph.DrawImageScale(Applet.imgSpinLever,
                    px + 190,
                    py + 110,
                    0, 0, 0, 35, 35, 1, 1,
                    0, 0, null);

            Graph.DrawImage(Applet.imgNumber_Aura,
                    px+233,
                    py + 109,11,0,0, 2, 1,0, null);
            Graph.DrawNum(Applet.imgNumber_Aura,
                    px+235,
                    py + 109,
                    0, CharacterManager.defaultHeroData.GetSpinCnt()
                    , 0, 1, -6,  false);
        }

        // The balance in the upper left matches the currency the tab is paid in: coins for spins,
        // dia for everything else.
        if(clickedCashTab == CASH_TAP_SLOT)
        {
            Graph.DrawImage(Applet.imgIconShopSm,
                    px-280,
                    py + 109, 0, 1, 0, 1, 1,0, null);

            Graph.DrawImage(Applet.imgNumber_Aura,
                    px-242,
                    py + 109,11,0,0, 2, 1,0, null);
            Graph.DrawNum(Applet.imgNumber_Aura,
                    px-240,
                    py + 109,
                    0, CharacterManager.defaultHeroData.GetCoinCnt()
                    , 0, 1, -6,  false);
        }
        else
        {
            Graph.DrawImage(Applet.imgIconShopSm,
                    px-260,
                    py + 110, 0,0,0, 1, 1,0, null);

            Graph.DrawImage(Applet.imgNumber_Aura,
                    px-222,
                    py + 109,11,0,0, 2, 1,0, null);
            Graph.DrawNum(Applet.imgNumber_Aura,
                    px-220,
                    py + 109,
                    0, CharacterManager.defaultHeroData.GetDiaCnt()
                    , 0, 1, -6,  false);
        }

        // The bottom button row sits 910 below the box top, shifted with the box during the slide.
        py = 910 + py;
        if(Applet.netManager.adControl.CheckAvailRvBtn(1, 0, 0))
            Applet.netManager.adControl.DrawRvBtn(px + 180, py, (canvasId==6)?10:-1, 0, 0, 0, null);
        Graph.DrawImage(Applet.imgBtnReward, px- 20 , py +((Applet.move_tick<0 && Applet.moveValue == 1)?(Applet.move_tick*2):0), 0, 2,0,1, 1,0, null);

        if(Applet.netManager.adControl.GetSurveyChips() > 0)
        {
            Graph.DrawImage(Applet.imgBtnFlower, px- 200 , py +((Applet.move_tick<0 && Applet.moveValue == 2)?(Applet.move_tick*2):0)-10, 0, 1,0,1, 1,0, null);
            Graph.DrawImage(Applet.imgIconMainmenu, px- 200-1 , py +((Applet.move_tick<0 && Applet.moveValue == 2)?(Applet.move_tick*2):0)-10, 0, 6,0,1, 1,0, null);
            Graph.DrawNum(Applet.imgNumber_LevelYellow, px- 200-1, py + 40 +((Applet.move_tick<0 && Applet.moveValue == 2)?(Applet.move_tick*2):0)-10, 0, Applet.netManager.adControl.GetSurveyChips(), 1, 1, -2, true);
        }

        // The error or message popup dims the whole screen and draws a box sized from the lines
        // wrapped into text slot 1 by SetError.
        if(state == STATE_ERROR || state == STATE_MESSAGE)
        {
            ClbTextData.SetTextIndex(1);

            int tHeight = 0;
            tHeight = ClbTextData.GetParsingTextTotalLine() * cons.TEXT_GAP_NORMAL;

            int sx=0,sy=0;

            // sx divides the popup height to animate it. While opening, sx is 5 minus the ticks
            // since the state change, so it goes 5, 4, 3, 2, 1 and then 0, which the clamp below
            // turns into 1. While closing, sx is runState_tick, so the box shrinks as the ticks
            // grow.
            if(runState == 1)
            {
                if(runState_tick > 5)
                    sx = 5;
                else
                    sx = tick;

                sx = 5 - sx;
            }
            else if( runState ==2)
                sx = runState_tick;

            if(sx <= 0)
                sx = 1;

            PixelOp.set(Applet.gPixelOp, 1, 80, -16777216L);
            Graph.FillRect_Ex(0, 0, Graph.lcd_w, Graph.lcd_h, 0, 0,0, Applet.gPixelOp);

            int width = 600;
            int height = tHeight + 30;

            px = Graph.lcd_cw;
            py = Graph.lcd_ch;

            if(state == STATE_ERROR)
                sy = 0;
            else
                sy = 10;

            // With 3 lines the full height is 3 * TEXT_GAP_NORMAL + 30. When sx is 2, half of that
            // is drawn.
            Applet.DrawPopupWarn(px,py,width,height / sx,
                    1, 1,
                    sy, 8, 220,null);

            // Text is drawn only when the box is at full size, so it never spills out during the
            // animation.
            if(sx <=1)
            {
                Graph.SetColor(-16777216);
                ClbTextData.DrawCurPageText(px, py- (tHeight >>1) + 15, 1, 1, cons.TEXT_GAP_NORMAL,-1);
            }
            ClbTextData.SetTextIndex(0);
        }
        else
        {
            // close button
            px += 310;
            // The close button is drawn only when no popup covers the shop, at the same spot as
            // the key-17 button in TouchSetting.
            Applet.DrawImageScaleByMoveTick(imgInner, px, titleY, 6, 0, 0, 1, 1, 0, null, 17, 0, 0, 0);
        }
    }

    public boolean CheckItemIndex (int clicked_bar_number, int idx)
    {
        return true;
    }
    /**
     * Handles a buy press on a row. It animates the press and records the row in curSelectCash. It
     * then checks whether the player can pay in the tab's currency. Returns whether the purchase
     * went ahead.
     */
    public boolean	ClickBtnIcon(int clicked_tab, int iconIndex)
    {
        boolean ret = CheckItemIndex(clicked_tab, iconIndex);
        if(ret == false)
            return false;

        Applet.ChangeMoveTick(-5, 16, iconIndex);
        curSelectCash = iconIndex;

        boolean pay = false;
        switch(clickedCashTab)
        {
            case CASH_TAP_DIA:
            case CASH_TAP_ITEM_DIA:
                // Dia are bought with real money through BuyLink, so no balance check applies.
                pay = true;
                break;
            case CASH_TAP_COIN:
            case CASH_TAP_ITEM_COIN:
                if(CharacterManager.defaultHeroData.GetDiaCnt() >= CASH_COIN_MONEY[curSelectCash])
                    pay = true;
                break;
            case CASH_TAP_TICKET:
                if(CharacterManager.defaultHeroData.GetDiaCnt() >= CASH_TICKET_MONEY )
                    pay = true;
                break;
            case CASH_TAP_BOOSTER:
                // Booster and play item prices depend on the kind in cipher slot 5 and the row.
                // For example, kind 0, row 1 costs 50 dia, so 40 dia is not enough.
                if(CharacterManager.defaultHeroData.GetDiaCnt() >= CASH_BOOSTER_MONEY[Applet.GetCipher(5)][curSelectCash] )
                    pay = true;
                break;
            case CASH_TAP_GAMEITEM:
                if(CharacterManager.defaultHeroData.GetDiaCnt() >= CASH_GAMEITEM_MONEY[Applet.GetCipher(5)][curSelectCash] )
                    pay = true;
                break;
            case CASH_TAP_SLOT:
                if(CharacterManager.defaultHeroData.GetCoinCnt() >= CASH_SPIN_MONEY[curSelectCash])
                    pay = true;
                break;
        }

        //어찌되었던 돈이 없다고 하면 상점을 가게만들자
        if(pay == true)
        {
            BuyLink();
        }
        else
        {
            // Spins cost coins, so a shortfall only plays a sound and does not redirect to the dia
            // shop.
            if(clickedCashTab ==CASH_TAP_SLOT )
            {
                Sound.SetEf(29);
                return pay;
            }
            // The current tab is saved in cipher slot 6 so that closing the dia shop returns to it
            // through inputProcess.
            Applet.SetCipher(6,clickedCashTab);
            ChangeTab(CASH_TAP_ITEM_DIA);
            changeState(STATE_ENTER);
        }
        return pay;
    }



    /**
     * Carries out a purchase already judged affordable. The ITEM tabs are mapped to their base
     * kinds first, so the purchase and the message use kinds 0 to 5.
     */
    public boolean	BuyLink ()
    {
        if( clickedCashTab == CASH_TAP_DIA || clickedCashTab == CASH_TAP_COIN || clickedCashTab == CASH_TAP_TICKET || clickedCashTab == CASH_TAP_BOOSTER
                || clickedCashTab ==CASH_TAP_GAMEITEM || clickedCashTab == CASH_TAP_SLOT || clickedCashTab == CASH_TAP_ITEM_DIA || clickedCashTab == CASH_TAP_ITEM_COIN)
        {
            int curKind = clickedCashTab;
            if(clickedCashTab == CASH_TAP_ITEM_DIA)
                curKind = CASH_TAP_DIA;
            else if(clickedCashTab == CASH_TAP_ITEM_COIN)
                curKind = CASH_TAP_COIN;

            byte playingKind = Applet.GetCipher(5);
            // Dia go through the network purchase: the kind and row are stored in gameNet before
            // Link, and runState restarts the opening timing.
            if(clickedCashTab == CASH_TAP_DIA || clickedCashTab == CASH_TAP_ITEM_DIA)
            {
                Applet.gameNet.cashBuyKind=0;
                Applet.gameNet.cashBuyIndex = curSelectCash;
                Sound.SetEf(5,0);
                Applet.gameNet.Link(1,0,curSelectCash,0);
                ChangeRunState(1);
            }
            else
            {
                Applet.gameNet.payCount=0;
                // CASH_TAP_DIA is 0, so the kind passed is curKind itself. The thanks popup
                // follows straight away, without waiting for any result.
                Applet.gameNet.CashBuyApply(CASH_TAP_DIA+curKind, curSelectCash, playingKind);
                SetError(ERROR_BUY_DIA_THANKS,curKind,curSelectCash,playingKind);
            }
        }
        return true;
    }

    /**
     * Plays a sound, switches to STATE_ERROR and builds the popup text. For code 0 the text names
     * the bought item according to curKind. It then word-wraps the text into slot 1, which paint
     * reads. All touch buttons are replaced by one close button under the text.
     */
    public void SetError ( int error ,int curKind , int index ,int playingKind)
    {
        Sound.SetEf(17,0);
        this.changeState(STATE_ERROR);
        mError = error;

        if(mError != 0)
        {
            messageStr = SKILL_ERROR_STR[error];
        }
        else{
            switch(curKind)
            {
                case 0:	//dia
                    messageStr = String.format(SKILL_ERROR_STR[error], CASH_DIA_NAME[index]);
                    break;
                case 1: // coin
                    messageStr = String.format(SKILL_ERROR_STR[error], CASH_COIN_NAME[index]);
                    break;
                case 2: // ticket
                    messageStr = String.format(SKILL_ERROR_STR[error], CASH_TICKET_NAME);
                    break;
                case 3: // booster
                    // For example, booster kind 0 at row 1 gives the pre item name, a space, 6 and
                    // the unit word. That string fills the placeholder.
                    Applet.tempString = preItem_name[playingKind] + " " + CASH_GAMITEM_CNT[index]+LanguageGlobal.STR_SRC_WORD[LanguageGlobal.STR_WORD_UNIT];
                    messageStr = String.format(SKILL_ERROR_STR[error], Applet.tempString);
                    break;

                case 4: // gameitem
                    Applet.tempString = playItem_name[playingKind] + " " + CASH_GAMITEM_CNT[index]+LanguageGlobal.STR_SRC_WORD[LanguageGlobal.STR_WORD_UNIT];
                    messageStr = String.format(SKILL_ERROR_STR[error], Applet.tempString);
                    break;

                case 5: // spin
                    messageStr = String.format(SKILL_ERROR_STR[error], CASH_SPIN_NAME[index]);
                    break;
                default:
                    break;

            }
        }

        ClbTextData.SetTextIndex(1);

        ClbTextData.WordWrappingPage(messageStr, 400, 200, cons.TEXT_GAP_NORMAL, 1);

        // The button sits half the text block plus 80 below the screen centre. With 2 lines, y is
        // lcd_ch + (2 * TEXT_GAP_NORMAL + 160) / 2.
        int height = ((ClbTextData.GetParsingTextTotalLine()*cons.TEXT_GAP_NORMAL)+160) ;
        int y = Graph.lcd_ch + (height >>1);

        TouchScreen.initTouch();

        TouchScreen.mButton[TouchScreen.button_count++].SetButton(17,Graph.lcd_cw,
                y,280,120,
                1, 1, 0,0);

        // Text slot 1 keeps the wrapped message for paint, and slot 0 is selected again for other
        // drawing.
        ClbTextData.SetTextIndex(0);
    }
    public boolean SaveData() {
        return true;
    }
    public boolean LoadData() {
        return true;
    }

    /**
     * Sets the animation mode and restarts its tick count. update and paint both time against
     * runState_tick.
     */
    public void	ChangeRunState(int _r){runState = _r; runState_tick=0; }

    /**
     * Queues a state change that update performs about 5 ticks later, while paint plays the
     * closing animation.
     */
    public void	PushState(int _s){ pushState=_s; ChangeRunState(2);}

    /**
     * Every state change resets tick and starts the opening animation. Entering STATE_SKILL
     * registers the shop buttons, STATE_START loads the images and STATE_END releases them.
     */
    public void	changeState(int _s){

        tick = 0;

        state= _s;
        ChangeRunState(1);
        switch(state)
        {
            case STATE_SKILL:
                TouchSetting(0,0);
                break;
            case STATE_MESSAGE:
                break;

            case STATE_START:
                tick = 0;
                Load();
                break;

            case STATE_DISAPPEAR:
                break;
            case STATE_ENTER:
                tick =0;
                break;
            case STATE_END:
                Free();
                break;
        }
    }

    /**
     * Restarts itemChangeTime and plays a sound.
     */
    public void changeMenuItem (int _v)
    {
        itemChangeTime = 0;
        Sound.SetEf(2,0);
    }

    /**
     * Loads the box images once. A non-null imgBoard means they are already loaded, so repeated
     * openings do not reload them. Free nulls the fields, which lets the next opening load again.
     */
    public void Load()
    {
        if(imgBoard != null)
            return;

        imgBoard= ClbLoader.CreateImage(1207, 0,0);

        imgInner= ClbLoader.CreateImage(1209, 0,0);
        imgNumberCnt= ClbLoader.CreateImage(1407, 0,0);
        imgItemGold= ClbLoader.CreateImage(1208, 0,0);
        imgNumberSale = ClbLoader.CreateImage(1412, 0,0);
        imgIconSale = ClbLoader.CreateImage(1206, 0,0);

        ClbUtil.SystemGC();
    }

    /**
     * Releases every image field and nulls it, which lets Load create the images again. It also
     * clears the error code and tick.
     */
    public void Free()
    {
        mError = 0;
        tick = 0;

        cons.SAFE_DELETE_IMAGE(imgBoard);
        imgBoard = null;
        cons.SAFE_DELETE_IMAGE(imgInner);
        imgInner = null;
        cons.SAFE_DELETE_IMAGE(imgItemGold);
        imgItemGold = null;
        cons.SAFE_DELETE_IMAGE(imgItemFlower);
        imgItemFlower = null;

        cons.SAFE_DELETE_IMAGE(imgNumberCnt);
        imgNumberCnt = null;
        cons.SAFE_DELETE_IMAGE(imgNumberSale);
        imgNumberSale = null;
        cons.SAFE_DELETE_IMAGE(imgIconSale);
        imgIconSale = null;

        ClbUtil.SystemGC();
    }

    /**
     * Entry point for showing the box on a given tab. It resets the row selection, focuses the box
     * and starts the slide-in, which loads the images.
     */
    public void SetCanvas(int tab)
    {
        curSelectCash = 0;
        clickedCashTab = tab;
        tick_clickCash =0;
        bFocus = true;
        ChangeTab(clickedCashTab);
        changeState(STATE_START);
    }
    /**
     * Switches tabs and rebuilds the buttons for the new tab. In states other than SKILL, ERROR
     * and MESSAGE, TouchSetting only clears them.
     */
    public void	ChangeTab(int _name) {
        clickedCashTab = _name;
        tick_clickCash = 0;

        TouchSetting(0,0);
    }

    public boolean TouchClick(int x, int y)
    {
        return true;
    }
    public int FreeChargingCnt()
    {
        return 1;
    }
    //시간리턴
    public long FreeChargingTime()
    {
        long nomal = ClbUtil.CurrentTimeMs() + FREE_CHARGY_TIME;
        return nomal;
    }

    /**
     * Adds the free tickets earned since the stored charge time, without going past 5. Returns
     * false when the player already holds 5.
     */
    public boolean FreeChargingApply()
    {
        if(CharacterManager.defaultHeroData.GetTicketCnt() >= 5)
            return false;

        // Counting from the stored charge time, the player gets the ticket due then plus one per
        // full interval since. For example, 25 minutes later gives 25 / 10 = 2, plus 1 is 3. The
        // division truncates toward zero.
        int nCalc = (int)((ClbUtil.CurrentTimeMs() - Applet.freeCharge.GetTimeCnt() ) / (FREE_CHARGY_TIME));
        nCalc++;
        // With 2 tickets held and 3 earned, the sum reaches 5, so only 3 are added. With 4 held
        // and 3 earned, only 1 is added.
        if(CharacterManager.defaultHeroData.GetTicketCnt() + nCalc >= 5)
            nCalc = 5- CharacterManager.defaultHeroData.GetTicketCnt();

        CharacterManager.defaultHeroData.AddTicketCnt(nCalc);

        return true;
    }
    public void ItemInitialize()
    {
    }
}
