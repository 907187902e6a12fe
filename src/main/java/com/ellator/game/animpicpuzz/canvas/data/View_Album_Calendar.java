/*
 * Drives an album screen with two steps: a horizontal strip of twelve month calendars, then a
 * full-screen day-by-day picture browser for the chosen month. The host calls init, then Update,
 * Paint, InputKey and TouchClick each frame until Update returns 1, after which every image has
 * been freed. state sets the entry and exit timing, and step picks which view is drawn and which
 * touch layout TouchSetting builds. step_tick and albumMoveTick are shared countdowns: Update
 * advances them, the input handlers start them, and Paint reads them to animate. Pictures are
 * looked up through CharacterManager from the current theme's DATA_POS value, which caps how far
 * the user may browse.
 */
package com.ellator.game.animpicpuzz.canvas.data;

import com.ellator.game.animpicpuzz.Applet;
import com.ellator.game.animpicpuzz.TouchScreen;
import com.ellator.game.animpicpuzz.cdata.Sound;
import com.ellator.game.animpicpuzz.cons;
import com.ellator.game.animpicpuzz.data.CharacterManager;
import com.ellator.game.animpicpuzz.data.ThemaManager;
import com.ellator.game.animpicpuzz.lib.ClbLoader;
import com.ellator.game.animpicpuzz.lib.ClbUtil;
import com.ellator.game.animpicpuzz.lib.Graph;
import com.ellator.game.animpicpuzz.lib.PixelOp;
import com.ellator.game.animpicpuzz.lib.myImage;

public class View_Album_Calendar {

    public static final int STATE_START = 0;
    public static final int STATE_RUN = 1;
    public static final int STATE_OUT = 2;
    public static final int STATE_END = 3;
    /**
     * One of the STATE_ constants; ChangeState resets tick whenever it changes.
     */
    public int state;
    /**
     * 0 shows the month strip and 1 shows the day pictures; ChangeStep also loads that view's
     * images.
     */
    public int step;
    public int tick;
    /**
     * Counts frames since the last ChangeStep. A negative value is a pending step change, set by
     * TouchClick to -15; input is ignored until Update brings it to -1 and switches step.
     */
    public int step_tick;
    public myImage imgCalendar;
    public myImage imgWeek;
    public myImage imgNumDay;
    public myImage imgCalendarCircle;
    public int curMonth;//현재 월
    public int maxMonth;//최대 월
    /**
     * Element 0 holds a strip offset still to be applied. Zero means none, so Paint then follows
     * the live drag offset instead.
     */
    public int[] list_pos_x = new int[2];
    public int calendar_width;
    public int calendar_start_x;
    public int galleryIndex;
    /**
     * Index of the day shown in the centre picture, zero-based within curMonth.
     */
    public int nextGallery = -1;
    /**
     * Slot 0 holds a month's cover on the strip. In the day view, slots 0..2 hold the days before,
     * at and after galleryIndex, and a slot stays null past either end of the month.
     */
    public myImage[] imgPicture = new myImage[3];
    /**
     * Counts toward zero by one each Update. Plus or minus 10 starts a slide to the next or
     * previous day, and galleryIndex changes only when it reaches zero.
     */
    public int albumMoveTick = 0;

    public void init() {
        int theme = Applet.themaManager.GetCurThema();
        calendar_width = 180;
        calendar_start_x = Graph.lcd_cw - 270;
        // Element 0 collects the initial strip offset computed just below.
        list_pos_x[1] = list_pos_x[0] = 0;

        //최대갯수=최대달값
        maxMonth = CharacterManager.GetMonthByDayCnt(Applet.themaManager.GetData(theme, ThemaManager.DATA_POS));
        //앞에 두개를 제외하고는 일정한 위치로 잡을 것이다.
        curMonth = maxMonth;
        // Shifts the strip so the newest month sits where month 2 would otherwise be. With
        // maxMonth 5, the offset is -(5-2)*180 = -540.
        if (curMonth > 2) {
            list_pos_x[0] -= (curMonth - 2) * calendar_width;
        }

        // Step is set before state so the month cover is loaded, and touch is configured, before
        // the first frame.
        ChangeStep(0);
        ChangeState(STATE_START);
    }

