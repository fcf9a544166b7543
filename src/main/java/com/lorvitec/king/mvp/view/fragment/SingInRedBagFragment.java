package com.lorvitec.king.mvp.view.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.walking.king.R;

import defaultpackage.AppPrefs;

/**
 * Sign-in red bag (id 4): opened by tapping; once opened it counts one more day signed in.
 */
public class SingInRedBagFragment extends BaseRedBagFragment {

    public TextView tvCountdown;

    public static SingInRedBagFragment newInstance() {
        return new SingInRedBagFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_red_bag;
    }

    @Override
    public void initView(View rootView) {
        ((TextView) rootView.findViewById(R.id.red_bag_title)).setText(R.string.red_bag_sign_in);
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
        return "signinredenvelope";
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
        // A sign-in red bag opened is one more day signed in.
        AppPrefs.markSignInRedBag();
        AppPrefs.setSignCount(AppPrefs.getSignCount() + 1);
    }

    @Override
    public String getAdTag() {
        return "signinredenvelope";
    }

    @Override
    public ViewGroup getAdContainer() {
        return (ViewGroup) rootView.findViewById(R.id.red_bag_ad);
    }

    @Override
    public long getRedBagType() {
        return 4;
    }

    @Override
    public void onCountdownTick(long secondsUntilFinished) {
        tvCountdown.setText(getString(R.string.red_bag_countdown, secondsUntilFinished));
    }
}
