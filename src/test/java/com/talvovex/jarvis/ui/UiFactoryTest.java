/*
 * Checks that UiFactory takes its resources once. A null call still reaches onResourcesSet but
 * leaves the slot open, a real ResourceBag fills it, and a second bag throws. CountingFactory
 * counts onResourcesSet calls and returns no view.
 */
package com.talvovex.jarvis.ui;

import com.badlogic.gdx.assets.loaders.resolvers.AbsoluteFileHandleResolver;
import com.talvovex.jarvis.assets.Resource;
import com.talvovex.jarvis.assets.ResourceBag;
import com.talvovex.jarvis.assets.ResourceGroup;
import com.talvovex.jarvis.assets.ResourceManager;

import java.util.ArrayList;

import org.junit.Assert;
import org.junit.Test;

public class UiFactoryTest {
	@Test
	public void testResourcesSetOnce() {
		CountingFactory factory = new CountingFactory();
		// null leaves the slot open.
		factory.setResources(null);
		// An empty resource list gives a bag without loading any file.
		ResourceBag bag = new ResourceManager(new AbsoluteFileHandleResolver()).load(new ArrayList<Resource>());
		factory.setResources(bag);
		Assert.assertEquals(2, factory.sets);
		try {
			factory.setResources(bag);
			Assert.fail();
		} catch (RuntimeException e) {
		}
	}

	static class CountingFactory extends UiFactory {
		int sets;

		@Override
		public ResourceGroup createView() {
			return null;
		}

		@Override
		protected void onResourcesSet() {
			sets++;
		}
	}
}
