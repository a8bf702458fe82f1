package com.mellalin.angrychicken.catchergame;

import com.badlogic.gdx.Game;

public class MyGdxGame extends Game {
	
	
	Game game;
	
	@Override
	public void create() {	
		// Starts on the splash screen.
		setScreen(new SplashScreen(this));
	}
	
	@Override
	public void dispose() {
		 // Unloads everything held by the shared asset manager on exit.
		 Assets.manager.clear();
	}

	
}
