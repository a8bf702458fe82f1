/*
 * Runs one play session as a libGDX Screen. It builds a camera over a fixed 1024x682 world space,
 * the fonts, a sprite batch, the hit rectangles for dialog buttons, and a World whose listener
 * turns game events into sounds. Each render call first draws and then updates, and both switch on
 * the static state: ready, running, paused, level end or game over. The level-end state shows a
 * level-cleared dialog when world.Level is 6, 11 or 16, and a stage-cleared dialog otherwise.
 * Progress ("stagess") and the best score for each tier are kept in the "chicken" Preferences.
 * Platform services go through Resolver.myActionResolver, and each use checks it for null first.
 */
package com.mellalin.angrychicken.catchergame;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector3;

import java.util.ArrayList;

public class GameScreen implements Screen {
	/**
	 * The camera is centred on this virtual size, so touches unprojected through it land in the
	 * same coordinates that the draw calls and button rectangles use, with the origin at
	 * bottom-left.
	 */
	float frustrumWidth = 1024;
	float frustrumHeight = 682;
	boolean checkHeyzapScore = true;
	Game game;
	Preferences preference;
	OrthographicCamera camera;
	Vector3 touchPoint;
	BitmapFont font;
	BitmapFont gameOverFont;
	SpriteBatch batcher;
	World world;
	Rectangle fwdButtonRec;
	Rectangle replayButtonRec;
	Rectangle replayButtonRecNew;
	Rectangle crossButtonRec;
	Rectangle mainMenuButtonRec;
	Rectangle shareRec;
	Rectangle leaderBoardRec;
	Rectangle checkInRec;
	Rectangle facebookRectangle;
	/**
	 * Starts at 1 and grows by the raw frame delta in update; it picks the key frame of the egg
	 * animation shown in the dialogs.
	 */
	private float stateTime = 1;
	/**
	 * Values of state. update and draw each switch on them, and a value with no case does nothing
	 * in either.
	 */
	static final int GAME_READY = 0;
	static final int GAME_RUNNING = 1;
	static final int GAME_PAUSED = 2;
	static final int GAME_LEVEL_END = 3;
	static final int GAME_OVER = 4;
	int lastScore;
	String scoreString;
	/**
	 * Static, so every GameScreen shares it. The constructor resets it to GAME_READY.
	 */
	static int state;
	World.WorldListener worldListener;
	public final World.WorldListener listener;
	private boolean heyzap;
	/**
	 * checkAdds allows one interstitial per end dialog, and the forward and replay taps set it
	 * back to true. counterAdds rises only inside that branch, so after the first showing it is 1,
	 * and the even test fails for the rest of this instance's life.
	 */
	private boolean checkAdds = true;
	private int counterAdds = 0;
	/**
	 * Set by the share or Facebook buttons on game over. It decides whether leaving goes to
	 * MainScreen (already shared) or to ShareScreen.
	 */
	private boolean shareBoolean = false;
	static int HighScoreSharedPref;
	PrefrencesLevel pref;
	private ArrayList<String> AchievementId;
	/**
	 * time holds whole seconds of running play, derived from Timediff, which holds accumulated
	 * milliseconds. Both are static, so they carry over into new GameScreen instances until the
	 * game-over replay sets Timediff to 0.
	 */
	static int time = 1;
    static long Timediff;
    /**
     * Last loaded tier bests, refreshed from Preferences by updateScore and presentLevelEnd, and
     * read by submitGlobalScoreGeosophic.
     */
    static int LazyLevel;
	static int CrazyLevel;
	static int FreakyLevel;
	static int WhackyLevel;
	long currentTime, startTime, time1;
	/**
	 * The Assets regions must already be loaded, because the rectangle sizes below are read from
	 * them. stage becomes world.Level once the World is built.
	 */
	public GameScreen(Game game,int stage) {
		this.game = game;
		AchievementId = new ArrayList<String>();
		preference = Gdx.app.getPreferences("chicken");
		// A banner is requested only when a resolver exists, the display is larger than 960x550
		// pixels, and LevelScreen.inApp is false.
		if(Resolver.myActionResolver != null){
			if(Gdx.graphics.getHeight()>550
					&& Gdx.graphics.getWidth()>960
					&& !LevelScreen.inApp) {
				Resolver.myActionResolver.showBannerAdds(true);
			}
		}
		
		state = GAME_READY;
		camera = new OrthographicCamera(frustrumWidth, frustrumHeight);

		// With the camera at half the frustum, world (0,0) is the bottom-left corner of the view.
		camera.position.set(frustrumWidth / 2, frustrumHeight / 2, 0);

		camera.update();
		touchPoint = new Vector3();
		font = new BitmapFont(Gdx.files.internal("data/level cleared.fnt"), Gdx.files.internal("data/level cleared.png"),
				false);
		gameOverFont = new BitmapFont(Gdx.files.internal("data/yourscore.fnt"), Gdx.files.internal("data/yourscore.png"),
				false);
		batcher = new SpriteBatch();
		pref = new PrefrencesLevel();
	    // Button hit areas in world units, sized from their texture regions. shareRec and
	    // facebookRectangle use a fixed 84x84 that matches where their icons are drawn.
	    fwdButtonRec = new Rectangle(680, 20, Assets.fwdButton.getRegionWidth(), Assets.fwdButton.getRegionHeight());
	    replayButtonRec = new Rectangle(300,20,Assets.replayButton.getRegionWidth(),Assets.replayButton.getRegionHeight());
	    replayButtonRecNew = new Rectangle(250,50,Assets.replayButton.getRegionWidth(),Assets.replayButton.getRegionHeight());
	    crossButtonRec = new Rectangle(650,40,Assets.crossButtonRegion.getRegionWidth(),Assets.crossButtonRegion.getRegionHeight());
	    mainMenuButtonRec = new Rectangle(300,30,Assets.mainMenuButton.getRegionWidth(),Assets.mainMenuButton.getRegionHeight());
	    shareRec = new Rectangle(400, 200, 84, 84);
	    leaderBoardRec = new Rectangle(250, 0, Assets.leaderBoard.getRegionWidth(), Assets.leaderBoard.getRegionHeight());
	    checkInRec = new Rectangle(620, 0, Assets.checkIn.getRegionWidth(), Assets.checkIn.getRegionHeight());
	    facebookRectangle = new Rectangle(573, 200, 84, 84);
		// Maps each World event to exactly one sound. The same object is passed to World and
		// exposed through listener.
		worldListener = new World.WorldListener() {
			@Override
			public void eggCatch() {
				Assets.playSound(Assets.eggCatchSound);
			}

			@Override
			public void extraBasket() {
			    Assets.playSound(Assets.extraBasketSound);
			}

			@Override
			public void eggDrop() {
				Assets.playSound(Assets.eggDropSound);
			}

			@Override
			public void levelUp() {
				Assets.playSound(Assets.levelUpSound);
			}

			@Override
			public void pointUp() {
				Assets.playSound(Assets.pointUpSound);
			}

			@Override
			public void stageUp() {
				Assets.playSound(Assets.stageUpSound);
			}

			@Override
			public void wrongCatch() {
				Assets.playSound(Assets.wrongCatchSound);
			}

			@Override
			public void lifeUp() {
				Assets.playSound(Assets.lifeUpSound);
			}

			@Override
			public void click() {
				Assets.playSound(Assets.clickSound);
			}
		};
		// Level is overwritten right after construction, so the session starts at the requested
		// stage.
		world = new World(game,worldListener,1);
		world.Level = stage;
		listener = worldListener;
		// Matches the starting score text. updateRunning rebuilds the string only when world.score
		// differs from lastScore.
		lastScore = 0;
		scoreString = "SCORE: 0";
		shareBoolean = false;
     }

