/*
 * Back-button action for the about screen: running it calls the screen's back handling, which
 * pushes a new main menu scene.
 */
package com.talvovex.heavyweapon.scene;

class AboutBackRunnable implements Runnable {

    final AboutScreen screen;

    AboutBackRunnable(AboutScreen screen) {
        this.screen = screen;
    }

    @Override
    public void run() {
        screen.handlesBackKey();
    }

}
