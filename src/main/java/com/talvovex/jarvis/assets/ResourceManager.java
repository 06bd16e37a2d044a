/*
 * Loads Resource descriptors through a libGDX AssetManager in bags and uses reference counts to
 * decide when each asset may be unloaded. load builds a bag, queues each not-yet-loaded resource
 * once and appends the bag to a list. The bag's own load calls tryFinish, which advances the
 * manager and attaches finished assets, and bags complete in the order they were created.
 * Releasing a bag drops its references, unloads non-persistent resources at once and parks
 * persistent ones until unloadUnused.
 */
package com.talvovex.jarvis.assets;

import com.badlogic.gdx.assets.AssetLoaderParameters;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.assets.loaders.FileHandleResolver;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.Disposable;
import com.talvovex.jarvis.assets.loaders.FreeTypeFontLoader;
import com.talvovex.jarvis.assets.loaders.RegionLoader;
import com.talvovex.jarvis.assets.loaders.SkinWithFontsLoader;
import com.talvovex.jarvis.filecrypt2.EncryptedFiles;
import com.talvovex.jarvis.widget.FontSkin;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

public class ResourceManager implements Disposable {

	/**
	 * Unique per instance from a static counter starting at 1, so a Resource can use 0 to mean it
	 * has no owner.
	 */
	final int managerId;
	private static int nextId = 1;

	protected final FileHandleResolver resolver;
	protected final FileRedirector redirector;
	protected final AssetManager assetManager;

	private final ArrayList<ResourceBag> bags;
	private final Set<Resource> pendingResources;

	public ResourceManager() {
		// The no-argument form goes through the secret-key constructor with a null key and no
		// redirector.
		this((byte[]) null, (FileRedirector) null);
	}

	public ResourceManager(FileHandleResolver rootResolver) {
		this(rootResolver, null);
	}

	public ResourceManager(FileHandleResolver rootResolver,
			FileRedirector redirector) {
		this.managerId = nextId++;
		this.resolver = rootResolver;
		this.redirector = redirector;
		this.assetManager = new AssetManager(this.resolver);
		this.assetManager.setLoader(GeneratedBitmapFont.class,
				new FreeTypeFontLoader(this.resolver));
		this.assetManager.setLoader(FontSkin.class, new SkinWithFontsLoader(
				this.resolver));
		this.assetManager.setLoader(TextureRegion.class, new RegionLoader(
				this.resolver));
		bags = new ArrayList<ResourceBag>();
		pendingResources = new HashSet<Resource>();
	}

	public ResourceManager(byte[] secretKey) {
		this(secretKey, null);
	}

	public ResourceManager(byte[] secretKey, FileRedirector redirector) {
		this(EncryptedFiles.createResolver(secretKey), redirector);
	}

	public int unloadUnused() {
		int unloadCount = 0;
		// Only persistent resources that reached zero references are tracked here. One referenced
		// again since then is skipped, and the set is emptied either way.
		for (Resource res : pendingResources) {
			if (res.getRefCount() == 0) {
				unloadCount++;
				unloadResource(res);
			}
		}
		pendingResources.clear();
		return unloadCount;
	}

	public ResourceBag load(ResourceGroup group) {
		return load(group.resources);
	}

	public ResourceBag load(ArrayList<Resource> resources) {
		ResourceBag bag = createBag(resources);
		this.bags.add(bag);
		return bag;
	}

	public ResourceBag load(Resource... resources) {
		// An empty argument list creates no bag and returns null.
		if (resources.length == 0) {
			return null;
		}

		ArrayList<Resource> list = new ArrayList<Resource>();
		for (Resource res : resources) {
			list.add(res);
		}
		return load(list);
	}

	void unloadResource(Resource res) {
		// The asset is unloaded under its resolved path, the same key it was loaded with, and the
		// Resource is reset to unloaded with no owner.
		assetManager.unload(res.getResolvedPath());
		res.setAsset(null, null);
	}

	@SuppressWarnings("rawtypes")
	boolean tryFinish(ResourceBag bag) {
		// A bag stays in the list until it completes, so an empty list means tryFinish was reached
		// with no pending bag.
		if (bags.size() == 0) {
			throw new RuntimeException("There is no bag in list to load");
		}
		assetManager.update();
		// Bags are checked in creation order and the scan stops at the first bag with an
		// unfinished asset. Example: with bags A then B pending, B.load returns false while any
		// asset of A is unfinished, even if all of B is ready. Assets found finished before that
		// point are still attached.
		for (int i = 0, n = bags.size(); i < n; ++i) {
			ResourceBag checkedBag = bags.get(i);
			boolean success = true;
			for (int j = 0, m = checkedBag.resources.size(); j < m; ++j) {
				Resource resource = checkedBag.resources.get(j);
				if (!resource.isLoaded()) {
					if (assetManager.isLoaded(resource.getResolvedPath())) {
						resource.setAsset(this,
								assetManager.get(resource.getResolvedPath()));
					} else {
						success = false;
						break;
					}
				}
			}
			if (success) {
				// Only the requesting bag is removed on success; an earlier completed bag stays in
				// the list until its own load call.
				if (checkedBag == bag) {
					bags.remove(i);
					return true;
				}
			} else {
				break;
			}
		}

		return false;
	}

	@SuppressWarnings({ "unchecked", "rawtypes" })
	protected ResourceBag createBag(ArrayList<Resource> resources) {
		ResourceBag bag = new ResourceBag(this, resources);
		for (int i = 0, n = resources.size(); i < n; ++i) {
			Resource resource = resources.get(i);

			if (resource.isLoaded()) {
				resource.addRef(this);
			} else {
				// Redirection is resolved once per Resource and stored as its resolved path; a
				// redirect target that does not exist leaves the original path.
				if (!resource.isRedirected()) {
					if (redirector != null) {
						FileHandle originalFile = this.resolver.resolve(resource.getPath());
						FileHandle redirectedFile = redirector.redirect(
								this.resolver, originalFile);
						if (redirectedFile != null && redirectedFile.exists()) {
							resource.setResolvedPath(redirectedFile.path());
						}
					}
					resource.setRedirected(true);
				}

				// The asset is queued only for the first waiting bag; later bags just raise
				// preloadCount, so the manager receives one load per resource.
				if (resource.getPreloadCount() == 0) {
					assetManager.load(resource.getResolvedPath(),
							(Class) resource.getType(),
							(AssetLoaderParameters) resource.getLoaderParameters());
				}

				resource.preload(this);
			}
		}
		return bag;
	}

	void releaseBag(ResourceBag bag) {
		for (int i = 0, n = bag.resources.size(); i < n; ++i) {
			Resource resource = bag.resources.get(i);
			resource.releaseRef(this);
			// A non-persistent resource is unloaded as soon as its last ref goes; a persistent one
			// stays loaded here and is queued for unloadUnused.
			if (resource.getRefCount() == 0) {
				if (!resource.isPersistent())
					unloadResource(resource);
				else
					pendingResources.add(resource);
			}
		}
	}

	@Override
	public void dispose() {
		// Disposes the AssetManager and the assets it holds; bags and Resource counters are left
		// as they are.
		this.assetManager.dispose();
	}
}
