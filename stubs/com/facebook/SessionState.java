// Stand-in for the Facebook SDK 3.x com.facebook.SessionState: the states the local sign-in stand-in
// goes through (Session.java).
package com.facebook;

public enum SessionState {
	/**
	 * The SDK's CREATED and CREATED_TOKEN_LOADED are missing, so a new session here starts at
	 * OPENING.
	 */
	OPENING, OPENED, OPENED_TOKEN_UPDATED, CLOSED_LOGIN_FAILED, CLOSED
}
