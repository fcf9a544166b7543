/*
 * Shows the shared sub_page layout with an "about us" title and the app name followed by a fixed
 * version text. The ju view is its only click target, and any click goes back.
 */
package com.lorvitec.king.mvp.view.fragment;

import android.view.View;
import android.widget.TextView;

import com.face.base.framework.BaseMvpFragment;
import com.walking.king.R;

/**
 * About us, pushed over the settings page; the title bar arrow goes back.
 */
public class AboutUsFragment extends BaseMvpFragment {

    public static AboutUsFragment newInstance() {
        return new AboutUsFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.sub_page;
    }

    @Override
    public void initView(View view) {
        ((TextView) view.findViewById(R.id.a87)).setText("关于我们");
        ((TextView) view.findViewById(R.id.sub_page_text)).setText(getString(R.string.app_name) + " v1.0");
        // The fragment itself is the listener, so its onClick handles this view.
        view.findViewById(R.id.ju).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        goBack();
    }
}
