/*
 * Holds the resources named in one ResourceManager.load call and gives access to their assets once
 * the manager reports the whole bag ready. load polls the manager until it succeeds. After that,
 * get and getUserData check membership and load state before returning. dispose hands the
 * references back to the manager, and only a bag that became available releases anything.
 */
package com.talvovex.jarvis.assets;

import com.badlogic.gdx.utils.Disposable;

import java.util.ArrayList;
import java.util.List;

public class ResourceBag implements Disposable {

	protected final ArrayList<Resource> resources;

	// Can access resources within the bag without checking
	private boolean available;

	private final ResourceManager manager;

	private final int bagId;
	/**
	 * Static counter giving each bag a unique id starting at 1, so no bag id equals the unset
	 * lastBagId of 0.
	 */
	private static int nextBagId = 1;

	ResourceBag(ResourceManager manager, List<Resource> resources) {
		this.resources = new ArrayList<Resource>();
		this.available = false;
		this.manager = manager;
		this.bagId = nextBagId++;
		this.resources.addAll(resources);
	}

	private void acquire(Resource r) {
		if (!available) {
			throw new RuntimeException("Bag is not available");
		}
		// The id check is a shortcut: a resource last read through this bag skips the linear
		// contains search.
		if (r.getLastBagId() != this.bagId && resources.contains(r) == false) {
			throw new RuntimeException(
					"Can not get resource that not added to bag");
		}
		r.setLastBagId(this.bagId);
		if (r.isLoaded() == false) {
			throw new RuntimeException(
					"Resource is not load or disposed outside the bag.");
		}
	}

	public <T> T get(Resource resource) {
		acquire(resource);
		return (T) resource.getAsset();
	}

	public <T> T get(Resource r, Class<T> clazz) {
		return get(r);
	}

	public boolean load() {
		// Each call advances the manager one step and returns true only once this bag and every
		// bag created before it have loaded.
		if (!this.available)
			this.available = this.manager.tryFinish(this);

		return this.available;
	}

	public float getProgress() {
		float loadWeight = 0;
		if (this.available) {
			loadWeight = 1.0f;
		} else if (resources.size() > 0) {
			int loadedCount = 0;
			for (Resource r : resources) {
				if (r.isLoaded()) {
					++loadedCount;
				}
			}
			// Example: 3 of 4 resources loaded gives 0.75, while an empty bag that is not yet
			// available reports 0.
			loadWeight = (1.0f * loadedCount / resources.size());
		}
		return loadWeight;
	}

	public <T> T getUserData(Resource resource) {
		acquire(resource);
		if (resource.getUserData() == null) {
			throw new RuntimeException(
					"Resource pointer does not contains user data.");
		}
		return (T) resource.getUserData();
	}

	@SuppressWarnings("unchecked")
	public <T> T getOptional(Resource resource, Class<T> clazz) {
		// Skips acquire, so it works before the bag is available and returns null for a resource
		// not in the bag or not yet loaded.
		if (resources.contains(resource)) {
			return (T) resource.getAsset();
		} else {
			return null;
		}
	}

	@SuppressWarnings("unchecked")
	public <T> T getUserDataTyped(Resource resource, Class<T> clazz) {
		return getUserData(resource);
	}

	@Override
	public void dispose() {
		// Only a bag that finished loading releases its references, and a second dispose does
		// nothing because available is cleared.
		if (available) {
			manager.releaseBag(this);
			resources.clear();
			available = false;
		}
	}
}
