// Plain stand-in for an ad network, which these machines lack: it shows nothing, always reports
// an ad ready, and a shown ad completes at once, reported back through AdControl.
package com.ellator.game.animpicpuzz.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.ellator.game.animpicpuzz.Applet;

/**
 * Shared body of the ad-network stand-ins. Completions are posted to the main looper, so they
 * arrive after the Show call has returned, as a network's callback would.
 */
public abstract class AdStandIn implements AdsInterface {

	protected final Handler handler = new Handler(Looper.getMainLooper());

	public void Initialize(Activity activity) {
	}

	public void init() {
	}

	public void OnStart() {
	}

	public void OnStop() {
	}

	public void OnResume() {
	}

	public void OnPause() {
	}

	public void OnDestroy() {
	}

	public boolean CheckFullAdVisible() {
		return false;
	}

	public boolean CheckBannerVisible() {
		return false;
	}

	public int GetHeightBannerAd() {
		return 0;
	}

	public void Update() {
	}

	public void LoadBannerAd() {
	}

	public void ShowBannerAd() {
	}

	public void HideBannerAd() {
	}

	public void LoadFullAd(boolean allWait) {
	}

	public boolean CheckShowFullAd() {
		return true;
	}

	public void ShowFullAd(int sub) {
		handler.post(() -> Applet.netManager.adControl.ApplyFullAd());
	}

	public void DeleteFullAd() {
	}

	public boolean RV_CheckShow() {
		return true;
	}

	public void RV_Show() {
		handler.post(() -> Applet.netManager.adControl.ApplyRewardVideo());
	}
}
