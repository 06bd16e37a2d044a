// Stand-in for the in-app billing helper's IabResult (Google's billing sample code): the outcome
// of a billing step, a response code and a message.
package com.android.vending.billing.iap;

public class IabResult {
	private final int response;
	private final String message;

	/**
	 * The message is kept as is; the real class adds the response's description.
	 */
	public IabResult(int response, String message) {
		this.response = response;
		this.message = message;
	}

	public int getResponse() {
		return response;
	}

	public String getMessage() {
		return message;
	}

	public boolean isSuccess() {
		return response == IabHelper.BILLING_RESPONSE_RESULT_OK;
	}

	public boolean isFailure() {
		return !isSuccess();
	}
}