    //=========================================
    public void Load() {
        // imgCalendar is the marker for the whole set, so calling Load again does not create
        // duplicates.
        if (imgCalendar == null) {
            imgCalendar = ClbLoader.CreateImage(401, 0xfffff, 0);
            imgWeek = ClbLoader.CreateImage(403);
            imgNumDay = ClbLoader.CreateImage(404, 0x0f, 0);//일 값을 숫자로 표시한다.
            imgCalendarCircle = ClbLoader.CreateImage(402);
            ClbUtil.SystemGC();
        }
    }

    /**
     * Releases the three picture slots as well as the calendar images and nulls every field, so a
     * later Load recreates them.
     */
    public void Free() {
        for (int i = 0; i < 3; i++) {
            cons.SAFE_DELETE_IMAGE(imgPicture[i]);
            imgPicture[i] = null;
        }
        cons.SAFE_DELETE_IMAGE(imgCalendar);
        imgCalendar = null;
        cons.SAFE_DELETE_IMAGE(imgWeek);
        imgWeek = null;
        cons.SAFE_DELETE_IMAGE(imgNumDay);
        imgNumDay = null;
        cons.SAFE_DELETE_IMAGE(imgCalendarCircle);
        imgCalendarCircle = null;

        ClbUtil.SystemGC();
    }

    //=========================================
    // Touch Setting
    //=========================================
    public void TouchSetting(int x, int y) {
        // Clears every touch area and button before rebuilding the layout for the current step.
        TouchScreen.initTouch();
        int theme = Applet.themaManager.GetCurThema();
        if (step == 0) {
            //== Touch [0]
            TouchScreen.mTouchArea[0].SetTouchDragArea(0, 0,
                    Graph.lcd_h, Graph.lcd_w, 350, 0,
                    2, 0, 0);
            TouchScreen.touchArea_count = 1;
            // Limits the strip drag to between -1500 and 0 pixels, starting from month 0 at the
            // left.
            TouchScreen.mTouchArea[0].minmax_width.x = -1500;
            TouchScreen.mTouchArea[0].minmax_width.y = 0;

            TouchScreen.mButton[TouchScreen.button_count++].SetButton(17, Graph.lcd_w - 30, 30, 60, 60, 1, 1, 0, 0);//close

            // Moves the pending offset from init into the drag state once, then clears it so Paint
            // follows the user's drag from there on.
            if (list_pos_x[0] != 0) {
                TouchScreen.mTouchArea[0].curDrag.x = TouchScreen.mTouchArea[0].touchDragMove.x = list_pos_x[0];
                list_pos_x[0] = 0;
            }

        } else if (step == 1) {
            //== Touch [1]
            TouchScreen.mTouchArea[1].SetTouchDragArea(1, 0,
                    0, Graph.lcd_w, Graph.lcd_h, 0, 0, 0,
                    0);
            TouchScreen.touchArea_count = 2;
            // The picture drag may move up to half a screen either way, and Update acts on it
            // beyond 60 pixels.
            TouchScreen.mTouchArea[1].minmax_width.x = -Graph.lcd_cw;
            TouchScreen.mTouchArea[1].minmax_width.y = Graph.lcd_cw;

            TouchScreen.mButton[TouchScreen.button_count++].SetButton(17, Graph.lcd_w - 30, 30, 60, 60, 1, 1, 0, 0);//close

            //날짜 버튼
            int dayCnt = Applet.themaManager.GetData(theme, ThemaManager.DATA_POS);
            dayCnt = CharacterManager.GetDayByDayCnt(dayCnt);
            // The day grid begins at the column of the month's first weekday, with cells 33 pixels
            // apart starting at x=30.
            int weekDay = CharacterManager.GetWeekByMonthDay(curMonth, 0);
            int dx = 30 + weekDay * 33;
            int dy = Graph.lcd_h - 55;
            for (int j = 0; j < CharacterManager.dayCntByMonth[curMonth]; j++) {
                // Button id 16 carries the zero-based day j as its parameter, and InputKey reads
                // that back to pick a day.
                TouchScreen.mButton[TouchScreen.button_count++].SetButton(16, dx, dy, 34, 34, 1, 1, 0, j);
                dx += 33;
                weekDay++;
                // The header row spans 21 columns, three weeks of seven, so the grid wraps to a
                // second row 35 pixels lower only once it runs past that. A month starting on
                // weekday 3 wraps after its 18th day.
                if (weekDay == 21) {
                    dy += 35;
                    dx = 30;
                }
            }
        }
    }

