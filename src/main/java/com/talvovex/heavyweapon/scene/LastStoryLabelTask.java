/*
 * Runnable that fills the fourth story slot of the intro scene with a new label in the given
 * style, passes 470 to IntroScene.setupStoryLabel, places it at (440, 15) and adds it to the intro
 * group. Style and group are fixed when the task is built, so the label joins the group passed
 * then.
 */
package com.talvovex.heavyweapon.scene;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;

/**
 * Deferred step that builds the fourth story label and adds it to the intro group.
 */
class LastStoryLabelTask implements Runnable {

    final IntroScene intro;

    LastStoryLabelTask(IntroScene intro, LabelStyle labelStyle, Group introGroup) {
        this.intro = intro;
        this.labelStyle = labelStyle;
        this.introGroup = introGroup;
    }

    @Override
    public void run() {
        // Needs storyLabels to hold at least four entries. Any label already in slot 3 is
        // replaced, and the new one starts with no text.
        intro.storyLabels[3] = new Label(null, labelStyle);
        // Setup runs before setPosition, so any position that setupStoryLabel sets is replaced on
        // the next line.
        IntroScene.setupStoryLabel(intro.storyLabels[3], 470F);
        intro.storyLabels[3].setPosition(440F, 15F);
        introGroup.addActor(intro.storyLabels[3]);
    }

    private final LabelStyle labelStyle;
    private final Group introGroup;
}
