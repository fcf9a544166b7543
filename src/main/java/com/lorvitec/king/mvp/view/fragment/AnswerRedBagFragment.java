package com.lorvitec.king.mvp.view.fragment;

import android.view.View;
import android.widget.TextView;

import com.walking.king.R;

/**
 * Answer red bag: opens by itself when its countdown ends, or earlier by tapping.
 */
public class AnswerRedBagFragment extends BaseRedBagFragment {

    public static AnswerRedBagFragment newInstance() {
        return new AnswerRedBagFragment();
    }

    @Override
    public void initView(View rootView) {
        // The base runs first, to find the countdown and the open button in the shared layout; the
        // title is then set over it.
        super.initView(rootView);
        ((TextView) rootView.findViewById(R.id.red_bag_title)).setText(R.string.red_bag_answer);
    }

    @Override
    public String getEventTag() {
        // Also the ad tag, through the base getAdTag.
        return "answerredenvelope";
    }

    @Override
    public boolean isAutoOpen() {
        // With true, loadData starts the countdown that opens the red bag after AUTO_OPEN_SECONDS.
        return true;
    }
}
