package com.mellalin.angrychicken.catchergame;

import static org.mockito.ArgumentMatchers.anyInt;
import static org.mockito.Mockito.RETURNS_MOCKS;
import static org.mockito.Mockito.clearInvocations;
import static org.mockito.Mockito.doAnswer;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.when;
import static org.mockito.AdditionalAnswers.delegatesTo;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Audio;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Graphics;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.glutils.ShaderProgram;
import com.badlogic.gdx.math.MathUtils;

import java.nio.IntBuffer;

import org.junit.Before;

/**
 * Test base: a headless libGDX with a mocked GL, a 1024x682 screen reporting 0.1 s frames, mocked
 * audio, and a mocked Input that gives taps (in world units) and BACK. Every test starts the game
 * as the desktop does and waits for the main menu.
 */
abstract class Headless {
	static Input input;
	MyGdxGame game;

	@Before
	public void startGame() {
		if (!(Gdx.app instanceof HeadlessApplication)) {
			GL20 gl = mock(GL20.class);
			when(gl.glCreateShader(anyInt())).thenReturn(1);
			when(gl.glCreateProgram()).thenReturn(1);
			when(gl.glGenTexture()).thenReturn(1);
			when(gl.glGenBuffer()).thenReturn(1);
			doAnswer(call -> status(call.getArgument(1), call.getArgument(2), GL20.GL_COMPILE_STATUS)).when(gl).glGetShaderiv(anyInt(), anyInt(), org.mockito.ArgumentMatchers.any());
			doAnswer(call -> status(call.getArgument(1), call.getArgument(2), GL20.GL_LINK_STATUS)).when(gl).glGetProgramiv(anyInt(), anyInt(), org.mockito.ArgumentMatchers.any());
			Gdx.gl = Gdx.gl20 = gl;
			new HeadlessApplication(new ApplicationAdapter() {});
			Graphics graphics = mock(Graphics.class, delegatesTo(Gdx.graphics));
			doAnswer(call -> 1024).when(graphics).getWidth();
			doAnswer(call -> 682).when(graphics).getHeight();
			doAnswer(call -> 0.1f).when(graphics).getDeltaTime();
			Gdx.graphics = graphics;
			Gdx.audio = mock(Audio.class, RETURNS_MOCKS);
			input = mock(Input.class);
			Gdx.input = input;
		}
		clearInvocations(input);
		Gdx.app.getPreferences("chicken").clear();
		Gdx.app.getPreferences("chicken").flush();
		Gdx.app.getPreferences("Prefrences").clear();
		Gdx.app.getPreferences("Prefrences").flush();
		Gdx.files.external(Settings.file).delete();
		Settings.soundEnabled = true;
		PrefrencesLevel.counter = 0;
		LevelScreen.level = 1;
		LevelScreen.inApp = false;
		Resolver.myActionResolver = null;
		MathUtils.random.setSeed(7);
		restart();
	}

	private static Object status(int name, IntBuffer params, int wanted) {
		if (name == wanted)
			params.put(0, 1);
		return null;
	}

	/** Starts the game as a launcher does and renders until the splash has opened the menu. */
	void restart() {
		game = new MyGdxGame();
		game.create();
		long end = System.currentTimeMillis() + 20000;
		while (!(game.getScreen() instanceof MainScreen) && System.currentTimeMillis() < end)
			game.render();
	}

	/** Shows a frame, then taps a point given in the game's 1024x682 world units for one frame. */
	void tap(float x, float y) {
		game.render();
		when(input.getX()).thenReturn((int) x);
		when(input.getY()).thenReturn((int) (682 - y));
		when(input.justTouched()).thenReturn(true);
		game.render();
		when(input.justTouched()).thenReturn(false);
	}

	/** Holds BACK for one frame, once the shared BACK cooldown is over. */
	void back() {
		MainScreen.backTime = 0;
		when(input.isKeyPressed(Keys.BACK)).thenReturn(true);
		game.render();
		when(input.isKeyPressed(Keys.BACK)).thenReturn(false);
	}

	/** The menu ignores taps for 400 ms after it is built. */
	void waitForMenu() throws InterruptedException {
		Thread.sleep(450);
	}

	/** The level screen, reached from the menu once the help has been seen. */
	void levels() throws InterruptedException {
		new PrefrencesLevel().setShowHelp(false);
		waitForMenu();
		tap(700, 380);
	}

	Screen screen() {
		return game.getScreen();
	}

	/** What the screens hold on the GPU: textures, and a shader program for each batch. */
	static int[] gpuObjects() {
		return new int[] {Texture.getNumManagedTextures(), ShaderProgram.getNumManagedShaderPrograms()};
	}
}
