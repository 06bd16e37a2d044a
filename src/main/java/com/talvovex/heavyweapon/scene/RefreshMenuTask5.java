package com.talvovex.heavyweapon.scene;

class RefreshMenuTask5 implements Runnable {
    final MainMenuScene menu;

    RefreshMenuTask5(MainMenuScene menu) {
        this.menu = menu;
    }

    @Override
    public void run() {
        // Only calls menu.swingGuns, the same as every other RefreshMenuTask.
        this.menu.swingGuns();
    }
}
