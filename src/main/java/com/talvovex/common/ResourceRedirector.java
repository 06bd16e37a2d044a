/*
 * Redirects a file to the same name inside a vn folder beside it, so a/b.png becomes a/vn/b.png.
 */
package com.talvovex.common;

import com.badlogic.gdx.assets.loaders.FileHandleResolver;
import com.badlogic.gdx.files.FileHandle;
import com.talvovex.jarvis.assets.FileRedirector;

public class ResourceRedirector implements FileRedirector{
	@Override
	public FileHandle redirect(FileHandleResolver resolver, FileHandle fileHandle) {
		return fileHandle.parent().child("vn").child(fileHandle.name());
	}
}
