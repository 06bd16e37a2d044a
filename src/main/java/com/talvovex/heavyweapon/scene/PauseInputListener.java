/*
 * Maps Moga gamepad input onto the pause scene's three buttons: index 0 is resume, 1 restart and 2
 * main menu. D-pad presses change pauseDialog.selectedButton and pass the old and new index to
 * refreshButtonStyles to move the highlight. Button A plays a click and performs the selected
 * action. The listener reads and writes the scene's package-private fields directly, so it relies
 * on the scene's buttons having been built.
 */
package com.talvovex.heavyweapon.scene;

import com.badlogic.gdx.audio.Sound;
import com.talvovex.common.AdsHelper;
import com.talvovex.common.AudioManager;
import com.talvovex.common.G;
import com.talvovex.common.NativeFlatform;

class PauseInputListener implements NativeFlatform.MogaListener {
	
	final PauseScene pauseDialog;
	
	PauseInputListener(PauseScene pauseDialog)
	{
		this.pauseDialog = pauseDialog;
	}

	@Override
	public void onButtonADown() {
		AudioManager.playSound(pauseDialog.view.get(G.r.soundClick, Sound.class)); 
		// Case 0 does what ResumeGameAction does and also hides ads, case 1 does what
		// RestartLevelAction does, and case 2 does what ExitToMainMenuAction does; any other value
		// does nothing.
		switch (pauseDialog.selectedButton) {
			case 0:
				pauseDialog.levelShare.setPause(false);
				pauseDialog.close();
				AdsHelper.hideAllAds();
				break;
			case 1:
				if (pauseDialog.levelShare.getStyleMap() == LevelScene.MapStyle.ENLESS) {
					G.sceneManager.pushScene(new LevelScene(100, pauseDialog.levelShare.getStyleMap()));
				}
				else if(pauseDialog.levelShare.getStyleMap() == LevelScene.MapStyle.TUTORIAL)
				{
					G.sceneManager.pushScene(new LevelScene(101, pauseDialog.levelShare.getStyleMap()));
				}
				else G.sceneManager.pushScene(new LevelScene(pauseDialog.level));
				break;
			case 2:
				G.sceneManager.pushScene(new MainMenuScene());
				break;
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
	public void onButtonStartDown() {
		
	}

	@Override
	public void onButtonStartUp() {
		
	}

	@Override
	public void onButtonXDown() {
		
	}

	@Override
	public void onButtonXUp() {
		
	}

	@Override
	public void onButtonYDown() {
		// Y only hides ads; it does not change the selection.
		AdsHelper.hideAllAds();
	}

	@Override
	public void onButtonYUp() {
		
	}

	@Override
	public void onDPadDownDown() {
		int old = pauseDialog.selectedButton;
		// Up and down toggle between resume and the bottom row: 0 goes to 1, while 1 and 2 both go
		// to 0.
		if (pauseDialog.selectedButton == 0)
			pauseDialog.selectedButton = 1;
		else
			pauseDialog.selectedButton = 0;
		pauseDialog.refreshButtonStyles(old, pauseDialog.selectedButton);
	}

	@Override
	public void onDPadDownUp() {
		
	}

	@Override
	public void onDPadLeftDown() {
		int old = pauseDialog.selectedButton;
		// Left and right only swap 1 and 2. With 0 selected the index is unchanged and refresh
		// gets (0, 0), which leaves resume highlighted.
		if (pauseDialog.selectedButton == 1)
			pauseDialog.selectedButton = 2;
		else if (pauseDialog.selectedButton == 2)
			pauseDialog.selectedButton = 1;
		pauseDialog.refreshButtonStyles(old, pauseDialog.selectedButton);
	}

	@Override
	public void onDPadLeftUp() {
		
	}

	@Override
	public void onDPadRightDown() {
		int old = pauseDialog.selectedButton;
		if (pauseDialog.selectedButton == 1)
			pauseDialog.selectedButton = 2;
		else if (pauseDialog.selectedButton == 2)
			pauseDialog.selectedButton = 1;
		pauseDialog.refreshButtonStyles(old, pauseDialog.selectedButton);
	}

	@Override
	public void onDPadRightUp() {
		
	}

	@Override
	public void onDPadUpDown() {
		int old = pauseDialog.selectedButton;
		if (pauseDialog.selectedButton == 0)
			pauseDialog.selectedButton = 1;
		else
			pauseDialog.selectedButton = 0;
		pauseDialog.refreshButtonStyles(old, pauseDialog.selectedButton);
	}

	@Override
	public void onDPadUpUp() {
		
	}

	
	
}
