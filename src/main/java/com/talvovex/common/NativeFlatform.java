/*
 * Default platform bridge in which every action method does nothing and haveInternetConnection
 * reports false, while getPlatform returns the platform given at construction. MyFb sends its
 * Facebook posts and queries through fbPublish and fbRequest, handing over a FacebookRequest whose
 * callback receives the reply. The varargs analytic turns key/value arguments into a map and
 * passes it to the map form.
 */
package com.talvovex.common;

import com.talvovex.jarvis.facebook2.FacebookRequest;

import java.util.HashMap;

public class NativeFlatform {
    public final RunSpecific.Platform platform;

    public NativeFlatform(RunSpecific.Platform platform) {
        this.platform = platform;
    }

    public void showPopupAds() {
    }

    public void hidePopAds() {
    }

    public void runAffterCreate() {
    }

    public void onExit() {
    }

    public void hideFloatingAds() {
    }

    public void showFloatingAds() {
    }

    public void moreGame(String url) {
    }

    public void vibrate(long durationMs) {
    }

    public void vibrate() {
    }

    public boolean haveInternetConnection() {
        return false;
    }

    public void purchase(String itemId, InputResultPurchase listener) {
    }

    public void showOffer() {
    }

    public void showDialogYesNo(String title, String message, String yesText, String noText,
            Runnable yesAction) {
    }

    public void setMogaListener(MogaListener listener) {
    }

    public void faceBookPublic(String name, String caption, String description) {
    }

    public void fbPublish(String name, // name
            String caption, // caption
            String description, // description
            String url, // link
            String previewUrl, // picture
            FacebookRequest fbRequest) {
    }

    public void fbRequest(String query, FacebookRequest fbRequest) {
    }

    public RunSpecific.Platform getPlatform() {
        return platform;
    }

    /**
     * Arguments are read as key, value pairs and converted with toString. An odd trailing key is
     * dropped, so analytic("e", "a", 1, "b") sends {a=1}.
     */
    public final void analytic(String event, Object... params) {
        HashMap<String, String> map = new HashMap<String, String>();
        for (int i = 0, n = params.length; i < n; i += 2) {
            if (i + 1 < n) {
                map.put(params[i].toString(), params[i + 1].toString());
            }
        }
        analytic(event, map);
    }

    public void analytic(String event, HashMap<String, String> params) {
    }

    /**
     * Receives an item id; purchase takes one of these as its listener.
     */
    public interface InputResultPurchase {
        void purchase(String itemId);
    }

    /**
     * Press (Down) and release (Up) callbacks for each d-pad direction, for the A, B, X and Y
     * buttons, and for Start; setMogaListener takes one of these.
     */
    public interface MogaListener {
        // Joy stick left
        public void onDPadUpDown();

        public void onDPadDownDown();

        public void onDPadLeftDown();

        public void onDPadRightDown();

        public void onDPadUpUp();

        public void onDPadDownUp();

        public void onDPadLeftUp();

        public void onDPadRightUp();

        // Joy stick right
        public void onButtonADown();

        public void onButtonBDown();

        public void onButtonXDown();

        public void onButtonYDown();

        public void onButtonAUp();

        public void onButtonBUp();

        public void onButtonXUp();

        public void onButtonYUp();

        // Joy stick button
        public void onButtonStartDown();

        public void onButtonStartUp();
    }

}
