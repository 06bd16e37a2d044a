package com.talvovex.heavyweapon.scene;

/**
 * Runnable form of the same return to the menu.
 */
class BackRunnable implements Runnable {

    final IntroScene menuScreen;

    BackRunnable(IntroScene menuScreen) {
        this.menuScreen = menuScreen;
    }

    @Override
    public void run() {
        menuScreen.handlesBackKey();
    }
    
}
