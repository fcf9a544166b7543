/*
 * Wires AccountWithdrawalActivity's views: the constructor finds the RecyclerView and four
 * clickable views in the source view and routes each click through a DebouncingOnClickListener to
 * the activity's onViewClicked. The clickable views are kept in fields so unbind can detach their
 * listeners and drop every reference, including the activity's rcWithdrawal.
 */
package com.lorvitec.king.mvp.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.walking.king.R;

public class AccountWithdrawalActivity_ViewBinding implements Unbinder {
    public AccountWithdrawalActivity target;

    public View backView;
    public View settingView;
    public View explainView;
    public View withdrawView;

    @UiThread
    public AccountWithdrawalActivity_ViewBinding(final AccountWithdrawalActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when an id is missing from the layout, using the quoted text in
        // its message, so a layout that drops one of these ids fails at bind time.
        target.rcWithdrawal = Utils.findRequiredViewAsType(source, R.id.sz, "field 'rcWithdrawal'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.ju, "method 'onViewClicked'");
        backView = view;
        // All four listeners call the same onViewClicked, which tells the views apart by their id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.mz, "method 'onViewClicked'");
        settingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.a3j, "method 'onViewClicked'");
        explainView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.a_a, "method 'onViewClicked'");
        withdrawView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Clearing target first makes a second unbind throw instead of touching fields that are
        // already null.
        AccountWithdrawalActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rcWithdrawal = null;

        backView.setOnClickListener(null);
        backView = null;
        settingView.setOnClickListener(null);
        settingView = null;
        explainView.setOnClickListener(null);
        explainView = null;
        withdrawView.setOnClickListener(null);
        withdrawView = null;
    }
}
