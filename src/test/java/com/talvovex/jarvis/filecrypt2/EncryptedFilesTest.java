/*
 * Checks that with a null key EncryptedFiles hands out plain files. A file written through
 * EncryptedFiles.file reads back unchanged through the resolver, getFile and resolve, and text
 * saved through open reads back as written from a local Gdx file. The finally block removes the
 * test folder under target/ even when an assertion fails.
 */
package com.talvovex.jarvis.filecrypt2;

import static org.junit.Assert.assertEquals;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.headless.HeadlessFiles;
import com.badlogic.gdx.files.FileHandle;

import org.junit.Test;

public class EncryptedFilesTest {

	@Test
	public void nullKeyServesPlainFiles() {
		Gdx.files = new HeadlessFiles();
		FileHandle written = EncryptedFiles.file("target/plain-test/a.txt");
		written.writeString("plain text", false);
		try {
			// The same plain bytes through every reading path
			assertEquals("plain text", EncryptedFiles.createResolver(null).resolve("target/plain-test/a.txt").readString());
			assertEquals("plain text", EncryptedFiles.getFile(null, "target/plain-test/a.txt").readString());
			assertEquals("plain text", EncryptedFiles.resolve("target/plain-test/a.txt").readString());
			// The save file is written and read back as it is
			FileHandle save = EncryptedFiles.open(null, "target/plain-test/config");
			save.writeString("{gold:5}", false);
			assertEquals("{gold:5}", Gdx.files.local("target/plain-test/config").readString());
		} finally {
			Gdx.files.local("target/plain-test").deleteDirectory();
		}
	}
}
