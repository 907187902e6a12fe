// Plain stand-in for the Tapjoy ad network and offerwall, which these machines lack: it shows
// nothing and always reports ready. Its offerwall pays the points it holds, none unless a test
// gives some; a visit or a return to the app queries them and reports them back through AdControl.
package com.ellator.game.animpicpuzz.ads;

import com.ellator.game.animpicpuzz.Applet;

public class AdTapjoy extends AdStandIn {

	/** points earned on the offerwall and not yet paid */
	public int point;
	public boolean pushOn = true;

	public AdTapjoy() {
	}

	public void OfferwallInit() {
	}

	/** The offerwall shows nothing; on coming back the points are queried. */
	public void callShowOffers() {
		handler.post(this::QueryPoint);
	}

	/** Pays the points earned so far and spends them. */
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
