/*
 * Times one million allocations of a small element against one million obtain, fill and free
 * cycles on an ObjectPool, printing the elapsed milliseconds of each. Because each pooled element
 * is freed before the next obtain, the pool creates one element and reuses it for every later
 * cycle.
 */
package com.talvovex.jarvis.pool;

public class PoolBenchmark {

	public static class Element extends PoolElement {
		public int value;
		public int doubledValue;
		public String description;
	}

	public static void fill(Element e, int v) {
		e.value = v;
		e.doubledValue = v * 2;
		e.description = "test: " + e.value + e.doubledValue;
	}

	public static void main(String[] args) {
		long startTime = System.currentTimeMillis();
		for (int i = 0; i < 1000000; ++i) {
			Element e = new Element();
			fill(e, i);
		}

		System.out.println("Non-pool time: "
				+ (System.currentTimeMillis() - startTime));

		ObjectPool<Element> elementPool = new ObjectPool<Element>(2,
				Element.class);

		startTime = System.currentTimeMillis();
		for (int i = 0; i < 1000000; ++i) {
			Element e = elementPool.obtain();
			fill(e, i);
			e.free();
		}
		System.out.println("Pool time: "
				+ (System.currentTimeMillis() - startTime));
	}

}
