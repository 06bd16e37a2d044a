package com.talvovex.jarvis.crypto;

import com.talvovex.jarvis.task.Encodings;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Random;

public final class JCrypto {

	/**
	 * Shared with JEncryptedInteger, which takes its keys from it.
	 */
	static final Random THE_RANDOM = new Random(System.currentTimeMillis());

	/**
	 * A method to hash a text string
	 * 
	 * @param text
	 * @return a hashed string
	 */
	public static String sha256(String text) {
		try {
			// Create MessageDigest instance for SHA-256
			MessageDigest md = MessageDigest.getInstance("SHA-256");
			// Digest the text bytes
			// Get the hash's bytes
			byte[] bytes;
			try {
				bytes = md.digest(text.getBytes(Encodings.CHARSET_NAME));
			} catch (UnsupportedEncodingException e) {
				throw new RuntimeException(e);
			}
			// This bytes[] has bytes in decimal format;
			// Convert it to hexadecimal format
			StringBuffer sb = new StringBuffer();
			for (int i = 0; i < bytes.length; i++) {
				// Masking turns the signed byte into 0..255, so -1 becomes "ff". A single digit is
				// padded, so 10 becomes "0a". The result is always 64 hex characters.
				String hex = Integer.toHexString(0xff & bytes[i]);
				if (hex.length() == 1)
					sb.append('0');
				sb.append(hex);
			}
			return sb.toString();
		} catch (NoSuchAlgorithmException e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * A method to xor (encrypt/decrypt) a text string
	 * 
	 * @param text
	 * @param key
	 * @return an encrypted/decrypted string
	 */
	public static String xor(String text, byte[] key) {
		try {
			// One byte per char both ways, so any byte the xor gives survives and a second call
			// gives the text back (for chars up to U+00FF).
			return new String(xor(text.getBytes("ISO-8859-1"), key),
					"ISO-8859-1");
		} catch (UnsupportedEncodingException e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * A method to xor (encrypt/decrypt) a byte array
	 * 
	 * @param data
	 * @param key
	 * @return an encrypted/decrypted byte array
	 */
	public static byte[] xor(byte[] data, byte[] key) {
		// A null or empty key returns the same array, not a copy.
		if (key == null || key.length == 0) {
			return data;
		} else {
			byte[] result = new byte[data.length];
			int keyIndex = 0;
			int keyOffset = 0;
			byte hash = 0;
			byte dataByte;
			// Each byte is XORed with the key byte and a per-pass byte. For a 3-byte key, bytes
			// 0-2 use 0, bytes 3-5 use key[1], 6-8 use key[2] and 9-11 use key[0]. The stream
			// depends only on position, so a second call undoes the first.
			for (int i = 0, l = data.length; i < l; i++) {
				dataByte = data[i];
				result[i] = (byte) (dataByte ^ key[keyIndex] ^ hash);
				keyIndex++;
				if (keyIndex >= key.length) {
					keyOffset++;
					keyOffset %= key.length;
					hash = key[keyOffset % key.length];
					keyIndex = 0;
				}
			}
			return result;
		}
	}
}
