/*
 * Stand-in for the Pangle ad SDK (not served by any registry): the plain placeholder that its ads
 * show instead of ad content.
 */
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;

final class Placeholder {
    private Placeholder() {
    }

    /** A solid block of at least the given size in dp. */
    static View view(Context context, float widthDp, float heightDp) {
        FrameLayout view = new FrameLayout(context);
        view.setBackgroundColor(Color.rgb(0x2e, 0x7d, 0x32));
        float density = context.getResources().getDisplayMetrics().density;
        view.setMinimumWidth(Math.round(widthDp * density));
        view.setMinimumHeight(Math.round(heightDp * density));
        return view;
    }

    /** Shows a full-screen placeholder over the activity; dismissing it (back, or dismiss()) closes the ad. */
    static Dialog show(Activity activity, Runnable shown, Runnable closed) {
        Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.setContentView(view(activity, 0, 0));
        dialog.setOnDismissListener(d -> closed.run());
        dialog.show();
        shown.run();
        return dialog;
    }
}
