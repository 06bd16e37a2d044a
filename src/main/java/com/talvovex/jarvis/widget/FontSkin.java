/*
 * A Skin that answers every BitmapFont lookup with the single provided font, whatever name is
 * asked for; all other types go through the normal Skin lookup.
 */
package com.talvovex.jarvis.widget;

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.talvovex.jarvis.assets.GeneratedBitmapFont;

public class FontSkin extends Skin {

	protected GeneratedBitmapFont fontProvider;

	public FontSkin(FileHandle skinFile, TextureAtlas atlas, GeneratedBitmapFont fontProvider) {
		super(atlas);
		// Set before load(skinFile) because loading the skin resolves named fonts through get,
		// which reads this field.
		this.fontProvider = fontProvider;
		load(skinFile);
	}
	
    public <T> T get (String name, Class<T> type) {
    	if (type == BitmapFont.class) {
    		return (T)this.fontProvider;
    	} else {
    		return super.get(name, type);
    	}
    }
}
