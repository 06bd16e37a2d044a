/*
 * Loads every Resource reachable from R's public fields through a headless application and a GL
 * proxy that does nothing, then checks both atlases were mapped to their R classes with no empty
 * region. A second test checks that the Vietnamese charset holds every non-ASCII character of T's
 * Vietnamese texts. collect flattens arrays of any depth into one list. The bag is filled by
 * calling load() on the test thread until it reports it is done, and assertFilled then checks
 * every public field and array element of an atlas.
 */
package com.talvovex.common;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;

import org.junit.Test;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.graphics.GL20;
import com.talvovex.jarvis.assets.Resource;
import com.talvovex.jarvis.assets.ResourceBag;
import com.talvovex.jarvis.assets.ResourceManager;

/**
 * Every Resource that R declares loads from assets/ through the ResourceManager that the game
 * builds, and both atlases map to their R classes (every region name they look up is there).
 */
public class ResourcesLoadTest {

	@Test
	public void everyResourceOfRLoads() throws Exception {
		HeadlessApplication app = new HeadlessApplication(new Idle());
		// The headless backend has no GL, so textures are created against a proxy that answers
		// every call.
		Gdx.gl = Gdx.gl20 = (GL20) Proxy.newProxyInstance(GL20.class.getClassLoader(),
				new Class[] {GL20.class}, new NoGl());
		R r = R.create(RunSpecific.Language.English.getCharset());
		ArrayList<Resource> all = new ArrayList<Resource>();
		for (Field f : R.class.getFields()) {
			collect(f.get(r), all);
		}
		ResourceBag bag = new ResourceManager(C.RESOURCE_KEY, null).load(all);
		// Each load() call moves the loading on and returns true once everything is in.
		while (!bag.load()) {
		}
		for (Resource res : all) {
			// The resource's path is the failure message, naming the file that did not load.
			assertNotNull(res.getPath(), bag.get(res));
		}
		assertTrue(bag.getUserData(r.gameAtlas) instanceof R.GameAtlas);
		assertTrue(bag.getUserData(r.buttonAtlas) instanceof R.ButtonAtlas);
		// findRegion gives null for a missing name, so each region field must be filled.
		assertFilled(bag.getUserData(r.gameAtlas));
		assertFilled(bag.getUserData(r.buttonAtlas));
		app.exit();
	}

	@Test
	public void vietnameseCharsetHasTheLettersOfTheVietnameseTexts() throws Exception {
		T t = T.create("vn");
		String charset = RunSpecific.Language.Vietnamese.getCharset();
		for (Field f : T.class.getFields()) {
			Object value = f.get(t);
			// A field that is no string array is checked through its string form, so a number
			// field passes as plain ASCII digits.
			String[] texts = value instanceof String[] ? (String[]) value : new String[] {"" + value};
			for (String text : texts) {
				for (char c : text.toCharArray()) {
					// ASCII characters always pass; any other must be in the charset, and the
					// failing text is reported.
					assertTrue(text, c < 128 || charset.indexOf(c) >= 0);
				}
			}
		}
	}

	/**
	 * Adds Resources and walks into arrays at any depth; all other values are skipped.
	 */
	private static void collect(Object value, ArrayList<Resource> all) {
		if (value instanceof Resource) {
			all.add((Resource) value);
		} else if (value instanceof Object[]) {
			for (Object o : (Object[]) value) {
				collect(o, all);
			}
		}
	}

	private static void assertFilled(Object atlas) throws Exception {
		for (Field f : atlas.getClass().getFields()) {
			Object value = f.get(atlas);
			assertNotNull(f.getName(), value);
			if (value instanceof Object[]) {
				for (Object o : (Object[]) value) {
					assertNotNull(f.getName(), o);
				}
			}
		}
	}

	/** The application runs nothing of its own: the test loads on its thread. */
	private static class Idle extends ApplicationAdapter {
	}

	/** A GL that does nothing: ids are 1, other answers 0 or false. */
	private static class NoGl implements InvocationHandler {
		@Override
		public Object invoke(Object proxy, Method method, Object[] args) {
			Class<?> type = method.getReturnType();
			if (type == int.class) {
				// Returning 1 for every int gives each created GL object a non-zero handle.
				return 1;
			}
			if (type == boolean.class) {
				return false;
			}
			if (type == float.class) {
				return 0f;
			}
			return type == String.class ? "" : null;
		}
	}
}
