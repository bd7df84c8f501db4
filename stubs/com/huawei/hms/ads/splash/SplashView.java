/* Stand-in for the HMS Ads SDK (not served by any registry): the splash ad view, made in code or
 * inflated from a layout. A load fails with 2 (no fill) for an empty ad id; otherwise the view shows
 * a plain coloured placeholder, reports loaded and showed, and after DISPLAY_TIME ms reports
 * dismissed. Results come on the main thread, and none after destroyView. */
package com.huawei.hms.ads.splash;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.huawei.hms.ads.AdParam;

public class SplashView extends FrameLayout {
    /** How long a loaded ad shows: shorter than the callers' timeouts (3.5 s and 5 s). */
    private static final long DISPLAY_TIME = 3000;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private SplashAdDisplayListener displayListener;
    private boolean loaded;

    public SplashView(Context context) {
        super(context);
    }

    public SplashView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdDisplayListener(SplashAdDisplayListener listener) {
        displayListener = listener;
    }

    /** The stand-in plays no sound, so it takes no audio focus. */
    public void setAudioFocusType(int audioFocusType) {
    }

    public void load(String adId, int orientation, AdParam adParam, SplashAdLoadListener listener) {
        handler.post(() -> {
            if (TextUtils.isEmpty(adId)) {
                listener.onAdFailedToLoad(2);
                return;
            }
            loaded = true;
            View placeholder = new View(getContext());
            placeholder.setBackgroundColor(Color.rgb(200, 30, 40));
            addView(placeholder, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            listener.onAdLoaded();
            if (displayListener != null) {
                displayListener.onAdShowed();
            }
            handler.postDelayed(listener::onAdDismissed, DISPLAY_TIME);
        });
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void destroyView() {
        handler.removeCallbacksAndMessages(null);
        removeAllViews();
        loaded = false;
    }

    public interface SplashAdLoadListener {
        void onAdLoaded();

        void onAdFailedToLoad(int errorCode);

        void onAdDismissed();
    }
}
