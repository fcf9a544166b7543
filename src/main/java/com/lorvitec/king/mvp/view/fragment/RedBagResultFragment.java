/*
 * Shows the amount and reason passed to newInstance, and on a close tap reports to analytics and
 * then posts ShowAdEvent. The fragment does not remove itself; that is left to whoever handles the
 * event.
 */
package com.lorvitec.king.mvp.view.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.face.base.framework.BaseMvpFragment;
import com.walking.king.R;

import defaultpackage.Analytics;
import defaultpackage.AppEventBus;
import defaultpackage.ShowAdEvent;

/**
 * What an opened red bag held: the server's amount and reason. Closing it posts
 * {@link ShowAdEvent}, on which the red-bag window closes.
 */
public class RedBagResultFragment extends BaseMvpFragment {

    /**
     * The values go into the arguments Bundle so they survive when the system recreates the
     * fragment; initView and onClick read them back from getArguments().
     */
    public static RedBagResultFragment newInstance(long redBagId, String amount, String reason) {
        Bundle args = new Bundle();
        args.putLong("redBagId", redBagId);
        args.putString("amount", amount);
        args.putString("reason", reason);
        RedBagResultFragment fragment = new RedBagResultFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_red_bag_result;
    }

    @Override
    public void initView(View rootView) {
        ((TextView) rootView.findViewById(R.id.red_bag_amount)).setText(getArguments().getString("amount"));
        ((TextView) rootView.findViewById(R.id.red_bag_reason)).setText(getArguments().getString("reason"));
        rootView.findViewById(R.id.red_bag_close).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The red bag id is sent as a string, so 123 becomes "123".
        Analytics.onEvent("redBagResult", new String[]{"close", String.valueOf(getArguments().getLong("redBagId"))});
        AppEventBus.getDefault().post(new ShowAdEvent());
    }
}