  /**
   * The clamp means a stall of 0.5 s still advances the world by at most 0.1 s. stateTime is not
   * clamped, because it only drives animation.
   */
  public void update(float deltaTime) {
    stateTime += Gdx.graphics.getDeltaTime();
    if (deltaTime > 0.1f)
        deltaTime = 0.1f;
    switch (state) {
    case GAME_READY:
        updateReady();
    	// Resetting startTime on every ready or paused frame keeps time spent outside play out of
    	// Timediff once running resumes.
    	startTime = System.currentTimeMillis();
        break;
    case GAME_RUNNING:
	    currentTime = System.currentTimeMillis();
        // Each running frame adds the wall-clock gap since the previous frame. For example, frames
        // at 5000 and 5016 ms add 16. time becomes 1 once the total reaches 1000 ms.
        Timediff = Timediff+(currentTime-startTime);
        startTime = currentTime;
        time = (int)(Timediff/1000); 
    
    	updateRunning(deltaTime);
        break;
    case GAME_PAUSED:
        updatePaused();
    	startTime = System.currentTimeMillis();
        break;
    case GAME_LEVEL_END:
    	// By updateScore's bands, 6, 11 and 16 are the first stages of the next tier. Reaching one
    	// means a whole tier was just cleared, so the level-cleared dialog is used.
    	if(world.Level == 6 || world.Level == 11 || world.Level == 16) {
    		System.out.println("getting level= " + LevelScreen.level);
     		updateLevelEnd(LevelScreen.level,world.Level);
    	}
      	else
      		updateStageEnd(world.Level);
    	// Runs on every frame of the end dialog, but it only writes when the stored best is
    	// beaten. world.Level has already moved on, so the stage just cleared is one less.
    	updateScore(world.Level - 1);
        break;
    case GAME_OVER:
        updateGameOver(world.Level);
        break;
    }
  }
  /**
   * Bands: stage below 6 is Lazy, 6 to 10 is Crazy, 11 to 15 is Freaky, and anything higher is
   * Whacky; stage 7, for example, updates CrazyLevelScore. The static field keeps the stored value
   * read before the comparison, not the new score.
   */
  private void updateScore(int stage){
	          if(stage<6){
	        	      GameScreen.LazyLevel = preference.getInteger("LazyLevelScore", 0);
				      if(world.score > GameScreen.LazyLevel){
				    	  preference.putInteger("LazyLevelScore", world.score);
				    	  preference.flush();
				      }   
	          }
	          else if(stage>=6 && stage<11){
	        	          GameScreen.CrazyLevel = preference.getInteger("CrazyLevelScore", 0);
   	        	          if(world.score > GameScreen.CrazyLevel){
  				    	  preference.putInteger("CrazyLevelScore", world.score);
  				    	  preference.flush();
  				      }
	         }
	          else if(stage>=11 && stage<16){
	        	          GameScreen.FreakyLevel = preference.getInteger("FreakyLevelScore", 0);
   	        	          if(world.score > GameScreen.FreakyLevel){
  				    	  preference.putInteger("FreakyLevelScore", world.score);
  				    	  preference.flush();
  				      }
	                        }
	          else{
	              	    GameScreen.WhackyLevel = preference.getInteger("WhackyLevelScore", 0);
   	        	          if(world.score > GameScreen.WhackyLevel){
  				    	  preference.putInteger("WhackyLevelScore", world.score);
  				    	  preference.flush();
  				      }
	              }
	           // Put on every call with the current score whatever its size. It is written to
	           // storage only when a later flush happens.
	           preference.putInteger("highscore", world.score);
  }
  
