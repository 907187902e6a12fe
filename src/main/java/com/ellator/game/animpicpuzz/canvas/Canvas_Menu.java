/*
 * Routes touch, key, per-frame update and paint calls for a set of menu screens, choosing the
 * behaviour by the integer screenId (data.id when painting). The thema list (4), options (7), help
 * pages (8), in-game menu (9), language picker (30), logo (2) and title (3) are handled here,
 * while most other ids forward to a view object held on Applet such as messageBox, works or
 * gamePrepare. screenChange sets the new id, enters runState 1, runs that screen's setup and loads
 * its images when load is above zero. update then advances the tick counters and, once
 * runState_tick passes pageFadeTick, either turns state 1 into state 0 and rebuilds the touch
 * layout, or hands state 2 to Applet.updateChangeScreen. Touch and key input are ignored while
 * runState is 1 or 2, and images that one screen loads into Applet.imgTemp slots are released by
 * freeResource.
 */
package com.ellator.game.animpicpuzz.canvas;

import com.ellator.game.animpicpuzz.Applet;
import com.ellator.game.animpicpuzz.TouchScreen;
import com.ellator.game.animpicpuzz.canvas.data.View_GamePrepare;
import com.ellator.game.animpicpuzz.cdata.Sound;
import com.ellator.game.animpicpuzz.cons;
import com.ellator.game.animpicpuzz.data.CharacterManager;
import com.ellator.game.animpicpuzz.data.ThemaManager;
import com.ellator.game.animpicpuzz.game.LanguageGlobal;
import com.ellator.game.animpicpuzz.game.puzzle.GameMain;
import com.ellator.game.animpicpuzz.lib.AniContainer;
import com.ellator.game.animpicpuzz.lib.CanvasData;
import com.ellator.game.animpicpuzz.lib.ClbCanvas;
import com.ellator.game.animpicpuzz.lib.ClbLoader;
import com.ellator.game.animpicpuzz.lib.ClbSound;
import com.ellator.game.animpicpuzz.lib.ClbUtil;
import com.ellator.game.animpicpuzz.lib.Graph;
import com.ellator.game.animpicpuzz.lib.KeyAniManager;
import com.ellator.game.animpicpuzz.lib.PixelOp;
import com.ellator.game.animpicpuzz.lib.myImage;

/**
 * screenId, runState, runState_tick, tick and pageFadeTick are not declared here and come from
 * ClbCanvas. In this class runState 1 is the entry fade, 2 is the exit fade that ends in
 * Applet.updateChangeScreen, and 0 is the interactive state between them.
 */
public class Canvas_Menu extends ClbCanvas
{

    /**
     * Indexes of the in-game menu on screen 9. Each is the param of one of that screen's key 16
     * buttons, the value changeMenuItem stores in menuSelect, and the item id that
     * drawCanvas_GameMenu passes to each button's press animation.
     */
    public static final int ITEM_GAMEMENU_RESUME = 0;
    public static final int ITEM_GAMEMENU_EXIT = 1;
    public static final int ITEM_GAMEMENU_SOUND = 2;
    public static final int ITEM_GAMEMENU_BGM = 3;
    public static final int ITEM_GAMEMENU_MAXNUM = 4;

    /**
     * Indexes of the bottom bar shared by screens 4 and 5. Each is the param of a key 13 button,
     * and the draw loops render indexes 0 to 5, so FREE is the sixth button.
     */
    public static final  int ITEM_MAINBOTTOM_GALLERY=0;
    public static final int ITEM_MAINBOTTOM_WORKS=1;
    public static final int ITEM_MAINBOTTOM_MESSAGE=2;
    public static final int ITEM_MAINBOTTOM_OPTION=3;
    public static final int ITEM_MAINBOTTOM_SLOT=4;
    public static final int ITEM_MAINBOTTOM_FREE=5;
    public static final int ITEM_MAINBOTTOM_MAXNUM=5;

    /**
     * Rows of the options screen. A row's index picks the button key 5 + row, the label
     * STR_SRC_OPTION[row], and which of soundVolume, bgmVolume or the vibration flag the row
     * shows.
     */
    public static final int ITEM_OPTION_SOUND_EFF = 0;
    public static final int ITEM_OPTION_SOUND_BGM = 1;
    public static final int ITEM_OPTION_VIB = 2;
    public static final int ITEM_OPTION_MAXNUM = 3;


    /**
     * Number of help pages on screen 8. Page flips wrap modulo this value, and menuTap, the
     * zero-based page, is also the frame drawn from imgTemp[19].
     */
    public static final int EXPLAIN_PAGE_CNT = 6;


    /**
     * Cursor whose meaning depends on the screen. On screen 4 it is the thema row last tapped
     * once, and -1 after entry so the first tap only selects. On screen 8 it is the help page
     * shown. Screen 7 zeroes it on entry.
     */
    public int menuTap;
    /**
     * Current choice, reset to -1 by every screenChange. It holds the language index on screen 30,
     * the game-menu item on screen 9, and the last bottom-bar index pressed on screen 4.
     */
    public int menuSelect;
    /**
     * Value menuSelect had before the latest changeMenuItem call.
     */
    public int menuSelect_before;
    /**
     * Frames since the selection last changed. update adds one each frame, and changeMenuItem and
     * screenChange set it back to 0.
     */
    public int itemChangeTime;
    /**
     * Frame counter used by screens 7 and 9. screenChange sets it to 0 on screen 7 and to 4 on
     * screen 9. On screen 7 update counts it up only once it is nonzero, so a value of 0 stays 0.
     */
    public int menuSelect_sub;

    /**
     * savedThemaDragY holds the thema list drag offset saved when leaving screen 4, and 0 means
     * none.
     */
    public int tempX, savedThemaDragY, tempZ;


    public Canvas_Menu()
    {
    }

    /**
     * Refuses drag gestures (returns false) during the entry and exit fades and accepts them
     * otherwise; nothing screen-specific happens here.
     */
    public boolean TouchDrag( int x , int y )
    {
        if( runState == 2 ||  runState == 1 )
        {
            return false;
        }

        return true;
    }


    /**
     * Handles a tap. During a fade it returns false and does nothing. Otherwise it hit-tests the
     * thema cards on screen 4, or passes the point to the view of the current screen, and returns
     * true. Ids not listed ignore the tap.
     */
    public boolean TouchClick( int x , int y )
    {
        if( runState == 2 || runState == 1 )
        {
            return false;
        }

        switch( screenId )
        {

            case 4 :

                    if( TouchScreen.touchArea_value == 0  )
                    {
                        // Rows are 290 px apart, starting 95 px below the scrolled list top. With
                        // no drag and y = 400 the row is (400 - 95) / 290 = 1. The integer
                        // division truncates toward zero, so taps up to 290 px above the first
                        // band also give row 0 and must be filtered out below.
                        int tap = ( y - ( 95 +  TouchScreen.mTouchArea[0].curDrag.y ) ) / 290;

                        if( tap >= 0 && tap <= 2 )
                        {
                            if( x > Graph.lcd_cw - 290 && x < Graph.lcd_cw + 290 )
                            {
                                // Distance from the centre of the row's card, which sits at 240 +
                                // row * 290 plus the drag, the same as in drawCanvas_Thema. For y
                                // = 400 in row 1 this is 400 - 290 - 240 = -130, inside the 140 px
                                // half-height. A tap at y = 90 gives row 0 but a distance of -150,
                                // so it is rejected.
                                int offsetFromCardY =  y - (tap * 290) - ( 240 + TouchScreen.mTouchArea[0].curDrag.y );
                                if( offsetFromCardY > -140 && offsetFromCardY < 140 )
                                {
                                    // drawCanvas_Thema slides the card whose index equals
                                    // Applet.moveParam while moveValue is 16 and move_tick is
                                    // negative, which gives the tapped card its press motion.
                                    Applet.ChangeMoveTick( -5, 16, tap,false );
                                    // first tap selects the thema, a second tap on the same one enters it
                                    if( tap == 2 || menuTap != tap )
                                    {
                                        menuTap = tap;
                                        Sound.SetEf( 4 );
                                    }
                                    else
                                    {
                                        // Row 2 never gets here, because it always takes the
                                        // select branch. A thema is locked while the previous
                                        // thema's GetData(..., DATA_POS) is below its
                                        // ThemaOpenLimit entry. A locked thema opens screen 41
                                        // with param 2 instead of being entered.
                                        if( tap > 0 && Applet.themaManager.GetData( tap-1, ThemaManager.DATA_POS ) < ThemaManager.ThemaOpenLimit[ tap-1 ] )
                                        {
                                            Applet.storeValue = tap;
                                            // Freezes the list position while screen 41 is open,
                                            // because drawCanvas_Thema prefers savedThemaDragY
                                            // over the live drag. Entering screen 4 again clears
                                            // it.
                                            savedThemaDragY = TouchScreen.mTouchArea[0].touchDragMove.y;
                                            Applet.changeNextScreenDirect(41, 1, 0, 2);
                                        }
                                        else
                                        {
                                            if( tap < 1 )
                                            {
                                                // Only thema 0 is entered directly: it becomes the
                                                // current thema and the main menu (screen 5) is
                                                // pushed.
                                                Applet.themaManager.SetCurThema( tap );
                                                Applet.changeNextScreenPush( 5, 0, 1, 0 );
                                            }
                                            else
                                            {
                                                Applet.storeValue = tap;
                                                savedThemaDragY = TouchScreen.mTouchArea[0].touchDragMove.y;
                                                Applet.changeNextScreenDirect(41, 1, 0, 3);
                                            }
                                        }
                                    }

                                    // Runs only when the tap landed on a card; taps elsewhere
                                    // leave the key state as it was.
                                    Applet.KeyPressReset();
                                }
                            }
                        }
                    }

             break;

             // Screens other than 4 hand the point to their own view object. Screen 6 uses the
             // same skillBox object that CheckButton consults.
             case 6 :

                 Applet.skillBox.TouchClick( x, y );

              break;

              case 15:

                  Applet.messageBox.TouchClick( x , y );

                break;

                case 5:

                    Applet.mainmenuManager.TouchClick(x, y);

                break;

                case 10 :

                    Applet.works.TouchClick( x , y );

                break;

                case 16 :

                    Applet.albumCalendar.TouchClick( x , y );

                break;

                case 17:

                    Applet.albumAnimal.TouchClick( x , y );

                break;

                case 11:

                     Applet.gameRank.TouchClick( x , y );

                break;


        }


        return true;
    }

