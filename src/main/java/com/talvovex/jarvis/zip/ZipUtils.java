/*
 * Extracts each file entry of a zip into a destination folder, creating parent folders as needed,
 * and returns whether it finished, logging any error instead of throwing; directory entries are
 * skipped.
 */
package com.talvovex.jarvis.zip;

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.utils.StreamUtils;
import com.talvovex.jarvis.log.Logger;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class ZipUtils {
	private static final int BUFFER_SIZE = 1024;

	public static boolean unzip(FileHandle zip, FileHandle destDir) {
		boolean result = false;
		ZipInputStream zipInputStream = null;
		try {
			zipInputStream = new ZipInputStream(zip.read());
			ZipEntry zipEntry = zipInputStream.getNextEntry();
			byte[] buf = new byte[BUFFER_SIZE];
			// The trailing separator keeps a sibling such as dest-other from passing the prefix
			// check in isInside.
			String destPath = destDir.file().getCanonicalPath() + File.separator;
			while (zipEntry != null) {
				if (!zipEntry.isDirectory()) {
					FileHandle newFile = destDir.child(zipEntry.getName());
					// An entry whose name resolves outside the destination, e.g. through .., ends
					// the unzip with false; files already written stay.
					if (!isInside(newFile, destPath)) {
						throw new IOException("Zip entry is outside of destination folder: "
								+ zipEntry.getName());
					}
					(newFile.parent()).mkdirs();
					OutputStream newFileStream = newFile.write(false);
					try {
						int l;
						// The zip stream's read stops at the end of the current entry, so this
						// copies exactly one file.
						while ((l = zipInputStream.read(buf)) != -1) {
							newFileStream.write(buf, 0, l);
						}
					} finally {
						newFileStream.close();
					}
				}
				zipEntry = zipInputStream.getNextEntry();
			}
			zipInputStream.closeEntry();
			zipInputStream.close();
			result = true;
		} catch (IOException e) {
			Logger.error("Unzip io error", e);
		} catch (Exception e) {
			Logger.error("Unzip error", e);
		} finally {
			StreamUtils.closeQuietly(zipInputStream);
		}
		return result;
	}

	private static boolean isInside(FileHandle file, String destPath)
			throws IOException {
		return file.file().getCanonicalPath().startsWith(destPath);
	}
}
