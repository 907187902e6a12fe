// Plain stand-in for the sign-in and achievements service, which these machines lack: there is
// no account to sign in to and no achievements screen to show.
package com.ellator.game.animpicpuzz;

public class GameServices {

	public static void signIn() {
	}

	public static void showAchievements() {
	}
}
