/*
 * Runnable for a result-screen button that removes every particle effect and then pushes a fresh
 * main menu scene.
 */
package com.talvovex.heavyweapon.scene;

import com.talvovex.common.G;

/**
 * Main-menu button action. Particles are cleared before the scene switch.
 */
class MainMenuButtonTask implements Runnable {
    final LevelResultScreen screen;
    MainMenuButtonTask(LevelResultScreen screen) {
        this.screen = screen;
    }

    @Override
    public void run() {
        // Clearing first keeps the level's effects from carrying over into the menu.
        G.effManager.removeParticleAll();
        G.sceneManager.pushScene(new MainMenuScene());
    };
}
