/*
 * Game-side helpers that reach the platform's ad hooks through G.flatformNative.
 */
package com.talvovex.common;

/**
 * Shows and hides the platform's ads.
 */
public class AdsHelper {

	/**
	 * Shows a popup ad with the given chance in percent.
	 * 
	 * @return true when an ad was shown
	 */
	public static boolean calculateToShowAds(int chancePercent) {
		// nextInt(100) gives 0 to 99. So chancePercent 30 shows an ad about 30 times in 100, 0
		// never shows one, and 100 or more always does.
		if (G.rand.nextInt(100) < chancePercent) {
			G.flatformNative.showPopupAds();
			return true;
		}
		return false;
	}

	/**
	 * Shows the banner ad; hideAllAds hides it again.
	 */
	public static void calculateToShowAds() {
		G.flatformNative.showFloatingAds();
	}

	public static void hideAllAds() {
		G.flatformNative.hideFloatingAds();
		G.flatformNative.hidePopAds();
	}
}
