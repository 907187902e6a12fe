package com.ellator.game.animpicpuzz;

import com.ellator.game.animpicpuzz.lib.ClbCanvas;
import com.ellator.game.animpicpuzz.lib.Graph;
import com.ellator.game.animpicpuzz.lib.stVector2;

/**
 * Touch input in game space. Screens register buttons (mButton[button_count++].SetButton) and drag
 * areas (mTouchArea[i].SetTouchDragArea) after initTouch.
 * A tap (press and release on the same button, without dragging when it lies in a drag area) fires
 * the first registered button under the finger: paramStore takes its param, clk_value its index,
 * and Applet.keyInput the key the active canvas's CheckButton(index, key) returns. The active
 * canvas gets TouchClick(x, y) on a tap (after the button), TouchDrag(x, y) on every move and
 * TouchRelease(x, y) on every release; downX, downY hold the press point.
 */
public class TouchScreen {

	public static final int BUTTON_MAX = 64;
	public static final int AREA_MAX = 4;
	/** a press in a drag area that moves farther than this is a drag, not a tap */
	public static final int TAP_SLOP = 24;

	public static class Button {
		public int key, x, y, w, h, param;

		/** x, y anchored by ax, ay (0 left/top, 1 centre, 2 right/bottom); p2 goes to paramStore */
		public void SetButton(int key, int x, int y, int w, int h, int ax, int ay, int p1, int p2) {
			this.key = key;
			this.x = x - w * ax / 2;
			this.y = y - h * ay / 2;
			this.w = w;
			this.h = h;
			param = p2;
		}

		boolean Hit(int px, int py) {
			return In(px, py, x, y, w, h);
		}
	}

	static boolean In(int px, int py, int x, int y, int w, int h) {
		return px >= x && px < x + w && py >= y && py < y + h;
	}

	/**
	 * curDrag is the drag offset, clamped per axis to minmax_width / minmax_height (.x minimum,
	 * .y maximum; 0, 0 locks the axis); touchDragMove follows it and is what screens draw with.
	 */
	public static class TouchArea {
		public int x, y, w, h;
		public stVector2 minmax_width = new stVector2();
		public stVector2 minmax_height = new stVector2();
		public stVector2 curDrag = new stVector2();
		public stVector2 touchDragMove = new stVector2();
		int startX, startY;

		/** Sets the rect (anchored like SetButton) and clears the drag and its limits. */
		public void SetTouchDragArea(int id, int x, int y, int w, int h, int ax, int ay, int p8, int p9) {
			this.x = x - w * ax / 2;
			this.y = y - h * ay / 2;
			this.w = w;
			this.h = h;
			curDrag.init();
			touchDragMove.init();
			minmax_width.init();
			minmax_height.init();
		}

		/** Re-anchors the drag at the finger's current point; curDrag is kept. */
		public void initVector() {
			startX = lastX - curDrag.x;
			startY = lastY - curDrag.y;
		}

		boolean Hit(int px, int py) {
			return In(px, py, x, y, w, h);
		}

		void Drag(int px, int py) {
			curDrag.x = Math.max(minmax_width.x, Math.min(minmax_width.y, px - startX));
			curDrag.y = Math.max(minmax_height.x, Math.min(minmax_height.y, py - startY));
			touchDragMove.copy(curDrag);
		}

		/** Scroll thumbs along the right edge (vert) and the bottom edge (horz) of the area. */
		public void DrawScrollBar(int dx, int dy, int width, boolean vert, boolean horz) {
			int t = Math.max(width, 1) * 6;
			Graph.SetColor(0xa0ffffff);
			int range = -minmax_height.x;
			if (vert && range > 0) {
				int th = Math.max(40, h * h / (h + range));
				Graph.FillRect(x + w - t + dx, y + dy + (h - th) * (minmax_height.y - curDrag.y) / range, t, th, 0, 0);
			}
			range = minmax_width.y - minmax_width.x;
			if (horz && range > 0) {
				int tw = Math.max(40, w * w / (w + range));
				Graph.FillRect(x + dx + (w - tw) * (minmax_width.y - curDrag.x) / range, y + h - t + dy, tw, t, 0, 0);
			}
		}
	}

	public static Button[] mButton = new Button[BUTTON_MAX];
	public static TouchArea[] mTouchArea = new TouchArea[AREA_MAX];

