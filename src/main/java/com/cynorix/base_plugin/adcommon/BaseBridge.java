/*
 * Static helpers for a bridge layer: call a named public method taking one Context by reflection,
 * turn untyped results into boolean or String with null read as false or empty, and report the
 * device API level.
 */
package com.cynorix.base_plugin.adcommon;

import android.content.Context;
import android.os.Build;

import java.lang.reflect.Method;

public class BaseBridge {
    public static Object InvokeMethod(Object self, Context context, String className, String methodName) {
        try {
            Class<?> cls = Class.forName(className);
            // The method must be public and take exactly one Context, since getMethod looks it up
            // by that signature. Any lookup or invocation failure is printed and returns null.
            Method method = cls.getMethod(methodName, Context.class);
            return method.invoke(self, context);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static boolean toBool(Object value) {
        if (value == null)
            return false;
        else
            return (Boolean) value;
    }
    public static String toString(Object value) {
        if (value == null)
            return "";
        else
            return (String) value;
    }

    public static int getApiVersion() {
        return Build.VERSION.SDK_INT;
    }
}
