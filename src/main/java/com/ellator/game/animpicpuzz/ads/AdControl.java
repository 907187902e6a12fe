/*
 * Coordinates a set of ad providers kept in an array indexed by the AD_* constants. It forwards
 * lifecycle, banner, full-screen, reward-video, offerwall, survey, notice-popup and coupon
 * requests to them and turns ad results into game rewards through adGame and Applet.compBox.
 * InitClass must run before any method that reads ads, because it creates the array; when the
 * static bSkip flag is set, most methods return before touching providers. Full-screen,
 * reward-video and coupon show requests are posted to adHandler and run later in handleMessage.
 * Reward-video pacing is kept in videoRewardEnableTick (for all providers) and
 * videoRewardEnableTime (per provider), both set by init and pushed forward by ApplyRewardVideo.
 */
package com.ellator.game.animpicpuzz.ads;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ellator.game.animpicpuzz.Applet;
import com.ellator.game.animpicpuzz.R;
import com.ellator.game.animpicpuzz.fbrconfig;
import com.ellator.game.animpicpuzz.game.Game_Compensation;
import com.ellator.game.animpicpuzz.game.LanguageGlobal;
import com.ellator.game.animpicpuzz.game.SkillBox;
import com.ellator.game.animpicpuzz.lib.ClbUtil;
import com.ellator.game.animpicpuzz.lib.PixelOp;
import com.ellator.game.animpicpuzz.mainActivity;

public class AdControl {
	/**
	 * When true, most methods return at once without touching ads; adGame calls placed before the
	 * check (Initialize, init, SaveData, LoadData, ResetDay, StageStart, StageClear, Update) still
	 * run, and SaveData/LoadData then report 0 instead of 1.
	 */
	public static boolean bSkip;
	public static final int COUPON_REWARD_LIMIT = 5000;
	
	public static final int BANNER_HEIGHT = 120;
	
	public static final int AD_ADMOB = 0;
	public static final int AD_UNITY = 1;
	public static final int AD_TAPJOY = 2;
	public static final int AD_POLLFISH = 3;
	public static final int AD_MAXNUM = 4;
	
	public static final int OFFERWALL_TAPJOY = 0;
	public static final int OFFERWALL_MAXNUM = 1;
	
	/**
	 * Three minutes in milliseconds: 60*3*1000 = 180000.
	 */
	public static final int RV_TIME_SAME = (60*3*1000);
	public static final int RV_TIME_ANY = (60*3*1000);
	
	public static boolean POLLFISH_DEBUGMODE = false;
	public static boolean TAPJOY_DEBUGMODE = false;
	
	
	/**
	 * BANNER_MAXNUM and FULL_MAXNUM bound the loops over use_banner and use_full, so each must not
	 * exceed its array's length or the loops index past the end.
	 */
	public static int BANNER_MAXNUM = 1;
	public static int FULL_MAXNUM = 2;
	public static final int RV_MAXNUM = 2;
	
	public static float BANNER_OFFSET_Y = 0f;
	
	public AdsInterface[] ads;
	/**
	 * curIdx_full and curIdx_banner are positions in use_full/use_banner, while curIdx_rv and
	 * curPlay_full hold AD_* kinds taken from those arrays.
	 */
	public int curIdx_full, curIdx_banner, curIdx_offerwall, curIdx_rv, curPlay_full;
	public int fullPlayCnt;
	public long videoRewardEnableTick;
	/**
	 * Indexed by AD_* kind: the time in ms before which that provider may not show a reward video
	 * again.
	 */
	public long[] videoRewardEnableTime = new long[AD_MAXNUM];
	
	public AdGame adGame = new AdGame();
	
	// Ad kinds used for each ad type, in rotation order
	public int[] use_banner = {AD_ADMOB};
	public int[] use_full = {AD_ADMOB, AD_UNITY};
	public int[] use_rv = {AD_ADMOB, AD_UNITY};
	
	public void Initialize() {
		adGame.Initialize();
	}
	