	static {
		for (int i = 0; i < BUTTON_MAX; i++)
			mButton[i] = new Button();
		for (int i = 0; i < AREA_MAX; i++)
			mTouchArea[i] = new TouchArea();
	}

	public static int button_count;
	public static int touchArea_count;
	/** param of the last fired button */
	public static int paramStore;
	/** index of the fired (or pressed) button, -1 for none */
	public static int clk_value = -1;
	/** drag area the current touch started in, -1 for none */
	public static int touchArea_value = -1;
	/** true from a press until its release; screens clear it to end a drag early */
	public static boolean bTouch;
	public static int dragTime;
	public static int downX, downY;

	static int lastX, lastY;
	static boolean pressed, moved;
	static int pressButton = -1;
	/** index of the SetButton_Clr button, -1 for none; clrKind picks its image */
	static int clrIndex = -1, clrKind;

	/** Clears the buttons and makes every drag area inert (drags and limits stay). */
	public static void initTouch() {
		button_count = 0;
		touchArea_count = 0;
		clrIndex = -1;
		pressButton = -1;
		clk_value = -1;
		touchArea_value = -1;
		for (int i = 0; i < AREA_MAX; i++)
			mTouchArea[i].w = mTouchArea[i].h = 0;
	}

	/** Re-anchors the drag in progress, for callers that reset curDrag under the finger. */
	public static void initTouchMove() {
		if (touchArea_value >= 0)
			mTouchArea[touchArea_value].initVector();
	}

	/** A key-17 close button at x, y, drawn by DrawClrBtn; kind 2 uses Applet.imgBtnClr_2. */
	public static void SetButton_Clr(int x, int y) {
		SetButton_Clr(x, y, 0);
	}

	public static void SetButton_Clr(int x, int y, int kind) {
		clrIndex = button_count;
		clrKind = kind;
		mButton[button_count++].SetButton(17, x, y, 90, 90, 1, 1, 0, 0);
	}

	/** Removes every button (the close button too), so nothing answers while a screen closes. */
	public static void DeleteClrBtn() {
		button_count = 0;
		clrIndex = -1;
		pressButton = -1;
	}

	public static void DrawClrBtn() {
		if (clrIndex < 0 || clrIndex >= button_count)
			return;
		Button b = mButton[clrIndex];
		Applet.DrawImageScaleByMoveTick(clrKind == 2 ? Applet.imgBtnClr_2 : Applet.imgBtnClose, b.x + b.w / 2, b.y + b.h / 2, 0, 0, 0, 1, 1, 0, null, 17, 0, Applet.moveParam, 0);
	}

	static int FindButton(int x, int y) {
		for (int i = 0; i < button_count; i++)
			if (mButton[i].Hit(x, y))
				return i;
		return -1;
	}

	public static void TouchDown(int x, int y) {
		pressed = bTouch = true;
		moved = false;
		downX = lastX = x;
		downY = lastY = y;
		clk_value = pressButton = FindButton(x, y);
		touchArea_value = -1;
		for (int i = 0; i < touchArea_count; i++) {
			TouchArea a = mTouchArea[i];
			if (a.Hit(x, y)) {
				touchArea_value = i;
				a.initVector();
				break;
			}
		}
	}

	public static void TouchMove(int x, int y) {
		if (!pressed)
			return;
		lastX = x;
		lastY = y;
		if (Math.abs(x - downX) > TAP_SLOP || Math.abs(y - downY) > TAP_SLOP)
			moved = true;
		if (bTouch && touchArea_value >= 0)
			mTouchArea[touchArea_value].Drag(x, y);
		Applet.getActiveCanvas().TouchDrag(x, y);
	}

	public static void TouchUp(int x, int y) {
		if (!pressed)
			return;
		if (x != lastX || y != lastY)
			TouchMove(x, y);
		pressed = bTouch = false;
		ClbCanvas c = Applet.getActiveCanvas();
		boolean tap = !moved || touchArea_value < 0;
		int b = pressButton;
		pressButton = -1;
		clk_value = -1;
		if (tap && b >= 0 && b < button_count && mButton[b].Hit(x, y)) {
			clk_value = b;
			paramStore = mButton[b].param;
			Applet.keyInput = c.CheckButton(b, mButton[b].key);
		}
		if (!moved)
			c.TouchClick(x, y);
		c.TouchRelease(x, y);
	}
}
