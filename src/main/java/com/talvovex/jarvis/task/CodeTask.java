/*
 * The executor is fixed at construction. addToExecutor only queues the task, and the
 * TaskExecutor's update() later calls run().
 */
package com.talvovex.jarvis.task;

/**
 * Code which is handed from any thread to a TaskExecutor and run once by its update().
 */
public abstract class CodeTask {

	private final TaskExecutor executor;

	public CodeTask(TaskExecutor executor) {
		this.executor = executor;
	}

	protected abstract void run();

	/**
	 * Queues this task on its executor. Safe to call from any thread.
	 */
	public void addToExecutor() {
		executor.add(this);
	}
}
