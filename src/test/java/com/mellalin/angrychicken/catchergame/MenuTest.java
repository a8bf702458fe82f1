/*
 * Walks the menus through the headless harness: taps in world units move between screens, BACK is
 * checked screen by screen, and a mocked SpriteBatch or BitmapFont put into a screen records what
 * it draws. Also checks that the splash loaded every asset and started the music, that the sound
 * choice survives a restart, and that leaving screens brings GPU object counts back to where they
 * were. Many taps wait first, since a newly built MainScreen ignores taps for 400 ms.
 */
package com.mellalin.angrychicken.catchergame;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.mockito.ArgumentMatchers.any;
import static org.mockito.ArgumentMatchers.anyFloat;
import static org.mockito.ArgumentMatchers.eq;
import static org.mockito.Mockito.clearInvocations;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.never;
import static org.mockito.Mockito.times;
import static org.mockito.Mockito.verify;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import org.junit.Test;

public class MenuTest extends Headless {

	@Test
	public void splashLoadsEveryAssetThenTheMenuShowsAndTheMusicPlays() {
		// restart renders until MainScreen, so reaching it means the asset manager finished
		// loading.
		assertTrue(screen() instanceof MainScreen);
		assertTrue(Assets.manager.isLoaded("data/gameover.png"));
		assertEquals(1024, Assets.gameOverRegion.getTexture().getWidth());
		verify(Assets.music).play();
	}

	@Test
	public void soundButtonMutesAndUnmutesAndTheChoiceIsKeptAfterARestart() {
		MainScreen menu = (MainScreen) screen();
		// The mock records what the next renders draw on this screen.
		menu.sprite = mock(SpriteBatch.class);
		tap(60, 620);
		assertFalse(Settings.soundEnabled);
		verify(Assets.music).pause();
		verify(menu.sprite).draw(Assets.muteRegion, 25, 570);
		// playSound is expected to play nothing while sound is off.
		Assets.playSound(Assets.clickSound);
		verify(Assets.clickSound, never()).play(anyFloat());
		clearInvocations(menu.sprite);
		tap(60, 620);
		assertTrue(Settings.soundEnabled);
		// Two plays: one when the assets loaded, one on unmuting.
		verify(Assets.music, times(2)).play();
		verify(menu.sprite).draw(Assets.soundRegion, 25, 570);

		tap(60, 620);
		// Setting the static back to true shows the restart reads the saved file rather than
		// keeping the field.
		Settings.soundEnabled = true;
		restart();
		assertFalse(Settings.soundEnabled);
		verify(Assets.music).pause();
		menu = (MainScreen) screen();
		menu.sprite = mock(SpriteBatch.class);
		game.render();
		verify(menu.sprite).draw(Assets.muteRegion, 25, 570);
	}

	@Test
	public void playLeadsThroughTheHelpTheFirstTimeAndStraightToTheLevelsAfter() throws Exception {
		waitForMenu();
		// On a fresh start, play leads through the help first.
		tap(700, 380);
		assertTrue(screen() instanceof HelpScreen);
		tap(820, 550);
		assertTrue(screen() instanceof NextHelpScreen);
		tap(540, 70);
		assertTrue(screen() instanceof LevelScreen);
		back();
		waitForMenu();
		tap(700, 380);
		// The help seen once, play leads straight to the levels.
		assertTrue(screen() instanceof LevelScreen);
	}

	@Test
	public void helpLeadsToItsSecondPageWhoseBackButtonReturnsToTheMenu() throws Exception {
		// With the help marked seen, only the help button at 700,215 still opens it.
		new PrefrencesLevel().setShowHelp(false);
		waitForMenu();
		tap(700, 215);
		assertTrue(screen() instanceof HelpScreen);
		tap(820, 550);
		assertTrue(screen() instanceof NextHelpScreen);
		tap(200, 550);
		assertTrue(screen() instanceof MainScreen);
	}

