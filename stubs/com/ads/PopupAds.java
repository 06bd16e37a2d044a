// Stand-in for the ad network's popup (interstitial) ads: no ad server here, it only keeps whether
// the popup shows. tick(percent) advances the popup's progress; at 100 the popup shows.
package com.ads;

import android.app.Activity;

public class PopupAds {
	private int progress;
	private boolean showing;

	public PopupAds(Activity activity) {
	}

	public void tick(int percent) {
		progress += percent;
		if (progress >= 100) {
			progress = 0;
			showing = true;
		}
	}

	public void hide() {
		showing = false;
	}

	public boolean isShowing() {
		return showing;
	}
}
