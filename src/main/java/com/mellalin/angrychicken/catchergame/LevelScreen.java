/*
 * Level picker with four cards (lazy, crazy, freaky, whacky) drawn over the full screen texture,
 * each with a hen that stays still for two seconds, then plays a one-shot animation and waits
 * again. A tap stores the chosen level, 1 to 4, in the static level field and opens
 * SelectStagesScreen. The fourth card opens InAppScreen instead when PrefrencesLevel.getLevelInApp
 * is true, which is also the condition for drawing a lock on it. Every pick sets a 200 ms deadline
 * that gates the second to fourth cards. The constructor also calls the resolver's Doquery when a
 * resolver is set.
 */
package com.mellalin.angrychicken.catchergame;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector3;

public class LevelScreen implements Screen{
	/**
	 * Set to true when the fourth card is entered through its unlocked path; nothing in this class
	 * resets it.
	 */
	public static boolean inApp = false;
	private int frustrumWidth = 1024;
	private int frustrumHeight = 682;
	/**
	 * Static, so the chosen level outlives this screen; SelectStagesScreen is constructed with
	 * only the game.
	 */
	static int level = 1;
	private Game game;
	PrefrencesLevel pref;
	Preferences gdxPref;
	private OrthographicCamera camera;
	private SpriteBatch sprite;
	Rectangle lazyRec;
	Rectangle crazyRec;
	Rectangle freakyRec;
	Rectangle whackyRec;
	Vector3 touchPos;
	private TextureRegion regionScreen;
	/**
	 * Debounce deadline in milliseconds; the initial 0 lets the first tap through.
	 */
	long time = 0;
	private float stateTime2 = 0f;
	private long checkHenTime;
	public LevelScreen(Game game){
		this.game=game;
		pref = new PrefrencesLevel();
		gdxPref = Gdx.app.getPreferences("chicken");
		camera=new OrthographicCamera(frustrumWidth,frustrumHeight);
		camera.position.set(frustrumWidth/2, frustrumHeight/2, 0);
		sprite=new SpriteBatch();
		// Each card hit box is 221 by 383, and its bottom-left corner matches the point where that
		// level region is drawn.
		lazyRec=new Rectangle(31,131,221,383);
		crazyRec=new Rectangle(286,131,221,383);
		freakyRec=new Rectangle(542,131,221,383);
		whackyRec=new Rectangle(790,131,221,383);
		touchPos=new Vector3();
		regionScreen =  new TextureRegion(Assets.textureScreen, 0, 0, 1024, 682);
		// The hens stay still until this moment, two seconds after the screen is built.
		checkHenTime = System.currentTimeMillis() + 2000;
		if(Resolver.myActionResolver!=null)
			Resolver.myActionResolver.Doquery();
	}
	@Override
	public void render(float delta) {
		update();
		draw();
	}
	public void draw(){
		GL20 gl = Gdx.gl;
		gl.glClearColor(0, 0, 0, 1);
		gl.glClear(gl.GL_COLOR_BUFFER_BIT);
		camera.update();
		sprite.begin();
		sprite.setProjectionMatrix(camera.combined);
		sprite.draw(regionScreen, 0, 0);
		sprite.draw(Assets.blankScreenRegion,0,0);
		sprite.enableBlending();
		sprite.draw(Assets.chooseLevel, 300, 550);
		
		sprite.draw(Assets.lazyRegion, 31, 131);
		sprite.draw(Assets.crazyRegion, 286, 131);
		sprite.draw(Assets.freakyRegion, 542, 131);
		sprite.draw(Assets.whackyRegion, 790, 131);
		if(pref.getLevelInApp())
			sprite.draw(Assets.lock, 760, 320);
	
		// While the deadline is still ahead, static hens are drawn. After it passes, stateTime2
		// advances and the non-looping animation plays. When the animation finishes, the deadline
		// moves 2 s ahead and the clock resets to 0, which restarts the wait.
		if(checkHenTime > System.currentTimeMillis()){
				sprite.draw(Assets.staticHen, 95, 370);
				sprite.draw(Assets.staticHen, 340, 370);
				sprite.draw(Assets.staticHen, 605, 370);
				sprite.draw(Assets.staticHen, 850, 370);
		}
		else{
			// A single clock shared by all four hens keeps them in step.
			stateTime2 += Gdx.graphics.getDeltaTime();
			sprite.draw(Assets.animHen.getKeyFrame(stateTime2, false), 95, 370);
			sprite.draw(Assets.animHen.getKeyFrame(stateTime2, false), 340, 370);
			sprite.draw(Assets.animHen.getKeyFrame(stateTime2, false), 605, 370);
			sprite.draw(Assets.animHen.getKeyFrame(stateTime2, false), 850, 370);
		if(Assets.animHen.isAnimationFinished(stateTime2)){
			checkHenTime = System.currentTimeMillis() + 2000;
			stateTime2 = 0f;
		}
		}
		sprite.end();
		camera.update();
	}
	public void update(){
		if(Gdx.input.isKeyPressed(Keys.BACK)){
			if(MainScreen.backTime < System.currentTimeMillis()){
				MainScreen.backTime = System.currentTimeMillis() + 400;
				game.setScreen(new MainScreen(game));
			}
		}
		if(Gdx.input.justTouched()){
			touchPos.set(Gdx.input.getX(), Gdx.input.getY(), 0);
			camera.unproject(touchPos);
			if(lazyRec.contains(touchPos.x, touchPos.y)){
				if(Resolver.myActionResolver!=null)
					Resolver.myActionResolver.flurry("Lazy Level button clicked");
				Assets.playSound(Assets.clickSound);
				// The lazy card ignores the 200 ms gate but still sets it, which blocks the other
				// card checks later in this tap and for the next 200 ms.
				time = System.currentTimeMillis()+200;
				level = 1;
				game.setScreen(new SelectStagesScreen(game));
			}
			if(crazyRec.contains(touchPos.x, touchPos.y)){
				
				if(time < System.currentTimeMillis()){
					level=2;
					Assets.playSound(Assets.clickSound);
					if(Resolver.myActionResolver!=null)
						Resolver.myActionResolver.flurry("Crazy Level button clicked");
				time = System.currentTimeMillis()+200;
				game.setScreen(new SelectStagesScreen(game));
			}
			}
			if(freakyRec.contains(touchPos.x, touchPos.y)){
				if(time < System.currentTimeMillis()){
					if(Resolver.myActionResolver!=null)
						Resolver.myActionResolver.flurry("Freaky level button clicked");
					level=3;
					Assets.playSound(Assets.clickSound);
				time = System.currentTimeMillis()+200;
				game.setScreen(new SelectStagesScreen(game));
			}
			}
			if(whackyRec.contains(touchPos.x, touchPos.y)){
				if(time < System.currentTimeMillis()){
					if(Resolver.myActionResolver!=null)
						Resolver.myActionResolver.flurry("Whacky level button clicked");
					// A false result means the card is open: the integer preference "stagess" is
					// set to 20 and flushed before level 4 is chosen. A true result sends the
					// player to the purchase screen.
					if(!pref.getLevelInApp()){
						inApp = true;
					Assets.playSound(Assets.clickSound);
					gdxPref.putInteger("stagess",20);
					gdxPref.flush();
				level=4;
				time = System.currentTimeMillis()+200;
				game.setScreen(new SelectStagesScreen(game));
				System.out.println("in app");
					}
				else {
					game.setScreen(new InAppScreen(game));
				}
				}
			}
		}
	}
	@Override
	public void resize(int width, int height) {

	}
	@Override
	public void show() {

	}
	@Override
	public void hide() {

	}
	@Override
	public void pause() {

	}

	@Override
	public void resume() {

	}

	@Override
	public void dispose() {
		sprite.dispose();

	}

}
