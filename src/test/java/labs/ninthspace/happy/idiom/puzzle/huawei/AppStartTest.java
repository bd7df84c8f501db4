/*
 * Checks the app's start-up as Android performs it: the Application object is MyApp, it records
 * itself in MyApp.sContext, and Umeng analytics reads the "huawei" channel. The launcher intent
 * opens HWSplashActivity, which on a fresh install starts ProtocolActivity and finishes. A second
 * test removes the manifest channel and drives the fallback order of MyApp's private
 * getChannelName by changing the device brand and manufacturer.
 */
package labs.ninthspace.happy.idiom.puzzle.huawei;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import org.robolectric.RuntimeEnvironment;

import com.umeng.analytics.AnalyticsConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import paint.by.agreement.ProtocolActivity;

/** Job 1: the app starts as Android starts it (README: mvn -B test -Dtest=AppStartTest). */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void startsMyAppThenTheLauncherActivity() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof MyApp);
        assertSame(app, MyApp.sContext);
        assertEquals("huawei", AnalyticsConfig.getChannel(app));

        // Robolectric builds the launcher intent from the manifest's launcher entry, so this
        // assert fails if that entry points anywhere but HWSplashActivity.
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(HWSplashActivity.class.getName(), launcher.getComponent().getClassName());
        Activity splash = Robolectric.buildActivity(HWSplashActivity.class, launcher).setup().get();
        // First launch: nothing agreed yet, so the agreement screen comes first.
        assertEquals(ProtocolActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void umengChannelFallsBackToBrandThenManufacturerThenDefault() throws Exception {
        MyApp app = (MyApp) RuntimeEnvironment.getApplication();
        // The channel meta-data is removed from the info the package manager returns and from
        // Robolectric's stored package info, so the manifest value is gone whichever copy is read
        // and the fallback is reached.
        app.getPackageManager().getApplicationInfo(app.getPackageName(), PackageManager.GET_META_DATA)
                .metaData.remove("channel");
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName())
                .applicationInfo.metaData.remove("channel");
        // With brand HONOR and manufacturer HUAWEI the brand wins; an empty brand falls through to
        // the manufacturer; with both empty the result is "default".
        ShadowBuild.setBrand("HONOR");
        ShadowBuild.setManufacturer("HUAWEI");
        assertEquals("HONOR", channelName(app));
        ShadowBuild.setBrand("");
        assertEquals("HUAWEI", channelName(app));
        ShadowBuild.setManufacturer("");
        assertEquals("default", channelName(app));
    }

    /**
     * getChannelName is private, so it is called by reflection with the app passed as its Context
     * argument.
     */
    private String channelName(MyApp app) {
        return ReflectionHelpers.callInstanceMethod(app, "getChannelName", ClassParameter.from(Context.class, app));
    }
}
