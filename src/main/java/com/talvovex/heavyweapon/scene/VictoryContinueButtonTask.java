/*
 * Continue-button action for the victory screen: removes every particle effect, then pushes an
 * upgrade scene given a VictoryToLevelSelectTask.
 */
package com.talvovex.heavyweapon.scene;

import com.talvovex.common.G;

class VictoryContinueButtonTask implements Runnable {
    final LevelVictoryScreen screen;
    VictoryContinueButtonTask(LevelVictoryScreen screen) {
        this.screen = screen;
    }

    @Override
    public void run() {
        G.effManager.removeParticleAll();
        G.sceneManager.pushScene(new UpgradeScene(new VictoryToLevelSelectTask(this)));
        
    };
}
