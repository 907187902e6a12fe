package com.ellator.game.animpicpuzz.game;

import com.ellator.game.animpicpuzz.Applet;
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

	/** On the title screen: asks the game server how many gifts wait there (the bottom bar's count). */
	public void InitStart_2() {
		Applet.messageBox.gift.CheckServerGift();
	}
}