    public boolean TouchRelease( int x , int y )
    {
        return true;
    }

    /**
     * Only screen 6 hit-tests buttons. Other screens get key back unchanged.
     */
    public int CheckButton( int buttonIndex, int key )
    {

        switch( screenId)
        {
            case 6:

                return Applet.skillBox.CheckButton(buttonIndex, key);

            default:

            break;
        }

        return key;
    }

    /**
     * Builds the touch buttons and drag areas for the current screen. The key numbers and last
     * arguments given to SetButton line up with the keys inputProcess checks and the
     * TouchScreen.paramStore values it switches on for the same screen.
     */
    public void TouchSetting( int x , int y )
    {
        int i;

        TouchScreen.initTouch();

        switch( screenId )
        {
            case 4:

                Applet.SetTouchMenuPay( 0 );

                for( i=0; i <= 5; ++i )
                {
                    // Six bottom-bar buttons with key 13 and param 0 to 5, placed 115 px apart
                    // from lcd_cw - 285, so button 5 sits at lcd_cw + 290. These are the same x
                    // positions drawCanvas_Thema uses for the icons.
                    TouchScreen.mButton[TouchScreen.button_count++].SetButton( 13, Graph.lcd_cw - 285 + i * 115, Graph.lcd_h  - 60, 100, 100, 1, 1, 0, i );
                }

                // Drag area 0 scrolls the thema list. TouchClick and drawCanvas_Thema read its
                // curDrag and touchDragMove offsets.
                TouchScreen.mTouchArea[0].SetTouchDragArea( 0, Graph.lcd_cw, 90, Graph.lcd_w, 1080 , 1, 0, 0, 0 );
                TouchScreen.dragTime = 50;

                TouchScreen.touchArea_count=2;

            break;

            case 5 :

                Applet.mainmenuManager.TouchSetting( x , y );


            break;

            case 6 :

                Applet.skillBox.TouchSetting(x, y);

            break;

            case 7 :

                // Each option row gets two key 5 + row buttons at the y of the drawn row. That y
                // is lcd_ch - 180 + 100 * row, equal to baseY - 200 + row * 100 in
                // drawCanvas_Option. The left button at lcd_cw + 40 carries param 1 (on), and the
                // right one at lcd_cw + 190 carries param 0 (off).
                for( i=0; i < ITEM_OPTION_MAXNUM; ++i )
                {
                    TouchScreen.mButton[TouchScreen.button_count++].SetButton( 5+i, Graph.lcd_cw + 40, Graph.lcd_ch  - 180 + 100* i, 150, 80, 1, 1, 0, 1 );
                    TouchScreen.mButton[TouchScreen.button_count++].SetButton( 5+i, Graph.lcd_cw + 190, Graph.lcd_ch  - 180 + 100* i, 150, 80, 1, 1, 0, 0 );
                }

                TouchScreen.mButton[TouchScreen.button_count++].SetButton( 1, Graph.lcd_cw - 140, Graph.lcd_ch  + 340, 220, 90, 1, 1, 0, 0 );
                // The coupon button exists only while CheckCouponDialog is true, the same test
                // that drawCanvas_Option and the key 2 handler apply.
                if( Applet.netManager.adControl.CheckCouponDialog() )
                {
                    TouchScreen.mButton[TouchScreen.button_count++].SetButton(2, Graph.lcd_cw + 140, Graph.lcd_ch + 340, 220, 90, 1, 1, 0, 0);
                }
                TouchScreen.mButton[TouchScreen.button_count++].SetButton( 3, Graph.lcd_cw + 140, Graph.lcd_ch + 450, 220, 90, 1, 1, 0, 0 );
                // Three key 4 buttons with params 0, 1 and 2 sit on the save row at lcd_ch + 200,
                // drawCanvas_Option's saveY. The third is created even when its label is hidden;
                // the input handler acts on it only when infoString is long enough.
                TouchScreen.mButton[TouchScreen.button_count++].SetButton( 4, Graph.lcd_cw - 205, Graph.lcd_ch  + 200, 200, 80, 1, 1, 0, 0 );
                TouchScreen.mButton[TouchScreen.button_count++].SetButton( 4, Graph.lcd_cw, Graph.lcd_ch  + 200, 200, 80, 1, 1, 0, 1 );
                TouchScreen.mButton[TouchScreen.button_count++].SetButton( 4, Graph.lcd_cw + 205, Graph.lcd_ch  + 200, 200, 80, 1, 1, 0, 2 );
                // Key 17 closes the options screen. Its position matches the close icon drawn at
                // baseY + 540, which is lcd_ch + 560.
                TouchScreen.mButton[TouchScreen.button_count++].SetButton( 17, Graph.lcd_cw + 260, Graph.lcd_ch  + 560, 80, 80, 1, 1, 0, 0 );

            break;


            case 15:

                Applet.messageBox.TouchSetting( x , y );


            break;


            case 8 :

                // The loop runs once and only groups the help-screen controls: left arrow key 14,
                // right arrow key 15, and a key 17 close button between them. All three sit on the
                // arrow row at lcd_ch + 325 that drawCanvas_Explain uses.
                for( i=0; i < 1; ++i )
                {
                    int arrowY = Graph.lcd_ch + 325;
                    TouchScreen.mButton[TouchScreen.button_count++].SetButton( 14, Graph.lcd_cw - 200, arrowY, 80, 60, 1, 1, 0, 0 );
                    TouchScreen.mButton[TouchScreen.button_count++].SetButton( 15, Graph.lcd_cw + 200, arrowY, 80, 60, 1, 1, 0, 0 );
                    TouchScreen.mButton[TouchScreen.button_count++].SetButton( 17, Graph.lcd_cw , arrowY, 200, 60, 1, 1, 0, 0 );

                    // The scroll area covers the 680 x 585 page window that drawCanvas_Explain
                    // clips to, starting 288 px above the centre.
                    TouchScreen.mTouchArea[TouchScreen.touchArea_count++].SetTouchDragArea( 0, Graph.lcd_cw, Graph.lcd_ch - 288, 680, 585 , 1, 0, 0, 0 );
                    TouchScreen.dragTime = 50;
                }

            break;

            case 9 :

                // Panel buttons of the in-game menu for exit, sound and bgm, at the x and y that
                // drawCanvas_GameMenu uses once its slide has finished.
                TouchScreen.mButton[TouchScreen.button_count++].SetButton( 16, 210, Graph.lcd_h - 240, 280, 80, 1, 1, 0, ITEM_GAMEMENU_EXIT );
                TouchScreen.mButton[TouchScreen.button_count++].SetButton( 16, 110, Graph.lcd_h - 120, 160, 80, 1, 1, 0, ITEM_GAMEMENU_SOUND );
                TouchScreen.mButton[TouchScreen.button_count++].SetButton( 16, 310, Graph.lcd_h - 120, 160, 80, 1, 1, 0, ITEM_GAMEMENU_BGM );
                // Resume has no panel button of its own. This full-screen button carries
                // ITEM_GAMEMENU_RESUME, so the resume button drawn at lcd_h - 360 is reached
                // through it.
                TouchScreen.mButton[TouchScreen.button_count++].SetButton( 16, 0, 0, Graph.lcd_w, Graph.lcd_h, 0, 0, 0, ITEM_GAMEMENU_RESUME );


            break;

            case 11 :

                Applet.gameRank.TouchSetting( );


            break;

            case 17 :

                Applet.albumAnimal.TouchSetting( x ,y );

            break;

            case 16 :

                Applet.albumCalendar.TouchSetting( x, y );

            break;

            case 13 :

                Applet.gameResult.TouchSetting( x, y );

            break;

            case 12 :

                Applet.gamePrepare.TouchSetting(x, y);

            break;

            case 14 :

                Applet.enterBonus.TouchSetting( x, y );

            break;

            case 18 :

                Applet.dailySpin.TouchSetting( x, y );

            break;

            case 10 :

                Applet.works.TouchSetting( x, y );

            break;

            case 20 :

                Applet.rewardBox.TouchSetting( x, y );

            break;

            case 19:

                Applet.compBox.TouchSetting( x, y );

            break;

            default :

                // Screens without their own layout, such as the logo and title, get one
                // full-screen key 16 button with param 0. Screens 2 and 3 react to any key once
                // enough ticks have passed.
                TouchScreen.mButton[TouchScreen.button_count++].SetButton( 16, 0, 0, Graph.lcd_w, Graph.lcd_h, 0, 0, 0, 0 );

            break;


        }



    }