	@Test
	public void levelsOpenTheirStagesAndWhackyAsksToBuyUntilItIsUnlocked() throws Exception {
		levels();
		// Level buttons 1 to 3 on the row at y 300; the one at x 900 is Whacky.
		float[] levelX = {140, 400, 650};
		for (int level = 1; level <= 3; level++) {
			tap(levelX[level - 1], 300);
			assertTrue(screen() instanceof SelectStagesScreen);
			assertEquals(level, LevelScreen.level);
			back();
		}
		tap(900, 300);
		assertTrue(screen() instanceof InAppScreen);

		// Clearing the in-app flag unlocks Whacky, as MainActivity does after a purchase; a new
		// LevelScreen is reached afterwards.
		new PrefrencesLevel().setLevelInApp(false);
		back();
		levels();
		tap(900, 300);
		assertEquals(4, LevelScreen.level);
		tap(620, 230);
		// With five stages a level, the fifth stage of level 4 is (4 - 1) * 5 + 5 = 20.
		assertEquals(20, ((GameScreen) screen()).world.Level);
	}

	@Test
	public void anOpenStageStartsTheGameAndALockedOneDoesNothing() throws Exception {
		levels();
		tap(140, 300);
		// Stage 2's slot at 500,450 is locked on fresh preferences, so the picker stays.
		tap(500, 450);
		assertTrue(screen() instanceof SelectStagesScreen);
		tap(200, 450);
		assertEquals(1, ((GameScreen) screen()).world.Level);
	}

	@Test
	public void buyLaterReturnsToTheLevelsAndBuyNowAsksThePlatformForThePurchase() throws Exception {
		levels();
		tap(900, 300);
		// Buy later returns to the levels; buy now at 400,290 goes to the menu and asks the
		// platform.
		tap(400, 200);
		assertTrue(screen() instanceof LevelScreen);
		tap(900, 300);
		ActionResolver platform = mock(ActionResolver.class);
		Resolver.myActionResolver = platform;
		tap(400, 290);
		assertTrue(screen() instanceof MainScreen);
		verify(platform).showInapp();
	}

	@Test
	public void highScoresShowTheFourLevelBestsAndTheirBackButtonReturnsToTheMenu() throws Exception {
		Preferences scores = Gdx.app.getPreferences("chicken");
		String[] keys = {"LazyLevelScore", "CrazyLevelScore", "FreakyLevelScore", "WhackyLevelScore"};
		for (int level = 0; level < 4; level++)
			scores.putInteger(keys[level], 10 * (level + 1));
		scores.flush();
		waitForMenu();
		tap(700, 290);
		Highscorescreen highScores = (Highscorescreen) screen();
		highScores.font = mock(BitmapFont.class);
		game.render();
		float[] scoreX = {240, 420, 620, 800};
		for (int level = 0; level < 4; level++)
			verify(highScores.font).draw(any(), eq(10 * (level + 1) + " "), eq(scoreX[level]), eq(160f));
		tap(250, 550);
		assertTrue(screen() instanceof MainScreen);
	}

	@Test
	public void aScreenThatIsLeftFreesItsBatchAndFonts() throws Exception {
		// Counts taken on the menu must match after the other screens are left, so each left
		// screen freed its batch and textures.
		int[] held = gpuObjects();
		waitForMenu();
		tap(700, 290);
		assertTrue(screen() instanceof Highscorescreen);
		tap(250, 550);
		levels();
		assertTrue(screen() instanceof LevelScreen);
		back();
		assertTrue(screen() instanceof MainScreen);
		assertArrayEquals(held, gpuObjects());
	}

	@Test
	public void backGoesWhereEachScreenSays() {
		assertBack(new HelpScreen(game), MainScreen.class);
		assertBack(new NextHelpScreen(game, 0), MainScreen.class);
		assertBack(new LevelScreen(game), MainScreen.class);
		assertBack(new SelectStagesScreen(game), LevelScreen.class);
		assertBack(new InAppScreen(game), MainScreen.class);
		assertBack(new Highscorescreen(game, 640, 0), MainScreen.class);
		assertBack(new ShareScreen(game), MainScreen.class);
	}

	private void assertBack(Screen from, Class<?> to) {
		// back() zeroes MainScreen.backTime so the shared cooldown doesn't swallow the press.
		game.setScreen(from);
		back();
		assertEquals(to, screen().getClass());
	}
}
