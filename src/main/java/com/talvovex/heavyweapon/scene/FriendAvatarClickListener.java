package com.talvovex.heavyweapon.scene;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.talvovex.common.G;

/**
 * Opens the friends list for levelIndex over the map using replaceScene, where level clicks use pushScene.
 */
class FriendAvatarClickListener extends ClickListener {

    private final int levelIndex;
    final WorldMapScreen screen;

    FriendAvatarClickListener(WorldMapScreen screen, int levelIndex) {
        this.screen = screen;
        this.levelIndex = levelIndex;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        G.sceneManager.replaceScene(new LevelFriendsScreen(levelIndex));
    }

}
