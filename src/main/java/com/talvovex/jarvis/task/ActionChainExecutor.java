/*
 * add() appends to the tail. enqueue(), reached from a running action, inserts right after the
 * head.
 */
package com.talvovex.jarvis.task;

import com.badlogic.gdx.utils.Disposable;

import java.util.LinkedList;

/**
 * Runs timed actions one after another, on the thread that calls update().
 */
public class ActionChainExecutor implements Disposable {

	private final LinkedList<TimedAction> actions = new LinkedList<TimedAction>();

	/** Where the next follow-up of the running head action goes */
	private int insertIndex;

	public void add(TimedAction action) {
		actions.add(action);
	}

	void enqueue(TimedAction action) {
		actions.add(insertIndex++, action);
	}

	public void update(float dt) {
		// A finished head is removed and the next one starts in the same update.
		while (!actions.isEmpty()) {
			final TimedAction head = actions.getFirst();
			head.executor = this;
			// This resets before each step, so follow-ups keep their order. For example, if head A
			// enqueues B and then C while D waits, the list becomes A, B, C, D.
			insertIndex = 1;
			if (!head.step(dt)) {
				return;
			}
			actions.remove(head);
			// Time waited by the finished action is not handed on.
			dt = 0;
		}
	}

	@Override
	public void dispose() {
		actions.clear();
	}
}
