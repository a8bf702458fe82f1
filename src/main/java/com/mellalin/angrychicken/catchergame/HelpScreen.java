/*
 * Shows a fixed help page over the world's background, with two on-screen buttons and Android
 * back-key handling. Each render call runs update before draw, so a touch that switches screens is
 * handled before this frame paints. Touches are mapped from window pixels into the fixed 1024 by
 * 682 camera space, which is the space the button rectangles were built in. The back key shares
 * MainScreen.backTime with other screens as a 400 ms debounce timestamp.
 */
package com.mellalin.angrychicken.catchergame;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector3;

public class HelpScreen implements Screen{
	World.WorldListener worldListener;
	private int frustrumWidth = 1024;
	private int frustrumHeight = 682;
	private Game game;
	private OrthographicCamera camera;
	private SpriteBatch sprite;
	Vector3 touchPos;
	World world;
	Rectangle backRec;
	Rectangle fwdButtonRec;
	PrefrencesLevel pref ;
	public HelpScreen(Game game){
		this.game=game;
		camera = new OrthographicCamera(frustrumWidth, frustrumHeight);
		// Centring the camera at half its size puts world point (0,0) at the bottom-left corner,
		// so draw coordinates equal the rectangle coordinates used for hit tests.
		camera.position.set(frustrumWidth / 2, frustrumHeight / 2, 0);
		sprite=new SpriteBatch();
		touchPos=new Vector3();
		// worldListener is never assigned in this class, so World receives null; here the World
		// only supplies the background region drawn in draw.
		world = new World(game, worldListener,1);
		// These corners must match the draw calls at (120,500) and (770,500), or taps will miss
		// the visible buttons.
		backRec = new Rectangle(120, 500, Assets.backButtonOnHelp.getRegionWidth(), Assets.backButtonOnHelp.getRegionHeight());
		fwdButtonRec = new Rectangle(770, 500, Assets.forwardButtonOnHelp.getRegionWidth(), Assets.forwardButtonOnHelp.getRegionHeight());
		pref = new PrefrencesLevel();
	}
	public void draw(){
		GL20 gl = Gdx.gl ;
		gl.glClearColor(0, 0, 0, 1);
		gl.glClear(gl.GL_COLOR_BUFFER_BIT);
		camera.update();
		sprite.begin();
		sprite.setProjectionMatrix(camera.combined);
		sprite.draw(world.regionBack, 0, 0);
		sprite.draw(Assets.blankScreenRegion, 0, 0);
		sprite.draw(Assets.helpRegion, 100, 10);
		sprite.draw(Assets.backButtonOnHelp, 120, 500);
		sprite.draw(Assets.forwardButtonOnHelp, 770, 500);
		sprite.enableBlending();
		sprite.end();
		camera.update();
	}
	public void update(){
		if(Gdx.input.isKeyPressed(Keys.BACK)){
			// A back press acts only once the shared timestamp has passed, and then pushes it 400
			// ms ahead so a held key does not trigger again on the next screen.
			if(MainScreen.backTime < System.currentTimeMillis()){
				MainScreen.backTime = System.currentTimeMillis() + 400;
				game.setScreen(new MainScreen(game));
			}
		} if(Gdx.input.justTouched()){
			touchPos.set(Gdx.input.getX(), Gdx.input.getY(), 0);
			// unproject flips the y axis and rescales, so a tap at the top edge of the window maps
			// to about y = 682.
			camera.unproject(touchPos);
			if(backRec.contains(touchPos.x, touchPos.y)){
				game.setScreen(new MainScreen(game));
				if(Resolver.myActionResolver!=null)
					Resolver.myActionResolver.flurry("back button on help screen clicked");
			}if(fwdButtonRec.contains(touchPos.x, touchPos.y)){
				if(Resolver.myActionResolver!=null)
					Resolver.myActionResolver.flurry("forward button on help screen clicked");
				// While the stored show-help flag is true, it is cleared and NextHelpScreen
				// receives 1, so the next forward tap takes the else branch and passes 0.
				if(pref.getShowHelp()){
					pref.setShowHelp(false);
					game.setScreen(new NextHelpScreen(game, 1));
				} else
				game.setScreen(new NextHelpScreen(game, 0));
			}
		}
	}

	@Override
	public void render(float delta) {
		update();
		draw();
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
