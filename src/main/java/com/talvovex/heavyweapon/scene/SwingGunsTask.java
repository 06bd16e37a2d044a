/*
 * Runnable that holds the main menu and forwards each run to its swingGuns.
 */
package com.talvovex.heavyweapon.scene;

class SwingGunsTask implements Runnable {
    final MainMenuScene menu;

    SwingGunsTask(MainMenuScene menu) {
        this.menu = menu;
    }

    @Override
    public void run() {
        // Runs when a swing ends and starts the next one, so the guns keep moving.
        this.menu.swingGuns();
    }
}