	public void InitClass(Activity activity) {
		if (bSkip)
			return;
		
		// Creates the providers; without this the array stays null and every non-skipped method
		// that reads ads fails.
		ads = new AdsInterface[AD_MAXNUM];
		ads[AD_ADMOB] = new AdAdmob();
		ads[AD_UNITY] = new AdUnity();
		ads[AD_TAPJOY] = new AdTapjoy();
		ads[AD_POLLFISH] = new AdPollfish();
		
		for (int i=0; i<AD_MAXNUM; i++) {
			if (ads[i] == null)
				continue;
			ads[i].Initialize(activity);
		}
		
		curIdx_full = 0;
		curIdx_banner = 0;
		curIdx_rv = 0;
		curIdx_offerwall = 0;
	}

	/**
	 * adGame.Init runs even when bSkip is set; the provider part needs InitClass to have run
	 * first.
	 */
	public void init() {
		adGame.Init();
		
		if (bSkip)
			return;
		
		for (int i=0; i<AD_MAXNUM;i++) {
			if (ads[i] == null)
				continue;
			ads[i].init();
		}
		
		// The shared tick starts at the current time and each per-provider time is filled from it,
		// so no reward video is held back right after init.
		videoRewardEnableTick = ClbUtil.CurrentTimeMs();
		ClbUtil.memset(videoRewardEnableTime, videoRewardEnableTick, 0, videoRewardEnableTime.length);
		Offerwall_init();
	}

	public void OnSaveInstanceState(Bundle outState) {
		if (bSkip)
			return;
	}
	
	public void OnRestoreInstanceState(Bundle savedInstanceState) {
		if (bSkip)
			return;
	}
	
	public void OnStart() {
		if (bSkip)
			return;
		
		for (int i=0; i<AD_MAXNUM; i++) {
			if (ads[i] == null)
				continue;
			ads[i].OnStart();
		}
	}
	
	public void OnStop() {
		if (bSkip)
			return;
		
		for (int i=0; i<AD_MAXNUM; i++) {
			if (ads[i] == null)
				continue;
			ads[i].OnStop();
		}
	}
	
	public void OnResume() {
		if (bSkip)
			return;
		
		for (int i=0; i<AD_MAXNUM; i++) {
			if (ads[i] == null)
				continue;
			ads[i].OnResume();
		}
		Offerwall_Resume();
	}
	
	public void OnPause() {
		if (bSkip)
			return;
		
		for (int i=0; i<AD_MAXNUM; i++) {
			if (ads[i] == null)
				continue;
			ads[i].OnPause();
		}
	}
	
	public void OnDestroy() {
		if (bSkip)
			return;
		
		for (int i=0; i<AD_MAXNUM; i++) {
			if (ads[i] == null)
				continue;
			ads[i].OnDestroy();
		}
	}
	
	public boolean onBackPressed() {
		if (bSkip)
			return false;
		
		// Returns true (Back event consumed) while a full-screen ad is visible.
		for (int i=0; i<AD_MAXNUM; i++) {
			if (ads[i] == null)
				continue;
			if (ads[i].CheckFullAdVisible()) {
				return true;
			}
		}		
		return false;
	}
	
	public boolean CheckBannerVisible() {
		if (bSkip)
			return false;
		
		for (int i=0; i<BANNER_MAXNUM; i++) {
			if (ads[use_banner[i]] == null)
				continue;
			if (ads[use_banner[i]].CheckBannerVisible())
				return true;
		}
		return false;
	}
	
	/**
	 * Returns the tallest height reported by any banner provider, or 0 when none is present.
	 */
	public int GetHeightBannerAd() {
		if (bSkip)
			return 0;
		
		int ret=0;
		for (int i=0; i<BANNER_MAXNUM; i++) {
			if (ads[use_banner[i]] == null)
				continue;
			int height = ads[use_banner[i]].GetHeightBannerAd();
			if (height > ret)
				ret = height;
		}
		return ret;
	}

	public int SaveData() {
		adGame.SaveData();
		
		if (bSkip)
			return 0;
		
		return 1;
	}
	public int LoadData() {
		adGame.LoadData();

		if (bSkip)
			return 0;
		
		return 1;
	}
	
	public void ResetDay() {
		adGame.ResetDay();
		
		if (bSkip)
			return;
	}
	
