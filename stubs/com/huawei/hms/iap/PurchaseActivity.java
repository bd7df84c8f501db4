/*
 * Stand-in for the Huawei IAP SDK's purchase screen (not served by any registry): it returns at once
 * the paid purchase the service holds for the product asked for (RESULT_OK), or comes back cancelled.
 */
package com.huawei.hms.iap;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import org.json.JSONException;

public class PurchaseActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String purchaseData;
        try {
            purchaseData = IapClient.paidPurchase(getIntent().getStringExtra(IapClient.EXTRA_PRODUCT_ID));
        } catch (JSONException e) {
            purchaseData = null;
        }
        if (purchaseData != null) {
            setResult(RESULT_OK, new Intent().putExtra(IapClient.EXTRA_PURCHASE_DATA, purchaseData));
        } else {
            setResult(RESULT_CANCELED, new Intent().putExtra(IapClient.EXTRA_ERR_MSG, "purchase cancelled"));
        }
        finish();
    }
}
