package com.mellalin.angrychicken.catchergame;

import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;

/**
 * Desktop start. It has no platform resolver: Resolver.myActionResolver stays null.
 */
public class DesktopLauncher {
	public static void main(String[] args) {
		Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
		config.setTitle("Egg Catcher");
		config.setWindowedMode(1024, 682);
		new Lwjgl3Application(new MyGdxGame(), config);
	}
}
