/*
 * Click handler for one unlocked level marker on the world map; it opens a LevelScene for its
 * fixed level index through pushScene.
 */
package com.talvovex.heavyweapon.scene;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.talvovex.common.G;

class LevelClickListener extends ClickListener {

    private final int levelIndex;
    final WorldMapScreen screen;

    LevelClickListener(WorldMapScreen screen, int levelIndex) {
        this.screen = screen;
        this.levelIndex = levelIndex;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        G.sceneManager.pushScene(new LevelScene(levelIndex));
    }

}
