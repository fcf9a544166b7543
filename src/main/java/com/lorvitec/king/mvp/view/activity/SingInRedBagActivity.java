/*
 * Sets up a sign-in red-bag screen with id 4, which never skips the result and does nothing on
 * open or skip. On close it finishes and, if cash has not been withdrawn yet, opens
 * AccountWithdrawalActivity.
 */
package com.lorvitec.king.mvp.view.activity;

import android.content.Context;
import android.content.Intent;

import com.face.base.framework.BaseMvpFragment;
import com.lorvitec.king.mvp.view.fragment.SingInRedBagFragment;

import defaultpackage.AppPrefs;

public class SingInRedBagActivity extends BaseRedBagActivity {

    public static void startActivity(Context context) {
        final Intent intent = new Intent(context, SingInRedBagActivity.class);
        context.startActivity(intent);
    }

    @Override
    public long getRedBagId() {
        return 4;
    }

    @Override
    public boolean canFinishOnBack() {
        return false;
    }

    @Override
    public BaseMvpFragment createFragment() {
        return SingInRedBagFragment.newInstance();
    }

    @Override
    public void onRedBagOpened() {
    }

    @Override
    public boolean shouldSkipResult() {
        return false;
    }

    @Override
    public void onCloseRequested(int goldCount) {
        // finish() only marks the activity to close, so it can still serve as the context for the
        // next start.
        finish();
        // The withdrawal screen opens only while AppPrefs reports no cash withdrawal.
        if (!AppPrefs.isWithdrawCash()) {
            AccountWithdrawalActivity.startActivity(SingInRedBagActivity.this);
        }
    }

    @Override
    public void onResultSkipped() {
    }
}
