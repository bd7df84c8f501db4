package com.cynorix.base_plugin.adcommon;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs ad work on the main thread: at once when already there, else posted to its Looper.
 */
public class ThreadHandler {
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public interface IHander {
        void onHandler();
    }

    public static void executeOnMainThread(final IHander handler) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            handler.onHandler();
        } else {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    handler.onHandler();
                }
            });
        }
    }
}
