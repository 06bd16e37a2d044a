/*
 * Runs XorFolderTool.main on a temporary folder with a key given as one string of space-separated
 * byte values. It checks that a file in a subfolder was rewritten in place as JCrypto.xor of its
 * bytes with that key.
 */
package com.talvovex.jarvis.filecrypt;

import com.badlogic.gdx.files.FileHandle;
import com.talvovex.jarvis.crypto.JCrypto;

import java.io.File;

import org.junit.Assert;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class XorFolderToolTest {
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void testMain() throws Exception {
		byte[] data = "plain text".getBytes("UTF-8");
		FileHandle file = new FileHandle(new File(tmp.getRoot(), "sub/f.bin"));
		file.writeBytes(data, false);
		XorFolderTool.main(new String[] { "1 -2 3", tmp.getRoot().getPath() });
		Assert.assertArrayEquals(JCrypto.xor(data, new byte[] { 1, -2, 3 }), file.readBytes());
	}
}
