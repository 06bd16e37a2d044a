package com.talvovex.heavyweapon.scene;

import com.talvovex.common.G;

class MissionRewardAction implements Runnable {
	final MissionScene s;
	private final int selectedIndex;

	MissionRewardAction(MissionScene s, int selectedIndex) {
		this.s = s;
		this.selectedIndex = selectedIndex;
	}

	@Override
	public void run() {
		// Gold is added before rerollMission so the rebuilt label shows the new total. Saving last
		// stores the gold and the new mission together.
		G.config.IncreaseGold(G.config.getDataMission()[selectedIndex].getGoldMission());
		s.rerollMission(selectedIndex);
		G.configSaver.save();
	}
}
