/*
 * Makes Labels that share or copy one LabelStyle, taking the text from the first argument.
 */
package com.talvovex.jarvis.factory;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

public class LabelFactory implements ActorFactory {

	protected final Label.LabelStyle style;

	public LabelFactory(Label.LabelStyle style) {
		this.style = style;
	}

	public Label createLabel(boolean copyStyle, Object... args) {
		String text = args.length > 0 ? args[0].toString() : null;
		// A copy lets the caller change one label's style fields without touching other labels
		// from this factory.
		return new Label(
				text,
				copyStyle ? new Label.LabelStyle(style) : style);
	}

	@Override
	public Actor create(boolean copyStyle, Object... args) {
		return createLabel(copyStyle, args);
	}
}
