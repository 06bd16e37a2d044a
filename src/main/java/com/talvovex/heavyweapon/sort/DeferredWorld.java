/*
 * Holds back entity deletions asked for during a frame and carries them out, each entity once, at
 * the start of the next process() call.
 */
package com.talvovex.heavyweapon.sort;

import com.artemis.Entity;
import com.artemis.World;
import com.artemis.utils.Bag;

/**
 * The level's world. artemis-odb 0.4.0 hands a deleted entity's id out again at once but drops
 * its components only at the next process(), so an entity created later in the same frame would
 * lose its components under the recycled id. Deletions asked for during a frame are therefore
 * carried out when the next process() starts, before the components are cleaned up and before
 * any system runs.
 */
public class DeferredWorld extends World {
	private Bag<Entity> pendingDeletes = new Bag<Entity>();

	@Override
	public void deleteEntity(Entity e) {
		// An entity deleted twice in one frame is queued once, so the real delete runs only once.
		if (!pendingDeletes.contains(e)) {
			pendingDeletes.add(e);
		}
	}

	@Override
	public void process() {
		for (int i = 0; i < pendingDeletes.size(); i++) {
			super.deleteEntity(pendingDeletes.get(i));
		}
		pendingDeletes.clear();
		super.process();
	}
}
