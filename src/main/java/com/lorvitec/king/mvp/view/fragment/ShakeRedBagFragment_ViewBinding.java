/*
 * Binds ShakeRedBagFragment's views. The constructor looks up the m6 view, stores it as iv_open
 * and in openView, sends its debounced clicks to onViewClicked, and fills mFlAdContainer from g_.
 * unbind undoes this once, nulling the fragment fields and removing the listener.
 */
package com.lorvitec.king.mvp.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.walking.king.R;

public class ShakeRedBagFragment_ViewBinding implements Unbinder {
    public ShakeRedBagFragment target;

    public View openView;

    @UiThread
    public ShakeRedBagFragment_ViewBinding(final ShakeRedBagFragment target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.m6, "field 'iv_open' and method 'onViewClicked'");
        // castView checks that the view is an ImageView and throws, naming the field, if it is
        // not.
        target.iv_open = Utils.castView(view, R.id.m6, "field 'iv_open'", ImageView.class);
        openView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mFlAdContainer = Utils.findRequiredViewAsType(source, R.id.g_, "field 'mFlAdContainer'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is copied to a local before this.target is cleared, so its fields can still
        // be nulled afterwards. A second call throws.
        ShakeRedBagFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv_open = null;
        target.mFlAdContainer = null;

        openView.setOnClickListener(null);
        openView = null;
    }
}
