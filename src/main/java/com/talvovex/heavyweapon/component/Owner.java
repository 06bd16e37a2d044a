/*
 * Component that records an owning entity, set at construction and replaceable through setOwner.
 */
package com.talvovex.heavyweapon.component;

import com.artemis.Component;
import com.artemis.Entity;

public class Owner extends Component {
	private Entity owner = null;
	public Owner(Entity owner) {
		this.owner = owner; 
	}

	public Entity getOwner() {
		return owner;
	}

	public void setOwner(Entity owner) {
		this.owner = owner;
	}
}
