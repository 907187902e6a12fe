package com.ellator.game.animpicpuzz.game;

import com.ellator.game.animpicpuzz.ads.AdControl;

/**
 * The network side of the game: the ads and the coupon client.
 */
public class Game_NetManager {

	public AdControl adControl = new AdControl();
	public Game_Coupon coupon = new Game_Coupon();

	public Game_NetManager() {
	}

	/** On the logo screen: the ads start loading. */
	public void InitStart() {
		adControl.LoadBannerAd();
		adControl.LoadFullAd(false);
	}

	/** On the title screen: the game server would be reached here; these machines have none. */
	public void InitStart_2() {
	}
}
