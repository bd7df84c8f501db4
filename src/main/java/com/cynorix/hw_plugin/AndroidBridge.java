/*
 * Static entry point that creates ad wrappers through one shared factory and hands out their
 * string handles. Invoke later resolves a handle to its stored object and passes the call on to
 * InvokeMethod.
 */
package com.cynorix.hw_plugin;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.cynorix.base.util.DeviceUtils;
import com.cynorix.base_plugin.adcommon.BaseBridge;
import com.cynorix.base_plugin.adcommon.IAdListener;

public class AndroidBridge extends BaseBridge {

    /**
     * Created lazily by the first CreateInstance, so an Invoke before that returns null.
     */
    private static AdObjectFactory objFactorys;

    public static void addTestDevice(Context context, String devicedID) {
        return;
    }

    /**
     * Always reports an empty test device ID.
     */
    public static String getTestDeviceID(Context context) {
        return "";
    }

    private static boolean isHuaweiDevice() {
        return true;
    }

    public static String CreateInstance(Activity activity, String type, String id, IAdListener listener) {
        // Only logs the device check; creation goes ahead either way.
        Log.i("deviceUtils", "isHuaweiDevice: " + DeviceUtils.isHuaweiDevice());
        if (objFactorys == null) {
            objFactorys = new AdObjectFactory();
        }
        return objFactorys.createInstance(activity, type, id, listener);
    }

    /**
     * Returns null when no factory exists or objId is unknown. Otherwise className and methodName go
     * to InvokeMethod on the stored object.
     */
    public static Object Invoke(Context context, String className, String objId, String methodName) {
        if (objFactorys == null) {
            return null;
        }
        Object object = objFactorys.getObject(objId);
        if (object == null) {
            return null;
        }
        return InvokeMethod(object, context, className, methodName);
    }
}
