/*
 * A scene2d click listener that runs the stored callback on every click and ignores clicks when
 * the callback is null.
 */
package com.talvovex.heavyweapon.scene;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class OptionalClickListener extends ClickListener {

  final ConfirmDialogScene scene;
  private final Runnable callback;

  OptionalClickListener(ConfirmDialogScene scene, Runnable callback) {
	this.scene = scene;
	this.callback = callback;
  }

  @Override
  public void clicked(InputEvent event, float x, float y) {
	if (callback != null) {
	  callback.run();
	}
  }

}
