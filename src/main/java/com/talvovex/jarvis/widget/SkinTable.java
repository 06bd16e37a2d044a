/*
 * A Table whose add(text) builds ShadowLabels from a stored style; without that style, the call
 * throws IllegalStateException.
 */
package com.talvovex.jarvis.widget;

import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.Cell;

public class SkinTable extends Table {

	protected ShadowLabel.ShadowLabelStyle labelStyle;

	public SkinTable() {
	}

	public SkinTable(ShadowLabel.ShadowLabelStyle labelStyle) {
		this();
		this.labelStyle = labelStyle;
	}

	@Override
	public Cell add(CharSequence text) {
		if (labelStyle == null) {
			throw new IllegalStateException("Table must have a skin set to use this method.");
		}
		// Every label added this way shares the same style object, so changing it affects all of
		// them.
		return super.add(new ShadowLabel(text, labelStyle));
	}
	

}
