package com.mellalin.angrychicken.catchergame;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.utils.Array;

public class MyGdxGame extends Game {
	
	
	Game game;
	// Screens switch from inside their own render and may still draw after it, so a screen that
	// is left is disposed once the frame is over.
	private final Array<Screen> left = new Array<Screen>();
	
	@Override
	public void create() {	
		// Starts on the splash screen.
		setScreen(new SplashScreen(this));
	}

	@Override
	public void setScreen(Screen screen) {
		if (getScreen() != null)
			left.add(getScreen());
		super.setScreen(screen);
	}

	@Override
	public void render() {
		super.render();
		while (left.size > 0)
			left.pop().dispose();
	}
	
	@Override
	public void dispose() {
		 // Unloads everything held by the shared asset manager on exit.
		 Assets.manager.clear();
	}

	
}
