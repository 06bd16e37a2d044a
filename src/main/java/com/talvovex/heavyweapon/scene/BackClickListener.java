/*
 * Click listener that sends a click on its actor to the intro scene's back handling.
 */
package com.talvovex.heavyweapon.scene;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class BackClickListener extends ClickListener {

    final IntroScene intro;

    BackClickListener(IntroScene intro) {
        super();
        this.intro = intro;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        intro.handlesBackKey();
    }
    
}
