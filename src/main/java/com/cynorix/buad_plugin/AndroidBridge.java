/*
 * Static entry point for a host app to drive the ad SDK. Key and app name may be set before or
 * after the shared TTAdManager exists. Setters push them straight to the SDK when it already
 * exists, and InitializeSdk applies any stored values when it creates it. Ads are made through a
 * lazily created factory and then reached by instance id, with a named method invoked on them.
 */
package com.cynorix.buad_plugin;

import android.app.Activity;
import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdManagerFactory;
import com.cynorix.base_plugin.adcommon.ADSDKLog;
import com.cynorix.base_plugin.adcommon.BaseBridge;
import com.cynorix.base_plugin.adcommon.IAdListener;

public class AndroidBridge extends BaseBridge {
    public static TTAdManager sdk = null;
    private static  AdObjectFactory objFactorys;
    /**
     * These hold the key and name until the SDK exists, so setting them before InitializeSdk is
     * not lost.
     */
    private static String sdkKey = null;
    private static String sdkName = null;

    public static void InitializeSdk(Activity currentActivity) {
        ADSDKLog.Log("[TTAds] In InitializeSdk");
        ADSDKLog.Log("[TTAds] In InitializeSdk: currentActivity: "+currentActivity);
        // Only the first call creates the manager. Later calls, or any call after getTTSdk has
        // already created it, skip applying the stored key and name here.
        if(sdk == null){
            ADSDKLog.Log("[TTAds] In InitializeSdk: sdk == null");
            sdk = TTAdManagerFactory.getInstance(currentActivity);
            if(sdkKey!=null) {
                ADSDKLog.Log("[TTAds] In InitializeSdk: sdkKey != null");
                sdk.setAppId(sdkKey);
                ADSDKLog.Log("[TTAds] InitializeSdk finish key");
            }
            if(sdkName != null){
                ADSDKLog.Log("[TTAds] In InitializeSdk: name != null");
                sdk.setName(sdkName);
                ADSDKLog.Log("[TTAds] InitializeSdk finish name");
            }
        }
    }

    /**
     * Creates the manager on demand without applying the stored key or name; only the SetSdkKey
     * and SetAppName paths do that afterwards.
     */
    public static TTAdManager getTTSdk(Context context) {
        if(sdk == null){
            sdk = TTAdManagerFactory.getInstance(context);
        }
        return sdk;
    }

    public static void SetSdkKey(String key){
        ADSDKLog.Log("[TTAds] In SetSdkKey");
        sdkKey = key;
        ADSDKLog.Log("[TTAds] In SetSdkKey: key: "+key);
        // A null key is stored but never sent to the SDK.
        if(sdk!=null && sdkKey!=null)
        {
            ADSDKLog.Log("[TTAds] In SetSdkKey: key: "+key);
            sdk.setAppId(sdkKey);
            ADSDKLog.Log("[TTAds] SetSdkKey finish");
        }
    }
    public static void SetAppName(String name) {
        ADSDKLog.Log("[TTAds] In SetAppName");
        sdkName = name;
        ADSDKLog.Log("[TTAds] In SetAppName: name: "+name);
        // A null name is stored but never sent to the SDK.
        if(sdk!=null && sdkName!=null)
        {
            ADSDKLog.Log("[TTAds] In SetSdkKey: name: "+name);
            sdk.setName(sdkName);
            ADSDKLog.Log("[TTAds] SetAppName finish");
        }
    }

    public static String CreateInstance(Activity activity, String type, String adUnitId, IAdListener listener) {
	    ADSDKLog.Log("[TTAds] CreateInstance"+": type: "+type+", adUintId: "+adUnitId);
	    // The factory and its instance map are created on the first ad request and shared by all
	    // later ones.
	    if(objFactorys == null){
            objFactorys = new AdObjectFactory();
        }
        return objFactorys.createInstance(activity, type, adUnitId, listener);
    }

    /**
     * Returns null when no ad has been created yet or the id is unknown. Otherwise it looks up
     * methodName on className and calls it on the stored ad with the given Context.
     */
    public static Object Invoke(Context activity, String className, String instanceId, String methodName) {
        if(objFactorys == null){
            return null;
        }
        Object view = objFactorys.getObject(instanceId);
        if(view == null){
            return null;
        }
        return BaseBridge.InvokeMethod(view, activity, className, methodName);
    }
}
