// Stand-in for the ad network's banner manager (the floating ads): no ad server here, it only keeps
// whether the banner shows. reset(progress) restarts the banner's cycle at that progress and shows it.
package com.ads;

import android.app.Activity;

public class AdsManager {
	private int progress;
	private boolean showing;

	public AdsManager(Activity activity) {
	}

	public void reset(int progress) {
		this.progress = progress;
		showing = true;
	}

	public void hide() {
		showing = false;
	}

	public boolean isShowing() {
		return showing;
	}
}
