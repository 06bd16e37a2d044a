/*
 * Loads an I18NBundle from a properties file written to a temporary folder through AssetCache,
 * calling update until getProgress reaches 1. It then checks the loaded text and that clear drops
 * the cached bundle.
 */
package com.talvovex.jarvis.assets;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.loaders.resolvers.AbsoluteFileHandleResolver;
import com.badlogic.gdx.backends.headless.HeadlessFiles;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.utils.I18NBundle;

import java.io.File;

import org.junit.Assert;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class AssetCacheTest {
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void testPreloadGetClear() {
		Gdx.files = new HeadlessFiles();
		new FileHandle(new File(tmp.getRoot(), "texts.properties")).writeString("hello=Hi", false);
		// The path has no .properties suffix, because the I18NBundle loader takes the base name
		// and adds it.
		String path = tmp.getRoot().getPath() + "/texts";
		AssetCache cache = new AssetCache(new AbsoluteFileHandleResolver());
		Assert.assertTrue(cache.preload(path, I18NBundle.class));
		// Progress is still 0 after preload alone, and the loop spins until update finishes the
		// load.
		Assert.assertEquals(0, cache.getProgress(), 0);
		while (cache.getProgress() < 1)
			cache.update();
		I18NBundle bundle = cache.get(path, I18NBundle.class);
		Assert.assertEquals("Hi", bundle.get("hello"));
		// clear unloads everything, so the next get loads the file again.
		cache.clear();
		Assert.assertNotSame(bundle, cache.get(path, I18NBundle.class));
		cache.dispose();
	}
}
