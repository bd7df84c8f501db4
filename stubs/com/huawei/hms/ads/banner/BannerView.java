/* Stand-in for the HMS Ads SDK (not served by any registry): a banner view. A load succeeds for a
 * non-empty ad id, and the view then shows a plain coloured placeholder of the banner size; an
 * empty id fails with 1 (invalid request) and a load while one is pending with 4 (loading).
 * Results come on the main thread, and none once the view is destroyed. */
package com.huawei.hms.ads.banner;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.FrameLayout;

import com.huawei.hms.ads.AdListener;
import com.huawei.hms.ads.AdParam;
import com.huawei.hms.ads.BannerAdSize;

public class BannerView extends FrameLayout {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private String adId;
    private AdListener adListener;
    private boolean loading;

    public BannerView(Context context) {
        super(context);
    }

    public void setAdId(String adId) {
        this.adId = adId;
    }

    public void setBannerAdSize(BannerAdSize adSize) {
        float density = getResources().getDisplayMetrics().density;
        setMinimumWidth((int) (adSize.getWidth() * density));
        setMinimumHeight((int) (adSize.getHeight() * density));
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /** The stand-in shows one placeholder per load and never refreshes it. */
    public void setBannerRefresh(long seconds) {
    }

    public void loadAd(AdParam adParam) {
        if (loading) {
            handler.post(() -> {
                if (adListener != null) {
                    adListener.onAdFailed(4);
                }
            });
            return;
        }
        loading = true;
        handler.post(() -> {
            loading = false;
            if (adListener == null) {
                return;
            }
            if (TextUtils.isEmpty(adId)) {
                adListener.onAdFailed(1);
                return;
            }
            setBackgroundColor(Color.rgb(255, 160, 0));
            adListener.onAdLoaded();
        });
    }

    public void destroy() {
        handler.removeCallbacksAndMessages(null);
        loading = false;
        adListener = null;
        setBackground(null);
    }
}
