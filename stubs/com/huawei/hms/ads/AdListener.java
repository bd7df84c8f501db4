/* Stand-in for the HMS Ads SDK (not served by any registry): the events of a banner or interstitial ad. */
package com.huawei.hms.ads;

public interface AdListener {
    void onAdLoaded();

    void onAdFailed(int errorCode);

    void onAdOpened();

    void onAdClicked();

    void onAdLeave();

    void onAdClosed();
}
