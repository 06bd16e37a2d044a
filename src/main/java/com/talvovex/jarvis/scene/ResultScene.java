/*
 * On disposal, the manager passes getResult() to the callback, if set.
 */
package com.talvovex.jarvis.scene;

public abstract class ResultScene<T> extends Scene {
	public abstract T getResult();

	SceneCallback<T> callback;
}
