/*
 * Builds a confirm dialog for clearing the cache. The negative button has no listener, so it only
 * closes the dialog. The positive button clears the cache through CacheUtils with the host
 * activity, then posts a CacheClearedEvent on the app event bus, so other screens can react
 * without holding a reference to this dialog.
 */
package com.lorvitec.king.mvp.view.fragment;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

import defaultpackage.AppEventBus;
import defaultpackage.CacheClearedEvent;
import defaultpackage.CacheUtils;

/**
 * Asks before clearing the cache; on OK clears it and posts CacheClearedEvent.
 */
public class CacheDialogFragment extends DialogFragment {

    public static CacheDialogFragment newInstance() {
        return new CacheDialogFragment();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(getActivity())
                .setMessage("确定清除缓存吗？")
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The cache is cleared before the event is posted, so subscribers handling
                        // CacheClearedEvent already see the cleared cache.
                        CacheUtils.clearAllCache(getActivity());
                        AppEventBus.getDefault().post(new CacheClearedEvent());
                    }
                })
                .create();
    }
}
