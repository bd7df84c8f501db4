/*
 * Splash-ad wrapper that hands its work to the plugin bridge. The constructor registers a plugin
 * Splash instance with a listener that forwards each ad event to whatever listener showAd last
 * stored. showAd then asks the bridge to run "loadAd" on that instance. Events that arrive before
 * showAd, or while no listener is stored, are dropped by the null checks.
 */
package labs.ninthspace.happy.idiom.puzzle.huawei;

import android.app.Activity;

import com.cynorix.base_plugin.adcommon.IAdListener;
import com.cynorix.buad_plugin.AndroidBridge;

public class BdSplash extends ISplash {

    /**
     * The plugin instance is created once, with the non-test unit id, and is addressed by uuid
     * for every later call.
     */
    public BdSplash(Activity context) {
        super(context);

        uuid = AndroidBridge.CreateInstance(context, "com.cynorix.buad_plugin.Splash", getUnitId(false), new IAdListener() {
            @Override
            public void onAdLoaded() {
                // The listener is read when the event fires, so a later showAd call redirects
                // every subsequent event.
                if(mIAdListener != null) mIAdListener.onAdLoaded();
            }

            @Override
            public void onAdFailedToLoad(String reason, int errorCode) {
                if(mIAdListener != null) mIAdListener.onAdFailedToLoad(reason, errorCode);
            }

            @Override
            public void onAdClick() {
                if(mIAdListener != null) mIAdListener.onAdClick();
            }

            @Override
            public void onAdOpened() {
                if(mIAdListener != null) mIAdListener.onAdOpened();
            }

            @Override
            public void onAdClosed() {
                if(mIAdListener != null) mIAdListener.onAdClosed();
            }

            @Override
            public void onAdLeftApplication() {
                if(mIAdListener != null) mIAdListener.onAdLeftApplication();
            }
        });
    }

    @Override
    String getUnitId(boolean isTest) {
        return isTest ? "YOUR_SPLASH_UNIT_ID_1" : "YOUR_SPLASH_UNIT_ID_2";
    }

    @Override
    public void showAd(IAdListener listener) {
        // The listener is stored before loadAd is invoked so that events fired during loading
        // reach it.
        mIAdListener = listener;
        AndroidBridge.Invoke(mContext, "com.cynorix.buad_plugin.Splash", uuid, "loadAd");
    }

}
