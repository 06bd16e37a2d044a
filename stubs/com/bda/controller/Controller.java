// Stand-in for the MOGA game pad SDK's Controller. No pad service here: a test or a try plays the
// pad by calling sendKeyEvent / sendStateEvent, which reach the listener while the controller is
// initialised and not paused.
package com.bda.controller;

import android.content.Context;
import android.os.Handler;

public class Controller {
	private ControllerListener listener;
	private boolean active;

	private Controller() {
	}

	public static Controller getInstance(Context context) {
		return new Controller();
	}

	public boolean init() {
		active = true;
		return true;
	}

	/**
	 * The handler is ignored; the real controller delivers events through it, while here they
	 * arrive on the sending thread.
	 */
	public void setListener(ControllerListener listener, Handler handler) {
		this.listener = listener;
	}

	public void onResume() {
		active = true;
	}

	public void onPause() {
		active = false;
	}

	public void exit() {
		active = false;
		listener = null;
	}

	public void sendKeyEvent(KeyEvent event) {
		if (active && listener != null) listener.onKeyEvent(event);
	}

	public void sendStateEvent(StateEvent event) {
		if (active && listener != null) listener.onStateEvent(event);
	}
}
