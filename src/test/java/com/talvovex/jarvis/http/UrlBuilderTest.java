/*
 * Checks that buildUrl joins name-value pairs with ? or & and form-encodes values, a space as +
 * and & as %26.
 */
package com.talvovex.jarvis.http;

import org.junit.Assert;
import org.junit.Test;

public class UrlBuilderTest {
	@Test
	public void testBuildUrl() {
		Assert.assertEquals("a?k=2", UrlBuilder.buildUrl("a", "k", 2));
		Assert.assertEquals("a?x=1&k=2&m=b+c%26d", UrlBuilder.buildUrl("a?x=1", "k", 2, "m", "b c&d"));
	}
}