	public void StageStart() {
		adGame.StageStart();
		
		if (bSkip)
			return;
	}
		
	public void StageClear() {
		adGame.StageClear();
		
		if (bSkip)
			return;
	}
	
	public void Update() {
		adGame.Update();
		
		if (bSkip)
			return;
		
		for (int i=0; i<AD_MAXNUM;i++) {
			if (ads[i] == null)
				continue;
			ads[i].Update();
		}
	}

	public void LoadBannerAd() {
		if (bSkip)
			return;
		
		for (int i=0; i<BANNER_MAXNUM; i++) {
			// Starts at curIdx_banner and wraps; with BANNER_MAXNUM at 1 the index is always 0.
			int idx = (curIdx_banner+i)%BANNER_MAXNUM;
			if (ads[use_banner[idx]] == null)
				continue;
			ads[use_banner[idx]].LoadBannerAd();
		}
	}

	public void ShowBannerAll() {
		ShowBannerAd(BANNER_MAXNUM);
	}

	public void ShowBannerAd(int maxcount) {
		if (bSkip)
			return;
		
		// Clamps the request so no more banners are shown than providers exist.
		if (maxcount > BANNER_MAXNUM)
			maxcount = BANNER_MAXNUM;
		
		int count=0;
		for (int i=0; i<BANNER_MAXNUM; i++) {
			// curIdx_banner advances on every attempt, including null entries, so the next call
			// starts after the last slot tried; e.g. with two slots, curIdx 0 and maxcount 1, slot
			// 0 is shown and the next call starts at slot 1.
			int idx = curIdx_banner++%BANNER_MAXNUM;
			if (ads[use_banner[idx]] == null)
				continue;
			count++;
			
			ads[use_banner[idx]].ShowBannerAd();
			if (count >= maxcount)
				break;
		}
	}

	public void HideBannerAd() {
		if (bSkip)
			return;
		
		for (int i=0; i<BANNER_MAXNUM; i++) {
			if (ads[use_banner[i]] == null)
				continue;
			ads[use_banner[i]].HideBannerAd();
		}
	}

	public void LoadFullAd(boolean allWait) {
		if (bSkip)
			return;
			
		for (int i=0; i<FULL_MAXNUM;i++) {
			if ((ads[use_full[i]] == null))
				continue;
			ads[use_full[i]].LoadFullAd(allWait);
		}
	}
	

	public void ShowFullAdKindNotNext(final int main, final int sub) {
		// Posted with main as arg1 and sub as arg2; the work happens in ShowFullAdKindNotNext_
		// when the handler runs.
		adHandler.obtainMessage(ADMSG_SHOWFULL_NOTNEXT, main, sub).sendToTarget();
	}
	
	public void ShowFullAdKindNotNext_(final int main, final int sub) {
		if (bSkip)
			return;
		
		if ((main < 0) || (main >= AD_MAXNUM))
			return;
		
		// If the chosen provider is not ready, falls back to ShowFullAd(1, sub), which posts
		// another message, so the fallback runs in a later handler pass.
		if ((ads[main] != null) && (ads[main].CheckShowFullAd())) {
			ads[main].ShowFullAd(sub);
		} else {
			ShowFullAd(1, sub);			
		}
	}
	
	public void ShowFullAdArrayNotNext(final int[] mainArr, int maxcount, final int sub) {
		// Arguments are packed unusually: sub in arg1, maxcount in arg2 and the array as obj;
		// handleMessage unpacks them in that order.
		adHandler.obtainMessage(ADMSG_SHOWFULL_ARRAY_NOTNEXT, sub, maxcount, mainArr).sendToTarget();
	}
	
	public void ShowFullAdArrayNotNext_(final int[] mainArr, int maxcount, final int sub) {
		if (bSkip)
			return;
		
		if ((mainArr == null) || (mainArr.length == 0))
			return;
		
		if (mainArr.length < maxcount)
			maxcount = mainArr.length;
		
		// The first ready provider among the first maxcount entries wins; out-of-range kinds are
		// passed over, and if none is shown the rotation in ShowFullAd takes over.
		for (int i=0; i<maxcount; i++) {
			if ((mainArr[i] >= 0) && (mainArr[i] < AD_MAXNUM) && (ads[mainArr[i]].CheckShowFullAd())) {
				ads[mainArr[i]].ShowFullAd(sub);
				return;
			}
		}

		ShowFullAd(1, sub);			
	}
	

