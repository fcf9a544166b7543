/*
 * A red-bag screen that always hosts IdiomRedBagFragment. The back key is consumed without
 * closing, since canFinishOnBack is false, so the screen ends only through onCloseRequested, such
 * as on a ShowAdEvent handled in BaseRedBagActivity; results are never skipped and the red-bag id
 * is 0.
 */
package com.lorvitec.king.mvp.view.activity;

import android.content.Context;
import android.content.Intent;

import com.face.base.framework.BaseMvpFragment;
import com.lorvitec.king.mvp.view.fragment.IdiomRedBagFragment;

public class IdiomRedBagActivity extends BaseRedBagActivity {
    public static void startActivity(Context context, int type) {
        Intent intent = new Intent(context, IdiomRedBagActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    public BaseMvpFragment createFragment() {
        return IdiomRedBagFragment.newInstance();
    }

    @Override
    public void onRedBagOpened() {

    }

    @Override
    public boolean canFinishOnBack() {
        return false;
    }

    @Override
    public boolean shouldSkipResult() {
        return false;
    }

    @Override
    public void onResultSkipped() {

    }

    @Override
    public long getRedBagId() {
        return 0;
    }

    @Override
    public void onCloseRequested(int goldCount) {
        finish();
    }
}