    /**
     * Runs the current screen's reaction to the latest key or button press in Applet.keyInput. It
     * returns false when there is none and true otherwise. It clears the key state with
     * KeyPressReset on every path except the main-menu path that returns early.
     */
    public boolean inputProcess()
    {
        if( Applet.keyInput == 0 )
        {
            return false;
        }



        // A running script takes every key before the screen does.
        if( Applet.gameScript.scriptMode > 0 )
        {
            Applet.gameScript.KeyProcess( Applet.keyInput  );
            Applet.KeyPressReset();
            return true;
        }

        if( runState == 2 ||  runState == 1 )
        {
            Applet.KeyPressReset();
            return true;
        }

        switch( screenId )
        {

            // Language picker: key 17 confirms and key 16 picks a row. LanguageGlobal settings are
            // reinitialised only when the choice differs from Applet.language, but the save file
            // is written on every confirm.
            case 30 :

                 if( Applet.KeyPressCheck( 17 ) )
                {
                    TouchScreen.DeleteClrBtn();

                    if( menuSelect != Applet.language )
                    {
                        Applet.language = menuSelect;
                        LanguageGlobal.InitSetting();
                    }
                    Applet.SaveFile( 0, 0, 0 );
                    Applet.postScreenBack( );
                    Sound.SetEf( 3, 0 );
                    break;
                }
                else if( Applet.KeyPressCheck( 16 ) )
                {
                    // Only rows 0 to 3 exist, matching the four names drawCanvas_LanguageSel
                    // draws. Any other param leaves menuSelect unchanged.
                    if( TouchScreen.paramStore < 0 || TouchScreen.paramStore >= 4 )
                    {
                        break;
                    }

                    menuSelect = TouchScreen.paramStore;
                    Applet.ChangeMoveTick( -5, 16 );
                    break;
                }

            break;

            case 18 :

                Applet.dailySpin.InputKey( Applet.keyInput );

            break;

            case 17 :

                Applet.albumAnimal.InputKey( Applet.keyInput );

            break;

            // CheckTouchMenuPay is tested before anything else on screens 4 and 5. When it is
            // true, the key is only reset.
            case 5 :

                if( Applet.CheckTouchMenuPay() )
                {
                    break;
                }
                else if( Applet.KeyPressCheck( 17 ) )
                {
                    Applet.ChangeMoveTick( -5, 17 );
                    Applet.changeNextScreenPush( 4, 0, 1, 0 );
                    break;
                }
                else if( Applet.KeyPressCheck( 13 ) )
                {
                    // The press animation tracks the pressed button index, which
                    // drawCanvas_MainMenu compares with Applet.moveParam to shift that icon.
                    Applet.ChangeMoveTick( -5, 13, TouchScreen.paramStore, false );

                    switch( TouchScreen.paramStore )
                    {
                        // On this screen the gallery button opens screen 16 (albumCalendar), while
                        // the same button on screen 4 opens screen 17 (albumAnimal). The other
                        // entries match between the two screens.
                        case ITEM_MAINBOTTOM_GALLERY :

                            Applet.changeNextScreenPush( 16, 0, 1, 0 );

                        break;

                        case ITEM_MAINBOTTOM_WORKS :

                            Applet.RequestWorks();

                        break;

                        case ITEM_MAINBOTTOM_MESSAGE :

                            Applet.changeNextScreenDirect(15, 1, 0, 0);

                        break;


                        case ITEM_MAINBOTTOM_OPTION :

                            Applet.changeNextScreenDirect(7, 1, 0, 0);

                        break;

                        case ITEM_MAINBOTTOM_SLOT :

                            Applet.changeNextScreenDirect(18, 1, 0, 0);

                        break;

                        case ITEM_MAINBOTTOM_FREE :

                            Applet.netManager.adControl.ShowOfferwall();
                            Sound.SetEf( 4 );

                        break;
                    }

                    break;
                }

                // Keys not handled above go to mainmenuManager. A positive result returns at once,
                // skipping the KeyPressReset at the end of the method.
                if( Applet.mainmenuManager.InputKey( Applet.keyInput ) > 0)
                {
                    return true;
                }

            break;

            case 6 :

                Applet.skillBox.inputProcess(Applet.keyInput);

            break;

            case 12 :

                Applet.gamePrepare.InputKey( Applet.keyInput );

            break;

            case 10 :

                Applet.works.InputKey( Applet.keyInput );

            break;


            case 11 :

                Applet.gameRank.InputProcess( Applet.keyInput );

            break;


            case 13 :

                Applet.gameResult.InputKey( Applet.keyInput );

            break;

            case 16 :

                Applet.albumCalendar.InputKey( Applet.keyInput );

            break;

            case 15:

                Applet.messageBox.InputKey( Applet.keyInput );

            break;


            case 14 :

                Applet.enterBonus.InputKey( Applet.keyInput );

            break;


            case 19 :

                Applet.compBox.InputKey( Applet.keyInput );

            break;

            case 20 :

                Applet.rewardBox.InputKey( Applet.keyInput );

            break;

            // Thema list keys: card taps are handled in TouchClick, so only the key 13 bottom bar
            // is read here.
            case 4:

                if( Applet.CheckTouchMenuPay() )
                {
                    break;
                }

                if( Applet.KeyPressCheck( 13 ) )
                {
                    menuSelect = TouchScreen.paramStore;
                    Applet.ChangeMoveTick( -5, 13, TouchScreen.paramStore, false );

                    // Saved before any bottom-bar action, so drawCanvas_Thema keeps the list still
                    // while another screen covers it. A saved offset of exactly 0 reads the same
                    // as none.
                    savedThemaDragY = TouchScreen.mTouchArea[0].touchDragMove.y;
                    switch( menuSelect )
                    {
                        case ITEM_MAINBOTTOM_GALLERY :

                            Applet.changeNextScreenPush( 17, 0, 1, 0 );

                        break;
                        case ITEM_MAINBOTTOM_WORKS :

                            Applet.RequestWorks();

                        break;

                        case ITEM_MAINBOTTOM_MESSAGE :

                            Applet.changeNextScreenDirect(15, 1, 0, 0);


                        break;

                        case ITEM_MAINBOTTOM_OPTION :

                            Applet.changeNextScreenDirect(7, 1, 0, 0);

                        break;

                        case ITEM_MAINBOTTOM_SLOT :

                            Applet.changeNextScreenDirect(18, 1, 0, 0);

                        break;

                        case ITEM_MAINBOTTOM_FREE :

                            Applet.netManager.adControl.ShowOfferwall();
                            Sound.SetEf( 4 );
                        break;
                    }


                }

            break;


            // Help pages: key 17 closes, and keys 14 and 15 step one page back or forward.
            case 8 :


                if( Applet.KeyPressCheck( 17 ) )
                {
                    TouchScreen.DeleteClrBtn();

                    Applet.postScreenBack( );

                    Sound.SetEf( 3, 0 );
                    break;

                }
                else if( Applet.KeyPressCheck_Ctrl( 14 ) || Applet.KeyPressCheck_Ctrl( 15 ) )
                {
                    if( Applet.KeyPressCheck_Ctrl( 14 ) )
                    {
                        // Adding EXPLAIN_PAGE_CNT - 1 instead of subtracting 1 keeps the result
                        // non-negative. Going back from page 0 gives (0 + 6 - 1) % 6 = 5, and
                        // going forward from 5 gives (5 + 1) % 6 = 0.
                        changeMenuTap( ( menuTap + EXPLAIN_PAGE_CNT - 1 ) % EXPLAIN_PAGE_CNT );
                        Applet.ChangeMoveTick( -10, 14 );
                    }
                    else
                    {
                        changeMenuTap(  ( menuTap + 1) % EXPLAIN_PAGE_CNT );
                        Applet.ChangeMoveTick( -10, 15 );
                    }

                    // scroll range follows the height of the new page
                	// A page shorter than the 560 px view gets no scroll. A 900 px page scrolls
                	// from -340 to 0.
                	int h = ( myImage.getHeight_Image( Applet.imgTemp[19] ,menuTap) < 560 )? 560 : myImage.getHeight_Image( Applet.imgTemp[19],menuTap);
                	TouchScreen.mTouchArea[0].minmax_height.x = -( h - 560 );
                    TouchScreen.mTouchArea[0].minmax_height.y = 0;
                    TouchScreen.dragTime = 50;

                    // Resets the drag offsets and touch motion so the new page opens at its top,
                    // not at the old page's scroll position.
                    TouchScreen.mTouchArea[0].curDrag.init();
                    TouchScreen.mTouchArea[0].touchDragMove.init();
                    TouchScreen.initTouchMove();


                }


            break;


            // In-game menu: key 17 resumes the game timer and leaves, and key 16 acts on the
            // pressed item.
            case 9 :

                if( Applet.KeyPressCheck( 17 ) )
                {
                    TouchScreen.DeleteClrBtn();

                    GameMain.GameTimerResume();
                    Applet.postScreenBack( );

                    Sound.SetEf( 3, 0 );
                    break;
                }

                if( Applet.KeyPressCheck_Ctrl( 16 ) )
                {
                    Applet.ChangeMoveTick( -5, 16 ,TouchScreen.paramStore,false);

                    // changeMenuItem stores the param in menuSelect and plays its effect before
                    // the switch below reads it.
                    changeMenuItem(TouchScreen.paramStore);

                    switch( menuSelect )
                    {
                        case ITEM_GAMEMENU_RESUME:
                            GameMain.GameTimerResume();
                            Applet.postScreenBack( );
                            Sound.SetEf( 2, 0 );

                            break;

                            case ITEM_GAMEMENU_SOUND:
                                // Sound and bgm are toggles: any volume above 0 becomes 0, and 0
                                // becomes 5.
                                Applet.soundVolume = (ClbSound.getVolume() > 0 ) ? 0 : 5;
                                ClbSound.setVolume(Applet.soundVolume);
                                Sound.SetEf( 4, 0 );
                            break;

                            case ITEM_GAMEMENU_BGM:

                                Applet.bgmVolume = (ClbSound.getVolumeBgm() > 0 ) ? 0 : 5;
                                ClbSound.setVolumeBgm(Applet.bgmVolume);

                                // After a bgm volume change, the last track recorded on channel
                                // 102 is played again when there is one (index >= 0).
                                if( ClbSound.getLastSoundIndex( 102 ) >= 0 )
                                {
                                    Sound.play(ClbSound.getLastSoundIndex( 102 ), 0, true, 102);
                                }

                            break;

                            case ITEM_GAMEMENU_EXIT:
                                // Exit applies game state 4 to GameMain and leaves the menu
                                // without resuming the timer.
                                GameMain.ApplyGameState( 4 );
                                Applet.postScreenBack( );
                                Sound.SetEf( 2, 0 );

                            break;
                    }

                    break;
                }

            break;


            case 80 :
            case 83 :
            case 84 :

                Applet.gameNet.InputProcess( Applet.keyInput );
            break;


            // Options screen: each branch reads TouchScreen.paramStore, which is 1 for the left
            // switch and 0 for the right switch, as set in TouchSetting.
            case 7 :


                if( Applet.KeyPressCheck( 17 ) )
                {
                    TouchScreen.DeleteClrBtn();
                    Applet.SaveFile( 0, 0, 0 );
                    Applet.postScreenBack();
                    Sound.SetEf( 2, 0 );
                }

                if( Applet.KeyPressCheck( 5 ) )
                {
                    // effect volume
                    if( Applet.soundVolume != TouchScreen.paramStore )
                    {

                        // The param is scaled by 4, and the voice volume follows at half. On
                        // (param 1) gives soundVolume 4 and voiceVolume 2; off gives 0 and 0.
                        Applet.soundVolume = TouchScreen.paramStore*4;
                        ClbSound.setVolume( Applet.soundVolume );
                        Applet.voiceVolume = Applet.soundVolume / 2;
                        ClbSound.setVolumeVoice( Applet.voiceVolume );
                        Sound.SetEf( 4, 0 );
                    }
                }
                else if( Applet.KeyPressCheck( 6 ) )
                {
                    // background music volume
                    if( Applet.bgmVolume != TouchScreen.paramStore )
                    {
                         // Same scaling for bgm: param 1 gives 4 and param 0 gives 0. Then the
                         // last channel 102 track is played again when one is recorded.
                         Applet.bgmVolume = TouchScreen.paramStore*4;
                         ClbSound.setVolumeBgm( Applet.bgmVolume );

                         if( ClbSound.getLastSoundIndex( 102 ) >= 0 )
                         {
                             Sound.play(ClbSound.getLastSoundIndex( 102 ), 0, true, 102);
                         }
                    }
                }
                else if( Applet.KeyPressCheck( 7 ) )
                {
                    // Vibration is stored as 0 or 1: any nonzero param becomes 1, and
                    // ClbSound.VibrationSet(40, 600) runs after every change.
                    if( ClbSound.getVibration() != TouchScreen.paramStore )
                    {
                        int vibration = 0;
                        if( TouchScreen.paramStore != 0 )
                        {
                            vibration = 1;
                        }

                        ClbSound.setVibration( vibration );
                        ClbSound.VibrationSet( 40, 600 );
                    }
                }
                else if( Applet.KeyPressCheck( 1 ) )
                {
                    Applet.ChangeMoveTick( -5, 1 );

                    Applet.mainApp.SendMail();
                }
                else if( Applet.KeyPressCheck( 2 ) )
                {
                    if( Applet.netManager.adControl.CheckCouponDialog() )
                    {
                        Applet.ChangeMoveTick( -5, 2 );
                        Applet.netManager.adControl.ShowCouponDialog();
                    }
                }
                else if( Applet.KeyPressCheck( 3 ) )
                {
                    // Help: its window (imgTemp[17]) and pages (imgTemp[19]) load here and are
                    // freed when screen 8 closes.
                    Applet.ChangeMoveTick( -5, 3 );
                    Applet.imgTemp[17] = ClbLoader.CreateImage( 41, 0, 0 );
                    Applet.imgTemp[19] = ClbLoader.CreateImage( 40, 0, 0 );
                    Applet.changeNextScreenDirect( 8, 1, 0, 0 );
                }
                else if( Applet.KeyPressCheck( 4 ) )
                {
                    // The three save-row buttons open screen 40 with params 4, 5 and 6. The third
                    // opens it only when infoString, read from GetSavedTimeByShared on entry to
                    // screen 7, is longer than one character.
                    if( TouchScreen.paramStore == 0 )
                    {
                        Applet.ChangeMoveTick( -5, 4, 0 );
                        Applet.changeNextScreenDirect(40, 1, 0,4);
                    }
                    else if( TouchScreen.paramStore == 1 )
                    {
                        Applet.ChangeMoveTick( -5, 4, 1 );
                        Applet.changeNextScreenDirect(40, 1, 0,5);
                    }
                    else if( TouchScreen.paramStore == 2 )
                    {
                        if( Applet.infoString != null && Applet.infoString.length() > 1 )
                        {
                            Applet.ChangeMoveTick( -5, 4, 2 );
                            Applet.changeNextScreenDirect(40, 1, 0,6);
                        }
                    }
                }

            break;


            case 2 :

                // skip the logo wait
                if( tick > 60 && tick < 80 )
                {
                    // Jumping to tick 80 starts the fade-out that drawCanvas_Company draws after
                    // tick 80, and update moves to screen 3 once tick passes 100. Keys before tick
                    // 61 or from tick 80 on change nothing.
                    tick = 80;
                }
            break;

            case 3 :

                // The title screen leaves for the thema list (screen 4) on any key once 60 ticks
                // have passed.
                if( tick > 60 )
                {
                    Applet.postScreenPush( 4, 0, 1, 0 );
                }
            break;


            default :
            break;

		}

        Applet.KeyPressReset();
        return true;
    }

