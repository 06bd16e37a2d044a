/*
 * Implements the game's platform hooks on Android by wrapping each request in a small Runnable and
 * posting it to the activity's UI thread, where ads, dialogs, billing and Facebook work is done.
 * Results the game must see travel back through GameThreadTask or GamePurchaseCallback, which post
 * to the GL thread with Gdx.app.postRunnable. The helpers the tasks use all live in MainActivity.
 * The only field set after construction is mogaListener, which the game writes and
 * MogaControllerListener reads.
 */
package com.talvovex.battletank;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Vibrator;
import android.util.Log;

import com.talvovex.common.NativeFlatform;
import com.talvovex.common.RunSpecific;
import com.talvovex.jarvis.facebook2.FacebookRequest;

import java.util.HashMap;

/**
 * The Android side of the platform hooks. The game calls them on the GL thread: UI work is posted
 * to the UI thread, and what comes back for the game is posted with Gdx.app.postRunnable.
 */
public class AndroidFlatform extends NativeFlatform {
	// Length of vibrate() without a duration.
	static final long VIBRATE_MS = 100;
	// Facebook permissions the game asks for: the friends' list to read, the feed to post to.
	static final String[] FB_READ = { "user_friends" };
	static final String[] FB_PUBLISH = { "publish_actions" };

	final MainActivity activity;
	/**
	 * Written through setMogaListener and read by MogaControllerListener for each pad key. It is
	 * volatile so the reading thread sees the latest value, and null means pad keys are dropped.
	 */
	volatile MogaListener mogaListener;

	public AndroidFlatform(MainActivity activity) {
		super(RunSpecific.Platform.Android);
		this.activity = activity;
	}

	@Override
	public void showPopupAds() {
		activity.runOnUiThread(new ShowPopupAdsTask(this));
	}

	@Override
	public void hidePopAds() {
		// True makes HideAdsTask hide popupAds; hideFloatingAds passes false for the adsManager
		// banner.
		activity.runOnUiThread(new HideAdsTask(this, true));
	}

	@Override
	public void showFloatingAds() {
		activity.runOnUiThread(new ShowFloatingAdsTask(this));
	}

	@Override
	public void hideFloatingAds() {
		activity.runOnUiThread(new HideAdsTask(this, false));
	}

	@Override
	public void runAffterCreate() {
		// Runs once the game exists: clearing pending on the UI thread lets MainActivity start
		// turning offer points into coins.
		activity.runOnUiThread(new ClearPendingTask(this));
	}

	@Override
	public void onExit() {
		activity.runOnUiThread(new FinishTask(activity));
	}

	@Override
	public void moreGame(String url) {
		// Starts the viewer from the calling thread, without posting. startActivity throws
		// ActivityNotFoundException when no app handles the URL.
		activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
	}

	@Override
	public void vibrate(long durationMs) {
		((Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE)).vibrate(durationMs);
	}

	@Override
	public void vibrate() {
		vibrate(VIBRATE_MS);
	}

	@Override
	public boolean haveInternetConnection() {
		// getActiveNetworkInfo returns null when there is no network at all, so the null check
		// must come first. A network that exists but is not connected also gives false.
		ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = cm.getActiveNetworkInfo();
		return info != null && info.isConnected();
	}

	@Override
	public void purchase(String itemId, InputResultPurchase listener) {
		// Set before the task is posted so the callback is in place when billing answers. A second
		// purchase replaces the listener of the first.
		activity.purchaseCallback = new GamePurchaseCallback(listener);
		activity.runOnUiThread(new PurchaseTask(activity, itemId));
	}

	@Override
	public void showOffer() {
		activity.runOnUiThread(new ShowOffersTask(activity));
	}

	@Override
	public void showDialogYesNo(String title, String message, String yesText, String noText, Runnable yesAction) {
		// The dialog answers on the UI thread; the game's action runs on the GL thread.
		Runnable onYes = yesAction == null ? null : new GameThreadTask(yesAction);
		activity.runOnUiThread(new ShowAlertTask(activity, title, message, yesText, noText, onYes));
	}

	@Override
	public void fbRequest(String query, FacebookRequest fbRequest) {
		// Login and the query both run on the UI thread, where Facebook's dialogs can be shown.
		activity.runOnUiThread(new FacebookQueryTask(activity.facebookHelper, query, fbRequest));
	}

	@Override
	public void fbPublish(String name, String caption, String description, String url, String previewUrl,
			FacebookRequest fbRequest) {
		activity.runOnUiThread(new FacebookPostTask(activity.facebookHelper, name, caption, description, url,
				previewUrl, fbRequest));
	}

	@Override
	public void setMogaListener(MogaListener listener) {
		mogaListener = listener;
	}

	@Override
	public void analytic(String event, HashMap<String, String> params) {
		// On this platform, analytics only goes to the log. params is printed with
		// HashMap.toString, and a null map prints as "null".
		Log.i("analytic", event + " " + params);
	}
}
