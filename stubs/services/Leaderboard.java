/*
 * Stand-in for the leaderboard service: it signs in nowhere and shows no board; it writes the
 * board it would open to the log.
 */
package services;

import android.util.Log;

public final class Leaderboard {
	public static void show(int board) {
		Log.i("Leaderboard", "show board " + board);
	}
}
