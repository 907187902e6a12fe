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

	/** On the logo screen: the banner and the full-screen ads start loading. */
	public void InitStart() {
		adControl.LoadBannerAd();
		adControl.LoadFullAd(false);
	}

	/** On the title screen. The game server's stand-in keeps no session, so there is nothing to open. */
	public void InitStart_2() {
	}
}
