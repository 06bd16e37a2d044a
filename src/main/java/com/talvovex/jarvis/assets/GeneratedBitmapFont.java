/*
 * Gives FreeType-generated fonts their own asset type, passing font data, page regions and the
 * integer-position flag straight to BitmapFont.
 */
package com.talvovex.jarvis.assets;

import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.Array;

public class GeneratedBitmapFont extends BitmapFont {

	public GeneratedBitmapFont(BitmapFontData data, Array<TextureRegion> pageRegions,
			final boolean integer) {
		
		super(data, pageRegions, integer);
		
	}

}