    /**
     * Advances the frame counters, lets a running script or the current screen's view run, and
     * then drives the fade state. State 2 past pageFadeTick calls Applet.updateChangeScreen, and
     * state 1 past it becomes 0.
     */
    public void update()
    {
        ++tick;
        ++runState_tick;
        ++itemChangeTime;

        // The counters above still advance, but a running script skips the screen logic and the
        // fade handling below, so fades wait until the script ends.
        if( Applet.gameScript.scriptMode > 0 )
        {
            Applet.gameScript.Run();
            return;
        }

        switch( screenId )
        {
            // The logo stays for 100 ticks, then the title screen replaces it.
            case  2:
                if( tick > 100 )
                {
                    Applet.postScreenChange( 3, 0, 1, 0 );
                }
            break;



            case 3:

            break;

            case 5 :

                Applet.mainmenuManager.Update();

            break;

            case 7 :

                if( menuSelect_sub != 0 )
                {
                    ++menuSelect_sub;
                }

                break;

            // The shop updates only while skillBox has focus, and a true result from its update
            // goes back to the previous screen at once.
            case 6:

                if( Applet.skillBox.bFocus )
                {
                    if( Applet.skillBox.update() )
                    {
                        Applet.postScreenBackDirect();
                        break;
                    }
                }

            break;

            // Views report completion with a positive result. gameRank, enterBonus and rewardBox
            // are updated even during the exit fade, and only their back step waits for runState
            // != 2. Most other views are not updated at all during that fade.
            case 11:

                if( Applet.gameRank.Update() > 0 )
                {
                    if( runState != 2 )
                    {
                        Applet.postScreenBackDirect();
                    }
                }

            break;

                // gamePrepare's result decides the next screen. A positive result clears the
                // canvas stack, starts game screen 50 and returns before the fade handling. A
                // negative result goes back when another canvas is below (topIndex > 0); otherwise
                // it clears the stack and opens the main menu.
                case 12 :

                    if( runState != 2 )
                    {
                        int result = Applet.gamePrepare.Update();

                        if( result > 0 )
                        {
                            Applet.popCanvasStackAll();
                            Applet.postScreenChange( 50, 0, 1, 0 );
                            return;
                        }
                        else
                        {
                            if( result < 0 )
                            {
                                if( Applet.canvasStack.topIndex > 0 )
                                {
                                    Applet.postScreenBackDirect();
                                }
                                else
                                {
                                    Applet.popCanvasStackAll();
                                    Applet.postScreenChange( 5, 0, 1, 1 );
                                }
                            }
                        }
                    }

                break;

                // gameResult's result decides the next screen: a positive result clears the stack
                // and opens the main menu (screen 5), and a negative one reopens prepare screen
                // 12.
                case 13 :


                    if( runState != 2 )
                    {
                        int result = Applet.gameResult.Update();

                        if( result > 0 )
                        {
                            Applet.popCanvasStackAll();
                            Applet.postScreenChange( 5, 0, 1, 0 );
                        }
                        else
                        {
                            if( result < 0 )
                            {
                                Applet.postScreenChange( 12, 0, 0, 0 );
                            }
                        }
                    }

                break;


                // Leaving either album clears the canvas stack. The calendar album returns to the
                // main menu (5), and the animal album returns to the thema list (4).
                case 16 :

                    if( runState != 2 )
                    {
                        if( Applet.albumCalendar.Update() > 0 )
                        {
                            Applet.popCanvasStackAll();
                            Applet.postScreenChange( 5, 0, 1, 1 );
                        }
                    }

                break;


                case 17 :

                    if( runState != 2 )
                    {
                        if( Applet.albumAnimal.Update() > 0 )
                        {
                            Applet.popCanvasStackAll();
                            Applet.postScreenChange( 4, 0, 1, 1 );
                        }
                    }

                break;

                case 15:

                    if( runState != 2 )
                    {
                        if( Applet.messageBox.Update() > 0 )
                        {
                            Applet.postScreenBackDirect();
                        }

                    }


                break;


                case 14:

                    if( Applet.enterBonus.Update() > 0 )
                    {
                        if( runState != 2 )
                        {
                            Applet.postScreenBackDirect();
                        }
                    }

                break;

                case 18:

                    if( runState != 2 )
                    {
                        if( Applet.dailySpin.UpdateGame() > 0 )
                        {
                            Applet.postScreenBackDirect();
                        }
                    }

                break;


                // Network screens 80, 83 and 84 share one handler for input, update and drawing.
                case 80 :
                case 83 :
                case 84 :

                    Applet.gameNet.Run();
                break;


                case 10 :

                    if( runState != 2 )
                    {
                        if( Applet.works.Update() > 0 )
                        {
                            Applet.postScreenBackDirect();
                        }
                    }

                break;

                case 19 :

                    if( runState != 2 )
                    {
                        if( Applet.compBox.Update() > 0 )
                        {
                            Applet.postScreenBackDirect();
                        }
                    }

                break;


                case 20 :

                    if( Applet.rewardBox.Update() > 0 )
                    {
                        if( runState != 2 )
                        {
                            Applet.postScreenBackDirect();
                        }
                    }

                break;


        }




        // The exit fade ends after pageFadeTick frames, and Applet.updateChangeScreen then
        // performs the pending change.
        if( runState == 2 )
        {
            if( runState_tick > pageFadeTick )
            {
                Applet.updateChangeScreen();
                return;
            }
        }
        else if( runState == 1 )
        {
            // At the end of the entry fade runState becomes 0. From then on inputProcess and
            // TouchClick accept input, and the touch layout is rebuilt through
            // Applet.TouchSetting.
            if( runState_tick > pageFadeTick )
            {
                runState = 0;
                Applet.TouchSetting( 0, 0 );

                switch( screenId )
                {

                    // Entering the main menu checks first for a notice popup and then for the
                    // daily bonus.
                    case 5 :

                        if( Applet.netManager.adControl.CheckNoticePopup( ) )
                        {
                            Applet.netManager.adControl.ShowNoticePopup();
                        }

                        // daily enter bonus once per day
                        if( Applet.gameTutorial.tutorial == 0 )
                        {
                            int stDay = (int)ClbUtil.GetCurrentDayTime( 1 );
                            int stHours = (int)ClbUtil.GetCurrentDayTime( 2 );

                            // CheckLastDay receives the values read with GetCurrentDayTime(1) and
                            // GetCurrentDayTime(2). When it is true, the default hero gets one
                            // free spin if it has none (saved to file slot 3), the ad day is
                            // reset, and bonus screen 14 opens.
                            if( Applet.enterBonus.CheckLastDay( stDay, stHours ) )
                            {
                                if( CharacterManager.defaultHeroData.GetDailyFreeSpin() <= 0 )
                                {
                                    CharacterManager.defaultHeroData.SetDailyFreeSpin( (byte)1 );
                                    Applet.SaveFile( 3, CharacterManager.defaultHeroIndex, 0 );
                                }

                                Applet.netManager.adControl.ResetDay();
                                Applet.changeNextScreenDirect(14, 1, 0, 0);
                            }
                        }

                    break;
                }
            }
        }


    }


