/*
 * Builds actors of one type, with a shared or copied style and free arguments.
 */
package com.talvovex.jarvis.factory;

import com.badlogic.gdx.scenes.scene2d.Actor;

public interface ActorFactory<T extends Actor> {

	public T create(boolean copyStyle, Object... args);

}
