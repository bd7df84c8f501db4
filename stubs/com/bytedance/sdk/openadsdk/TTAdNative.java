/*
 * Stand-in for the Pangle ad SDK (not served by any registry): the ad loader. A load succeeds for
 * a non-empty code id once the manager has an app id; otherwise it fails with the stand-in's codes
 * (40000 no app id, 20001 no fill). Results come on the main thread.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Collections;
import java.util.List;
import java.util.function.BiConsumer;

public final class TTAdNative {
    static final Handler MAIN = new Handler(Looper.getMainLooper());
    private final TTAdManager manager;
    private final Context context;

    TTAdNative(TTAdManager manager, Context context) {
        this.manager = manager;
        this.context = context;
    }

    public interface NativeExpressAdListener {
        void onError(int code, String message);

        void onNativeExpressAdLoad(List<TTNativeExpressAd> ads);
    }

    public interface FullScreenVideoAdListener {
        void onError(int code, String message);

        void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad);
    }

    public interface RewardVideoAdListener {
        void onError(int code, String message);

        void onRewardVideoAdLoad(TTRewardVideoAd ad);
    }

    public interface SplashAdListener {
        void onError(int code, String message);

        void onSplashAdLoad(TTSplashAd ad);
    }

    public void loadBannerExpressAd(AdSlot slot, NativeExpressAdListener listener) {
        load(slot, listener::onError,
                () -> listener.onNativeExpressAdLoad(Collections.singletonList(new TTNativeExpressAd(context, slot))));
    }

    public void loadFullScreenVideoAd(AdSlot slot, FullScreenVideoAdListener listener) {
        load(slot, listener::onError, () -> listener.onFullScreenVideoAdLoad(new TTFullScreenVideoAd()));
    }

    public void loadRewardVideoAd(AdSlot slot, RewardVideoAdListener listener) {
        load(slot, listener::onError, () -> listener.onRewardVideoAdLoad(new TTRewardVideoAd()));
    }

    public void loadSplashAd(AdSlot slot, SplashAdListener listener) {
        load(slot, listener::onError, () -> listener.onSplashAdLoad(new TTSplashAd(context)));
    }

    private void load(AdSlot slot, BiConsumer<Integer, String> onError, Runnable onLoad) {
        MAIN.post(() -> {
            // This stub settles the result from the app id and code id alone and never sends a
            // request, unlike the Pangle SDK, which requests ads from its servers.
            if (manager.getAppId() == null || manager.getAppId().isEmpty()) {
                onError.accept(40000, "app id not set");
            } else if (slot.codeId == null || slot.codeId.isEmpty()) {
                onError.accept(20001, "no ad for an empty code id");
            } else {
                onLoad.run();
            }
        });
    }
}
