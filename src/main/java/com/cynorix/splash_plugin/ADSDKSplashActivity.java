/*
 * Hosts the Unity player inside a custom layout: after Unity's own setup, this activity's layout
 * is set and the player view is added to its R.id.unity_player_layout frame and given focus.
 */
package com.cynorix.splash_plugin;

import android.os.Bundle;
import android.widget.FrameLayout;

import com.unity3d.player.UnityPlayerActivity;

public class ADSDKSplashActivity extends UnityPlayerActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_adsdksplash);
        FrameLayout unityPlayerLayout = this.findViewById(R.id.unity_player_layout);
        unityPlayerLayout.addView(mUnityPlayer.getView());
        mUnityPlayer.requestFocus();
    }
}
