package com.talvovex.heavyweapon.component;

import com.artemis.Component;
import com.artemis.Entity;
import com.artemis.World;

public class Spawner extends Component {
	/**
	 * Callback that builds an entity at a given world position and returns it.
	 */
	public interface EntityFactory2 {
		Entity create(World w, float x, float y);
	}

	private EntityFactory2 factory = null;

	public Spawner(EntityFactory2 factory) {
		this.setFactory(factory);
	}

	public EntityFactory2 getFactory() {
		return factory;
	}

	public void setFactory(EntityFactory2 factory) {
		this.factory = factory;
	}
}
