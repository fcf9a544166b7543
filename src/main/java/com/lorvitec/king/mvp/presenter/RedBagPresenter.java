package com.lorvitec.king.mvp.presenter;

import android.app.Activity;
import android.content.Context;

import com.face.base.framework.BasePresenter;
import com.face.base.http.Exception.ApiException;
import com.lorvitec.king.bean.request.RedBagRequest;
import com.lorvitec.king.bean.response.RedBagResponse;

import defaultpackage.ApiClient;
import defaultpackage.AppConfig;
import defaultpackage.Consumer;
import defaultpackage.MainScheduler;
import defaultpackage.RedBagView;
import defaultpackage.UserSession;

/**
 * Asks the server for a red bag of the view's type and hands the answer to the view.
 */
public class RedBagPresenter extends BasePresenter<RedBagView> {

    /**
     * True from sending until an answer or a final failure; during a retry it turns false and at
     * once true again.
     */
    private boolean requesting;

    public RedBagPresenter(Context context) {
        super(context);
    }

    public boolean isRequesting() {
        return requesting;
    }

    /**
     * Asks once and, on failure, again until {@code times} tries are used; then the view is told
     * of the failure. The answer is dropped when the activity is finishing. {@code callback}, if
     * not null, is told after the view.
     */
    public void requestRedBag(final Activity activity, final int times, final boolean doubleReward,
                              final Consumer<RedBagResponse> callback) {
        // Without a view there is no red bag type to ask for, so nothing is sent and requesting
        // stays as it was.
        if (getView() == null) {
            return;
        }
        RedBagRequest request = new RedBagRequest();
        request.setAppname(AppConfig.getAppName());
        request.setUserUuid(UserSession.getInstance().getUserInfo().getUserUuid());
        request.setRedBagId(getView().getRedBagType());
        request.setDoubleReward(doubleReward);
        // Set before subscribing, so a caller checking isRequesting right after this call sees the
        // request in flight.
        requesting = true;
        addDisposable(ApiClient.getService().requestRedBag(request)
                .observeOn(MainScheduler.getScheduler())
                .subscribe(new Consumer<RedBagResponse>() {
                    @Override
                    public void accept(RedBagResponse response) throws Exception {
                        // Cleared before the checks below, so an answer dropped for a finishing
                        // activity does not leave the presenter stuck as requesting.
                        requesting = false;
                        if (getView() == null || activity == null || activity.isFinishing()) {
                            return;
                        }
                        getView().onRedBagLoaded(response);
                        if (callback != null) {
                            callback.accept(response);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        requesting = false;
                        // times counts the tries still allowed, this one included: times 3 means
                        // up to three requests, then the failure is reported; times 1 or less
                        // never retries.
                        if (times > 1) {
                            // The retry is sent at once, with no delay.
                            requestRedBag(activity, times - 1, doubleReward, callback);
                        } else if (getView() != null) {
                            // Only the last failure reaches the view; getMessage of a non-API
                            // error may be null.
                            getView().onRedBagFailed(throwable instanceof ApiException
                                    ? ((ApiException) throwable).getDisplayMessage() : throwable.getMessage());
                        }
                    }
                }));
    }
}
