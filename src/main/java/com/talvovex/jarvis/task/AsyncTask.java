/*
 * The constructor hands the work to the background executor at once, so anything background()
 * needs must arrive through params.
 */
package com.talvovex.jarvis.task;

import java.util.concurrent.Executor;

/**
 * Runs background() on a background executor as soon as it is made; done() runs on the thread of
 * the code executor.
 */
public abstract class AsyncTask<Params, Progress, Result> {

	private final TaskExecutor codeExecutor;

	public AsyncTask(Executor background, TaskExecutor codeExecutor, final Params... params) {
		this.codeExecutor = codeExecutor;
		background.execute(new BackgroundRunnable(params));
	}

	public abstract Result background(Params... params);

	public void done(Result result) {
	}

	public void updateProgress(Progress progress) {
	}

	private class BackgroundRunnable implements Runnable {
		private final Params[] params;

		BackgroundRunnable(Params[] params) {
			this.params = params;
		}

		@Override
		public void run() {
			// The result is queued on the code executor, so done() runs on whichever thread calls
			// that executor's update(). If background() throws, done() never runs.
			new DoneTask(background(params)).addToExecutor();
		}
	}

	private class DoneTask extends CodeTask {
		private final Result result;

		DoneTask(Result result) {
			super(codeExecutor);
			this.result = result;
		}

		@Override
		protected void run() {
			done(result);
		}
	}
}
