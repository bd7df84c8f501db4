/*
 * Base for splash-ad sources. It holds the host activity, the listener handed to showAd and the
 * bridge instance uuid, which subclasses fill in.
 */
package labs.ninthspace.happy.idiom.puzzle.huawei;

import android.app.Activity;

import com.cynorix.base_plugin.adcommon.IAdListener;

public abstract class ISplash {
    protected IAdListener mIAdListener;
    protected String uuid;
    protected Activity mContext;
    public ISplash(Activity activity) {
        mContext = activity;
    }

    abstract void showAd(IAdListener listener);

    abstract String getUnitId(boolean isTest);
}
