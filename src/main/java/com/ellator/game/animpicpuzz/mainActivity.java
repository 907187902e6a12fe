/*
 * Hosts the game in one view. onCreate builds the view and starts Applet. onResume and onPause
 * start and stop a tick that reposts itself on the main looper, and every lifecycle callback is
 * also passed to the ad control in Applet.netManager. Each tick updates the game, then invalidates
 * the view, so onDraw paints the updated state. Graph.g points at that frame's canvas while
 * Applet.Paint runs.
 */
package com.ellator.game.animpicpuzz;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.ellator.game.animpicpuzz.lib.ClbLoader;
import com.ellator.game.animpicpuzz.lib.Graph;

/**
 * The launcher activity: a full-screen portrait view that scales the 720x1280 game screen to its
 * size, runs Applet's loop on the main thread at 30 ticks a second and hands touches, mapped into
 * the game space, to TouchScreen.
 */
public class mainActivity extends Activity {

	/**
	 * Integer division gives 33 ms, so the real rate is slightly above 30 ticks a second.
	 */
	public static final int TICK_MS = 1000 / 30;

	/**
	 * Static; its child 0 is the GameScreen, and each onCreate replaces both.
	 */
	public static FrameLayout gameView;

	private final Handler loop = new Handler(Looper.getMainLooper());
	private GameScreen screen;
	/**
	 * Guards tick, so a run that is already queued when onPause clears this returns without
	 * updating or reposting.
	 */
	private boolean running;

	private final Runnable tick = new Runnable() {
		public void run() {
			if (!running)
				return;
			Applet.Update();
			screen.invalidate();
			// Each run posts the next, so one chain stays alive. The delay counts from the end of
			// the update, so a slow update stretches the period.
			loop.postDelayed(this, TICK_MS);
		}
	};

	/** Draws the game screen scaled to the view and maps touches back into the game space. */
	static class GameScreen extends View {
		GameScreen(Context context) {
			super(context);
		}

		@Override
		protected void onDraw(Canvas canvas) {
			// Before layout the size is zero, and the scale factors would be zero or the touch
			// mapping would divide by zero.
			if (getWidth() == 0 || getHeight() == 0)
				return;
			canvas.save();
			// For example, a 1080x1920 view and a 720x1280 game screen give 1.5 on both axes.
			// Other aspect ratios stretch unevenly, since x and y scale separately.
			canvas.scale(getWidth() / (float)Graph.lcd_w, getHeight() / (float)Graph.lcd_h);
			Graph.g = canvas;
			// Applet.Paint draws through Graph.g. The save and restore around it undo the scale,
			// so later drawing on this canvas is unaffected.
			Applet.Paint();
			canvas.restore();
		}

		@Override
		public boolean onTouchEvent(MotionEvent e) {
			if (getWidth() == 0 || getHeight() == 0)
				return false;
			// This is the inverse of the draw scale: view x 540 in a 1080-wide view maps to game x
			// 360. The (int) cast truncates toward zero.
			int x = (int)(e.getX() * Graph.lcd_w / getWidth());
			int y = (int)(e.getY() * Graph.lcd_h / getHeight());
			switch (e.getActionMasked()) {
				case MotionEvent.ACTION_DOWN:
					TouchScreen.TouchDown(x, y);
					break;
				case MotionEvent.ACTION_MOVE:
					TouchScreen.TouchMove(x, y);
					break;
				case MotionEvent.ACTION_UP:
				// A cancel is sent as a lift, so the game never keeps a finger down that the
				// system took away.
				case MotionEvent.ACTION_CANCEL:
					TouchScreen.TouchUp(x, y);
					break;
			}
			// Returning true for every action, including ones not handled above, keeps this view
			// receiving the rest of the gesture.
			return true;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

		// Set before Applet.Start; the application context outlives this activity.
		ClbLoader.context = getApplicationContext();
		screen = new GameScreen(this);
		gameView = new FrameLayout(this);
		gameView.addView(screen, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
		setContentView(gameView);

		Applet.Start(this);
	}

	@Override
	protected void onStart() {
		super.onStart();
		Applet.netManager.adControl.OnStart();
	}

	@Override
	protected void onResume() {
		super.onResume();
		Applet.netManager.adControl.OnResume();
		Applet.Resume();
		running = true;
		// Removing callbacks before posting keeps a single tick chain, even if onResume runs twice
		// without an onPause between.
		loop.removeCallbacks(tick);
		loop.postDelayed(tick, TICK_MS);
	}

	@Override
	protected void onPause() {
		// The loop stops before Applet.Pause, so no Update runs while the game is paused.
		running = false;
		loop.removeCallbacks(tick);
		Applet.Pause();
		Applet.netManager.adControl.OnPause();
		super.onPause();
	}

	@Override
	protected void onStop() {
		Applet.netManager.adControl.OnStop();
		super.onStop();
	}

	@Override
	protected void onDestroy() {
		Applet.netManager.adControl.OnDestroy();
		super.onDestroy();
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		Applet.netManager.adControl.OnSaveInstanceState(outState);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Back is consumed here and routed to onBackPressed, which never calls super, so Back
			// never finishes the activity this way.
			onBackPressed();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onBackPressed() {
		// A full-screen ad takes Back first; otherwise Back acts as key 17 (close / back).
		if (!Applet.netManager.adControl.onBackPressed())
			Applet.KeyPressed(17);
	}

	/** The inquiry button of the options screen: an e-mail to the developers. */
	public void SendMail() {
		// ACTION_SENDTO with a bare mailto: URI asks for mail apps only. No address is filled in;
		// the app name is the subject.
		Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
		intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
		try {
			// startActivity throws when nothing can handle the intent; that exception is
			// swallowed.
			startActivity(Intent.createChooser(intent, null));
		} catch (Exception e) {
			// no mail app: nothing happens
		}
	}

	public void GoogleLogin() {
		GameServices.signIn();
	}

	public void RequestAchievements() {
		GameServices.showAchievements();
	}
}
