/*
 * Stand-in for the Facebook post: it signs in nowhere and posts nothing; it writes the text it
 * would post to the log.
 */
package services;

import android.util.Log;

public final class Facebook {
	public static void post(String text) {
		Log.i("Facebook", "post: " + text);
	}
}
