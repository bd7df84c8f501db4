/*
 * Stand-in for the Pangle ad SDK (not served by any registry): a reward video ad. Showing it puts a
 * full-screen placeholder over the activity and reports shown; dismissing it reports the reward
 * verified (no reward amount or name is configured), then closed.
 */
package com.bytedance.sdk.openadsdk;

import android.app.Activity;

public final class TTRewardVideoAd {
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
        Placeholder.show(activity, () -> listener.onAdShow(), () -> {
            listener.onRewardVerify(true, 0, null);
            listener.onAdClose();
        });
    }
}
