/* Stand-in for the HMS Ads SDK (not served by any registry): a reward ad. A load succeeds for a
 * non-empty ad id and fails with 2 (no fill) otherwise; results come on the main thread, and none
 * after destroy. A loaded ad shows once: a full-screen dialog with a plain coloured placeholder,
 * reported opened. It plays for VIDEO_LENGTH_MS and then closes itself, reporting rewarded, then
 * closed; closed sooner (back), it reports closed without a reward. */
package com.huawei.hms.ads.reward;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

import com.huawei.hms.ads.AdParam;

public class RewardAd {
    public static final long VIDEO_LENGTH_MS = 15000;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final String adId;
    private boolean loaded;

    public RewardAd(Context context, String adId) {
        this.adId = adId;
    }

    public void loadAd(AdParam adParam, RewardAdLoadListener listener) {
        handler.post(() -> {
            loaded = !TextUtils.isEmpty(adId);
            if (loaded) {
                listener.onRewardedLoaded();
            } else {
                listener.onRewardAdFailedToLoad(2);
            }
        });
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show(Activity activity, RewardAdStatusListener listener) {
        if (!loaded) {
            return;
        }
        loaded = false;
        View placeholder = new View(activity);
        placeholder.setBackgroundColor(Color.rgb(0, 160, 80));
        Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.setContentView(placeholder);
        boolean[] watched = {false};
        dialog.setOnDismissListener(d -> {
            if (watched[0]) {
                listener.onRewarded(new Reward());
            }
            listener.onRewardAdClosed();
        });
        dialog.show();
        listener.onRewardAdOpened();
        handler.postDelayed(() -> {
            if (dialog.isShowing()) {
                watched[0] = true;
                dialog.dismiss();
            }
        }, VIDEO_LENGTH_MS);
    }

    public void destroy() {
        handler.removeCallbacksAndMessages(null);
        loaded = false;
    }
}
