/*
 * Describes one asset to load (its class, path, optional loader parameters and persistence flag)
 * and tracks its load state and reference counts for a ResourceManager. The manager moves it
 * through two counters. preloadCount counts bags waiting before the asset exists, and setAsset
 * turns that count into refCount once the asset arrives. addRef and releaseRef then adjust
 * refCount for later bags. The counting calls check the manager id so one Resource cannot be
 * driven by two managers, and a static total sums the counts of all instances.
 */
package com.talvovex.jarvis.assets;

import com.badlogic.gdx.assets.AssetLoaderParameters;

public class Resource {

	/**
	 * Called from setAsset on each newly set non-null asset, before the user data mapper runs.
	 */
	public static interface PostProcessor {
		void postProcess(Object asset);
	}

	/**
	 * Derives the object that getUserData returns; it is recomputed on each setAsset with a
	 * non-null asset.
	 */
	public static interface UserDataMapper {
		Object map(Object asset);
	}

	/**
	 * Sum of refCount over all Resource instances, changed only in setAsset, addRef and
	 * releaseRef.
	 */
	protected static int totalRefCount = 0;

	private final Class<?> type;
	private final String path;
	private final AssetLoaderParameters<?> loaderParams;
	private final boolean persistent;
	private final PostProcessor postProcessor;
	private final UserDataMapper userDataMapper;
	/**
	 * Set by the manager the first time it resolves the path through its redirector, so
	 * redirection happens at most once per instance.
	 */
	private boolean redirected;
	private String resolvedPath;
	private int preloadCount;
	private int refCount;
	private Object asset;
	/**
	 * Id of the owning ResourceManager; 0 means none. It is taken on the first preload or set by
	 * setAsset.
	 */
	private int managerId;
	private Object userData;

	// id of the bag that last accessed this resource
	private int lastBagId;

	public Resource(Class<?> type, String path, boolean persistent) {
		this(type, path, null, persistent, null, null);
	}

	public Resource(Class<?> type, String path,
			AssetLoaderParameters<?> loaderParams, boolean persistent) {
		this(type, path, loaderParams, persistent, null, null);
	}

	public Resource(Class<?> type, String path,
			AssetLoaderParameters<?> loaderParams, boolean persistent,
			PostProcessor postProcessor) {
		this(type, path, loaderParams, persistent, postProcessor, null);
	}

	public Resource(@SuppressWarnings("rawtypes") Class<?> type, String path,
			AssetLoaderParameters<?> loaderParams, boolean persistent,
			PostProcessor postProcessor, UserDataMapper userDataMapper) {
		this.type = type;
		this.path = path;
		this.loaderParams = loaderParams;
		this.persistent = persistent;
		this.postProcessor = postProcessor;
		this.userDataMapper = userDataMapper;

		redirected = false;
		resolvedPath = path;
		preloadCount = 0;
		refCount = 0;
		asset = null;
		managerId = 0;
		userData = null;
	}

	public static int getTotalRefCount() {
		return Resource.totalRefCount;
	}

	protected void setLastBagId(int lastBagId) {
		this.lastBagId = lastBagId;
	}

	void preload(ResourceManager manager) {
		// Preloading only counts bags waiting for an asset that is not loaded yet; once the asset
		// is loaded, bags use addRef instead.
		if (this.asset != null) {
			throw new RuntimeException(
					"Can not call increaseRefCountPreload for a loaded resource pointer");
		}

		// The first preload claims this resource for the calling manager, and a later preload from
		// another manager fails in checkManager.
		if (this.managerId == 0) {
			this.managerId = manager.managerId;
		}
		checkManager(manager);
		++preloadCount;
	}

	void setAsset(ResourceManager manager, Object asset) {
		if (refCount > 0) {
			throw new RuntimeException(
					"Can not set new resource to a resource pointer that have old resource in memory.");
		}

		// With no pending preloads, the caller's manager becomes the owner, or no owner when a
		// null manager is passed on unload. Pending preloads must come from the same manager.
		if (preloadCount == 0) {
			if (manager != null) {
				this.managerId = manager.managerId;
			} else {
				this.managerId = 0;
			}
		} else {
			if (manager.managerId != this.managerId) {
				throw new RuntimeException(
						"Different resource manager between preload and loaded");
			}
		}
		this.asset = asset;
		// Each waiting preload becomes one reference. Example: two bags preloaded it, so refCount
		// goes from 0 to 2, totalRefCount rises by 2 and preloadCount resets to 0.
		this.refCount = preloadCount;
		Resource.totalRefCount += this.refCount;
		preloadCount = 0;

		// User data is dropped first so an unloaded resource keeps no mapping from its old asset.
		this.userData = null;
		if (this.asset != null) {
			if (postProcessor != null) {
				postProcessor.postProcess(this.asset);
			}
			if (userDataMapper != null) {
				userData = userDataMapper.map(this.asset);
			}
		}
	}

	protected void setResolvedPath(String resolvedPath) {
		this.resolvedPath = resolvedPath;
	}

	protected void setRedirected(boolean redirected) {
		this.redirected = redirected;
	}

	public Class<?> getType() {
		return type;
	}

	void addRef(ResourceManager manager) {
		checkManager(manager);
		refCount += 1;
		Resource.totalRefCount += 1;
	}

	public String getPath() {
		return path;
	}

	void releaseRef(ResourceManager manager) {
		checkManager(manager);
		// A release at zero is ignored, so extra releases cannot drive either count below zero.
		if (refCount > 0) {
			--refCount;
			--Resource.totalRefCount;
		}
	}

	public String getResolvedPath() {
		return resolvedPath;
	}

	protected void checkManager(ResourceManager manager) {
		if (managerId != manager.managerId) {
			throw new RuntimeException(
					"Diferent resource managers try to modify 1 resource pointer");
		}
	}

	public AssetLoaderParameters<?> getLoaderParameters() {
		return loaderParams;
	}

	public boolean isPersistent() {
		return persistent;
	}

	public int getPreloadCount() {
		return preloadCount;
	}

	public int getRefCount() {
		return refCount;
	}

	public boolean isLoaded() {
		return this.asset != null;
	}

	protected boolean isRedirected() {
		return redirected;
	}

	protected Object getAsset() {
		return asset;
	}

	protected Object getUserData() {
		return userData;
	}

	protected int getLastBagId() {
		return lastBagId;
	}
}
