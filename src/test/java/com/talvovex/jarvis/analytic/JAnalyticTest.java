/*
 * Exercises JAnalytic's batching against a RecordingSubmitter whose accept flag decides whether a
 * submit succeeds. A failed batch is saved to a temporary JSON file and picked up by the next
 * JAnalytic built on that file, sent events are never resent, and in executor mode a failed
 * background batch is put back ahead of newer events. The assertions search the last JSON the
 * submitter received as text.
 */
package com.talvovex.jarvis.analytic;

import com.badlogic.gdx.files.FileHandle;

import java.io.File;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.junit.Assert;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class JAnalyticTest {
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void testFailedSubmitKeptForNextAnalytic() {
		FileHandle file = new FileHandle(new File(tmp.getRoot(), "events.json"));
		RecordingSubmitter submitter = new RecordingSubmitter();
		JAnalytic analytic = new JAnalytic(submitter, null, false, 0, file);
		analytic.setSenderId(4242);
		analytic.event("start", "level", 3, "mode", "endless");
		// The submit fails, so the events go to the temporary file.
		Assert.assertTrue(analytic.trySubmit());
		Assert.assertTrue(submitter.last.contains("\"keys\":[\"level\",\"mode\"]"));
		Assert.assertTrue(submitter.last.contains("\"senderId\":4242"));
		Assert.assertTrue(file.exists());

		submitter.accept = true;
		submitter.last = null;
		// A second instance on the same file loads the saved events, and once the submit succeeds
		// the file is deleted.
		Assert.assertTrue(new JAnalytic(submitter, null, false, 0, file).trySubmit());
		Assert.assertTrue(submitter.last.contains("\"name\":\"start\""));
		Assert.assertTrue(submitter.last.contains("\"values\":[{\"value\":3},{\"value\":\"endless\"}]"));
		Assert.assertFalse(file.exists());
	}

	@Test
	public void testSentEventsAreNotSentAgain() {
		FileHandle file = new FileHandle(new File(tmp.getRoot(), "events.json"));
		RecordingSubmitter submitter = new RecordingSubmitter();
		JAnalytic analytic = new JAnalytic(submitter, null, false, 0, file);
		analytic.event("start", "level", 3);
		// Fails and saves, then succeeds: neither the list nor the file sends them again.
		analytic.trySubmit();
		submitter.accept = true;
		analytic.trySubmit();
		analytic.trySubmit();
		new JAnalytic(submitter, null, false, 0, file).trySubmit();
		// One failed call plus one successful call; the third trySubmit and the new instance find
		// nothing left to send.
		Assert.assertEquals(2, submitter.calls);
	}

	@Test
	public void testOftenSubmitFailureRestoresEvents() throws Exception {
		ExecutorService executor = Executors.newSingleThreadExecutor();
		RecordingSubmitter submitter = new RecordingSubmitter();
		JAnalytic analytic = new JAnalytic(submitter, executor, true, 2, null);
		analytic.setSenderId(4242);
		// A single event does not reach the submitter yet.
		analytic.event("a");
		Assert.assertNull(submitter.last);
		analytic.event("b");
		analytic.event("c");
		// Waits for the failed batch, which comes back in front; often mode stays off.
		analytic.event("d");
		executor.shutdown();
		// shutdown does not wait for queued work, so the count of 1 depends on event d having
		// waited for the failed batch.
		Assert.assertEquals(1, submitter.calls);
		Assert.assertTrue(submitter.last.contains("\"senderId\":4242"));
		String data = analytic.getDataAsString();
		Assert.assertTrue(data.indexOf("\"a\"") < data.indexOf("\"b\"") && data.indexOf("\"b\"") < data.indexOf("\"d\""));
	}

	/**
	 * accept starts false, so every submit fails until a test sets it.
	 */
	static class RecordingSubmitter implements JAnalyticSubmitter {
		boolean accept;
		int calls;
		String last;

		@Override
		public boolean submit(String jsonData) {
			calls++;
			last = jsonData;
			return accept;
		}
	}
}
