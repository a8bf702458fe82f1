/*
 * Loads and holds the game's textures, image regions, animations, music and sounds in static
 * fields shared by the rest of the game. Loading happens in two phases. load only queues files on
 * the shared AssetManager, and the manager must finish loading before getLoaded runs. getLoaded
 * then fetches the textures, sets linear filtering, cuts TextureRegions and builds the Animations.
 * It also opens the Music and each Sound straight from internal files and starts the music, so
 * these fields stay null until it runs. playSound plays effects only when Settings.soundEnabled is
 * set.
 */
package com.mellalin.angrychicken.catchergame;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class Assets {
	/**
	 * Null until getLoaded fetches them from the manager.
	 */
	static Texture texture, texturePlay,textureScreen, blankScreen,texture_home,textureHen,gameover,texture_main,texture_play,helpTexture,cloud,dialogue,heyZap,level;
	static Animation<TextureRegion> animChar,animEgg,animExtraBasket,animHen,eggBackAnim,animationEggCatch;
	/**
	 * Each region is a pixel rectangle on one texture and shares that texture's GPU data, so
	 * disposing a texture makes every region cut from it unusable.
	 */
	static TextureRegion pointRegion,staticHen,regionChar,helpRegion,checkIn,cloudRegion,eggPauseRegion,extraLifeRegion,dialogueRegion,heZapRegion,heyZapRegion,reduceLifeRegion,chooseLevel,nextHelpRegion,backButtonOnHelp,freakyRegion,
	whackyRegion,lazyRegion,crazyRegion,forwardButtonOnHelp,globalRegion,localRegion,stageRegion,stage,inAppEgg,levelEgg,gameOverText,text,mainMenuButton,fwdButton,buyNow,lock,muteRegion,bckBtn,fwdBtn,upBtn,
	playButtonRegion,facebookRegion,highScoreText,leaderBoard,eggLifeRegion,tickButton,highScorelazyRegion,highScoreRegion,highScorecrazyRegion,highScorefreakyRegion,highScorewhackyRegion,buyLater,
	FwdButton,replayButton,soundRegion,downBtn,button,shareRegion,crossButtonRegion,blankScreenRegion,gameOverRegion,textOnGameOver,moreAppButton;
	/**
	 * Created when the class is first used; the no-argument constructor resolves paths as internal
	 * files, the same root that getLoaded uses for audio.
	 */
	static AssetManager manager = new AssetManager();
	public static Music music;
	public static Sound eggCatchSound;
	public static Sound levelUpSound;
	public static Sound eggDropSound;
	public static Sound extraBasketSound;
	public static Sound clickSound;
	public static Sound lifeUpSound;
	public static Sound pointUpSound;
	public static Sound stageUpSound;
	public static Sound wrongCatchSound;
	public static Sound gameOverSound;
	
	/**
	 * Only queues the files; AssetManager reads them while its update or finishLoading is called,
	 * so nothing is usable right after this returns.
	 */
	public static void load(){
		loadTexture("data/background.png");
		loadTexture("data/gameplay1.png");
		loadTexture("data/heyzap.png");
		loadTexture("data/main.png");
		loadTexture("data/help.png");
		loadTexture("data/cloud.png");
		loadTexture("data/blank.png");
		loadTexture("data/chooselevel.png");
		loadTexture("data/dialouge.png");
		loadSound("data/egg_catch.ogg");
		loadSound("data/extra_basket.ogg");
		loadSound("data/egg_drop.ogg");
		loadSound("data/point_up.ogg");
		loadSound("data/click.ogg");
		loadTexture("data/gameover.png");
		loadSound("data/wrong_catch.ogg");
		loadSound("data/level_up.ogg");
		loadSound("data/life_up.ogg");
		loadSound("data/stage_up.ogg");
		loadSound("data/game_over.ogg");
		loadMusic("data/main_menu.ogg");
	}
	
	public static void loadTexture(String file){
		manager.load(file, Texture.class);
	}
	
	public static void loadSound(String file){
		manager.load(file, Sound.class);
	}
	
	public static void loadMusic(String file){
		manager.load(file, Music.class);
	}
	
	/**
	 * Must run after the manager has finished the queue from load, because get throws a
	 * GdxRuntimeException for an asset that is not loaded. Each call opens a new Music and new
	 * Sounds and starts the new Music playing.
	 */
	public static void getLoaded(){
		
		texture_main = getTexture("data/background.png");
		// Linear filtering for both shrinking and enlarging smooths the image when the view scales
		// it.
		texture_main.setFilter(TextureFilter.Linear,TextureFilter.Linear);
		
		texture = getTexture("data/main.png");
		texture.setFilter(TextureFilter.Linear,TextureFilter.Linear);
		gameover = getTexture("data/gameover.png");
		gameover.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		// TextureRegion arguments are x, y, width and height in texture pixels from the top-left,
		// so gameOverRegion spans x 2 to 938 and y 6 to 584 of gameover.png.
		gameOverRegion = new TextureRegion(gameover,2,6,936,578);
		textOnGameOver = new TextureRegion(gameover,37,916,814,110);
		helpTexture = getTexture("data/help.png");
		helpTexture.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		backButtonOnHelp = new TextureRegion(helpTexture,874,220,115,106);
		forwardButtonOnHelp = new TextureRegion(helpTexture,884,342,115,109);
		nextHelpRegion = new TextureRegion(helpTexture,0,3,823,595);
		playButtonRegion = new TextureRegion(helpTexture,826,65,188,144);
		cloud = getTexture("data/cloud.png");
		cloud.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		heyZap = getTexture("data/heyzap.png");
		heyZap.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		pointRegion = new TextureRegion(texture_main,17,942,159,81);
		globalRegion = new TextureRegion(texture_main,203,711,283,60);
		localRegion = new TextureRegion(texture_main,203,789,283,60);
		extraLifeRegion = new TextureRegion(texture_main,22,823,149,110);
		reduceLifeRegion = new TextureRegion(texture_main,21,700,149,110);
		heyZapRegion = new TextureRegion(heyZap,0,0,1024,682);
		// gameplay1.png gets filtering here, but no region is cut from it in this method.
		textureScreen = getTexture("data/gameplay1.png");
		// Same rectangle as the first frame of animChar.
		regionChar = new TextureRegion(texture,4,775,180,230);
		textureScreen.setFilter(TextureFilter.Linear,TextureFilter.Linear);
		dialogue = getTexture("data/dialouge.png");
		dialogue.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		dialogueRegion = new TextureRegion(dialogue,0,0,745,420);
		chooseLevel = new TextureRegion(texture,374,487,453,85);
		soundRegion = new TextureRegion(texture,673,3,86,108);
		muteRegion = new TextureRegion(texture,763,3,86,108);
		heZapRegion = new TextureRegion(texture,858,6,83,83);
		facebookRegion = new TextureRegion(texture,588,580,86,83);
		leaderBoard = new TextureRegion(texture,412,845,283,63);
		checkIn = new TextureRegion(texture,415,926,283,63);
		shareRegion = new TextureRegion(texture,943,5,86,86);
		cloudRegion = new TextureRegion(cloud,0,0,1024,682);
		eggLifeRegion = new TextureRegion(texture,687,597,87,71);
		
		blankScreen = getTexture("data/blank.png");
		blankScreen.setFilter(TextureFilter.Linear,TextureFilter.Linear);
		blankScreenRegion = new TextureRegion(blankScreen,0,0,1024,682);
		highScoreText = new TextureRegion(blankScreen,16,894,481,89);
		gameOverText = new TextureRegion(blankScreen,599,898,393,98);
		moreAppButton = new TextureRegion(texture,478,700,106,88);
		level = getTexture("data/chooselevel.png");
		level.setFilter(TextureFilter.Linear,TextureFilter.Linear);
		lazyRegion = new TextureRegion(level,9,15,221,383);
		crazyRegion = new TextureRegion(level,249,15,221,383);
		freakyRegion = new TextureRegion(level,485,15,220,383);
		whackyRegion = new TextureRegion(level, 717,13,220,387);
		highScorelazyRegion = new TextureRegion(gameover,18,579,176,335);
		highScorecrazyRegion = new TextureRegion(gameover,195,579,176,335);
		highScorefreakyRegion = new TextureRegion(gameover,357,579,176,335);
		highScorewhackyRegion = new TextureRegion(gameover,519,579,176,335);
		lock = new TextureRegion(cloud,734,729,269,256);
		stageRegion = new TextureRegion(level,15,424,284,268);
		stage = new TextureRegion(level,329,424,284,268);
		inAppEgg = new TextureRegion(cloud,340,716,300,261);
		levelEgg = new TextureRegion(level,681,717,300,261);
		eggPauseRegion = new TextureRegion(cloud,13,705,300,261);
		// Three frames at 0.2 each make a cycle of 0.6; when looping, a state time of 0.45 gives
		// 0.45 / 0.2 = 2.25, which rounds down to frame index 2, the third frame.
		eggBackAnim = new Animation(0.2f,new TextureRegion(level,640,428,300,261),new TextureRegion(level,17,717,300,261),new TextureRegion(level,349,717,300,261));
		text = new TextureRegion(blankScreen,18,764,618,95);
		
		
		helpRegion = new TextureRegion(dialogue,0,441,858,601);
		mainMenuButton = new TextureRegion(texture,703,329,159,154);
		fwdButton = new TextureRegion(texture,380,334,160,152);
		buyNow = new TextureRegion(texture,717,927,285,63);
		buyLater = new TextureRegion(texture,726,844,285,63);
		// A second region object with the same rectangle as fwdButton.
		FwdButton = new TextureRegion(texture,380,334,160,152);
		replayButton = new TextureRegion(texture,541,334,160,152);
		tickButton = new TextureRegion(texture,787,241,92,87);
		crossButtonRegion = new TextureRegion(texture,676,671,159,154);
		staticHen = new TextureRegion(texture,368,9,93,93);
		// The first frame matches staticHen; at 0.1 per frame the three frames repeat every 0.3.
		animHen = new Animation(0.1f,new TextureRegion(texture,368,9,93,93),new TextureRegion(texture,470,9,93,93),new TextureRegion(texture,572,9,93,93));
		animEgg = new Animation(0.1f,new TextureRegion(texture,966,102,51,43),new TextureRegion(texture,966,158,51,43),new TextureRegion(texture,966,214,51,43));
		// Frame durations use the same unit as the state time the renderer passes in; in seconds,
		// animChar and animExtraBasket switch frames every 5 and animationEggCatch every 25.
		animChar = new Animation(5f,new TextureRegion(texture,4,775,180,230),new TextureRegion(texture,200,775,180,230));
		animExtraBasket = new Animation(5f, new TextureRegion(texture,375,238,91,68),new TextureRegion(texture,483,238,91,68));
		animationEggCatch = new Animation(25f,new TextureRegion(texture,387,586,82,79),new TextureRegion(texture,488,588,82,79));
		button = new TextureRegion(texture,392,676,145,147);

		fwdBtn = new TextureRegion(texture,538,708,57,57);
		upBtn = new TextureRegion(texture,610,708,58,56);
		
		// Opened directly from the internal file, set to loop at half volume and started at once,
		// whatever Settings.soundEnabled holds.
		music = Gdx.audio.newMusic(Gdx.files.internal("data/main_menu.ogg"));
		music.setLooping(true);
		music.setVolume(0.5f);
		music.play();
		
		// Sounds are opened directly from internal files, as separate objects from anything the
		// manager loaded from the same paths.
		eggCatchSound = Gdx.audio.newSound(Gdx.files.internal("data/egg_catch.ogg"));
		
		levelUpSound = Gdx.audio.newSound(Gdx.files.internal("data/level_up.ogg"));
		eggDropSound = Gdx.audio.newSound(Gdx.files.internal("data/egg_drop.ogg"));
		extraBasketSound = Gdx.audio.newSound(Gdx.files.internal("data/extra_basket.ogg"));
		clickSound = Gdx.audio.newSound(Gdx.files.internal("data/click.ogg"));
		lifeUpSound = Gdx.audio.newSound(Gdx.files.internal("data/life_up.ogg"));
		pointUpSound = Gdx.audio.newSound(Gdx.files.internal("data/point_up.ogg"));
		stageUpSound = Gdx.audio.newSound(Gdx.files.internal("data/stage_up.ogg"));
		wrongCatchSound = Gdx.audio.newSound(Gdx.files.internal("data/wrong_catch.ogg"));
		gameOverSound = Gdx.audio.newSound(Gdx.files.internal("data/game_over.ogg"));
	}
	
	/**
	 * Throws if the file was never queued or has not finished loading.
	 */
	public static Texture getTexture(String file){
		return manager.get(file, Texture.class);
	}
	
	/**
	 * Plays at full volume when sound is on and does nothing otherwise; the returned sound id is
	 * discarded, so this one playback cannot be stopped on its own later.
	 */
	public static void playSound(Sound sound){
		if(Settings.soundEnabled){
			sound.play(1);
		}
	}
	
}
