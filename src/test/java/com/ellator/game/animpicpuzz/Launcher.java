package com.ellator.game.animpicpuzz;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/**
 * Starts the game as a user would: mainActivity through its normal lifecycle on Robolectric's
 * clock, then the steps of a script (-Dscript="..." or -DscriptFile=path; one a line or split by
 * ';'), coordinates in the 720x1280 game space:
 *   wait N | tap X Y | drag X1 Y1 X2 Y2 | back | shot NAME | restart
 * Screenshots go to -Dshots (default target/shots). Left out of the plain test run.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-port-xhdpi")
public class Launcher {

	private ActivityController<mainActivity> controller;

	@Test
	public void run() throws Exception {
		String script = System.getProperty("script", "");
		String file = System.getProperty("scriptFile", "");
		if (!file.isEmpty())
			script = new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8);
		File shots = new File(System.getProperty("shots", "target/shots"));
		shots.mkdirs();

		controller = Robolectric.buildActivity(mainActivity.class).setup();
		for (String step : script.split("[;\n]")) {
			String[] a = step.trim().split("\\s+");
			switch (a[0]) {
				case "wait": ticks(Integer.parseInt(a[1])); break;
				case "tap": drag(num(a, 1), num(a, 2), num(a, 1), num(a, 2)); break;
				case "drag": drag(num(a, 1), num(a, 2), num(a, 3), num(a, 4)); break;
				case "back":
					controller.get().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
					controller.get().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
					ticks(1);
					break;
				case "shot": shot(new File(shots, a[1] + ".png")); break;
				case "restart":
					controller.pause().stop().destroy();
					controller = Robolectric.buildActivity(mainActivity.class).setup();
					break;
				case "": break;
				default: throw new IllegalArgumentException("unknown step: " + step);
			}
		}
		System.out.println("Launcher: script done, shots in " + shots.getAbsolutePath());
	}

	static int num(String[] a, int i) {
		return Integer.parseInt(a[i]);
	}

	static void ticks(int n) {
		for (int i = 0; i < n; i++)
			ShadowLooper.idleMainLooper(mainActivity.TICK_MS, TimeUnit.MILLISECONDS);
	}

	/** A finger down at (x1,y1), moved in steps to (x2,y2) and lifted: a tap when both are equal. */
	void drag(int x1, int y1, int x2, int y2) {
		View v = mainActivity.gameView.getChildAt(0);
		float sx = v.getWidth() / 720f, sy = v.getHeight() / 1280f;
		long t = SystemClock.uptimeMillis();
		touch(v, MotionEvent.ACTION_DOWN, t, x1 * sx, y1 * sy);
		ticks(1);
		int steps = (x1 == x2 && y1 == y2) ? 0 : 8;
		for (int i = 1; i <= steps; i++) {
			touch(v, MotionEvent.ACTION_MOVE, t, (x1 + (x2 - x1) * i / steps) * sx, (y1 + (y2 - y1) * i / steps) * sy);
			ticks(1);
		}
		touch(v, MotionEvent.ACTION_UP, t, x2 * sx, y2 * sy);
		ticks(1);
	}

	static void touch(View v, int action, long down, float x, float y) {
		MotionEvent e = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x, y, 0);
		v.dispatchTouchEvent(e);
		e.recycle();
	}

	void shot(File out) throws Exception {
		View root = controller.get().getWindow().getDecorView();
		Bitmap b = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(b));
		try (FileOutputStream f = new FileOutputStream(out)) {
			b.compress(Bitmap.CompressFormat.PNG, 100, f);
		}
	}
}
