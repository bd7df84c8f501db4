/*
 * Base class for a banner ad. Subclasses build the ad view, load it, wire its event callbacks, and
 * pause, resume and destroy it. The base class hosts that view in a PopupWindow anchored at the
 * bottom centre of the activity's decor view, and forwards ad events to one listener, each on a
 * new background thread. create must run before loadAd or show; both skip their work while mAdView
 * is still null. hide keeps the popup on screen but hides the view and makes the popup
 * untouchable, so a later show only has to reverse that. destroy dismisses the popup and hands the
 * view to the subclass.
 */
package com.cynorix.base_plugin.adcommon;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * Banner广告处理
 */
public abstract class AdBanner {
    protected Context mContext = null;
    /**
     * Built by the subclass in create; loadAd, show, hide and destroy do nothing with it while it
     * is null.
     */
    protected View mAdView = null;
    private AdBannerSize mAdSize = null;
    /**
     * Read only by getPositionInPixels; the popup itself is always anchored at the bottom.
     */
    private int mPositionCode = AdPosition.Bottom;
    private IAdListener mUnityListener;
    /**
     * Set to true only when destoryWindow finds a popup; destroy does nothing once it is true.
     */
    protected boolean mDestroy = false;

    /**
     * True after hide and false after create or show; while true, the layout listener does not
     * reposition the popup.
     */
    private boolean mHidden = false;
    /**
     * Created lazily by the first default show and set back to null by destoryWindow, so the next
     * show builds a new one.
     */
    private PopupWindow mPopupWindow = null;

    /**
     * Both listeners are built together with the popup; the layout one re-anchors the popup while
     * it is showing and not hidden.
     */
    private View.OnLayoutChangeListener mLayoutChangeListener = null;
    private ViewTreeObserver.OnGlobalLayoutListener mViewTreeLayoutChangeListener = null;

    /**
     * Only stores the arguments; no view exists until create runs.
     */
    public AdBanner(Context context, AdBannerSize adSize) {
        this.mContext = context;
        this.mAdSize = adSize;
    }

    public void setAdListener(IAdListener listener) {
        mUnityListener = listener;
    }

    public void create(final String adUnitId) {

        // ThreadHandler runs the view construction on the main thread, whatever thread create was
        // called from.
        ThreadHandler.executeOnMainThread(new ThreadHandler.IHander() {
            public void onHandler() {
                createAdView(adUnitId, mAdSize);
                mHidden = false;
            }
        });
    }

    private void createAdView(String adUnitId, AdBannerSize adSize) {
        // The view must exist before registerEvent, because setListener receives mAdView.
        mAdView = CreateInstance(mContext, adUnitId, adSize);
        registerEvent();
    }

    protected void registerEvent() {
        //设置事件通知监听
        setListener(mAdView);
    }

