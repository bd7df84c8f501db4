package labs.ninthspace.happy.idiom.puzzle.huawei;

import android.content.Intent;
import android.os.Bundle;

import com.cynorix.splash_plugin.ADSDKSplashActivity;
import com.huawei.hms.iap.Iap;
import com.huawei.hms.iap.entity.PurchaseResultInfo;
import com.welbebex.HuaweiIapManager;

/**
 * The game screen: the Unity player in ADSDKSplashActivity's layout. Purchases are made on it, and
 * the purchase screen's result (request code 7777) comes back here to be consumed.
 */
public class UnityPlayerActivity extends ADSDKSplashActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        HuaweiIapManager.getInstance().InitActivity(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 7777) {
            PurchaseResultInfo purchaseResultInfo = Iap.getIapClient(this).parsePurchaseResultInfoFromIntent(data);
            HuaweiIapManager.getInstance().consumeOwnedPurchaseReq(purchaseResultInfo.getInAppPurchaseData(),
                    purchaseResultInfo.getErrMsg());
        }
    }
}
