/*
 * Contract an ObjectPool needs: a settable owner pool used to validate release, and free to return
 * the object.
 */
package com.talvovex.jarvis.pool;

public interface Poolable {

	@SuppressWarnings("rawtypes")
	public ObjectPool getPool();

	@SuppressWarnings("rawtypes")
	public void setPool(ObjectPool pool);

	public void free();

}
