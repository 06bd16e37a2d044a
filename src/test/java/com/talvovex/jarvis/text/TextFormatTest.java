/*
 * Checks TextFormat output for ints mixed with rounded floats, and for nesting calls that use the
 * shared builder.
 */
package com.talvovex.jarvis.text;

import junit.framework.Assert;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class TextFormatTest {

    @Before
    public void setUp() throws Exception {
    }

    @After
    public void tearDown() throws Exception {
    }

    @Test
    public void testFormatWithFloat() {
        Assert.assertEquals(TextFormat.formatBuilder("hello ", 2, " world ", TextFormat.round(6.307f, 2)).toString(), "hello 2 world 6.31");
    }

    @Test
    public void testFormatNested() {
        Assert.assertEquals(TextFormat.formatShared("hello ", TextFormat.round(6.301f, 2)).toString(), "hello 6.3");
        // The inner call returns the shared builder itself; the outer call clears it, appends
        // hello, then appends the builder to itself, doubling the text.
        Assert.assertEquals(TextFormat.formatShared("hello ", TextFormat.formatShared("world ", 4)).toString(), "hello hello ");
        // The inner String is taken before the outer call clears the builder, so the nested text
        // survives.
        Assert.assertEquals(TextFormat.formatShared("hello ", TextFormat.formatSharedString("world ", 4)).toString(), "hello world 4");
        Assert.assertEquals(TextFormat.formatSharedString("hello ", TextFormat.formatSharedString("world ", 4)).toString(), "hello world 4");
        Assert.assertEquals(TextFormat.formatSharedString("hello ", TextFormat.formatShared("world ", 4)).toString(), "hello hello ");
    }

}
