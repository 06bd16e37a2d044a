package com.talvovex.heavyweapon.scene;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * Click listener that returns the intro scene to the menu.
 */
class BackClickListener extends ClickListener {

    final IntroScene menuScreen;

    BackClickListener(IntroScene menuScreen) {
        super();
        this.menuScreen = menuScreen;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        menuScreen.handlesBackKey();
    }
    
}
