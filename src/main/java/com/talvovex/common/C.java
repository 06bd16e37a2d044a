/*
 * Final holder class for the two key constants used by resource and save code.
 */
package com.talvovex.common;

/**
 * Keys of the hidden resources and of the save file. Both are null: resources and the config are
 * plain files.
 */
public final class C {
	public static final byte[] RESOURCE_KEY = null;
	public static final byte[] CONFIG_KEY = null;
}
