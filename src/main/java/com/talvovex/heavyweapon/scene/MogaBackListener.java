/*
 * Gamepad listener for the intro scene in which only pressing button A does anything: it calls the
 * intro's back handling at once, on the press rather than the release. Every other button and
 * D-pad handler is empty, so those presses are ignored.
 */
package com.talvovex.heavyweapon.scene;

import com.talvovex.common.NativeFlatform;

class MogaBackListener implements NativeFlatform.MogaListener {

    final IntroScene intro;

    MogaBackListener(IntroScene intro) {
        this.intro = intro;
    }

    @Override
    public void onButtonADown() {
        // Fires on button down, so a held A triggers it once and the later release does nothing.
        intro.handlesBackKey();
    }

    @Override
    public void onButtonAUp() {
    }

    @Override
    public void onButtonBDown() {
    }

    @Override
    public void onButtonBUp() {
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
