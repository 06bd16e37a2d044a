/*
 * Collects Resource descriptors into one list that ResourceManager.load turns into a bag; entries
 * are appended in order and duplicates are kept.
 */
package com.talvovex.jarvis.assets;

import java.util.ArrayList;
import java.util.List;

public class ResourceGroup {

	ArrayList<Resource> resources;

	public ResourceGroup(List<Resource> resources) {
		this.resources = new ArrayList<Resource>();
		addAll(resources);
	}

	public ResourceGroup(Resource... resources) {
		this.resources = new ArrayList<Resource>();
		add(resources);
	}

	public void addGroup(ResourceGroup group) {
		addAll(group.resources);
	}

	public void addAll(List<Resource> resources) {
		this.resources.addAll(resources);
	}

	/**
	 * Adds each array element in order; passing the same resource twice lists it twice, and
	 * createBag then counts it twice.
	 */
	public void add(Resource... resources) {
		for (int i = 0, n = resources.length; i < n; ++i) {
			this.resources.add(resources[i]);
		}
	}

}
