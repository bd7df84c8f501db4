/* Stand-in for the HMS Ads SDK (not served by any registry): an interstitial ad. A load succeeds
 * for a non-empty ad id and fails with 1 (invalid request) otherwise, or with 4 (loading) while one
 * is pending; results come on the main thread. A loaded ad shows once: a full-screen dialog with a
 * plain coloured placeholder, reported opened; dismissing the dialog reports closed. */
package com.huawei.hms.ads;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

public class InterstitialAd {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Context context;
    private String adId;
    private AdListener adListener;
    private boolean loading;
    private boolean loaded;

    public InterstitialAd(Context context) {
        this.context = context;
    }

    public void setAdId(String adId) {
        this.adId = adId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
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
            loaded = !TextUtils.isEmpty(adId);
            if (adListener == null) {
                return;
            }
            if (loaded) {
                adListener.onAdLoaded();
            } else {
                adListener.onAdFailed(1);
            }
        });
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        if (!loaded) {
            return;
        }
        loaded = false;
        View placeholder = new View(context);
        placeholder.setBackgroundColor(Color.rgb(0, 120, 215));
        Dialog dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.setContentView(placeholder);
        dialog.setOnDismissListener(d -> {
            if (adListener != null) {
                adListener.onAdClosed();
            }
        });
        dialog.show();
        if (adListener != null) {
            adListener.onAdOpened();
        }
    }
}
