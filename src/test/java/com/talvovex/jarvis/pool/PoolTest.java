/*
 * Tests the object pool: one test checks that a freed element goes back on the free list and is
 * returned by the next obtain, and another runs the benchmark's main with standard output captured
 * and checks it prints two timing lines.
 */
package com.talvovex.jarvis.pool;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import junit.framework.Assert;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class PoolTest {

	@Before
	public void setUp() throws Exception {
	}

	@After
	public void tearDown() throws Exception {
	}

	@Test
	public void testObtainAndRelease() {
		ObjectPool<TestElement> pool = new ObjectPool<TestElement>(2,
				TestElement.class);
		TestElement e1 = pool.obtain();
		TestElement e2 = pool.obtain();
		TestElement e3 = pool.obtain();
		// Capacity 2 only sizes the free list; nothing is preallocated, so all three are new.
		Assert.assertEquals(0, pool.getFreeCount());
		e1.free();
		Assert.assertEquals(1, pool.getFreeCount());
		TestElement e4 = pool.obtain();
		Assert.assertEquals(0, pool.getFreeCount());
		// The freed element is handed out again by the next obtain.
		Assert.assertEquals(e1, e4);
	}

	@Test
	public void testBenchmarkRuns() {
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		// Standard output is restored in the finally block, so a failure inside main cannot leave
		// later output captured.
		System.setOut(new PrintStream(printed));
		try {
			PoolBenchmark.main(new String[0]);
		} finally {
			System.setOut(out);
		}
		// Trimming drops the trailing line break so the split yields only the printed lines; \R
		// matches any line break.
		String[] lines = printed.toString().trim().split("\\R");
		Assert.assertEquals(2, lines.length);
		Assert.assertTrue(lines[0], lines[0].matches("Non-pool time: \\d+"));
		Assert.assertTrue(lines[1], lines[1].matches("Pool time: \\d+"));
	}

	public static class TestElement extends PoolElement {

		public int value;
		public int extra;

		public TestElement setValues(int value, int extra) {
			this.value = value;
			this.extra = extra;
			return this;
		}

	}
}
