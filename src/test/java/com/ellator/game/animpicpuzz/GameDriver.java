package com.ellator.game.animpicpuzz;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import java.util.concurrent.TimeUnit;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/** Runs mainActivity on Robolectric's clock and sends it touches and keys in game coordinates. */
public class GameDriver {

	public static ActivityController<mainActivity> controller;
	/** what the game view showed after the last tick, reused from tick to tick */
	static Bitmap frame;

	public static mainActivity start() {
		controller = Robolectric.buildActivity(mainActivity.class).setup();
		return controller.get();
	}

	/** Ends the activity and starts a new one on the same app data. */
	public static mainActivity restart() {
		controller.pause().stop().destroy();
		return start();
	}

	/** Runs n ticks, drawing the game view after each as a device's display does. */
	public static void ticks(int n) {
		for (int i = 0; i < n; i++) {
			ShadowLooper.idleMainLooper(mainActivity.TICK_MS, TimeUnit.MILLISECONDS);
			View v = mainActivity.gameView.getChildAt(0);
			if (frame == null || frame.getWidth() != v.getWidth() || frame.getHeight() != v.getHeight())
				frame = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
			v.draw(new Canvas(frame));
		}
	}

	/** Ticks until done holds, at most max ticks. */
	public static void until(int max, java.util.function.BooleanSupplier done) {
		for (int i = 0; i < max && !done.getAsBoolean(); i++)
			ticks(1);
		org.junit.Assert.assertTrue(done.getAsBoolean());
	}

	/** Ticks until screen id is active with its fade-in over. */
	public static void waitFor(int id) {
		until(300, () -> Applet.getActiveCanvasId() == id && Applet.getActiveCanvas().runState == 0);
		ticks(2);
	}

	public static void tap(int x, int y) {
		drag(x, y, x, y);
	}

	/** A finger down at (x1,y1), moved in steps to (x2,y2) and lifted, a tick between events. */
	public static void drag(int x1, int y1, int x2, int y2) {
		View v = mainActivity.gameView.getChildAt(0);
		float sx = v.getWidth() / 720f, sy = v.getHeight() / 1280f;
		long t = SystemClock.uptimeMillis();
		touch(v, MotionEvent.ACTION_DOWN, t, x1 * sx, y1 * sy);
		int steps = (x1 == x2 && y1 == y2) ? 0 : 8;
		for (int i = 1; i <= steps; i++)
			touch(v, MotionEvent.ACTION_MOVE, t, (x1 + (x2 - x1) * i / steps) * sx, (y1 + (y2 - y1) * i / steps) * sy);
		touch(v, MotionEvent.ACTION_UP, t, x2 * sx, y2 * sy);
	}

	static void touch(View v, int action, long down, float x, float y) {
		ticks(1);
		MotionEvent e = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x, y, 0);
		v.dispatchTouchEvent(e);
		e.recycle();
		ticks(1);
	}

	public static void back() {
		controller.get().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		controller.get().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		ticks(1);
	}
}
