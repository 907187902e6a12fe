package com.ellator.game.animpicpuzz;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Starts the game as a user would: mainActivity through its normal lifecycle on Robolectric's
 * clock, then the steps of a script (-Dscript="..." or -DscriptFile=path; one a line or split by
 * ';'), coordinates in the 720x1280 game space:
 *   wait N | tap X Y | drag X1 Y1 X2 Y2 | back | shot NAME | restart
 * Screenshots go to -Dshots (default target/shots). Left out of the plain test run.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-port-xhdpi")
public class Launcher {

	@Test
	public void run() throws Exception {
		String script = System.getProperty("script", "");
		String file = System.getProperty("scriptFile", "");
		if (!file.isEmpty())
			script = new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8);
		File shots = new File(System.getProperty("shots", "target/shots"));
		shots.mkdirs();

		GameDriver.start();
		for (String step : script.split("[;\n]")) {
			String[] a = step.trim().split("\\s+");
			switch (a[0]) {
				case "wait": GameDriver.ticks(num(a, 1)); break;
				case "tap": GameDriver.tap(num(a, 1), num(a, 2)); break;
				case "drag": GameDriver.drag(num(a, 1), num(a, 2), num(a, 3), num(a, 4)); break;
				case "back": GameDriver.back(); break;
				case "shot": shot(new File(shots, a[1] + ".png")); break;
				case "restart": GameDriver.restart(); break;
				case "": break;
				default: throw new IllegalArgumentException("unknown step: " + step);
			}
		}
		System.out.println("Launcher: script done, shots in " + shots.getAbsolutePath());
	}

	static int num(String[] a, int i) {
		return Integer.parseInt(a[i]);
	}

	void shot(File out) throws Exception {
		View root = GameDriver.controller.get().getWindow().getDecorView();
		Bitmap b = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(b));
		try (FileOutputStream f = new FileOutputStream(out)) {
			b.compress(Bitmap.CompressFormat.PNG, 100, f);
		}
	}
}
