/*
 * Lists the step records returned by StepCountModel.queryAll in a RecyclerView, gives each record
 * the change in count and weight against the record after it, and shows an empty view when there
 * are none. When scrolling stops, the year-month header is updated and the first visible day is
 * kept in selectedDate. The calendar popup is built once in initView and scrolls to that day when
 * opened. It only lets days that have a record, or today, be chosen, and choosing one scrolls the
 * list to its record. loadData depends on addPresenters having created stepCountModel and on
 * initView having created recordAdapter.
 */
package com.lorvitec.king.mvp.view.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.face.base.framework.BaseMvpFragment;
import com.face.base.framework.BasePresenter;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.gyf.immersionbar.ImmersionBar;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;
import com.walking.king.R;
import com.lorvitec.king.bean.db.StepCountBean;
import com.lorvitec.king.mvp.model.StepCountModel;
import com.lorvitec.king.mvp.view.activity.PedometerKingSoftwareActivity;
import com.lorvitec.king.widget.CustomPopWindow;

import defaultpackage.AppLog;
import defaultpackage.DateUtils2;
import defaultpackage.DiaryRecordAdapter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class DiaryFragment extends BaseMvpFragment implements CalendarView.OnCalendarSelectListener,
        CalendarView.OnCalendarInterceptListener, PopupWindow.OnDismissListener {

    @BindView(R.id.p5)
    public LinearLayout lleEmpty;
    @BindView(R.id.wp)
    public RecyclerView rvDiaryRecord;


    public DiaryRecordAdapter recordAdapter;
    public CustomPopWindow popWindow;
    public CalendarView calendarView;
    @BindView(R.id.a9f)
    public TextView tvYearMonth;
    /**
     * Holds the list from the last load. The scroll listener and both calendar callbacks index
     * into it, and because the same list is handed to the adapter, its positions match the
     * adapter's rows.
     */
    public List<StepCountBean> stepCounts = new ArrayList<>();
    /**
     * Holds a four-digit year, an unpadded month and a two-digit day joined by hyphens, which
     * showPopWindow splits back into three numbers. It stays null until the list has stopped after
     * a scroll.
     */
    public String selectedDate;


    public StepCountModel stepCountModel;

    public static DiaryFragment newInstance() {
        Bundle args = new Bundle();
        DiaryFragment fragment = new DiaryFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dl;
    }

    /**
     * Public entry the host can call to reload the list; it does the same as loadData.
     */
    public void refreshData() {
        loadData();
    }

    @Override
    public void onVisible() {
        super.onVisible();
        loadData();
    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this).statusBarView(R.id.yc).statusBarDarkFont(true).init();
    }

    @Override
    public void initListener(View rootView) {
        rvDiaryRecord.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // The cast holds because initView installs a LinearLayoutManager.
                LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
                int firstVisibleItemPosition = manager.findFirstVisibleItemPosition();
                // An idle state means scrolling has stopped, so the header updates once per fling
                // and not on every frame.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    AppLog.d("wslog", "firstVisibleItemPosition==" + firstVisibleItemPosition);
                    // No position (-1) is skipped, and the size check guards against the adapter
                    // holding more rows than this list.
                    if (firstVisibleItemPosition >= 0 && firstVisibleItemPosition < stepCounts.size()) {
                        StepCountBean beanFirstVisible = stepCounts.get(firstVisibleItemPosition);

                        // selectedDate is only set here, so the calendar opens on the day that was
                        // at the top of the list when the last scroll stopped.
                        selectedDate = DateUtils2.format(new Date(beanFirstVisible.getDate()), "yyyy-M-dd");
                        String yearMonth = DateUtils2.format(new Date(beanFirstVisible.getDate()), "yyyy年MM月");
                        tvYearMonth.setText(yearMonth);
                    }
                }
            }
        });

    }

    @Override
    public void loadData() {
        AppLog.d("wslog", "initData---");
        stepCounts.clear();
        // The model's result replaces the list object rather than filling the cleared one, so the
        // adapter is handed a new list on each successful load.
        stepCounts = stepCountModel.queryAll();
        // Missing or empty data, or an adapter not yet created, shows the empty view with the
        // current month as the header and returns without updating the adapter.
        if (stepCounts == null || stepCounts.size() <= 0||recordAdapter==null) {
            Date date = new Date();

            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy年M月");
            System.out.println(simpleDateFormat.format(date));
            tvYearMonth.setText(simpleDateFormat.format(date));
            lleEmpty.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(lleEmpty, View.VISIBLE);
            return;

        }
        // each entry is compared with the next one in the list
        for (int i = 0; i < stepCounts.size(); i++) {
            StepCountBean stepCountBean = stepCounts.get(i);
            int next = i + 1;
            // The last record has no successor, so its compare values are left unchanged.
            if (next < stepCounts.size()) {
                StepCountBean stepCountNext = stepCounts.get(next);

                // Example: a count of 8000 followed by 6500 gives a countCompare of 1500, and a
                // smaller count followed by a larger one gives a negative value.
                stepCountBean.setCountCompare(stepCountBean.getCount() - stepCountNext.getCount());
                stepCountBean.setWeightCompare(stepCountBean.getWeight() - stepCountNext.getWeight());
            }
        }
        // The empty view is hidden only when there are records to hand to the adapter.
        lleEmpty.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(lleEmpty, View.GONE);
        recordAdapter.setData(stepCounts);
    }

    @Override
    public void addPresenters(List<BasePresenter> presenters) {
        // Only the step model is fetched here; no presenter is added to the list.
        stepCountModel = StepCountModel.getInstance(getActivity());

    }

    /**
     * 弹出日历PopWindow
     *
     * @param clickView
     */
    public final void showPopWindow(View clickView) {
        // Nothing happens until initPopWindow has built the popup.
        if (popWindow != null) {

            if (selectedDate != null && calendarView != null) {
                AppLog.d("wslog", "selectDate==" + selectedDate);
                // The split yields year, month and day strings, which are parsed as integers for
                // scrollToCalendar.
                String[] dateInfos = selectedDate.split("-");
                if (dateInfos.length > 0) {
                    int year = Integer.parseInt(dateInfos[0]);
                    int month = Integer.parseInt(dateInfos[1]);
                    int day = Integer.parseInt(dateInfos[2]);

                    calendarView.scrollToCalendar(year, month, day, true);
                }
            }

            // The activity window is dimmed to 0.8 while the popup shows, and onDismiss sets it
            // back to 1.
            setWindowAlpha(0.8f);
            popWindow.showAsDropDown(clickView, 0, 0, Gravity.RIGHT);
        }
    }

    /**
     * This fragment is both listeners: the intercept callback limits which days can be chosen, and
     * the select callback scrolls the list.
     */
    public final void initCalendar(View popView) {
        calendarView = popView.findViewById(R.id.cf);
        calendarView.setOnCalendarSelectListener(this);
        calendarView.setOnCalendarInterceptListener(this);

        // The calendar starts on today until a scroll has set selectedDate.
        calendarView.scrollToCurrent(true);
    }


    @Override
    public void initView(View rootView) {
        rvDiaryRecord.setLayoutManager(new LinearLayoutManager(getActivity()));
        recordAdapter = new DiaryRecordAdapter();
        rvDiaryRecord.setAdapter(recordAdapter);

        initPopWindow();
    }

    public final void initPopWindow() {
        // The popup is built once; later calls return at once, so the calendar and its listeners
        // are never set up twice.
        if (popWindow != null) {
            return;
        }
        // Inflated without a parent because the popup window, not the fragment layout, hosts this
        // view.
        View popView = LayoutInflater.from(getActivity()).inflate(R.layout.f9, null);

        initCalendar(popView);

        popWindow = new CustomPopWindow.PopupWindowBuilder(getActivity())
                .setView(popView)
                .setOnDismissListener(this)
                .create();
    }


    /**
     * Changes the alpha of the whole activity window, not only this fragment; 1 is fully opaque.
     */
    public final void setWindowAlpha(float alpha) {
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = alpha;
        getActivity().getWindow().setAttributes(lp);
    }


    @Override
    public void onDismiss() {
        setWindowAlpha(1);
    }

    @OnClick({R.id.a41, R.id.k7})
    public void onViewClicked(View view) {
        // a41 passes the tap to the host activity only when that activity is a
        // PedometerKingSoftwareActivity. k7 opens the calendar anchored to rootView.
        switch (view.getId()) {

            case R.id.a41:
                if (getActivity() instanceof PedometerKingSoftwareActivity) {
                    ((PedometerKingSoftwareActivity) getActivity()).onDiaryActionClick();
                }
                break;
            case R.id.k7:
                //日历
                showPopWindow(rootView);
                break;
        }
    }

    @Override
    public void onCalendarOutOfRange(Calendar calendar) {

    }


    @Override
    public void onCalendarInterceptClick(Calendar calendar, boolean isClick) {

    }

    /**
     * Returning true blocks a day. A day stays selectable if some record falls on it, compared as
     * year-month-day digits, or if it is today; every other day is blocked. Each call scans all
     * records, so with records for two days, those two days plus today are the only ones that can
     * be tapped.
     */
    @Override
    public boolean onCalendarIntercept(Calendar calendar) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
        String day = sdf.format(calendar.getTimeInMillis());
        for (StepCountBean stepCountBean : stepCounts) {
            String compareDay = DateUtils2.format(new Date(stepCountBean.getDate()), "yyyyMMdd");
            if (TextUtils.equals(day, compareDay)) {
                return false;
            }
        }

        if (calendar.isCurrentDay()) {
            return false;
        }
        return true;
    }

    @Override
    public void onCalendarSelect(Calendar calendar, boolean isClick) {

        // Only taps act; selections caused by scrolling the calendar are ignored.
        if (isClick) {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
            String selectedDay = sdf.format(calendar.getTimeInMillis());

            // The popup closes even when no record matches the chosen day.
            if (popWindow != null) {
                popWindow.dismiss();
            }
            for (int i = 0; i < stepCounts.size(); i++) {
                StepCountBean stepCount = stepCounts.get(i);
                String compareDay = DateUtils2.format(new Date(stepCount.getDate()), "yyyyMMdd");

                if (TextUtils.equals(selectedDay, compareDay)) {
                    // Scrolls to the first record whose day matches, and the return stops the
                    // search there.
                    rvDiaryRecord.scrollToPosition(i);
                    return;
                }

            }
        }
    }
}
