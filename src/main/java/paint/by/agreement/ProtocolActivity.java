package paint.by.agreement;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;

import labs.ninthspace.happy.idiom.agreement.PermissionUtil;
import labs.ninthspace.happy.idiom.agreement.PrivacyActivity;
import labs.ninthspace.happy.idiom.agreement.SharedInfoService;
import labs.ninthspace.happy.idiom.puzzle.huawei.HWSplashActivity;
import labs.ninthspace.happy.idiom.puzzle.huawei.R;

/**
 * First launch: the user agreement and privacy policy. Agreeing is remembered, the storage
 * permissions are asked, and the splash goes on once they are answered; declining leaves.
 */
public class ProtocolActivity extends Activity {
    private static final int REQUEST_PERMISSIONS = 1001;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_protocol);
        findViewById(R.id.tv_user_agreement).setOnClickListener(view ->
                PrivacyActivity.startActivity(this, "user_agreement.html"));
        findViewById(R.id.tv_privacy_policy).setOnClickListener(view ->
                PrivacyActivity.startActivity(this, "privacy_policy.html"));
        findViewById(R.id.btn_agree).setOnClickListener(view -> {
            SharedInfoService.getInstance(this).setIsAgreeProtocol(false);
            ActivityCompat.requestPermissions(this, PermissionUtil.PERMISSIONS, REQUEST_PERMISSIONS);
        });
        findViewById(R.id.btn_disagree).setOnClickListener(view -> finish());
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_PERMISSIONS) {
            // Started without an action, so HWSplashActivity goes straight on to the splash.
            startActivity(new Intent(this, HWSplashActivity.class));
            finish();
        }
    }
}
