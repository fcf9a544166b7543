/*
 * Red-bag screen that gives BaseRedBagFragment its layout, the shakeredenvelope event and ad tag,
 * an ad container and type 128, and turns off auto-open and double reward. Opening is manual: the
 * m6 image is handed to the base as the open button, and a click on it calls openRedBag. loadData
 * runs the base load first, then asks redBagPresenter for a red bag.
 */
package com.lorvitec.king.mvp.view.fragment;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.walking.king.R;

public class ShakeRedBagFragment extends BaseRedBagFragment {

    @BindView(R.id.m6)
    public ImageView iv_open;

    @BindView(R.id.g_)
    public FrameLayout mFlAdContainer;

    public ShakeRedBagFragment() {
    }

    public static ShakeRedBagFragment newInstance() {
        Bundle args = new Bundle();
        ShakeRedBagFragment fragment = new ShakeRedBagFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.a6;
    }

    @Override
    public void initData(View rootView) {

    }

    @Override
    public void initView(View rootView) {
        // Only ShakeRedBagFragment_ViewBinding assigns iv_open, so that binding must run before
        // initView, or null is passed to the base.
        setOpenButton(iv_open);
    }

    @Override
    public String getEventTag() {
        return "shakeredenvelope";
    }

    @Override
    public boolean isAutoOpen() {
        return false;
    }

    @Override
    public boolean isDoubleReward() {
        return false;
    }

    @Override
    public void onRedBagClosed() {

    }

    @Override
    public void loadData() {
        super.loadData();
        redBagPresenter.requestRedBag(getActivity(), 1, false, null);
    }

    @Override
    public String getAdTag() {
        return "shakeredenvelope";
    }

    @Override
    public ViewGroup getAdContainer() {
        return mFlAdContainer;
    }

    @Override
    public long getRedBagType() {
        return 128;
    }

    @Override
    public void onCountdownTick(long secondsUntilFinished) {

    }

    @OnClick({R.id.m6})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.m6:
                openRedBag();
                break;
        }
    }
}
