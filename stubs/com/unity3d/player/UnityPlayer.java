/*
 * Stand-in for the Unity engine's player (the engine is not rebuilt here): its view is a plain
 * placeholder, a dark panel with the word "Unity" where the game would draw.
 */
package com.unity3d.player;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

public class UnityPlayer {
    private final TextView view;

    public UnityPlayer(Activity activity) {
        view = new TextView(activity);
        view.setText("Unity");
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(Color.DKGRAY);
        view.setGravity(Gravity.CENTER);
        view.setFocusable(true);
    }

    public View getView() {
        return view;
    }

    public void requestFocus() {
        view.requestFocus();
    }
}
