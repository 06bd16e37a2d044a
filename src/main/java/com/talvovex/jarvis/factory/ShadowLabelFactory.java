package com.talvovex.jarvis.factory;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.talvovex.jarvis.widget.ShadowLabel;

/**
 * Makes ShadowLabels from one ShadowLabelStyle and returns them either typed or as a plain Actor.
 */
public class ShadowLabelFactory implements ActorFactory {

	protected final ShadowLabel.ShadowLabelStyle style;

	public ShadowLabelFactory(ShadowLabel.ShadowLabelStyle style) {
		this.style = style;
	}

	public ShadowLabel createShadowLabel(boolean copyStyle, Object... args) {
		// Only the first argument is used, through toString; with no arguments the label gets null
		// text.
		String text = args.length > 0 ? args[0].toString() : null;
		return new ShadowLabel(
				text,
				copyStyle ? new ShadowLabel.ShadowLabelStyle(style) : style);
	}

	@Override
	public Actor create(boolean copyStyle, Object... args) {
		return createShadowLabel(copyStyle, args);
	}
}
