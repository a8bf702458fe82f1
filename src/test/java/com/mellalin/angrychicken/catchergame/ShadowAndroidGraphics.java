package com.mellalin.angrychicken.catchergame;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Robolectric has no OpenGL ES: libGDX's GL check passes and its GL teardown is skipped, so the
 * activity starts; the game itself never renders here.
 */
@Implements(className = "com.badlogic.gdx.backends.android.AndroidGraphics")
public class ShadowAndroidGraphics {
	@Implementation
	protected boolean checkGL20() {
		return true;
	}

	@Implementation
	protected void destroy() {
	}
}
