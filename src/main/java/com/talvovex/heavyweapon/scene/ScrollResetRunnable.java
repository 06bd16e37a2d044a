/*
 * Delayed action that scrolls the map pane to scrollTargetY, using the gamepad code's top-based
 * conversion, then clears the pane's remaining actions.
 */
package com.talvovex.heavyweapon.scene;

class ScrollResetRunnable implements Runnable {

    final WorldMapScreen screen;

    ScrollResetRunnable(WorldMapScreen screen) {
        this.screen = screen;
    }

    @Override
    public void run() {
        screen.scrollPane.setScrollY(4096 - screen.scrollTargetY - 300);
        screen.scrollPane.invalidate();
        screen.scrollPane.clearActions();
    }

}
