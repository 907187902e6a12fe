// Plain stand-in for the store's billing service (in-app purchases), which these machines lack:
// there is no store to pay in, so every purchase answers unpaid. The answer is posted to the main
// looper and so arrives after Purchase has returned, as the store's callback would.
package com.ellator.game.animpicpuzz.game;

import android.os.Handler;
import android.os.Looper;

public class Billing {

	public interface Listener {
		void onResult(boolean paid);
	}

	/** What purchases answer: false here; only tests set it. */
	public static boolean paid;

	public static void Purchase(String product, Listener listener) {
		boolean answer = paid;
		new Handler(Looper.getMainLooper()).post(() -> listener.onResult(answer));
	}
}
