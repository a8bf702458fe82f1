/*
 * Runs the main menu. Each frame, render calls update and then draw. Update scrolls three cloud
 * strips, maps a new touch into the 1024x682 camera space and tests it against the button
 * rectangles; draw paints the clouds behind the menu art, then the sound or mute icon. Buttons
 * open other screens through game.setScreen, toggle Settings.soundEnabled and the music, or call
 * the optional Resolver.myActionResolver for analytics, sharing and ads. The time field debounces
 * presses, and the static backTime is also written by another screen.
 */
package com.mellalin.angrychicken.catchergame;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector3;

import java.util.ArrayList;

public class MainScreen implements Screen {
    Game game;
    OrthographicCamera camera;
    float frustrumWidth = 1024;
    float frustrumHeight = 682;
    SpriteBatch sprite;
    BitmapFont font, fontText;
    TextureRegion regionScreen, regionPlay;
    Texture textureScreen;
    /**
     * Bounds are in camera world units with the origin at bottom left; the facebook, share and
     * sound rectangles sit at the same positions draw uses for their images, so moving one means
     * moving the other.
     */
    Rectangle playRec, highScoreRec, helpRec, facebookRec, shareRec, soundRec, muteRec, crazyRec, lazyRec, freakyRec, whackyRec, stageRegionRec, moreAppRec;
    Preferences preference;
    /**
     * Earliest wall-clock millisecond at which the buttons other than sound accept a press; set
     * 400 ms ahead at construction and 200 ms ahead after each press.
     */
    long time = 0;
    Texture texturePlay;
    Vector3 touchPos;
    int level = 1, stage = 1;
    PrefrencesLevel pref;
    /**
     * X positions of three copies of the cloud strip, starting one screen width (1024) apart so
     * together they cover the view while they scroll left.
     */
    private float cloudx = 0, cloudNewx = 1024, newCloudX = 1024 * 2;
    /**
     * Static so it survives screen changes; NextHelpScreen sets it 400 ms ahead when its back key
     * returns here, which keeps that same held key from passing the exit check in update.
     */
    static long backTime = 0;
    World world;
    World.WorldListener worldListener;
    ArrayList<Rectangle> stageRec;
    /**
     * Local copy of the sound setting that decides which icon draw shows; the sound button updates
     * both this field and Settings.soundEnabled.
     */
    private boolean sound = Settings.soundEnabled;

    public MainScreen(Game game) {

        this.game = game;
        preference = Gdx.app.getPreferences("chicken");
        camera = new OrthographicCamera(frustrumWidth, frustrumHeight);
        // Centring the camera at half the view size puts world (0,0) at the bottom-left corner, so
        // draw and the rectangles use plain 0..1024 by 0..682 coordinates.
        camera.position.set(frustrumWidth / 2, frustrumHeight / 2, 0);
        textureScreen = Assets.textureScreen;
        touchPos = new Vector3();
        pref = new PrefrencesLevel();

        // Ads are requested only when a platform resolver exists and LevelScreen.inApp is false.
        if (Resolver.myActionResolver != null && !LevelScreen.inApp) {
            Resolver.myActionResolver.showBannerAdds(false);
            Resolver.myActionResolver.showStartappAds();
        }
        // This World supplies the score string that the Facebook button posts.
        world = new World(game, worldListener, 1);

//initialising all variables with corresponding fonts

        font = new BitmapFont(Gdx.files.internal("data/level.fnt"), Gdx.files.internal("data/level.png"), false);
        fontText = new BitmapFont(Gdx.files.internal("data/level cleared.fnt"), Gdx.files.internal("data/level cleared.png"), false);
        texturePlay = Assets.texturePlay;
        regionScreen = new TextureRegion(textureScreen, 0, 0, 1024, 682);
        regionPlay = new TextureRegion(textureScreen, 587, 231, 263, 61);
        sprite = new SpriteBatch();
        //creating bounds on the menu buttons to get touch status
        playRec = new Rectangle(581, 352, 274, 73);
        highScoreRec = new Rectangle(581, 253, 274, 73);
        helpRec = new Rectangle(578, 180, 274, 73);
        facebookRec = new Rectangle(600, 80, 83, 83);
        shareRec = new Rectangle(780, 80, 84, 84);
        soundRec = new Rectangle(25, 570, 86, 108);
        muteRec = new Rectangle(25, 570, 86, 108);
        moreAppRec = new Rectangle(30, 80, 106, 88);

        // A press made within 400 ms of building the menu does not trigger a button.
        time = System.currentTimeMillis() + 400;

        // Both flags go to the "chicken" store, not the one PrefrencesLevel uses, and are reset to
        // false each time a menu is built.
        preference.putBoolean("heyzap", false);
        preference.flush();
        preference.putBoolean("leaderboard", false);
        preference.flush();
    }

//this method is responsible for drawing all the regions on game
    public void draw() {
        camera.update();
        GL20 gl = Gdx.gl;
        gl.glClearColor(0, 0, 0, 1);
        gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
//updating matrix of camera with spritebatch
        sprite.begin();
        sprite.setProjectionMatrix(camera.combined);
        // Clouds are drawn before the menu image so the menu art lies over them; each strip is
        // 1025 wide, so it overlaps the next copy by one pixel.
        sprite.draw(Assets.cloudRegion, cloudx, 0, 1025, 682);
        sprite.draw(Assets.cloudRegion, cloudNewx, 0, 1025, 682);
        sprite.draw(Assets.cloudRegion, newCloudX, 0, 1025, 682);
        sprite.draw(regionScreen, 0, 0);
        sprite.enableBlending();
        sprite.draw(Assets.facebookRegion, 600, 80);
        sprite.draw(Assets.shareRegion, 780, 80);
        sprite.draw(Assets.moreAppButton, 30, 80, 0, 0, 106, 88, 1.2f, 1.2f, 0);
//drawing sound button corresponding to the present state of music
        if (sound)
            sprite.draw(Assets.soundRegion, 25, 570);
        else
            sprite.draw(Assets.muteRegion, 25, 570);
        sprite.end();
    }

