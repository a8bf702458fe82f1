/*
 * Plays whole games through the headless harness: play opens a stage by tapping its slot in the
 * stage picker, nextEgg renders until an egg is falling and gives it a kind, and follow keeps
 * tapping so that World.update moves the basket under the egg or away from it until the egg is
 * caught, dropped or play stops. The tests then check score, lives, the sounds played on the
 * mocked Assets, the stage and level dialogs, the paused clock, game over with its name prompt and
 * the top-three table. Screens share static state such as GameScreen.state and
 * Resolver.myActionResolver, and Headless resets the resolver before each test.
 */
package com.mellalin.angrychicken.catchergame;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.mockito.ArgumentMatchers.any;
import static org.mockito.ArgumentMatchers.anyInt;
import static org.mockito.ArgumentMatchers.anyString;
import static org.mockito.ArgumentMatchers.eq;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.never;
import static org.mockito.Mockito.verify;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.TextInputListener;
import com.badlogic.gdx.Preferences;

import org.junit.Test;
import org.mockito.ArgumentCaptor;

public class GameTest extends Headless {
	/**
	 * Tap points of stage slots 1 to 5 in the picker, in world units, indexed by stage minus one:
	 * three on an upper row at y 450 and two on a lower row at y 230.
	 */
	static final float[] SLOT_X = {200, 500, 790, 320, 620};
	static final float[] SLOT_Y = {450, 450, 450, 230, 230};

	/** Opens a lazy stage from the stage picker, as the level screen leads there. */
	GameScreen play(int stage) {
		// MenuTest finds stage 2 locked on fresh preferences, so the wanted stage is stored in
		// "stagess" first to make its slot open.
		Gdx.app.getPreferences("chicken").putInteger("stagess", stage);
		game.setScreen(new SelectStagesScreen(game));
		tap(SLOT_X[stage - 1], SLOT_Y[stage - 1]);
		return (GameScreen) screen();
	}

	World world() {
		// The GameScreen is read again on each call, because a replay or a new game can put
		// another one in place.
		return ((GameScreen) screen()).world;
	}

	/** Waits for the lowest egg and makes it the given kind. */
	Egg nextEgg(int type) {
		// Each render steps the world, and the first egg is laid only once layTime, which starts
		// at 1, has run down.
		while (world().eggs.size == 0)
			game.render();
		// Eggs are appended when laid and removed where they fall or are caught, so first() is the
		// earliest laid egg still in play.
		Egg egg = world().eggs.first();
		// World reads type only when the egg is drawn, caught or dropped, so changing it after
		// laying changes both its tint and its effect.
		egg.type = type;
		return egg;
	}

	/** Taps at x every frame while the egg falls. */
	void follow(Egg egg, float x) {
		// The identity check ends the loop once a catch or drop removes the egg; the state check
		// is needed because World stops moving eggs outside GAME_RUNNING, and the egg would then
		// never leave. Only x counts, since World.update places the basket from the tapped x
		// alone.
		while (world().eggs.contains(egg, true) && GameScreen.state == GameScreen.GAME_RUNNING)
			tap(x, 300);
	}

	void catchEgg(int type) {
		Egg egg = nextEgg(type);
		// World.update subtracts half the basket width from the tap, so tapping the egg's centre
		// centres the basket under it.
		follow(egg, egg.x + Egg.EGG_WIDTH / 2);
	}

	void dropEgg() {
		Egg egg = nextEgg(World.EGG_PLAIN);
		// Eggs are laid at x 100 to 900, so sending the basket to the far side makes the egg fall
		// past it.
		follow(egg, egg.x < 512 ? 980 : 40);
	}

	/**
	 * A stage needs 5 + Level catches: 6 at stage 1 and 10 at stage 5.
	 */
	void clearStage(int catches) {
		for (int egg = 0; egg < catches; egg++)
			catchEgg(World.EGG_PLAIN);
		assertEquals(GameScreen.GAME_LEVEL_END, GameScreen.state);
	}

