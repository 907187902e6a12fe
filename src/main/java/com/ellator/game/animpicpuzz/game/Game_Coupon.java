package com.ellator.game.animpicpuzz.game;

import android.view.View;
import android.widget.TextView;

import com.ellator.game.animpicpuzz.Applet;
import com.ellator.game.animpicpuzz.R;
import com.ellator.game.animpicpuzz.mainActivity;

/**
 * The coupon client behind the coupon dialog (AdControl.ShowCouponDialog): it sends the code to
 * the coupon server and shows the answer.
 */
public class Game_Coupon {

	public Game_Coupon() {
	}

	/**
	 * An accepted code closes the dialog and pays its reward through AdControl; a refused one
	 * shows the server's error in the dialog.
	 */
	public void useCoupon(String code, String gameId, View couponView) {
		int answer = CouponServer.server.Use(gameId, Applet.userData.GetUniqueNum(), code);
		if (answer > 0) {
			mainActivity.gameView.removeView(couponView);
			Applet.netManager.adControl.ApplyCouponReward(answer);
			return;
		}
		// the server's errors 1..9 have their lines from STR_COUPON_ERR_NOT_SEND_KEY on
		int line = -answer >= CouponServer.ERR_NOT_SEND_KEY && -answer <= CouponServer.ERR_SAME_USE_COUPON
				? LanguageGlobal.STR_COUPON_ERR_NOT_SEND_KEY - CouponServer.ERR_NOT_SEND_KEY - answer
				: LanguageGlobal.STR_COUPON_UNKNOWN;
		((TextView)couponView.findViewById(R.id.coupon_text)).setText(LanguageGlobal.STR_SRC_COUPON[line]);
	}
}
