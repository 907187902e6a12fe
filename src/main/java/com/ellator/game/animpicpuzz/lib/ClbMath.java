package com.ellator.game.animpicpuzz.lib;

/** Integer math; angles in degrees, unit length 65536 (16.16 fixed point). */
public class ClbMath {

	public static final int[] Sin = new int[360];
	public static final int[] Cos = new int[360];

	static {
		for(int i = 0; i < 360; i++) {
			Sin[i] = (int)Math.round(Math.sin(Math.toRadians(i)) * 65536);
			Cos[i] = (int)Math.round(Math.cos(Math.toRadians(i)) * 65536);
		}
	}

	public static int Distance2D(int x1, int y1, int x2, int y2) {
		long dx = x2 - x1, dy = y2 - y1;
		return (int)Math.sqrt(dx * dx + dy * dy);
	}

	// Scales v in place to length 65536; a zero vector stays zero.
	public static void NormalVector2D_fast(stVector2 v) {
		double len = Math.sqrt((double)v.x * v.x + (double)v.y * v.y);
		if(len == 0) return;
		v.x = (int)(v.x * 65536.0 / len);
		v.y = (int)(v.y * 65536.0 / len);
	}

	// Degrees 0-359 with y pointing down, so that (Cos[d], -Sin[d]) gives back d.
	public static int VectorToDegree(stVector2 v) {
		int d = (int)Math.round(Math.toDegrees(Math.atan2(-v.y, v.x)));
		return (d + 360) % 360;
	}

	public static boolean Collision_rect2point(int l, int t, int r, int b, int px, int py) {
		return px >= l && px <= r && py >= t && py <= b;
	}
}
