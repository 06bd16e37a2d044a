package com.talvovex.jarvis.assets;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;

import java.lang.reflect.Constructor;

/**
 * Maps a loaded atlas to an instance of atlasClass, built through its public constructor that
 * takes a TextureAtlas.
 */
class ClassAtlasProcessor implements Resource.UserDataMapper {
    
	//--------------------
	// Instance
	//--------------------
	
	/** Owner factory. */
    final AssetDescriptorFactory owner;
    
    /** Class to wrap the atlas in. */
    private final Class atlasClass;
    
    /** @param atlasClass the class to wrap the atlas. */
    ClassAtlasProcessor(AssetDescriptorFactory owner, Class atlasClass) {
        this.owner = owner;
        this.atlasClass = atlasClass;
    }
    
    //--------------------
    // UserDataMapper
    //--------------------
    
    @Override
    public Object map(Object data) {
        // Stays null when the class can't be built from the atlas
        Object mapped = null;
        // A missing constructor, an exception from the constructor, or data that is not an atlas
        // is only printed here. Nothing is rethrown.
        try {
            final Constructor<?> c = atlasClass.getConstructor(TextureAtlas.class);
            mapped = c.newInstance((TextureAtlas) data);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mapped;
    }

}
