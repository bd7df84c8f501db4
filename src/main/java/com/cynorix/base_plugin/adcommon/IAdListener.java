/*
 * Callbacks an ad raises: load result, open, close, click and leaving the app.
 */
package com.cynorix.base_plugin.adcommon;

public interface IAdListener {
    void onAdClosed();
    void onAdFailedToLoad(String reason, int errorCode);
    void onAdLeftApplication();
    void onAdOpened();
    void onAdLoaded();
    void onAdClick();
}
