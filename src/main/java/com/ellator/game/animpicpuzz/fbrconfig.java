package com.ellator.game.animpicpuzz;

import com.ellator.game.animpicpuzz.lib.ClbLoader;

/**
 * Settings that a remote configuration service would hand out. These machines have none: the
 * values come from the app's own resources (res/values/ads.xml).
 */
public class fbrconfig {

	/** minutes between two reward videos */
	public static int getREWARD_ADS_TIME_GAP() {
		return ClbLoader.context.getResources().getInteger(R.integer.reward_ads_time_gap);
	}
}
