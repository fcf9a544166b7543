/*
 * Shows a local HTML page from the app's assets in a WebView, on a screen with a tap-to-close
 * control, a title and a styled status bar. A static starter opens it from any Context, and
 * initViews does all of the setup, since no presenters are registered.
 */
package com.lorvitec.king.mvp.view.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.components.BaseMvpActivity;
import com.face.base.framework.BasePresenter;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.gyf.immersionbar.ImmersionBar;
import com.walking.king.R;

import java.util.List;

/**
 * 安全隐私
 */

public class SecurityPrivacyActivity extends BaseMvpActivity {
    public static void startActivity(Context context) {
        final Intent intent = new Intent(context, SecurityPrivacyActivity.class);
        // NEW_TASK lets a non-Activity Context start this screen, and SINGLE_TOP reuses the
        // instance when it is already on top.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.am;
    }

    @Override
    public void createPresenters(List<BasePresenter> list) {

    }

    @Override
    public void initViews() {
        findViewById(R.id.ju).setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                // Reports the click to the analytics agent before the screen closes.
                VdsAgent.onClick(this, v);
                finish();
            }
        });
        ((TextView)findViewById(R.id.a87)).setText(R.string.hz);
        // Styles the status bar with a dark font and 0.2f passed as the alpha argument, and lets
        // the layout adjust when the keyboard opens.
        ImmersionBar.with(this)
                .statusBarView(R.id.yc)
                .keyboardEnable(true)
                .statusBarDarkFont(true, 0.2f)
                .init();
        WebView webView = findViewById(R.id.a_p);
        webView.loadUrl("file:///android_asset/privacy.html");
        VdsAgent.loadUrl(webView, "file:///android_asset/privacy.html");
        webView.setWebViewClient(new WebViewClient(){

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // The default returns false, so links tapped in the page load inside this WebView
                // rather than in another app.
                return super.shouldOverrideUrlLoading(view, request);
            }
        });
        // This charset is used for pages that declare no encoding.
        webView.getSettings().setDefaultTextEncodingName("utf-8");
    }
}
