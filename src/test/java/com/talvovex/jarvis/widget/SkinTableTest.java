/*
 * Checks that SkinTable.add with text needs a label style. Without one it throws
 * IllegalStateException, and with one it makes a ShadowLabel holding the text and that same style.
 */
package com.talvovex.jarvis.widget;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.headless.HeadlessFiles;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.Array;

import org.junit.Assert;
import org.junit.Test;

public class SkinTableTest {
	@Test
	public void testAddText() {
		// Cell reads its defaults once Gdx.files is set.
		Gdx.files = new HeadlessFiles();
		try {
			new SkinTable().add("x");
			Assert.fail();
		} catch (IllegalStateException e) {
		}
		// A font without glyphs needs no GL.
		BitmapFont font = new BitmapFont(new BitmapFont.BitmapFontData(), Array.with(new TextureRegion()), true);
		ShadowLabel.ShadowLabelStyle style = new ShadowLabel.ShadowLabelStyle(font, Color.WHITE, Color.BLACK);
		// getActor takes the label out of the cell that add returns.
		ShadowLabel label = (ShadowLabel) new SkinTable(style).add("score").getActor();
		Assert.assertEquals("score", label.getText().toString());
		Assert.assertSame(style, label.getStyle());
	}
}
