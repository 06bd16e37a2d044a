package com.talvovex.heavyweapon.scene;

class RefreshMenuTask2 implements Runnable {
    final MainMenuScene menu;

    RefreshMenuTask2(MainMenuScene menu) {
        this.menu = menu;
    }

    @Override
    public void run() {
        // Only calls menu.swingGuns, the same as every other RefreshMenuTask.
        this.menu.swingGuns();
    }
}
