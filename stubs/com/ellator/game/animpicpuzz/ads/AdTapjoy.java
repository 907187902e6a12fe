// Plain stand-in for the Tapjoy ad network and offerwall, which these machines lack: it shows
// nothing, always reports ready, and a shown offerwall completes at once, its points reported
// back through AdControl.
package com.ellator.game.animpicpuzz.ads;

import com.ellator.game.animpicpuzz.Applet;

public class AdTapjoy extends AdStandIn {

	/** points paid by one offerwall visit */
	public static final int OFFERWALL_POINT = 10;

	/** points earned and not yet paid */
	public int point;
	public boolean pushOn = true;

	public AdTapjoy() {
	}

	public void OfferwallInit() {
	}

	public void callShowOffers() {
		point += OFFERWALL_POINT;
		handler.post(this::QueryPoint);
	}

	/** Pays the points earned so far. */
	public void QueryPoint() {
		if (point <= 0)
			return;
		int p = point;
		point = 0;
		Applet.netManager.adControl.ApplyOfferwallReward(p);
	}

	public void callShowNoticePopup() {
	}

	public boolean CheckShowNoticePopup() {
		return false;
	}

	public void callShowExitNoticePopup() {
	}

	public boolean CheckShowExitNoticePopup() {
		return false;
	}

	public boolean CheckPushNotificationOnOff() {
		return pushOn;
	}

	public void ApplyPushNotificationOnOff(boolean on) {
		pushOn = on;
	}
}
