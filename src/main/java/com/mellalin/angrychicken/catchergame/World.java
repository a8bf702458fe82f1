package com.mellalin.angrychicken.catchergame;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.utils.Array;

/**
 * The egg-catching play that GameScreen runs. Menu screens build one only for regionBack and
 * ShowScoreStr, so the constructor starts no play; the batch and font are made on the first render.
 */
public class World {
	public interface WorldListener {
		public void eggCatch();
		public void extraBasket();
		public void eggDrop();
		public void levelUp();
		public void pointUp();
		public void stageUp();
		public void wrongCatch();
		public void lifeUp();
		public void click();
	}

	static final int EGG_PLAIN = 1;
	static final int EGG_BAD = 2;
	static final int EGG_LIFE = 3;
	static final int EGG_POINTS = 4;
	static final int EGG_BASKET = 5;
	// Tints that tell the egg kinds apart, by type.
	static final Color[] EGG_COLORS = {null, Color.WHITE, Color.DARK_GRAY, Color.RED, Color.GOLD, Color.SKY};
	static final float HEN_Y = 500;

	final WorldListener listener;
	TextureRegion regionBack;
	String ShowScoreStr;
	int score;
	int Level;
	int lives;
	int caught;
	boolean chkGameStageEndSound, chkLevelEndSound, chkGameOverSound;
	Array<Egg> eggs = new Array<Egg>();
	Basket basket = new Basket(1);
	Basket extraBasket = new Basket(2);
	PrefrencesLevel pref;
	OrthographicCamera camera;
	SpriteBatch batch;
	BitmapFont font;
	Vector3 touchPoint = new Vector3();
	float stateTime, layTime = 1;
	int layingHen = -1;
	float layingTime;
	TextureRegion shownRegion;
	float shownUntil;

	public World(Game game, WorldListener listener, int level) {
		this.listener = listener;
		this.Level = level;
		regionBack = new TextureRegion(Assets.texture_main, 0, 0, 1024, 682);
		// A menu's World carries the last score played, the one GameScreen keeps under "highscore".
		ShowScoreStr = String.valueOf(Gdx.app.getPreferences("chicken").getInteger("highscore", 0));
		pref = new PrefrencesLevel();
		lives = pref.getLife();
		camera = new OrthographicCamera(1024, 682);
		camera.position.set(512, 341, 0);
		camera.update();
		basket.update();
	}

	/**
	 * Called on a tap: the basket moves to the tapped x, held on screen.
	 */
	public void update(float delta) {
		touchPoint.set(Gdx.input.getX(), Gdx.input.getY(), 0);
		camera.unproject(touchPoint);
		basket.x = MathUtils.clamp(touchPoint.x - Basket.BASKET_WIDTH / 2, 0, 1024 - Basket.BASKET_WIDTH);
		basket.update();
		listener.click();
	}

	public void render(float delta) {
		step(delta);
		draw();
	}

	void step(float delta) {
		stateTime += delta;
		// Egg speeds are per 1/60 s frame, and grow with the stage.
		float move = delta * 60 * (1 + (Level - 1) * 0.05f);
		layTime -= delta;
		if (layTime <= 0) {
			layEgg();
			layTime = Math.max(0.6f, 2.2f - Level * 0.08f);
		}
		// The second basket mirrors the first while it lasts.
		extraBasket.checkBasket = stateTime * 1000 < extraBasket.checkExtraBasket;
		extraBasket.x = 1024 - Basket.BASKET_WIDTH - basket.x;
		extraBasket.update();
		for (int i = eggs.size - 1; i >= 0 && GameScreen.state == GameScreen.GAME_RUNNING; i--) {
			Egg egg = eggs.get(i);
			egg.y -= egg.speedY * move;
			egg.update();
			if (egg.rec.overlaps(basket.basketRec1) || (extraBasket.checkBasket && egg.rec.overlaps(extraBasket.basketRec1))) {
				eggs.removeIndex(i);
				catchEgg(egg.type);
			} else if (egg.y <= 0) {
				eggs.removeIndex(i);
				// A bad egg is meant to be missed: it costs nothing on the ground.
				if (egg.type != EGG_BAD) {
					listener.eggDrop();
					loseLife();
				}
			}
		}
	}

