/*
 * Shows a full-screen rules dialog whose two text lines are filled with an end date passed in
 * through the fragment arguments. newInstance stores that date under the key debris_end_date, and
 * initView reads it back and formats it into two string resources. Tapping the close view
 * dismisses the dialog. onResume stretches the dialog window over the whole screen and ignores
 * outside touches, while still letting the back key cancel.
 */
package com.lorvitec.king.mvp.view.fragment;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.face.base.framework.BaseMvpDialogFragment;
import com.face.base.framework.BasePresenter;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.walking.king.R;

import java.util.List;

public class DebrisRuleDialogFragment extends BaseMvpDialogFragment {

    /**
     * Callers must use this factory rather than the constructor; otherwise initView finds no
     * arguments and leaves both texts as the layout defines them.
     */
    public static DebrisRuleDialogFragment newInstance(String endDate) {
        DebrisRuleDialogFragment fragment = new DebrisRuleDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("debris_end_date", endDate);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public int getLayoutId() {
        return R.layout.cn;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView(View view) {
        TextView tv1 = view.findViewById(R.id.a2x);
        TextView tv2 = view.findViewById(R.id.a6l);
        Bundle bundle = getArguments();
        // Without arguments both TextViews keep their layout text, and a bundle that lacks the key
        // falls back to a fixed default date.
        if (null != bundle) {
            String endDate = bundle.getString("debris_end_date", "2022-01-01");
            // Both string resources take the same date as their format argument.
            tv1.setText(getString(R.string.ci, endDate));
            tv2.setText(getString(R.string.cj, endDate));
        }
    }

    @Override
    public void initListener(View view) {
        view.findViewById(R.id.a4j).setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // dismissAllowingStateLoss lets the tap close the dialog even after the host has
                // saved its state, where a plain dismiss would throw.
                DebrisRuleDialogFragment.this.dismissAllowingStateLoss();
            }
        });
    }

    @Override
    public void addPresenters(List<BasePresenter> presenters) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Sizing is done in onResume because the dialog's window only exists once the dialog has
        // been created, and doing it here reapplies the full-screen size each time the dialog
        // comes back to the foreground.
        Window window = getDialog().getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            //设置宽度，占满屏幕宽
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params.height = ViewGroup.LayoutParams.MATCH_PARENT;
            params.gravity = Gravity.CENTER;
            window.setAttributes(params);
        }
        // Outside touches do nothing, but setCancelable(true) keeps the back key able to cancel
        // the dialog.
        getDialog().setCanceledOnTouchOutside(false);
        setCancelable(true);
    }
}
