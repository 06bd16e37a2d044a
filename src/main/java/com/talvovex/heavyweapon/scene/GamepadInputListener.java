/*
 * Turns gamepad events into world-map actions by editing WorldMapScreen's package-private state
 * directly. The D-pad moves selectedLevel within 0..highestUnlockedLevel, scrolls the pane to that
 * level and swaps button faces through refreshButtonStyles. A opens the selected level, B acts
 * like a back-button press and Y hides ads. The screen registers this listener in onStart and
 * removes it in onResume and getExitDelay.
 */
package com.talvovex.heavyweapon.scene;

import com.badlogic.gdx.audio.Sound;
import com.talvovex.common.AdsHelper;
import com.talvovex.common.AudioManager;
import com.talvovex.common.G;
import com.talvovex.common.NativeFlatform;

class GamepadInputListener implements NativeFlatform.MogaListener {
    final WorldMapScreen screen;

    GamepadInputListener(WorldMapScreen screen) {
        this.screen = screen;
    }

    @Override
    public void onDPadUpDown() {
        // Example: with highestUnlockedLevel 4 and selectedLevel 4, the increment is clamped back
        // to 4 and the check below fails, so at the top end nothing scrolls or restyles.
        int oldLevel = screen.selectedLevel;
        screen.selectedLevel++;
        if (screen.selectedLevel > screen.highestUnlockedLevel) {
            screen.selectedLevel = screen.highestUnlockedLevel;
        }
        if (oldLevel < screen.highestUnlockedLevel) {
            screen.scrollTargetY = screen.levelY[screen.selectedLevel];
            // Same conversion as ScrollResetRunnable: 4096 minus the table y gives an offset
            // counted from the top, less 300 so the level sits below the top edge.
            screen.scrollPane.setScrollY(4096 - screen.scrollTargetY - 300);
            screen.scrollPane.invalidate();
            screen.refreshButtonStyles(oldLevel, screen.selectedLevel);
        }
    }

    @Override
    public void onDPadUpUp() {}

    @Override
    public void onDPadRightDown() {}

    @Override
    public void onDPadRightUp() {}

    @Override
    public void onDPadDownDown() {
        int oldLevel = screen.selectedLevel;
        screen.selectedLevel--;
        if (screen.selectedLevel < 0) {
            screen.selectedLevel = 0;
        }
        // Mirror of the up case: at level 0 the selection stays put and no restyle runs.
        if (oldLevel > 0) {
            screen.scrollTargetY = screen.levelY[screen.selectedLevel];
            screen.scrollPane.setScrollY(4096 - screen.scrollTargetY - 300);
            screen.scrollPane.invalidate();
            screen.refreshButtonStyles(oldLevel, screen.selectedLevel);
        }
    }

    @Override
    public void onDPadDownUp() {}

    @Override
    public void onDPadLeftDown() {}

    @Override
    public void onDPadLeftUp() {}

    @Override
    public void onButtonADown() {
        AudioManager.playSound(screen.view.get(G.r.soundClick, Sound.class));
        // The tutorial overlay advances one step only on the first A press; tutorialHintUsed stops
        // later presses from stepping it further.
        if (screen.tutorialOverlay != null && !screen.tutorialHintUsed) {
            screen.tutorialHintUsed = true;
            screen.tutorialOverlay.stepIndex++;
            screen.tutorialOverlay.showStep(screen.tutorialOverlay.stepIndex);
        }
        G.sceneManager.pushScene(new LevelScene(screen.selectedLevel));
    }

    @Override
    public void onButtonAUp() {}

    @Override
    public void onButtonBDown() {
        // Swapping the up and down drawables makes the back button look pressed while B is held;
        // onButtonBUp swaps them back before acting.
        screen.backButton.getStyle().up = screen.backDownStyle;
        screen.backButton.getStyle().down = screen.backUpStyle;
    }

    @Override
    public void onButtonBUp() {
        screen.backButton.getStyle().up = screen.backUpStyle;
        screen.backButton.getStyle().down = screen.backDownStyle;
        AudioManager.playSound(screen.view.get(G.r.soundClick, Sound.class));
        screen.handlesBackKey();
    }

    @Override
    public void onButtonXDown() {

    }

    @Override
    public void onButtonXUp() {

    }

    @Override
    public void onButtonYDown() {
        AdsHelper.hideAllAds();
    }

    @Override
    public void onButtonYUp() {

    }

    @Override
    public void onButtonStartDown() {

    }

    @Override
    public void onButtonStartUp() {

    }
}
