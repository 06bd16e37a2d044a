/*
 * ChangeListener that runs a ButtonImage's action. It fires only for clicks, because programmatic
 * change events are switched off on that button.
 */
package com.talvovex.common;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;

/**
 * Runs the action of a ButtonImage after a click has flipped it.
 */
class ButtonImageChange extends ChangeListener {
	private final Runnable action;

	ButtonImageChange(Runnable action) {
		this.action = action;
	}

	@Override
	public void changed(ChangeEvent event, Actor actor) {
		action.run();
	}
}
