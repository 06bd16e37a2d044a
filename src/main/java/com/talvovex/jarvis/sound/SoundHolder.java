/*
 * Base for objects that receive a resource bag once and then expose a sound group.
 */
package com.talvovex.jarvis.sound;

import com.talvovex.jarvis.assets.ResourceBag;
import com.talvovex.jarvis.assets.ResourceGroup;

/**
 * Hold {@link ResourceGroup} to sounds
 */
public abstract class SoundHolder {
	protected ResourceBag resources = null;

	/**
	 * Once a bag is stored a further call throws; the hook runs after the field is set, so
	 * subclasses can read it there.
	 */
	public final void setResources(ResourceBag resources) {
		if (this.resources == null) {
			this.resources = resources;
			onResourcesSet();
		} else
			throw new RuntimeException(
					"Can not assign resources twice for sound holder");

	}

	protected abstract void onResourcesSet();

	public abstract ResourceGroup getSounds();

}
