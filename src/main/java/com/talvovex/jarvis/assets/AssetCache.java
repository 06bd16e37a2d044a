/*
 * Loads assets synchronously on demand through a libGDX AssetManager and keeps each result in a
 * map keyed by its resolved path, so repeated get calls for the same file return the same object
 * without asking the manager again. A path first passes through normalizePath. When a redirector
 * is set, the path is swapped for the redirected file if that file exists. preload only queues
 * work on the manager, update and getProgress advance and report it, and a later get picks the
 * finished asset up from the manager. clear and dispose empty the manager and the map together so
 * they stay in step.
 */
package com.talvovex.jarvis.assets;

import com.badlogic.gdx.assets.AssetLoaderParameters;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.assets.loaders.BitmapFontLoader;
import com.badlogic.gdx.assets.loaders.FileHandleResolver;
import com.badlogic.gdx.assets.loaders.TextureLoader;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.utils.Disposable;
import com.talvovex.jarvis.assets.loaders.FreeTypeFontLoader;
import com.talvovex.jarvis.assets.loaders.SkinWithFontsLoader;
import com.talvovex.jarvis.widget.FontSkin;

import java.util.HashMap;

public class AssetCache implements Disposable {

	// ===================================================
	// PROTECTED FIELDS
	// ===================================================

	protected final FileHandleResolver resolver;
	protected final FileRedirector redirector;
	protected final AssetManager assetManager;
	/**
	 * Maps a resolved path to the asset object handed out by get; an entry exists only after get
	 * has fetched it from the manager.
	 */
	protected final HashMap<String, Object> loadedAssets;

	// Each asset type will use an unique parameters object
	protected TextureLoader.TextureParameter textureParams;
	protected BitmapFontLoader.BitmapFontParameter fontParams;

	protected boolean initialized;

	// ===================================================
	// CONSTRUCTOR
	// ===================================================

	public AssetCache(FileHandleResolver rootResolver) {
		this(rootResolver, null);
	}

	public AssetCache(FileHandleResolver rootResolver,
			FileRedirector redirector) {

		this.resolver = rootResolver;
		this.redirector = redirector;
		// The manager resolves paths with the same resolver as this cache, and the two extra
		// loaders let it build GeneratedBitmapFont and FontSkin assets.
		this.assetManager = new AssetManager(this.resolver);
		this.assetManager.setLoader(GeneratedBitmapFont.class,
				new FreeTypeFontLoader(this.resolver));
		this.assetManager.setLoader(FontSkin.class, new SkinWithFontsLoader(
				this.resolver));

		this.loadedAssets = new HashMap<String, Object>();

		// Texture and font parameters use linear filtering for both minification and
		// magnification, and getParameters hands these same instances to every load of that type.
		textureParams = new TextureLoader.TextureParameter();
		textureParams.minFilter = Texture.TextureFilter.Linear;
		textureParams.magFilter = Texture.TextureFilter.Linear;

		fontParams = new BitmapFontLoader.BitmapFontParameter();
		fontParams.minFilter = Texture.TextureFilter.Linear;
		fontParams.magFilter = Texture.TextureFilter.Linear;

		this.initialized = true;
	}

	// ===================================================
	// PUBLIC METHODS
	// ===================================================

	private String resolvePath(String fileName) {
		// The redirect applies only when the redirector returns a file that exists; otherwise the
		// normalized path is kept, so a missing override falls back to the original asset.
		String path = normalizePath(fileName);
		if (redirector != null) {
			FileHandle originalFile = resolver.resolve(path);
			FileHandle redirectedFile = redirector.redirect(resolver,
					originalFile);
			if (redirectedFile != null && redirectedFile.exists()) {
				path = redirectedFile.path();
			}
		}
		return path;
	}

	@SuppressWarnings("unchecked")
	public <T> T get(String fileName, Class<T> type) {
		// Lookup and load both use the resolved path, so two names that redirect to the same file
		// share one entry.
		String resolvedPath = resolvePath(fileName);
		Object asset = this.loadedAssets.get(resolvedPath);
		if (asset == null) {
			// When the manager does not hold the asset yet, it is queued with this type's
			// parameters, and finishLoading blocks until every queued asset has loaded, not just
			// this one.
			if (!assetManager.isLoaded(resolvedPath)) {
				assetManager.load(resolvedPath, type,
						getParameters(resolvedPath, type));
				assetManager.finishLoading();
			}

			asset = assetManager.get(resolvedPath, type);
			this.loadedAssets.put(resolvedPath, asset);
		}
		// The cast is unchecked, so asking for a cached path with a different type than it was
		// loaded as only fails where the caller uses the result.
		return (T) asset;
	}

	/**
	 * Hook for subclasses to rewrite names before resolving; here the name is used as given.
	 */
	protected String normalizePath(String fileName) {
		return fileName;
	}

	/**
	 * Unloads every asset; a later get or preload loads it again.
	 */
	public void clear() {
		// Both stores are cleared together so the map never hands out an asset the manager no
		// longer holds.
		assetManager.clear();
		loadedAssets.clear();
	}

	public void update() {
		assetManager.update();
	}

	/**
	 * Returns true only when a new load was queued; a path already cached by get or already loaded
	 * in the manager returns false. Unlike get it passes no loader parameters, so a texture
	 * preloaded here does not receive the linear filters.
	 */
	public <T> boolean preload(String fileName, Class<T> type) {
		boolean needReload = false;
		String resolvedPath = resolvePath(fileName);
		if (!loadedAssets.containsKey(resolvedPath)) {
			// Will not load duplicate resource
			if (!assetManager.isLoaded(resolvedPath)) {
				assetManager.load(resolvedPath, type);
				needReload = true;
			}
		}
		return needReload;
	}

	// Get progress of the loading service
	public float getProgress() {
		// Progress only moves while update, or a get that calls finishLoading, drives the manager.
		return assetManager.getProgress();
	}

	// ===================================================
	// INHERITED METHODS
	// ===================================================

	@SuppressWarnings("unchecked")
	protected <T> AssetLoaderParameters<T> getParameters(String fileName,
			Class<T> type) {
		// Types are compared by identity, so any other class, including subclasses of these two,
		// gets null and the loader's own defaults.
		if (type == Texture.class) {
			return (AssetLoaderParameters<T>) textureParams;
		} else if (type == BitmapFont.class) {
			return (AssetLoaderParameters<T>) fontParams;
		} else {
			return null;
		}
	}

	@Override
	public void dispose() {
		this.assetManager.dispose();
		this.loadedAssets.clear();
	}
}
