/*
 * Robolectric shadow for libGDX's AndroidGraphics: checkGL20 always reports GL20, and destroy does
 * nothing, so the activity can start and stop with no GL device.
 */
package com.talvovex.battletank;

import com.badlogic.gdx.backends.android.AndroidGraphics;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** Stands in for the EGL device Robolectric lacks: GL20 is there, and no GL thread is waited for. */
@Implements(AndroidGraphics.class)
public class ShadowAndroidGraphics {
	@Implementation
	protected boolean checkGL20() {
		return true;
	}

	@Implementation
	protected void destroy() {
	}
}