    /**
     * Draws a screen in two passes: a background chosen by data.id, then that screen's content.
     * The script overlay follows, and outside popups the full-screen fade.
     */
    public void paint(CanvasData data )
    {
        // background for the screen: dimmed, left as is, or the copied frame buffer
        switch( data.id )
        {
            case 9 :
            case 7 :
            case 11 :
            case 8 :
            case 12:
            case 80 :
            case 83 :

                // Popup-style screens dim what is already on screen with a fixed level of 160
                // through gPixelOp instead of drawing their own background.
                PixelOp.set( Applet.gPixelOp, 1, 160, -16777216L );
                Graph.FillRect_Ex(0, 0, Graph.lcd_w , Graph.lcd_h, 0, 0, 0, Applet.gPixelOp);

            break;

            case 30:

            case 84 :
                PixelOp.set( Applet.gPixelOp, 1, 160, -16777216L );
                Graph.FillRect_Ex(0, 0, Graph.lcd_w , Graph.lcd_h, 0, 0, 0, Applet.gPixelOp);

            break;

            case 6 :
            case 18 :

                PixelOp.set( Applet.gPixelOp, 1, 160, -16777216L );
                Graph.FillRect_Ex( 0, 0, Graph.lcd_w , Graph.lcd_h, 0, 0, 0, Applet.gPixelOp  );

            break;

            case 14:

                PixelOp.set( Applet.gPixelOp, 1, 160, -16777216L );
                Graph.FillRect_Ex(0, 0, Graph.lcd_w , Graph.lcd_h, 0, 0, 0, Applet.gPixelOp);

            break;

            // Views 10, 15, 19 and 20 draw over whatever is already there, with no dimming and no
            // frame-buffer copy.
            case 10 :
            case 15 :
            case 19 :
            case 20 :
            break;

            // Every other id, including the logo, title, thema list, main menu, result and both
            // albums, starts from CopyImageFrameBuffer.
            default :

                Graph.CopyImageFrameBuffer( Graph.lcd_cw, Graph.lcd_ch, 1, 1, 0 );

            break;

        }


        switch( data.id )
        {
            case 2 :

                drawCanvas_Company();

            break;

            case 3 :

                drawCanvas_Title();

            break;

            case 4 :

                drawCanvas_Thema();

            break;

            case 5 :

                drawCanvas_MainMenu();

            break;

            case 6 :

                drawCanvas_ItemShop();

            break;


            case 7 :

                drawCanvas_Option();

            break;

            case 8 :

                drawCanvas_Explain();

            break;

            case 9 :

                drawCanvas_GameMenu();

            break;

            case 11 :

                drawCanvas_Rank();

            break;

            case 12 :

                drawCanvas_Prepare();

            break;

            case 13 :

                drawCanvas_GameResult();

            break;

            case 16 :

                drawCanvas_Album_Calendar();

            break;

            case 17 :

                drawCanvas_Album_Animal();

            break;

            case 10 :

                drawCanvas_Works();

            break;


            case 15 :

                drawCanvas_MessageBox();

            break;

            case 14 :

                drawCanvas_EnterBonus();

            break;

            case 18 :

                drawCanvas_Slot();

            break;


            case 80 :
            case 83 :
            case 84 :

                Applet.gameNet.Draw();
            break;

            case 30:

                drawCanvas_LanguageSel();

            break;

            case 19 :

                drawCanvas_CompBox();

            break;

            case 20 :

                drawCanvas_RewardBox();

            break;

            default :
            break;
        }


        // The script overlay is drawn after the screen content, so it is painted over it.
        if( Applet.gameScript.scriptMode > 0 )
        {
            Applet.gameScript.Draw();
        }


        // full screen fade only when neither the next nor this screen is a popup
        if( pageFadeTick > 0 && runState_tick <= pageFadeTick )
        {
            // The fade is skipped when either the screen being changed to (Applet.changeScreen_Id)
            // or this screen is one of the popup ids listed in both switches. The two lists hold
            // the same ids.
            switch( Applet.changeScreen_Id )
            {
                case 10 :
                case 4 :
                case 12 :
                case 18 :
                case 6 :
                case 17:
                case 16 :
                case 30:
                case 15:
                case 11:
                case 84 :

                case 13:

                case 80 :
                case 83 :

                case 8 :
                case 7 :
                case 9 :
                case 14:
                case 20:
                case 19:

                break;

                default :

                    switch( data.id )
                    {
                        case 10 :
                        case 4 :
                        case 12 :
                        case 18 :
                        case 6 :
                        case 17:
                        case 16 :
                        case 30:
                        case 15:
                        case 11:
                        case 84 :

                        case 13:

                        case 80 :
                        case 83 :

                        case 8:
                        case 7:
                        case 9:
                        case 14:
                        case 20:
                        case 19:

                            break;

                        default :

                            if( runState == 1 )
                            {
                                // The fade-in level falls from ALPHA_MAX in steps of ALPHA_MAX /
                                // pageFadeTick. That step is an integer quotient, so at
                                // runState_tick == pageFadeTick the level is ALPHA_MAX mod
                                // pageFadeTick, which is not always 0. The pageFadeTick > 0 check
                                // above keeps the division defined.
                                PixelOp.set( Applet.gPixelOp, 1,  Graph.ALPHA_MAX - Graph.ALPHA_MAX / pageFadeTick * runState_tick, -16777216L );
                                Graph.FillRect_Ex( 0, 0, Graph.lcd_w , Graph.lcd_h , 0, 0, 0, Applet.gPixelOp  );
                            }
                            else if( runState == 2 )
                            {
                                // The fade-out rises by the same step and reaches pageFadeTick *
                                // (ALPHA_MAX / pageFadeTick) on its last frame.
                                PixelOp.set( Applet.gPixelOp, 1,  Graph.ALPHA_MAX / pageFadeTick * runState_tick , -16777216L );
                                Graph.FillRect_Ex( 0, 0, Graph.lcd_w , Graph.lcd_h, 0, 0, 0, Applet.gPixelOp   );
                            }

                        break;
                    }

                break;
            }

        }


    }



    /**
     * Switches this canvas to newScreen. It returns false without any change when both
     * Applet.curScreenId and screenId already equal newScreen. Otherwise it starts the entry fade,
     * resets the selection, runs the per-screen setup, loads resources when load > 0, and returns
     * true.
     */
    public boolean screenChange( int newScreen, int load, int param )
    {

        if( Applet.curScreenId == newScreen && screenId == newScreen )
        {
            return false;
        }

        // Only the id 10000 frees the current screen's resources here, before screenId is
        // overwritten.
        if( newScreen == 10000 )
        {
            freeResource( screenId, 0 );
        }

        screenId = newScreen;
        // Entering state 1 also zeroes runState_tick. The entry fade and the slide-in offsets in
        // drawCanvas_GameMenu and drawCanvas_LanguageSel count from that value.
        changeRunState( 1 );

        itemChangeTime = 0;
        menuSelect = -1;


        switch( screenId )
        {
            // Options setup prepares the shared-save time text for the third save button and the
            // options sprite sheet in imgTemp[18]. freeResource(7) releases slots 17 to 19.
            case 7:

                menuTap = 0;
                menuSelect_sub = 0;

                Applet.infoString = Applet.savedGame.GetSavedTimeByShared();
                Applet.imgTemp[18] = ClbLoader.CreateImage( 1600, 0, 0 );

                break;


            // Opens on page 0 with the same scroll-range formula used when flipping pages, so a
            // 1200 px page gets a range of -640 to 0. imgTemp[19] must already be loaded; the help
            // button on screen 7 loads it before opening this screen.
            case 8 :

                menuTap = 0;
            	TouchScreen.mTouchArea[0].minmax_height.x = -((( myImage.getHeight_Image( Applet.imgTemp[19] ,0) < 560 )? 560 : myImage.getHeight_Image( Applet.imgTemp[19],0)) - 560);
            	TouchScreen.mTouchArea[0].minmax_height.y = 0;
      	        TouchScreen.mTouchArea[0].curDrag.init();
      	        TouchScreen.mTouchArea[0].touchDragMove.init();
      	        TouchScreen.initTouchMove();


            break;


            // Entering the main menu clears the playing flag and hides the banner ad. It shows a
            // full-screen ad when adGame.CheckPlay_StagePlay is true.
            case 5 :

                Applet.bPlaying = false;
                Applet.netManager.adControl.HideBannerAd();

                if( Applet.netManager.adControl.adGame.CheckPlay_StagePlay() )
                {
                    Applet.netManager.adControl.ShowFullAd(1, 0);
                }

            break;

            case 4:
                // No thema is selected on entry. savedThemaDragY 0 makes drawCanvas_Thema follow
                // the live drag.
                menuTap = -1;
                savedThemaDragY = 0;
            break;

            case 15:

                Applet.messageBox.init( 0 );

            break;

            case 11 :

            	Applet.gameRank.Start();

            break;

            case 13 :

                Applet.gameResult.init();

            break;


            case 12:

                Applet.gamePrepare.init();

            break;


            case 14 :

                Applet.enterBonus.init( param );

            break;

            case 18 :

                Applet.dailySpin.Init( );

            break;

            case 10 :

                Applet.works.init(  );

            break;

            // The in-game menu panel image goes into imgTemp[14], which freeResource(9) releases
            // along with slots 13 and 15.
            case 9 :

                menuSelect_sub = 4;

                Applet.imgTemp[14] = ClbLoader.CreateImage( 28, 0, 0 );

            break;

            case 2 :

                Applet.mainApp.GoogleLogin();

            break;

            case 17:

                Applet.albumAnimal.init();

            break;

            case 19 :

                Applet.compBox.init();

            break;

            case 20 :

                Applet.rewardBox.init( param );

            break;


            case 16 :

                Applet.albumCalendar.init();

            break;

            case 6 :

                Applet.skillBox.SetCanvas( param );

            break;
        }

        // itemChangeTime is zeroed again before loading. Only ids 2, 3, 4 and 5 load anything in
        // loadResource.
        if( load > 0 )
        {
            itemChangeTime = 0;
            loadResource( screenId, param );
        }

        return true;
    }


    /**
     * Starting a new run state always restarts runState_tick, so every fade is measured from this
     * call.
     */
    public void changeRunState( int newState  )
    {
        runState = newState;
        runState_tick = 0;
    }

