/*
 * Checks TaskExecutor from two sides. Tasks added from four threads at once, 2000 each, are all
 * run by update calls on the test thread, and a task queued from inside a running task waits for
 * the next update. CountTask only increments a shared AtomicInteger, so the count shows how many
 * tasks ran.
 */
package com.talvovex.jarvis.task;

import static org.junit.Assert.assertEquals;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;

public class TaskExecutorTest {

	private static class CountTask extends CodeTask {
		final AtomicInteger count;

		CountTask(TaskExecutor executor, AtomicInteger count) {
			super(executor);
			this.count = count;
		}

		@Override
		protected void run() {
			count.incrementAndGet();
		}
	}

	private static class Adder extends Thread {
		final TaskExecutor executor;
		final AtomicInteger count;
		/**
		 * The latch holds every Adder until all have started, so they add at the same time.
		 */
		final CountDownLatch start;

		Adder(TaskExecutor executor, AtomicInteger count, CountDownLatch start) {
			this.executor = executor;
			this.count = count;
			this.start = start;
		}

		@Override
		public void run() {
			try {
				start.await();
			} catch (InterruptedException e) {
				return;
			}
			for (int i = 0; i < 2000; i++) {
				new CountTask(executor, count).addToExecutor();
			}
		}
	}

	/** Queues another task while it runs */
	private static class RequeueTask extends CodeTask {
		final TaskExecutor executor;
		final AtomicInteger count;

		RequeueTask(TaskExecutor executor, AtomicInteger count) {
			super(executor);
			this.executor = executor;
			this.count = count;
		}

		@Override
		protected void run() {
			count.incrementAndGet();
			new CountTask(executor, count).addToExecutor();
		}
	}

	@Test
	public void tasksAddedFromManyThreadsAllRunOnUpdate() throws InterruptedException {
		TaskExecutor executor = new TaskExecutor();
		AtomicInteger count = new AtomicInteger();
		CountDownLatch start = new CountDownLatch(1);
		Adder[] adders = new Adder[4];
		for (int i = 0; i < adders.length; i++) {
			adders[i] = new Adder(executor, count, start);
			adders[i].start();
		}
		start.countDown();
		// Tasks run on this thread while the others are still adding
		while (adders[0].isAlive() || adders[1].isAlive() || adders[2].isAlive() || adders[3].isAlive()) {
			executor.update(0);
		}
		// One last update after all adders have ended runs whatever they added after the loop's
		// final update: 4 × 2000 = 8000.
		executor.update(0);
		assertEquals(8000, count.get());
	}

	@Test
	public void taskQueuedWhileRunningWaitsForNextUpdate() {
		TaskExecutor executor = new TaskExecutor();
		AtomicInteger count = new AtomicInteger();
		new RequeueTask(executor, count).addToExecutor();
		// The first update runs only the RequeueTask, and the CountTask it queued runs on the
		// second.
		executor.update(0);
		assertEquals(1, count.get());
		executor.update(0);
		assertEquals(2, count.get());
	}
}
