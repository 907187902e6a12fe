// Plain stand-in for the Pollfish survey network, which these machines lack: it shows nothing. A
// survey pays the points the stand-in holds, none unless a test gives some; with points it reports
// a survey ready, and a shown survey completes at once, its points reported back through AdControl.
package com.ellator.game.animpicpuzz.ads;

import com.ellator.game.animpicpuzz.Applet;

public class AdPollfish extends AdStandIn {

	/** points the offered survey pays */
	public int point;

	public AdPollfish() {
	}

	public int GetPoint() {
		return point;
	}

	public boolean RV_CheckShow() {
		return point > 0;
	}

	public void RV_Show() {
		int p = point;
		point = 0;
		handler.post(() -> Applet.netManager.adControl.ApplySurveyAds(p));
	}
}
