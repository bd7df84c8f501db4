package com.cynorix.buad_plugin;

import android.app.Activity;

import com.cynorix.base_plugin.adcommon.ADSDKLog;
import com.cynorix.base_plugin.adcommon.IAdListener;

import java.util.HashMap;
import java.util.UUID;

/**
 * Keeps created ad objects under a random 32-character hex key, a UUID with its dashes removed, so
 * callers can refer to them by string.
 */
public class AdObjectFactory {

    public HashMap<String, Object> objs = new HashMap<String, Object>();

    Object getObject(String instanceID){
        return objs.get(instanceID);
    }

    /**
     * type must equal the fully qualified name of a supported class; any other type stores nothing
     * and returns "". A null type throws NullPointerException.
     */
    public String createInstance(Activity activity, String type, String adUnitId, IAdListener listener) {
	    ADSDKLog.Log("[TTAds] CreateInstance type: "+ type);

	    Object ob2 = null;
        if(type.equals(Banner.class.getName()))
        {
            Banner ob = new Banner(activity, adUnitId);
            ob.setAdListener(listener);
            ob2 = ob;
	        ADSDKLog.Log("[TTAds] CreateInstance Banner");
        }
        else if(type.equals(com.cynorix.buad_plugin.Interstitial.class.getName()))
        {
            com.cynorix.buad_plugin.Interstitial ob = new com.cynorix.buad_plugin.Interstitial(activity, adUnitId, listener);
            ob2 = ob;
	        ADSDKLog.Log("[TTAds] CreateInstance Interstitial");
        }
        else if(type.equals(RewardVideo.class.getName()))
        {
            RewardVideo ob = new RewardVideo(activity, adUnitId, listener);
            ob2 = ob;
	        ADSDKLog.Log("[TTAds] CreateInstance RewardVideo");
        }
        else if(type.equals(Splash.class.getName()))
        {
            Splash ob = new Splash(activity, adUnitId, listener);
            ob2 = ob;
	        ADSDKLog.Log("[TTAds] CreateInstance Splash");
        }

        if(ob2 != null)
        {
            String key = UUID.randomUUID().toString().replaceAll("-", "");
            objs.put(key,ob2);
            return key;
        }
        else {
            return "";
        }
    }

}
