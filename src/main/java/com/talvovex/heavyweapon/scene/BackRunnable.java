/*
 * Runnable that calls the intro scene's back handling when run.
 */
package com.talvovex.heavyweapon.scene;

class BackRunnable implements Runnable {

    final IntroScene intro;

    BackRunnable(IntroScene intro) {
        this.intro = intro;
    }

    @Override
    public void run() {
        intro.handlesBackKey();
    }
    
}