	void layEgg() {
		int hen = MathUtils.random(4);
		int kind = MathUtils.random(99);
		Egg egg = new Egg(kind < 75 ? EGG_PLAIN : kind < 85 ? EGG_BAD : kind < 90 ? EGG_LIFE : kind < 95 ? EGG_POINTS : EGG_BASKET);
		egg.x = 100 + hen * 200;
		egg.update();
		eggs.add(egg);
		layingHen = hen;
		layingTime = stateTime;
	}

	void catchEgg(int type) {
		if (type == EGG_BAD) {
			listener.wrongCatch();
			show(Assets.reduceLifeRegion);
			loseLife();
			return;
		}
		score += 10;
		caught++;
		if (type == EGG_LIFE) {
			lives++;
			listener.lifeUp();
			show(Assets.extraLifeRegion);
		} else if (type == EGG_POINTS) {
			score += 50;
			listener.pointUp();
			show(Assets.pointRegion);
		} else if (type == EGG_BASKET) {
			extraBasket.checkExtraBasket = (long) (stateTime * 1000) + 5000;
			listener.extraBasket();
		} else
			listener.eggCatch();
		// The target of caught eggs grows with the stage.
		if (caught >= 5 + Level)
			stageEnd();
	}

	void show(TextureRegion region) {
		shownRegion = region;
		shownUntil = stateTime + 1;
	}

	void stageEnd() {
		Level++;
		// 6, 11 and 16 are the first stages of the next level.
		if (Level == 6 || Level == 11 || Level == 16)
			chkLevelEndSound = true;
		else
			chkGameStageEndSound = true;
		eggs.clear();
		caught = 0;
		layTime = 1;
		GameScreen.state = GameScreen.GAME_LEVEL_END;
	}

	void loseLife() {
		if (--lives > 0)
			return;
		GameScreen.state = GameScreen.GAME_OVER;
		chkGameOverSound = true;
		ShowScoreStr = String.valueOf(score);
		Preferences preference = Gdx.app.getPreferences("chicken");
		preference.putInteger("highscore", score);
		preference.flush();
		// setHighScore counts each score that enters the top three; such a player is asked a name.
		int stored = PrefrencesLevel.counter;
		pref.setHighScore(score);
		if (PrefrencesLevel.counter > stored)
			Gdx.input.getTextInput(new UserTextInputListener(), "New high score! Your name:", pref.getUserName(), "");
	}

	void draw() {
		if (batch == null) {
			batch = new SpriteBatch();
			font = new BitmapFont(Gdx.files.internal("data/level.fnt"), Gdx.files.internal("data/level.png"), false);
		}
		Gdx.gl.glClearColor(0, 0, 0, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		batch.setProjectionMatrix(camera.combined);
		batch.begin();
		batch.draw(regionBack, 0, 0);
		for (int hen = 0; hen < 5; hen++) {
			// The hen that laid last flaps once; the others sit still.
			boolean laying = hen == layingHen && !Assets.animHen.isAnimationFinished(stateTime - layingTime);
			batch.draw(laying ? Assets.animHen.getKeyFrame(stateTime - layingTime, false) : Assets.staticHen, 83 + hen * 200, HEN_Y);
		}
		for (Egg egg : eggs) {
			batch.setColor(EGG_COLORS[egg.type]);
			batch.draw(Assets.animEgg.getKeyFrame(stateTime, true), egg.x, egg.y, Egg.EGG_WIDTH, Egg.EGG_HEIGHT);
		}
		batch.setColor(Color.WHITE);
		// animChar and animExtraBasket count their frames in 1/60 s steps.
		batch.draw(Assets.animChar.getKeyFrame(stateTime * 60, true), basket.x - 45, 0);
		if (extraBasket.checkBasket)
			batch.draw(Assets.animExtraBasket.getKeyFrame(stateTime * 60, true), extraBasket.x, extraBasket.y);
		if (stateTime < shownUntil)
			batch.draw(shownRegion, 437, 300);
		for (int life = 0; life < lives; life++)
			batch.draw(Assets.eggLifeRegion, 20 + life * 90, 605);
		font.draw(batch, "Score: " + score, 800, 660);
		batch.end();
	}

	void dispose() {
		// Only a world that has drawn holds a batch and a font.
		if (batch != null) {
			batch.dispose();
			font.dispose();
		}
	}
}
