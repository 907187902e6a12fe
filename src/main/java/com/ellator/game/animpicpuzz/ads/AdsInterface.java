package com.ellator.game.animpicpuzz.ads;

import android.app.Activity;

/**
 * One ad network as AdControl drives it: banners, full-screen ads and reward videos (RV_*).
 */
public interface AdsInterface {

	void Initialize(Activity activity);

	void init();

	void OnStart();

	void OnStop();

	void OnResume();

	void OnPause();

	void OnDestroy();

	boolean CheckFullAdVisible();

	boolean CheckBannerVisible();

	int GetHeightBannerAd();

	void Update();

	void LoadBannerAd();

	void ShowBannerAd();

	void HideBannerAd();

	void LoadFullAd(boolean allWait);

	boolean CheckShowFullAd();

	void ShowFullAd(int sub);

	void DeleteFullAd();

	boolean RV_CheckShow();

	void RV_Show();
}
