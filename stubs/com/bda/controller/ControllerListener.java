// Stand-in for the MOGA game pad SDK: receives the pad's key and state events.
package com.bda.controller;

public interface ControllerListener {
	void onKeyEvent(KeyEvent event);

	void onStateEvent(StateEvent event);
}
