package com.talvovex.heavyweapon.scene;

class RefreshMenuTask7 implements Runnable {
    final MainMenuScene menu;

    RefreshMenuTask7(MainMenuScene menu) {
        this.menu = menu;
    }

    @Override
    public void run() {
        // Only calls menu.swingGuns, the same as every other RefreshMenuTask.
        this.menu.swingGuns();
    }
}
