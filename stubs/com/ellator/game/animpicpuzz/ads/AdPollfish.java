// Plain stand-in for the Pollfish survey network, which these machines lack: it shows nothing,
// always reports a survey ready, and a shown survey completes at once, its points reported back
// through AdControl.
package com.ellator.game.animpicpuzz.ads;

import com.ellator.game.animpicpuzz.Applet;

public class AdPollfish extends AdStandIn {

	/** points a survey pays */
	public static final int SURVEY_POINT = 20;

	public AdPollfish() {
	}

	public int GetPoint() {
		return SURVEY_POINT;
	}

	public void RV_Show() {
		handler.post(() -> Applet.netManager.adControl.ApplyServcyAds(GetPoint()));
	}
}
