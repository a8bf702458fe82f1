/*
 * Shows a purchase dialog over the full 1024 by 682 screen texture, with an animated egg and two
 * buttons. A tap on buy-now switches to MainScreen and then asks the platform resolver to open its
 * in-app purchase flow. Buy-later goes to LevelScreen, and the back key returns to MainScreen
 * using the shared 400 ms debounce. update advances the animation clock and handles input before
 * draw paints the frame.
 */
package com.mellalin.angrychicken.catchergame;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector3;

public class InAppScreen  implements Screen{
	World.WorldListener worldListener;
	private int frustrumWidth = 1024;
	private int frustrumHeight = 682;
	private Game game;
	Vector3 touchPoint;
	private OrthographicCamera camera;
	private SpriteBatch sprite;
	private TextureRegion regionScreen;
	Rectangle buyNowRec;
	Rectangle buyLaterRec;
	World world;
	Vector3 touchPos ;
	/**
	 * Starting at one second means the looping egg animation first shows the keyframe at 1 s
	 * rather than its first frame.
	 */
	private float stateTime = 1f;
	public InAppScreen(Game game){
		this.game=game;
		camera = new OrthographicCamera(frustrumWidth, frustrumHeight);
		camera.position.set(frustrumWidth / 2, frustrumHeight / 2, 0);
		sprite=new SpriteBatch();
		touchPoint=new Vector3();
		// This region covers the texture from its origin at exactly the camera's 1024 by 682 size,
		// so drawing it at (0,0) fills the view.
		regionScreen = new TextureRegion(Assets.textureScreen,0,0,1024,682);
		buyNowRec = new Rectangle(260, 260, Assets.buyNow.getRegionWidth(), Assets.buyNow.getRegionHeight());
		buyLaterRec = new Rectangle(260, 170, Assets.buyLater.getRegionWidth(), Assets.buyLater.getRegionHeight());
	}
	public void draw(){
		GL20 gl = Gdx.gl;
		gl.glClearColor(0, 0, 0, 1);
		gl.glClear(gl.GL_COLOR_BUFFER_BIT);
		camera.update();
		sprite.begin();
		sprite.setProjectionMatrix(camera.combined);
		sprite.draw(regionScreen, 0,0);
		sprite.draw(Assets.blankScreenRegion, 0,0);
		sprite.draw(Assets.dialogueRegion, 160, 100);
		sprite.draw(Assets.buyNow, 260, 260);
		sprite.draw(Assets.buyLater, 260, 170);
		// Looping keyframe lookup; stateTime grows by the frame delta in update, which runs before
		// draw in render.
		sprite.draw(Assets.eggBackAnim.getKeyFrame(stateTime, true ), 560, 127);
		sprite.draw(Assets.inAppEgg, 490, 127);
		sprite.draw(Assets.text, 220, 400);
		sprite.enableBlending();
		sprite.end();
		camera.update();
	}
	public void update(){
		stateTime = stateTime + Gdx.graphics.getDeltaTime();
		if(Gdx.input.isKeyPressed(Keys.BACK)){
			if(MainScreen.backTime < System.currentTimeMillis()){
				MainScreen.backTime = System.currentTimeMillis() + 400;
				game.setScreen(new MainScreen(game));
			}
		}
		if(Gdx.input.justTouched()){
			touchPoint.set(Gdx.input.getX(), Gdx.input.getY(), 0);
			camera.unproject(touchPoint);
			if(buyNowRec.contains(touchPoint.x, touchPoint.y)){
				Assets.playSound(Assets.clickSound);
				System.out.println("in buy now");
				// The screen switch happens first; the flurry and showInapp calls that follow
				// still run within this same update call.
				game.setScreen(new MainScreen(game));
				if(Resolver.myActionResolver != null)
					Resolver.myActionResolver.flurry("buy now button clicked");
				// Both resolver calls check for null, so with no resolver set a buy-now tap only
				// changes the screen.
				if(Resolver.myActionResolver != null){
					Resolver.myActionResolver.showInapp();
				}
			}
			if(buyLaterRec.contains(touchPoint.x, touchPoint.y)){
				Assets.playSound(Assets.clickSound);
				if(Resolver.myActionResolver != null)
					Resolver.myActionResolver.flurry("buy later button clicked");
				System.out.println("in buy later");
				game.setScreen(new LevelScreen(game));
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
