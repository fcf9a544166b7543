/*
 * A close-only dialog: getLayoutId names the rules layout and initListener makes the close button
 * dismiss it.
 */
package com.lorvitec.king.mvp.view.fragment;

import android.support.v4.app.FragmentManager;
import android.view.View;

import com.face.base.framework.BaseMvpDialogFragment;
import com.walking.king.R;

/**
 * Dialog explaining the withdrawal rules.
 */
public class WithdrawalExplainFragment extends BaseMvpDialogFragment {

    public static void show(FragmentManager manager) {
        // Each call commits a new instance to the manager under this tag.
        new WithdrawalExplainFragment().show(manager, "withdrawalExplainFragment");
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_withdrawal_explain;
    }

    @Override
    public void initListener(View view) {
        // The layout must contain btn_dialog_close; otherwise findViewById returns null and this
        // call throws.
        view.findViewById(R.id.btn_dialog_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
