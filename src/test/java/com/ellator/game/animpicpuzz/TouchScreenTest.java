package com.ellator.game.animpicpuzz;

import static org.junit.Assert.assertEquals;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.ellator.game.animpicpuzz.lib.ClbCanvasStack;

/** Button hit order, drag limits and the screen stack (on plain Canvas_Menu screens 3 and 4). */
@RunWith(RobolectricTestRunner.class)
public class TouchScreenTest {

	@Before
	public void setUp() {
		Applet.canvasStack = new ClbCanvasStack();
		Applet.ChangeScreen(Applet.CHANGE_SET, 3, 0, 0);
		Applet.keyInput = 0;
	}

	static void tap(int x, int y) {
		TouchScreen.TouchDown(x, y);
		TouchScreen.TouchUp(x, y);
	}

	@Test
	public void firstRegisteredButtonWins() {
		TouchScreen.initTouch();
		TouchScreen.mButton[TouchScreen.button_count++].SetButton(5, 100, 100, 200, 200, 0, 0, 0, 7);
		TouchScreen.mButton[TouchScreen.button_count++].SetButton(6, 360, 360, 200, 200, 1, 1, 0, 8);
		TouchScreen.mButton[TouchScreen.button_count++].SetButton(16, 0, 0, 720, 1280, 0, 0, 0, 9);

		tap(280, 280);		// inside both 5 and 6
		assertEquals(5, Applet.keyInput);
		assertEquals(7, TouchScreen.paramStore);
		assertEquals(0, TouchScreen.clk_value);

		tap(400, 400);		// only 6
		assertEquals(6, Applet.keyInput);
		assertEquals(8, TouchScreen.paramStore);

		tap(600, 1100);		// the catch-all, registered last
		assertEquals(16, Applet.keyInput);
		assertEquals(9, TouchScreen.paramStore);
		assertEquals(2, TouchScreen.clk_value);

		TouchScreen.DeleteClrBtn();
		Applet.KeyPressReset();
		tap(280, 280);
		assertEquals(0, Applet.keyInput);
		assertEquals(-1, TouchScreen.clk_value);
	}

	@Test
	public void dragIsClampedAndIsNoTap() {
		TouchScreen.initTouch();
		TouchScreen.mButton[TouchScreen.button_count++].SetButton(16, 0, 0, 720, 1280, 0, 0, 0, 0);
		TouchScreen.mTouchArea[TouchScreen.touchArea_count++].SetTouchDragArea(0, 0, 100, 720, 1100, 0, 0, 0, 0);
		TouchScreen.mTouchArea[0].minmax_height.x = -800;
		TouchScreen.mTouchArea[0].minmax_height.y = 0;

		TouchScreen.TouchDown(360, 1000);
		assertEquals(0, TouchScreen.touchArea_value);
		TouchScreen.TouchMove(360, 50);
		assertEquals(-800, TouchScreen.mTouchArea[0].curDrag.y);
		TouchScreen.TouchMove(380, 1190);
		assertEquals(0, TouchScreen.mTouchArea[0].curDrag.y);
		assertEquals(0, TouchScreen.mTouchArea[0].curDrag.x);		// width limits 0..0: no sideways drag
		TouchScreen.TouchMove(360, 700);
		assertEquals(-300, TouchScreen.mTouchArea[0].curDrag.y);
		assertEquals(-300, TouchScreen.mTouchArea[0].touchDragMove.y);
		TouchScreen.mTouchArea[0].initVector();
		assertEquals(-300, TouchScreen.mTouchArea[0].curDrag.y);
		TouchScreen.TouchUp(360, 700);
		assertEquals(0, Applet.keyInput);		// a drag fires no button
		assertEquals(-300, TouchScreen.mTouchArea[0].curDrag.y);	// the list stays where it was left

		// the next drag continues from there
		TouchScreen.TouchDown(360, 600);
		TouchScreen.TouchMove(360, 500);
		assertEquals(-400, TouchScreen.mTouchArea[0].curDrag.y);
		TouchScreen.TouchUp(360, 500);

		tap(360, 600);
		assertEquals(16, Applet.keyInput);
	}

	@Test
	public void pushAndBack() {
		assertEquals(0, Applet.canvasStack.topIndex);
		assertEquals(3, Applet.getActiveCanvasId());

		Applet.changeNextScreenPush(4, 0, 0, 0);
		assertEquals(1, Applet.canvasStack.topIndex);
		assertEquals(4, Applet.getActiveCanvasId());
		assertEquals(4, Applet.curScreenId);

		// a queued back fades the active canvas out first
		Applet.postScreenBack();
		Applet.postScreenChange(3, 0, 0, 0);		// ignored while a change is queued
		assertEquals(2, Applet.getActiveCanvas().runState);
		assertEquals(1, Applet.canvasStack.topIndex);
		Applet.updateChangeScreen();
		assertEquals(0, Applet.canvasStack.topIndex);
		assertEquals(3, Applet.getActiveCanvasId());
		assertEquals(3, Applet.curScreenId);
		assertEquals(1, Applet.getActiveCanvas().runState);	// fading in again

		// pushing a screen that is already on the stack returns to it
		Applet.changeNextScreenPush(4, 0, 0, 0);
		Applet.changeNextScreenPush(3, 0, 0, 0);
		assertEquals(0, Applet.canvasStack.topIndex);
		assertEquals(3, Applet.getActiveCanvasId());

		// popCanvasStackAll drops the screens below at the next change
		Applet.changeNextScreenPush(4, 0, 0, 0);
		Applet.popCanvasStackAll();
		assertEquals(1, Applet.canvasStack.topIndex);
		Applet.postScreenChange(3, 0, 0, 0);
		Applet.updateChangeScreen();
		assertEquals(0, Applet.canvasStack.topIndex);
		assertEquals(3, Applet.getActiveCanvasId());
	}
}
