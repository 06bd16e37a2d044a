package com.talvovex.heavyweapon.scene;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * Closes the panel on every click. The click coordinates are ignored.
 */
class ButtonClickListener extends ClickListener {
    final LevelFriendsScreen panel;

    ButtonClickListener(LevelFriendsScreen panel) {
        this.panel = panel;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        panel.close();
    }
}
