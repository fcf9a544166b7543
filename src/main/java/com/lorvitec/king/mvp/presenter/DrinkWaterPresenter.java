/*
 * Shows today's drinking-water record and creates it in the database when it does not exist.
 * scheduleRefresh posts message 1000 to a Handler, whose callback calls showTodayRecord through
 * refreshRecord and prints any ParseException. Each day's record is keyed by the current date
 * truncated to midnight, and every branch passes the bean to the view only when a view is
 * attached.
 */
package com.lorvitec.king.mvp.presenter;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.face.base.framework.BasePresenter;
import com.lorvitec.king.bean.db.DrinkingWaterRecordBean;
import com.lorvitec.king.mvp.model.DrinkingWaterRecordModel;

import defaultpackage.DrinkWaterContract;
import defaultpackage.DateUtils2;
import defaultpackage.AppPrefs;
import defaultpackage.DrinkWaterView;

import java.text.ParseException;
import java.util.Date;

public class DrinkWaterPresenter extends BasePresenter<DrinkWaterView>
        implements DrinkWaterContract {

    /**
     * A Handler built with only a callback uses the Looper of the thread that constructs the
     * presenter, so the refresh runs on that thread.
     */
    public final Handler handler = new Handler(new HandlerCallback());
    public boolean pending = false;

    public DrinkWaterPresenter(Context context) {
        super(context);
    }

    /**
     * The pending flag stops a second refresh message from being queued until showTodayRecord
     * clears it; if an exception is thrown first, the flag stays true.
     */
    public void scheduleRefresh() {
        if (!pending) {
            handler.sendEmptyMessage(1000);
            pending = true;
        }
    }

    /**
     * 展示今日饮水记录，没有则新建
     * @throws ParseException
     */
    public final void showTodayRecord() throws ParseException {
        // When the preference reports a first time for is_new_user, a record is inserted without
        // checking whether one already exists for today. Otherwise the database is looked up by
        // today's key first.
        boolean isNewUser = AppPrefs.isFirstTimeForKey("is_new_user");

        DrinkWaterView view = getView();
        if (isNewUser) {
            DrinkingWaterRecordBean bean = createTodayRecord();
            if (view != null) {
                view.showRecord(bean);
            }
        } else {
            Date today = new Date();
            long date = truncateToDay(today).getTime();
            //如果数据库没有记录
            if (!DrinkingWaterRecordModel.getInstance(getContext()).hasRecord(date)) {
                DrinkingWaterRecordBean bean = new DrinkingWaterRecordBean();
                bean.setDate(truncateToDay(today).getTime());
                bean.setWaterGoal(AppPrefs.getWaterGoal());
                // A new record starts with a cup capacity of 100 and the goal from preferences,
                // the same values createTodayRecord uses.
                bean.setCupCapacity(100);
                DrinkingWaterRecordModel.getInstance(getContext()).insertRecord(bean);
                if (view != null) {
                    view.showRecord(bean);
                }
            } else {
                //从数据库取值
                DrinkingWaterRecordBean bean = DrinkingWaterRecordModel.getInstance(getContext()).getRecord(truncateToDay(today).getTime());

                //刷新用户目标量并显示
                // The latest water goal is re-read from preferences and written back into an
                // existing record.
                bean.setWaterGoal(AppPrefs.getWaterGoal());
                DrinkingWaterRecordModel.getInstance(getContext()).updateRecord(bean);
                if (view != null) {
                    view.showRecord(bean);
                }
            }
        }
        pending = false;
        return;
    }

    public final DrinkingWaterRecordBean createTodayRecord() throws ParseException {
        Date today = new Date();
        DrinkingWaterRecordBean bean = new DrinkingWaterRecordBean();
        bean.setDate(truncateToDay(today).getTime());
        bean.setWaterGoal(AppPrefs.getWaterGoal());
        bean.setCupCapacity(100);
        DrinkingWaterRecordModel.getInstance(getContext()).insertRecord(bean);
        return bean;
    }

    /**
     * Formatting to yyyyMMdd and parsing back drops the time of day. For example, 14:35 on a given
     * date becomes 00:00 of that date, so every call on the same day produces the same key.
     */
    public final Date truncateToDay(Date date) throws ParseException {
        return DateUtils2.parse(DateUtils2.format(date, "yyyyMMdd"),
                "yyyyMMdd");
    }

    public static void refreshRecord(DrinkWaterPresenter presenter)
            throws ParseException {
        presenter.showTodayRecord();
    }

    public class HandlerCallback implements Handler.Callback {

        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == 1000) {
                try {
                    refreshRecord(DrinkWaterPresenter.this);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
            // Returning false lets the Handler's own handleMessage run after this callback.
            return false;
        }
    }

}