    /**
     * Releases the images held for screen id. The slots freed depend on the screen, and the views
     * listed in the empty case keep theirs here. Any unlisted id, such as 4 or 5, frees every temp
     * image. Always returns true.
     */
    public boolean freeResource(int id, int param  )
    {

        switch( id )
        {
            case 9 :

                Applet.TempImageFree( 13 );
                Applet.TempImageFree( 14 );
                Applet.TempImageFree( 15 );

                break;

            // The options and help screens share slots 17 to 19, so leaving either one frees the
            // help window, the options sheet and the help pages together.
            case 7 :
            case 8 :

                Applet.TempImageFree( 17 );
                Applet.TempImageFree( 18 );
                Applet.TempImageFree( 19 );

            break;

            case 30 :

                Applet.TempImageFree( 17 );
                Applet.TempImageFree( 18 );
                Applet.TempImageFree( 19 );

                break;

            case 80 :
            case 83 :
            case 84 :
            case 6 :
            case 10 :
            case 11 :
            case 12 :
            case 13 :
            case 14 :
            case 15 :
            case 16 :
            case 17 :
            case 18 :
            case 20 :
            case 19 :

            break;

            default :

                Applet.TempImageFreeAll();

            break;


        }

        // The rank view also releases its own data, apart from the switch above.
        if( id == 11 )
        {
            Applet.gameRank.Free();
        }

        // SystemGC runs after every free, whatever the id.
        ClbUtil.SystemGC();

        return true;
    }


    /**
     * Loads images and starts music for the logo, title, thema list and main menu; other ids load
     * nothing here. param matters only for screen 5.
     */
    public boolean loadResource(int id, int param )
    {

        switch( id )
        {
            // mainmenuManager.Start gets true only when param is 0.
            case 5:

                Applet.MakeBackImage( 2, 0, 0 );
                Applet.imgTemp[0] = ClbLoader.CreateImage( 1605, 0, 0 );

                Applet.mainmenuManager.Start( (param == 0) ? true : false );


                // Track 55 on channel 102 starts only when nothing is playing there or a different
                // index is playing, so returning to the menu does not restart it.
                if( ClbSound.getPlayState( 102 ) == 0 || Sound.getCurPlayingIndex( 102 ) != 55 )
                {
                    Sound.SetSound( 55, 0, true, 102 );
                }


            break;


            case 2:

                Applet.netManager.InitStart();
                // Logo images: drawCanvas_Company centres slot 0 and draws slot 1 at the top right
                // only for language 0.
                Applet.imgTemp[0] = ClbLoader.CreateImage( 5204, 0, 0 );
                Applet.imgTemp[1] = ClbLoader.CreateImage( 5205, 0, 0 );

            break;

            case 4:


                Applet.MakeBackImage( 5, 0, 0 );
                Applet.imgTemp[0] = ClbLoader.CreateImage( 1605, 0, 0 );

                // Loads the thema card sheet (imgTemp[5], one frame per row) and the row 2 image
                // (imgTemp[6]). imgTemp[0] is the bottom-bar strip, which screen 5 loads too.
                Applet.imgTemp[5] = ClbLoader.CreateImage( 411, 0xffff, 0 );
                Applet.imgTemp[6] = ClbLoader.CreateImage( 412, 0, 0 );

            break;

            case 3 :

                Applet.netManager.InitStart_2();
                // Language 0 gets title animation 10000, and every other language gets 10001.
                int titleAniId = ( Applet.language == 0 ) ? 10000 : 10001;
                Applet.aniObjTemp[0] = ClbLoader.CreateAniContainer(titleAniId);

                if( ClbSound.getPlayState( 102 ) == 0 || Sound.getCurPlayingIndex( 102 ) != 55 )
                {
                    Sound.SetSound( 55, 0, true, 102 );
                }

            break;
        }

        ClbUtil.SystemGC();

        return true;
    }


    /**
     * Records the previous choice, sets the new one, restarts itemChangeTime and plays a click
     * effect. The in-game menu uses it.
     */
    public void changeMenuItem( int newSelect )
    {
        Sound.SetEf( 2, 0 );
        menuSelect_before = menuSelect;
        menuSelect = newSelect;
        itemChangeTime = 0;
    }

    /**
     * Sets the help page with the same effect sound. Unlike changeMenuItem, it keeps no previous
     * value and leaves itemChangeTime unchanged.
     */
    public void changeMenuTap( int newTap )
    {
        Sound.SetEf( 2, 0 );
        menuTap = newTap;
    }


    /**
     * Logo screen on a white fill. The fade levels come from tick, which update advances and
     * inputProcess may jump to 80.
     */
    void drawCanvas_Company()
    {
        Graph.SetColor( -1 );
        Graph.FillRect( 0, 0, Graph.lcd_w, Graph.lcd_h, 0, 0 );
        Graph.DrawImage( Applet.imgTemp[0], Graph.lcd_cw, Graph.lcd_ch, 0, 0, 0, 1, 1, 0, null );

        if( Applet.language == 0 )
        {
            Graph.DrawImage( Applet.imgTemp[1], Graph.lcd_w, 0, 0, 0, 0, 2, 0, 0, null );
        }

        // white fade in and fade out of the logo
        if( tick < 20 )
        {
            // The level (20 - tick) * 15 goes from 300 at tick 0 down to 15 at tick 19.
            PixelOp.set( Applet.gPixelOp, 4, ( 20 - tick ) * 15, -1L );
            Graph.FillRect_Ex( 0, 0, Graph.lcd_w, Graph.lcd_h, 0, 0, 0, Applet.gPixelOp );
        }
        else if( tick > 80 )
        {
            // The level rises by 15 per tick after tick 80: 15 at tick 81 and 300 at tick 100.
            PixelOp.set( Applet.gPixelOp, 4, ( tick - 80 ) * 15, -1L );
            Graph.FillRect_Ex( 0, 0, Graph.lcd_w, Graph.lcd_h, 0, 0, 0, Applet.gPixelOp );
        }
    }

    /**
     * The title animation advances one step per paint call, because AniContainer.Update is called
     * here rather than in update.
     */
    void drawCanvas_Title()
    {
        if( Applet.aniObjTemp[0] != null )
        {
            AniContainer.Update( Applet.aniObjTemp[0] );
            KeyAniManager.Paint_OP_Container_Ani( Applet.aniObjTemp[0], Applet.aniObjTemp[0].tick, Graph.lcd_cw, Graph.lcd_ch, 0, 100, 100, 0, 0, 0, 0, -16777216L );
        }
    }

    /**
     * Draws the thema cards at the scrolled offset, then the bottom bar with its badges. Card rows
     * are 290 px apart starting 240 px down, the same geometry TouchClick hit-tests.
     */
    void drawCanvas_Thema()
    {
        int cx = Graph.lcd_cw;
        int activeCanvasId = Applet.getActiveCanvasId();

        // gPixelOp_2 is the op applied when drawing locked cards.
        PixelOp.set( Applet.gPixelOp_2, 6, Graph.ALPHA_MAX, -16777216L );

        // savedThemaDragY wins over the live drag, and 0 means none is saved.
        int y = savedThemaDragY;
        if( y == 0 )
        {
            y = TouchScreen.mTouchArea[0].touchDragMove.y;
        }
        y += 240;

        // opened is set once before the loop and never set back to 1, so after a locked thema any
        // later card in rows 0 and 1 is drawn locked too. Row 2 does not use it.
        int opened = 1;

        for( int tap = 0; tap <= 2; ++tap )
        {
            int offsetX;

            // The selected card moves 30 px left and gets an arrow on its right.
            if( menuTap == tap )
            {
                offsetX = -30;
                Applet.DrawMoveArrow( 4, cx + 270, y, 1 );
            }
            else
            {
                offsetX = 0;
            }

            if( ( activeCanvasId == 4 || activeCanvasId == 41 ) && Applet.move_tick < 0 && Applet.moveValue == 16 && Applet.moveParam == tap )
            {
                // The press motion adds move_tick * 4, so move_tick -5 moves the card 20 px
                // further left.
                offsetX += Applet.move_tick << 2;
            }

            // Row 2 comes from its own image and does not advance y. By then y has already reached
            // 240 + 2 * 290 after rows 0 and 1.
            if( tap == 2 )
            {
                Graph.DrawImage( Applet.imgTemp[6], cx + offsetX, y, 0, 0, 0, 1, 1, 0, null );
            }
            else
            {
                // a thema stays locked until enough stages of the previous one are cleared
                if( tap > 0 && Applet.themaManager.GetData( tap - 1, ThemaManager.DATA_POS ) < ThemaManager.ThemaOpenLimit[ tap - 1 ] )
                {
                    opened = 0;
                }

                if( opened == 1 )
                {
                    Graph.DrawImage( Applet.imgTemp[5], cx + offsetX, y, 0, tap, 0, 1, 1, 0, null );

                    int numY = y - 120;
                    Graph.DrawImage( Applet.imgNumber_itemPack, cx + 200 + offsetX, numY, 13, 0, 0, 1, 1, 0, null );
                    // ThemaStageMax is drawn just right of the frame-13 image at cx + 200, and
                    // this thema's DATA_POS just left of it.
                    Graph.DrawNum( Applet.imgNumber_itemPack, cx + 208 + offsetX, numY, 0, ThemaManager.ThemaStageMax, 0, 1, -2, false );
                    Graph.DrawNum( Applet.imgNumber_itemPack, cx + 192 + offsetX, numY, 0, Applet.themaManager.GetData( tap, ThemaManager.DATA_POS ), 2, 1, -2, false );
                }
                else
                {
                    Graph.DrawImage( Applet.imgTemp[5], cx + offsetX, y, 0, tap, 0, 1, 1, 0, Applet.gPixelOp_2 );

                    int cleared = Applet.themaManager.GetData( tap - 1, ThemaManager.DATA_POS );

                    if( cleared > 0 && cleared < ThemaManager.ThemaOpenLimit[ tap - 1 ] )
                    {
                        int barX = cx + 70;
                        int barY = y - 128;

                        Graph.SetColor( -15390144 );
                        Graph.FillRect( barX - 3 + offsetX, barY, 126, 10, 0, 1 );
                        Graph.SetColor( -14686209 );
                        // The progress bar width is cleared * 120 / limit, so 5 cleared of a limit
                        // of 20 draws 30 px. It appears only while 0 < cleared < limit, on a 126
                        // px background bar that starts 3 px further left.
                        Graph.FillRect( barX + offsetX, barY, cleared * 120 / ThemaManager.ThemaOpenLimit[ tap - 1 ], 4, 0, 1 );
                    }
                }

                y += 290;
            }
        }

        // DrawButtonPlus gets the negated PopupMoveTick(12, ...) value and the bar gets
        // PopupMoveTick(14, ...), so both move with the fade.
        Applet.DrawButtonPlus( 0, -Applet.PopupMoveTick( 12, pageFadeTick, runState_tick, runState ) );

        int baseY = Graph.lcd_h - 60;
        int popupY = Applet.PopupMoveTick( 14, pageFadeTick, runState_tick, runState );

        Graph.DrawImage( Applet.imgTemp[0], cx, baseY + 80 + popupY, 0, 0, 0, 1, 2, 0, null );

        for( int btn = 0; btn <= 5; ++btn )
        {
            int btnX = cx - 285 + btn * 115;
            int btnY;

            // The pressed bottom button shifts by move_tick * 2 while moveValue is 13, which is 10
            // px up for move_tick -5.
            if( Applet.move_tick < 0 && Applet.moveValue == 13 && Applet.moveParam == btn )
            {
                btnY = baseY + Applet.move_tick * 2;
            }
            else
            {
                btnY = baseY;
            }

            int drawY = btnY + popupY;
            Graph.DrawImage( Applet.imgBtnFlower, btnX, drawY, 0, 1, 0, 1, 1, 0, null );
            Graph.DrawImage( Applet.imgIconMainmenu, btnX + 1, drawY - 3, 0, btn, 0, 1, 1, 0, null );

            // badge count for messages and free spins
            int count;
            if( btn == ITEM_MAINBOTTOM_MESSAGE )
            {
                // The message badge adds up gifts, server gifts and friend gifts. The
                // ITEM_MAINBOTTOM_SLOT button shows free spins. No badge is drawn at zero.
                count = Applet.messageBox.gift.GetListCnt() + Applet.messageBox.gift.GetListServerCnt() + Applet.messageBox.friendGift.GetListCnt();
            }
            else if( btn == ITEM_MAINBOTTOM_SLOT )
            {
                count = CharacterManager.defaultHeroData.GetDailyFreeSpin();
            }
            else
            {
                count = 0;
            }

            if( count > 0 )
            {
                // The badge sits 30 px right of the icon, with the red ball 45 px and the count 49
                // px above the button's resting or pressed y.
                btnX += 30;
                Graph.DrawImage( Applet.imgIconRedBall, btnX, btnY - 45 + popupY, 0, 0, 0, 1, 1, 0, null );
                btnY -= 49;
                Graph.DrawNum( Applet.imgNumber_Micro, btnX, btnY + popupY, 0, count, 1, 1, -1, false );
            }
        }
    }

