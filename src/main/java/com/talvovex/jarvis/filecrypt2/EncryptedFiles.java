/*
 * Every keyed method goes through checkPlain, so a non-null key throws GdxRuntimeException before
 * any file is touched. decrypt, getFile and getFileHandle all end at an internal resolver. The
 * methods without a key resolve in local storage with no check.
 */
package com.talvovex.jarvis.filecrypt2;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.loaders.FileHandleResolver;
import com.badlogic.gdx.assets.loaders.resolvers.InternalFileHandleResolver;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.utils.GdxRuntimeException;

/**
 * Files of the game: read-only internal resources, the writable save file and plain runtime files
 * in local storage. This build has no cipher: only a null key is accepted, and plain files are
 * served.
 */
public class EncryptedFiles {

	public static FileHandleResolver createResolver(byte[] key) {
		checkPlain(key);
		// A new resolver is made for each call. In libGDX, internal files are read-only.
		return new InternalFileHandleResolver();
	}

	public static FileHandle decrypt(byte[] key, String path) {
		return getFile(key, path);
	}

	public static FileHandle getFile(byte[] key, String path) {
		return createResolver(key).resolve(path);
	}

	public static FileHandle getFileHandle(byte[] key, String path) {
		return getFile(key, path);
	}

	/**
	 * A writable save file in local storage.
	 */
	public static FileHandle open(byte[] key, String name) {
		checkPlain(key);
		return Gdx.files.local(name);
	}

	/**
	 * A plain writable runtime file in local storage, such as a downloaded picture.
	 */
	public static FileHandle file(String path) {
		return Gdx.files.local(path);
	}

	public static FileHandle resolve(String path) {
		return file(path);
	}

	public static FileHandle getFile(String path) {
		return file(path);
	}

	private static void checkPlain(byte[] key) {
		if (key != null) {
			throw new GdxRuntimeException("Encrypted files are not supported in this build");
		}
	}
}
