/*
 * Pushes a new MissionScene when run; the stage menu's fourth entry hands it to a confirm dialog.
 */
package com.talvovex.heavyweapon.scene;

import com.talvovex.common.G;

class OpenStageMenuAction implements Runnable{
	
	final StageMenuInputListener listener;
	
	OpenStageMenuAction(StageMenuInputListener listener)
	{
		this.listener = listener;
	}

	@Override
	public void run() {
		G.sceneManager.pushScene(new MissionScene());
	}
	
}
