/*
 * Carries out the game's platform requests on Android in two ways: some methods build an Intent
 * and start an activity at once, while many post an empty message to one of the Handlers the
 * constructor receives from MainActivity. The message code is the only data posted, usually 1 or
 * 0. Any extra data goes into a static field first, as in showAdmobInterestialOnExit and
 * facebookPostScore, and the receiving handler reads it from there. Some methods have empty
 * bodies.
 */
package com.mellalin.angrychicken.catchergame;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.util.Log;

import com.bugsense.trace.BugSenseHandler;
import com.flurry.android.FlurryAgent;

public class ActionResolverAndroid implements ActionResolver{
	private int level;

	/**
	 * Set by showAdmobInterestialOnExit before its message is posted, so the exit handler can read
	 * the positiveExit value that came with the request.
	 */
	public static boolean mainMenuExitBool = false;
	
	
	public int leaderboardID;
	public static String scoreFB;
	public static String adComingPos;
	/**
	 * Static, so each construction replaces the activity used by every instance of this class.
	 */
	static MainActivity context;
	/**
	 * showBannerAdds posts SHOW_ADS (1) when show is true and HIDE_ADS (0) otherwise.
	 */
	private final int SHOW_ADS = 1;
	private final int HIDE_ADS = 0;
	private Handler versionHandler;
	Handler handler,fbHandler;
	Handler handlerInAppBilling,queryPuchase;
	Handler handlerBanner,handlerAddLeft,handlerAddRight;
	private Handler feedbackHandler;
	Handler fbHandlerScore;
	Handler showGlobalScore;
	private Handler moreAppHandler;
	/**
	 * Starts true and this class never reassigns it, so feedbackSDK, versionSDK and MoreApp post 1
	 * unless other code changes it.
	 */
	Boolean Show = true;
	private int userScore;
	private String userName;
	private int gameLevel;
	Handler interstitialOnExitHandler,mobileCoreHandler;
	/**
	 * Keeps each Handler as given; the methods below only post message codes to them, so what a
	 * code does is decided where that Handler was created.
	 */
	public ActionResolverAndroid(MainActivity cont,Handler handler1,Handler handlerFB,Handler handlerScoreFB,Handler feedbackHandler,Handler versionHandler,Handler handlerInAppBilling,Handler queryPuchase, Handler showGlobalScore, Handler handlerBanner,Handler moreAppHandler,Handler interstitialOnExitHandler,Handler mobileCoreHandler){
		this.fbHandler = handlerFB;
		this.context = cont;
		this.handler = handler1;
		this.handlerInAppBilling = handlerInAppBilling;
		this.queryPuchase = queryPuchase;
		this.handlerBanner = handlerBanner;
		this.feedbackHandler = feedbackHandler;
		this.versionHandler = versionHandler;
		this.showGlobalScore = showGlobalScore;
		this.moreAppHandler = moreAppHandler;
		this.interstitialOnExitHandler = interstitialOnExitHandler;
		this.mobileCoreHandler = mobileCoreHandler;
		
	}

	@Override
	public void openUri() {
		// If no installed app handles the market: scheme, startActivity throws
		// ActivityNotFoundException to the caller.
		context.startActivity(new Intent(Intent.ACTION_VIEW,Uri.parse("market://search?q=pub:ExampleStudio")));
	}

	@Override
	public void openUriRate() {
		context.startActivity(new Intent(Intent.ACTION_VIEW,Uri.parse("market://details?id=" + "com.mellalin.angrychicken.catchergame")));
	}

	@Override
	public void showAdmobInterestialOnExit(boolean positiveExit,String adComingPos) {
		// The static fields are written before the message is posted because the handler reads
		// them when it runs; a second call before then overwrites the first call's values.
		this.adComingPos = adComingPos;
		mainMenuExitBool = positiveExit;
		interstitialOnExitHandler.sendEmptyMessage(1);
	}
	
	@Override
	public void showMobileCore() {
		mobileCoreHandler.sendEmptyMessage(1);
	}

	
	@Override
	public void showInapp() {
		handlerInAppBilling.sendEmptyMessage(1);
	}

