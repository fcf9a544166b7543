/*
 * Shows a one-button message dialog from the message_dialog layout; the button only dismisses it.
 */
package com.lorvitec.king.mvp.view.fragment;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.walking.king.R;

/**
 * Tells the user that the account has signed in on another device.
 */
public class OtherDeviceLoginDialogFragment extends DialogFragment {

    public static OtherDeviceLoginDialogFragment newInstance() {
        return new OtherDeviceLoginDialogFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Called in onCreateView, before the DialogFragment gives the dialog its content view,
        // because a window feature cannot be requested after the content is set.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.message_dialog, container, false);
        ((TextView) view.findViewById(R.id.dialog_message)).setText("您的账号已在其他设备登录");
        TextView button = view.findViewById(R.id.dialog_button);
        button.setText("确定");
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses without throwing if the activity has already saved its state; the cost
                // is that this dismissal is not recorded in the saved state.
                dismissAllowingStateLoss();
            }
        });
        return view;
    }
}
