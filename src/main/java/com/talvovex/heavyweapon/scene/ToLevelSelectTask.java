/*
 * Handed to the upgrade scene by ContinueButtonTask; when run, it pushes a WorldMapScreen
 * constructed with true.
 */
package com.talvovex.heavyweapon.scene;

import com.talvovex.common.G;

class ToLevelSelectTask implements Runnable {
    final ContinueButtonTask parentTask;
    ToLevelSelectTask(ContinueButtonTask parentTask) {
        this.parentTask = parentTask;
    }

    @Override
    public void run() {
        G.sceneManager.pushScene(new WorldMapScreen(true));
    };
}
