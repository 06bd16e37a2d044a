/*
 * Declares a single hook that maps a file handle to another, given the resolver in use.
 */
package com.talvovex.jarvis.assets;

import com.badlogic.gdx.assets.loaders.FileHandleResolver;
import com.badlogic.gdx.files.FileHandle;

public interface FileRedirector {

    public FileHandle redirect(FileHandleResolver resolver, FileHandle handle);
    
}
