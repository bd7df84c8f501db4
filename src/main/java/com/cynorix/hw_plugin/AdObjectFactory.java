/*
 * Builds ad wrappers from a type string and keeps each one under a random string handle, so
 * callers can refer to ads by handle later. createInstance matches the type against the fully
 * qualified names of Banner, Interstitial, RewardVideo and Splash. It builds that wrapper with the
 * given activity, unit ID and listener, then stores it. getObject looks a handle back up.
 */
package com.cynorix.hw_plugin;

import android.app.Activity;

import com.cynorix.base_plugin.adcommon.ADSDKLog;
import com.cynorix.base_plugin.adcommon.AdBannerSize;
import com.cynorix.base_plugin.adcommon.IAdListener;

import java.util.HashMap;
import java.util.UUID;

public class AdObjectFactory {
    public HashMap<String, Object> objs = new HashMap<>();

    Object getObject(String objId) {
        return objs.get(objId);
    }

    public String createInstance(Activity activity, String type, String id, IAdListener listener) {
        Object obj = null;
        ADSDKLog.Log("[HwAds] CreateInstance type: " + type);
        if (type.equals(Banner.class.getName())) {
            obj = new Banner(activity, id, AdBannerSize.BANNER57);
            ((Banner)obj).setAdListener(listener);
            ADSDKLog.Log("[HwAds] CreateInstance Banner");
        } else if (type.equals(Interstitial.class.getName())) {
            obj = new Interstitial(activity, id, listener);
            ADSDKLog.Log("[HwAds] CreateInstance Interstitial");
        } else if (type.equals(RewardVideo.class.getName())) {
            obj = new RewardVideo(activity, id, listener);
            ADSDKLog.Log("[HwAds] CreateInstance RewardVideo");
        } else if (type.equals(Splash.class.getName())) {
            obj = new Splash(activity, id, listener);
            ADSDKLog.Log("[HwAds] CreateInstance Splash");
        }
        if (obj != null) {
            // A random UUID with its hyphens stripped, giving a 32-character hex key.
            String objId = UUID.randomUUID().toString().replaceAll("-", "");
            objs.put(objId, obj);
            return objId;
        }
        // An unrecognised type stores nothing and yields an empty handle.
        return "";
    }
}
