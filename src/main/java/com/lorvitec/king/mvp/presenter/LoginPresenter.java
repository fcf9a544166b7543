/*
 * Signs in through two chained network calls. login sends the app name and the device's
 * ANDROID_ID, and its success passes the returned uuid to queryUserInfo. That call's result is
 * stored in UserSession before the view's onUserInfo runs. Both calls observe on MainScheduler,
 * and a failure in either step ends the chain and reaches the view through onError.
 */
package com.lorvitec.king.mvp.presenter;

import android.content.Context;
import android.provider.Settings;

import com.face.base.framework.BasePresenter;
import com.face.base.http.Exception.ApiException;
import com.lorvitec.king.bean.request.LoginRequest;
import com.lorvitec.king.bean.request.UserInfoRequest;
import com.lorvitec.king.bean.response.LoginResponse;
import com.lorvitec.king.bean.response.UserInfo;

import defaultpackage.ActivityCallback;
import defaultpackage.ApiClient;
import defaultpackage.AppConfig;
import defaultpackage.AppLog;
import defaultpackage.Consumer;
import defaultpackage.MainScheduler;
import defaultpackage.UserSession;

/**
 * Signs this device in, fetches the user's info into UserSession and hands it to the view.
 */
public class LoginPresenter extends BasePresenter<ActivityCallback> {

    public LoginPresenter(Context context) {
        super(context);
    }

    public void login() {
        LoginRequest request = new LoginRequest();
        request.setAppname(AppConfig.getAppName());
        // The device is identified by the secure ANDROID_ID, read afresh on each login.
        request.setDeviceId(Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID));
        addDisposable(ApiClient.getService().login(request)
                .observeOn(MainScheduler.getScheduler())
                .subscribe(new Consumer<LoginResponse>() {
                    @Override
                    public void accept(LoginResponse loginResponse) throws Exception {
                        // The second request starts only after the first succeeds, so a failed
                        // login never queries user info.
                        queryUserInfo(loginResponse.getUserUuid());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        onError(throwable);
                    }
                }));
    }

    public void queryUserInfo(String userUuid) {
        UserInfoRequest request = new UserInfoRequest();
        request.setAppname(AppConfig.getAppName());
        request.setUserUuid(userUuid);
        addDisposable(ApiClient.getService().getUserInfo(request)
                .observeOn(MainScheduler.getScheduler())
                .subscribe(new Consumer<UserInfo>() {
                    @Override
                    public void accept(UserInfo userInfo) throws Exception {
                        // The session is updated before the view is told, so onUserInfo already
                        // sees the new user through UserSession.
                        UserSession.getInstance().setUserInfo(userInfo);
                        getView().onUserInfo(userInfo);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        onError(throwable);
                    }
                }));
    }

    public void onError(Throwable throwable) {
        AppLog.e("login", throwable.toString());
        // An ApiException gives its display message; any other throwable falls back to toString,
        // which includes its class name.
        getView().onFailed(throwable instanceof ApiException
                ? ((ApiException) throwable).getDisplayMessage() : throwable.toString());
    }
}
