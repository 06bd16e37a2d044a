/*
 * Three ints for one stored integer, all zero until set, with a no-argument constructor.
 */
package com.talvovex.jarvis.crypto.model;

/**
 * The saved state of a JEncryptedInteger: the JSON output uses these field names as its keys.
 */
public class JEncryptedIntegerModel {
	protected int key = 0;
	protected int data = 0;
	protected int checker = 0;
	public JEncryptedIntegerModel() {
		super();
	}
}
