/*
 * The concurrent queue lets any thread add tasks while update() drains them on its own thread.
 */
package com.talvovex.jarvis.task;

import com.badlogic.gdx.utils.Disposable;

import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * Runs code tasks, queued from any thread, on the thread that calls update().
 */
public class TaskExecutor implements Disposable {

	private final ConcurrentLinkedQueue<CodeTask> tasks = new ConcurrentLinkedQueue<CodeTask>();

	void add(CodeTask task) {
		tasks.add(task);
	}

	public void update(float dt) {
		// Tasks queued while these run wait for the next update.
		for (int n = tasks.size(); n > 0; n--) {
			final CodeTask task = tasks.poll();
			if (task == null) {
				break;
			}
			task.run();
		}
	}

	@Override
	public void dispose() {
		tasks.clear();
	}
}
