package com.lorvitec.king.mvp.view.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.walking.king.R;

/**
 * Answer red bag, second style: opened by tapping, for a double reward.
 */
public class RetailStyleOneFragment extends BaseRedBagFragment {

    public TextView tvCountdown;

    public static RetailStyleOneFragment newInstance() {
        return new RetailStyleOneFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_red_bag;
    }

    @Override
    public void initView(View rootView) {
        ((TextView) rootView.findViewById(R.id.red_bag_title)).setText(R.string.red_bag_retail);
        tvCountdown = rootView.findViewById(R.id.red_bag_countdown);
        View open = rootView.findViewById(R.id.red_bag_open);
        open.setOnClickListener(this);
        setOpenButton(open);
    }

    @Override
    public void onClick(View v) {
        openRedBag();
    }

    @Override
    public String getEventTag() {
        return "retailredenvelope";
    }

    @Override
    public boolean isAutoOpen() {
        return false;
    }

    @Override
    public boolean isDoubleReward() {
        return true;
    }

    @Override
    public void onRedBagClosed() {
    }

    @Override
    public String getAdTag() {
        return "retailredenvelope";
    }

    @Override
    public ViewGroup getAdContainer() {
        return (ViewGroup) rootView.findViewById(R.id.red_bag_ad);
    }

    @Override
    public long getRedBagType() {
        return 0;
    }

    @Override
    public void onCountdownTick(long secondsUntilFinished) {
        tvCountdown.setText(getString(R.string.red_bag_countdown, secondsUntilFinished));
    }
}
