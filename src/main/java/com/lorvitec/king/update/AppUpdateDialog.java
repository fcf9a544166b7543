/*
 * A one-button notice dialog built entirely in onCreateView: it hides the title, inflates the
 * shared message layout, fills in the fixed message and button text, and dismisses when the button
 * is tapped.
 */
package com.lorvitec.king.update;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.walking.king.R;

/**
 * Tells the user that a new version is out.
 */
public class AppUpdateDialog extends DialogFragment {

    public static AppUpdateDialog newInstance() {
        return new AppUpdateDialog();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Must run before the view is attached, since a window feature cannot be requested once
        // content is set.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.message_dialog, container, false);
        ((TextView) view.findViewById(R.id.dialog_message)).setText("发现新版本，请前往应用商店更新");
        TextView button = view.findViewById(R.id.dialog_button);
        button.setText("知道了");
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Allowing state loss lets the tap dismiss even after the host has saved its
                // state, where plain dismiss would throw.
                dismissAllowingStateLoss();
            }
        });
        return view;
    }
}
