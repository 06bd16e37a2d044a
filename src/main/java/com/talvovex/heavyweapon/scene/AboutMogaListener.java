/*
 * Gamepad listener for the about screen in which only button B does anything. Pressing B swaps the
 * back button's up and down drawables so the button looks held. Releasing B puts them back, plays
 * the click sound and runs the same back handling as the on-screen button. AboutScreen installs it
 * in onStart when G.isMoga is true and clears it in getExitDelay.
 */
package com.talvovex.heavyweapon.scene;

import com.badlogic.gdx.audio.Sound;
import com.talvovex.common.AudioManager;
import com.talvovex.common.G;
import com.talvovex.common.NativeFlatform;

class AboutMogaListener implements NativeFlatform.MogaListener {
    
    final AboutScreen screen;

    AboutMogaListener(AboutScreen screen) {
        this.screen = screen;
    }

    /**
     * Every handler except the two for button B is empty, so A, X, Y, Start and the D-pad do
     * nothing on this screen.
     */
    @Override
    public void onButtonADown() {
    }

    @Override
    public void onButtonAUp() {
    }

    @Override
    public void onButtonBDown() {
        // shows the back button as pressed
        screen.backButton.getStyle().up = screen.backDownDrawable;
        screen.backButton.getStyle().down = screen.backUpDrawable;
    }

    @Override
    public void onButtonBUp() {
        // Restores the normal mapping before leaving, so the button does not stay drawn as
        // pressed.
        screen.backButton.getStyle().up = screen.backUpDrawable;
        screen.backButton.getStyle().down = screen.backDownDrawable;
        // The sound comes from the screen's loaded view, which createView filled with soundClick.
        AudioManager.playSound(screen.view.get(G.r.soundClick, Sound.class));
        screen.handlesBackKey();
    }

    @Override
    public void onButtonStartDown() {
    }

    @Override
    public void onButtonStartUp() {
    }

    @Override
    public void onButtonXDown() {
    }

    @Override
    public void onButtonXUp() {
    }

    @Override
    public void onButtonYDown() {
    }

    @Override
    public void onButtonYUp() {
    }

    @Override
    public void onDPadDownDown() {
    }

    @Override
    public void onDPadDownUp() {
    }

    @Override
    public void onDPadLeftDown() {
    }

    @Override
    public void onDPadLeftUp() {
    }

    @Override
    public void onDPadRightDown() {
    }

    @Override
    public void onDPadRightUp() {
    }

    @Override
    public void onDPadUpDown() {
    }

    @Override
    public void onDPadUpUp() {
    }
    
}
