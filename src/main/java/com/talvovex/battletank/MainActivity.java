/*
 * Builds the billing helper, offers service, ads, Facebook helper and MOGA pad in onCreate before
 * handing an AndroidFlatform to the game, so every platform hook finds them set. Offer points
 * become gold from two places: clearPending, once the game is ready, and each later resume once
 * pending is false. Activity results go to billing first and reach Facebook and the base class
 * only when billing does not claim them. The pad follows the activity's resume, pause and destroy.
 */
package com.talvovex.battletank;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.ads.AdsManager;
import com.ads.PopupAds;
import com.android.vending.billing.iap.IabHelper;
import com.android.vending.billing.iap.Purchase;
import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.bda.controller.Controller;
import com.offers.OffersConnect;
import com.talvovex.common.NativeFlatform;
import com.talvovex.heavyweapon.GameApplication;
import com.talvovex.jarvis.facebook.FacebookHelper;

/**
 * The Android launcher: starts the game with an AndroidFlatform and owns the billing helper, the
 * offers service, the ads and the MOGA pad that the platform hooks use.
 */
public class MainActivity extends AndroidApplication {
	// Request code of the billing flow's activity result.
	static final int PURCHASE_REQUEST = 10001;

	IabHelper iabHelper;
	/**
	 * Read by PurchaseTask when it runs. While it is false, a purchase only shows a toast.
	 */
	volatile boolean iabSupported;
	// The game's listener for the purchase in progress; null when none.
	volatile NativeFlatform.InputResultPurchase purchaseCallback;
	AdsManager adsManager;
	PopupAds popupAds;
	OffersConnect offers;
	Controller mogaController;
	AndroidFlatform flatform;
	FacebookHelper facebookHelper;
	// True until the game has been created; points are spent for coins only after that.
	boolean pending = true;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// No store key in this build: the helper gets none.
		iabHelper = new IabHelper(this, null);
		// Setup answers through IabSetupListener.
		iabHelper.startSetup(new IabSetupListener(this));
		offers = new OffersConnect(this, new ConnectionListener(this));
		adsManager = new AdsManager(this);
		popupAds = new PopupAds(this);
		facebookHelper = new FacebookHelper(this);
		// Created after the helpers its tasks reach through the activity, so none of them finds a
		// null field.
		flatform = new AndroidFlatform(this);
		mogaController = Controller.getInstance(this);
		mogaController.init();
		// A Handler made here belongs to the UI thread's looper, and it is given to the pad for
		// delivering its events.
		mogaController.setListener(new MogaControllerListener(flatform), new Handler());
		// Started last, after flatform and every helper exist.
		initialize(new GameApplication(flatform), new AndroidApplicationConfiguration());
	}

	@Override
	protected void onResume() {
		super.onResume();
		mogaController.onResume();
		// Back from the offer wall: points earned there become coins.
		int points = offers.getPoints();
		// While pending is still true the game is not built, and clearPending spends these points
		// later instead. Example: 50 points left from the offer wall are spent, and 50 coins are
		// credited.
		if (!pending && points > 0) {
			offers.spendPoints(points, new SpendPointsListener(new PointsListener(this), points));
		}
	}

	@Override
	protected void onPause() {
		// The pad pauses before the base class pauses the game.
		mogaController.onPause();
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		// The pad and billing are released before the base class tears the activity down.
		mogaController.exit();
		iabHelper.dispose();
		super.onDestroy();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// handleActivityResult returns true only for a billing result, which then goes no further.
		if (!iabHelper.handleActivityResult(requestCode, resultCode, data)) {
			// Facebook's login and permission dialogs answer its session
			facebookHelper.onActivityResult(requestCode, resultCode, data);
			super.onActivityResult(requestCode, resultCode, data);
		}
	}

	/** Called on the UI thread once the game is created: points the user already had are spent for coins. */
	void clearPending() {
		// Cleared first, so every later onResume spends newly earned points itself.
		pending = false;
		int points = offers.getPoints();
		if (points > 0) {
			offers.spendPoints(points, new ConnectionSpendPointsListener(
					new ConnectionListenerHolder(new ConnectionListener(this)), points));
		}
	}

	/** Shows a short toast; may be called from any thread. */
	void showToast(String message) {
		runOnUiThread(new ToastTask(this, message));
	}

	/** Consumes a paid purchase; the game's listener is told once the consume succeeded. */
	void deliverPurchase(Purchase purchase) {
		runOnUiThread(new ConsumePurchaseTask(this, purchase));
	}
}
