/*
 * Stand-in for the ad network (banner, interstitial and MobileCore ads): it fetches no ad. The
 * banner is a plain labelled view and each full-screen ad a plain dialog, showing where an ad
 * would be.
 */
package services;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

public final class Ads {
	public static View banner(Context context) {
		TextView banner = new TextView(context);
		banner.setText("Ad banner");
		banner.setTextColor(Color.WHITE);
		banner.setBackgroundColor(Color.DKGRAY);
		return banner;
	}

	public static void showInterstitial(Activity activity, String placement) {
		show(activity, "Interstitial ad: " + placement);
	}

	public static void showMobileCore(Activity activity) {
		show(activity, "MobileCore ad");
	}

	private static void show(Activity activity, String text) {
		new AlertDialog.Builder(activity).setMessage(text).setPositiveButton("Close", null).show();
	}
}
