/*
 * One-shot scene2d action for the about screen's auto-scroll that advances the pane by one step.
 */
package com.talvovex.heavyweapon.scene;

import com.badlogic.gdx.scenes.scene2d.Action;

class PageScrollAction extends Action {

    final AboutScreen screen;

    PageScrollAction(AboutScreen screen) {
        super();
        this.screen = screen;
    }

    @Override
    public boolean act(float delta) {
        screen.advanceScroll();
        // Returning true ends the action after this single call, so the pane has no actions left
        // and scheduleScroll can queue the next step.
        return true;
    }
    
}
