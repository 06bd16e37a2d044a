/*
 * Checks ZipUtils.unzip with one-entry archives built by zip(). An entry in a subfolder is written
 * under the destination, and an entry whose path climbs out of it makes unzip return false and
 * writes nothing outside.
 */
package com.talvovex.jarvis.zip;

import com.badlogic.gdx.files.FileHandle;

import java.io.File;
import java.io.FileOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.Assert;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ZipUtilsTest {
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	/**
	 * Each call makes a new temporary file holding one entry with the text hi.
	 */
	private FileHandle zip(String entry) throws Exception {
		File file = tmp.newFile();
		ZipOutputStream out = new ZipOutputStream(new FileOutputStream(file));
		out.putNextEntry(new ZipEntry(entry));
		out.write("hi".getBytes("UTF-8"));
		out.close();
		return new FileHandle(file);
	}

	@Test
	public void testUnzip() throws Exception {
		FileHandle dest = new FileHandle(tmp.newFolder("out"));
		Assert.assertTrue(ZipUtils.unzip(zip("a/b.txt"), dest));
		Assert.assertEquals("hi", dest.child("a/b.txt").readString());
		// An entry leading out of the destination is refused.
		Assert.assertFalse(ZipUtils.unzip(zip("../out2/c.txt"), dest));
		Assert.assertFalse(new File(tmp.getRoot(), "out2/c.txt").exists());
	}
}
