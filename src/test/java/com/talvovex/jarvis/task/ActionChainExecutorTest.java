/*
 * Checks ActionChainExecutor's order and timing with Step actions that log their names to a shared
 * builder. Follow-ups a step enqueues run before actions added after it, a positive delay holds
 * the whole chain, and after dispose nothing runs.
 */
package com.talvovex.jarvis.task;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class ActionChainExecutorTest {

	private final StringBuilder log = new StringBuilder();

	/** Logs its name; waits once for the given delay first when it is positive */
	private class Step extends TimedAction {
		final String name;
		float wait;
		TimedAction[] followUps = new TimedAction[0];

		Step(String name, float wait) {
			this.name = name;
			this.wait = wait;
		}

		@Override
		protected boolean act() {
			// On its first act a waiting step sets the inherited delay and returns false, so the
			// executor runs it again after that delay instead of finishing it.
			if (wait > 0) {
				delay = wait;
				wait = 0;
				return false;
			}
			log.append(name);
			for (TimedAction a : followUps) {
				enqueue(a);
			}
			return true;
		}
	}

	@Test
	public void followUpsRunInEnqueueOrderBeforeLaterActionsAndHonourDelay() {
		ActionChainExecutor executor = new ActionChainExecutor();
		Step parent = new Step("P", 0);
		Step a = new Step("A", 0.5f);
		Step b = new Step("B", 0);
		parent.followUps = new TimedAction[] { a, b };
		executor.add(parent);
		executor.add(new Step("C", 0));

		// P runs; A starts its delay and stops the chain
		executor.update(0.1f);
		assertEquals("P", log.toString());
		executor.update(0.3f);
		assertEquals("P", log.toString());
		// A's delay runs out; A, B and C finish in the same update
		executor.update(0.3f);
		assertEquals("PABC", log.toString());

		// D is added, but after dispose, update(1) runs nothing.
		executor.add(new Step("D", 0));
		executor.dispose();
		executor.update(1);
		assertEquals("PABC", log.toString());
	}
}
