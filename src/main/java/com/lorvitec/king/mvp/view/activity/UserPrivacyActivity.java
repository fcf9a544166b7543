/*
 * Shows the bundled agreement.html asset in a WebView under a title bar whose ju view finishes the
 * activity. startActivity sets NEW_TASK so that any Context, not only an activity, can start it.
 * SINGLE_TOP reuses an instance already on top instead of stacking another.
 */
package com.lorvitec.king.mvp.view.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.components.BaseMvpActivity;
import com.gyf.immersionbar.ImmersionBar;
import com.walking.king.R;

/**
 * 用户协议: the bundled agreement page under the title bar.
 */
public class UserPrivacyActivity extends BaseMvpActivity {

    public static void startActivity(Context context) {
        Intent intent = new Intent(context, UserPrivacyActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.am;
    }

    @Override
    public void initViews() {
        findViewById(R.id.ju).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ((TextView) findViewById(R.id.a87)).setText(R.string.user_agreement);
        // The yc view serves as the status bar's spacer, and the status bar icons are made dark.
        ImmersionBar.with(this)
                .statusBarView(R.id.yc)
                .statusBarDarkFont(true, 0.2f)
                .init();
        WebView webView = findViewById(R.id.a_p);
        // utf-8 is the fallback for pages that declare no charset, so non-ASCII text in the asset
        // renders correctly.
        webView.getSettings().setDefaultTextEncodingName("utf-8");
        webView.loadUrl("file:///android_asset/agreement.html");
    }
}
