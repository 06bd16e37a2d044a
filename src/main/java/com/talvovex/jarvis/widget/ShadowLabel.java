package com.talvovex.jarvis.widget;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

public class ShadowLabel extends Label {

	protected ShadowLabelStyle shadowStyle;
	private final Color tint = new Color();

	public ShadowLabel(CharSequence text, ShadowLabelStyle style) {
		super(text, style);
		this.shadowStyle = style;
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		// Draws twice: first shifted by the offset in the shadow color, then back in place in the
		// font color, so the text lies over its shadow. Both keep the actor's own tint and alpha.
		tint.set(getColor());
		this.setPosition(getX() + shadowStyle.offsetX , getY() + shadowStyle.offsetY);
		this.getColor().mul(shadowStyle.shadowColor);
		super.draw(batch, parentAlpha);
		// The caller's color is back for the text pass and stays after drawing.
		this.setColor(tint);
		this.setPosition(getX() - shadowStyle.offsetX, getY() - shadowStyle.offsetY);
		super.draw(batch, parentAlpha);
	}

	static public class ShadowLabelStyle extends LabelStyle {
		public Color shadowColor;
		public float offsetX;
		public float offsetY;

		public ShadowLabelStyle(BitmapFont font, Color fontColor, Color shadowColor) {
			// The default shadow sits 2 units right and 2 units down.
			this(font, fontColor, shadowColor, 2, -2);
		}

		public ShadowLabelStyle(BitmapFont font, Color fontColor, Color shadowColor, float offsetX, float offsetY) {
			super(font, fontColor); 
			this.shadowColor = shadowColor;
			this.offsetX = offsetX;
			this.offsetY = offsetY;
		}
		
		public ShadowLabelStyle(ShadowLabelStyle style) {
			super(style);
			// The copy shares the same shadowColor instance as the source.
			this.shadowColor = style.shadowColor;
			this.offsetX = style.offsetX;
			this.offsetY = style.offsetY;
		}
	}
}
