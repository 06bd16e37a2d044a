/*
 * Randomized JUnit checks: an encrypted integer survives set, increase and decrease; SHA-256 gives
 * the same hex twice for one text; and xor applied twice with one key returns the original text.
 */
package com.talvovex.jarvis.crypto;

import java.util.Random;

import org.junit.After;
import org.junit.Assert;
import org.junit.Before;
import org.junit.Test;

public class CryptoTest {

	private Random rand;
	/**
	 * All characters are ASCII, inside the one-byte range that the string xor round-trips.
	 */
	private String chars = "zxcvbnm,./asdfghjkl;'qwertyuiop[]\\`1234567890-="
			+ "ZXCVBNM<>?ASDFGHJKL:\"QWERTYUIOP{}|~!@#$%^&*()_+";

	@Before
	public void setUp() throws Exception {
		rand = new Random(System.currentTimeMillis());
	}

	@After
	public void tearDown() throws Exception {
	}

	@Test
	public void testEncryptedInt() {
		JEncryptedInteger i = new JEncryptedInteger();
		// a stays below 1000000 and b below 1000, so a + b never overflows; each pass calls set
		// three times, so the key also changes during the loop.
		for (int n = 0; n < 100; n++) {
			int a = rand.nextInt(1000000);
			int b = rand.nextInt(1000);
			i.set(a);
			i.increase(b);
			if (i.get() != a + b) {
				Assert.fail();
			}
			i.decrease(b);
			if (i.get() != a) {
				Assert.fail();
			}
		}
	}

	@Test
	public void testSha256() {
		for (int n = 0; n < 10; n++) {
			com.badlogic.gdx.utils.StringBuilder b = new com.badlogic.gdx.utils.StringBuilder();
			int length = rand.nextInt(100) + 1;
			for (int i = 0; i < length; i++) {
				b.append(chars.charAt(rand.nextInt(chars.length())));
			}
			String text = b.toString();
			String sha1 = JCrypto.sha256(text);
			String sha2 = JCrypto.sha256(text);
			if (!sha1.equals(sha2)) {
				Assert.fail();
			}
		}
	}

	@Test
	public void testXorString() {
		for (int n = 0; n < 100; n++) {
			// Keys of 1 to 20 bytes against texts of 1 to 100 chars mean most texts are longer
			// than the key, which moves the xor through its key offsets.
			byte[] key = new byte[rand.nextInt(20) + 1];
			com.badlogic.gdx.utils.StringBuilder b = new com.badlogic.gdx.utils.StringBuilder();
			rand.nextBytes(key);
			int length = rand.nextInt(100) + 1;
			for (int i = 0; i < length; i++) {
				b.append(chars.charAt(rand.nextInt(chars.length())));
			}
			String text = b.toString();
			text = JCrypto.xor(text, key);
			text = JCrypto.xor(text, key);
			if (!text.equals(b.toString())) {
				Assert.fail();
			}
		}
	}

}
