/*
 * Adds nothing to BasePresenter; it only binds it to ISettingView as its view type.
 */
package com.lorvitec.king.mvp.presenter;

import android.content.Context;

import com.face.base.framework.BasePresenter;

import defaultpackage.ISettingView;

/**
 * The settings page's presenter.
 */
public class ISettingPresenter extends BasePresenter<ISettingView> {

    public ISettingPresenter(Context context) {
        super(context);
    }
}
