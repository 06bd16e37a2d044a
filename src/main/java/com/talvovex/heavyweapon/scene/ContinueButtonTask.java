/*
 * Click action for the result screen's continue button: clears every particle effect, then pushes
 * an upgrade scene holding a ToLevelSelectTask.
 */
package com.talvovex.heavyweapon.scene;

import com.talvovex.common.G;

class ContinueButtonTask implements Runnable {
    final LevelResultScreen screen;
    ContinueButtonTask(LevelResultScreen screen) {
        this.screen = screen;
    }

    @Override
    public void run() {
        G.effManager.removeParticleAll();
        G.sceneManager.pushScene(new UpgradeScene(new ToLevelSelectTask(this)));
        
    };
}
