package com.lorvitec.king.mvp.view.dialog;

import android.app.Activity;
import android.content.DialogInterface;

import com.lorvitec.king.mvp.view.activity.AccountWithdrawalActivity;
import com.lorvitec.king.mvp.view.fragment.GetMoneyErrorDialog;

import defaultpackage.AppEventBus;
import defaultpackage.ShowAdEvent;

/**
 * The cash result after a red envelope: the money is not out yet, so {@link GetMoneyErrorDialog}
 * (with its "cashresultad" slot) offers the withdrawal screen. Closing it posts {@link ShowAdEvent}
 * so the red-bag window closes.
 */
public class CashResultDialog {

    public static void show(final Activity activity) {
        // A dialog shown on a finishing activity may have no window to attach to, so nothing is
        // shown.
        if (activity.isFinishing()) {
            return;
        }
        GetMoneyErrorDialog dialog = new GetMoneyErrorDialog(activity, new GetMoneyErrorDialog.OnConfirmListener() {
            @Override
            public void onConfirm() {
                AccountWithdrawalActivity.startActivity(activity);
            }
        });
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                // Posted however the dialog goes away, so the red-bag window closes whether or not
                // the user confirmed.
                AppEventBus.getDefault().post(new ShowAdEvent());
            }
        });
        dialog.show();
    }
}
