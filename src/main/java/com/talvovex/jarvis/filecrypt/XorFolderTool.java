package com.talvovex.jarvis.filecrypt;

import com.talvovex.jarvis.crypto.JCrypto;

import java.io.File;
import java.io.RandomAccessFile;

public class XorFolderTool {
	public static void main(String[] args) throws Exception {
		if (args.length < 2) {
			System.out.println("Usage: <key> <folder>\nExample: \"1 2 3\" \"abc\\xyz\"");
			return;
		}

		// Key bytes are space-separated decimals, each in -128..127; "1 2 3" gives {1, 2, 3}. Two
		// spaces in a row leave an empty token, which Byte.parseByte rejects with
		// NumberFormatException.
		String[] keyStr = args[0].split(" ");
		byte[] key = new byte[keyStr.length];
		for (int i = 0; i < key.length; ++i) 
			key[i] = Byte.parseByte(keyStr[i]);

		File folder = new File(args[1]);

		// A missing path or a plain file is ignored without any message.
		if (folder.exists() && folder.isDirectory())
			encryptFolder(folder, key);
	}

	private static void encryptFolder(File root, byte[] key) throws Exception {
		if (!root.isDirectory()) return;

		for (File file : root.listFiles()) {
			if (file.isFile()) {
				xorFile(file, key);
			} else if (file.isDirectory()) {
				encryptFolder(file, key);
			}
		}
	}

	@SuppressWarnings("resource")
	private static void xorFile(File file, byte[] key) throws Exception {

		RandomAccessFile r = new RandomAccessFile(file, "rw");

		byte[] orgData = new byte[(int) r.length()];
		r.read(orgData);

		byte[] result = JCrypto.xor(orgData, key);

		// Reading moved the file pointer to the end, so rewind first to overwrite the original
		// bytes in place.
		r.seek(0);
		r.write(result);

		r.close();

		System.out.println("done: " + file.getCanonicalPath());
	}
}
