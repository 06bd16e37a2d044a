/*
 * Maps Moga gamepad input onto the MissionScene menu, whose selectedIndex runs from 0 to 4.
 * Entries 0 to 2 are mission slots, 3 opens a confirm dialog and 4 calls the menu's back handler.
 * D-pad presses move selectedIndex and pass the old and new values to swapButtonStyles. A plays a
 * click, advances any active tutorial, then acts on the selection. B shows the back button pressed
 * on press and runs back on release. The listener reads and writes the scene's package-private
 * arrays and fields directly.
 */
package com.talvovex.heavyweapon.scene;

import com.badlogic.gdx.audio.Sound;
import com.talvovex.common.AudioManager;
import com.talvovex.common.G;
import com.talvovex.common.NativeFlatform;

class StageMenuInputListener implements NativeFlatform.MogaListener {
	final MissionScene stageMenu;

	StageMenuInputListener(MissionScene stageMenu) {
		this.stageMenu = stageMenu;
	}

	@Override
	public void onButtonADown() {
		AudioManager.playSound(stageMenu.view.get(G.r.soundClick, Sound.class));           
		// When a tutorial is active, each A press advances it one step, independent of the menu
		// action that follows.
		if(stageMenu.tutorial != null){
    	   stageMenu.tutorial.stepIndex += 1;
    	   stageMenu.tutorial.showStep(stageMenu.tutorial.stepIndex);
       }
		
		switch (stageMenu.selectedIndex) {
			case 0:{
				// A completed slot pays the gold of the table entry at completedMission[0],
				// rerolls that mission and saves the config. Otherwise goMissionType picks the
				// scene: 2 opens upgrade, 0 opens level goMissionCount - 1 (e.g. count 3 opens
				// level 2), 4 opens the world map, and any other value opens the endless map.
				if (stageMenu.missionCompleted[0]) {
    				G.config.IncreaseGold(G.config.getDataMission()[stageMenu.completedMission[0]].getGoldMission());
    				stageMenu.rerollMission(stageMenu.completedMission[0]);
    				G.configSaver.save();    		
	           }else{
	        	   	if(stageMenu.goMissionType[0] == 2){
	        	   		G.sceneManager.pushScene(new UpgradeScene(null));
	        	   	}
	        	   	else if(stageMenu.goMissionType[0] == 0){
	        	   		G.sceneManager.pushScene(new LevelScene(stageMenu.goMissionCount[0] - 1));
	        	   	}else if(stageMenu.goMissionType[0] == 4){
	        	   		G.sceneManager.pushScene(new WorldMapScreen(false));
	        	   	}
	        	   	else G.sceneManager.pushScene(new LevelScene(100, LevelScene.MapStyle.ENLESS));
	           }

				// Passes -1 as the old index with the current selection as the new one.
				stageMenu.swapButtonStyles(-1, stageMenu.selectedIndex);
				break;
			}
			case 1:{
				
				// Same flow as slot 0, reading index 1 of each mission array.
				if (stageMenu.missionCompleted[1]) {
    				G.config.IncreaseGold(G.config.getDataMission()[stageMenu.completedMission[1]].getGoldMission());
    				stageMenu.rerollMission(stageMenu.completedMission[1]);
    				G.configSaver.save();    		
	           }else{
	        	   	if(stageMenu.goMissionType[1] == 2){
	        	   		G.sceneManager.pushScene(new UpgradeScene(null));
	        	   	}
	        	   	else if(stageMenu.goMissionType[1] == 0){
	        	   		G.sceneManager.pushScene(new LevelScene(stageMenu.goMissionCount[1] - 1));
	        	   	}
	        	   	else if(stageMenu.goMissionType[1] == 4){
	        	   		G.sceneManager.pushScene(new WorldMapScreen(false));
	        	   	}else G.sceneManager.pushScene(new LevelScene(100, LevelScene.MapStyle.ENLESS));
	           }
				
				stageMenu.swapButtonStyles(-1, stageMenu.selectedIndex);
				break;
			}
			case 2:{
				// Same flow as slot 0, reading index 2 of each mission array.
				if (stageMenu.missionCompleted[2]) {
    				G.config.IncreaseGold(G.config.getDataMission()[stageMenu.completedMission[2]].getGoldMission());
    				stageMenu.rerollMission(stageMenu.completedMission[2]);
    				G.configSaver.save();    		
	           }else{
	        	   	if(stageMenu.goMissionType[2] == 2){
	        	   		G.sceneManager.pushScene(new UpgradeScene(null));
	        	   	}else if(stageMenu.goMissionType[2] == 0){
	        	   		G.sceneManager.pushScene(new LevelScene(stageMenu.goMissionCount[2] - 1));
	        	   	}
	        	   	else if(stageMenu.goMissionType[2] == 4){
	        	   		G.sceneManager.pushScene(new WorldMapScreen(false));
	        	   	}
	        	   	else G.sceneManager.pushScene(new LevelScene(100, LevelScene.MapStyle.ENLESS));
	           }
				
				stageMenu.swapButtonStyles(-1, stageMenu.selectedIndex);
				break;
			}
			case 3:{
				// Replaces the menu with a confirm dialog, rather than pushing one, and gives it
				// OpenStageMenuAction to run.
				ConfirmDialogScene dialog = new ConfirmDialogScene(
						new OpenStageMenuAction(this));
				G.sceneManager.replaceScene(dialog);
				break;
			}
			case 4:{
				stageMenu.handlesBackKey();
				break;
			}
		}
	}

