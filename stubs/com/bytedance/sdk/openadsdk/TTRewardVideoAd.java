/*
 * Stand-in for the Pangle ad SDK (not served by any registry): a reward video ad. Showing it puts a
 * full-screen placeholder over the activity and reports shown. It plays for VIDEO_LENGTH_MS and then
 * closes itself, reporting the reward verified (no reward amount or name is configured), then
 * closed; closed sooner (back), it reports the reward not verified, then closed.
 */
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;

public final class TTRewardVideoAd {
    public static final long VIDEO_LENGTH_MS = 15000;
    private RewardAdInteractionListener listener;

    TTRewardVideoAd() {
    }

    public interface RewardAdInteractionListener {
        void onAdShow();

        void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName);

        void onAdClose();
    }

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.listener = listener;
    }

    public void showRewardVideoAd(Activity activity) {
        boolean[] watched = {false};
        Dialog dialog = Placeholder.show(activity, () -> listener.onAdShow(), () -> {
            listener.onRewardVerify(watched[0], 0, null);
            listener.onAdClose();
        });
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            if (dialog.isShowing()) {
                watched[0] = true;
                dialog.dismiss();
            }
        }, VIDEO_LENGTH_MS);
    }
}