    //=========================================
    // Input Control
    //=========================================
    public boolean TouchClick(int x, int y) {
        if (state == STATE_RUN) {
            // Taps are ignored while a step change is pending.
            if (step_tick < 0) {
                return false;
            }

            if (step == 0) {
                if (TouchScreen.touchArea_value == 0) {
                    if (TouchScreen.clk_value < 0) {
                        if (y > Graph.lcd_h - 180) {
                            // Maps the tap to a month slot using the current drag offset. Each
                            // slot is 180 pixels wide and starts half a width left of its
                            // calendar's centre. With curDrag.x -540, a tap 10 pixels right of
                            // calendar_start_x gives (10+90+540)/180 = 3.
                            int index = (x - (calendar_start_x - (calendar_width >> 1) + TouchScreen.mTouchArea[0].curDrag.x)) / calendar_width;
                            if (index >= 0 && index < 12) {
                                if (index <= maxMonth) {
                                    // Tapping the month already selected starts the switch to the
                                    // day view. The strip offset is saved so the same position
                                    // comes back on return.
                                    if (index == curMonth) {
                                        Applet.ChangeMoveTick(-5, 16, index);
                                        step_tick = -15;
                                        list_pos_x[0] = TouchScreen.mTouchArea[0].curDrag.x;
                                    } else {
                                        // A first tap on another month only selects it and shows
                                        // its cover.
                                        curMonth = index;
                                        Applet.ChangeMoveTick(-5, 16, curMonth);
                                        LoadGalleryCharacterResourceByMonth(curMonth);
                                    }
                                } else {
                                    // Months after the newest one play a refusal sound instead of
                                    // opening.
                                    Sound.SetEf(29);
                                    Applet.ChangeMoveTick(-5, 16, index, false);
                                }
                            }
                        }
                    }
                }
            } else if (step == 1) {
                switch (TouchScreen.touchArea_value) {
                }
            }
        }
        return false;
    }