  /**
   * The ready state lasts one update, so running starts on the next frame.
   */
  public void updateReady() {
    state = GAME_RUNNING;
  }

  /**
   * Holding BACK pauses play and pushes MainScreen.backTime 400 ms ahead. Without that delay, the
   * same press would pass updatePaused's backTime check and leave for the main menu.
   */
  public void updateRunning(float deltaTime) {
    if (Gdx.input.isKeyPressed(Keys.BACK)){
        state = GAME_PAUSED;
        MainScreen.backTime = System.currentTimeMillis() + 400;
        }
    // World.update runs only on a frame with a new touch, using the raw frame delta. world.render
    // runs every running frame with the clamped delta.
    if (Gdx.input.justTouched()) {
      touchPoint.set(Gdx.input.getX(), Gdx.input.getY(), 0);
      camera.unproject(touchPoint);
      world.update(Gdx.graphics.getDeltaTime());
    }
    world.render(deltaTime);

    if (world.score != lastScore) {
      lastScore = world.score;
      scoreString = "Score:" + lastScore;
    }
  }
 
  /**
   * While paused, music is paused on every frame it is playing. Forward resumes both play and
   * music; main menu leaves the screen and restarts the music.
   */
  private void updatePaused() {
    if (Gdx.input.isKeyPressed(Keys.BACK) && (MainScreen.backTime < System.currentTimeMillis())){
            MainScreen.backTime = System.currentTimeMillis() + 400;
            game.setScreen(new MainScreen(game));
        }
	  if(Assets.music.isPlaying()) {
		  Assets.music.pause();
	  }
    if (Gdx.input.justTouched()) {
      touchPoint.set(Gdx.input.getX(), Gdx.input.getY(), 0);
      camera.unproject(touchPoint);

      // Both buttons can fire on one touch if the point lies in both rectangles, since the checks
      // are independent.
      if (fwdButtonRec.contains(touchPoint.x, touchPoint.y)) {
        Assets.playSound(Assets.clickSound);
        if(Resolver.myActionResolver != null) {
            Resolver.myActionResolver.flurry("Forward button clicked");			        	  
        }
    	state = GAME_RUNNING;
        Assets.music.play();
      }
      if (mainMenuButtonRec.contains(touchPoint.x, touchPoint.y)) {
          Assets.playSound(Assets.clickSound);
          if(Resolver.myActionResolver != null) {
              Resolver.myActionResolver.flurry("Main Menu button clicked");			        	  
          }
    	  game.setScreen(new MainScreen(game));
          Assets.music.play();
      }
    }
  }
  
