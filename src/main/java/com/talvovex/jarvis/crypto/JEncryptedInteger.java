/*
 * Keeps an int only in masked form: set rotates the value left by the key's low five bits and xors
 * the key, while get reverses that and verifies a stored check value; the arithmetic helpers are
 * built on get and set.
 */
package com.talvovex.jarvis.crypto;

import com.talvovex.jarvis.crypto.model.JEncryptedIntegerModel;

public class JEncryptedInteger extends JEncryptedIntegerModel {

	protected final int keyChangeAfter = 10;
	protected int keyChanger = 0;

	public JEncryptedInteger() {
		key = 0;
		data = 0;
		set(0);
	}

	public JEncryptedInteger(int value) {
		this();
		set(value);
	}

	private int decrypt(int value, int key) {
		int unmasked = value ^ key;
		int left = unmasked << (32 - (key % 32));
		int right = unmasked >>> (key % 32);
		return left | right;
	}

	public void decrease(int amount) {
		this.set(get() - amount);
	}

	public int decreaseAndGet(int amount) {
		this.decrease(amount);
		return this.get();
	}

	private int encrypt(int value, int key) {
		int rotated = value << (key % 32) | (value >>> (32 - (key % 32)));
		return rotated ^ key;
	}

	public int get() {
		int result = decrypt(data, key);
		// checker was stored as key ^ value ^ data, so this yields the value again; e.g. key 1,
		// value 3 gives data 7, checker 5, and 5 ^ 7 ^ 1 = 3.
		if (result != (checker ^ data ^ key)) {
			throw new RuntimeException(
					"Encrypted int is modified without authentication");
		} else {
			return result;
		}
	}

	public int getAndDecrease(int amount) {
		int result = this.get();
		this.decrease(amount);
		return result;
	}

	public int getAndIncrease(int amount) {
		int result = this.get();
		this.increase(amount);
		return result;
	}

	public void increase(int amount) {
		this.set(this.get() + amount);
	}

	public int increaseAndGet(int amount) {
		this.increase(amount);
		return this.get();
	}

	/**
	 * keyChanger alternates 1 and 0, so a new random key is drawn on every other call, starting
	 * with the constructor's set(0).
	 */
	public void set(int value) {
		if (keyChanger == 0) {
			keyChanger = 1;
			key = JCrypto.THE_RANDOM.nextInt();
		} else {
			keyChanger--;
		}
		data = encrypt(value, key);
		checker = key ^ value ^ data; // to check if the loaded is a real data
	}
}
