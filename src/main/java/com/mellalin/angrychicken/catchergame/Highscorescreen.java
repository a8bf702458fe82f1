/*
 * Reads four saved per-level scores from the "chicken" preferences and shows them beside level
 * icons, with a button that returns to MainScreen. The constructor's checkglbl value picks the
 * mode. With 0, the saved scores are printed next to each icon. With 1, the four icon rectangles
 * get real bounds, so tapping an icon records the level in levelClick and asks the platform
 * resolver to show the global score board. In any other mode the rectangles stay zero-sized at the
 * origin. Each render call runs update, then draw.
 */
package com.mellalin.angrychicken.catchergame;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector3;

public class Highscorescreen implements Screen{
	World.WorldListener worldListener;
	int frustrumwidth = 1024, frustrumheight = 682;
	
	Rectangle lazyRec=new Rectangle();
	Rectangle crazyRec=new Rectangle();
	Rectangle freakyRec=new Rectangle();
	Rectangle whackyRec=new Rectangle();
	/**
	 * Public and static, it carries the tapped level number past this screen: 1 to 4 in the order
	 * lazy, crazy, freaky, whacky.
	 */
	public static int levelClick;
	
	int LazyScore=0;
	int CrazyScore=0;
	int FreakyScore=0;
	int WackyScore=0;
	 /**
	  * Field initializers run before the constructor body, so this preferences object already
	  * exists when the constructor's first lines read the scores.
	  */
	 Preferences pref = Gdx.app.getPreferences("chicken");
	 float cordY;
	 Game game;
	 World world;
	 Vector3 touchPosi;
	 private OrthographicCamera camera;
	 private SpriteBatch batch;
	 BitmapFont font,fontText;
	 Rectangle FwdButtonRec;
	 int checkval;

	 public Highscorescreen(Game gameobj,float posY,int checkglbl) {
		// A missing key yields the default 0, so a level that was never saved shows 0.
		LazyScore = pref.getInteger("LazyLevelScore", 0);
		CrazyScore = pref.getInteger("CrazyLevelScore", 0);
		FreakyScore = pref.getInteger("FreakyLevelScore",0);
		WackyScore = pref.getInteger("WhackyLevelScore", 0);

		cordY=posY;
		game=gameobj;
		checkval=checkglbl;
	world = new World(game, worldListener,1);
	touchPosi=new Vector3();
	game=gameobj;
	camera=new OrthographicCamera(frustrumwidth, frustrumheight);
	batch=new SpriteBatch();
	font=new BitmapFont(Gdx.files.internal("data/highscores.fnt"),Gdx.files.internal("data/highscores.png"),false);
	fontText=new BitmapFont(Gdx.files.internal("data/level cleared.fnt"),Gdx.files.internal("data/level cleared.png"),false);
	// The forward button reuses the back button texture's size and sits at (200,504), matching its
	// draw call at the same point.
	FwdButtonRec = new Rectangle(200, 504, Assets.backButtonOnHelp.getRegionWidth(), Assets.backButtonOnHelp.getRegionHeight());
	// Icon hit boxes are sized only in mode 1; they use the same corners as the icon draws, all at
	// y = 150.
	if(checkval == 1)
	{
		lazyRec = new Rectangle(160,150,Assets.highScorelazyRegion.getRegionWidth(),Assets.highScorelazyRegion.getRegionHeight());
		crazyRec = new Rectangle(370,150,Assets.highScorecrazyRegion.getRegionWidth(),Assets.highScorecrazyRegion.getRegionHeight());
		freakyRec = new Rectangle(540,150,Assets.highScorefreakyRegion.getRegionWidth(),Assets.highScorefreakyRegion.getRegionHeight());
		whackyRec = new Rectangle(730,150,Assets.highScorewhackyRegion.getRegionWidth(),Assets.highScorewhackyRegion.getRegionHeight());
	}
	}

	@Override
	public void render(float delta) {
		update();
		draw();
	}

