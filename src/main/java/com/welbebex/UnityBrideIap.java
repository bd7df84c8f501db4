/*
 * Static entry points that set the purchase listener and start a purchase on the shared
 * HuaweiIapManager.
 */
package com.welbebex;

import com.welbebex.listener.IIAPListener;

public class UnityBrideIap {

    /**
     * 创建华为购买监听
     */
    public static String createListener(IIAPListener iapListener) {
        HuaweiIapManager.getInstance().setIapListener(iapListener);
        // Returns an empty string in every case.
        return "";
    }

    /**
     * 请求购买商品
     */
    public static void onBuyProduct(final String id){
        HuaweiIapManager.getInstance().buyProduct(id);
    }
}
