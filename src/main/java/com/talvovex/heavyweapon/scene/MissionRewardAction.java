/*
 * Pays the selected mission's gold, rerolls that slot through MissionScene.rerollMission, and
 * saves last so the new gold and the new mission are stored together.
 */
package com.talvovex.heavyweapon.scene;

import com.talvovex.common.G;

class MissionRewardAction implements Runnable {
	final MissionScene scene;
	private final int selectedIndex;

	MissionRewardAction(MissionScene scene, int selectedIndex) {
		this.scene = scene;
		this.selectedIndex = selectedIndex;
	}

	@Override
	public void run() {
		G.config.IncreaseGold(G.config.getDataMission()[selectedIndex].getGoldMission());
		scene.rerollMission(selectedIndex);
		G.configSaver.save();
	}
}
