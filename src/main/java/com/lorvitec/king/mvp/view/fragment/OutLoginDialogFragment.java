/*
 * Wires the two buttons of the dialog_out_login layout in initListener. Cancel only closes the
 * dialog, while confirm clears the session before anything else runs.
 */
package com.lorvitec.king.mvp.view.fragment;

import android.view.View;

import com.face.base.framework.BaseMvpDialogFragment;
import com.lorvitec.king.bean.event.LogoutEvent;
import com.walking.king.R;

import defaultpackage.AppEventBus;
import defaultpackage.UserSession;

/**
 * Asks whether to log out; confirming ends the session and posts LogoutEvent.
 */
public class OutLoginDialogFragment extends BaseMvpDialogFragment {

    public static OutLoginDialogFragment newInstance() {
        return new OutLoginDialogFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_out_login;
    }

    @Override
    public void initListener(View view) {
        view.findViewById(R.id.btn_out_login_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        view.findViewById(R.id.btn_out_login_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The session is cleared before LogoutEvent is posted, so subscribers handling the
                // event already find no user info.
                UserSession.getInstance().setUserInfo(null);
                dismiss();
                // Posted after dismiss, so the dialog is already closing when the listeners react.
                AppEventBus.getDefault().post(new LogoutEvent());
            }
        });
    }
}