	/**
	 * The handler delivers adIdx as the ad index and sub as the sub argument of ShowFullAdDirect_.
	 */
	public void ShowFullAdDirect(final int adIdx, final int sub) {
		adHandler.obtainMessage(ADMSG_SHOWFULL_DIRECT, adIdx, sub).sendToTarget();
	}
	
	private void ShowFullAdDirect_(final int adIdx, final int sub) {
		if (bSkip)
			return;
		
		if (adIdx < 0 || adIdx >= AD_MAXNUM)
			return;
		
		// adIdx is used as a starting position in use_full, reduced modulo FULL_MAXNUM; e.g. adIdx
		// 3 with FULL_MAXNUM 2 starts at position 1.
		int curIdx = adIdx%FULL_MAXNUM;
		int i=0;
		while (true) {
			// Counts attempts so each slot is tried at most once; after FULL_MAXNUM failed or
			// throwing tries it returns without showing anything.
			if (i++ >= FULL_MAXNUM)
				return;
			try {
				if ((ads[use_full[curIdx]] != null) && (ads[use_full[curIdx]].CheckShowFullAd())) {
					ads[use_full[curIdx]].ShowFullAd(sub);
					return;
				}
				curIdx = (curIdx+1)%FULL_MAXNUM;
			} catch (Exception e) {
				curIdx = (curIdx+1)%FULL_MAXNUM;
			}
		}
	}
	
	public void ShowFullAd(int maxcount, int sub) {
		adHandler.obtainMessage(ADMSG_SHOWFULL, maxcount, sub).sendToTarget();
	}

	private void ShowFullAd_(int maxcount, int sub) {
		if (bSkip)
			return;
		
		if (maxcount > FULL_MAXNUM)
			maxcount = FULL_MAXNUM;
		
		int count=0;
		// Resetting to 0 means every call starts at use_full[0]; e.g. maxcount 1 with the first
		// provider not ready and the second ready: i=0 advances, i=1 shows the second, count
		// reaches 1 and the loop stops.
		curIdx_full = 0;
		for (int i=0; i< FULL_MAXNUM; i++) {
			try {
				if ((ads[use_full[curIdx_full]] != null) && (ads[use_full[curIdx_full]].CheckShowFullAd())) {
					// Records which provider kind was last shown.
					curPlay_full = use_full[curIdx_full];
					ads[use_full[curIdx_full]].ShowFullAd(sub);
					curIdx_full = (curIdx_full+1)%FULL_MAXNUM;
					count++;
				} else {
					curIdx_full = (curIdx_full+1)%FULL_MAXNUM;
				}
			} catch (Exception e) {
				curIdx_full = (curIdx_full+1)%FULL_MAXNUM;
			}
			
			if (count >= maxcount)
				break;
		}
	}
	
	
	/**
	 * Message codes dispatched in adHandler.handleMessage; each public Show method posts one and
	 * its underscored twin does the work.
	 */
	private static final int ADMSG_SHOWFULL = 201, ADMSG_SHOWFULL_DIRECT = 202, ADMSG_SHOWFULL_NOTNEXT = 203
			, ADMSG_SHOWFULL_ARRAY_NOTNEXT = 204;
	private static final int ADMSG_SHOWRV = 300;
	private static final int ADMSG_SHOWCOUPON = 400;
	
	private Handler adHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
		
