/*
 * Maps pad buttons onto LevelVictoryScreen. A activates the focused button, and D-pad up and down
 * move focus. Y calls AdsHelper.hideAllAds, and every other press does nothing. The listener reads
 * and writes the screen's selectedButton and asks the screen to restyle, so both always agree on
 * which button is focused.
 */
package com.talvovex.heavyweapon.scene;

import com.badlogic.gdx.audio.Sound;
import com.talvovex.common.AdsHelper;
import com.talvovex.common.AudioManager;
import com.talvovex.common.G;
import com.talvovex.common.NativeFlatform;

class VictoryMogaListener implements NativeFlatform.MogaListener {
    final LevelVictoryScreen screen;
    VictoryMogaListener(LevelVictoryScreen screen) {
        this.screen = screen;
    }

    @Override
    public void onButtonADown() {
        // Plays the click sound from the screen's loaded resources before acting, as a tap would.
        AudioManager.playSound(screen.view.get(G.r.soundClick, Sound.class));
        // 0 opens the upgrade scene carrying a VictoryMogaLevelSelectTask, and any other value
        // opens the main menu; particles are cleared in both cases.
        if (screen.selectedButton == 0) {
            G.effManager.removeParticleAll();
            G.sceneManager.pushScene(new UpgradeScene(new VictoryMogaLevelSelectTask(this)));
        } else {
            G.effManager.removeParticleAll();
            G.sceneManager.pushScene(new MainMenuScene());
        }
    }

    @Override
    public void onButtonAUp() {}

    @Override
    public void onButtonBDown() {}

    @Override
    public void onButtonBUp() {}

    @Override
    public void onButtonStartDown() {}

    @Override
    public void onButtonStartUp() {}

    @Override
    public void onButtonXDown() {}

    @Override
    public void onButtonXUp() {}

    @Override
    public void onButtonYDown() {
        AdsHelper.hideAllAds();
    }

    @Override
    public void onButtonYUp() {}

    @Override
    public void onDPadDownDown() {
        // With only two buttons, down and up both just flip between 0 and 1, then restyle the old
        // and new choice.
        int lastSelectedIndex = screen.selectedButton;
        if (screen.selectedButton == 0) {
            screen.selectedButton = 1;
        } else {
            screen.selectedButton = 0;
        }
        screen.swapButtonStyles(lastSelectedIndex, screen.selectedButton);
    }

    @Override
    public void onDPadDownUp() {}

    @Override
    public void onDPadLeftDown() {}

    @Override
    public void onDPadLeftUp() {}

    @Override
    public void onDPadRightDown() {}

    @Override
    public void onDPadRightUp() {}

    @Override
    public void onDPadUpDown() {
        int lastSelectedIndex = screen.selectedButton;
        if (screen.selectedButton == 0) {
            screen.selectedButton = 1;
        } else {
            screen.selectedButton = 0;
        }
        screen.swapButtonStyles(lastSelectedIndex, screen.selectedButton);
    }

    @Override
    public void onDPadUpUp() {}
}
