/*
 * Stand-in for the Flurry analytics SDK, which no registry here serves with these calls. It sends
 * nothing anywhere: it counts the page views, keeps the logged events and writes both to the log.
 */
package com.flurry.android;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public final class FlurryAgent {
	private static int pageViews;
	private static final List<String> events = new ArrayList<String>();

	public static void onPageView() {
		pageViews++;
		Log.i("FlurryAgent", "page view " + pageViews);
	}

	public static void logEvent(String event) {
		events.add(event);
		Log.i("FlurryAgent", "event " + events.size() + ": " + event);
	}
}
