/*
 * A red-bag page on BaseRedBagFragment that sets its own title and event tag and answers true to
 * isDoubleReward.
 */
package com.lorvitec.king.mvp.view.fragment;

import android.view.View;
import android.widget.TextView;

import com.walking.king.R;

/**
 * Answer red bag, second style: opened by tapping, for a double reward.
 */
public class RetailStyleOneFragment extends BaseRedBagFragment {

    public static RetailStyleOneFragment newInstance() {
        return new RetailStyleOneFragment();
    }

    @Override
    public void initView(View rootView) {
        // The base setup runs before the title is set.
        super.initView(rootView);
        ((TextView) rootView.findViewById(R.id.red_bag_title)).setText(R.string.red_bag_retail);
    }

    @Override
    public String getEventTag() {
        return "retailredenvelope";
    }

    @Override
    public boolean isDoubleReward() {
        return true;
    }
}