    /**
     * Same bottom bar as drawCanvas_Thema, drawn after mainmenuManager's content at (lcd_cw, 95).
     * Here the badge x goes into its own variable instead of changing btnX.
     */
    void drawCanvas_MainMenu()
    {
        Applet.DrawButtonPlus( 0, -Applet.PopupMoveTick( 12, pageFadeTick, runState_tick, runState ) );
        Applet.mainmenuManager.Paint( Graph.lcd_cw, 95 );

        int baseY = Graph.lcd_h - 60;
        int popupY = Applet.PopupMoveTick( 14, pageFadeTick, runState_tick, runState );

        Graph.DrawImage( Applet.imgTemp[0], Graph.lcd_cw, baseY + 80 + popupY, 0, 0, 0, 1, 2, 0, null );

        for( int btn = 0; btn <= 5; ++btn )
        {
            int btnX = Graph.lcd_cw - 285 + btn * 115;
            int btnY;

            if( Applet.move_tick < 0 && Applet.moveValue == 13 && Applet.moveParam == btn )
            {
                btnY = Applet.move_tick * 2 + baseY;
            }
            else
            {
                btnY = baseY;
            }

            int drawY = btnY + popupY;
            Graph.DrawImage( Applet.imgBtnFlower, btnX, drawY, 0, 1, 0, 1, 1, 0, null );
            Graph.DrawImage( Applet.imgIconMainmenu, btnX + 1, drawY - 3, 0, btn, 0, 1, 1, 0, null );

            // badge count for messages and free spins
            int count;
            if( btn == ITEM_MAINBOTTOM_MESSAGE )
            {
                count = Applet.messageBox.gift.GetListCnt() + Applet.messageBox.gift.GetListServerCnt() + Applet.messageBox.friendGift.GetListCnt();
            }
            else if( btn == ITEM_MAINBOTTOM_SLOT )
            {
                count = CharacterManager.defaultHeroData.GetDailyFreeSpin();
            }
            else
            {
                count = 0;
            }

            if( count > 0 )
            {
                int badgeX = btnX + 30;
                Graph.DrawImage( Applet.imgIconRedBall, badgeX, btnY - 45 + popupY, 0, 0, 0, 1, 1, 0, null );
                btnY -= 49;
                Graph.DrawNum( Applet.imgNumber_Micro, badgeX, btnY + popupY, 0, count, 1, 1, -1, false );
            }
        }
    }

    void drawCanvas_GameMenu()
    {
        int h = Graph.lcd_h;
        // fade stops at pageFadeTick, so the slide offset ends at 0 once the entry fade is over.
        // With pageFadeTick 10 and runState_tick 4 while entering, offsetX is -(10 - 4) * 50 =
        // -300. While leaving it grows to -500.
        int fade = ( runState_tick > pageFadeTick ) ? pageFadeTick : runState_tick;
        // the panel slides in from the left and back out
        int offsetX = 0 - ( ( runState != 2 ) ? pageFadeTick - fade : fade ) * 50;

        Graph.DrawImage( Applet.imgTemp[14], offsetX, h, 0, 0, 0, 0, 2, 0, null );

        int wideX = offsetX + 210;
        int resumeY = h - 360;
        // Every panel button is drawn through DrawImageScaleByMoveTick with move value 16 and its
        // item index, the same pair the key 16 handler passes to ChangeMoveTick, and compared with
        // Applet.moveParam.
        Applet.DrawImageScaleByMoveTick( Applet.imgBtnComm, wideX, resumeY, 0, 0, 0, 1, 1, 0, null, 16, ITEM_GAMEMENU_RESUME, Applet.moveParam, 0 );
        Applet.DrawImageScaleByMoveTick( Applet.imgTxtBtnComm, wideX, resumeY, 5, 0, 0, 1, 1, 0, null, 16, ITEM_GAMEMENU_RESUME, Applet.moveParam, 0 );

        int exitY = h - 240;
        Applet.DrawImageScaleByMoveTick( Applet.imgBtnComm, wideX, exitY, 0, 0, 0, 1, 1, 0, null, 16, ITEM_GAMEMENU_EXIT, Applet.moveParam, 0 );
        Applet.DrawImageScaleByMoveTick( Applet.imgTxtBtnComm, wideX, exitY, 6, 0, 0, 1, 1, 0, null, 16, ITEM_GAMEMENU_EXIT, Applet.moveParam, 0 );

        int soundX = offsetX + 110;
        int smallY = h - 120;
        Applet.DrawImageScaleByMoveTick( Applet.imgBtnComm, soundX, smallY, 0, 1, 0, 1, 1, 0, null, 16, ITEM_GAMEMENU_SOUND, Applet.moveParam, 0 );
        Applet.DrawImageScaleByMoveTick( Applet.imgTemp[14], soundX, smallY, 1, 0, 0, 1, 1, 0, null, 16, ITEM_GAMEMENU_SOUND, Applet.moveParam, 0 );
        // A volume of 0 adds frame 3 over the icon; any nonzero level leaves it off.
        if( ClbSound.getVolume() == 0.0F )
        {
            Applet.DrawImageScaleByMoveTick( Applet.imgTemp[14], soundX, smallY, 3, 0, 0, 1, 1, 0, null, 16, ITEM_GAMEMENU_SOUND, Applet.moveParam, 0 );
        }

        int bgmX = offsetX + 310;
        Applet.DrawImageScaleByMoveTick( Applet.imgBtnComm, bgmX, smallY, 0, 1, 0, 1, 1, 0, null, 16, ITEM_GAMEMENU_BGM, Applet.moveParam, 0 );
        Applet.DrawImageScaleByMoveTick( Applet.imgTemp[14], bgmX, smallY, 2, 0, 0, 1, 1, 0, null, 16, ITEM_GAMEMENU_BGM, Applet.moveParam, 0 );
        if( ClbSound.getVolumeBgm() == 0.0F )
        {
            Applet.DrawImageScaleByMoveTick( Applet.imgTemp[14], bgmX, smallY, 3, 0, 0, 1, 1, 0, null, 16, ITEM_GAMEMENU_BGM, Applet.moveParam, 0 );
        }
    }

    /**
     * The help window slides in horizontally by PopupMoveTick(75, ...) and shows one page of
     * imgTemp[19], scrolled by drag area 0.
     */
    void drawCanvas_Explain()
    {
        int cx = Graph.lcd_cw;
        int cy = Graph.lcd_ch;
        int x = cx + Applet.PopupMoveTick( 75, pageFadeTick, runState_tick, runState );

        Graph.SetColor( -16183021 );
        Graph.FillRect( x, cy, 680, 600, 1, 1 );

        Graph.SetClip( x, cy - 288, 700, 585, 1, 0 );
        // The page is drawn 285 px above the centre plus curDrag.y. Drag area 0 holds the
        // minmax_height range set in screenChange and on each page flip.
        Graph.DrawImage( Applet.imgTemp[19], x, cy - 285 + TouchScreen.mTouchArea[0].curDrag.y, 0, menuTap, 0, 1, 0, 0, null );
        TouchScreen.mTouchArea[0].DrawScrollBar( 0, 0, 1, true, true );
        Graph.ResetClip();

        Applet.DrawTitleWindow( x, cy, 690, 720, 1, 1, 0, 0, -1, Applet.imgTemp[17], null );

        int arrowY = cy + 325;
        Applet.DrawMoveArrow( 4, x - 200, arrowY, 0 );
        int rightX = x + 200;
        Applet.DrawMoveArrow( 3, rightX, arrowY, 0 );

        // The page count is EXPLAIN_PAGE_CNT, and menuTap is zero-based.
        Applet.tempString = menuTap + 1 + " / " + EXPLAIN_PAGE_CNT;
        Applet.DrawLargeShadowString( rightX, arrowY - 646, 1, 1, -1L, 0L, Applet.tempString );
    }

