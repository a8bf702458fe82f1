/*
 * Stand-in for the BugSense crash-report SDK, which no registry here serves. It sends nothing
 * anywhere: it writes the report to the log.
 */
package com.bugsense.trace;

import android.util.Log;

public final class BugSenseHandler {
	public static void sendExceptionMessage(String key, String value, Exception exception) {
		Log.e("BugSense", key + ": " + value, exception);
	}
}
