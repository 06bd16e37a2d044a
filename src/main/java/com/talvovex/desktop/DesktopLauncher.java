/*
 * Entry point for the desktop build. It opens an LWJGL3 window and runs the same GameApplication
 * as Android, with a plain NativeFlatform for the platform hooks.
 */
package com.talvovex.desktop;

import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;
import com.talvovex.common.NativeFlatform;
import com.talvovex.common.RunSpecific;
import com.talvovex.heavyweapon.GameApplication;

/**
 * Starts the game on the desktop in a 960x640 window. Run it with assets/ as the working
 * directory.
 */
public class DesktopLauncher {

	public static void main(String[] args) {
		Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
		config.setTitle("Tank Battle");
		// The same 960x640 as the StretchViewport the shop stage uses, so the UI fills the window
		// unstretched at this size.
		config.setWindowedMode(960, 640);
		// The game counts some steps in frames (the splash bar), so it runs at a device's rate
		config.setForegroundFPS(60);
		new Lwjgl3Application(new GameApplication(new NativeFlatform(RunSpecific.Platform.Desktop)), config);
	}
}
