package com.talvovex.jarvis.localsaving.model;

public class JLocalSaving {

	// ===================================================
	// PUBLIC METHODS
	// ===================================================

	/**
	 * Always call after load complete, this method for you to have a way to
	 * manage data that you load from saving file.
	 */
	public void loaded() {
	}

	/**
	 * Always call before save. You may use this method to finalize some data
	 * before write.
	 */
	public void beforeSave() {
	}

	/**
	 * Called on the main-file data with the sub-file data when both load; the default does
	 * nothing.
	 */
	public void fixWithOtherSaving(JLocalSaving otherSaving) {
	}

}
