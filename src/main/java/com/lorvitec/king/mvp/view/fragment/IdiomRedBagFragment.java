/*
 * A red-bag page that reuses BaseRedBagFragment, setting only its own title and the tag its events
 * are reported under.
 */
package com.lorvitec.king.mvp.view.fragment;

import android.view.View;
import android.widget.TextView;

import com.walking.king.R;

/**
 * Idiom red bag: opened by tapping.
 */
public class IdiomRedBagFragment extends BaseRedBagFragment {

    public static IdiomRedBagFragment newInstance() {
        return new IdiomRedBagFragment();
    }

    @Override
    public void initView(View rootView) {
        // The base setup runs first, then the title is set.
        super.initView(rootView);
        ((TextView) rootView.findViewById(R.id.red_bag_title)).setText(R.string.red_bag_idiom);
    }

    @Override
    public String getEventTag() {
        return "idiomredenvelope";
    }
}
