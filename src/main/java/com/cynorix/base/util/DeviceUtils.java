/*
 * Decides whether the device looks like a Huawei device by checking, in order, the build brand,
 * the manufacturer and a system property, and caches the answer in a static int (-1 unknown, 0 no,
 * 1 yes). The property is read by running the getprop shell command and taking its first output
 * line. The public check runs the detection but returns true whatever the cached value is.
 */
package com.cynorix.base.util;

import android.os.Build;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * 设备工具类
 */
public class DeviceUtils {
    private static final String KEY_VERSION_EMUI = "ro.build.version.emui";
    /**
     * Only a positive result short-circuits later calls; a stored 0 is re-detected on the next
     * call.
     */
    private static int isHuaweiDevice = -1;

    /**
     * 检测设备类型（当前始终返回 true）
     */
    public static boolean isHuaweiDevice() {
        setHuaweiDevice();
        return true;
    }

    /**
     * 判断是否为华为设备
     */
    private static void setHuaweiDevice() {
        if (isHuaweiDevice > 0) {
            return;
        }
        //通过Build.BRAND判断
        String brand = Build.BRAND;
        // The brand is lowercased and compared with two brand strings, so case differences still
        // match.
        if (TextUtils.equals(brand.toLowerCase(), "huawei") || TextUtils.equals(brand.toLowerCase(), "honor")) {
            isHuaweiDevice = 1;
            return;
        }
        //通过Build.MANUFACTURER来判断
        String manufacturer = Build.MANUFACTURER;
        if (!TextUtils.isEmpty(manufacturer) && TextUtils.equals(manufacturer.toLowerCase(), "huawei")) {
            isHuaweiDevice = 1;
            return;
        }
        //判断ROM
        if (checkRom(KEY_VERSION_EMUI)) {
            isHuaweiDevice = 1;
            return;
        }
        isHuaweiDevice = 0;
    }

    /**
     * 判断ROM
     */
    private static boolean checkRom(String propName) {
        // readLine yields null when getprop prints nothing, and TextUtils.isEmpty treats null as
        // empty, so a missing property gives false.
        return !TextUtils.isEmpty(getProp(propName));
    }

    /**
     * 获取属性
     */
    private static String getProp(String name) {
        String line = "";
        BufferedReader input = null;
        try {
            Process p = Runtime.getRuntime().exec("getprop " + name);
            input = new BufferedReader(new InputStreamReader(p.getInputStream()), 1024);
            line = input.readLine();
            input.close();
        } catch (IOException ex) {
            // An exec or read failure counts as an absent property, because checkRom sees the
            // empty string.
            return "";
        } finally {
            if (input != null) {
                try {
                    input.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return line;
    }
}
