package com.lorvitec.king.mvp.view.fragment;

import android.view.View;
import android.widget.TextView;

import com.face.base.framework.BaseMvpFragment;
import com.walking.king.R;

/**
 * The lucky turntable page, pushed over the main window's current tab. Back (the key or the
 * title bar arrow) leaves it through handleBack.
 */
public class TurntableFragment extends BaseMvpFragment {

    public static TurntableFragment newInstance() {
        return new TurntableFragment();
    }

    @Override
    public int getLayoutId() {
        // Shares sub_page with ScrapCardListFragment; the title text is what differs.
        return R.layout.sub_page;
    }

    @Override
    public void initView(View view) {
        ((TextView) view.findViewById(R.id.a87)).setText("幸运大转盘");
        view.findViewById(R.id.ju).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The arrow and the Back key both leave through handleBack.
        handleBack();
    }

    public void handleBack() {
        goBack();
    }
}