    /**
     * Options popup with three switch rows, the save row, the inquiry, coupon and help buttons, a
     * version line, the user number when known, and the close icon. Everything is positioned from
     * x, which slides during the fade.
     */
    void drawCanvas_Option()
    {
        int cx = Graph.lcd_cw;
        int baseY = Graph.lcd_ch + 20;
        int x = cx + Applet.PopupMoveTick( 75, pageFadeTick, runState_tick, runState );

        Applet.DrawWoodCommonPopup( x, baseY + 100, 1000, 1, 1, 1 );
        Applet.DrawTitleBandString( x, baseY - 345, 1, LanguageGlobal.STR_SRC_MAINMENU[3] );

        // on / off switches for effect volume, bgm volume and vibration
        for( int row = 0; row < ITEM_OPTION_MAXNUM; ++row )
        {
            // Only zero versus nonzero matters for the switch display, so volumes 4 or 5 and
            // vibration 1 all show the same state.
            int value = ( row == ITEM_OPTION_SOUND_EFF ) ? Applet.soundVolume : ( row == ITEM_OPTION_SOUND_BGM ) ? Applet.bgmVolume : ( row == ITEM_OPTION_VIB ) ? Sound.getVibration() : 0;
            int rowY = baseY - 200 + row * 100;

            Applet.DrawOutlineString( x - 170, rowY + 5, 1, 1, -7874817L, -16757375L, LanguageGlobal.STR_SRC_OPTION[row], 5, 5 );

            int onX = x + 40;
            Graph.DrawImage( Applet.imgTemp[18], onX, rowY, 5, 0, 0, 1, 1, 0, null );
            int offX = x + 190;
            Graph.DrawImage( Applet.imgTemp[18], offX, rowY, 5, 0, 0, 1, 1, 0, null );

            if( value == 0 )
            {
                Graph.DrawImage( Applet.imgTemp[18], onX, rowY, 2, 0, 0, 1, 1, 0, null );
                Graph.DrawImage( Applet.imgTemp[18], offX, rowY, 1, 0, 0, 1, 1, 0, null );
            }
            else
            {
                Graph.DrawImage( Applet.imgTemp[18], onX, rowY, 0, 0, 0, 1, 1, 0, null );
                Graph.DrawImage( Applet.imgTemp[18], offX, rowY, 3, 0, 0, 1, 1, 0, null );
            }
        }

        int saveY = baseY + 180;

        int scale;
        // A pressed save-row button grows from scale 90 by -move_tick * 2, so move_tick -5 gives
        // 100.
        if( Applet.move_tick < 0 && Applet.moveValue == 4 && Applet.moveParam == 0 )
        {
            scale = ( -Applet.move_tick << 1 ) + 90;
        }
        else
        {
            scale = 90;
        }
        Graph.DrawImageScale( Applet.imgTemp[18], x - 205, saveY, 4, 0, 0, scale, scale, 1, 1, 0, 0, null );
        Applet.DrawOutlineString( x - 200, saveY, 1, 1, -16176796L, -6628097L, LanguageGlobal.STR_SRC_SAVE_GAME[LanguageGlobal.STR_SG_GAME_SAVE], 0, 2 );

        if( Applet.move_tick < 0 && Applet.moveValue == 4 && Applet.moveParam == 1 )
        {
            scale = ( -Applet.move_tick << 1 ) + 90;
        }
        else
        {
            scale = 90;
        }
        Graph.DrawImageScale( Applet.imgTemp[18], x, saveY, 4, 0, 0, scale, scale, 1, 1, 0, 0, null );
        Applet.DrawOutlineString( x, saveY, 1, 1, -16176796L, -6628097L, LanguageGlobal.STR_SRC_SAVE_GAME[LanguageGlobal.STR_SG_LOAD_CLOUD], 0, 2 );

        // The shared-save time and its third button appear only when infoString has more than one
        // character, the same guard inputProcess uses.
        if( Applet.infoString != null && Applet.infoString.length() > 1 )
        {
            Applet.DrawOutlineString( x + 290, baseY + 240, 2, 1, -13342054L, 0L, Applet.infoString + " " + LanguageGlobal.STR_SRC_SAVE_GAME[LanguageGlobal.STR_SG_SAVE], 0, 6 );

            if( Applet.move_tick < 0 && Applet.moveValue == 4 && Applet.moveParam == 2 )
            {
                scale = ( -Applet.move_tick << 1 ) + 90;
            }
            else
            {
                scale = 90;
            }
            Graph.DrawImageScale( Applet.imgTemp[18], x + 205, saveY, 4, 0, 0, scale, scale, 1, 1, 0, 0, null );
            Applet.DrawOutlineString( x + 204, saveY, 1, 1, -16176796L, -6628097L, LanguageGlobal.STR_SRC_SAVE_GAME[LanguageGlobal.STR_SG_LOAD_SHARED], 0, 2 );
        }

        int btnY = baseY + 320;
        Applet.DrawBtnString( x - 140, btnY, Applet.imgTemp[18], null, 0, 4, LanguageGlobal.STR_SRC_ETC_2[LanguageGlobal.STR_ETC_INQUIRY], 1, 0, 0, 0, -16176796L, -6628097L, 3, 2 );
        if( Applet.netManager.adControl.CheckCouponDialog() )
        {
            Applet.DrawBtnString( x + 140, btnY, Applet.imgTemp[18], null, 0, 4, LanguageGlobal.STR_SRC_ETC_3[LanguageGlobal.STR_ETC_COUPON], 2, 0, 0, 0, -16176796L, -6628097L, 3, 2 );
        }
        Applet.DrawBtnString( x + 140, btnY + 110, Applet.imgTemp[18], null, 0, 4, LanguageGlobal.STR_SRC_ETC_3[LanguageGlobal.STR_ETC_HELP], 3, 0, 0, 0, -16176796L, -6628097L, 3, 2 );

        Applet.DrawOutlineString( x - 270, baseY + 450, 0, 1, -13342054L, 0L, LanguageGlobal.STR_SRC_ETC_3[LanguageGlobal.STR_ETC_VERSION] + ":1.0", 0 );

        // The unique-number line appears only when GetUniqueNum is above 0.
        if( Applet.userData.GetUniqueNum() > 0L )
        {
            Applet.tempString = LanguageGlobal.STR_SRC_ETC_3[0] + ":" + Applet.userData.GetUniqueNum();
            Applet.DrawOutlineString( x - 260, baseY + 540, 0, 1, -15514531L, -6628097L, Applet.tempString, 2, 3 );
        }

        Applet.DrawImageScaleByMoveTick( Applet.imgBtnClose, x + 260, baseY + 540, 0, 0, 0, 1, 1, 0, null, 17, 0, 0, 7, 0 );
    }

    /**
     * Language panel rising from the bottom, with four rows 80 px apart and a highlight on the
     * selected row.
     */
    void drawCanvas_LanguageSel()
    {
        int cx = Graph.lcd_cw;
        // With pageFadeTick 10 and runState_tick 4 on entry, y is lcd_h + 6 * 80 = lcd_h + 480. It
        // reaches lcd_h when the fade ends.
        int fade = ( runState_tick > pageFadeTick ) ? pageFadeTick : runState_tick;
        // the panel slides up from the bottom and back down
        int y = Graph.lcd_h + ( ( runState != 2 ) ? pageFadeTick - fade : fade ) * 80;

        Graph.DrawImage( Applet.imgTemp[17], cx, y, 0, 0, 0, 1, 2, 0, null );
        Graph.DrawImage( Applet.imgTemp[18], cx, y - 450, 0, 0, 0, 1, 1, 0, null );

        int rowY = y - 370;
        for( int lang = 0; lang < 4; ++lang )
        {
            int btnX = cx - 180;
            Graph.DrawImage( Applet.imgTemp[19], btnX, rowY, 0, 1, 0, 1, 1, 0, null );

            // The highlight is drawn only for the row equal to menuSelect. That is -1 after entry,
            // so no row is highlighted until one is picked.
            if( lang == menuSelect )
            {
                Applet.DrawImageScaleByMoveTick( Applet.imgTemp[19], btnX, rowY - 5, 0, 0, 0, 1, 1, 0, null, 16, lang, menuSelect, 8 );
            }

            Applet.DrawLargeShadowString( cx, rowY + 2, 1, 1, -1L, -16777216L, cons.GAME_LANGUAGE_NAME[lang] );
            rowY += 80;
        }
    }

    void drawCanvas_ItemShop()
    {
        Applet.skillBox.paint( runState_tick, runState );
    }

    void drawCanvas_Rank()
    {
        Applet.gameRank.Paint();
    }

    void drawCanvas_Prepare()
    {
        // This view, like the result, album calendar and works views, frees its images before its
        // result starts the fade-out, so none of them is painted during the fade-out.
        if( runState != 2 )
        {
            Applet.gamePrepare.Paint();
        }
        else if( Applet.gamePrepare.runState == View_GamePrepare.STATE_GO )
        {
            // GO ended on a black screen, which stays until the game opens.
            Graph.SetColor( 0xff000000 );
            Graph.FillRect( 0, 0, Graph.lcd_w, Graph.lcd_h, 0, 0 );
        }
    }

    void drawCanvas_GameResult()
    {
        if( runState != 2 )
        {
            Applet.gameResult.Paint();
        }
    }

    void drawCanvas_EnterBonus()
    {
        Applet.enterBonus.Paint();
    }

    void drawCanvas_MessageBox()
    {
        Applet.messageBox.Paint();
    }

    void drawCanvas_Album_Calendar()
    {
        if( runState != 2 )
        {
            Applet.albumCalendar.Paint();
        }
    }

    void drawCanvas_Album_Animal()
    {
        Applet.albumAnimal.Paint();
    }

    void drawCanvas_Works()
    {
        if( runState != 2 )
        {
            Applet.works.Paint();
        }
    }

    void drawCanvas_Slot()
    {
        Applet.dailySpin.PaintGame();
    }

    void drawCanvas_CompBox()
    {
        Applet.compBox.Paint();
    }

    void drawCanvas_RewardBox()
    {
        Applet.rewardBox.Paint();
    }

    /**
     * Holds nothing to release and returns true.
     */
    public boolean delete_this()
    {
        return true;
    }

    /**
     * Accepts every event with no action and returns true.
     */
    public boolean handleEvent( int event )
    {
        return true;
    }


}