  /**
   * stage is world.Level, which is already the next stage. Replay therefore rebuilds the screen at
   * stage-1, the one just cleared: clearing 3 leaves Level 4, and replay starts 3. Forward saves
   * the next stage and returns to ready on the same World. BACK saves it and goes to the main
   * menu.
   */
  public void updateStageEnd(int stage){
	   if (Gdx.input.isKeyPressed(Keys.BACK) && (MainScreen.backTime < System.currentTimeMillis())){
		   
		    preference.putInteger("stagess", world.Level);
			preference.flush();
            MainScreen.backTime = System.currentTimeMillis() + 400;
			if(Resolver.myActionResolver != null && !LevelScreen.inApp) {  
		    	Resolver.myActionResolver.showAds(false);  					        	  
			    Resolver.myActionResolver.showAdmobInterestialOnExit(false, "gift");
			}
            game.setScreen(new MainScreen(game));
        }
	   if(checkAdds && (counterAdds % 2 == 0) && !LevelScreen.inApp) {
	   	if(Resolver.myActionResolver != null) {  
			Resolver.myActionResolver.showAds(false);  			    
	   		Resolver.myActionResolver.showAdmobInterestialOnExit(false, "gift");
	   	}	    	
	   	checkAdds = false;
	    counterAdds++;
	   }
	   
	    // A one-shot flag: the sound plays once and the flag is cleared, so calling this every
	    // frame of the dialog does not repeat it.
	    if(world.chkGameStageEndSound){
	    	Assets.playSound(Assets.stageUpSound);
	    	world.chkGameStageEndSound = false;
	    }   
    if (Gdx.input.justTouched()) {
        touchPoint.set(Gdx.input.getX(), Gdx.input.getY(), 0);
        camera.unproject(touchPoint);

        if (fwdButtonRec.contains(touchPoint.x, touchPoint.y)) {
		       checkAdds = true;
		       if(Resolver.myActionResolver != null) {
			       Resolver.myActionResolver.flurry("Forward button clicked");			        	  
			    }
		      Assets.playSound(Assets.clickSound);
		      preference.putInteger("stagess", world.Level);
		      preference.flush();
		      state = GAME_READY;
        }

        if (replayButtonRec.contains(touchPoint.x, touchPoint.y)) {
            checkAdds = true;
            Assets.playSound(Assets.clickSound);
            if(Resolver.myActionResolver != null) {
            	Resolver.myActionResolver.flurry("Replay button clicked");			        	  
            }
            game.setScreen(new GameScreen(game,stage-1));
          }
      }
  }
  /**
   * Works like updateStageEnd, except that forward also submits leaderboard scores and replay
   * saves "stagess" before restarting at stage-1.
   */
  private void updateLevelEnd(int level,int stage) {
	  if (Gdx.input.isKeyPressed(Keys.BACK) && (MainScreen.backTime < System.currentTimeMillis())){
		    preference.putInteger("stagess", world.Level);
			preference.flush();
            MainScreen.backTime = System.currentTimeMillis() + 400;
			if(Resolver.myActionResolver != null && !LevelScreen.inApp) {  
		    	Resolver.myActionResolver.showAds(false);  					        	  
			    Resolver.myActionResolver.showAdmobInterestialOnExit(false, "gift");
			}
            game.setScreen(new MainScreen(game));
        }
	   if(checkAdds && (counterAdds % 2 == 0) && !LevelScreen.inApp){
	   	if(Resolver.myActionResolver != null) {  
			       Resolver.myActionResolver.showAds(false);  			    
	   	    Resolver.myActionResolver.showAdmobInterestialOnExit(false, "gift");
	   	}	    	
	   	checkAdds = false;
	    counterAdds++;
	   }
	   
	   // Cleared before the sound plays, so the next frame of the dialog skips it.
	   if(world.chkLevelEndSound){
		   	world.chkLevelEndSound = false;
		   	Assets.playSound(Assets.levelUpSound);		   	
	   } 
	  if (Gdx.input.justTouched()) {
      touchPoint.set(Gdx.input.getX(), Gdx.input.getY(), 0);
      camera.unproject(touchPoint);
 
      if (fwdButtonRec.contains(touchPoint.x, touchPoint.y)) {
          Assets.playSound(Assets.clickSound);
          // Runs after presentLevelEnd has reloaded the four tier bests during this frame's draw,
          // so the submission uses stored values.
          submitGlobalScoreGeosophic();
          if(Resolver.myActionResolver != null) {
		       Resolver.myActionResolver.flurry("Forward button clicked");			        	  
		    }
          state = GAME_READY;
          System.out.println("level "+ world.Level);
          preference.putInteger("stagess", world.Level);
	      preference.flush();
	      checkAdds = true;
      }
      if (replayButtonRec.contains(touchPoint.x, touchPoint.y)) {
           checkAdds = true;
           preference.putInteger("stagess",world.Level);
           preference.flush();
           if(Resolver.myActionResolver != null) {
    	       Resolver.myActionResolver.flurry("Replay button clicked");			        	  
           }
    	  Assets.playSound(Assets.clickSound);
          game.setScreen(new GameScreen(game,stage-1));
      }  
  }
}
 /**
  * Checks the four tiers independently. Each tier whose cached best is at least world.score is
  * submitted with the user name and board index 1 to 4, so one call can submit several boards. The
  * cached values are whatever updateScore or presentLevelEnd last loaded, and 0 if neither has run
  * yet.
  */
 public void submitGlobalScoreGeosophic(){
	      HighScoreSharedPref = preference.getInteger("highscore",0);
	      if(GameScreen.LazyLevel >= world.score ){
			if(Resolver.myActionResolver != null){
				Resolver.myActionResolver.flurry("Back key clicked");
				Gdx.app.log("hello", "On Submit Score lazy level= "+LevelScreen.level);
	  		    Resolver.myActionResolver.submitGlobalScore(GameScreen.LazyLevel,pref.getUserName(),1);
			} 
	      }
	      if(GameScreen.CrazyLevel >= world.score ){
 				if(Resolver.myActionResolver != null){
					Resolver.myActionResolver.flurry("Back key clicked");
					Gdx.app.log("hello", "On Submit Score crazy level= "+LevelScreen.level);
	  		      Resolver.myActionResolver.submitGlobalScore(GameScreen.CrazyLevel,pref.getUserName(),2);
				} 
		      }
	     if(GameScreen.FreakyLevel >= world.score ){
				if(Resolver.myActionResolver != null){
					Resolver.myActionResolver.flurry("Back key clicked");	
					Gdx.app.log("hello", "On Submit Score freaky level= "+LevelScreen.level);
	  		       Resolver.myActionResolver.submitGlobalScore(GameScreen.FreakyLevel,pref.getUserName(),3);
				} 
		  }
	    if(GameScreen.WhackyLevel >= world.score ){ 
				if(Resolver.myActionResolver != null){
					Resolver.myActionResolver.flurry("Back key clicked");	
					Gdx.app.log("hello", "On Submit Score whacky level= "+LevelScreen.level);
	  		      Resolver.myActionResolver.submitGlobalScore(GameScreen.WhackyLevel,pref.getUserName(),4);
				} 
		 }
}
  /**
   * BACK submits scores and leaves. Replay clears Timediff and restarts the same stage at
   * world.Level. The cross leaves by the same route as BACK but submits no scores. Share and
   * Facebook set shareBoolean, which sends a later exit to MainScreen instead of ShareScreen.
   */
  private void updateGameOver(int stage) {
    if (Gdx.input.isKeyPressed(Keys.BACK) && (MainScreen.backTime < System.currentTimeMillis())){
    	  submitGlobalScoreGeosophic();
    	  checkHeyzapScore = true;
          MainScreen.backTime = System.currentTimeMillis() + 400;
          if(Resolver.myActionResolver != null && !LevelScreen.inApp) {  
		  	Resolver.myActionResolver.showAds(false);  					        	  
		    Resolver.myActionResolver.showAdmobInterestialOnExit(false, "gift");
		  }
		  if(!shareBoolean)
    		 game.setScreen(new ShareScreen(game));
         else
             game.setScreen(new MainScreen(game));
          }
    if(world.chkGameOverSound){
    	world.chkGameOverSound = false;
    	Assets.playSound(Assets.gameOverSound);
    }
    if (Gdx.input.justTouched()) {
      touchPoint.set(Gdx.input.getX(), Gdx.input.getY(), 0);
      camera.unproject(touchPoint);
      if (shareRec.contains(touchPoint.x, touchPoint.y)){
		  // Compares the static play-seconds counter against the wall clock in milliseconds.
		  if(time < System.currentTimeMillis()){
			  shareBoolean = true;
			  if(Resolver.myActionResolver != null) {
				  Resolver.myActionResolver.flurry("Share on gameover button clicked");			        	  
				}
	          if(Resolver.myActionResolver != null)
	              Resolver.myActionResolver.share();
	          }
      }
      if (replayButtonRecNew.contains(touchPoint.x, touchPoint.y)) {
          Assets.playSound(Assets.clickSound);
          if(Resolver.myActionResolver != null) {
        	  Resolver.myActionResolver.flurry("Replay button clicked");			        	  
          }
          checkHeyzapScore = true;	
          // Only this path resets the static play timer, so a new session started from here counts
          // from zero.
          Timediff=0;
	      game.setScreen(new GameScreen(game,stage));
      } 
      if (crossButtonRec.contains(touchPoint.x, touchPoint.y)) {
	      Assets.playSound(Assets.clickSound);
          if(Resolver.myActionResolver != null) {
        	  Resolver.myActionResolver.flurry("Exit button clicked");			        	  
          }
	      checkHeyzapScore = true;
          if(Resolver.myActionResolver != null && !LevelScreen.inApp) {  
	    	  Resolver.myActionResolver.showAds(false);  					        	  
	    	  Resolver.myActionResolver.showAdmobInterestialOnExit(false, "gift");
		  }
	      // Players who have not shared yet are sent to ShareScreen first.
	      if(!shareBoolean)
				game.setScreen(new ShareScreen(game));
		  else
				game.setScreen(new MainScreen(game));
      }
	  if (facebookRectangle.contains(touchPoint.x, touchPoint.y)) {
	 		  Assets.playSound(Assets.clickSound);
              shareBoolean = true;
              if(Resolver.myActionResolver != null) {
     		     Resolver.myActionResolver.flurry("Facebook on gameover button clicked");			        	  
              }
 	          if(Resolver.myActionResolver != null)
 	        	  Resolver.myActionResolver.facebookPostScore(world.ShowScoreStr);
 	  	  }
    }
  }

