/*
 * Runnable that forwards to the callback captured at construction and does nothing when that
 * callback is null.
 */
package com.talvovex.heavyweapon.scene;

class OptionalRunnable implements Runnable {
  final ConfirmDialogScene scene;
  private final Runnable callback;

  OptionalRunnable(ConfirmDialogScene scene, Runnable callback) {
	this.scene = scene;
	this.callback = callback;
  }

  public void run() {
	if (callback != null) {
	  callback.run();
	}
  }
}
