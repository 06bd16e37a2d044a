/*
 * Base Poolable that remembers the pool it came from. free resets the object through the
 * overridable reset hook and returns it to that pool, or logs a warning when it has none, as after
 * an earlier free.
 */
package com.talvovex.jarvis.pool;

import com.talvovex.jarvis.log.Logger;
import com.talvovex.jarvis.text.TextFormat;

public class PoolElement implements Poolable {

	protected ObjectPool pool;

	@Override
	public ObjectPool getPool() {
		return pool;
	}

	@Override
	public void setPool(ObjectPool pool) {
		this.pool = pool;
	}

	@Override
	public void free() {
		if (pool != null) {
			reset();
			pool.release(this);
		} else {
			Logger.warn(TextFormat.format("Pool element (", this.getClass()
					.getName(), ") does not have pool to free to"));
		}
	}

	protected void reset() {
	}

}
