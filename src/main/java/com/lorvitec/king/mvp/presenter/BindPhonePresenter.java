/*
 * Sends an SMS verification code and binds a phone number through BindPhoneModel, reporting each
 * outcome to the view and to analytics. Each request is subscribed on the io scheduler, delivered
 * on the main thread and registered with addDisposable. An ApiException failure is classified into
 * one of three events: a JSON parsing error, a network error while the device reports no
 * connectivity, or any other code together with the server's display message. The bind flow also
 * shows the server message to the user and records a bindFailed event for every failure.
 */
package com.lorvitec.king.mvp.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.components.NetworkChangeReceiver;
import com.face.base.framework.BasePresenter;
import com.face.base.http.Exception.ApiException;
import com.lorvitec.king.bean.request.BoundPhoneRequest;
import com.lorvitec.king.bean.request.SendMessageRequest;

import defaultpackage.Analytics;
import defaultpackage.Consumer;
import defaultpackage.SchedulerProvider;
import defaultpackage.BindPhoneContract;
import defaultpackage.MainScheduler;
import defaultpackage.BindPhoneView;
import defaultpackage.BindPhoneModel;

public class BindPhonePresenter extends BasePresenter<BindPhoneView>
        implements BindPhoneContract {
    /**
     * Both flows send their requests through this model, which each presenter instance creates for
     * itself.
     */
    public BindPhoneModel model = new BindPhoneModel();

    public BindPhonePresenter(Context context) {
        super(context);
    }

    /**
     * On success the toast is shown before onCodeSent is called. On failure a generic toast
     * appears whatever the error type, but only ApiException errors produce an analytics event.
     */
    public void sendVerifyCode(SendMessageRequest request) {
        addDisposable(model.requestVerifyCode(request)
                .observeOn(MainScheduler.getScheduler())
                .subscribeOn(SchedulerProvider.get().io())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {
                        getView().showToast("发送验证码成功");
                        getView().onCodeSent();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        getView().showToast("发送验证码失败");

                            // 错误埋点
                        if (throwable instanceof ApiException) {
                            ApiException e = (ApiException) throwable;
                            if (ApiException.JSON_ERROR.equals(e.getCode())) {
                                Analytics.track("apiAnalysisError", "apiName",
                                        "sendCode", "reason", "json_error");
                            } else if (ApiException.NETWORK_ERROR.equals(e.getCode()) && !NetworkChangeReceiver.networkAvailable) {
                                // A network error is labelled as a local outage only when the
                                // receiver's flag says the network is down. With connectivity
                                // present, it falls through to the generic branch below.
                                Analytics.track("apiException", "code",
                                        e.getCode(), "apiName", "sendCode",
                                        "reason", "本地网络不可用");
                            } else {
                                // An empty display message is reported as unknown, so the reason
                                // field always has a value.
                                Analytics.track("apiException", "code",
                                        e.getCode(), "apiName", "sendCode",
                                        "reason", TextUtils.isEmpty(e.getDisplayMessage()) ? "unknown" : e.getDisplayMessage());
                            }
                        }
                    }
                }));
    }

    public void bindPhone(BoundPhoneRequest request) {
        addDisposable(model.requestBindPhone(request)
                .observeOn(MainScheduler.getScheduler())
                .subscribeOn(SchedulerProvider.get().io())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {
                        getView().showToast("绑定手机成功");
                        // The view is asked to finish right after the toast, and the success event
                        // is tracked after that request.
                        getView().finish();

                        //绑定成功的时候发送埋点事件
                        Analytics.track("bindSuccess");
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // 错误埋点
                        if (throwable instanceof ApiException) {
                            // A failure that is not an ApiException skips both the toast and the
                            // classified event. The bindFailed event below still records it, using
                            // the throwable's string form.
                            ApiException e = (ApiException) throwable;
                            // The server's own message is preferred for the user; when it is
                            // empty, the view's default error is shown instead.
                            if (!TextUtils.isEmpty(e.getDisplayMessage())) {
                                getView().showToast(e.getDisplayMessage());
                            } else {
                                getView().showDefaultError();
                            }
                            if (ApiException.JSON_ERROR.equals(e.getCode())) {
                                Analytics.track("apiAnalysisError", "apiName",
                                        "boundPhone", "reason", "json_error");
                            } else if (ApiException.NETWORK_ERROR.equals(e.getCode()) && !NetworkChangeReceiver.networkAvailable) {
                                Analytics.track("apiException", "code",
                                        e.getCode(), "apiName", "boundPhone",
                                        "reason", "本地网络不可用");
                            } else {
                                Analytics.track("apiException", "code",
                                        e.getCode(), "apiName", "boundPhone",
                                        "reason", TextUtils.isEmpty(e.getDisplayMessage()) ? "unknown" : e.getDisplayMessage());
                            }
                        }
                        // 错误埋点
                            Analytics.track("bindFailed", "bindFailed", throwable.toString());
                    }
                }));
    }
}
