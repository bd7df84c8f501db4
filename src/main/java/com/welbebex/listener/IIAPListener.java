/*
 * Receives each purchase outcome, the product id (empty on some failures) and a message.
 */
package com.welbebex.listener;

/**
 * 购买回调接口
 */
public interface IIAPListener {
    public void onBuyResult(boolean result, String productId, String strMsg);
}
