package com.mellalin.angrychicken.catchergame;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.bugsense.trace.BugSenseHandler;

import services.Ads;
import services.Billing;
import services.Facebook;
import services.Leaderboard;

/**
 * Android start. Builds the Handlers that ActionResolverAndroid posts to, each doing its job on the
 * main looper, and starts the game with that resolver under a banner view.
 */
public class MainActivity extends AndroidApplication {
	static final String WHACKY_LEVEL = "whacky_level";
	ActionResolverAndroid resolver;
	View banner;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Handler idle = new Handler(Looper.getMainLooper());
		// Passed in the order the constructor takes them.
		resolver = new ActionResolverAndroid(this, idle,
				act(() -> Facebook.post(ActionResolverAndroid.scoreFB)), idle,
				act(() -> resolver.sendFeedBack()),
				act(this::showVersion),
				act(() -> { if (Billing.purchase(WHACKY_LEVEL)) unlockWhacky(); }),
				act(() -> { if (Billing.isOwned(WHACKY_LEVEL)) unlockWhacky(); }),
				// Boards 493 to 496 belong to levels 1 to 4, as in submitGlobalScore.
				act(() -> Leaderboard.show(492 + Highscorescreen.levelClick)),
				new Handler(Looper.getMainLooper(), msg -> {
					banner.setVisibility(msg.what == 1 ? View.VISIBLE : View.GONE);
					return true;
				}),
				act(() -> resolver.openUri()),
				act(() -> {
					Ads.showInterstitial(this, ActionResolverAndroid.adComingPos);
					if (ActionResolverAndroid.mainMenuExitBool)
						finish();
				}),
				act(() -> Ads.showMobileCore(this)));
		resolver.handlerAddRight = new Handler(Looper.getMainLooper(), msg -> {
			banner.setLayoutParams(bannerParams(msg.what == 1));
			return true;
		});
		RelativeLayout layout = new RelativeLayout(this);
		layout.addView(initializeForView(new Resolver(resolver), new AndroidApplicationConfiguration()));
		banner = Ads.banner(this);
		banner.setVisibility(View.GONE);
		layout.addView(banner, bannerParams(false));
		setContentView(layout);
	}

	/**
	 * A Handler on the main looper that does its job for message 1 and skips 0.
	 */
	private Handler act(final Runnable job) {
		return new Handler(Looper.getMainLooper(), msg -> {
			if (msg.what == 1)
				job.run();
			return true;
		});
	}

	/**
	 * The banner sits at the bottom, centred, or at the right.
	 */
	private RelativeLayout.LayoutParams bannerParams(boolean right) {
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		params.addRule(right ? RelativeLayout.ALIGN_PARENT_RIGHT : RelativeLayout.CENTER_HORIZONTAL);
		return params;
	}

	private void unlockWhacky() {
		new PrefrencesLevel().setLevelInApp(false);
	}

	private void showVersion() {
		try {
			String version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
			Toast.makeText(this, "Version " + version, Toast.LENGTH_LONG).show();
		} catch (PackageManager.NameNotFoundException e) {
			BugSenseHandler.sendExceptionMessage("arv", "MainActivity, ", e);
		}
	}
}