    //============================================
    // KEY Press => KEY/TOUCH Integrated Processing
    //============================================
    public void InputKey(int key) {
        // Key 0 means no input this frame; returning here also skips KeyPressReset.
        if (key == 0) {
            return;
        }
        if (state != STATE_RUN) {
            return;
        }
        if (step_tick < 0) {
            return;
        }
        if (state == STATE_RUN) {
            if (step == 0) {
                // In the month view, close ends the screen. In the day view, close returns to the
                // strip.
                if (Applet.KeyPressCheck(17)) {
                    Applet.ChangeMoveTick(-5, 17);
                    ChangeState(STATE_END);
                }
            } else if (step == 1) {
                int theme = Applet.themaManager.GetCurThema();
                if (Applet.KeyPressCheck(17)) {
                    Applet.ChangeMoveTick(-5, 17);
                    ChangeStep(0);
                } else if (Applet.KeyPressCheck(14)) {
                    if (albumMoveTick == 0) {
                        //right button
                        int dayCnt = Applet.themaManager.GetData(theme, ThemaManager.DATA_POS);
                        //해당 월까지 총 날수개수를 구한다.
                        int maxDayStack = CharacterManager.GetStackDayByMonth(curMonth);
                        // Moving right requires a later day in this month and a total day count
                        // still below the theme's DATA_POS value. With 59 days before this month,
                        // galleryIndex 3 and a value of 63, 62 < 63 allows one more step.
                        if (galleryIndex < CharacterManager.dayCntByMonth[curMonth] - 1 && (maxDayStack + galleryIndex) < dayCnt) {
                            albumMoveTick = 10;
                            Applet.ChangeMoveTick(-5, 14, 0, false);
                            Sound.SetEf(2, 1);
                        }
                    }
                } else if (Applet.KeyPressCheck(15)) {
                    if (albumMoveTick == 0) {
                        if (galleryIndex > 0) {
                            albumMoveTick = -10;
                            Applet.ChangeMoveTick(-5, 15, 0, false);
                            Sound.SetEf(2, 1);
                        }
                    }
                } else if (Applet.KeyPressCheck(16)) {
                    // paramStore is read as the zero-based day from the day buttons. Days later
                    // than the current one in the newest month are refused.
                    if (TouchScreen.paramStore >= 0 && TouchScreen.paramStore <= CharacterManager.dayCntByMonth[curMonth]) {
                        int dayCnt = Applet.themaManager.GetData(theme, ThemaManager.DATA_POS);
                        int album_day = CharacterManager.GetDayByDayCnt(dayCnt);
                        int album_month = CharacterManager.GetMonthByDayCnt(dayCnt);
                        //아직 열리지 않은 날은 선택할 수 없다.
                        if (curMonth == album_month && TouchScreen.paramStore > album_day) {
                            Sound.SetEf(29);
                            Applet.noticeStringCount = 0;
                        } else {
                            Sound.SetEf(4);
                            galleryIndex = TouchScreen.paramStore;
                            // Loads the three pictures around the new day right away, with no
                            // slide.
                            LoadGalleryCharacterThree_western(false);
                        }
                    }
                }
            }
        }
        Applet.KeyPressReset();
    }

    //=========================================
    // Visibility Update Process
    //=========================================
    public int Update() {
        tick++;
        step_tick++;
        // A countdown started at -15 reaches -1 after 14 frames and flips between the two steps.
        if (step_tick == -1) {
            ChangeStep((step + 1) % 2);
        }
        switch (state) {
            case STATE_START:
                if (tick > 15) {
                    // Sets state directly rather than through ChangeState, so tick is not reset
                    // and touch is not rebuilt here; ChangeStep in init already did that.
                    state = STATE_RUN;
                } else if (tick == 1) {
                    Load();
                }
                break;
            case STATE_RUN:
                if (step == 1) {
                    int theme = Applet.themaManager.GetCurThema();
                    if (TouchScreen.bTouch == true) {
                        // A drag past 60 pixels counts as a swipe. Resetting the vector and bTouch
                        // makes one swipe trigger a single move.
                        if (cons.ABS(TouchScreen.mTouchArea[1].curDrag.x) > 60) {
                            TouchScreen.mTouchArea[1].initVector();
                            TouchScreen.bTouch = false;

                            // A positive drag shows the previous day, under the same limits that
                            // InputKey uses for keys 14 and 15.
                            if (TouchScreen.mTouchArea[1].curDrag.x > 0) {
                                //왼쪽방향으로 끌면
                                if (galleryIndex > 0) {
                                    albumMoveTick = -10;
                                    Sound.SetEf(2, 0);
                                }
                            } else {
                                //오른쪽방향으로 끌면
                                int dayCnt = Applet.themaManager.GetData(theme, ThemaManager.DATA_POS);
                                int maxDayStack = CharacterManager.GetStackDayByMonth(curMonth);
                                if (galleryIndex < CharacterManager.dayCntByMonth[curMonth] - 1 && (maxDayStack + galleryIndex) < dayCnt) {
                                    albumMoveTick = 10;
                                    Sound.SetEf(2, 0);
                                }
                            }
                        }
                    } else {
                        if (TouchScreen.mTouchArea[1].curDrag.x != 0) {
                            // Once released, the leftover drag halves each frame to ease back, for
                            // example 80, 40, 20, 10, 5, 2, 1, 0.
                            TouchScreen.mTouchArea[1].curDrag.x /= 2;
                            TouchScreen.mTouchArea[1].touchDragMove.x = TouchScreen.mTouchArea[1].curDrag.x;
                        }
                    }

                    // The day index moves only when the slide finishes, so Paint can draw the old
                    // three pictures sliding until then.
                    if (albumMoveTick != 0) {
                        if (albumMoveTick > 0) {
                            albumMoveTick--;
                            if (albumMoveTick == 0) {
                                galleryIndex++;
                                LoadGalleryCharacterThree_western(false);
                            }
                        } else if (albumMoveTick < 0) {
                            albumMoveTick++;
                            if (albumMoveTick == 0) {
                                galleryIndex--;
                                LoadGalleryCharacterThree_western(false);
                            }
                        }
                    }
                }
                break;
            case STATE_END:
                // After 15 frames of the exit animation, images are freed and 1 tells the caller
                // the screen is done.
                if (tick > 15) {
                    Free();
                    return 1;
                }
                break;
        }
        return 0;
    }

