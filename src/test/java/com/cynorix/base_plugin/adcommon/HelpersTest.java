/*
 * Robolectric tests for the helpers used from the game scripts: screen measuring in UiHelper, the
 * ADSDKLog switch, PluginUtils' position codes and fallbacks, BaseBridge's reflective calls and
 * converters, and AdBannerSize pixel sizes. The screen tests pin a 360x640dp xhdpi display, where
 * one dp is two pixels, and change qualifiers mid-test to see the helpers follow.
 */
package com.cynorix.base_plugin.adcommon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.view.Gravity;
import android.widget.PopupWindow;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

import java.util.Locale;

import labs.ninthspace.happy.idiom.agreement.UiHelper;

/** The helpers that the Unity scripts call (job 28). */
@RunWith(RobolectricTestRunner.class)
public class HelpersTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void uiHelperMeasuresTheScreenAndOrientation() {
        // 360dp at two pixels per dp gives 720, and 16dp gives 32; a null context counts as
        // landscape.
        assertEquals(720, UiHelper.getScreenWidth(app));
        assertEquals(32f, UiHelper.dp2px(app, 16), 0f);
        assertTrue(UiHelper.isLandscape(null));
        assertFalse(UiHelper.isLandscape(app));
        RuntimeEnvironment.setQualifiers("land");
        assertTrue(UiHelper.isLandscape(app));
    }

    @Test
    public void logIsWrittenOnlyWhenSwitchedOn() {
        // Logging is switched on only around the second call and off again afterwards, so just
        // "shown" reaches the log tag.
        ADSDKLog.SetIsShowLog(false);
        ADSDKLog.Log("hidden");
        ADSDKLog.SetIsShowLog(true);
        ADSDKLog.Log("shown");
        ADSDKLog.SetIsShowLog(false);
        assertEquals(1, ShadowLog.getLogsForTag("[Unity ADSDK Android]").size());
        assertEquals("shown", ShadowLog.getLogsForTag("[Unity ADSDK Android]").get(0).msg);
    }

    @Test
    public void positionCodesGiveGravityAndOffsets() {
        // Code 6 maps to centre and 5 to bottom-right, while the custom code has no gravity and
        // throws.
        assertEquals(Gravity.CENTER, PluginUtils.getLayoutGravityForPositionCode(6));
        assertEquals(Gravity.BOTTOM | Gravity.RIGHT, PluginUtils.getLayoutGravityForPositionCode(5));
        assertThrows(IllegalArgumentException.class,
                () -> PluginUtils.getLayoutGravityForPositionCode(PluginUtils.POSITION_CUSTOM));
        // On a 1080 px wide screen with a 320 px ad: centred is (1080-320)/2 = 380, code 3 is
        // 1080-320 = 760, code 4 is 0, and an unknown code falls back to centred.
        assertEquals(380, PluginUtils.getHorizontalOffsetForPositionCode(AdPosition.Bottom, 320, 1080));
        assertEquals(760, PluginUtils.getHorizontalOffsetForPositionCode(3, 320, 1080));
        assertEquals(0, PluginUtils.getHorizontalOffsetForPositionCode(4, 320, 1080));
        assertEquals(380, PluginUtils.getHorizontalOffsetForPositionCode(99, 320, 1080));
        // With a 50 px ad on 1920 px: code 6 gives -(1920+50)/2 = -985, Top gives -1920, Bottom
        // gives -50, and an unknown code behaves like Bottom.
        assertEquals(-985, PluginUtils.getVerticalOffsetForPositionCode(6, 50, 1920));
        assertEquals(-1920, PluginUtils.getVerticalOffsetForPositionCode(AdPosition.Top, 50, 1920));
        assertEquals(-50, PluginUtils.getVerticalOffsetForPositionCode(AdPosition.Bottom, 50, 1920));
        assertEquals(-50, PluginUtils.getVerticalOffsetForPositionCode(99, 50, 1920));
    }

    @Test
    public void pluginUtilsFallsBackWhereTheDeviceHasNothing() {
        // With no SIM country available, the default locale's country is returned.
        assertEquals(Locale.getDefault().getCountry(), PluginUtils.getSimCountry(app));
        PopupWindow popup = new PopupWindow(app);
        PluginUtils.setPopUpWindowLayoutType(popup, 1002);
        assertEquals(1002, popup.getWindowLayoutType());
    }

    /** Reached by BaseBridge.InvokeMethod below, as the bridges reach an ad's methods. */
    public String name(Context context) {
        return context.getPackageName();
    }

    @Test
    public void bridgeInvokesByNameAndConvertsResults() {
        // A missing method or class gives null instead of an exception.
        assertEquals(app.getPackageName(), BaseBridge.InvokeMethod(this, app, HelpersTest.class.getName(), "name"));
        assertNull(BaseBridge.InvokeMethod(this, app, HelpersTest.class.getName(), "missing"));
        assertNull(BaseBridge.InvokeMethod(this, app, "no.such.Class", "name"));
        assertFalse(BaseBridge.toBool(null));
        assertTrue(BaseBridge.toBool(Boolean.TRUE));
        assertEquals("", BaseBridge.toString(null));
        assertEquals("id", BaseBridge.toString("id"));
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void bannerSizesInPixels() {
        // BANNER is 50dp, so 100 px, high but spans the full 720 px width, whereas an explicit
        // 320x50 size is 640 px wide.
        assertEquals(100, AdBannerSize.BANNER.getHeightInPixels(app));
        assertEquals(720, AdBannerSize.BANNER.getWidthInPixels(app));
        assertEquals(640, new AdBannerSize(320, 50).getWidthInPixels(app));
        // SMART_BANNER height follows screen height: 100 px at 640dp, 64 px at 380dp and 180 px at
        // 800dp.
        assertEquals(100, AdBannerSize.SMART_BANNER.getHeightInPixels(app));
        RuntimeEnvironment.setQualifiers("+h380dp");
        assertEquals(64, AdBannerSize.SMART_BANNER.getHeightInPixels(app));
        RuntimeEnvironment.setQualifiers("+h800dp");
        assertEquals(180, AdBannerSize.SMART_BANNER.getHeightInPixels(app));
        // The full-width and auto-height markers print as FULL and AUTO, and SMART_BANNER equals a
        // size built from -1, -2 and the same name.
        assertEquals("FULLxAUTO", new AdBannerSize(AdBannerSize.FULL_WIDTH, AdBannerSize.AUTO_HEIGHT).toString());
        assertTrue(AdBannerSize.SMART_BANNER.equals(new AdBannerSize(-1, -2, "smart_banner")));
        assertFalse(AdBannerSize.BANNER.equals(AdBannerSize.BANNER57));
    }
}
