/*
 * Manages gold-coin fragments. DebrisStore holds the fragment count, daily cap, completion flag
 * and list, while DebrisConfigStore supplies the task configuration. loadDebrisConfig reads the
 * configuration off the main thread and uses updateTaskStatus to stamp each task with a status and
 * progress computed from AppPrefs counters, then hands the configuration to the view.
 * requestFindFragment and requestLuck call the server through the store and track analytics on
 * failure. The completed flag stays true only when every recognised task ends at status 2.
 */
package com.lorvitec.king.mvp.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.components.NetworkChangeReceiver;
import com.face.base.framework.BasePresenter;
import com.face.base.http.Exception.ApiException;
import com.lorvitec.king.bean.request.FindFragmentRequest;
import com.lorvitec.king.bean.request.LuckRequest;
import com.lorvitec.king.bean.response.ConfigResponse;
import com.lorvitec.king.bean.response.FindFragmentResponse;
import com.lorvitec.king.bean.response.LuckResponse;

import defaultpackage.Function;
import defaultpackage.DebrisCollectionView;
import defaultpackage.DebrisConfigStore;
import defaultpackage.Analytics;
import defaultpackage.DebrisCollectionContract;
import defaultpackage.Consumer;
import defaultpackage.SchedulerProvider;
import defaultpackage.DebrisStore;
import defaultpackage.Observable;
import defaultpackage.MainScheduler;
import defaultpackage.AppPrefs;
import defaultpackage.DebrisItem;

import java.util.List;

/**
 * 金币碎片
 */
