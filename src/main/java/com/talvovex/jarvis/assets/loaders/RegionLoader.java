/*
 * Loads a TextureRegion either as the whole of a standalone texture or as a named region of a
 * texture atlas. It declares that texture or atlas as a dependency so the asset manager loads it
 * first. getDependencies parses the name and records what to fetch in three fields. load reads
 * those fields back, builds or looks up the region, sets its texture's filters and clears them.
 * The two calls must therefore be paired for the same name, with no other region resolved in
 * between.
 */
package com.talvovex.jarvis.assets.loaders;

import com.badlogic.gdx.assets.AssetDescriptor;
import com.badlogic.gdx.assets.AssetLoaderParameters;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.assets.loaders.FileHandleResolver;
import com.badlogic.gdx.assets.loaders.SynchronousAssetLoader;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.Array;

/**
 * <p>A dummy loader for support load region from a regular file or region inside an atlas.</p>
 * 
 * <p>The file name is either a texture path, or an atlas path and a region name
 * joined by {@link #SEPARATOR}.</p>
 */
@SuppressWarnings({ "unchecked", "rawtypes" })
public class RegionLoader extends SynchronousAssetLoader {
    
    // "ui/pack.atlas::button" names region button in ui/pack.atlas; a name without the separator
    // is a plain texture path.
    public static final String SEPARATOR = "::";
    
    //--------------------
    // Instance
    //--------------------
	
    /** Single texture dependencies. */
    private AssetDescriptor<Texture> pendingTexture;
    
    /** Atlas dependencies. */
    private AssetDescriptor<TextureAtlas> pendingAtlas;
    
    /** Atlas region name. */
    private String regionName;
    
    public RegionLoader (final FileHandleResolver resolver) {
        super(resolver);
    }
    
    //--------------------
    // Abstract methods
    //--------------------

    public TextureRegion loadRegion(AssetManager am, String fileName, FileHandle file, RegionParameters parameter) {
        
        final TextureRegion r;
        if (pendingTexture != null) {
            // A standalone texture yields a fresh region covering the whole texture.
            r = new TextureRegion(am.get(pendingTexture));
        } else {
            final TextureAtlas atlas = am.get(pendingAtlas);
            // An atlas region is returned as the atlas holds it, not copied.
            r = atlas.findRegion(regionName);
            if (r == null) {
                throw new RuntimeException("Texture atlas is loaded but can not found correct region.");
            }
        }
        
        // The filter is set on the shared texture, so it also affects every other region on the
        // same texture or atlas page.
        r.getTexture().setFilter(parameter.minFilter, parameter.magFilter);
        
        // Don't hold unused reference
        pendingTexture = null;
        pendingAtlas = null;
        regionName = null;
        
        // Returns
        return r;
        
    }

    public Array<AssetDescriptor> resolveDependencies(String fileName, FileHandle file, RegionParameters parameter) {

        final Array<AssetDescriptor> dependencies = new Array<AssetDescriptor>();
        
        // Only the first two pieces matter: "a::b::c" gives atlas a and region b.
        final String[] splitted = fileName.split(SEPARATOR);
        
        if (splitted.length == 1) {
            
            pendingTexture = new AssetDescriptor<Texture>(
                    resolve(splitted[0]),
                    Texture.class,
                    null);
            dependencies.add(pendingTexture);
            
        } else if (splitted.length > 1) {
            
            pendingAtlas = new AssetDescriptor<TextureAtlas>(
                    resolve(splitted[0]),
                    TextureAtlas.class,
                    null);
            dependencies.add(pendingAtlas);
            
            // Kept until load, where it is looked up in the loaded atlas; a missing name throws
            // there.
            regionName = splitted[1];
            
        }
        
        // Returns
        return dependencies;
        
    }

    @Override
    public Array getDependencies(String fileName, FileHandle file, AssetLoaderParameters parameter) {
        return resolveDependencies(fileName, file, (RegionParameters) parameter);
    }

    @Override
    public Object load(AssetManager am, String fileName, FileHandle file, AssetLoaderParameters parameter) {
        return loadRegion(am, fileName, file, (RegionParameters) parameter);
    }
    
    //--------------------
    // Parameters
    //--------------------
    
    static public class RegionParameters extends AssetLoaderParameters<TextureRegion> {
        
        //--------------------
        // Instance
        //--------------------
        
        public TextureFilter minFilter;
        public TextureFilter magFilter;

        /**
         * Defaults to nearest filtering for both; AssetDescriptorFactory sets both fields to
         * linear instead.
         */
        public RegionParameters () {
            this(TextureFilter.Nearest);
        }

        public RegionParameters (TextureFilter minFilter, TextureFilter magFilter) {
            this.minFilter = minFilter;
            this.magFilter = magFilter;
        }
        
        public RegionParameters (TextureFilter filter) {
            this(filter, filter);
        }
        
    }

}
