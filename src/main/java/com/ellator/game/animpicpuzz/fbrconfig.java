package com.ellator.game.animpicpuzz;

/**
 * Settings that a remote configuration service would hand out; these machines have none, so the
 * defaults here apply.
 */
public class fbrconfig {

	/** minutes between two reward videos */
	public static int REWARD_ADS_TIME_GAP = 3;

	public static int getREWARD_ADS_TIME_GAP() {
		return REWARD_ADS_TIME_GAP;
	}
}
