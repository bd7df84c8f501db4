/*
 * Splash-ad source that creates a plugin-side splash through AndroidBridge and forwards each of
 * its ad events to whatever listener showAd last stored. The constructor creates the bridge
 * instance and keeps its uuid. showAd stores the listener and then invokes "loadAd" on that
 * instance. Events arriving before showAd hit the null checks and are dropped.
 */
package labs.ninthspace.happy.idiom.puzzle.huawei;

import android.app.Activity;

import com.cynorix.base_plugin.adcommon.IAdListener;
import com.cynorix.hw_plugin.AndroidBridge;

/**
 * Splash ad created through AndroidBridge by the class name "com.cynorix.hw_plugin.Splash". The
 * returned uuid identifies this instance in later Invoke calls.
 */
public class HwSplash extends ISplash{

    public HwSplash(Activity activity) {
        super(activity);
        // Uses the non-test unit id. The adapter listener reads mIAdListener at event time, so it
        // picks up the listener set later in showAd.
        uuid = AndroidBridge.CreateInstance(activity, "com.cynorix.hw_plugin.Splash", getUnitId(false), new IAdListener() {
            @Override
            public void onAdLoaded() {
                if (mIAdListener != null) {
                    mIAdListener.onAdLoaded();
                }
            }

            @Override
            public void onAdFailedToLoad(String reason, int errCode) {
                if (mIAdListener != null) {
                    mIAdListener.onAdFailedToLoad(reason, errCode);
                }
            }

            @Override
            public void onAdClick() {
                if (mIAdListener != null) {
                    mIAdListener.onAdClick();
                }
            }

            @Override
            public void onAdOpened() {
                if (mIAdListener != null) {
                    mIAdListener.onAdOpened();
                }
            }

            @Override
            public void onAdClosed() {
                if (mIAdListener != null) {
                    mIAdListener.onAdClosed();
                }
            }

            @Override
            public void onAdLeftApplication() {
                if (mIAdListener != null) {
                    mIAdListener.onAdLeftApplication();
                }
            }
        });
    }

    @Override
    public void showAd(IAdListener listener) {
        // The listener is stored before "loadAd" is invoked, so even callbacks that arrive at once
        // reach it.
        this.mIAdListener = listener;
        AndroidBridge.Invoke(mContext, "com.cynorix.hw_plugin.Splash", uuid, "loadAd");
    }

    @Override
    String getUnitId(boolean isTest) {
        return isTest ? "YOUR_TEST_SPLASH_AD_ID" : "YOUR_SPLASH_AD_ID";
    }
}
