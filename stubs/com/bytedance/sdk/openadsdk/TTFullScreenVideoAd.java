/*
 * Stand-in for the Pangle ad SDK (not served by any registry): a full-screen video ad. Showing it
 * puts a full-screen placeholder over the activity and reports shown; dismissing it reports closed.
 */
package com.bytedance.sdk.openadsdk;

import android.app.Activity;

public final class TTFullScreenVideoAd {
    private FullScreenVideoAdInteractionListener listener;

    TTFullScreenVideoAd() {
    }

    public interface FullScreenVideoAdInteractionListener {
        void onAdShow();

        void onAdClose();
    }

    public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener) {
        this.listener = listener;
    }

    public void showFullScreenVideoAd(Activity activity) {
        Placeholder.show(activity, () -> listener.onAdShow(), () -> listener.onAdClose());
    }
}