	@Test
	public void caughtEggsScoreDroppedEggsCostALifeAndEachKindDoesWhatItSays() {
		World world = play(1).world;
		assertEquals(3, world.lives);
		catchEgg(World.EGG_PLAIN);
		assertEquals(10, world.score);
		verify(Assets.eggCatchSound).play(1);
		dropEgg();
		assertEquals(2, world.lives);
		verify(Assets.eggDropSound).play(1);
		catchEgg(World.EGG_LIFE);
		assertEquals(3, world.lives);
		verify(Assets.lifeUpSound).play(1);
		catchEgg(World.EGG_POINTS);
		// 10 for the plain egg, 10 for the life egg, and 10 plus 50 for the points egg make 80.
		assertEquals(80, world.score);
		verify(Assets.pointUpSound).play(1);
		catchEgg(World.EGG_BAD);
		// A caught bad egg returns before score and caught grow, so it costs a life and adds
		// nothing.
		assertEquals(2, world.lives);
		assertEquals(80, world.score);
		verify(Assets.wrongCatchSound).play(1);

		catchEgg(World.EGG_BASKET);
		verify(Assets.extraBasketSound).play(1);
		// The second basket mirrors the first: the basket at the right catches an egg at the left.
		Egg egg = nextEgg(World.EGG_PLAIN);
		// Tapping at the mirror of the egg's centre puts the extra basket, at 1024 - BASKET_WIDTH
		// - basket.x, centred under an egg at x 100 while the main basket is far right.
		egg.x = 100;
		follow(egg, 1024 - (egg.x + Egg.EGG_WIDTH / 2));
		// The basket egg and the mirrored catch add 10 each; with only five counted catches, stage
		// 1's target of 6 is not met.
		assertEquals(100, world.score);
		assertEquals(2, world.lives);
	}

	@Test
	public void aClearedStageShowsItsDialogReplayRepeatsItAndForwardPlaysOnAtTheNextStage() {
		play(1);
		clearStage(6);
		assertEquals(2, world().Level);
		// The stage-up sound is expected only once a frame has rendered the stage-end state.
		game.render();
		verify(Assets.stageUpSound).play(1);
		tap(380, 90);
		assertEquals(1, world().Level);

		World world = world();
		clearStage(6);
		tap(760, 90);
		// Forward stores the next stage, which the last lines then open from the picker.
		assertEquals(2, Gdx.app.getPreferences("chicken").getInteger("stagess"));
		game.render();
		assertEquals(GameScreen.GAME_RUNNING, GameScreen.state);
		// Forward keeps the same World, going on at the Level that stageEnd already raised.
		assertEquals(world, world());
		assertEquals(2, world.Level);

		game.setScreen(new SelectStagesScreen(game));
		tap(SLOT_X[1], SLOT_Y[1]);
		assertEquals(2, world().Level);
	}

	@Test
	public void clearingTheLastStageOfALevelShowsTheLevelDialogAndForwardSubmitsTheScores() {
		ActionResolver platform = mock(ActionResolver.class);
		Resolver.myActionResolver = platform;
		// A stored best for level 2 makes that board get a submission, while levels 3 and 4 hold
		// none.
		Gdx.app.getPreferences("chicken").putInteger("CrazyLevelScore", 150);
		play(5);
		// Stage 5 needs 10 catches, and Level 6 starts the next level, so stageEnd sets
		// chkLevelEndSound instead of the stage flag.
		clearStage(10);
		assertEquals(6, world().Level);
		game.render();
		verify(Assets.levelUpSound).play(1);
		tap(760, 90);
		// Each level's own best goes out where it is not below the score.
		verify(platform).submitGlobalScore(100, "Enter Your Name", 1);
		// The name sent is the default one, the same text the game-over prompt offers.
		verify(platform).submitGlobalScore(150, "Enter Your Name", 2);
		verify(platform, never()).submitGlobalScore(anyInt(), anyString(), eq(3));
		verify(platform, never()).submitGlobalScore(anyInt(), anyString(), eq(4));
	}

	@Test
	public void theBestOfTheClearedStagesLevelIsSavedAndShownOnTheHighScores() throws Exception {
		play(5);
		clearStage(10);
		// BACK from the stage-end dialog is expected to save the reached stage, 6, and the level's
		// best, ten catches at 10 making 100.
		back();
		assertEquals(6, Gdx.app.getPreferences("chicken").getInteger("stagess"));
		waitForMenu();
		tap(700, 290);
		Highscorescreen highScores = (Highscorescreen) screen();
		assertEquals(100, highScores.LazyScore);
		assertEquals(0, highScores.CrazyScore);
	}

	@Test
	public void backPausesAndStopsTheClockForwardPlaysOnAndMainMenuLeaves() throws Exception {
		World world = play(1).world;
		for (int frame = 0; frame < 5; frame++)
			game.render();
		back();
		assertEquals(GameScreen.GAME_PAUSED, GameScreen.state);
		// Neither GameScreen's Timediff nor World.stateTime may move while paused, even as real
		// time passes.
		long clock = GameScreen.Timediff;
		float playTime = world.stateTime;
		Thread.sleep(30);
		game.render();
		assertEquals(clock, GameScreen.Timediff);
		assertEquals(playTime, world.stateTime, 0);

		tap(760, 90);
		Thread.sleep(30);
		game.render();
		assertEquals(GameScreen.GAME_RUNNING, GameScreen.state);
		assertTrue(GameScreen.Timediff > clock);
		assertTrue(world.stateTime > playTime);

		back();
		tap(380, 100);
		assertTrue(screen() instanceof MainScreen);
	}

