package com.talvovex.heavyweapon.component;

import com.artemis.Component;
import com.talvovex.heavyweapon.specific.Def;

public class Definition extends Component {
	private int level = 0;
	private Def def;

	public Definition(int level, Def def) {
		this.level = level;
		this.def = def;
	}

	public int getLevel() {
		return level;
	}

	/**
	 * Setters return this so calls can be chained.
	 */
	public Definition setLevel(int level) {
		this.level = level;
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
