/*
 * act() is never called while delay is above zero, and act() may set delay again to wait before
 * its next poll. executor is set before each step, so enqueue() works only from within act().
 */
package com.talvovex.jarvis.task;

/**
 * One step of an ActionChainExecutor. act() is polled each step until it returns true; while delay
 * is above zero the action only waits.
 */
public abstract class TimedAction {

	/** Seconds to wait before act() is called again */
	protected float delay;

	/** The executor running this action, set while it runs */
	ActionChainExecutor executor;

	public TimedAction() {
	}

	/**
	 * @return true when the action is finished
	 */
	protected abstract boolean act();

	/**
	 * Adds a follow-up action. Follow-ups run right after this action, in the order they were
	 * enqueued, before anything added to the executor later.
	 */
	protected final void enqueue(TimedAction next) {
		executor.enqueue(next);
	}

	boolean step(float dt) {
		if (delay > 0) {
			delay -= dt;
			// With delay 0.5 and dt 0.3, the first step leaves 0.2 and waits. The next step leaves
			// -0.1 and calls act() in that same step.
			if (delay > 0) {
				return false;
			}
		}
		return act();
	}
}
