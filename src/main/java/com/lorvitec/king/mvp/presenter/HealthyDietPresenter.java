/*
 * Shows today's healthy-diet checklist and creates a record with eight unchecked food groups when
 * none exists. The flow matches the water presenter: scheduleRefresh posts message 1000 once, the
 * Handler callback calls showTodayDiet through refreshDiet, and showTodayDiet clears the pending
 * flag at its end. Records are keyed by today's date truncated to midnight, and they reach the
 * view only when one is attached.
 */
package com.lorvitec.king.mvp.presenter;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.face.base.framework.BasePresenter;
import com.lorvitec.king.bean.db.FoodInformationBean;
import com.lorvitec.king.bean.db.HealthyDietBean;
import com.lorvitec.king.mvp.model.HealthyDietModel;

import defaultpackage.HealthyDietContract;
import defaultpackage.HealthyDietView;
import defaultpackage.DateUtils2;
import defaultpackage.AppPrefs;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class HealthyDietPresenter extends BasePresenter<HealthyDietView>
        implements HealthyDietContract {

    /**
     * The Handler is bound to the Looper of the thread that constructs the presenter, and the
     * refresh runs on that thread.
     */
    public final Handler handler = new Handler(new HandlerCallback());
    public boolean pending = false;

    /**
     * buildFoodList indexes this array by food sign 0 to 7. Its order therefore decides which
     * label each sign gets, and it needs at least eight entries.
     */
    public String[] foodNames = new String[]{"精粮(米/面)", "粗粮", "蛋白质(肉/蛋/奶)",
            "蔬菜", "水果", "坚果", "水产", "豆制品"};

    public HealthyDietPresenter(Context context) {
        super(context);
    }

    /**
     * The pending flag suppresses duplicate refresh messages until showTodayDiet finishes and
     * resets it.
     */
    public void scheduleRefresh() {
        if (!pending) {
            handler.sendEmptyMessage(1000);
            pending = true;
        }
    }

    public final void showTodayDiet() throws ParseException {
        // A first time for is_healthy_diet inserts a new record directly; otherwise the database
        // is checked for today's date.
        boolean isNewUser = AppPrefs.isFirstTimeForKey("is_healthy_diet");

        HealthyDietView view = getView();
        if (isNewUser) {
            HealthyDietBean bean = createTodayDiet();
            if (view != null) {
                view.showDiet(bean);
            }
        } else {
            Date today = new Date();
            long date = truncateToDay(today).getTime();
            //如果数据库没有记录
            if (!HealthyDietModel.getInstance(getContext()).hasRecord(date)) {

                HealthyDietBean bean = new HealthyDietBean();
                bean.setDate(truncateToDay(today).getTime());
                // A new record starts with the nutritional indicator false and every food item
                // unchecked, the same as createTodayDiet.
                bean.setNutritionalIndicators(false);
                bean.setLowFatFruitsAndVegetables(buildFoodList());
                HealthyDietModel.getInstance(getContext()).insertRecord(bean);
                if (view != null) {
                    view.showDiet(bean);
                }
            } else {
                //从数据库取值
                // An existing record is shown as stored; unlike the water presenter, nothing is
                // updated here.
                HealthyDietBean bean = HealthyDietModel.getInstance(getContext()).getRecord(truncateToDay(today).getTime());
                if (view != null) {
                    view.showDiet(bean);
                }
            }
        }
        // The flag is reset only after a normal return. A ParseException from truncateToDay leaves
        // it set, and further scheduleRefresh calls then post nothing.
        pending = false;
        return;
    }

    public final List<FoodInformationBean> buildFoodList() {
        FoodInformationBean bean;
        List<FoodInformationBean> foodInformationBeans = new ArrayList<>();
        // This builds exactly eight entries, where sign i takes foodNames[i]; for example, sign 2
        // gets the third name.
        for (int i = 0; i < 8; i++) {

            bean = new FoodInformationBean();
            bean.setFoodStatus(false);
            bean.setFoodSign(i);
            bean.setFoodInformation(foodNames[i]);
            foodInformationBeans.add(bean);
        }
        return foodInformationBeans;
    }

    public final HealthyDietBean createTodayDiet() throws ParseException {
        Date today = new Date();
        HealthyDietBean bean = new HealthyDietBean();
        bean.setDate(truncateToDay(today).getTime());
        bean.setNutritionalIndicators(false);
        bean.setLowFatFruitsAndVegetables(buildFoodList());
        HealthyDietModel.getInstance(getContext()).insertRecord(bean);
        return bean;
    }

    public final Date truncateToDay(Date date) throws ParseException {
        return DateUtils2.parse(DateUtils2.format(date, "yyyyMMdd"),
                "yyyyMMdd");
    }

    public static void refreshDiet(HealthyDietPresenter presenter)
            throws ParseException {
        presenter.showTodayDiet();
    }

    public class HandlerCallback implements Handler.Callback {

        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == 1000) {
                try {
                    refreshDiet(HealthyDietPresenter.this);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
            // Returning false also lets the Handler's own handleMessage run.
            return false;
        }
    }
}