  /**
   * A single begin/end pair wraps every dialog. Because render draws before it updates, a state
   * change made in update is first drawn on the next frame.
   */
  public void draw(float deltaTime) {
    camera.update();
    batcher.setProjectionMatrix(camera.combined);
    batcher.enableBlending();
    batcher.begin();
    switch (state) {
    case GAME_READY:
        presentReady();
        break;
    case GAME_RUNNING:
        presentRunning();
        break;
    case GAME_PAUSED:
        presentPaused();
        break;
    case GAME_LEVEL_END:
     	if(world.Level == 6 || world.Level == 11 || world.Level == 16)
     		presentLevelEnd();
     	else
            presentStageEnd();
        break;
    case GAME_OVER:
        presentGameOver();
        break;
    }
    batcher.end();
    camera.update();
  }

  /**
   * Ready and running draw nothing here. Gameplay is drawn by world.render, called from
   * updateRunning after this batch has ended.
   */
  private void presentReady() {
  }

  public void presentRunning() {
  }

  private void presentPaused() {
      // Drawn in back-to-front order: the level background, a dimming overlay, the dialog, then
      // the buttons and text on top.
      batcher.draw(world.regionBack, 0, 0);
      batcher.draw(Assets.blankScreenRegion, 0, 0);
      batcher.draw(Assets.dialogueRegion, 200, 100);
	  batcher.draw(Assets.mainMenuButton, 300, 30);
      batcher.draw(Assets.fwdButton, 680, 30);
      font.draw(batcher, "GAME PAUSED", 380, 480);
      // The looping animation is drawn first and a still egg frame over it, both at the same spot.
      batcher.draw(Assets.eggBackAnim.getKeyFrame(stateTime, true), 400, 127);
      batcher.draw(Assets.eggPauseRegion, 400, 127);
  }
  