    /**
     * Stays silent while the popup is showing, so a load that happens while the banner is on
     * screen sends no onAdLoaded.
     */
    protected void onAdLoaded() {
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            return;
        }
        // 发回给UnitySDK客户层onAdLoaded消息
        if (mUnityListener != null) {
            // Each event starts its own thread, so the listener never runs on the caller's thread
            // and no order between events is guaranteed. The null check is repeated inside because
            // the listener can be replaced before the thread runs.
            new Thread(new Runnable() {
                public void run() {
                    if (mUnityListener != null) {
                        mUnityListener.onAdLoaded();
                    }
                }
            }).start();
        }
    }

    protected void onAdFailedToLoad(final String strErr, final int rawErrorCode) {
        // 发回给UnitySDK客户层onAdFailedToLoad消息
        if (mUnityListener != null) {
            new Thread(new Runnable() {
                public void run() {
                    if (mUnityListener != null) {
                        String str = strErr;
                        // A null or empty message is sent as "error", so the listener always gets
                        // a non-empty message.
                        if (TextUtils.isEmpty(str)) {
                            str = "error";
                        }
                        mUnityListener.onAdFailedToLoad(str, rawErrorCode);
                    }
                }
            }).start();
        }
    }

    protected void onAdClick() {
        // 发回给UnitySDK客户层onAdClick消息
        if (mUnityListener != null) {
            new Thread(new Runnable() {
                public void run() {
                    if (mUnityListener != null) {
                        mUnityListener.onAdClick();
                    }
                }
            }).start();
        }
    }

    protected void onAdOpened() {
        // 发回给UnitySDK客户层onAdOpened消息
        if (mUnityListener != null) {
            new Thread(new Runnable() {
                public void run() {
                    if (mUnityListener != null) {
                        mUnityListener.onAdOpened();
                    }
                }
            }).start();
        }
    }

    protected void onAdClosed() {
        // 发回给UnitySDK客户层onAdClosed消息
        if (mUnityListener != null) {
            new Thread(new Runnable() {
                public void run() {
                    if (mUnityListener != null) {
                        mUnityListener.onAdClosed();
                    }
                }
            }).start();
        }
    }

    protected void onAdLeftApplication() {
        // 发回给UnitySDK客户层onAdLeftApplication消息
        if (mUnityListener != null) {
            new Thread(new Runnable() {
                public void run() {
                    if (mUnityListener != null) {
                        mUnityListener.onAdLeftApplication();
                    }
                }
            }).start();
        }
    }

    private void createPopupWindow(final Activity activity) {
        // Only the first call builds anything; later shows reuse the popup until destoryWindow
        // clears it.
        if (mPopupWindow == null) {
            mLayoutChangeListener = new View.OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                    if (mPopupWindow.isShowing() && !mHidden) {
                        updatePosition(activity);
                    }
                }
            };
            mViewTreeLayoutChangeListener = new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    ADSDKLog.Log("[dxy]mViewTreeLayoutChangeListener.................");
                }
            };

            // Width is WRAP_CONTENT when a subclass overrides isUpdateWidth to return true, and
            // MATCH_PARENT otherwise.
            int width = isUpdateWidth() ? WindowManager.LayoutParams.WRAP_CONTENT : WindowManager.LayoutParams.MATCH_PARENT;
            // Height comes from the banner size in pixels; for example, a 50 dp banner at density
            // 2.0 gives a 100 px popup.
            int height = mAdSize.getHeightInPixels(activity);
            mPopupWindow = new PopupWindow(mAdView, width, height);
            // The decor view's system UI visibility flags are copied onto the ad view, so the
            // popup keeps the activity's fullscreen or immersive state.
            int visbility = activity.getWindow().getDecorView().getSystemUiVisibility();
            mPopupWindow.getContentView().setSystemUiVisibility(visbility);
            // Asks PluginUtils to give the popup the application sub-panel window type.
            PluginUtils.setPopUpWindowLayoutType(mPopupWindow, WindowManager.LayoutParams.TYPE_APPLICATION_SUB_PANEL);
        }
    }

    private void showPopUpWindow(final Activity activity) {
        View view = activity.getWindow().getDecorView().getRootView();
        // The popup sits at the bottom centre of the activity's root view with no offset.
        mPopupWindow.showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * 广告加载请求
     */
    public void loadAd(Context context) {
        // The context argument is not read; the load goes to the subclass on the main thread, and
        // only after create has built the view.
        ThreadHandler.executeOnMainThread(new ThreadHandler.IHander() {
            public void onHandler() {
                if (mAdView != null) {
                    doLoadAd(mAdView);
                }
            }
        });
    }

    /**
     * A subclass that returns true here gets customShow instead of the popup path.
     */
    protected boolean isCustomShow() {
        return false;
    }

    public void show(Context context) {
        // A show call with a non-Activity context is logged and dropped, because the popup needs
        // an activity window.
        if (!(context instanceof Activity)) {
            ADSDKLog.Log("error: banner show must use Activity context!");
            return;
        }
        Activity activity = (Activity) context;
        show(activity);
    }

    /**
     * 广告展示
     */
    public void show(final Activity activity) {
        // The show runs on the activity's UI thread, not through ThreadHandler.
        activity.runOnUiThread(new Runnable() {
            public void run() {
                ADSDKLog.Log("[BaseAds] Banner show PopWindow... ");
                if (mAdView != null) {
                    if (isCustomShow()) {
                        customShow(activity);
                    } else {
                        createPopupWindow(activity);
                        mHidden = false;
                        mAdView.setVisibility(View.VISIBLE);
                        // This undoes the untouchable state left by hide; update applies the
                        // change to a popup that is already showing.
                        mPopupWindow.setTouchable(true);
                        mPopupWindow.update();
                        // The popup is shown only once; later shows after hide only make the view
                        // visible and touchable again.
                        if (!mPopupWindow.isShowing()) {
                            showPopUpWindow(activity);
                        }
                        ADSDKLog.Log("[BaseAds] Banner show PopWindow... end");
                    }

                    // The ad view is resumed on both the custom and the popup path.
                    resumeAdView(mAdView);
                }
            }
        });
    }

    protected void customShow(Activity activity) {

    }

    /**
     * The context argument is not read; the popup stays on screen, so the next show can reuse it
     * without calling showAtLocation again.
     */
    public void hide(Context context) {
        ThreadHandler.executeOnMainThread(new ThreadHandler.IHander() {
            public void onHandler() {
                mHidden = true;
                hideWindow();

                if (mAdView != null) {
                    pauseAdView(mAdView);
                }
            }
        });
    }

    private void hideWindow() {
        if (mAdView != null) {
            mAdView.setVisibility(View.GONE);
        }

        if (mPopupWindow != null) {
            mPopupWindow.setTouchable(false);
            mPopupWindow.update();
        }
    }

    private void destoryWindow() {
        ADSDKLog.Log("[BaseAds] Banner destoryWindow... " + mPopupWindow);
        if (mAdView != null) {
            mAdView.setVisibility(View.GONE);
        }

        if (mPopupWindow != null) {
            mDestroy = true;
            // The view is removed from its parent before dismissing, so that it has no parent
            // left.
            ViewParent viewParent = mAdView.getParent();
            if (viewParent != null && viewParent instanceof ViewGroup) {
                ((ViewGroup) viewParent).removeView(mAdView);
            }
            mPopupWindow.setTouchable(false);
            mPopupWindow.dismiss();
            mPopupWindow = null;
        }
    }

    public void destroy(Context context) {
        ADSDKLog.Log("[BaseAds] Banner destroy " + mDestroy + " " + mAdView);
        // This flag is checked on the calling thread before the work is posted, so two calls made
        // close together can both post a destroy.
        if (!mDestroy) {
            ThreadHandler.executeOnMainThread(new ThreadHandler.IHander() {
                public void onHandler() {
                    if (mAdView != null) {
                        destoryWindow();
                        doDestroy(mAdView);
                    }
                }
            });
        }
    }

    /**
     * Returning true makes the popup WRAP_CONTENT wide instead of MATCH_PARENT.
     */
    public boolean isUpdateWidth() {
        return false;
    }

    /**
     * The x and y arguments are not read; this only re-anchors the popup at the bottom centre.
     */
    public void setPosition(final Activity activity, int x, int y) {
        ThreadHandler.executeOnMainThread(new ThreadHandler.IHander() {
            public void onHandler() {
                updatePosition(activity);
            }
        });
    }

    private void updatePosition(final Activity activity) {
        // It does nothing unless the popup is currently showing; calling showAtLocation again
        // places it at the same anchor.
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            View view = activity.getWindow().getDecorView().getRootView();
            mPopupWindow.showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        }
    }

    /**
     * 获取广告的位置(以pixels为单位)
     */
    private Point getPositionInPixels(View anchorView) {
        // The position code, the ad size in pixels and the anchor view's size are passed to
        // PluginUtils, which returns the x and y offsets.
        int width = mAdSize.getWidthInPixels(mContext);
        int height = mAdSize.getHeightInPixels(mContext);
        ADSDKLog.Log("anchorView ( " + anchorView.getWidth() + " * " + anchorView.getHeight() + " )");
        ADSDKLog.Log("adView ( " + width + " * " + height + " )");
        int x = PluginUtils.getHorizontalOffsetForPositionCode(mPositionCode, width, anchorView.getWidth());
        int y = PluginUtils.getVerticalOffsetForPositionCode(mPositionCode, height, anchorView.getHeight());

        ADSDKLog.Log("getPositionInPixels point : ( " + x + " * " + y + " )");
        return new Point(x, y);
    }

    /**
     * 销毁banner
     */
    protected abstract void doDestroy(View view);

    /**
     * 广告加载请求
     */
    protected abstract void doLoadAd(View view);

    /**
     * 设置广告事件通知接口
     */
    protected abstract void setListener(View view);

    /**
     * 创建一个新的banner实例
     */
    protected abstract View CreateInstance(Context context, String adUnitId, AdBannerSize adSize);

    /**
     * 恢复
     */
    protected abstract void resumeAdView(View view);

    /**
     * 暂停
     */
    protected abstract void pauseAdView(View view);
}
