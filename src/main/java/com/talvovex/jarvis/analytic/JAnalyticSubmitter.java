package com.talvovex.jarvis.analytic;

/**
 * Sends a batch of analytic data, given as JSON, to where the caller keeps it. May be called on a
 * worker thread.
 */
public interface JAnalyticSubmitter {
	/**
	 * Returns true when the batch was accepted; on false JAnalytic keeps the events.
	 */
	public boolean submit(String jsonData);
}
