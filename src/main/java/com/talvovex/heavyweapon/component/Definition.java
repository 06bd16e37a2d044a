/*
 * Component that pairs an integer side with a Def; the setters return this so calls can be
 * chained.
 */
package com.talvovex.heavyweapon.component;

import com.artemis.Component;
import com.talvovex.heavyweapon.specific.Def;

public class Definition extends Component {
	/**
	 * Read by Kinematics.removeChildren as the side passed to the level share when a child is
	 * removed.
	 */
	private int side = 0;
	private Def def;

	public Definition(int side, Def def) {
		this.side = side;
		this.def = def;
	}

	public int getSide() {
		return side;
	}

	public Definition setSide(int side) {
		this.side = side;
		return this;
	}

	public Definition setDef(Def def) {
		this.def = def;
		return this;
	}

	public Def getDef() {
		return def;
	}

}
