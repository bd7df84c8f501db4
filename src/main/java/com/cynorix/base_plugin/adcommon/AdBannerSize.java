package com.cynorix.base_plugin.adcommon;

import android.content.Context;
import android.util.DisplayMetrics;
import android.util.TypedValue;

/**
 * Banner广告尺寸信息封装
 */
public final class AdBannerSize {
    /**
     * Mark a size's width as FULL to indicate that it should stretch
     * to fill the screen in that dimension.
     */
    public static final int FULL_WIDTH = -1;

    /**
     * Mark a size's height as AUTO to indicate that it should be
     * computed from the screen height.
     */
    public static final int AUTO_HEIGHT = -2;

    /**
     * Full-width banner with a height of 50 density independent pixels.
     */
    public static final AdBannerSize BANNER = new AdBannerSize(FULL_WIDTH, 50, "320x50_mb");
    /**
     * Full-width banner with a height of 57 density independent pixels.
     */
    public static final AdBannerSize BANNER57 = new AdBannerSize(FULL_WIDTH, 57, "320x57_mb");
    /**
     * Mark a size as a SMART_BANNER ad, corresponding to
     * {@link #FULL_WIDTH} x {@link #AUTO_HEIGHT}.
     */
    public static final AdBannerSize SMART_BANNER = new AdBannerSize(FULL_WIDTH, AUTO_HEIGHT, "smart_banner");

    private final int width;
    private final int height;
    private final String name;

    public AdBannerSize(int width, int height) {
        this.width = width;
        this.height = height;
        this.name = (width == FULL_WIDTH ? "FULL" : String.valueOf(width)) + "x" + (height == AUTO_HEIGHT ? "AUTO" : String
                .valueOf(height));
    }

    public AdBannerSize(int width, int height, String name) {
        this.width = width;
        this.height = height;
        this.name = name;
    }

    public final int getHeight() {
        return height;
    }

    public final int getWidth() {
        return width;
    }

    /**
     * 比较两个banner尺寸是否相同
     */
    public final boolean equals(AdBannerSize other) {
        if (other == this) {
            return true;
        } else {
            return this.width != other.width || this.height != other.height || !this.name.equals(other.name) ? false : true;
        }
    }

    /**
     * 根据屏幕高度(dp)计算自适应banner高度(dp)
     */
    private static int calcuFitHeight(DisplayMetrics metrics) {
        int displayHeightDP = (int) (metrics.heightPixels / metrics.density);
        if (displayHeightDP <= 400) {
            return 32;
        } else if (displayHeightDP <= 720) {
            return 50;
        } else {
            return 90;
        }
    }

    /**
     * dp根据分辨率获取像素
     */
    public static int getPxFromDP(DisplayMetrics metrics, int dp) {
        return (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, dp, metrics);
    }

    /**
     * 获取banner高度(像素)
     */
    public final int getHeightInPixels(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        if (this.height != AUTO_HEIGHT) {
            return getPxFromDP(metrics, this.height); // Pixel = DP * (Dots Per Inch / 160)
        } else {
            return (int) (calcuFitHeight(metrics) * metrics.density);
        }
    }

    /**
     * 获取banner宽度(像素)
     */
    public final int getWidthInPixels(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        if (this.width != FULL_WIDTH) {
            return getPxFromDP(metrics, this.width);
        } else {
            return metrics.widthPixels;
        }

    }

    public final boolean isAutoHeight() {
        return this.height == AUTO_HEIGHT;
    }

    public final boolean isFullWidth() {
        return this.width == FULL_WIDTH;
    }

    @Override
    public final String toString() {
        return this.name;
    }
}
