/*
 * Handed to the upgrade scene by VictoryContinueButtonTask; when run, it pushes a WorldMapScreen
 * constructed with true.
 */
package com.talvovex.heavyweapon.scene;

import com.talvovex.common.G;

class VictoryToLevelSelectTask implements Runnable {
    final VictoryContinueButtonTask parentTask;
    VictoryToLevelSelectTask(VictoryContinueButtonTask parentTask) {
        this.parentTask = parentTask;
    }

    @Override
    public void run() {
        G.sceneManager.pushScene(new WorldMapScreen(true));
    };
}
