/*
 * Runnable given to the map's back button; a tap runs WorldMapScreen.handlesBackKey.
 */
package com.talvovex.heavyweapon.scene;

class BackButtonRunnable implements Runnable {

    final WorldMapScreen screen;

    BackButtonRunnable(WorldMapScreen screen) {
        this.screen = screen;
    }

    @Override
    public void run() {
        screen.handlesBackKey();
    }

}
