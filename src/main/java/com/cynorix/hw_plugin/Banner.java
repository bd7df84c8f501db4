/*
 * Wraps an HMS BannerView in the shared AdBanner base, turning base-class lifecycle hooks into SDK
 * calls and SDK callbacks into base-class events. The view is built lazily by createAdView, and
 * the next doLoadAd builds it again once doDestroy has cleared it. SDK steps are skipped on
 * non-Huawei devices, where doLoadAd reports failure code 6 instead.
 */
package com.cynorix.hw_plugin;

import android.content.Context;
import android.content.res.Configuration;
import android.view.View;

import com.huawei.hms.ads.AdListener;
import com.huawei.hms.ads.AdParam;
import com.huawei.hms.ads.BannerAdSize;
import com.huawei.hms.ads.banner.BannerView;
import com.cynorix.base.util.DeviceUtils;
import com.cynorix.base_plugin.adcommon.ADSDKLog;
import com.cynorix.base_plugin.adcommon.AdBanner;
import com.cynorix.base_plugin.adcommon.AdBannerSize;

public class Banner extends AdBanner {
    BannerView mAdView;
    private String unitId;
    private boolean isLoading;
    private boolean isTablet;
    /**
     * Forwards SDK events to the base-class handlers and clears isLoading on each one. A failed
     * load also calls destroy with the stored context.
     */
    private AdListener adListener = new AdListener() {
        @Override
        public void onAdLoaded() {
            isLoading = false;
            ADSDKLog.Log("[HwAds] Banner onAdLoaded ");
            Banner.this.onAdLoaded();

        }

        @Override
        public void onAdFailed(int errorCode) {
            isLoading = false;
            ADSDKLog.Log("[HwAds] Banner onAdFailed " + errorCode);
            onAdFailedToLoad(getErrorMsg(errorCode), errorCode);
            destroy(mContext);
        }

        @Override
        public void onAdOpened() {
            ADSDKLog.Log("[HwAds] Banner onAdOpened ");
            isLoading = false;
            Banner.this.onAdOpened();
        }

        @Override
        public void onAdClicked() {
            isLoading = false;
            onAdClick();
        }

        @Override
        public void onAdLeave() {
            isLoading = false;
            onAdLeftApplication();
        }

        @Override
        public void onAdClosed() {
            ADSDKLog.Log("[HwAds] Banner onAdClosed ");
            isLoading = false;
        }
    };

    private Banner(Context context, AdBannerSize type) {
        super(context, type);
    }

    public Banner(Context context, String adUnitId, AdBannerSize type) {
        super(context, type);
        // Stored before create runs because createAdView reads unitId.
        unitId = adUnitId;
        create(adUnitId);
    }

    protected View CreateInstance(Context activity, String adUnitId, AdBannerSize type) {
        createAdView();
        return mAdView;
    }

    private void createAdView() {
        if (!DeviceUtils.isHuaweiDevice()) {
            return;
        }
        // Reuses an existing view; a null view means none was built yet or doDestroy released it.
        if (mAdView == null) {
            mAdView = new BannerView(mContext);
            // Fallback ad unit when none is configured
            mAdView.setAdId(unitId.isEmpty() ? "YOUR_BANNER_AD_UNIT_ID" : unitId);
            // The size is fixed here; the type passed to the constructor goes only to the base
            // class.
            mAdView.setBannerAdSize(BannerAdSize.BANNER_SIZE_360_57);
            setListener(mAdView);
            // The local mAdView hides the base-class field of the same name, so the base class is
            // given the same view explicitly.
            Banner.super.mAdView = mAdView;
        }
    }

    protected void setListener(View view) {
        if (!DeviceUtils.isHuaweiDevice()) {
            return;
        }
        mAdView.setAdListener(adListener);
    }

    protected void pauseAdView(View view) {
        return;
    }

    protected void resumeAdView(View view) {
        return;
    }

    protected void doLoadAd(View view) {
        if (!DeviceUtils.isHuaweiDevice()) {
            // Code 6 maps to "banner_ad_expire" in getErrorMsg.
            onAdFailedToLoad(getErrorMsg(6), 6);
            return;
        }
        ADSDKLog.Log("[HwAds] Banner loadAd");
        // Rebuilds the view if a failure or destroy released it.
        createAdView();
        DisableAutoRefresh();
        AdParam adParam = new AdParam.Builder().build();
        mAdView.setBannerRefresh(60);

        // Set before loadAd; every listener callback clears it again.
        isLoading = true;
        mAdView.loadAd(adParam);
    }

    protected void doDestroy(View view) {
        // A view that a failed load or an earlier destroy already destroyed is gone.
        if (!DeviceUtils.isHuaweiDevice() || mAdView == null) {
            return;
        }
        ADSDKLog.Log("[HwAds] Banner doDestroy ");
        // The listener is detached before destroy so no further SDK events reach this banner.
        mAdView.setAdListener(null);
        mAdView.destroy();
        // Nulling the field lets the next createAdView build a fresh view and makes a repeated
        // destroy a no-op.
        mAdView = null;
    }

    private boolean isTabletDevice(Context context) {
        // Size buckets are ordered, so LARGE and XLARGE both count as tablet, while NORMAL does not.
        return (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    /**
     * Maps SDK error codes 0 to 7 to short names; any other code comes back as its decimal text,
     * e.g. 12 gives "12".
     */
    private String getErrorMsg(int errorCode) {
        switch (errorCode) {
            case 0:
                return "inner error";
            case 1:
                return "invalid request";
            case 2:
                return "network error";
            case 3:
                return "no fill";
            case 4:
                return "loading";
            case 5:
                return "low_api";
            case 6:
                return "banner_ad_expire";
            case 7:
                return "banner_ad_cancel";
            default:
                // Unknown error.
                return "" + errorCode;
        }
    }

    public void DisableAutoRefresh() {
    }


}
