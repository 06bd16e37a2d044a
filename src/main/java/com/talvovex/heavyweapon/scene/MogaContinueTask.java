/*
 * Given to the upgrade scene by ResultMogaListener's A button; when run, it pushes a
 * WorldMapScreen built with true.
 */
package com.talvovex.heavyweapon.scene;

import com.talvovex.common.G;

class MogaContinueTask implements Runnable {
    final ResultMogaListener parentListener;
    MogaContinueTask(ResultMogaListener parentListener) {
        this.parentListener = parentListener;
    }

    @Override
    public void run() {
        G.sceneManager.pushScene(new WorldMapScreen(true));
    };
}
