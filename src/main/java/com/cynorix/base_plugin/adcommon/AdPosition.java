package com.cynorix.base_plugin.adcommon;

/**
 * BannerView screen position
 */
public class AdPosition {

    /**
     * Position top at the screen
     */
    public static final int Top = 0;

    /**
     * Position at the bottom of the screen
     */
    public static final int Bottom = 1;
}
