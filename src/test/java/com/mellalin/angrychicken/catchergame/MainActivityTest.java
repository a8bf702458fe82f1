/*
 * Runs MainActivity under Robolectric and calls the ActionResolver it hands to the game, checking
 * each platform action. Work posted to MainActivity's Handlers runs only when the test idles the
 * main looper, which started() and the explicit idleMainLooper calls do before each check. Results
 * are read back as started intents from the shadow activity, and as log lines under each service's
 * tag, toasts and dialogs. The paid flag in Billing is static, so it is cleared after each test.
 */
package com.mellalin.angrychicken.catchergame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;

import com.badlogic.gdx.Gdx;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import services.Billing;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	MainActivity activity;
	ActionResolver resolver;

	@Before
	public void start() {
		activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		// onCreate passes its ActionResolverAndroid to a new Resolver, and the test reads it back
		// from the static field expected to hold it.
		resolver = Resolver.myActionResolver;
	}

	@After
	public void unpaid() {
		Billing.setPaid(false);
	}

	private Intent started() {
		// Idling first lets any work posted to the main looper start its activity before the next
		// one is read.
		ShadowLooper.idleMainLooper();
		return shadowOf(activity).getNextStartedActivity();
	}

	private static Intent chosen(Intent chooser) {
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		// A chooser carries the real intent under EXTRA_INTENT.
		return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
	}

	private static boolean logged(String tag, String text) {
		// A substring match checks only the part of each log line these tests fix.
		return ShadowLog.getLogsForTag(tag).stream().anyMatch(log -> log.msg.contains(text));
	}

	@Test
	public void startsTheGameWithItsResolver() {
		assertTrue(resolver instanceof ActionResolverAndroid);
		assertSame(activity.resolver, resolver);
		// initializeForView makes the activity libGDX's Gdx.app.
		assertSame(activity, Gdx.app);
	}

	@Test
	public void shareRateMoreAppsFeedbackAndTheFacebookPageStartTheirIntents() {
		resolver.share();
		Intent share = started();
		assertEquals("Share via", share.getStringExtra(Intent.EXTRA_TITLE));
		assertEquals("Chicken Egg Catcher Game For Android", chosen(share).getStringExtra(Intent.EXTRA_SUBJECT));

		resolver.openUriRate();
		assertEquals("market://details?id=com.mellalin.angrychicken.catchergame", started().getDataString());
		resolver.MoreApp();
		assertEquals("market://search?q=pub:ExampleStudio", started().getDataString());
		resolver.feedbackSDK();
		Intent mail = started();
		assertEquals("Send mail...", mail.getStringExtra(Intent.EXTRA_TITLE));
		assertEquals("Feedback for Chicken Egg Catcher Game Free", chosen(mail).getStringExtra(Intent.EXTRA_SUBJECT));
		resolver.facebookPost();
		assertEquals("http://www.facebook.com/ExampleGameCommunity", started().getDataString());
	}

	@Test
	public void bannerShowsHidesAndMovesAndFullScreenAdsShow() {
		resolver.showBannerAdds(true);
		ShadowLooper.idleMainLooper();
		assertEquals(View.VISIBLE, activity.banner.getVisibility());
		resolver.adjustAddsRight(true);
		ShadowLooper.idleMainLooper();
		RelativeLayout.LayoutParams place = (RelativeLayout.LayoutParams) activity.banner.getLayoutParams();
		// adjustAddsRight goes through the handlerAddRight Handler set after the constructor,
		// which rebuilds the banner's params aligned to the right.
		assertEquals(RelativeLayout.TRUE, place.getRules()[RelativeLayout.ALIGN_PARENT_RIGHT]);
		resolver.showBannerAdds(false);
		ShadowLooper.idleMainLooper();
		assertEquals(View.GONE, activity.banner.getVisibility());

		resolver.showMobileCore();
		ShadowLooper.idleMainLooper();
		assertEquals("MobileCore ad", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
		resolver.showAdmobInterestialOnExit(false, "gift");
		ShadowLooper.idleMainLooper();
		assertEquals("Interstitial ad: gift", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
		// The first argument is expected to reach mainMenuExitBool, which the interstitial Handler
		// checks before calling finish.
		assertFalse(activity.isFinishing());
		resolver.showAdmobInterestialOnExit(true, "exit");
		ShadowLooper.idleMainLooper();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void whackyStaysLockedWhileUnpaidAndTheQueryUnlocksItOncePaid() {
		resolver.showInapp();
		ShadowLooper.idleMainLooper();
		// An unpaid purchase leaves getLevelInApp true, the locked state.
		assertTrue(new PrefrencesLevel().getLevelInApp());
		Billing.setPaid(true);
		resolver.Doquery();
		ShadowLooper.idleMainLooper();
		// Once paid, the query's ownership check runs unlockWhacky, which clears the flag.
		assertFalse(new PrefrencesLevel().getLevelInApp());
	}

	@Test
	public void scoresGoToFacebookAndTheTappedLevelsLeaderboardAndTheVersionShows() {
		resolver.facebookPostScore("120");
		ShadowLooper.idleMainLooper();
		assertTrue(logged("Facebook", "post: 120"));
		resolver.submitGlobalScore(300, "Ann", 3);
		// Level 3 maps to board 492 + 3, set at once without idling the looper.
		assertEquals(495, ((ActionResolverAndroid) resolver).leaderboardID);
		Highscorescreen.levelClick = 2;
		resolver.showGlobalScore();
		ShadowLooper.idleMainLooper();
		// The board shown is 492 plus the level tapped on the high scores, here 2.
		assertTrue(logged("Leaderboard", "show board 494"));
		resolver.versionSDK();
		ShadowLooper.idleMainLooper();
		assertEquals("Version 1.0", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void analyticsReachFlurryAndAMissingHandlerIsReportedToBugSense() {
		resolver.flurry("tag");
		assertTrue(logged("FlurryAgent", "page view"));
		assertTrue(logged("FlurryAgent", ": tag"));
		// With every Handler null, each of the three actions is expected to be reported once under
		// the BugSense tag.
		ActionResolver broken = new ActionResolverAndroid(activity, null, null, null, null, null, null, null, null, null, null, null, null);
		broken.feedbackSDK();
		broken.versionSDK();
		broken.MoreApp();
		assertEquals(3, ShadowLog.getLogsForTag("BugSense").size());
	}
}
