/*
 * A close-only dialog for a submitted withdrawal: it supplies the success layout and lets its
 * close button dismiss it.
 */
package com.lorvitec.king.mvp.view.fragment;

import android.support.v4.app.FragmentManager;
import android.view.View;

import com.face.base.framework.BaseMvpDialogFragment;
import com.walking.king.R;

/**
 * Dialog telling the user the withdrawal was submitted.
 */
public class WithdrawalSuccessFragment extends BaseMvpDialogFragment {

    public static void show(FragmentManager manager) {
        // Every call adds a fresh dialog under this tag, whether or not one is already showing.
        new WithdrawalSuccessFragment().show(manager, "withdrawalSuccessFragment");
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_withdrawal_success;
    }

    @Override
    public void initListener(View view) {
        // As in the rules dialog, a layout without btn_dialog_close makes this line throw.
        view.findViewById(R.id.btn_dialog_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
