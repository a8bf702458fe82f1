package com.mellalin.angrychicken.catchergame;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.ScreenAdapter;
import com.badlogic.gdx.graphics.GL20;

/**
 * First screen: loads every asset a step each frame, then reads the settings and opens the menu.
 */
public class SplashScreen extends ScreenAdapter {
	Game game;

	public SplashScreen(Game game) {
		this.game = game;
		Assets.load();
	}

	@Override
	public void render(float delta) {
		Gdx.gl.glClearColor(0, 0, 0, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		if (Assets.manager.update()) {
			Assets.getLoaded();
			Settings.load();
			// getLoaded() starts the music whatever the saved choice; a muted game keeps it off.
			if (!Settings.soundEnabled)
				Assets.music.pause();
			game.setScreen(new MainScreen(game));
		}
	}
}
