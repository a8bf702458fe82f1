/*
 * Stand-in for the in-app billing service: no purchase can be made here, so it answers unpaid.
 * Only a test's own call to setPaid changes that answer.
 */
package services;

import android.util.Log;

public final class Billing {
	private static boolean paid;

	public static void setPaid(boolean paid) {
		Billing.paid = paid;
	}

	public static boolean purchase(String item) {
		Log.i("Billing", "purchase " + item + ": " + (paid ? "paid" : "unpaid"));
		return paid;
	}

	public static boolean isOwned(String item) {
		return paid;
	}
}