    public void ChangeState(int state) {
        this.state = state;
        tick = 0;
        if (this.state == STATE_RUN) {
            // Entering RUN rebuilds touch areas through Applet, which passes the current step's
            // layout on.
            Applet.TouchSetting(0, 0);
        }
    }

    //초기화면->달력->그림들
    public void ChangeStep(int step) {
        this.step = step;
        step_tick = 0;
        if (this.step == 0) {
            // Each step switch reloads images: the strip needs the cover of curMonth, and the day
            // view needs three pictures.
            LoadGalleryCharacterResourceByMonth(curMonth);
        } else if (this.step == 1) {
            LoadGalleryCharacterThree_western(true);
        }
        Applet.TouchSetting(0, 0);
    }

    //해당달을 선택하면 해당 datas[]을 기반으로 imgPicture[0]를 만들어낸다.
    public boolean LoadGalleryCharacterResourceByMonth(int month) {
        // Clamps month to 0..11 before looking up its first day's picture. All three slots are
        // freed first, so only slot 0 is filled afterwards.
        if (month < 0) {
            month = 0;
        } else if (month > 11) {
            month = 11;
        }
        int theme = Applet.themaManager.GetCurThema();
        //month, 0(Day)
        int resId = CharacterManager.GetResIdByMonthDay(theme, month, 0);
        for (int i = 0; i < 3; i++) {
            cons.SAFE_DELETE_IMAGE(imgPicture[i]);
            imgPicture[i] = null;
        }
        imgPicture[0] = ClbLoader.CreateImage(resId, 0, 0);
        return true;
    }

    //galleryIndex 앞뒤의 그림 세 장을 불러온다.
    public boolean LoadGalleryCharacterThree_western(boolean first) {
        int month = Applet.themaManager.GetData(ThemaManager.DATA_POS);
        // On entry, the newest month opens at its current day and any earlier month opens at day
        // 0.
        if (first) {
            if (maxMonth == curMonth) //최대달/현재달이 같으면
            {
                galleryIndex = CharacterManager.GetDayByDayCnt(month);
            } else {
                galleryIndex = 0;
            }
        }
        for (int i = -1; i < 2; i++) {
            cons.SAFE_DELETE_IMAGE(imgPicture[i + 1]);
            imgPicture[i + 1] = null;

            // Neighbours outside 0..month length-1 leave their slot null, and the day view draws
            // nothing there.
            if (galleryIndex + i < 0 || galleryIndex + i >= CharacterManager.dayCntByMonth[curMonth]) {
                continue;
            } else {
                // Converts the month-relative index to an absolute day count by adding the days
                // before curMonth.
                int dayCnt = CharacterManager.GetStackDayByMonth(curMonth) + galleryIndex + i;
                int theme_idx = Applet.themaManager.GetCurThema();
                int resId = CharacterManager.GetResIdByDayCnt(theme_idx, dayCnt);
                imgPicture[i + 1] = ClbLoader.CreateImage(resId, 0, 0);
            }
        }
        return true;
    }

