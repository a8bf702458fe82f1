/*
 * Shows the second help page over the world background, with a hen that stays still for two
 * seconds and then plays its animation once, over and over. The constructor's checkVal chooses the
 * mode: 1 shows a play button leading to LevelScreen, any other value a back button leading to
 * MainScreen. Each frame, render runs update for input and then draw.
 */
package com.mellalin.angrychicken.catchergame;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector3;

public class NextHelpScreen implements Screen {
    private Game game;
    private OrthographicCamera camera;
    private SpriteBatch sprite;
    private int frustrumWidth = 1024;
    private int frustrumHeight = 682;
    /**
     * Seconds into the current hen animation run; it advances by the frame delta only while the
     * hen is animating.
     */
    private float stateTime2 = 0;
    /**
     * Wall-clock millisecond until which the still hen is drawn instead of the animation.
     */
    private long checkHenTime;
    int check;
    World world;
    World.WorldListener worldListener;
    Rectangle backRec;
    Rectangle playButtonRec;
    Vector3 touchPos;


    public NextHelpScreen(Game game, int checkVal) {
        this.game = game;
        camera = new OrthographicCamera(frustrumWidth, frustrumHeight);
        camera.position.set(frustrumWidth / 2, frustrumHeight / 2, 0);
        sprite = new SpriteBatch();
        touchPos = new Vector3();
        check = checkVal;
        world = new World(game, worldListener, 1);
        // Only the rectangle for the current mode is built, and update tests backRec for every
        // value other than 1, so checkVal should be 0 or 1.
        if (check == 0)
            backRec = new Rectangle(170, 520, Assets.backButtonOnHelp.getRegionWidth(), Assets.backButtonOnHelp.getRegionHeight());
        if (check == 1) {
            playButtonRec = new Rectangle(450, 0, Assets.playButtonRegion.getRegionWidth(), Assets.playButtonRegion.getRegionHeight());
        }
        // Starts the first two-second still period.
        checkHenTime = System.currentTimeMillis() + 2000;
    }

    public void draw() {
        GL20 gl = Gdx.gl;
        gl.glClearColor(0f, 0f, 0f, 1f);
        gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        camera.update();

        sprite.begin();
        sprite.setProjectionMatrix(camera.combined);

        // the hen stays static for two seconds, then plays its animation once
        if (check == 1) {
            sprite.draw(world.regionBack, 0, 0);
            sprite.draw(Assets.blankScreenRegion, 0, 0);
            sprite.draw(Assets.nextHelpRegion, 100, 50);
            sprite.draw(Assets.playButtonRegion, 450, 0);
            if (checkHenTime > System.currentTimeMillis())
                sprite.draw(Assets.staticHen, 470, 520);
            else {
                stateTime2 += Gdx.graphics.getDeltaTime();
                sprite.draw(Assets.animHen.getKeyFrame(stateTime2, false), 470, 520);
                // With looping off, the last frame ends the run; the still timer then restarts for
                // two seconds and the animation time returns to zero, giving a still-then-animate
                // cycle.
                if (Assets.animHen.isAnimationFinished(stateTime2)) {
                    checkHenTime = System.currentTimeMillis() + 2000;
                    stateTime2 = 0;
                }
            }
        } else {
            sprite.draw(world.regionBack, 0, 0);
            sprite.draw(Assets.blankScreenRegion, 0, 0);
            sprite.draw(Assets.nextHelpRegion, 100, 50);
            sprite.draw(Assets.backButtonOnHelp, 170, 520);
            if (checkHenTime > System.currentTimeMillis())
                sprite.draw(Assets.staticHen, 470, 520);
            else {
                stateTime2 += Gdx.graphics.getDeltaTime();
                sprite.draw(Assets.animHen.getKeyFrame(stateTime2, false), 470, 520);
                if (Assets.animHen.isAnimationFinished(stateTime2)) {
                    checkHenTime = System.currentTimeMillis() + 2000;
                    stateTime2 = 0;
                }
            }
        }

        sprite.enableBlending();

        sprite.end();
        camera.update();
    }


    public void update() {
        // Returns to the main menu and stamps the shared backTime 400 ms ahead, so the main menu's
        // back-key exit check does not fire while the key is still held.
        if (Gdx.input.isKeyPressed(Input.Keys.BACK)) {
            if (MainScreen.backTime < System.currentTimeMillis()) {
                MainScreen.backTime = System.currentTimeMillis() + 400;
                game.setScreen(new MainScreen(game));
            }
        }
        if (Gdx.input.justTouched()) {
            touchPos.set(Gdx.input.getX(), Gdx.input.getY(), 0);
            // Converts the touch into camera coordinates, where the button rectangles were
            // defined.
            camera.unproject(touchPos);
            if (check == 1) {
                if (playButtonRec.contains(touchPos.x, touchPos.y)) {
                    game.setScreen(new LevelScreen(game));
                }
            } else {
                if (backRec.contains(touchPos.x, touchPos.y)) {
                    game.setScreen(new MainScreen(game));
                }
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
        // Runs after the frame in which another screen replaced this one, so the batch is still
        // usable during that final draw.
        sprite.dispose();
    }
}