	private void draw() {
		// Centring at half the viewport puts (0,0) at the bottom-left, matching the coordinates of
		// the hit rectangles.
		camera.position.set(frustrumwidth / 2, frustrumheight / 2, 0);
		Gdx.gl.glClearColor(1,1,1,1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		batch.setProjectionMatrix(camera.combined);
		batch.enableBlending();
		batch.begin();
		if(cordY > 0){
			cordY -= 10;
		}
		batch.draw(world.regionBack,0,0);
		batch.draw(Assets.blankScreenRegion, 0,0);
		batch.draw(Assets.gameOverRegion,50,70);
		batch.draw(Assets.highScoreText, 370, 510);
		batch.draw(Assets.highScorelazyRegion,160,150);		
		batch.draw(Assets.highScorecrazyRegion,370,150);
		batch.draw(Assets.highScorefreakyRegion,540,150);
		batch.draw(Assets.highScorewhackyRegion,730,150);	
			batch.draw(Assets.backButtonOnHelp,200,504);	
		// Scores appear only in mode 0. Appending a space turns the int into a String for
		// BitmapFont.draw, and each score sits to the right of its icon; for example, the lazy
		// score is at x 240 and its icon at x 160.
		if(checkval==0){
			font.draw(batch, LazyScore+" ", 240, 160);
			font.draw(batch,CrazyScore+" ",420,160);
			font.draw(batch,FreakyScore+" ",620,160);
			font.draw(batch, WackyScore+" ", 800, 160);
		}
		camera.update();
		batch.end();
	}
	private void update() {
		if(Gdx.input.isKeyPressed(Keys.BACK)){
			// Same 400 ms back-key debounce as the other screens, shared through
			// MainScreen.backTime.
			if(MainScreen.backTime < System.currentTimeMillis()){
				MainScreen.backTime =System.currentTimeMillis() + 400;
				game.setScreen(new MainScreen(game));
			}
		}
		if(Gdx.input.justTouched()){
			touchPosi.set(Gdx.input.getX(), Gdx.input.getY(),0);
			// unproject converts window pixels, where y grows downward, into camera units, where y
			// grows upward.
			camera.unproject(touchPosi);
			// The tests are separate ifs rather than else-if, so a point inside several rectangles
			// triggers every matching action in the same frame.
			if(FwdButtonRec.contains(touchPosi.x, touchPosi.y)){
				Assets.playSound(Assets.clickSound);
				if(Resolver.myActionResolver!=null)
				Resolver.myActionResolver.flurry("Forward button clicked");
				game.setScreen(new MainScreen(game));
			}
			if(lazyRec.contains(touchPosi.x, touchPosi.y)){
				Assets.playSound(Assets.clickSound);
				if(Resolver.myActionResolver!=null)
					Resolver.myActionResolver.flurry("Lazy level on highscore screen button clicked");
				// levelClick is set before showGlobalScore is called, so anything reading it
				// during that call sees the new value; the same order holds for the other three
				// icons.
				levelClick = 1;
				if(Resolver.myActionResolver != null){
					Resolver.myActionResolver.showGlobalScore();
				}
			}
			if(crazyRec.contains(touchPosi.x, touchPosi.y)){
				Assets.playSound(Assets.clickSound);
				levelClick = 2;
				if(Resolver.myActionResolver!=null)
					Resolver.myActionResolver.flurry("crazy level on highscore screen button clicked");
				if(Resolver.myActionResolver != null){
					Resolver.myActionResolver.showGlobalScore();
				}
			}
			if(freakyRec.contains(touchPosi.x, touchPosi.y)){
				Assets.playSound(Assets.clickSound);
				levelClick = 3;
				if(Resolver.myActionResolver!=null)
					Resolver.myActionResolver.flurry("freaky level on highscore screen button clicked");
				if(Resolver.myActionResolver != null){
					Resolver.myActionResolver.showGlobalScore();
				}
			}
			if(whackyRec.contains(touchPosi.x, touchPosi.y)){
				Assets.playSound(Assets.clickSound);
				levelClick = 4;
				if(Resolver.myActionResolver!=null)
					Resolver.myActionResolver.flurry("whacky level on highscore screen button clicked");
				if(Resolver.myActionResolver != null){
					Resolver.myActionResolver.showGlobalScore();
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
		// Releases the batch and both fonts this screen created.
		batch.dispose();
		font.dispose();
		fontText.dispose();
	}
}