			if (msg.what == ADMSG_SHOWFULL) {
				ShowFullAd_(msg.arg1, msg.arg2);
			} else if (msg.what == ADMSG_SHOWFULL_DIRECT) {
				ShowFullAdDirect_(msg.arg1, msg.arg2);
			} else if (msg.what == ADMSG_SHOWFULL_NOTNEXT) {
				ShowFullAdKindNotNext_(msg.arg1, msg.arg2);
			} else if (msg.what == ADMSG_SHOWFULL_ARRAY_NOTNEXT) {
				ShowFullAdArrayNotNext_((int[])msg.obj, msg.arg2, msg.arg1);
			} else if (msg.what == ADMSG_SHOWRV) {
				ShowRewardVideo_();
			} else if (msg.what == ADMSG_SHOWCOUPON) {
				ShowCouponDialog_();
			}
		}
	};
	

	public void DeleteFullAd() {
		if (bSkip)
			return;
		
		for (int i=0; i<FULL_MAXNUM;i++) {
			if (ads[use_full[i]] == null)
				continue;
			ads[use_full[i]].DeleteFullAd();
		}
	}
	
	public void ApplyFullAd() {
		if (bSkip)
			return;
		
		// On the first completed full ad the compensation value is halved with a floor of 1; e.g.
		// 5 becomes 2 and 1 becomes 0, then 1. Later completions keep the full value.
		adGame.SetVideoCompData(1);
		if (fullPlayCnt == 0) {
			adGame.compensation.value /= 2;
			if (adGame.compensation.value <= 0)
				adGame.compensation.value = 1;
		}
		fullPlayCnt++;
		Applet.compBox.SetComp(adGame.compensation);
		Applet.changeNextScreenDirect(19, 1, 0,0);
	}

	/**
	 * The non-negative result is a position in use_rv, not an AD_* kind.
	 */
	public int CheckShowRewardVideo() {		// -1:실패 , 0~ : 성공
		if (bSkip)
			return -1;

		if (videoRewardEnableTick > ClbUtil.CurrentTimeMs()) {
			return -1;
		}

		return CheckChargingRewardVideo();
	}
	
	/**
	 * Skips a provider that is null, whose own cool-down time is still in the future, or whose
	 * RV_CheckShow throws; the first ready one in use_rv order is returned. Unlike its caller, it
	 * does not check bSkip or the shared tick.
	 */
	public int CheckChargingRewardVideo() {
		int i;
		long tick = ClbUtil.CurrentTimeMs();
		for (i=0; i<RV_MAXNUM; i++) {
			if (ads[use_rv[i]] == null)
				continue;
			if (videoRewardEnableTime[use_rv[i]] > tick)
				continue;
			try {
				if (ads[use_rv[i]].RV_CheckShow()) {
					return i;
				}
			} catch (Exception e) {
			}
		}
		
		return -1;
	}
	
	public void ShowRewardVideo() {
		adHandler.obtainMessage(ADMSG_SHOWRV).sendToTarget();
	}
	
	private void ShowRewardVideo_() {
		int idx = CheckShowRewardVideo();
		if (idx < 0)
			return;
		
		// The banner is hidden before the video starts, through the shared
		// Applet.netManager.adControl instance.
		if (Applet.netManager.adControl.CheckBannerVisible()) {
			Applet.netManager.adControl.HideBannerAd();
		}
		
		try {
			ads[use_rv[idx]].RV_Show();
			// Stores the provider kind so ApplyRewardVideo can start that provider's cool-down.
			curIdx_rv = use_rv[idx];
			adGame.SetRvCompScreen();
		} catch (Exception e) {
			e.toString();
		}
	}
	
	public void ApplyRewardVideo() {
		if (bSkip)
			return;
		
		adGame.IncreaseVideoRewardCnt(1);
		if (adGame.SetVideoCompData()) {
			adGame.ResetRvCompScreen();
			Applet.compBox.SetComp(adGame.compensation);
			Applet.changeNextScreenDirect(19, 1, 0,0);
		}
		
		// The gap is in minutes; e.g. 3 pushes both the shared tick and the provider's time
		// 3*60*1000 = 180000 ms ahead.
		int delay = fbrconfig.getREWARD_ADS_TIME_GAP();
		videoRewardEnableTick = ClbUtil.CurrentTimeMs()+delay*60*1000;
		// curIdx_rv must be a valid kind before it indexes videoRewardEnableTime.
		if ((curIdx_rv >= 0) && (curIdx_rv < AD_MAXNUM)) {
			videoRewardEnableTime[curIdx_rv] = ClbUtil.CurrentTimeMs()+(delay*60*1000);
		}
	}
	

	/**
	 * A reward button is available only when a video can play now and adGame also allows it for
	 * this kind, state and sub.
	 */
	public boolean CheckAvailRvBtn(int kind, int gameState, int sub) {
		if (CheckShowRewardVideo() < 0)
			return false;
		return adGame.CheckAvailRvBtn(kind, gameState, sub);
	}
	
	public void DrawRvBtn(int x, int y, int key, int anchor, int time_sec, int time_milli, PixelOp pixop) {
		adGame.DrawRvBtn(x, y, key, anchor, time_sec, time_milli, pixop);
	}

	public void DrawRvBtn(int x, int y, int key, int anchor, int time_sec, PixelOp pixop) {
		adGame.DrawRvBtn(x, y, key, anchor, time_sec, pixop);
	}
	
	
	public void Offerwall_init() {
		// Tapjoy is marked active by the instance initializer next to activeOw.
		if (activeOw[OFFERWALL_TAPJOY])
			((AdTapjoy)ads[AD_TAPJOY]).OfferwallInit();
	}
	public void Offerwall_Resume() {
		QueryCurrencyAll();
	}
	
	public void ShowOfferwall() {
		// With OFFERWALL_MAXNUM at 1 the index wraps to 0 every time, so Tapjoy is always chosen.
		if (curIdx_offerwall == 0)
			((AdTapjoy)ads[AD_TAPJOY]).callShowOffers();

		curIdx_offerwall = (curIdx_offerwall+1)%OFFERWALL_MAXNUM;
	}
	
	/**
	 * The initializer block runs on construction, so Tapjoy's offerwall is active before
	 * Offerwall_init or QueryCurrencyAll is called.
	 */
	public boolean[] activeOw = new boolean[OFFERWALL_MAXNUM]; {activeOw[OFFERWALL_TAPJOY] = true;}
	public void QueryCurrencyAll() {
		for (int i=0; i<OFFERWALL_MAXNUM; i++) {
			if (!activeOw[i])
				continue;
			QueryCurrency(i);
		}
	}
	public void QueryCurrency(int idx) {
		if (curIdx_offerwall == 0)
			((AdTapjoy)ads[AD_TAPJOY]).QueryPoint();
	}
	
	/**
	 * Non-positive points are ignored; otherwise the points are granted as diamonds through the
	 * compensation screen.
	 */
	public void ApplyOfferwallReward(int point) {
		if (point <= 0)
			return;
		adGame.compensation.Set(Game_Compensation.KIND_DIA,0,point);
		Applet.compBox.SetComp(adGame.compensation);
		Applet.changeNextScreenDirect(19, 1, 0,0);
	}
	
	/**
	 * The survey check reuses the provider's reward-video check.
	 */
	public boolean CheckShowSurveyAds() {
		if (bSkip)
			return false;
		if (ads[AD_POLLFISH] == null)
			return false;
		return ads[AD_POLLFISH].RV_CheckShow();
	}
	
	public void ShowSurveyAds() {
		if (bSkip)
			return;
		if (ads[AD_POLLFISH] == null)
			return;
		if (CheckShowSurveyAds())
			ads[AD_POLLFISH].RV_Show();
	}
	
	public void ApplySurveyAds(int point) {
		if (bSkip)
			return;
		if (ads[AD_POLLFISH] == null)
			return;
		
		if (point <= 0)
			return;
	
		int chips = GetSurveyChips(point);
		adGame.compensation.Set(Game_Compensation.KIND_DIA,0,chips);
		Applet.compBox.SetComp(adGame.compensation);
		Applet.changeNextScreenDirect(19, 1, 0,0);
	}

	public int GetSurveyPoint() {
		if (bSkip)
			return 0;
		if (ads[AD_POLLFISH] == null)
			return 0;
		
		return ((AdPollfish)ads[AD_POLLFISH]).GetPoint();
	}
	
	public int GetSurveyChips() {
		if (bSkip)
			return 0;
		if (ads[AD_POLLFISH] == null)
			return 0;
		
		return GetSurveyChips(GetSurveyPoint());
	}
	
	/**
	 * Points below 20 are raised to 20, then scaled with integer division; e.g. with
	 * CASH_DIA_CNT[1] at 50 and 10 points: 50*20/100 = 10 chips.
	 */
	public int GetSurveyChips(int point) {
		if (point <= 0)
			return 0;
		
		if (point < 20)
			point = 20;
		
		return SkillBox.CASH_DIA_CNT[1]*point/100;
	}
	
	
	public void ShowNoticePopup() {
		if (bSkip)
			return;
		
		if (ads[AD_TAPJOY] != null) {
			((AdTapjoy)ads[AD_TAPJOY]).callShowNoticePopup();
		}
	}
	public boolean CheckNoticePopup() {
		if (bSkip)
			return false;
		
		if (ads[AD_TAPJOY] != null) {
			return ((AdTapjoy)ads[AD_TAPJOY]).CheckShowNoticePopup();
		}
		return false;
	}
	
	public void ShowExitNoticePopup() {
		if (bSkip)
			return;

		if (ads[AD_TAPJOY] != null) {
			((AdTapjoy)ads[AD_TAPJOY]).callShowExitNoticePopup();
		}
	}
	public boolean CheckExitNoticePopup() {
		if (bSkip)
			return false;
		
		if (ads[AD_TAPJOY] != null) {
			return ((AdTapjoy)ads[AD_TAPJOY]).CheckShowExitNoticePopup();
		}
		return false;
	}
	
	
	public void AppExitPrepare() {
		if (bSkip)
			return;
		
	}
	
	public int CheckPushNotificationOnOff() {
		if (bSkip)
			return 0;
		
		// Reports the push setting as 1 or 0 so it can be stored as an int; 0 also when skipping
		// or Tapjoy is absent.
		return ((ads[AD_TAPJOY] != null) && ((AdTapjoy)ads[AD_TAPJOY]).CheckPushNotificationOnOff())? 1 : 0;
	}
	
	public void ApplyPushNotificationOnOff(boolean on) {
		if (bSkip)
			return;
		
		if (ads[AD_TAPJOY] != null)
			((AdTapjoy)ads[AD_TAPJOY]).ApplyPushNotificationOnOff(on);
	}
	
	public boolean CheckCouponDialog() {
		if (bSkip)
			return false;
		// The coupon dialog is offered whenever ads are not skipped.
		return true;
	}
	
	public void ShowCouponDialog() {
		adHandler.obtainMessage(ADMSG_SHOWCOUPON).sendToTarget();
	}
	
	public void ShowCouponDialog_() {
		// Builds the coupon view, shows the prompt text, sends the trimmed code to the coupon
		// service with the game id and the view, and removes the view on exit; a failure to add it
		// to the game view is swallowed.
		final View couponView = LayoutInflater.from(Applet.mainApp).inflate(R.layout.coupon_layout, null);
		LinearLayout.LayoutParams layoutParamsControl = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
		
		TextView text = couponView.findViewById(R.id.coupon_text);
		text.setText(LanguageGlobal.STR_SRC_COUPON[LanguageGlobal.STR_COUPON_ENTER]);
		couponView.findViewById(R.id.coupon_button).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				String code = ((EditText)couponView.findViewById(R.id.coupon_edit)).getText().toString().trim();
				Applet.netManager.coupon.useCoupon(code, Applet.mainApp.getString(R.string.hungryapp_coupon_gameid), couponView);
			}
		});
		
		couponView.findViewById(R.id.coupon_exit).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				mainActivity.gameView.removeView(couponView);
			}
		});
		
		try {
			mainActivity.gameView.addView(couponView, layoutParamsControl);
		} catch (Exception e) {
			e.toString();
		}
	}
	
	public void ApplyCouponReward(int point) {
		// Only rewards from 1 to COUPON_REWARD_LIMIT (5000) are granted; anything else is ignored.
		if ((point <= 0) || (point > COUPON_REWARD_LIMIT))
			return;
		
		Applet.compBox.SetComp(0,0,point);
		Applet.changeNextScreenDirect(19, 1, 0,0);
	}
	
}