	@Test
	public void theLastLifeLostEndsTheGameKeepsTheScoreAndAsksATopThreePlayerForAName() {
		ActionResolver platform = mock(ActionResolver.class);
		Resolver.myActionResolver = platform;
		World world = play(1).world;
		catchEgg(World.EGG_PLAIN);
		dropEgg();
		dropEgg();
		dropEgg();
		assertEquals(GameScreen.GAME_OVER, GameScreen.state);
		// loseLife turns the final score into ShowScoreStr and stores it under "highscore", which
		// menu Worlds show.
		assertEquals("10", world.ShowScoreStr);
		assertEquals(10, Gdx.app.getPreferences("chicken").getInteger("highscore"));
		Preferences topThree = Gdx.app.getPreferences("Prefrences");
		assertEquals(10, topThree.getInteger("first"));
		game.render();
		verify(Assets.gameOverSound).play(1);

		ArgumentCaptor<TextInputListener> name = ArgumentCaptor.forClass(TextInputListener.class);
		// The prompt is offered the saved user name, which starts out as the default text.
		verify(input).getTextInput(name.capture(), anyString(), eq("Enter Your Name"), anyString());
		// Answering the prompt is expected to save the name through PrefrencesLevel.
		name.getValue().input("Ann");
		assertEquals("Ann", new PrefrencesLevel().getUserName());

		tap(615, 240);
		verify(platform).facebookPostScore("10");
	}

	@Test
	public void gameOverReplaysTheStageAndItsCrossLeadsToSharingFirstAndToTheMenuAfterAShare() {
		GameScreen first = play(1);
		for (int life = 0; life < 3; life++)
			dropEgg();
		// GPU object counts are taken while the first game's screen is still alive, to compare
		// after the second game over.
		int[] held = gpuObjects();
		tap(330, 120);
		assertNotSame(first, screen());
		assertEquals(1, world().Level);

		for (int life = 0; life < 3; life++)
			dropEgg();
		// The replaced game freed its batches and fonts.
		assertArrayEquals(held, gpuObjects());
		tap(720, 110);
		assertTrue(screen() instanceof ShareScreen);

		play(1);
		for (int life = 0; life < 3; life++)
			dropEgg();
		// After the tap at 440,240 shares, the same cross leads to the menu.
		tap(440, 240);
		tap(720, 110);
		assertTrue(screen() instanceof MainScreen);
	}

	@Test
	public void aMissedBadEggCostsNothingAndTheSecondBasketLastsFiveSeconds() {
		World world = play(1).world;
		Egg bad = nextEgg(World.EGG_BAD);
		follow(bad, bad.x < 512 ? 980 : 40);
		assertEquals(3, world.lives);

		catchEgg(World.EGG_BASKET);
		float caught = world.stateTime;
		// checkBasket is recomputed each step against the catch time in milliseconds plus 5000, so
		// it holds at 4.9 s after the catch and is gone by 5.1 s.
		while (world.stateTime < caught + 4.9f)
			game.render();
		assertTrue(world.extraBasket.checkBasket);
		while (world.stateTime < caught + 5.1f)
			game.render();
		assertFalse(world.extraBasket.checkBasket);
	}

	@Test
	public void theTopThreeTakesAScoreInItsPlaceAndNoNameIsAskedForOneThatDoesNotPlace() {
		PrefrencesLevel pref = new PrefrencesLevel();
		// Each row is a score, then the expected first, second and third against a table of 50, 30
		// and 10; a score of 5 places nowhere.
		int[][] scoreAndTopThree = {{60, 60, 50, 30}, {40, 50, 40, 30}, {20, 50, 30, 20}, {5, 50, 30, 10}};
		for (int[] expected : scoreAndTopThree) {
			Preferences topThree = Gdx.app.getPreferences("Prefrences");
			topThree.putInteger("first", 50);
			topThree.putInteger("second", 30);
			topThree.putInteger("third", 10);
			// setHighScore counts the scores that place, and World compares this counter before
			// and after to decide on the name prompt.
			PrefrencesLevel.counter = 0;
			pref.setHighScore(expected[0]);
			// GetHighScore reloads the three fields from the stored table.
			pref.GetHighScore();
			assertArrayEquals(new int[] {expected[1], expected[2], expected[3]}, new int[] {pref.firstScore, pref.secondScore, pref.thirdScore});
		}

		// The table still holds the last row's 50, 30 and 10, so a game ending on 0 places nowhere
		// and no name is asked.
		PrefrencesLevel.counter = 0;
		play(1);
		for (int life = 0; life < 3; life++)
			dropEgg();
		assertEquals(GameScreen.GAME_OVER, GameScreen.state);
		verify(input, never()).getTextInput(any(), anyString(), anyString(), anyString());
	}
}
