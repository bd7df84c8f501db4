/*
 * Static screen helpers that read display metrics and orientation from a Context, falling back to
 * defaults when the Context is null.
 */
package labs.ninthspace.happy.idiom.agreement;

import android.content.Context;
import android.content.res.Configuration;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.WindowManager;

public class UiHelper {
    public static final String TAG = "UiHelper";

    /**
     * A null Context or a missing WindowManager returns the DisplayMetrics unfilled, so callers
     * get its default width and density instead of an exception.
     */
    public static DisplayMetrics getDisplayMetrics(Context context) {
        DisplayMetrics metrics = new DisplayMetrics();
        if (context != null) {
            WindowManager wm= (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            if (wm != null) {
                wm.getDefaultDisplay().getMetrics(metrics);
            }
        }
        return metrics;
    }

    public static int getScreenWidth(Context context) {
        return getDisplayMetrics(context).widthPixels;
    }

    /**
     * Multiplies by the display density scale: 16 dp at density 2.0 gives 32.0 px, and the result
     * is not rounded.
     */
    public static float dp2px(Context context, int dp) {
        return dp * getDisplayMetrics(context).density;

    }

    public static boolean isLandscape(Context context) {
        if (context == null) return true;
        boolean landscape = context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
        if (landscape) {
            Log.i(TAG, "landscape");
        } else {
            Log.i(TAG, "portrait");
        }
        return landscape;
    }

}
