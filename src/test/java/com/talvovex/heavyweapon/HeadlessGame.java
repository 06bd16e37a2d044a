/*
 * setUp builds the HeadlessApplication once per JVM but installs new Gdx.files, Gdx.gl and
 * Gdx.graphics on every call, so each test starts with a fresh GL id counter. GameFiles hands out
 * GameHandles that keep the path the game asked for and change only file(), so paths made with
 * child, sibling and parent stay relative and are redirected when read. clearLocal removes
 * everything under LOCAL through the handle for the empty local path.
 */
package com.talvovex.heavyweapon;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Files;
import com.badlogic.gdx.Files.FileType;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.backends.headless.HeadlessApplicationConfiguration;
import com.badlogic.gdx.backends.headless.mock.graphics.MockGraphics;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.GL20;

import java.io.File;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.nio.IntBuffer;

/**
 * Test helper: libGDX's headless backend, driven from the test thread. Internal files come from
 * assets/, local files go to target/test-local/, every frame lasts 1/30 s, and a GL stand-in
 * (the headless backend has none) lets SpriteBatch, ShapeRenderer and textures be made.
 */
public class HeadlessGame {

	public static final String LOCAL = "target/test-local/";

	private static HeadlessApplication app;

	public static void setUp() {
		if (app == null) {
			HeadlessApplicationConfiguration config = new HeadlessApplicationConfiguration();
			// The backend's own loop never renders; tests call render() themselves.
			config.updatesPerSecond = -1;
			app = new HeadlessApplication(new ApplicationAdapter() {
			}, config);
		}
		Gdx.files = new GameFiles();
		Gdx.gl = Gdx.gl20 = (GL20) Proxy.newProxyInstance(GL20.class.getClassLoader(),
				new Class<?>[] { GL20.class }, new MockGL());
		FixedGraphics graphics = new FixedGraphics();
		// Registers the same proxy with the graphics, so code asking Gdx.graphics for GL20 gets it
		// too.
		graphics.setGL20(Gdx.gl20);
		Gdx.graphics = graphics;
	}

	/** Deletes everything the game saved locally */
	public static void clearLocal() {
		// The empty local path maps to the LOCAL folder itself, so this deletes all saved files.
		Gdx.files.local("").deleteDirectory();
	}

	static class FixedGraphics extends MockGraphics {
		@Override
		public float getDeltaTime() {
			// Fixed 1/30 s per frame, so 30 render() calls move the game by exactly one second.
			return 1 / 30f;
		}

		@Override
		public int getWidth() {
			return 960;
		}

		@Override
		public int getHeight() {
			return 640;
		}
	}

	/** Answers every GL call: new ids, no errors, shaders compiled and linked */
	static class MockGL implements InvocationHandler {
		/**
		 * Counter for handles: successive int-returning calls get 1, 2, 3 and so on, so two
		 * created objects never share an id.
		 */
		private int next = 1;

		@Override
		public Object invoke(Object proxy, Method method, Object[] args) {
			String name = method.getName();
			Class<?> type = method.getReturnType();
			if (name.equals("glGetShaderiv") || name.equals("glGetProgramiv")) {
				// args[1] is the queried parameter and args[2] the buffer to fill: compile and
				// link status read 1, so shaders count as built, and every other query reads 0.
				int pname = (Integer) args[1];
				((IntBuffer) args[2]).put(0, pname == GL20.GL_COMPILE_STATUS || pname == GL20.GL_LINK_STATUS ? 1 : 0);
			} else if (name.equals("glGetError")) {
				return GL20.GL_NO_ERROR;
			} else if (name.equals("glCheckFramebufferStatus")) {
				return GL20.GL_FRAMEBUFFER_COMPLETE;
			} else if (type == int.class) {
				return next++;
			} else if (type == boolean.class) {
				return false;
			} else if (type == float.class) {
				return 0f;
			} else if (type == String.class) {
				return "";
			}
			return null;
		}
	}

	/** Keeps the game's paths; internal files are read from assets/, local ones from LOCAL */
	static class GameHandle extends FileHandle {
		GameHandle(File file, FileType type) {
			super(file, type);
		}

		@Override
		public File file() {
			// Internal paths read from assets/, Local paths from LOCAL; Classpath, External and
			// Absolute paths are used as given.
			if (type == FileType.Internal) {
				return new File("assets", file.getPath());
			}
			return type == FileType.Local ? new File(LOCAL, file.getPath()) : file;
		}

		@Override
		public FileHandle child(String name) {
			// new File("", name) would resolve against the filesystem root, so a child of the
			// empty path is built from the name alone.
			return new GameHandle(file.getPath().length() == 0 ? new File(name) : new File(file, name), type);
		}

		@Override
		public FileHandle sibling(String name) {
			// A file with no parent gives a null parent string, and the two-argument File
			// constructor then uses the name alone.
			return new GameHandle(new File(file.getParent(), name), type);
		}

		@Override
		public FileHandle parent() {
			File parent = file.getParentFile();
			// At the top the parent is the empty path, which file() maps to the base folder of
			// that type.
			return new GameHandle(parent == null ? new File("") : parent, type);
		}
	}

	static class GameFiles implements Files {
		@Override
		public FileHandle getFileHandle(String path, FileType type) {
			return new GameHandle(new File(path), type);
		}

		@Override
		public FileHandle classpath(String path) {
			return getFileHandle(path, FileType.Classpath);
		}

		@Override
		public FileHandle internal(String path) {
			return getFileHandle(path, FileType.Internal);
		}

		@Override
		public FileHandle external(String path) {
			return getFileHandle(path, FileType.External);
		}

		@Override
		public FileHandle absolute(String path) {
			return getFileHandle(path, FileType.Absolute);
		}

		@Override
		public FileHandle local(String path) {
			return getFileHandle(path, FileType.Local);
		}

		@Override
		public String getExternalStoragePath() {
			// No external storage is offered: null path and unavailable.
			return null;
		}

		@Override
		public boolean isExternalStorageAvailable() {
			return false;
		}

		@Override
		public String getLocalStoragePath() {
			return LOCAL;
		}

		@Override
		public boolean isLocalStorageAvailable() {
			return true;
		}
	}
}
