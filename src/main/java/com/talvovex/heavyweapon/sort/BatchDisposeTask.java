/*
 * CodeTask that holds one SpriteBatch and disposes it when the TaskExecutor passed at construction
 * runs the task.
 */
package com.talvovex.heavyweapon.sort;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.talvovex.jarvis.task.CodeTask;
import com.talvovex.jarvis.task.TaskExecutor;

/**
 * Disposes a sprite batch on the game thread, the only thread where its GL calls may run.
 */
class BatchDisposeTask extends CodeTask {
	private final SpriteBatch batch;

	BatchDisposeTask(TaskExecutor executor, SpriteBatch batch) {
		super(executor);
		this.batch = batch;
	}

	@Override
	protected void run() {
		batch.dispose();
	}
}
