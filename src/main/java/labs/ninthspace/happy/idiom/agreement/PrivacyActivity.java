package labs.ninthspace.happy.idiom.agreement;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;

import androidx.annotation.Nullable;

import labs.ninthspace.happy.idiom.puzzle.huawei.R;

public class PrivacyActivity extends Activity {

    private String url;

    public static void startActivity(Context context, String file) {
        Intent intent = new Intent(context, PrivacyActivity.class);
        intent.putExtra("fileName",file);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.privacy_content);
        String fileName = getIntent().getStringExtra("fileName");
        // Returning right after finish keeps url unset and skips initView, so no WebView load is
        // attempted.
        if(TextUtils.isEmpty(fileName)) {
            finish();return;
        }
        url = "file:///android_asset/" + fileName;
        initView();
    }

    private void initView() {
        findViewById(R.id.lv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PrivacyActivity.this.finish();
            }
        });
        WebView webView = findViewById(R.id.wb_content);
        webView.loadUrl(url);
    }

}
