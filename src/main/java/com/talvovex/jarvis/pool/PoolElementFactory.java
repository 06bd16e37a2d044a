/*
 * Supplies new elements to an ObjectPool when its free list is empty or while preallocating.
 */
package com.talvovex.jarvis.pool;

public interface PoolElementFactory<E extends Poolable> {

	public E create();
}
