/*
 * Requests the user's config through ApiClient and, on success, writes the response into AppPrefs.
 * On error it only logs under the "config" tag, so AppPrefs keeps whatever it held and no view is
 * told. The subscription is handed to addDisposable.
 */
package com.lorvitec.king.mvp.presenter;

import android.content.Context;

import com.face.base.framework.BasePresenter;
import com.lorvitec.king.bean.request.QueryConfigRequest;
import com.lorvitec.king.bean.response.ConfigResponse;

import defaultpackage.ApiClient;
import defaultpackage.AppLog;
import defaultpackage.AppPrefs;
import defaultpackage.Consumer;

/**
 * Fetches the user's config and stores it in AppPrefs; a failure keeps the stored one.
 */
public class IConfigPresenter extends BasePresenter<Object> {

    public IConfigPresenter(Context context) {
        super(context);
    }

    public void queryConfig(QueryConfigRequest request) {
        addDisposable(ApiClient.getService().queryConfig(request)
                .subscribe(new Consumer<ConfigResponse>() {
                    @Override
                    public void accept(ConfigResponse configResponse) throws Exception {
                        AppPrefs.setConfigResponse(configResponse);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        AppLog.e("config", throwable.toString());
                    }
                }));
    }
}
