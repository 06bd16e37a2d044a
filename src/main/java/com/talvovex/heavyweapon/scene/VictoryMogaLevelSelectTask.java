/*
 * Given to the upgrade scene by VictoryMogaListener's A button; when run, it pushes a
 * WorldMapScreen constructed with true.
 */
package com.talvovex.heavyweapon.scene;

import com.talvovex.common.G;

class VictoryMogaLevelSelectTask implements Runnable {
    final VictoryMogaListener parentListener;
    VictoryMogaLevelSelectTask(VictoryMogaListener parentListener) {
        this.parentListener = parentListener;
    }

    @Override
    public void run() {
        G.sceneManager.pushScene(new WorldMapScreen(true));
    };
}
