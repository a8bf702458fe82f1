/*
 * Shows the five stage buttons for the level held in LevelScreen.level. Unlocked stages are drawn
 * with their number and locked ones with a different image, and touching an unlocked stage starts
 * a GameScreen. The highest reached stage is the "stagess" integer in the "chicken" preferences,
 * read again on every frame, and stages are numbered globally, five per level. Each render call
 * runs update for input and then draw inside the batch's begin/end. The back key returns to
 * LevelScreen, using MainScreen.backTime, which other screens share, to ignore a held key.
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
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector3;

import java.util.ArrayList;

public class SelectStagesScreen implements Screen {

    /**
     * Camera viewport size; touches are unprojected into this 1024 by 682 space, and every drawing
     * coordinate below is given in it.
     */
    private int screenWidth = 1024;
    private int screenHeight = 682;
    private OrthographicCamera camera;
    private SpriteBatch batch;
    BitmapFont font;
    /**
     * Touch areas in on-screen slot order: indexes 0-2 are the top row and 3-4 the bottom row;
     * update turns the index into a stage number.
     */
    ArrayList<Rectangle> stageRec;

    private TextureRegion regionScreen;
    private Game game;
    Preferences preference;
    Vector3 touchPos;
    /**
     * Highest unlocked global stage, refreshed from preferences in draw; update runs before draw,
     * so touches are tested against the value from the previous frame (1 on the first frame).
     */
    int stage = 1;
    long time = 0;

    public SelectStagesScreen(Game game) {
        this.game = game;
        preference = Gdx.app.getPreferences("chicken");
        stageRec = new ArrayList<Rectangle>();
        camera = new OrthographicCamera(screenWidth, screenHeight);
        // Centres the camera so that world (0,0) is the bottom-left corner, with y pointing up.
        camera.position.set(screenWidth / 2, screenHeight / 2, 0);
        batch = new SpriteBatch();
        touchPos = new Vector3();
        font = new BitmapFont(Gdx.files.internal( "data/level.fnt"),
                Gdx.files.internal("data/level.png"), false);

        /* touch areas for the stage images */
        stageRec.add(new Rectangle(60, 330, Assets.stage.getRegionWidth(), Assets.stage.getRegionHeight()));
        stageRec.add(new Rectangle(355, 330, Assets.stage.getRegionWidth(), Assets.stage.getRegionHeight()));
        stageRec.add(new Rectangle(650, 330, Assets.stage.getRegionWidth(), Assets.stage.getRegionHeight()));
        // Bottom-row slots 3 and 4 sit at x 180 and 480, matching the (count - 3) * 300 + 180
        // offsets used in draw.
        stageRec.add(new Rectangle(180, 100, Assets.stage.getRegionWidth(), Assets.stage.getRegionHeight()));
        stageRec.add(new Rectangle(480, 100, Assets.stage.getRegionWidth(), Assets.stage.getRegionHeight()));

        regionScreen = new TextureRegion(Assets.textureScreen, 0,0,1024,682);

    }

    @Override
    public void render(float deltaTime) {
        // Input is read first; if it switches screens, draw still runs once more for this frame.
        update();
        camera.update();
        batch.setProjectionMatrix(camera.combined);
        batch.begin();
        draw();
        batch.end();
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
        batch.dispose();
        font.dispose();
    }

    /**
     * method for draw data...
     */
    public void draw() {

        GL20 gl = Gdx.gl;
        gl.glClearColor( 0, 0, 0, 1 );
        gl.glClear( GL20.GL_COLOR_BUFFER_BIT );
        batch.draw(regionScreen, 0,0);
        batch.draw(Assets.blankScreenRegion, 0, 0);
        // Read on each frame so that unlocks saved elsewhere appear without recreating the screen;
        // the default of 1 unlocks only the first stage.
        stage = preference.getInteger( "stagess" , 1);

        // Levels 1 and 2 share this branch; levels 3 and 4 repeat the same loop, and any other
        // level draws only the background.
        if (LevelScreen.level < 3) {
            batch.draw(Assets.stage, 60, 330);
            for (int count = 0; count < 5; count++) {

                // Slot count of level L is global stage (L-1)*5 + count + 1, so this tests stage
                // >= that number; for example, level 2 with stage 7 unlocks slots 0 and 1 (stages
                // 6 and 7) and locks slots 2-4.
                if (stage > (LevelScreen.level - 1) * 5 + count) {
                    if (count < 3) {
                        batch.draw(Assets.stage, count * 295 + 60, 330);
                        // The label is the slot number 1-5 within the level, not the global stage,
                        // placed 130 px right of the image's left edge at y 521.
                        font.draw(batch, (count + 1)+ " ", count * 295 + 100 + 90, 521);
                    }
                    else {
                        // Bottom row: slots 3 and 4 map to x 180 and 480.
                        batch.draw(Assets.stage, (count - 3) * 300 + 180, 100);
                        font.draw(batch, (count + 1)+ " ", (count - 3) * 300 + 180 + 100, 280);
                    }
                }
                else {

                    // Locked slots get the stageRegion image and no number.
                    if (count < 3)
                        batch.draw(Assets.stageRegion, count * 295 + 60, 330);
                    else
                        batch.draw(Assets.stageRegion, (count - 3) * 300 + 180, 100);
                }
            }
        }
        else if (LevelScreen.level == 3) {

            for (int count = 0; count < 5; count++) {

                if (stage > (LevelScreen.level - 1) * 5 + count) {
                    if (count < 3) {
                        batch.draw(Assets.stage, count * 295 + 60, 330);
                        font.draw(batch, (count + 1)+ " ", count * 295 + 100 + 90, 521);
                    }
                    else {
                        batch.draw(Assets.stage, (count - 3) * 300 + 180, 100);
                        font.draw(batch, (count + 1)+ " ", (count - 3) * 300 + 180 + 100, 280);
                    }
                }
                else {

                    if (count < 3)
                        batch.draw(Assets.stageRegion, count * 295 + 60, 330);
                    else
                        batch.draw(Assets.stageRegion, (count - 3) * 300 + 180, 100);
                }
            }
        }
        else if (LevelScreen.level == 4) {

            for (int count = 0; count < 5; count++) {

                if (stage > (LevelScreen.level - 1) * 5 + count) {
                    if (count < 3) {
                        batch.draw(Assets.stage, count * 295 + 60, 330);
                        font.draw(batch, (count + 1)+ " ", count * 295 + 100 + 90, 521);
                    }
                    else {
                        batch.draw(Assets.stage, (count - 3) * 300 + 180, 100);
                        font.draw(batch, (count + 1)+ " ", (count - 3) * 300 + 180 + 100, 280);
                    }
                }
                else {

                    if (count < 3)
                        batch.draw(Assets.stageRegion, count * 295 + 60, 330);
                    else
                        batch.draw(Assets.stageRegion, (count - 3) * 300 + 180, 100);
                }
            }
        }
        camera.update();
    }

    /**
     * method for handle user event...
     */
    public void update() {
        // Debounce: backTime is pushed 400 ms ahead, so a held back key fires once rather than on
        // every frame.
        if (Gdx.input.isKeyPressed(Keys.BACK) && MainScreen.backTime < System.currentTimeMillis()) {
            MainScreen.backTime = System.currentTimeMillis() + 400;
            game.setScreen(new LevelScreen(game));
        }
        if (Gdx.input.justTouched()) {
            // Touch coordinates are screen pixels with y down; unproject converts them to the
            // camera's 1024x682 space so they can be tested against stageRec.
            touchPos.set(Gdx.input.getX(), Gdx.input.getY(), 0);
            camera.unproject(touchPos);

            for (int count = 0; count < stageRec.size(); count++) {

                // Same unlock rule as draw: slot count can be touched only when stage is at least
                // its global number.
                if (stageRec.get(count).contains(touchPos.x, touchPos.y) && stage >= (count+1 + (LevelScreen.level-1)*5)) {

                    Assets.playSound(Assets.clickSound);
                    if (Resolver.myActionResolver != null) {
                        Resolver.myActionResolver.flurry("Stage button clicked");
                    }
                    // Global stage number; for example, the third slot (count 2) on level 2 starts
                    // stage 8.
                    game.setScreen(new GameScreen(game, count + 1 + (LevelScreen.level - 1) * 5));
                }
            }

        }
    }
}
