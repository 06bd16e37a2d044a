/*
 * A task whose final run reports a request outcome to one of three overridable hooks, chosen from
 * flags set beforehand: not sent, sent with an error message, or sent with data.
 */
package com.talvovex.jarvis.facebook2;

import com.talvovex.jarvis.task.CodeTask;
import com.talvovex.jarvis.task.TaskExecutor;
import com.talvovex.jarvis.log.Logger;

import org.json.JSONArray;

public class FacebookRequest extends CodeTask {
	private boolean sent = false;
	private boolean error = false;
	private String errorMessage = null;
	private JSONArray dataArray = null;
	
	public FacebookRequest(TaskExecutor taskExecutor) {
		super(taskExecutor);
	}

	protected void notSent() {
		Logger.debug("facebook request not sent");
	}

	@Override
	protected final void run() {
		// sent is checked first, so an error or data set on an unsent request is ignored; sentOk
		// gets null if no array was set.
		if (!sent) {
			notSent();
		} else {
			if (error) {
				sentButError(errorMessage);
			} else {
				sentOk(dataArray);
			}
		}
	}

	protected void sentButError(String message) {
		Logger.debug("facebook request sent but error ", message);
	}

	protected void sentOk(JSONArray dataArray) {
	}

	public void setData(JSONArray dataArray) {
		this.dataArray = dataArray;
	}

	public void setError(String message) {
		this.error = true;
		this.errorMessage = message;
	}

	public void setSent(boolean sent) {
		this.sent = sent;
	}
}
