/*
 * Fetches the signed-in user's payout accounts and submits a withdrawal, then passes the results
 * to the attached view. Both calls identify the user by the app name and the session user's UUID,
 * so a user must be logged in before either method runs. Each subscription is handed to
 * addDisposable, so the base presenter owns it. Failures are shown only as a toast and never reach
 * the view.
 */
package com.lorvitec.king.mvp.presenter;

import android.content.Context;

import com.face.base.framework.BasePresenter;
import com.lorvitec.king.bean.request.GoldPayAccountListRequest;
import com.lorvitec.king.bean.request.GoldPayRequest;
import com.lorvitec.king.bean.response.GoldPayAccountResponse;

import defaultpackage.AppConfig;
import defaultpackage.UserSession;
import defaultpackage.Consumer;
import defaultpackage.SchedulerProvider;
import defaultpackage.ToastUtils;
import defaultpackage.VersionUtils;
import defaultpackage.ApiClient;
import defaultpackage.AccountWithdrawalContract;
import defaultpackage.MainScheduler;
import defaultpackage.AccountWithdrawalView;

import java.util.List;

public class AccountWithdrawalPresenter extends BasePresenter<AccountWithdrawalView>
        implements AccountWithdrawalContract {

    public AccountWithdrawalPresenter(Context context) {
        super(context);
    }

    /**
     * The list from the service goes to the view exactly as received, and an empty list is passed
     * on unchanged. Nothing is cached here, so each call makes a new request.
     */
    public void loadAccounts() {
        GoldPayAccountListRequest request = new GoldPayAccountListRequest(
                AppConfig.getAppName(), UserSession.getInstance().getUserInfo().getUserUuid());

        // The request runs on an io thread and the consumers on the main thread; the subscription
        // is registered with addDisposable so the base presenter can dispose of it.
        addDisposable(ApiClient.getService().getAccountList(request)
                .observeOn(MainScheduler.getScheduler())
                .subscribeOn(SchedulerProvider.get().io())
                .subscribe(new Consumer<List<GoldPayAccountResponse>>() {
                    @Override
                    public void accept(List<GoldPayAccountResponse> goldPayAccountResponses) throws Exception {
                        getView().showAccounts(goldPayAccountResponses);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // The throwable is not inspected or recorded, so every kind of failure
                        // shows this same message.
                        ToastUtils.show("提现账户加载失败");
                    }
                }));
    }

    /**
     * coinAmount and grade are forwarded as strings with no parsing or range check, so any
     * validation has to happen before this is called. The client version is read from the
     * application context on every call.
     */
    public void submitWithdrawal(String coinAmount, String grade) {
        GoldPayRequest request = new GoldPayRequest();
        request.setAmount(coinAmount);
        request.setGrade(grade);
        request.setAppname(AppConfig.getAppName());
        request.setVersion(VersionUtils.getVersion(AppConfig.getContext()));
        request.setUserUuid(UserSession.getInstance().getUserInfo().getUserUuid());

        // The response body is ignored; success reaches the view and a failure shows a toast.
        addDisposable(ApiClient.getService().submitGoldPay(request)
                .observeOn(MainScheduler.getScheduler())
                .subscribeOn(SchedulerProvider.get().io())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        getView().showWithdrawalSuccess();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        ToastUtils.show("提现失败");
                    }
                }));
    }
}