public class DebrisCollectionPresenter extends BasePresenter<DebrisCollectionView>
        implements DebrisCollectionContract {

    /**
     * Both stores are obtained once through getInstance in the constructor and kept for the
     * presenter's lifetime.
     */
    public final DebrisStore debrisStore;
    public final DebrisConfigStore configStore;

    public DebrisCollectionPresenter(Context context) {
        super(context);
        debrisStore = DebrisStore.getInstance(context);
        configStore = DebrisConfigStore.getInstance();
    }

    public void setDebrisCount(int count) {
        debrisStore.setCount(count);
    }

    /**
     * Edits the passed beans in place, writing status and progress, and sets the store's max count
     * from task 1001. A null list returns early and leaves the completed flag as it was, while an
     * empty list, or one holding only unknown ids, sets completed to true. Example: a single 1001
     * item with maxCont 3 and 3 watches gets status 2 and completed stays true; with 2 watches it
     * gets status 0 and completed becomes false.
     */
    public void updateTaskStatus(List<ConfigResponse.DebrisCfgBean.DebrisConfigBean> list) {
        if (list == null) {
            return;
        }

        boolean completed = true;
        for (ConfigResponse.DebrisCfgBean.DebrisConfigBean item : list) {
            if (1001 == item.getItem_id()) {// 观看视频，每日奖励碎片
                debrisStore.setMaxCount(item.getMaxCont());

                // Task 1001 gets no progress value, only a status, and setMaxCount runs each time
                // the item appears.
                int watchTimes = AppPrefs.getDebrisWatchTimes();
                if (watchTimes >= item.getMaxCont()) {// 当天获得碎片数应该小于每日上限
                    item.setStatus(2);
                } else {
                    item.setStatus(0);
                    completed = false;
                }
            } else if (1002 == item.getItem_id()) {// 转轮自增次数
                int addTurntableTimes = AppPrefs.getDebrisAddTurntableTimes();
                // Progress is capped at playCount. For example, 7 added turns with playCount 5
                // shows 5, and the item gets status 0 because the target is met.
                item.setCurrentProgress(Math.min(addTurntableTimes, item.getPlayCount()));
                if (AppPrefs.getEachTurntableTimesForDebris() >= item.getMaxCont()) {// 此次累计增加指定次数以后，再也不会有了
                    // Once the lifetime total reaches maxCont, progress switches to the larger of
                    // the two values, so it is no longer capped, and the task closes with status
                    // 2.
                    item.setCurrentProgress(Math.max(addTurntableTimes, item.getPlayCount()));
                    item.setStatus(2);
                } else {
                    // A count below playCount gives status 1 and a count at or above it gives 0.
                    // Either way the task stays open and completed becomes false.
                    if (addTurntableTimes < item.getPlayCount()) {
                        item.setStatus(1);
                        completed = false;
                    } else {
                        item.setStatus(0);
                        completed = false;
                    }
                }
            } else if (1003 == item.getItem_id()) {// 转轮累计次数
                int totalTurntableTimes = AppPrefs.getDebrisTurntableTimes();
                item.setCurrentProgress(Math.min(totalTurntableTimes, item.getPlayCount()));
                // This follows the same pattern as 1002 but uses the total-turn counters. When
                // closed, it keeps the capped progress rather than switching to the larger value.
                if (AppPrefs.getAllTurntableTimesForDebris() >= item.getMaxCont()) {// 此次累计转轮指定次数以后，再也不会有了
                    item.setStatus(2);
                } else {
                    if (totalTurntableTimes < item.getPlayCount()) {
                        item.setStatus(1);
                        completed = false;
                    } else {
                        item.setStatus(0);
                        completed = false;
                    }
                }
            } else if (1004 == item.getItem_id()) {
                int addIdiomTimes = AppPrefs.getDebrisAddIdiomTimes();
                item.setCurrentProgress(Math.min(addIdiomTimes, item.getPlayCount()));
                if (AppPrefs.getAllIdiomTimesForDebris() >= item.getMaxCont()) {// 此次累计答题指定次数以后，再也不会有了
                    item.setStatus(2);
                } else {
                    if (addIdiomTimes < item.getPlayCount()) {
                        item.setStatus(1);
                        completed = false;
                    } else {
                        item.setStatus(0);
                        completed = false;
                    }
                }
            }
        }

        // This is written once after the loop, so the flag reflects the whole list rather than
        // only the last item.
        debrisStore.setCompleted(completed);
    }

    public int getDebrisCount() {
        return debrisStore.getCount();
    }

    public void loadDebrisList(final boolean refresh) {
        // The empty-string value only triggers the chain so that the store read runs on the
        // computation scheduler; the mapper ignores it.
        addDisposable(Observable.just("")
                .subscribeOn(SchedulerProvider.get().computation())
                .map(new Function<String, List<DebrisItem>>() {
                    @Override
                    public List<DebrisItem> apply(String s) throws Exception {
                        return debrisStore.getDebrisList();
                    }
                })
                .observeOn(SchedulerProvider.get().ui())
                .subscribe(new Consumer<List<DebrisItem>>() {
                    @Override
                    public void accept(List<DebrisItem> list) throws Exception {
                        getView().showDebrisList(list, refresh);
                    }
                }));
    }

    /**
     * The response goes straight to the view. On failure the view is not told, and only
     * ApiException errors are tracked, under the apiName findFragment.
     */
    public void requestFindFragment(final FindFragmentRequest request) {
        addDisposable(debrisStore.requestFindFragment(request)
                .observeOn(MainScheduler.getScheduler())
                .subscribeOn(SchedulerProvider.get().io())
                .subscribe(new Consumer<FindFragmentResponse>() {
                    @Override
                    public void accept(FindFragmentResponse findFragmentResponse) throws Exception {
                        getView().showFindFragment(findFragmentResponse);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (throwable instanceof ApiException) {
                            ApiException e = (ApiException) throwable;
                            if (ApiException.JSON_ERROR.equals(e.getCode())) {
                                Analytics.track("apiAnalysisError", "apiName",
                                        "findFragment", "reason", "json_error");
                            } else if (ApiException.NETWORK_ERROR.equals(e.getCode()) && !NetworkChangeReceiver.networkAvailable) {
                                Analytics.track("apiException", "code",
                                        e.getCode(), "apiName", "findFragment",
                                        "reason", "本地网络不可用");
                            } else {
                                Analytics.track("apiException", "code",
                                        e.getCode(), "apiName", "findFragment",
                                        "reason", TextUtils.isEmpty(e.getDisplayMessage()) ? "unknown" : e.getDisplayMessage());
                            }
                        }
                    }
                }));
    }

    /**
     * 碎片的额外配置信息
     */
    public void loadDebrisConfig() {
        addDisposable(Observable.just("")
                .subscribeOn(SchedulerProvider.get().computation())
                .map(new Function<String, ConfigResponse.DebrisCfgBean>() {
                    @Override
                    public ConfigResponse.DebrisCfgBean apply(String s) throws Exception {
                        // updateTaskStatus runs inside this map on the computation thread, so the
                        // beans are changed and the store updated before the view receives the
                        // configuration.
                        ConfigResponse.DebrisCfgBean config = configStore.getConfig();
                        // A null list is accepted here, because updateTaskStatus returns early and
                        // leaves the stored completed flag unchanged.
                        List<ConfigResponse.DebrisCfgBean.DebrisConfigBean> bean = config.getCfgList();
                        updateTaskStatus(bean);
                        return config;
                    }
                }).observeOn(SchedulerProvider.get().ui())
                .subscribe(new Consumer<ConfigResponse.DebrisCfgBean>() {
                    @Override
                    public void accept(ConfigResponse.DebrisCfgBean bean) throws Exception {
                        getView().showDebrisConfig(bean);
                    }
                }));
    }

    /**
     * 走运模块
     */
    public void requestLuck(LuckRequest request) {
        // Follows the same flow as requestFindFragment, with failures tracked under the apiName
        // requestLuck.
        addDisposable(debrisStore.requestLuck(request)
                .observeOn(MainScheduler.getScheduler())
                .subscribeOn(SchedulerProvider.get().io())
                .subscribe(new Consumer<LuckResponse>() {
                    @Override
                    public void accept(LuckResponse luckResponse) throws Exception {
                        getView().showLuck(luckResponse);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (throwable instanceof ApiException) {
                            ApiException e = (ApiException) throwable;
                            if (ApiException.JSON_ERROR.equals(e.getCode())) {
                                Analytics.track("apiAnalysisError", "apiName",
                                        "requestLuck", "reason", "json_error");
                            } else if (ApiException.NETWORK_ERROR.equals(e.getCode()) && !NetworkChangeReceiver.networkAvailable) {
                                Analytics.track("apiException", "code",
                                        e.getCode(), "apiName", "requestLuck",
                                        "reason", "本地网络不可用");
                            } else {
                                Analytics.track("apiException", "code",
                                        e.getCode(), "apiName", "requestLuck",
                                        "reason", TextUtils.isEmpty(e.getDisplayMessage()) ? "unknown" : e.getDisplayMessage());
                            }
                        }
                    }
                }));
    }


}
