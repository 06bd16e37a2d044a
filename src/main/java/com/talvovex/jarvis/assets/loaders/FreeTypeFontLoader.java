/*
 * Loads a TrueType file as a GeneratedBitmapFont in two stages. The asynchronous stage only opens
 * a FreeTypeFontGenerator on the file and stores it in a field. The synchronous stage, which may
 * create textures, generates glyph data from the stored generator and applies the requested
 * filters, then disposes the generator and clears the field. Because the generator lives in one
 * field, the async call for a file must come before its sync call, and the loader holds one font
 * in progress at a time.
 */
package com.talvovex.jarvis.assets.loaders;

import com.badlogic.gdx.assets.AssetDescriptor;
import com.badlogic.gdx.assets.AssetLoaderParameters;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.assets.loaders.AsynchronousAssetLoader;
import com.badlogic.gdx.assets.loaders.FileHandleResolver;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator.FreeTypeBitmapFontData;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator.FreeTypeFontParameter;
import com.badlogic.gdx.utils.Array;
import com.talvovex.jarvis.assets.GeneratedBitmapFont;

/**
 * A loader class to load TrueType font directly from the TTF file without the
 * need to preprocess the file to bitmap format.
 */
@SuppressWarnings({ "unchecked", "rawtypes" })
public class FreeTypeFontLoader extends
		AsynchronousAssetLoader {

	FreeTypeFontGenerator generator;
	
	public FreeTypeFontLoader(final FileHandleResolver resolver) {
		super(resolver);
	}

	//--------------------
	// Abstract methods
	//--------------------
	
	public Array<AssetDescriptor> collectDependencies(String fileName,
			FileHandle file, FreeTypeFontParameters parameter) {

		// Returning null declares that a FreeType font depends on no other assets.
		return null;
		
	}

	@Override
	public Array getDependencies(String fileName,
			FileHandle file, AssetLoaderParameters parameter) {

		return this.collectDependencies(fileName, file, (FreeTypeFontParameters) parameter);
		
	}

	@Override
	public void loadAsync(AssetManager manager, String fileName,
			FileHandle file, AssetLoaderParameters parameter) {

		// This method can't access OpenGL context, so we just
		// load generator for now
		this.prepareGenerator(manager, fileName, file, (FreeTypeFontParameters) parameter);
		
	}

	@Override
	public Object loadSync(AssetManager manager, String fileName,
			FileHandle file, AssetLoaderParameters parameter) {

		return this.generateFont(manager, fileName, file, (FreeTypeFontParameters) parameter);
		
	}

	//--------------------
	// Custom methods
	//--------------------
	
	public void prepareGenerator(AssetManager manager, String fileName,
			FileHandle file, FreeTypeFontParameters parameter) {

		// Opens the font file only; glyph rendering waits for loadSync.
		generator = new FreeTypeFontGenerator(file);
		
	}
	
	// Parameters are required, since size and characters have no defaults; null fails before the
	// generator is used. Each page texture gets the requested filters after generation.
	public GeneratedBitmapFont generateFont(AssetManager manager, String fileName,
			FileHandle file, FreeTypeFontParameters parameter) {
		
		// Check parameters
		if (parameter == null) throw new RuntimeException("JTrueTypeFont must be load with parameters");
		
		// Create
		FreeTypeFontParameter generatorParameter = new FreeTypeFontParameter();
		generatorParameter.size = parameter.size;
		generatorParameter.characters = parameter.characters;
		generatorParameter.flip = parameter.flip;
		FreeTypeBitmapFontData data = generator.generateData(generatorParameter);
		// data.regions supplies the page regions, and useIntegerPositions goes to the constructor
		// rather than being set afterwards.
		GeneratedBitmapFont font = new GeneratedBitmapFont(data, data.regions, parameter.useIntegerPositions);
		for (TextureRegion r : font.getRegions()) {
			r.getTexture().setFilter(parameter.minFilter, parameter.magFilter);
		}
		
	    // Dispose the stuff loader is holding
		generator.dispose();
		generator = null;
		
		// Return
		return font;
		
	}
	
	// Immutable settings, as built in AssetDescriptorFactory.fontTrueType; size, characters and
	// flip feed the generator, and the rest is applied to the finished font.
	static public class FreeTypeFontParameters extends
			AssetLoaderParameters<GeneratedBitmapFont> {
		
		//--------------------
		// Instance
		//--------------------
		
		public final int size;
		public final String characters;
		public final boolean flip;
		public final boolean useIntegerPositions;
		public final  TextureFilter minFilter;
		public final  TextureFilter magFilter;

		public FreeTypeFontParameters(int size, String characters, boolean flip,
				boolean useIntegerPositions,
				TextureFilter minFilter, TextureFilter magFilter) {
			
			this.size = size;
			this.characters = characters;
			this.flip = flip;
			this.useIntegerPositions = useIntegerPositions;
			this.minFilter = minFilter;
			this.magFilter = magFilter;
			
		}
		
	}

}
