package com.talvovex.heavyweapon.scene;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

class LabelAdder implements Runnable {
  final IntroScene owner;
  private final Label.LabelStyle labelStyle;
  private final Group parentGroup;

  LabelAdder(IntroScene scene, Label.LabelStyle labelStyle, Group parentGroup) {
	this.owner = scene;
	this.labelStyle = labelStyle;
	this.parentGroup = parentGroup;
  }

  public void run() {
	owner.storyLabels[1] = new Label(null, labelStyle);
	IntroScene.setupStoryLabel(owner.storyLabels[1], 360);
	owner.storyLabels[1].setPosition(580,15);
	parentGroup.addActor(owner.storyLabels[1]);
  }

}
