/*
 * Banner ad that loads one express ad from the SDK and shows its view at the bottom of the
 * activity's content. Loading is asynchronous: the SDK callback stores the ad, hooks up click and
 * dislike handling, swaps out any earlier view, and then renders. The view is kept both here and
 * in the base class field, and both are cleared together when destroyed. Showing attaches the view
 * once to the content layout.
 */
package com.cynorix.buad_plugin;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.cynorix.base_plugin.adcommon.ADSDKLog;
import com.cynorix.base_plugin.adcommon.AdBanner;
import com.cynorix.base_plugin.adcommon.AdBannerSize;

import java.util.List;

public class Banner extends AdBanner {
    public boolean isUpdateWidth()
    {
        return true;
    }

    private TTNativeExpressAd mBannerAd;
    private AdSlot adSlot;
    /**
     * Together with the standard banner height, this width in dp sets the express view size
     * requested from the SDK.
     */
    private float expressViewWidth = 350f;
    private View mAdView;
    private String mAdUnitId;
    private Context mContext;


    private Banner(Context context, AdBannerSize size) {
        super(context, size);
    }


    public Banner(Context context, String adUnitId) {
        super(context, AdBannerSize.BANNER);
        this.mAdUnitId = adUnitId;
        // create runs before adSlot is built, so anything it triggers must not rely on the slot.
        create(adUnitId);

        this.adSlot = new AdSlot.Builder()
                .setCodeId(adUnitId)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(this.expressViewWidth, AdBannerSize.BANNER.getHeight())
                .setImageAcceptedSize(640, 320)
                .build();

    }

    /**
     * Records the context used later for the dislike dialog. The returned view is null until a
     * load succeeds.
     */
    @Override
    protected View CreateInstance(Context context, String adUnitId, AdBannerSize size) {
        mContext = context;
        return mAdView;
    }

    @Override
    protected void setListener(View view) {


    }

    @Override
    public void loadAd(Context context) {


        ADSDKLog.Log("[TTAds] Banner loadAd");
        // Every call asks the shared manager for a fresh native loader, so loadAd depends on
        // AndroidBridge's SDK being available.
        AndroidBridge.getTTSdk(context).createAdNative(context).loadBannerExpressAd(this.adSlot, new TTAdNative.NativeExpressAdListener() {
            public void onError(int code, String message) {
                ADSDKLog.Log("[TTAds] Banner " + mAdUnitId+"  :code:" + code+", Message:" + message);
                onAdFailedToLoad(message, code);
            }

            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                ADSDKLog.Log("[TTAds] Banner onBannerAdLoad");
                // A null or empty result is reported as a load failure with code 0.
                if ((ads == null) || (ads.size() == 0)) {
                    onAdFailedToLoad("Size is Zero", 0);
                    return;
                }
                // Listeners hear of the load before the view is built and rendered. Only the first
                // ad in the list is used.
                onAdLoaded();
                mBannerAd = ads.get(0);
                mBannerAd.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
                    // One click is reported both as a click and as leaving the application.
                    public void onAdClicked(View view, int type) {
                        onAdClick();
                        onAdLeftApplication();
                    }

                    public void onAdShow(View view, int type) {
                    }

                    public void onRenderFail(View view, String message, int code) {

                    }

                    public void onRenderSuccess(View view, float width, float height) {
                    }
                });

                bindDislike(mBannerAd);

                // The view of an earlier load leaves the screen before the new one replaces it.
                doDestroy(mAdView);
                mAdView = mBannerAd.getExpressAdView();

                // Copying the view into the base class field keeps the base class's copy in step
                // with this one.
                Banner.super.mAdView = mAdView;

                // 30 * 1000 = 30000 ms between carousel slides.
                mBannerAd.setSlideIntervalTime(30 * 1000);

                mBannerAd.render();

            }
        });
    }

    private void bindDislike(TTNativeExpressAd ad) {
        // The cast needs the context passed to CreateInstance to be an Activity, or it throws.
        ad.setDislikeCallback((Activity) mContext, new TTAdDislike.DislikeInteractionCallback() {
            public void onCancel() {
            }
            public void onRefuse() {

            }
            // Picking any dislike reason hides the banner.
            public void onSelected(int position, String value) {
                hide(mContext);
            }
        });
    }

    @Override
    protected boolean isCustomShow() {
        return true;
    }

    /**
     * Visibility is set before the parent check, so a view that is already attached is simply
     * shown again. A new view is added once to the content layout, wrapped to its size and centred
     * at the bottom.
     */
    protected void customShow(final Activity activity) {

        mAdView.setVisibility(View.VISIBLE);

        if (null != mAdView.getParent()) {
            return;
        }
        final ViewGroup decView = activity.findViewById(android.R.id.content);
        final ViewGroup.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        ((FrameLayout.LayoutParams) lp).gravity = Gravity.CENTER | Gravity.BOTTOM;
        decView.addView(mAdView, lp);

    }

    @Override
    protected void doDestroy(View view) {
        // Works on mAdView regardless of the argument: it detaches the view, hides it and clears
        // both fields. A null mAdView only has the fields cleared.
        if (null != mAdView) {
            final ViewParent parent = mAdView.getParent();
            if (parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(mAdView);
            }
            mAdView.setVisibility(View.GONE);
        }
        mAdView = null;
        Banner.super.mAdView = null;
    }

    @Override
    protected void doLoadAd(View view) {

    }

    @Override
    protected void resumeAdView(View view) {

    }

    @Override
    protected void pauseAdView(View view) {

    }
}
