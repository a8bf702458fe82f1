/*
 * Declares the platform calls the game logic needs: store and feedback links, sharing, analytics,
 * banner and ad control, leaderboards, purchases and exit interstitials. Every method returns
 * void, so an implementation that finishes work later must send results back by other means.
 */
package com.mellalin.angrychicken.catchergame;

public interface ActionResolver {
	
	public void openUri();
	public void openUriRate();
	public void showMobileCore();
	public void showInapp();
	public void Doquery();
	public void flurry(String Tag);
	public void showBannerAdds(boolean show);
	public void showAds(boolean show);
	public void sendFeedBack();
	public void showFullAds();
	public void loadFullAds();
	public void showIndustrialAds();
	public void facebookPost();
	public void score();
	public void showStartappAds();
	public void share();
	public void feedbackSDK();
	public void versionSDK();
	public void adjustAddsRight(boolean forExit);
	public void adjustAddsCenter();
	public void facebookPostScore(String score);
	public void showGlobalScore();
	public void submitGlobalScore(int score, String level,int gameLevel);
	public void MoreApp();
	
	public void showAdmobInterestialOnExit(boolean positiveExit,String adComingPos);
}
