/*
 * Connects SettingFragment's feedback view to sendMail. The constructor finds the required fz view
 * and attaches a debouncing click listener, and unbind detaches it.
 */
package com.lorvitec.king.mvp.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.walking.king.R;

public class SettingFragment_ViewBinding implements Unbinder {
    public SettingFragment target;

    public View sendMailView;

    @UiThread
    public SettingFragment_ViewBinding(final SettingFragment target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.fz, "method 'sendMail'");
        sendMailView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.sendMail();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // A second unbind throws because target is already null. Clearing the listener drops the
        // anonymous class's reference to the fragment.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        sendMailView.setOnClickListener(null);
        sendMailView = null;
    }
}
