/*
 * Drives the main menu from a controller by moving menu.selectedIndex over slots 0 to 9 with the
 * d-pad, and acts on the selected slot when A is pressed. Each d-pad move keeps the old index,
 * computes the new one and passes both to menu.swapButtonStyles. Movement is ignored while
 * menu.tutorial is set. Button-up events and the B, X, Y and Start buttons do nothing. Login and
 * share replies come back through FacebookLoginCallback and FacebookShareCallback, which reach the
 * menu through this listener's menu field.
 */
package com.talvovex.heavyweapon.scene;

import com.badlogic.gdx.audio.Sound;
import com.talvovex.common.AudioManager;
import com.talvovex.common.G;
import com.talvovex.common.MyFb;
import com.talvovex.common.NativeFlatform;

class MogaMenuListener implements NativeFlatform.MogaListener {

    final MainMenuScene menu;

    MogaMenuListener(MainMenuScene menu) {
        this.menu = menu;
    }

    @Override
    public void onDPadUpDown() {
        if (menu.tutorial != null) {
            return;
        }
        // Up cycles 6, 7, 8, 9 and back to 6, sends 4 and 5 to 1, and sends 0 to 3 to 4; for
        // example, 9 becomes 6 and 2 becomes 4.
        int preIdx = menu.selectedIndex;
        if ((menu.selectedIndex > 5) && (menu.selectedIndex < 9)) {
            menu.selectedIndex++;
        } else if (menu.selectedIndex == 9) {
            menu.selectedIndex = 6;
        } else if ((menu.selectedIndex == 4) || (menu.selectedIndex == 5)) {
            menu.selectedIndex = 1;
        } else if (menu.selectedIndex < 4) {
            menu.selectedIndex = 4;
        }
        menu.swapButtonStyles(preIdx, menu.selectedIndex);
    }

    @Override
    public void onDPadUpUp() {
    }

    @Override
    public void onDPadDownDown() {
        if (menu.tutorial != null) {
            return;
        }
        // Down runs the same loop in reverse (9, 8, 7, 6 and back to 9), with the same jumps for
        // slots 0 to 5.
        int preIdx = menu.selectedIndex;
        if (menu.selectedIndex > 6) {
            menu.selectedIndex--;
        } else if (menu.selectedIndex == 6) {
            menu.selectedIndex = 9;
        } else if ((menu.selectedIndex == 4) || (menu.selectedIndex == 5)) {
            menu.selectedIndex = 1;
        } else if (menu.selectedIndex < 4) {
            menu.selectedIndex = 4;
        }
        menu.swapButtonStyles(preIdx, menu.selectedIndex);
    }

    @Override
    public void onDPadDownUp() {
    }

    @Override
    public void onDPadLeftDown() {
        if (menu.tutorial != null) {
            return;
        }
        // Left sends any slot above 5 to 5 and wraps 0 to 6. Otherwise it steps down, turning a
        // landing on 3 or 0 into 2; for example, 4 goes to 3 then 2, and 1 goes to 0 then 2.
        int preIdx = menu.selectedIndex;
        if (menu.selectedIndex > 5) {
            menu.selectedIndex = 5;
        } else if ((menu.selectedIndex < 6) && (menu.selectedIndex > 0)) {
            menu.selectedIndex--;
            if ((menu.selectedIndex == 3) || (menu.selectedIndex == 0)) {
                menu.selectedIndex = 2;
            }
        } else if (menu.selectedIndex == 0) {
            menu.selectedIndex = 6;
        }
        menu.swapButtonStyles(preIdx, menu.selectedIndex);
    }

    @Override
    public void onDPadLeftUp() {
    }

    @Override
    public void onDPadRightDown() {
        if (menu.tutorial != null) {
            return;
        }
        // Right sends slots above 5 to 0 and otherwise steps up, skipping 3; for example, 2
        // becomes 4 and 5 becomes 6.
        int preIdx = menu.selectedIndex;
        if (menu.selectedIndex > 5) {
            menu.selectedIndex = 0;
        } else if (menu.selectedIndex < 6) {
            menu.selectedIndex++;
            if (menu.selectedIndex == 3) {
                menu.selectedIndex = 4;
            }
        }
        menu.swapButtonStyles(preIdx, menu.selectedIndex);
    }

    @Override
    public void onDPadRightUp() {
    }

    @Override
    public void onButtonADown() {
        // The click sound plays before the switch, for every slot, including those with no action.
        AudioManager.playSound(menu.view.get(G.r.soundClick,
                Sound.class));
        switch (menu.selectedIndex) {
        case 0: {
            G.sceneManager.pushScene(new SettingsScreen());
            break;
        }
        case 1: {
            // More :)
            G.flatformNative
                    .moreGame("market://details?id=com.example.tankbattle");

            break;
        }
        case 2: {
            // Help game
            G.sceneManager.pushScene(new AboutScreen());
            break;
        }
        case 3: {
            // Slot 3 logs in first. Once logged in, it publishes only while the share counter is 0
            // or less, and otherwise does nothing. The button is disabled before each request, and
            // the callback later removes it.
            if (!G.config.loggedInFacebook) {
                if (menu.facebookButton != null) {
                    menu.facebookButton.setDisabled(true);
                }
                MyFb.requestMe(G.codeExecutor,
                        new FacebookLoginCallback(this));
            } else if (G.config.shareFacebook.get() <= 0) {
                if (menu.facebookButton != null) {
                    menu.facebookButton.setDisabled(true);
                }
                MyFb.publish(G.codeExecutor, new FacebookShareCallback(
                        this));
            }

            break;
        }
        case 4: {
            G.flatformNative.moreGame("http://m.gamestudio.example/");

            break;
        }
        case 5: {
            // This slot uses replaceScene rather than pushScene.
            G.sceneManager.replaceScene(new ConfirmDialogScene(null));
            break;
        }
        case 6: {
            // Mode : Story
            if (G.config.isFirstPlayGame()) {
                G.sceneManager.pushScene(new LevelScene(101,
                        LevelScene.MapStyle.TUTORIAL));
            } else {
                G.sceneManager.pushScene(new WorldMapScreen(false));
            }
            break;
        }
        case 7: {
            // Mode : Endless
            G.sceneManager.pushScene(new LevelScene(100,
                    LevelScene.MapStyle.ENLESS));
            break;
        }
        case 8: {
            // Mode : Mission
            G.sceneManager.pushScene(new MissionScene());
            break;
        }
        case 9: {
            // Upgrade
            G.sceneManager.pushScene(new UpgradeScene(null));
            break;
        }
        default: {
            break;
        }
        }

    }

    @Override
    public void onButtonAUp() {
    }

    @Override
    public void onButtonBDown() {
    }

    @Override
    public void onButtonBUp() {
    }

    @Override
    public void onButtonXDown() {
    }

    @Override
    public void onButtonXUp() {
    }

    @Override
    public void onButtonYDown() {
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
