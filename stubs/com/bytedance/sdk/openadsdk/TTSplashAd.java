/*
 * Stand-in for the Pangle ad SDK (not served by any registry): a splash ad whose view is a plain
 * placeholder; once the view is on screen it shows for DISPLAY_MS, then reports its time over.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.view.View;

public final class TTSplashAd {
    private static final long DISPLAY_MS = 2000;
    private final View view;
    private AdInteractionListener listener;

    TTSplashAd(Context context) {
        view = Placeholder.view(context, 0, 0);
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                TTAdNative.MAIN.postDelayed(() -> {
                    if (listener != null) {
                        listener.onAdTimeOver();
                    }
                }, DISPLAY_MS);
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
    }

    public interface AdInteractionListener {
        void onAdTimeOver();
    }

    public View getSplashView() {
        return view;
    }

    public void setSplashInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }
}
