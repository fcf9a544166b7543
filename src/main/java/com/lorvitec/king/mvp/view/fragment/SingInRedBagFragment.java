package com.lorvitec.king.mvp.view.fragment;

import android.view.View;
import android.widget.TextView;

import com.walking.king.R;

import defaultpackage.AppPrefs;
import defaultpackage.DateUtils2;

/**
 * Sign-in red bag (id 4): opened by tapping; the first opened on a day counts one more day signed in.
 */
public class SingInRedBagFragment extends BaseRedBagFragment {

    public static SingInRedBagFragment newInstance() {
        return new SingInRedBagFragment();
    }

    @Override
    public void initView(View rootView) {
        super.initView(rootView);
        ((TextView) rootView.findViewById(R.id.red_bag_title)).setText(R.string.red_bag_sign_in);
    }

    @Override
    public String getEventTag() {
        return "signinredenvelope";
    }

    @Override
    public void onRedBagClosed() {
        // The first sign-in red bag of a day counts one more day signed in.
        AppPrefs.markSignInRedBag();
        // Each close is marked. The count rises only when the stored day differs from today, so a
        // second close on the same day leaves it unchanged.
        String today = DateUtils2.format("yyyy-MM-dd");
        if (!today.equals(AppPrefs.getSignTime())) {
            AppPrefs.setSignTime(today);
            AppPrefs.setSignCount(AppPrefs.getSignCount() + 1);
        }
    }

    @Override
    public long getRedBagType() {
        // Type 4, the sign-in red bag.
        return 4;
    }
}
