package com.lorvitec.king.mvp.view.fragment;

import android.support.v4.app.DialogFragment;

/**
 * A hint about a permission the app needs.
 */
public class PermissionHintFragment extends DialogFragment {
}
