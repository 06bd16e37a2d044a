/*
 * Touch listener on the about screen's scroll pane that pauses the auto-scroll while a finger is
 * down and resumes it on release by toggling scrollEnabled.
 */
package com.talvovex.heavyweapon.scene;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;

class PageScrollListener extends InputListener {

    final AboutScreen screen;

    PageScrollListener(AboutScreen screen) {
        super();
        this.screen = screen;
    }

    @Override
    public boolean touchDown(InputEvent event, float x, float y, int pointer,
            int button) {
        // scheduleScroll checks this flag and adds no new step while it is false.
        screen.scrollEnabled = false;
        // Returning true claims the touch, which is what makes scene2d deliver the matching
        // touchUp to this listener.
        return true;
    }

    @Override
    public void touchUp(InputEvent event, float x, float y, int pointer,
            int button) {
        screen.scrollEnabled = true;
        super.touchUp(event, x, y, pointer, button);
    }
    
}