    public void update() {
        // Timediff is cleared on every menu frame.
        GameScreen.Timediff = 0;
        // The back key ends the process once the static backTime has passed, so a key still held
        // from another screen's back action is ignored until that stamp expires.
        if (Gdx.input.isKeyPressed(Input.Keys.BACK)) {
            if (backTime < System.currentTimeMillis()) {
                backTime = System.currentTimeMillis() + 400;
                System.exit(0);
            }
        }
        // scroll the three cloud layers and wrap them around once off screen
        cloudx -= 4;
        cloudNewx -= 4;
        newCloudX -= 4;
        // Each strip moves 4 units per frame and jumps to 2048 once x + 1020 drops below 0.
        // Starting at 0, cloudx reaches -1024 after 256 frames and wraps to 2048, while the other
        // strips are then at 0 and 1024, so the one-screen spacing is kept.
        if (cloudx + 1020 < 0) {
            cloudx = 1024 * 2;
        }
        if (cloudNewx + 1020 < 0) {
            cloudNewx = 1024 * 2;
        }
        if (newCloudX + 1020 < 0) {
            newCloudX = 1024 * 2;
        }

//getting touch status and storing it into touchPos vector variable
        if (Gdx.input.justTouched()) {
            touchPos.set(Gdx.input.getX(), Gdx.input.getY(), 0);
            // unproject turns the touch from screen pixels, whose y runs downward, into camera
            // coordinates with y upward, so it can be tested against the rectangles.
            camera.unproject(touchPos);
            // The sound button has no debounce check; each new touch flips the setting, saves it,
            // and plays or pauses the music.
            if (soundRec.contains(touchPos.x, touchPos.y)) {
                if (Resolver.myActionResolver != null) {
                    Resolver.myActionResolver.flurry("Sound button clicked");
                }
                Settings.soundEnabled = !Settings.soundEnabled;
                Settings.save();
                if (Settings.soundEnabled) {
                    sound = true;
                    Assets.music.play();
                } else {
                    Assets.music.pause();
                    sound = false;
                }
            }

// touch on start button

            if (playRec.contains(touchPos.x, touchPos.y) && time < System.currentTimeMillis()) {
                time = System.currentTimeMillis() + 200;

                if (Resolver.myActionResolver != null) {
                    Resolver.myActionResolver.flurry("Play button clicked");
                }
                // ShowHelp defaults to true, so the play button goes to HelpScreen rather than
                // LevelScreen until false has been stored.
                if (pref.getShowHelp()) {
                    game.setScreen(new HelpScreen(game));
                } else {

                    game.setScreen(new LevelScreen(game));
                }
            }

// touch on high score button

            if (highScoreRec.contains(touchPos.x, touchPos.y) && time < System.currentTimeMillis()) {

                if (Resolver.myActionResolver != null) {
                    Resolver.myActionResolver.flurry("HighScore button clicked");
                }

                time = System.currentTimeMillis() + 200;
                game.setScreen(new Highscorescreen(game, 640, 0));

            }

// touch on help button

            if (helpRec.contains(touchPos.x, touchPos.y) && time < System.currentTimeMillis()) {
                if (Resolver.myActionResolver != null) {
                    Resolver.myActionResolver.flurry("Help button clicked");
                }

                time = System.currentTimeMillis() + 200;
                game.setScreen(new HelpScreen(game));
            }

// touch on share button

            if (shareRec.contains(touchPos.x, touchPos.y) && time < System.currentTimeMillis()) {
                if (Resolver.myActionResolver != null) {
                    Resolver.myActionResolver.flurry("Share button clicked");
                }
                time = System.currentTimeMillis() + 200;
                // Sharing happens only when a resolver exists, but the press uses up the debounce
                // either way.
                if (Resolver.myActionResolver != null)
                    Resolver.myActionResolver.share();
            }

// touch on facebook button

            if (facebookRec.contains(touchPos.x, touchPos.y) && time < System.currentTimeMillis()) {
                System.out.println("fb cicked");
                if (Resolver.myActionResolver != null) {
                    Resolver.myActionResolver.flurry("Facebook button clicked");
                }
                time = System.currentTimeMillis() + 200;
                if (Resolver.myActionResolver != null) {
                    // Posts the score string of the World built in the constructor.
                    Resolver.myActionResolver.facebookPostScore(world.ShowScoreStr);
                }
            }

// touch on more apps button

            if (moreAppRec.contains(touchPos.x, touchPos.y) && time < System.currentTimeMillis()) {
                System.out.println("more app cicked");
                if (Resolver.myActionResolver != null) {
                    Resolver.myActionResolver.flurry("moreApp button clicked");
                }
                time = System.currentTimeMillis() + 200;
                if (Resolver.myActionResolver != null) {
                    Resolver.myActionResolver.MoreApp();
                }
            }
        }
    }

    //calling update and draw to game screen render
    @Override
    public void render(float delta) {
        // update runs first, so after it switches screens this screen still draws the rest of the
        // frame.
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
        // MyGdxGame calls this only after the frame in which another screen replaced this one, so
        // the batch and fonts are still valid for that last draw.
        sprite.dispose();
        font.dispose();
        fontText.dispose();
    }
}
