/*
 * Holds a single final reference to an AndroidFlatform, set once at construction.
 */
package com.talvovex.battletank;

class ParentRef {
	final AndroidFlatform owner;

	ParentRef(AndroidFlatform owner) {
		this.owner = owner;
	}
}
