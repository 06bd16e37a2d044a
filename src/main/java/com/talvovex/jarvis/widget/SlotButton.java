/*
 * A Button that also remembers its actors by integer slot, so that an actor or its cell can be
 * fetched later. putActor records the actor in the map and adds it as a new cell.
 */
package com.talvovex.jarvis.widget;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Cell;

import java.util.HashMap;
import java.util.Map;

public class SlotButton extends Button {

	public static final int SLOT_LABEL = -1;
	public static final int SLOT_IMAGE = -2;

	protected Map<Integer, Actor> actors = new HashMap<Integer, Actor>();

	public SlotButton(ButtonStyle style) {
		super(style);
	}

	@SuppressWarnings("unchecked")
	public <T extends Actor> T getActor(int slot, Class<T> actorType) {
		// An unchecked cast, so a wrong actorType fails only where the caller uses the result; an
		// empty slot gives null.
		return (T) (actors.get(slot));
	}

	public Cell<?> findCell(int slot) {
		return getCell(getActor(slot, Actor.class));
	}

	public Cell<?> putActor(int slot, Actor actor) {
		// Reusing a slot replaces the map entry, but the old actor stays in the button.
		actors.put(slot, actor);
		return add(actor);
	}

	public Map<Integer, Actor> getActors() {
		// Returns the live map; editing it neither adds nor removes cells.
		return actors;
	}

}
