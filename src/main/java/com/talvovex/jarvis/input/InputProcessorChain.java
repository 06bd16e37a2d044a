package com.talvovex.jarvis.input;

import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.utils.Array;

/** An {@link InputProcessor} that delegates to a list of input processors. Processors are called from the last one added
 * to the first; the first processor that handles an event stops it from reaching the rest. */
public class InputProcessorChain implements InputProcessor {
	/**
	 * Starts with capacity 4 and grows as needed. Duplicates are allowed, and each copy is called.
	 */
	private Array<InputProcessor> processors = new Array(4);

	public int size () {
		return processors.size;
	}

	/** Creates a new InputProcessorChain without any registered InputProcessors. */
	public InputProcessorChain () {
	}

	/** Adds an {@link InputProcessor} to the end of this list.
	 * @param processor the InputProcessor to be added. */
	public void addProcessor (InputProcessor processor) {
		// The appended processor sees events before every processor already present.
		processors.add(processor);
	}
	
	/** Removes all {@link InputProcessor} from this list. */
	public void clearProcessors () {
		processors.clear();
	}

	/**
	 * Adds an {@link InputProcessor} to the front of this list.
	 * 
	 * @param processor
	 *            the {@link InputProcessor} to be added.
	 */
	public void insertProcessor(InputProcessor processor) {
		// Index 0 is consulted last, so an inserted processor gets an event only after all others
		// decline it.
		processors.insert(0, processor);
	}

	public void removeProcessor(InputProcessor processor) {
		// Matches by identity (==), not equals, and removes only the first occurrence.
		processors.removeValue(processor, true);
	}

	@Override
	public boolean keyDown (int keycode) {
		for (int i = processors.size - 1; i >= 0; i--)
			if (processors.get(i).keyDown(keycode)) return true;
		// false tells the caller that no processor consumed the event, including when the chain is
		// empty.
		return false;
	}

	@Override
	public boolean keyTyped (char character) {
		for (int i = processors.size - 1; i >= 0; i--)
			if (processors.get(i).keyTyped(character)) return true;
		return false;
	}

	@Override
	public boolean keyUp (int keycode) {
		for (int i = processors.size - 1; i >= 0; i--)
			if (processors.get(i).keyUp(keycode)) return true;
		return false;
	}

	@Override
	public boolean mouseMoved (int screenX, int screenY) {
		for (int i = processors.size - 1; i >= 0; i--)
			if (processors.get(i).mouseMoved(screenX, screenY)) return true;
		return false;
	}

	@Override
	public boolean scrolled (float amountX, float amountY) {
		for (int i = processors.size - 1; i >= 0; i--)
			if (processors.get(i).scrolled(amountX, amountY)) return true;
		return false;
	}

	@Override
	public boolean touchDown (int screenX, int screenY, int pointer, int button) {
		for (int i = processors.size - 1; i >= 0; i--)
			if (processors.get(i).touchDown(screenX, screenY, pointer, button)) return true;
		return false;
	}

	@Override
	public boolean touchDragged (int screenX, int screenY, int pointer) {
		for (int i = processors.size - 1; i >= 0; i--)
			if (processors.get(i).touchDragged(screenX, screenY, pointer)) return true;
		return false;
	}

	@Override
	public boolean touchUp (int screenX, int screenY, int pointer, int button) {
		for (int i = processors.size - 1; i >= 0; i--)
			if (processors.get(i).touchUp(screenX, screenY, pointer, button)) return true;
		return false;
	}
}
