// Stand-in for the ad network's banner manager (the floating ads): no ad server here, it only keeps
// whether the banner shows. reset(progress) shows it.
package com.ads;

import android.app.Activity;

public class AdsManager {
	private boolean showing;

	public AdsManager(Activity activity) {
	}

	public void reset(int progress) {
		showing = true;
	}

	public void hide() {
		showing = false;
	}

	public boolean isShowing() {
		return showing;
	}
}
