/*
 * Drives MainActivity under Robolectric and checks the AndroidFlatform bridge it gives the game:
 * dialogs, purchases, offer coins, toasts, vibration, network state, ads, analytics, exit and pad
 * input. setUp takes the activity through its lifecycle, then fills G.config and G.t by hand
 * because game creation needs a GL surface. The bridge hands work to two places, the main looper
 * and the activity's runnable list, and idle() drains them in that order. Every check on a
 * game-side effect therefore comes after an idle() call. The calls list records what the game
 * callbacks received.
 */
package com.talvovex.battletank;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.os.Vibrator;

import com.android.vending.billing.iap.IabHelper;
import com.android.vending.billing.iap.IabResult;
import com.android.vending.billing.iap.Purchase;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.GdxNativesLoader;
import com.bda.controller.KeyEvent;
import com.bda.controller.StateEvent;
import com.talvovex.common.Config;
import com.talvovex.common.G;
import com.talvovex.common.NativeFlatform;
import com.talvovex.common.T;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class LauncherTest {
	ActivityController<MainActivity> controller;
	MainActivity activity;
	AndroidFlatform flat;
	/**
	 * Collects item ids, dialog answers and pad method names delivered to the game; JUnit builds a
	 * new test instance per test, so each test starts empty.
	 */
	final ArrayList<String> calls = new ArrayList<String>();

	@Before
	public void setUp() {
		// Keeps libGDX from loading its native libraries, which the JVM test run cannot provide.
		GdxNativesLoader.disableNativesLoading = true;
		// setup() runs create, start and resume, so the flatform, billing helper, offers and pad
		// controller already exist when a test begins.
		controller = Robolectric.buildActivity(MainActivity.class).setup();
		// As GameApplication.create would, which never runs without a GL surface
		G.config = new Config();
		G.t = T.create("en");
		activity = controller.get();
		flat = activity.flatform;
	}

	/** Runs what the UI thread and then the GL thread were handed. */
	void idle() {
		shadowOf(Looper.getMainLooper()).idle();
		// Copying the runnables and then clearing the list means anything they post while running
		// stays queued for the next idle() and is not run in this pass.
		Array<Runnable> posted = new Array<Runnable>(activity.getRunnables());
		activity.getRunnables().clear();
		for (Runnable r : posted) r.run();
	}

	/**
	 * A purchase callback that only records the item id it was given, so tests can check whether
	 * and what the game was credited.
	 */
	NativeFlatform.InputResultPurchase purchaseListener() {
		return new NativeFlatform.InputResultPurchase() {
			public void purchase(String itemId) {
				calls.add(itemId);
			}
		};
	}

	@Test
	public void startsTheGameWithBillingOffersAdsAndPad() {
		assertEquals("com.talvovex.tankbattlediv", activity.getPackageName());
		assertTrue(G.flatformNative == flat);
		assertTrue(activity.iabSupported);
		// pending is true from creation until the work queued by runAffterCreate has run on both
		// threads.
		assertTrue(activity.pending);
		flat.runAffterCreate();
		idle();
		assertFalse(activity.pending);
		// Destroying the activity must dispose the billing helper.
		controller.pause().stop().destroy();
		assertTrue(activity.iabHelper.isDisposed());
	}

	@Test
	public void yesNoDialogRunsYesOnTheGameThreadAndNoOnlyCloses() {
		Runnable yes = new Runnable() {
			public void run() {
				calls.add("yes");
			}
		};
		// The dialog is built on the UI thread, so it only exists after idle().
		flat.showDialogYesNo("Rate", "Rate us?", "Yes", "No", yes);
		idle();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Rate", shadowOf(dialog).getTitle());
		assertEquals("Rate us?", shadowOf(dialog).getMessage());
		assertEquals("No", dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText());
		// The yes runnable is seen only after the next idle(), which drains the game-thread list.
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		assertEquals("[yes]", calls.toString());
		assertFalse(dialog.isShowing());
		flat.showDialogYesNo("Rate", "Rate us?", "Yes", "No", yes);
		idle();
		dialog = ShadowAlertDialog.getLatestAlertDialog();
		// No closes the dialog without running anything: the count stays at the 1 left by the
		// earlier Yes.
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		idle();
		assertEquals(1, calls.size());
		assertFalse(dialog.isShowing());
	}

	@Test
	public void paidPurchaseHandsTheItemToTheGame() {
		// With the helper reporting a paid result, the item id reaches the game's callback.
		activity.iabHelper.setPaid(true);
		flat.purchase("gold_pack_1", purchaseListener());
		idle();
		assertEquals("[gold_pack_1]", calls.toString());
	}

	@Test
	public void unpaidPurchaseCreditsNothingAndTellsTheUser() {
		// Without setPaid the purchase fails: nothing is credited and a toast reports it.
		flat.purchase("gold_pack_1", purchaseListener());
		idle();
		assertTrue(calls.isEmpty());
		assertEquals("Purchase failed", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void userCancelIsSilentAndConsumeFailureCreditsNothing() {
		activity.purchaseCallback = purchaseListener();
		// A user cancel comes with a null purchase and must show no toast.
		new IabPurchaseListener(activity).onIabPurchaseFinished(new IabResult(IabHelper.IABHELPER_USER_CANCELLED, "cancel"), null);
		idle();
		assertNull(ShadowToast.getLatestToast());
		Purchase paid = new Purchase("gold_pack_1");
		// A consume result of 6 is a failure: the game gets nothing, and the toast starting "Your
		// purchase is completed" is shown instead.
		new ConsumeFinishedListener(new ConsumePurchaseTask(activity, paid)).onConsumeFinished(paid, new IabResult(6, "error"));
		idle();
		assertTrue(calls.isEmpty());
		assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Your purchase is completed"));
		activity.purchaseCallback = null;
		// With no callback registered, a successful consume has nobody to credit and must not
		// throw.
		new ConsumeFinishedListener(new ConsumePurchaseTask(activity, paid)).onConsumeFinished(paid, new IabResult(0, "ok"));
		idle();
		assertTrue(calls.isEmpty());
	}

	@Test
	public void offerPointsBecomeCoins() {
		int gold = G.config.getGold();
		// Points earned before runAffterCreate are collected by it: 30 points become 30 coins.
		activity.offers.earnPoints(30);
		flat.runAffterCreate();
		idle();
		assertEquals("You have earned 30 coins", ShadowToast.getTextOfLatestToast());
		flat.showOffer();
		idle();
		assertEquals(1, activity.offers.getWallsShown());
		activity.offers.earnPoints(20);
		// pause and resume collect again: the later 20 points bring the total to gold + 30 + 20 =
		// gold + 50.
		controller.pause().resume();
		idle();
		assertEquals(gold + 50, G.config.getGold());
		assertEquals("You have earned 20 coins", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void toastVibrateNetworkMoreGameAdsAnalyticExit() {
		activity.showToast("hi");
		idle();
		assertEquals("hi", ShadowToast.getTextOfLatestToast());
		Vibrator vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
		flat.vibrate(250);
		assertEquals(250, shadowOf(vibrator).getMilliseconds());
		assertTrue(flat.haveInternetConnection());
		ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
		// Clearing the active network makes haveInternetConnection report false.
		shadowOf(cm).setActiveNetworkInfo(null);
		assertFalse(flat.haveInternetConnection());
		flat.moreGame("market://details?id=com.example.app");
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals("market://details?id=com.example.app", intent.getDataString());
		flat.showPopupAds();
		flat.showFloatingAds();
		idle();
		assertTrue(activity.popupAds.isShowing() && activity.adsManager.isShowing());
		flat.hidePopAds();
		flat.hideFloatingAds();
		idle();
		assertFalse(activity.popupAds.isShowing() || activity.adsManager.isShowing());
		flat.analytic("win_level", "level_index", 3);
		// analytic writes the event name and its single parameter to the "analytic" log tag as
		// "name {key=value}".
		assertEquals("win_level {level_index=3}", ShadowLog.getLogsForTag("analytic").get(0).msg);
		flat.onExit();
		idle();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void padKeysReachTheGameWhileItListens() {
		// A connection event sets G.isMoga; a disconnect clears it.
		activity.mogaController.sendStateEvent(new StateEvent(StateEvent.STATE_CONNECTION, StateEvent.ACTION_CONNECTED));
		assertTrue(G.isMoga);
		// The proxy listener records the name of every pad method called, so the test needs no
		// full listener.
		flat.setMogaListener((NativeFlatform.MogaListener) Proxy.newProxyInstance(getClass().getClassLoader(),
				new Class[] { NativeFlatform.MogaListener.class }, new InvocationHandler() {
					public Object invoke(Object proxy, Method method, Object[] args) {
						calls.add(method.getName());
						return null;
					}
				}));
		activity.mogaController.sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BUTTON_A));
		activity.mogaController.sendKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DPAD_LEFT));
		flat.setMogaListener(null);
		// After the listener is cleared this B press reaches nobody, so only the A down and left
		// up appear.
		activity.mogaController.sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BUTTON_B));
		idle();
		assertEquals("[onButtonADown, onDPadLeftUp]", calls.toString());
		activity.mogaController.sendStateEvent(new StateEvent(StateEvent.STATE_CONNECTION, StateEvent.ACTION_DISCONNECTED));
		assertFalse(G.isMoga);
	}
}
