/*
 * Builds ad objects from a type name and keeps them in a map under random keys, so callers can
 * refer to an ad by a plain string id. The type must be one of the four ad classes' full names.
 * The returned key is later used to fetch the object back for reflective calls.
 */
package com.cynorix.buad_plugin;

import android.app.Activity;

import com.cynorix.base_plugin.adcommon.ADSDKLog;
import com.cynorix.base_plugin.adcommon.IAdListener;

import java.util.HashMap;
import java.util.UUID;

public class AdObjectFactory {

    /**
     * Entries are only ever added here, so each created ad stays referenced by this map.
     */
    public HashMap<String, Object> objs = new HashMap<String, Object>();

    /**
     * Returns null for an id that was never issued.
     */
    Object getObject(String instanceID){
        return objs.get(instanceID);
    }

    public String createInstance(Activity activity, String type, String adUnitId, IAdListener listener) {
	    ADSDKLog.Log("[TTAds] CreateInstance type: "+ type);

	    Object adObject = null;
        // Matches against fully qualified class names, so a simple name such as "Banner" matches
        // nothing.
        if(type.equals(Banner.class.getName()))
        {
            Banner banner = new Banner(activity, adUnitId);
            banner.setAdListener(listener);
            adObject = banner;
	        ADSDKLog.Log("[TTAds] CreateInstance Banner");
        }
        else if(type.equals(Interstitial.class.getName()))
        {
            adObject = new Interstitial(activity, adUnitId, listener);
	        ADSDKLog.Log("[TTAds] CreateInstance Interstitial");
        }
        else if(type.equals(RewardVideo.class.getName()))
        {
            adObject = new RewardVideo(activity, adUnitId, listener);
	        ADSDKLog.Log("[TTAds] CreateInstance RewardVideo");
        }
        else if(type.equals(Splash.class.getName()))
        {
            adObject = new Splash(activity, adUnitId, listener);
	        ADSDKLog.Log("[TTAds] CreateInstance Splash");
        }

        if(adObject != null)
        {
            // A random UUID with its dashes removed leaves 32 hex characters, so keys do not
            // collide in practice.
            String key = UUID.randomUUID().toString().replaceAll("-", "");
            objs.put(key,adObject);
            return key;
        }
        else {
            // An unrecognised type creates and registers nothing, and the caller receives an empty
            // string.
            return "";
        }
    }

}