    //=========================================
    // Screen Draw Process
    //=========================================
    public void Paint() {
        int dx = Graph.lcd_cw;
        int dy = Graph.lcd_h;
        int theme = Applet.themaManager.GetCurThema();
        if (step == 0) {
            Applet.DrawPictureFull(imgPicture[0], dx, dy, 1, 2, null);

            //현재한 달력의 정보를 그린다.

            dy -= 90;
            // The strip pops in during START and the first 15 frames of a step, and pops out
            // during END and the pending step change; step_tick+15 turns -14..-1 into progress
            // 1..14.
            if (state == STATE_START) {
                dy += Applet.PopupMoveTick(20, 15, tick, 1);
            } else if (step_tick > 0 && step_tick < 15) {
                dy += Applet.PopupMoveTick(20, 15, step_tick, 1);
            } else if (state == STATE_END) {
                dy += Applet.PopupMoveTick(25, 15, tick, 2);
            } else if (step_tick < 0 && step_tick > -15) {
                dy += Applet.PopupMoveTick(25, 15, step_tick + 15, 2);
            }

            // A non-zero list_pos_x[0] is a position saved by TouchClick and holds the strip still
            // during the exit; otherwise the strip follows the drag.
            if (list_pos_x[0] == 0) {
                dx = calendar_start_x + TouchScreen.mTouchArea[0].touchDragMove.x;
            } else {
                dx = calendar_start_x + list_pos_x[0];
            }
            PixelOp.set(Applet.gPixelOp_2, 6, Graph.ALPHA_MAX, 0xff000000);
            // Calendars lie 180 pixels apart from month 0. The loop skips calendars left of the
            // screen and stops at the first one past the right edge.
            for (int i = 0; i < 12; i++, dx += calendar_width) {
                if (dx < -(calendar_width >> 1)) {
                    continue;
                }
                if (dx > Graph.lcd_w + (calendar_width >> 1)) {
                    break;
                }
                int liftY = 0;
                if (i == curMonth) {
                    liftY = -15;
                }
                // While a month tap's move tick is negative, that calendar sinks by 4 pixels per
                // tick, on top of the 15-pixel lift of the selected month.
                if (Applet.move_tick < 0 && Applet.moveValue == 16 && Applet.moveParam == i) {
                    liftY += (Applet.move_tick << 2);
                }

                // Months after maxMonth are drawn through gPixelOp_2, set just above the loop.
                Graph.DrawImage(imgCalendar, dx, dy + liftY, 0, i, 0, 1, 1, 0, i <= maxMonth ? null : Applet.gPixelOp_2);

                if (i == maxMonth) {
                    int dayCnt = Applet.themaManager.GetData(theme, ThemaManager.DATA_POS);
                    dayCnt = CharacterManager.GetDayByDayCnt(dayCnt);
                    int weekDay = CharacterManager.GetWeekByMonthDay(i, 0);
                    int circleX = dx - 56;
                    int circleY = dy + liftY - 4;

                    // Places the marker on the latest month's mini grid. The day plus the first
                    // day's weekday gives a cell number, with WEEK_MAXNUM (7) cells to a row and each cell 18 by
                    // 13 pixels. Day 9 with weekday 2 gives cell 11, which is column 4 and row 1.
                    dayCnt += weekDay;
                    circleX += (dayCnt % CharacterManager.WEEK_MAXNUM) * 18;
                    circleY += (dayCnt / CharacterManager.WEEK_MAXNUM) * 13;
                    ////////////////////////////////////
                    PixelOp.set(Applet.gPixelOp, 1, 150 + cons.ABS(20 - tick % 40) * 10, 0xff000000);
                    Graph.DrawImageScale(imgCalendarCircle, circleX, circleY, 0, 0, 0, 50, 50, 1, 1, 0, 0, Applet.gPixelOp);
                }
            }
            Applet.DrawMoveArrow(4, 15, Graph.lcd_h - 160, 1);
            Applet.DrawMoveArrow(3, Graph.lcd_w - 15, Graph.lcd_h - 160, 1);
            Applet.DrawImageScaleByMoveTick(Applet.imgBtnClr_2, Graph.lcd_w - 30, 30, 0, 0, 0, 1, 1, 0, null, 17, 0, 0, 0);
        } else if (step == 1) {
            int gap = Graph.lcd_w;
            dx += TouchScreen.mTouchArea[1].touchDragMove.x;
            // The slide offset grows from 0 as the tick nears zero. At albumMoveTick 1 the
            // pictures sit 450 pixels left, and at -1, 450 pixels right.
            if (albumMoveTick != 0) {
                int slideX = 0;
                if (albumMoveTick > 0) {
                    slideX = (albumMoveTick - 10) * 50;
                } else {
                    slideX = (albumMoveTick + 10) * 50;
                }
                dx += slideX;
            }
            for (int i = -1; i < 2; i++) {
                // Pictures are placed a screen width apart, with the current day at the centre.
                Applet.DrawPictureFull(imgPicture[i + 1], dx + i * gap, dy, 1, 2, null);
            }
            int pos_y = 0;
            int pos_h = Graph.lcd_h;
            int pos_h2 = 78;
            int pos_h3 = 35;

            PixelOp.set(Applet.gPixelOp, 1, 160, 0xff000000);
            for (int i = 0; i < 2; i++) {
                // Draws thin dark lines at the two edges between the three pictures.
                Graph.FillRect_Ex(dx - Graph.lcd_cw + gap * i, 0, 2, Graph.lcd_h,
                        1, 0, 0, Applet.gPixelOp);
            }
            pos_y = pos_h - 110;
            PixelOp.set(Applet.gPixelOp, 1, 120, 0xff0084FF);
            Graph.FillRect_Ex(0, pos_y, Graph.lcd_w, pos_h3, 0, 0, 0, Applet.gPixelOp);//fill around topmost

            pos_y = pos_h - pos_h2;
            PixelOp.set(Applet.gPixelOp, 1, 100, 0xff000000);
            Graph.FillRect_Ex(0, pos_y, Graph.lcd_w, pos_h2, 0, 0, 0, Applet.gPixelOp);//fill around bottommost

            dy = pos_h - 92;
            dx = 30;
            // The weekday header repeats seven labels three times in one row, 21 columns wide,
            // which matches the wrap in the day grid.
            for (int k = 0; k < 3; k++) {
                for (int i = 0; i < CharacterManager.WEEK_MAXNUM; dx += 33, i++) {
                    Graph.DrawImage(imgWeek, dx, dy, i, 0, 0, 1, 1, 0, null);
                }
            }
            int dayCnt = Applet.themaManager.GetData(theme, ThemaManager.DATA_POS);
            dayCnt = CharacterManager.GetDayByDayCnt(dayCnt);
            int weekDay = CharacterManager.GetWeekByMonthDay(curMonth, 0);
            dx = 30 + weekDay * 33;
            dy = Graph.lcd_h - 55;
            for (int i = 0; i < CharacterManager.dayCntByMonth[curMonth]; i++) {
                int colorIdx = CharacterManager.GetColorDayByMonthDay(curMonth, i);
                Graph.DrawNum(imgNumDay, dx, dy, colorIdx, i + 1, 1, 1, 0, false);
                // The newest day gets the full marker, and the selected day gets a dimmed one
                // unless it is that same day.
                if (curMonth == maxMonth && i == dayCnt) {
                    Graph.DrawImage(imgCalendarCircle, dx - 1, dy, 0, 0, 0, 1, 1, 0, null);
                } else if (i == galleryIndex) {
                    PixelOp.set(Applet.gPixelOp, 1, 120, 0xff000000);
                    Graph.DrawImage(imgCalendarCircle, dx - 1, dy, 0, 0, 0, 1, 1, 0, Applet.gPixelOp);
                }
                dx += 33;
                weekDay++;
                if (weekDay == 21) {
                    dy += 35;
                    dx = 30;
                }
            }
            Applet.DrawMoveArrow(4, 15, Graph.lcd_ch + 20, 1);
            Applet.DrawMoveArrow(3, Graph.lcd_w - 15, Graph.lcd_ch + 20, 1);
            Applet.DrawImageScaleByMoveTick(Applet.imgBtnClr_2, Graph.lcd_w - 30, 30, 0, 0, 0, 1, 1, 0, null, 17, 0, 0, 0);
        }
    }

}
