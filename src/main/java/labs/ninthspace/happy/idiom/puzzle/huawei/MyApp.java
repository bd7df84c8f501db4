/*
 * Application class that, at process start, stores itself in sContext and sets up the ad and
 * analytics libraries: HiAd logging, HwAds, an analytics manager, the Pangle TTAdSdk with its
 * builder settings, and Umeng with automatic page collection. The channel given to Umeng comes
 * from the manifest "channel" meta-data and falls back to the device brand.
 */
package labs.ninthspace.happy.idiom.puzzle.huawei;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import androidx.multidex.MultiDexApplication;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.huawei.hms.ads.HwAds;
import com.huawei.openalliance.ad.inter.HiAd;
import com.huaweianalytics.AnalyticsManager;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

public class MyApp extends MultiDexApplication {

    /**
     * Set in onCreate, before any activity runs; HWSplashActivity reads it to get
     * SharedInfoService.
     */
    public static Context sContext;

    @Override
    public void onCreate() {
        super.onCreate();
        sContext = this;
        HiAd.getInstance(this).initLog(true, 6);
        HwAds.init(this);
        AnalyticsManager.getInstance(getApplicationContext());
        TTAdConfig config = new TTAdConfig.Builder()
                .appId("YOUR_PANGLE_APP_ID")
                .useTextureView(true)
                .appName(this.getString(R.string.app_name))
                .titleBarTheme(1)
                .allowShowNotify(true)
                .allowShowPageWhenScreenLock(true)
                .debug(false)
                .supportMultiProcess(true)
                .build();
        TTAdSdk.init(this, config);
        // See getChannelName for the fallback when the manifest has no channel.
        String channel = getChannelName(this);
        UMConfigure.init(this, "YOUR_UMENG_APP_KEY", channel , UMConfigure.DEVICE_TYPE_PHONE, "");
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);

    }

    /**
     * TextUtils.isEmpty treats both null and "" as empty, so either one falls back to the device
     * brand.
     */
    private String getChannelName(Context context) {
        String channel = getChannel(context);
        return TextUtils.isEmpty(channel)?getDeviceBrand():channel;
    }

    /**
     * Prefers Build.BRAND, then Build.MANUFACTURER, then "default". For example, an empty brand
     * with manufacturer "X" gives "X".
     */
    private String getDeviceBrand() {
        String brand = Build.BRAND;
        String factory = Build.MANUFACTURER;
        return TextUtils.isEmpty(brand)?(TextUtils.isEmpty(factory)?"default":factory):brand;
    }
    /**
     * Returns the manifest's "channel" meta-data string, or "" when the package lookup throws
     * NameNotFoundException.
     */
    private String getChannel(Context context) {
        try {
            PackageManager pm = context.getPackageManager();
            ApplicationInfo appInfo = pm.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            return appInfo.metaData.getString("channel");
        }catch (PackageManager.NameNotFoundException e)
        {
            e.printStackTrace();
        }
        return "";
    }
}
