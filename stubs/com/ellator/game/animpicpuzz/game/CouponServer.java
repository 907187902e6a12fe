// Plain stand-in for the coupon server, which these machines lack: it accepts no code. An empty
// code is answered "no coupon sent", any other "not a coupon". A test may put a server that
// accepts a code in its place (server), by code that lies among the tests alone.
package com.ellator.game.animpicpuzz.game;

public class CouponServer {

	/** the server's errors, answered as minus the number */
	public static final int ERR_NOT_SEND_KEY = 1, ERR_NOT_SEND_COUPON = 2, ERR_NOT_SEND_ID = 3,
			ERR_ISNOT_APPKEY = 4, ERR_ISNOT_COUPON = 5, ERR_NOT_PERIOD = 6, ERR_CANNOT_USE_COUPON = 7,
			ERR_ALREADY_USE_COUPON = 8, ERR_SAME_USE_COUPON = 9;

	/** the server the coupon client talks to */
	public static CouponServer server = new CouponServer();

	/** Redeems code for the user of the game: the reward (diamonds, > 0) or minus an error. */
	public int Use(String gameId, long userId, String code) {
		if (code.isEmpty())
			return -ERR_NOT_SEND_COUPON;
		return -ERR_ISNOT_COUPON;
	}
}
