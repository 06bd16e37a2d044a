/*
 * Each update shows the sprite component only while PlayerInputSystem.pressStarted is true and
 * hides it otherwise.
 */
package com.talvovex.heavyweapon.specific;

import com.talvovex.heavyweapon.component.SpriteComponent;
import com.talvovex.heavyweapon.component.Tasks;
import com.talvovex.heavyweapon.sort.PlayerInputSystem;

class VisualUpdateTask extends Tasks.Task {
    final EntityFactory factory;
    private final SpriteComponent visual;

    VisualUpdateTask(EntityFactory factory, SpriteComponent visual) {
        this.factory = factory;
        this.visual = visual;
    }

    @Override
    public void update(float dt) {
        visual.setVisible(PlayerInputSystem.pressStarted);
    }
}