  public void presentStageEnd(){
	    batcher.draw(world.regionBack, 0, 0);
	    batcher.draw(Assets.blankScreenRegion, 0, 0);
        batcher.draw(Assets.dialogueRegion, 200, 100);
	    batcher.draw(Assets.replayButton, 300, 20);
        batcher.draw(Assets.fwdButton, 680, 20);
        batcher.draw(Assets.tickButton,720, 400);
        font.draw(batcher, "Stage Cleared", 270, 480);
        font.draw(batcher, "Score: " + lastScore, 250, 300);
		batcher.draw(Assets.eggBackAnim.getKeyFrame(stateTime, true), 600, 127);
        batcher.draw(Assets.levelEgg, 600, 127);        
  }
  
  public void presentLevelEnd() {
	  // Reloads the four tier bests on every frame, so a forward tap submits the values
	  // updateScore may have just stored.
	  LazyLevel = preference.getInteger("LazyLevelScore", 0);
      CrazyLevel = preference.getInteger("CrazyLevelScore", 0);
      FreakyLevel = preference.getInteger("FreakyLevelScore", 0);
      WhackyLevel = preference.getInteger("WhackyLevelScore", 0);
      batcher.draw(world.regionBack, 0, 0);
      batcher.draw(Assets.blankScreenRegion, 0, 0);
      batcher.draw(Assets.dialogueRegion, 200, 100);
      batcher.draw(Assets.replayButton, 300, 20);
      batcher.draw(Assets.fwdButton, 680, 20);
 	  batcher.draw(Assets.tickButton, 720, 400);
      font.draw(batcher, "Level Cleared", 300, 480);
      font.draw(batcher, "Score: " + lastScore, 250, 330);
      batcher.draw(Assets.eggBackAnim.getKeyFrame(stateTime, true), 600, 127);
      batcher.draw(Assets.levelEgg, 600, 127); 
      // The overlay covers the screen from the origin only while heyzap is true.
      if(heyzap){
    	  batcher.draw(Assets.heyZapRegion, 0, 0);
      }
  }
 
