/*
 * Claims coin rewards for operational tasks by posting a list of task ids with counts, then
 * crediting the coins the server reports back. There are three entry points: an immediate video
 * bonus, the same claim with the response delayed by one second, and a batch of install-related
 * tasks. All three go through requestAppTask, and on success CoinRewardHelper receives the
 * returned coin amount. Errors go to empty handlers, so a failed claim changes nothing on screen.
 */
package com.lorvitec.king.mvp.presenter;

import android.content.Context;

import com.face.base.framework.BasePresenter;
import com.face.base.framework.BaseResponse;
import com.lorvitec.king.bean.enumlation.CoinRecordFromWhere;
import com.lorvitec.king.bean.request.AppTaskRequest;
import com.lorvitec.king.bean.response.AppTaskResponse;

import defaultpackage.CoinRewardHelper;
import defaultpackage.AppConfig;
import defaultpackage.UserSession;
import defaultpackage.AppTaskView;
import defaultpackage.Consumer;
import defaultpackage.SchedulerProvider;
import defaultpackage.ApiClient;
import defaultpackage.Observable;
import defaultpackage.MainScheduler;
import defaultpackage.AppTaskContract;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 运营任务领金币
 */
public class AppTaskPresenter extends BasePresenter<AppTaskView> implements AppTaskContract {

    public AppTaskPresenter(Context context) {
        super(context);
    }


    /**
     * When success is true the request uses task id 90004, otherwise 90006, each with count 1. The
     * reward label is the same in both cases, so only the coin value from the server differs.
     */
    public void claimVideoBonus(final boolean success) {
        AppTaskRequest request = new AppTaskRequest();
        request.setAppname(AppConfig.getAppName());
        request.setUserUuid(UserSession.getInstance().getUserInfo().getUserUuid());
        List<AppTaskRequest.TaskList> list = new ArrayList<>();
        list.add(new AppTaskRequest.TaskList(success ? 90004 : 90006, 1));
        request.setTaskList(list);

        addDisposable(requestAppTask(request)
                .observeOn(MainScheduler.getScheduler())
                .subscribeOn(SchedulerProvider.get().io())
                .subscribe(new Consumer<AppTaskResponse>() {
                    @Override
                    public void accept(AppTaskResponse appTaskResponse) {
                        CoinRewardHelper.with(context).reward("看视频额外奖励", appTaskResponse.getObtainCoin());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                    }
                }));
    }

    /**
     * This differs from claimVideoBonus in only two ways. It uses task id 90005 for success, and
     * the response is held back one second before it is delivered to the main thread.
     */
    public void claimVideoBonusDelayed(final boolean success) {
        AppTaskRequest request = new AppTaskRequest();
        request.setAppname(AppConfig.getAppName());
        request.setUserUuid(UserSession.getInstance().getUserInfo().getUserUuid());
        List<AppTaskRequest.TaskList> list = new ArrayList<>();
        list.add(new AppTaskRequest.TaskList(success ? 90005 : 90006, 1));
        request.setTaskList(list);

        addDisposable(requestAppTask(request)
                .delay(1, TimeUnit.SECONDS)
                .observeOn(MainScheduler.getScheduler())
                .subscribeOn(SchedulerProvider.get().io())
                .subscribe(new Consumer<AppTaskResponse>() {
                    @Override
                    public void accept(AppTaskResponse appTaskResponse) {
                        CoinRewardHelper.with(context).reward("看视频额外奖励", appTaskResponse.getObtainCoin());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                    }
                }));
    }

    /**
     * This sends three entries in one request, with ids 90001, 90002 and 90003 paired with write,
     * taskClick and appStart as counts. The list is built unconditionally, so arguments (1, 0, 1)
     * still send the 90002 entry with count 0.
     */
    public void claimInstallTasks(int write, int taskClick, int appStart) {
        AppTaskRequest request = new AppTaskRequest();
        request.setAppname(AppConfig.getAppName());
        request.setUserUuid(UserSession.getInstance().getUserInfo().getUserUuid());
        List<AppTaskRequest.TaskList> list = new ArrayList<>();
        list.add(new AppTaskRequest.TaskList(90001, write));
        list.add(new AppTaskRequest.TaskList(90002, taskClick));
        list.add(new AppTaskRequest.TaskList(90003, appStart));
        request.setTaskList(list);

        addDisposable(requestAppTask(request)
                .observeOn(MainScheduler.getScheduler())
                .subscribeOn(SchedulerProvider.get().io())
                .subscribe(new Consumer<AppTaskResponse>() {
                    @Override
                    public void accept(AppTaskResponse appTaskResponse) {
                        // The view is null-checked here, unlike in the video claims, so the coins
                        // are still credited when no view is attached.
                        AppTaskView more = getView();
                        if (more != null) {
                            more.showResult(appTaskResponse);
                        }

                        CoinRewardHelper.with(context).reward(CoinRecordFromWhere.FROM_INSTALL_TASK.name, appTaskResponse.getObtainCoin());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                    }
                }));
    }

    /**
     * Shared network call used by all task claims; it unwraps the server's reply to its data.
     */
    public final Observable<AppTaskResponse> requestAppTask(AppTaskRequest request) {
        return ApiClient.getService().postAppTask(request).map(BaseResponse::getData);
    }
}
