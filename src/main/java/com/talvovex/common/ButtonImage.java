/*
 * A scene2d TextButton with no text, used as a toggle. The checked style is set to the down look,
 * so its two states read as up and down.
 */
package com.talvovex.common;

import com.badlogic.gdx.scenes.scene2d.ui.TextButton;

/**
 * A check box: each click flips it between up and down and runs the action. Checked shows the
 * down drawable.
 */
public class ButtonImage extends TextButton {

	public ButtonImage(TextButtonStyle style, Runnable action) {
		super("", style);
		style.checked = style.down;
		// Turned off so setChecked from code fires no ChangeEvent, which is why setChek does not
		// run the action.
		setProgrammaticChangeEvents(false);
		addListener(new ButtonImageChange(action));
	}

	/**
	 * Sets the state without running the action.
	 */
	public void setChek(boolean check) {
		setChecked(check);
	}

	public boolean isUp() {
		return !isChecked();
	}
}
