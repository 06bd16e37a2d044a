/*
 * Component holding a replaceable Factory that creates an entity in a world at an x and y
 * position.
 */
package com.talvovex.heavyweapon.component;

import com.artemis.Component;
import com.artemis.Entity;
import com.artemis.World;

public class Spawner extends Component {
	/**
	 * The factory builds and returns the new entity; EffectFactory is one implementation.
	 */
	public interface Factory {
		Entity create(World w, float x, float y);
	}

	private Factory factory = null;

	public Spawner(Factory factory) {
		this.setFactory(factory);
	}

	public Factory getFactory() {
		return factory;
	}

	public void setFactory(Factory factory) {
		this.factory = factory;
	}
}
