/*
 * Shows the game-over screen with a share button and a Facebook button, and forwards each touch to
 * the platform ActionResolver when one is registered. render calls update, which handles input and
 * advances animation time, then draw. The back key goes to MainScreen and is debounced through the
 * shared MainScreen.backTime. The background comes from a World built here, and that World's
 * ShowScoreStr is what the Facebook button posts.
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

public class ShareScreen implements Screen {
    private int frustrumWidth = 1024;
    private int frustrumHeight = 682;

    private OrthographicCamera camera;
    private SpriteBatch batcher;


    private Game game;
    Vector3 touchPoint;
    /**
     * Animation clock for the looping egg frame; it starts at 1 and grows by each frame's delta in
     * update.
     */
    private float stateTime = 1;
    World.WorldListener worldListener;
    World world;
    Rectangle shareRecNew, facebookRectangleNew;

    public ShareScreen(Game game) {
        this.game = game;

        camera = new OrthographicCamera(frustrumWidth, frustrumHeight);
        camera.position.set(frustrumWidth / 2, frustrumHeight / 2, 0);
        batcher = new SpriteBatch();
        touchPoint = new Vector3();

        // Touch areas cover the share and Facebook images drawn in draw at x 400 and 600, near y
        // 130.
        shareRecNew = new Rectangle(400, 130, 84, 84);                        // share rectangle
        facebookRectangleNew = new Rectangle(600, 130, 84, 84);

        // The World supplies the background region and the score string.
        world = new World(game, worldListener, 1);
    }

    @Override
    public void render(float deltaTime) {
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
        batcher.dispose();
    }

    /**
     * method for draw data on screen...
     */
    public void draw() {
        GL20 gl = Gdx.gl;
        gl.glClearColor(0, 0, 0, 1);
        gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        camera.update();
        batcher.begin();
        batcher.setProjectionMatrix(camera.combined);
        batcher.draw(world.regionBack, 0, 0);
        batcher.draw(Assets.blankScreenRegion, 0, 0);
        batcher.draw(Assets.gameOverRegion, 70, 70);
        batcher.draw(Assets.shareRegion, 400, 127);                        // share image
        batcher.draw(Assets.facebookRegion, 600, 130);
        // Loop mode keeps the frames cycling as stateTime grows without bound.
        batcher.draw(Assets.eggBackAnim.getKeyFrame(stateTime, true), 400, 190);
        batcher.draw(Assets.levelEgg, 400, 190);
        batcher.draw(Assets.textOnGameOver, 130, 480);
        batcher.enableBlending();
        batcher.end();
        camera.update();
    }


    /**
     * method for handle user event
     */

    public void update() {
        stateTime += Gdx.graphics.getDeltaTime();
        // Debounce: a held back key triggers at most once per 400 ms.
        if (Gdx.input.isKeyPressed(Keys.BACK)&& MainScreen.backTime < System.currentTimeMillis()) {
            MainScreen.backTime = System.currentTimeMillis() + 400;
            game.setScreen(new MainScreen(game));
        }
        if (Gdx.input.justTouched()) {
            touchPoint.set(Gdx.input.getX(), Gdx.input.getY(), 0);
            // Converts screen pixels (y down) into the 1024x682 camera space used by the
            // rectangles.
            camera.unproject(touchPoint);
            if (shareRecNew.contains(touchPoint.x, touchPoint.y)) {

                // Both the analytics event and the share action need a registered resolver;
                // without one, the touch does nothing.
                if (Resolver.myActionResolver != null) {

                    Resolver.myActionResolver.flurry("Share on gameover button clicked");
                }
                if (Resolver.myActionResolver != null) {

                    Resolver.myActionResolver.share();
                }
            }
            if (facebookRectangleNew.contains(touchPoint.x, touchPoint.y)) {

                Assets.playSound(Assets.clickSound);
                if (Resolver.myActionResolver != null) {

                    Resolver.myActionResolver.flurry("Facebook on gameover button clicked");
                }
                if (Resolver.myActionResolver != null) {

                    // Posts the World's score string.
                    Resolver.myActionResolver.facebookPostScore(world.ShowScoreStr);

                }
            }
        }
    }
}
