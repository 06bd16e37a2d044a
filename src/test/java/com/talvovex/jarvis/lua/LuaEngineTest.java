/*
 * Runs Lua through LuaEngine: inline chunks, where a chunk that fails to compile gives null, and
 * modules found by require in a temporary folder through an absolute-path resolver. A module is
 * cached after its first run, and a module that requires itself is refused.
 */
package com.talvovex.jarvis.lua;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.loaders.resolvers.AbsoluteFileHandleResolver;
import com.badlogic.gdx.backends.headless.HeadlessFiles;
import com.badlogic.gdx.files.FileHandle;

import java.io.File;

import org.junit.Assert;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.luaj.vm2.LuaValue;

public class LuaEngineTest {
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void testChunks() {
		LuaEngine engine = new LuaEngine(null, "");
		Assert.assertEquals(3, engine.runChunk("return 1 + 2").toint());
		Assert.assertNotNull(engine.compileChunk("x = 1"));
		Assert.assertNull(engine.compileChunk("x = = 1"));
	}

	@Test
	public void testRequireModule() throws Exception {
		Gdx.files = new HeadlessFiles();
		File root = tmp.getRoot();
		// Each run adds 1 to the global n, so v shows how many times the module body ran.
		new FileHandle(new File(root, "ui/menu.lua")).writeString("n = (n or 0) + 1 return { v = n }", false);
		new FileHandle(new File(root, "loop.lua")).writeString("return require('loop')", false);
		// The trailing slash lets ui.menu resolve to root/ui/menu.lua.
		LuaEngine engine = new LuaEngine(true, new AbsoluteFileHandleResolver(), root.getPath() + "/");
		LuaValue menu = engine.requireModule("ui.menu");
		Assert.assertEquals(1, menu.get("v").toint());
		// A module runs once; the second require returns the cached table.
		Assert.assertSame(menu, engine.requireModule("ui.menu"));
		try {
			engine.requireModule("loop");
			Assert.fail();
		} catch (RuntimeException e) {
			// The error message names the module that loops.
			Assert.assertTrue(e.getMessage().contains("loop"));
		}
	}
}