  /**
   * Same layering as the other dialogs. The leaderboard and check-in icons appear only when the
   * "heyzap" preference is true.
   */
  private void presentGameOver() {
      batcher.draw(world.regionBack, 0, 0);
      batcher.draw(Assets.blankScreenRegion, 0, 0);
      batcher.draw(Assets.gameOverRegion,70, 80);
      batcher.draw(Assets.shareRegion, 400, 200);
      batcher.draw(Assets.facebookRegion, 573, 200);
      batcher.draw(Assets.replayButton, 250, 50);
      batcher.draw(Assets.crossButtonRegion, 650, 50);
      batcher.draw(Assets.gameOverText, 350, 520);
      gameOverFont.draw(batcher, "Score: " + (lastScore), 150, 410);
      font.draw(batcher, "Share Your Score On", 150, 360);
      batcher.draw(Assets.eggBackAnim.getKeyFrame(stateTime, true), 650, 170);
      batcher.draw(Assets.levelEgg, 650, 170);
    if(preference.getBoolean("heyzap")){
    	batcher.draw(Assets.leaderBoard,250, 0);
        batcher.draw(Assets.checkIn,620, 0);
    }
  }
  
  /**
   * Draw comes before update, so the frame shows the state as it was before this update.
   */
  @Override
  public void render(float delta) {
      draw(delta);
      update(delta);
  }
  /**
   * Accumulator state for a fixed step of 1/60 s. The leftover time carries between calls.
   */
  float  mAccomulated=0, mTimeStep = 1/60f;;
  int    mVelocityIterations = 8;
  int    mPositionIterations = 3;
  /**
   * Adds the carried remainder to the frame delta and caps the sum at 0.1 s. It then steps World
   * in 1/60 s slices while t stays below that total. For example, 0.04 s gives two steps, and
   * about 0.0067 s is kept for the next call.
   */
  public void updatePhysicWorld () {
      // fixed time step
      // max frame time to avoid spiral of death (on slow devices)
                  float frameTime = Gdx.graphics.getDeltaTime();
                  frameTime += mAccomulated;
                  if (frameTime > 0.1)
                  {
                       frameTime = 0.1f;
                  }      
                           
                  float t = mTimeStep;
                  while (t < frameTime ){
                      world.update(mTimeStep);
                      t+= mTimeStep;
                  }
                  // t has already gone one step past the last slice run, so one step is subtracted
                  // before the remainder is taken.
                  mAccomulated = frameTime - (t - mTimeStep);      
                    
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

  /**
   * Only running play is paused by the app lifecycle; dialogs keep their state.
   */
  @Override
  public void pause() {
    if (state == GAME_RUNNING)
    state = GAME_PAUSED;
  }

  @Override
  public void resume() {

  }

  /**
   * Frees what this screen created: the batch, both fonts and the World. Shared Assets are left
   * alone.
   */
  @Override
  public void dispose() {
    batcher.dispose();
    font.dispose();
    gameOverFont.dispose();
    world.dispose();
  }
}
