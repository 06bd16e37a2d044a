package com.talvovex.jarvis.http;

import com.talvovex.jarvis.task.CodeTask;
import com.talvovex.jarvis.task.TaskExecutor;

/**
 * set() is called on the HTTP worker thread and the task runs later on the TaskExecutor, so the
 * fields are volatile.
 */
public abstract class HttpResponseHandler extends CodeTask {
	protected volatile boolean requestSuccess;
	protected volatile int responseCode;
	protected volatile String response;

	{
		requestSuccess = false;
		responseCode = 0;
		response = null;
	}

	public HttpResponseHandler(TaskExecutor executor) {
		super(executor);
	}

	public void set(boolean requestSuccess, int responseCode, String response) {
		this.requestSuccess = requestSuccess;
		this.responseCode = responseCode;
		this.response = response;
	}
}
