package com.cyraFen.util.Notification;

import android.content.Context;

/**
 * Holds the context that the notification code works with.
 */
public class ContextInfo {
    public static Context context;

    public static void init(Context ctx, Class aClass) {
        context = ctx;
    }
}
