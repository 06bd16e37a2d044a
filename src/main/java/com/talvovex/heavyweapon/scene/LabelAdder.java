/*
 * Runnable that builds one story label for the intro scene: it stores a new label in
 * owner.storyLabels[slot], lets IntroScene.setupStoryLabel size it to width, places it at (x, y)
 * and adds it to parentGroup. The short constructor fills slot 1 at width 360, position (580, 15).
 */
package com.talvovex.heavyweapon.scene;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

class LabelAdder implements Runnable {
  final IntroScene owner;
  private final Label.LabelStyle labelStyle;
  private final Group parentGroup;
  private final int slot;
  private final float width, x, y;

  LabelAdder(IntroScene scene, Label.LabelStyle labelStyle, Group parentGroup) {
	this(scene, labelStyle, parentGroup, 1, 360, 580, 15);
  }

  LabelAdder(IntroScene scene, Label.LabelStyle labelStyle, Group parentGroup, int slot, float width, float x, float y) {
	this.owner = scene;
	this.labelStyle = labelStyle;
	this.parentGroup = parentGroup;
	this.slot = slot;
	this.width = width;
	this.x = x;
	this.y = y;
  }

  public void run() {
	// The slot is overwritten on each run, so running twice replaces the stored reference while
	// the first label stays in the group.
	owner.storyLabels[slot] = new Label(null, labelStyle);
	IntroScene.setupStoryLabel(owner.storyLabels[slot], width);
	owner.storyLabels[slot].setPosition(x, y);
	parentGroup.addActor(owner.storyLabels[slot]);
  }

}