	@Override
	public void Doquery() {
		queryPuchase.sendEmptyMessage(1);
		
	}

	@Override
	public void flurry(String Tag) {
		// Records a page view with the Flurry agent and then an event named by Tag.
		FlurryAgent.onPageView();
		FlurryAgent.logEvent(Tag);
	}

	@Override
	public void showBannerAdds(boolean show) {
		handlerBanner.sendEmptyMessage(show == true ? SHOW_ADS:HIDE_ADS);
	}

	@Override
	public void showAds(boolean show) {
	}

	@Override
	public void sendFeedBack() {
		Intent reportIssue = new Intent(Intent.ACTION_SEND);
		reportIssue.setType("plain/text");
		reportIssue.putExtra(reportIssue.EXTRA_EMAIL, new String[]{"promotions@studio.example"});
		reportIssue.putExtra(Intent.EXTRA_SUBJECT, "Feedback for Chicken Egg Catcher Game Free");
		reportIssue.putExtra(Intent.EXTRA_TEXT, "Insert your feedback");
		this.context.startActivity(reportIssue.createChooser(reportIssue,"Send mail..."));
	}

	@Override
	public void showFullAds() {
	}

	@Override
	public void loadFullAds() {
	}

	@Override
	public void showIndustrialAds() {
	}

	@Override
	public void facebookPost() {
		Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri
			    .parse("http://www.facebook.com/ExampleGameCommunity"));
			  context.startActivity(browserIntent);
		
	}

	@Override
	public void facebookPostScore(String score) {
		
		// The score is kept in a static field so the Facebook handler can read it.
		scoreFB = score;
		
			fbHandler.sendEmptyMessage(1);
			
	}

	@Override
	public void score() {
		
	}

	@Override
	public void showStartappAds() {
	}

	@Override
	public void share() {
		Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND); 
		sharingIntent.setType("text/plain");
		String shareBody = "Hey I have just found an interesting Chicken Egg Game at the following link: https://play.google.com/store/apps/details?id=com.mellalin.angrychicken.catchergame";
		sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Chicken Egg Catcher Game For Android");
		sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareBody);
		context.startActivity(Intent.createChooser(sharingIntent, "Share via"));
	}

	@Override
	public void feedbackSDK() {
		try {
			// Any exception from posting is reported to BugSense with a tag and message instead of
			// reaching the caller.
			feedbackHandler.sendEmptyMessage(Show == true ? 1 : 0);
		} catch (Exception e) {
			BugSenseHandler.sendExceptionMessage("arv", "ActionResolver, ", e);
		}
		
	}

	@Override
	public void versionSDK() {
		try {
			versionHandler.sendEmptyMessage(Show == true ? 1 : 0);
		} catch (Exception e) {
			BugSenseHandler.sendExceptionMessage("arv", "ActionResolver, ", e);
		}
		
	}

	@Override
	public void adjustAddsRight(boolean forExit) {
		handlerAddRight.sendEmptyMessage(forExit == true ? 1:0);
	}

	@Override
	public void adjustAddsCenter() {
	}

	@Override
	public void showGlobalScore() {
		showGlobalScore.sendEmptyMessage(1);
	}

	/**
	 * Only stores the score, the String named level (in userName) and the level number, then picks
	 * leaderboardID; it posts no message. A gameLevel outside 1 to 4 leaves leaderboardID as it
	 * was, which is 0 before any matching call.
	 */
	@Override
	public void submitGlobalScore(int score, String level,int gameLevel) {
		Log.i("hello", "Level in posting global score = " + gameLevel);
		this.userScore = score;
		this.userName = level;
		this.gameLevel = gameLevel;
		// each difficulty level has its own leaderboard
		if(gameLevel == 1)leaderboardID = 493;
		else if(gameLevel == 2)leaderboardID = 494;
		else if(gameLevel == 3)leaderboardID = 495;
		else if(gameLevel == 4)leaderboardID = 496;
	}

	@Override
	public void MoreApp() {
		try {
			moreAppHandler.sendEmptyMessage(Show == true ? 1 : 0);
		} catch (Exception e) {
			BugSenseHandler.sendExceptionMessage("Alex", "ActionResolver, ", e);
		}
	}
	
}
