/*
 * Receives a ResultScene's getResult() value when SceneManager disposes that scene.
 */
package com.talvovex.jarvis.scene;

public interface SceneCallback<T> {
	void onResult(T result);
}
