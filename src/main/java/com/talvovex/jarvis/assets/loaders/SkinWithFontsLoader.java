/*
 * Loads a FontSkin from a skin file together with its texture atlas and FreeType fonts.
 * getDependencies requires parameters and declares the atlas plus one GeneratedBitmapFont per font
 * Resource, reusing each Resource's resolved path and loader parameters. Once those are loaded,
 * the synchronous stage fetches the atlas and a font from the asset manager and builds the skin;
 * the asynchronous stage does nothing.
 */
package com.talvovex.jarvis.assets.loaders;

import com.badlogic.gdx.assets.AssetDescriptor;
import com.badlogic.gdx.assets.AssetLoaderParameters;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.assets.loaders.AsynchronousAssetLoader;
import com.badlogic.gdx.assets.loaders.FileHandleResolver;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.utils.Array;
import com.talvovex.jarvis.assets.GeneratedBitmapFont;
import com.talvovex.jarvis.assets.Resource;
import com.talvovex.jarvis.widget.FontSkin;

import java.util.Map;

@SuppressWarnings({ "unchecked", "rawtypes" })
public class SkinWithFontsLoader extends
		AsynchronousAssetLoader {

	public SkinWithFontsLoader(final FileHandleResolver resolver) {
		super(resolver);
	}

	//--------------------
	// Abstract methods
	//--------------------
	
	/**
	 * Return all dependencies needed.
	 */
	public Array<AssetDescriptor> collectDependencies(String fileName,
			FileHandle file, SkinWithFontsParameters parameter) {

		// Check parameters
		if (parameter == null) {
			// Raised while dependencies are gathered, before anything is loaded.
			throw new RuntimeException("JSkinWithTrueTypeFonts must be load with parameters");
		}
		
		final Array<AssetDescriptor> dependencies = new Array<AssetDescriptor>();
		
		// Without an explicit atlas path, the skin's path with its extension swapped is used, so
		// "ui/skin.json" depends on "ui/skin.atlas"; createSkin derives the same path again.
		final String atlasPath = parameter.atlasPath != null ?
				parameter.atlasPath : file.pathWithoutExtension() + ".atlas";
				
		dependencies.add(new AssetDescriptor<TextureAtlas>(
				atlasPath, TextureAtlas.class));
		
		for (final Resource fontDescriptor : parameter.fontDescriptors.values()) {
			// The font map's keys are not used here; only the Resources matter.
			dependencies.add(new AssetDescriptor<GeneratedBitmapFont>(
					fontDescriptor.getResolvedPath(),
					GeneratedBitmapFont.class,
					(AssetLoaderParameters) fontDescriptor.getLoaderParameters()));
		}
		
		// Returns
		return dependencies;
		
	}

	@Override
	public Array getDependencies(String fileName, FileHandle file,
			AssetLoaderParameters parameter) {

		return collectDependencies(fileName, file, (SkinWithFontsParameters) parameter);
		
	}

	@Override
	public void loadAsync(AssetManager manager, String fileName,
			FileHandle file, AssetLoaderParameters parameter) {

		prepare(manager, fileName, file, (SkinWithFontsParameters) parameter);
		
	}

	// Only the first font yielded by the map's values iteration reaches the FontSkin constructor,
	// so which one that is follows the map's iteration order; an empty map throws
	// NoSuchElementException.
	@Override
	public Object loadSync(AssetManager manager, String fileName,
			FileHandle file, AssetLoaderParameters parameter) {

		return createSkin(manager, fileName, file, (SkinWithFontsParameters) parameter);
		
	}
	
	//--------------------
	// Custom methods
	//--------------------
	
	/**
	 * Preload methods for asynchronous processing, if need.
	 */
	public void prepare(AssetManager manager, String fileName,
			FileHandle file, SkinWithFontsParameters parameter) {
		
		/* Do nothing */
		
	}
	
	/**
	 * Build instance for the skin.
	 */
	public FontSkin createSkin(AssetManager manager, String fileName,
			FileHandle file, SkinWithFontsParameters parameter) {
		
		// Create
		return new FontSkin(file, 
				manager.get(parameter.atlasPath != null ?
					parameter.atlasPath : file.pathWithoutExtension() + ".atlas",
				TextureAtlas.class), 
				manager.get(parameter.fontDescriptors.values().iterator().next().getResolvedPath(),
				GeneratedBitmapFont.class));
		
	}

	// Immutable; atlasPath may be null to derive the atlas from the skin path, and fontDescriptors
	// must be non-null because its values are iterated.
	static public class SkinWithFontsParameters extends AssetLoaderParameters<FontSkin> {
		
		//--------------------
		// Instance
		//--------------------
		
		public final String atlasPath;
		public final Map<String, Resource> fontDescriptors;
		
		public SkinWithFontsParameters(String atlasPath, Map<String, Resource> fontDescriptors) {
			
			this.atlasPath = atlasPath;
			this.fontDescriptors = fontDescriptors;
			
		}
		
		
		
	}
	
}
