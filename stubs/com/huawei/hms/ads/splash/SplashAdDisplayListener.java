/* Stand-in for the HMS Ads SDK (not served by any registry): the display events of a splash ad. */
package com.huawei.hms.ads.splash;

public interface SplashAdDisplayListener {
    void onAdShowed();

    void onAdClick();
}
