/*
 * Hands out Poolable objects from a free list and takes them back. When the list is empty it
 * creates new ones through a factory or the element class's no-argument constructor. obtain marks
 * each object with this pool, and release checks that mark before returning the object to the
 * list, then clears it, so an object can go back only once per obtain. Turning reusable off makes
 * obtain always create and release drop objects. Counters record how many objects were created and
 * reused.
 */
package com.talvovex.jarvis.pool;

import com.badlogic.gdx.utils.Array;
import com.talvovex.jarvis.text.TextFormat;

public class ObjectPool<T extends Poolable> {

	protected Array<T> freeList;

	private final Class<T> elementType;

	private final PoolElementFactory<T> factory;

	protected boolean reusable;

	private int created;

	private int reused;

	private Class<T> cachedType;

	public ObjectPool(int capacity, PoolElementFactory<T> factory) {
		this(capacity, null, factory);
	}

	@SuppressWarnings("unchecked")
	public ObjectPool(int capacity, Class<T> elementType) {
		this(capacity, elementType, null);
	}

	public ObjectPool(int capacity, Class<T> elementType,
			PoolElementFactory<T> factory) {
		this.elementType = elementType;
		this.factory = factory;
		// Unordered array, so a removal may move the last element into the gap instead of shifting
		// the rest.
		this.freeList = new Array<T>(false, capacity);
		this.reusable = true;

		created = 0;
		reused = 0;
		cachedType = null;
	}

	@SuppressWarnings("unchecked")
	public Class<T> getType() {
		// Without an element class, the type is learned by building one throwaway element; that
		// object is not added to the free list.
		if (cachedType == null) {
			if (elementType != null)
				cachedType = elementType;
			else
				cachedType = (Class<T>) this.newElement().getClass();
		}
		return cachedType;
	}

	@SuppressWarnings("unchecked")
	public void release(T poolable) {
		if (poolable.getPool() != this)
			throw new RuntimeException(
					"Can not free a element that not obtain from same pool");
		if (reusable)
			freeList.add(poolable);
		poolable.setPool(null);
	}

	public void setReusable(boolean reusable) {
		this.reusable = reusable;
	}

	public boolean preallocate(int size) {
		boolean changed = false;
		if (reusable) {
			// Tops the free list up to size, counting free elements only. Example: size 10 with 4
			// free creates 6; with 10 or more free, or when not reusable, nothing is created and
			// false is returned. These objects do not raise the created counter.
			int allocCount = size - freeList.size;
			if (allocCount > 0) {
				for (int i = 0; i < allocCount; ++i) {
					freeList.add(newElement());
				}
				changed = true;
			}
		}
		return changed;
	}

	@SuppressWarnings("unchecked")
	public T obtain() {
		T element;
		if (reusable && freeList.size > 0) {
			// Takes index 0, and in the unordered array the last free element moves into that
			// slot.
			element = freeList.removeIndex(0);
			reused++;
		} else {
			element = newElement();
			created++;
		}
		element.setPool(this);
		return element;
	}

	/** Returns the number of free elements. */
	public int getFreeCount() {
		return freeList.size;
	}

	/** Returns the number of objects that have been created. */
	public int getCreated() {
		return created;
	}

	/** Returns the number of objects that have been reused from the pool. */
	public int getReused() {
		return reused;
	}

	/** Removes all elements from the pool. */
	public void clear() {
		freeList.clear();
	}

	protected T newElement() {
		T item;
		if (factory != null)
			item = factory.create();
		else {
			try {
				// Used only without a factory, so the element class must have a no-argument
				// constructor.
				item = elementType.newInstance();
			} catch (Exception t) {
				throw new RuntimeException(
						TextFormat
								.format("Can not create new instance with zero paramenter constructor of a pool element with class ",
										elementType), t);
			}
		}
		return item;
	}
}
