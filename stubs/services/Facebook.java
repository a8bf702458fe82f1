package services;

import android.util.Log;

/**
 * Stand-in for the Facebook post: it signs in nowhere and posts nothing; it writes the text it
 * would post to the log.
 */
public final class Facebook {
	public static void post(String text) {
		Log.i("Facebook", "post: " + text);
	}
}
