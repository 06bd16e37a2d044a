/*
 * Builds Resource descriptors for textures, atlases, regions, bitmap and FreeType fonts, particles
 * and skins, then post-processes loaded assets so their texture filters and font positioning match
 * this factory's settings. The constructor fills the shared parameter objects through
 * setupParameters. Each builder method copies or passes those objects into a Resource, with this
 * factory as its post-processor. postProcess later reapplies the same filters and integer-position
 * flag to atlases, fonts and skins once they are loaded.
 */
package com.talvovex.jarvis.assets;

import com.badlogic.gdx.assets.loaders.BitmapFontLoader;
import com.badlogic.gdx.assets.loaders.TextureLoader;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.talvovex.jarvis.assets.loaders.FreeTypeFontLoader;
import com.talvovex.jarvis.assets.loaders.RegionLoader;
import com.talvovex.jarvis.assets.loaders.SkinWithFontsLoader;
import com.talvovex.jarvis.text.TextFormat;
import com.talvovex.jarvis.widget.FontSkin;

import java.util.Map;

/**
 * <p>
 * A default implementation for easily create asset definition in game.
 * </p>
 */
public class AssetDescriptorFactory implements Resource.PostProcessor {
	/**
	 * Every bitmap font resource shares this object, while fontTrueType copies its flip and filter
	 * values, so later edits reach only resources built afterwards.
	 */
	protected BitmapFontLoader.BitmapFontParameter bitmapFontParameters;
	/**
	 * Applied to fonts in postProcess and copied into FreeType parameters; true snaps glyphs to
	 * whole pixels.
	 */
	protected boolean bitmapFontUseIntegerPostion;
	protected TextureLoader.TextureParameter textureParameters;
	protected RegionLoader.RegionParameters textureRegionParameters;

	public AssetDescriptorFactory() {
		setupParameters();
	}

	/**
	 * A null mapper leaves the loaded atlas as it is; the public overload supplies a
	 * ClassAtlasProcessor when a wrapping class is given.
	 */
	private Resource textureAtlas(String fileName, boolean forLoading,
			Resource.UserDataMapper dataMapping) {

		return new Resource(TextureAtlas.class, fileName, null, forLoading,
				this, dataMapping);
	}

	/**
	 * The file name is a format pattern filled with each index, so "bg_%d.png" with count 3 yields
	 * bg_0.png, bg_1.png and bg_2.png; count 0 gives an empty array.
	 */
	protected Resource[] arrayTexture(String fileName, int count,
			boolean forLoading) {
		Resource[] textures = new Resource[count];
		for (int i = 0; i < count; i++) {
			textures[i] = texture(String.format(fileName, i), forLoading);
		}
		return textures;
	}

	protected Resource fontBitmap(String fileName, boolean forLoading) {
		return new Resource(BitmapFont.class, fileName, bitmapFontParameters,
				forLoading, this);
	}

	/**
	 * Size and characters go to the FreeType generator, while flip and filters are read from
	 * bitmapFontParameters at call time.
	 */
	protected Resource fontTrueType(String fileName, int fontSize,
			String characters, boolean forLoading) {

		return new Resource(GeneratedBitmapFont.class, fileName,
				new FreeTypeFontLoader.FreeTypeFontParameters(fontSize, characters,
						bitmapFontParameters.flip, bitmapFontUseIntegerPostion,
						bitmapFontParameters.minFilter,
						bitmapFontParameters.magFilter), forLoading, this, null);
	}

	protected Resource particle(String fileName) {
		return new Resource(ParticleEffect.class, fileName, null, false, this);
	}

	@Override
	public void postProcess(Object asset) {
		// GeneratedBitmapFont instances fall into the BitmapFont branch; assets of any other type
		// are left untouched.
		if (asset instanceof TextureAtlas) {
			for (Texture t : ((TextureAtlas) asset).getTextures()) {
				t.setFilter(textureParameters.minFilter,
						textureParameters.magFilter);
			}
		} else if (asset instanceof BitmapFont) {
			((BitmapFont) asset).setUseIntegerPositions(bitmapFontUseIntegerPostion);
		} else if (asset instanceof Skin) {
			final Skin skin = (Skin) asset;
			for (Texture t : skin.getAtlas().getTextures()) {
				t.setFilter(textureParameters.minFilter,
						textureParameters.magFilter);
			}

			// Fonts inside a skin take the bitmap font filters, while the skin's atlas textures
			// take the texture filters.
			for (BitmapFont f : skin.getAll(BitmapFont.class).values()) {
				f.setUseIntegerPositions(bitmapFontUseIntegerPostion);
				for (TextureRegion r : f.getRegions()) {
					r.getTexture().setFilter(bitmapFontParameters.minFilter,
							bitmapFontParameters.magFilter);
				}
			}
		}
	}

	/**
	 * Runs from the constructor, so an override executes before any subclass field initializers;
	 * all three parameter sets default to linear filtering.
	 */
	protected void setupParameters() {

		textureParameters = new TextureLoader.TextureParameter();
		textureParameters.minFilter = Texture.TextureFilter.Linear;
		textureParameters.magFilter = Texture.TextureFilter.Linear;

		textureRegionParameters = new RegionLoader.RegionParameters();
		textureRegionParameters.minFilter = Texture.TextureFilter.Linear;
		textureRegionParameters.magFilter = Texture.TextureFilter.Linear;

		bitmapFontParameters = new BitmapFontLoader.BitmapFontParameter();
		bitmapFontParameters.minFilter = Texture.TextureFilter.Linear;
		bitmapFontParameters.magFilter = Texture.TextureFilter.Linear;
		
		// False if you need smooth movement for font, true if you need pixel
		// perfect for font
		bitmapFontUseIntegerPostion = true;

	}

	protected Resource skin(String fileName) {
		return new Resource(Skin.class, fileName, null, false, this);
	}

	protected Resource skinWithTrueTypeFont(String skinPath,
			Map<String, Resource> fonts, boolean forLoading) {
		return new Resource(FontSkin.class, skinPath,
				new SkinWithFontsLoader.SkinWithFontsParameters(null, fonts), forLoading, this);
	}

	protected Resource texture(String fileName) {
		return texture(fileName, false);
	}

	protected Resource texture(String fileName, boolean forLoading) {
		return new Resource(Texture.class, fileName, textureParameters,
				forLoading, this);
	}

	/**
	 * When classToWrap is non-null, the loaded atlas is mapped to a new instance built through
	 * that class's constructor taking a TextureAtlas; the mapping yields null if that constructor
	 * is missing or throws.
	 */
	protected Resource textureAtlas(String fileName, boolean forLoading,
			Class<?> classToWrap) {
		return textureAtlas(fileName, forLoading,
				classToWrap == null ? null :
				new ClassAtlasProcessor(this, classToWrap));
	}

	protected Resource textureRegion(String pathInAtlas) {
		return textureRegion(pathInAtlas, false);
	}

	/**
	 * The path is formatted with RegionLoader.SEPARATOR before it becomes the asset name, which
	 * RegionLoader splits into an atlas path and a region name.
	 */
	protected Resource textureRegion(String pathInAtlas, boolean forLoading) {
		return new Resource(TextureRegion.class,
				TextFormat.formatSharedString(pathInAtlas, RegionLoader.SEPARATOR), textureRegionParameters,
				forLoading, this);
	}

}
