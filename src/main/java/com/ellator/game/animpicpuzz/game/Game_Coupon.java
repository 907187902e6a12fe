package com.ellator.game.animpicpuzz.game;

import android.view.View;
import android.widget.TextView;

import com.ellator.game.animpicpuzz.Applet;
import com.ellator.game.animpicpuzz.R;
import com.ellator.game.animpicpuzz.mainActivity;

/**
 * The coupon client behind the coupon dialog (AdControl.ShowCouponDialog).
 */
public class Game_Coupon {

	public Game_Coupon() {
	}

	/**
	 * A redeemed code closes the dialog and pays its reward through AdControl; a refused one
	 * shows the error line in the dialog.
	 */
	public void useCoupon(String code, String gameId, View couponView) {
		int point = Redeem(code, gameId);
		if (point > 0) {
			mainActivity.gameView.removeView(couponView);
			Applet.netManager.adControl.ApplyCouponReward(point);
		} else {
			((TextView)couponView.findViewById(R.id.coupon_text)).setText(LanguageGlobal.STR_SRC_COUPON[LanguageGlobal.STR_COUPON_ERROR_CODE]);
		}
	}

	/**
	 * The reward the coupon server gives for the code, 0 if refused. Stand-in for the coupon
	 * server, which these machines lack: it accepts no code.
	 */
	protected int Redeem(String code, String gameId) {
		return 0;
	}
}
