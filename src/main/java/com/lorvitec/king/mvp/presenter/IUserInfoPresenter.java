/*
 * Signed in means the session user's uuid is non-empty. TextUtils.isEmpty counts both null and ""
 * as signed out.
 */
package com.lorvitec.king.mvp.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.face.base.framework.BasePresenter;

import defaultpackage.UserSession;

/**
 * Tells whether a user is signed in.
 */
public class IUserInfoPresenter extends BasePresenter<Object> {

    public IUserInfoPresenter(Context context) {
        super(context);
    }

    public boolean isLoggedIn() {
        return !TextUtils.isEmpty(UserSession.getInstance().getUserInfo().getUserUuid());
    }
}
