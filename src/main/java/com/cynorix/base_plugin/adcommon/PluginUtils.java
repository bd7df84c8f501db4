/*
 * Layout and device helpers for ad views. Position codes 0 to 6 map to a gravity, or to horizontal
 * and vertical pixel offsets from the ad and view sizes. Further helpers convert dp to pixels and
 * back, set a PopupWindow layout type by reflection, read the full screen height, and pick a
 * country code from the SIM or the locale.
 */
package com.cynorix.base_plugin.adcommon;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.widget.PopupWindow;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Locale;

public class PluginUtils {
    public static final String LOGTAG = "facebook";
    /**
     * Codes 0 to 6 are the only ones the switches below accept; any other code, POSITION_CUSTOM
     * included, throws for gravity and falls back to a default for offsets.
     */
    private static final int POSITION_TOP = 0;
    private static final int POSITION_BOTTOM = 1;
    private static final int POSITION_TOP_LEFT = 2;
    private static final int POSITION_TOP_RIGHT = 3;
    private static final int POSITION_BOTTOM_LEFT = 4;
    private static final int POSITION_BOTTOM_RIGHT = 5;
    private static final int POSITION_CENTER = 6;
    public static final int POSITION_CUSTOM = -1;

    /**
     * Left and right positions keep vertical gravity and pin the side, while top and bottom centre
     * horizontally; an unknown code throws rather than guessing.
     */
    public static int getLayoutGravityForPositionCode(int positionCode) {
        switch (positionCode) {
            case POSITION_TOP:
                return Gravity.TOP | Gravity.CENTER_HORIZONTAL;
            case POSITION_BOTTOM:
                return Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
            case POSITION_TOP_LEFT:
                return Gravity.TOP | Gravity.LEFT;
            case POSITION_TOP_RIGHT:
                return Gravity.TOP | Gravity.RIGHT;
            case POSITION_BOTTOM_LEFT:
                return Gravity.BOTTOM | Gravity.LEFT;
            case POSITION_BOTTOM_RIGHT:
                return Gravity.BOTTOM | Gravity.RIGHT;
            case POSITION_CENTER:
                return Gravity.CENTER;
            default:
                throw new IllegalArgumentException("Attempted to position ad" +
                        " with invalid ad position.");
        }
    }

    /**
     * Example with viewWidth 1080 and adWidth 320: centred positions give (1080-320)/2 = 380,
     * right positions give 760 and left positions give 0. Integer division drops any odd pixel.
     */
    public static int getHorizontalOffsetForPositionCode(int positionCode,
                                                         int adWidth,
                                                         int viewWidth) {
        switch (positionCode) {
            case POSITION_BOTTOM:
            case POSITION_TOP:
            case POSITION_CENTER:
                return (viewWidth - adWidth) / 2;
            case POSITION_BOTTOM_RIGHT:
            case POSITION_TOP_RIGHT:
                return viewWidth - adWidth;
            case POSITION_BOTTOM_LEFT:
            case POSITION_TOP_LEFT:
                return 0;
            default:
                Log.w(LOGTAG, "Attempted to position ad" +
                        " with invalid ad position." +
                        " Using default center horizontal position.");
                return (viewWidth - adWidth) / 2;
        }
    }

    public static int getVerticalOffsetForPositionCode(int positionCode,
                                                       int adHeight,
                                                       int viewHeight) {
        // All results are zero or negative. With adHeight 50 and viewHeight 1000, centre gives
        // (-50-1000)/2 = -525, bottom positions give -50 and top positions give -1000.
        switch (positionCode) {
            case POSITION_CENTER:
                return (-adHeight - viewHeight) / 2;
            case POSITION_BOTTOM_LEFT:
            case POSITION_BOTTOM_RIGHT:
            case POSITION_BOTTOM:
                return -adHeight;
            case POSITION_TOP_LEFT:
            case POSITION_TOP_RIGHT:
            case POSITION_TOP:
                return -viewHeight;
            default:
                Log.w(LOGTAG, "Attempted to position ad" +
                        " with invalid ad position." +
                        " Using default bottom vertical position.");
                return -adHeight;
        }
    }


    /**
     * Both conversions use the system display density, so with density 2.0, 100 px becomes 50 dp
     * and 50 dp becomes 100 px.
     */
    public static float convertPixelsToDp(float px) {
        return px / Resources.getSystem().getDisplayMetrics().density;
    }

    public static float convertDpToPixel(float dp) {
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }

    public static void setPopUpWindowLayoutType(PopupWindow popUpWindow,
                                                int layoutType) {
        Method method;
        try {
            // The layout-type setter is looked up as a declared method and forced accessible. Each
            // failure is only logged, leaving the popup's layout type unchanged.
            method = PopupWindow.class.getDeclaredMethod(
                    "setWindowLayoutType", new Class[] {Integer.TYPE});
            method.setAccessible(true);
            method.invoke(popUpWindow, layoutType);
        } catch (NoSuchMethodException nSME) {
            Log.w(LOGTAG, String.format("Unable to set popUpWindow window layout type: %s",
                    nSME.getLocalizedMessage()));
        } catch (IllegalAccessException iAE) {
            Log.w(LOGTAG, String.format("Unable to set popUpWindow window layout type: %s",
                    iAE.getLocalizedMessage()));
        } catch (InvocationTargetException iTE) {
            Log.d(LOGTAG, String.format("Unable to set popUpWindow window layout type: %s",
                    iTE.getLocalizedMessage()));
        }
    }

    /**
     * Starts from heightPixels, which can leave out system bars, and replaces it with the real
     * display height when one can be read. If the reflective read fails, mRealSizeHeight stays 0
     * and the app-area height is returned.
     */
    public static int getRealSceenHeightPix(Activity activity) {
        int ret = activity.getResources().getDisplayMetrics().heightPixels;
        int mRealSizeHeight = 0;
        int sdk = BaseBridge.getApiVersion();
        // API levels above JELLY_BEAN_MR1 call getRealMetrics directly; older levels go through
        // reflection.
        if (sdk > Build.VERSION_CODES.JELLY_BEAN_MR1) {
            DisplayMetrics realSize = new DisplayMetrics();
            activity.getWindowManager().getDefaultDisplay().getRealMetrics(realSize);
            mRealSizeHeight = realSize.heightPixels;
        } else {
            // 因為沒有 getRealHeight ，我們嘗試看看能不能透過 reflection 取得
            Display display = activity.getWindowManager().getDefaultDisplay();
            DisplayMetrics dm = new DisplayMetrics();
            try {
                Class<?> c = Class.forName("android.view.Display");
                Method method = c.getMethod("getRealMetrics", DisplayMetrics.class);
                method.invoke(display, dm);
                mRealSizeHeight = dm.heightPixels;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (mRealSizeHeight != 0) {
            ret = mRealSizeHeight;
        }
        return ret;
    }

    /**
     * Prefers the SIM country ISO code. An empty value, a missing TelephonyManager or any thrown
     * Exception or Error falls through to the default locale's country.
     */
    public static String getSimCountry(Context context) {
        String country = "";
        try {
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            if (telephonyManager != null) {
                country = telephonyManager.getSimCountryIso();
                if (!TextUtils.isEmpty(country))
                    return country;
            }
        } catch (Exception | Error e) {
            e.printStackTrace();
        }
        return Locale.getDefault().getCountry();
    }

    public static String getErrorReason(int errorCode) {
        return "";
    }


}