	@Override
	public void onButtonAUp() {
	}

	@Override
	public void onButtonBDown() {
		// On press, swaps the back button's drawables so it looks pressed; the release restores
		// them before going back.
		stageMenu.backButton.getStyle().up = stageMenu.backDownDrawable;
		stageMenu.backButton.getStyle().down = stageMenu.backUpDrawable;
	}

	@Override
	public void onButtonBUp() {
		stageMenu.backButton.getStyle().up = stageMenu.backUpDrawable;
		stageMenu.backButton.getStyle().down = stageMenu.backDownDrawable;

		AudioManager.playSound(stageMenu.view
						.get(G.r.soundClick, Sound.class));
		stageMenu.handlesBackKey();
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

	}

	@Override
	public void onButtonYUp() {

	}

	@Override
	public void onDPadDownDown() {
		int oldIndex = stageMenu.selectedIndex;
		// Down moves one step and clamps at 3, so it never reaches 4; e.g. from 3 it becomes 4, is
		// clamped to 3, and swap gets (3, 3).
		stageMenu.selectedIndex++;
		if (stageMenu.selectedIndex > 3)
			stageMenu.selectedIndex = 3;
		stageMenu.swapButtonStyles(oldIndex, stageMenu.selectedIndex);
	}

	@Override
	public void onDPadDownUp() {

	}

	@Override
	public void onDPadLeftDown() {
		int oldIndex = stageMenu.selectedIndex;
		// Left and right only toggle between 3 and 4; from the mission slots 0 to 2 the index
		// stays put.
		if (stageMenu.selectedIndex == 3)
			stageMenu.selectedIndex = 4;
		else if (stageMenu.selectedIndex == 4)
			stageMenu.selectedIndex = 3;
		stageMenu.swapButtonStyles(oldIndex, stageMenu.selectedIndex);
	}

	@Override
	public void onDPadLeftUp() {

	}

	@Override
	public void onDPadRightDown() {
		int oldIndex = stageMenu.selectedIndex;
		if (stageMenu.selectedIndex == 3)
			stageMenu.selectedIndex = 4;
		else if (stageMenu.selectedIndex == 4)
			stageMenu.selectedIndex = 3;
		stageMenu.swapButtonStyles(oldIndex, stageMenu.selectedIndex);
	}

	@Override
	public void onDPadRightUp() {
	}

	@Override
	public void onDPadUpDown() {
		int oldIndex = stageMenu.selectedIndex;
		// Up clamps at 0; from 4 it goes to 3.
		stageMenu.selectedIndex--;
		if (stageMenu.selectedIndex < 0)
			stageMenu.selectedIndex = 0;
		stageMenu.swapButtonStyles(oldIndex, stageMenu.selectedIndex);
	}

	@Override
	public void onDPadUpUp() {
	}

}
