/*
 * Shows today's step count with distance and calories, a daily water tracker, and a checklist of
 * eight food groups. Steps come from a bound step service that stepHandler polls every
 * stepPollIntervalMs; each change is displayed and saved to today's step row. Water and diet
 * actions become numbered messages that drinkHandler processes one at a time. For each message it
 * reads today's row, keyed by the date's start, changes it, and then updates or inserts it.
 * Presenters deliver saved records through showRecord and showDiet, and recipeHandler passes the
 * food list to the adapter. onDestroy clears all three handlers and unbinds the service.
 */
package com.lorvitec.king.mvp.view.fragment;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.RemoteException;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.face.base.framework.BaseMvpFragment;
import com.face.base.framework.BasePresenter;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.zentetec.common.utils.thread.ThreadPool;
import com.today.step.lib.TodayStepService;
import com.walking.king.R;
import com.lorvitec.king.bean.db.DrinkingWaterRecordBean;
import com.lorvitec.king.bean.db.FoodInformationBean;
import com.lorvitec.king.bean.db.HealthyDietBean;
import com.lorvitec.king.bean.db.StepCountBean;
import com.lorvitec.king.dialog.NutrientIntakeIndexDialog;
import com.lorvitec.king.mvp.model.DrinkingWaterRecordModel;
import com.lorvitec.king.mvp.model.HealthyDietModel;
import com.lorvitec.king.mvp.model.StepCountModel;
import com.lorvitec.king.mvp.presenter.DrinkWaterPresenter;
import com.lorvitec.king.mvp.presenter.HealthyDietPresenter;
import com.lorvitec.king.mvp.view.activity.PedometerKingSoftwareActivity;
import com.lorvitec.king.mvp.view.adapter.FoodNutritionAdapter;

import defaultpackage.AppLog;
import defaultpackage.AppPrefs;
import defaultpackage.DateUtils2;
import defaultpackage.DrinkWaterView;
import defaultpackage.HealthyDietView;
import defaultpackage.KeyboardWatcher;
import defaultpackage.StepServiceInterface;
import defaultpackage.WeekDayUtils;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 记录
 */
public class PunchFragment extends BaseMvpFragment implements DrinkWaterView, HealthyDietView, FoodNutritionAdapter.OnFoodCheckedListener {
    /**
     * Calorie total written by updateStepDisplay as steps times 0.02, with two decimals.
     */
    @BindView(R.id.a4f)
    public TextView mTvKcal;
    @BindView(R.id.a79)
    public TextView mTvStep; //步数
    @BindView(R.id.a4s)
    public TextView mTvMeter; //距离里程

    /**
     * Editable daily water goal; its text is only read when the soft keyboard closes, in
     * applyWaterGoal.
     */
    @BindView(R.id.fk)
    public EditText mWaterGoal;
    @BindView(R.id.fj)
    public EditText mCupCapacity;

    @BindView(R.id.u3)
    public RecyclerView mRecyclerView;

    @BindView(R.id.a8f)
    public TextView mTodayWaterIntake;
    @BindView(R.id.a3e)
    public TextView mDrinkWater; //喝一杯水

    @BindView(R.id.v1)
    public RelativeLayout mNutritionTips;

    /**
     * Shows foodList rows and reports each check change back through onFoodChecked.
     */
    public FoodNutritionAdapter adapter;

    /**
     * Stays null until onServiceConnected; while it is null the poll loop skips reading and only
     * reschedules itself.
     */
    public StepServiceInterface stepService;
    public ServiceConnection stepConnection;

    public DrinkWaterPresenter drinkWaterPresenter; //喝水presenter
    public HealthyDietPresenter healthyDietPresenter; //健康饮食presenter

    public List<FoodInformationBean> foodList; //营养指标食谱

    /**
     * Created in initView. stepHandler handles what 0; drinkHandler handles 1000 (drink a cup),
     * 1001 (save goal or cup), 1002 (toggle a food) and 1003 (check all foods); recipeHandler
     * handles 1000.
     */
    public Handler stepHandler, drinkHandler, recipeHandler;

    /**
     * Loaded from the saved record in showRecord and raised by cupCapacity on each drink, so it
     * must be loaded before the first drink to add to the stored total.
     */
    public int todayWaterIntake;

    //防抖动
    public long lastClickTime;

    //定义步数
    public int stepCount = 0;

    //传感器数据更新频率 毫秒（默认5000）
    public long stepPollIntervalMs = 5000;

    //喝水目标(默认1200毫升)
    public int waterGoal = 1200;
    //杯子容量(默认100毫升)
    public int cupCapacity = 100;

    //八类食物
    public String[] foodNames = new String[]{"精粮(米/面)", "粗粮", "蛋白质(肉/蛋/奶)", "蔬菜", "水果","坚果","水产","豆制品"};

    /**
     * Passes an empty argument bundle; the fragment reads no arguments.
     */
    public static PunchFragment newInstance() {
        Bundle args = new Bundle();
        PunchFragment fragment = new PunchFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override public int getLayoutId() {
        return R.layout.e4;
    }

    /**
     * The handlers must exist before bindStepService and setupListeners run, because the service
     * callback posts to stepHandler and the input callbacks post to drinkHandler.
     */
    @Override public void initView(View convertView) {
        stepHandler = new Handler(new StepPollCallback());
        drinkHandler = new Handler(new DrinkMessageCallback());
        recipeHandler = new Handler(new RecipeMessageCallback());
        bindStepService();
        setupRecyclerView();
        setupListeners();
        mDrinkWater.setOnClickListener(this::onClick);

    }

    /**
     * The limit is checked before the increment. For example, an intake of 999900 with a 100 ml
     * cup is still allowed once and reaches 1000000, and later clicks are refused.
     */
    @Override public void onClick(View v) {
        VdsAgent.lambdaOnClick(v);
        if (v == mDrinkWater) {
            if (todayWaterIntake >= 999999) {
                showToast("已超出上限,请适量饮水");
            } else {
                drinkHandler.sendEmptyMessage(1000);
            }

        }
    }

    /**
     * Pending messages are dropped and the step service is unbound, so that no callback touches
     * views or the context after the fragment is gone.
     */
    @Override public void onDestroy() {
        super.onDestroy();
        drinkHandler.removeCallbacksAndMessages(null);
        recipeHandler.removeCallbacksAndMessages(null);
        stepHandler.removeCallbacksAndMessages(null);
        getActivity().unbindService(stepConnection);
    }

    /**
     * startService keeps the step service running after this fragment unbinds, and bindService
     * supplies the binder used for polling. The connection is kept so onDestroy can unbind it.
     */
    public void bindStepService() {  //启动步数服务
        Intent intent = new Intent(getActivity(), TodayStepService.class);
        getActivity().startService(intent);
        getActivity().bindService(intent, stepConnection = new ServiceConnection() {
            @Override public void onServiceConnected(ComponentName name, IBinder service) {
                // Wraps the binder in the AIDL proxy; each call through it can throw
                // RemoteException.
                stepService = StepServiceInterface.Stub.asInterface(service);
                try {
                    // Shows the current count at once so the display does not wait a full poll
                    // interval.
                    stepCount = stepService.getCurrentStep();
                    updateStepDisplay(stepCount);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
                // Starts the poll loop; StepPollCallback then reposts what 0 to itself after every
                // run.
                stepHandler.sendEmptyMessage(0);
            }

            @Override public void onServiceDisconnected(ComponentName name) {

            }
        }, Context.BIND_AUTO_CREATE);
    }

    /**
     * Only the keyboard-hidden callback applies typed values. The editor actions just drop focus
     * and hide the keyboard, and that leads to onHidden applying both fields.
     */
    public final void setupListeners() {
        KeyboardWatcher.register(getActivity(), new KeyboardWatcher.KeyboardListener() {
            @Override public void onShown(int keyboardHeight) {
                // An open keyboard keeps the activity-wide editing flag set; closing it applies
                // both inputs and clears it.
                PedometerKingSoftwareActivity.isEditing = true;
            }

            @Override public void onHidden(int keyboardHeight) {
                applyWaterGoal();
                applyCupCapacity();
                mWaterGoal.clearFocus();
                mCupCapacity.clearFocus();
                PedometerKingSoftwareActivity.isEditing = false;
            }
        });


        // Shows a send key, so the action usually arrives as IME_ACTION_SEND.
        mWaterGoal.setImeOptions(EditorInfo.IME_ACTION_SEND);
        mCupCapacity.setImeOptions(EditorInfo.IME_ACTION_SEND);

        mWaterGoal.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            // Every editor action only drops focus and hides the keyboard. The value is applied
            // later when the keyboard closes, not here.
            @Override public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEND || actionId == EditorInfo.IME_ACTION_DONE
                        || (event != null && KeyEvent.KEYCODE_ENTER == event
                        .getKeyCode() && event.getAction() == KeyEvent.ACTION_DOWN)) {
                    mWaterGoal.clearFocus();
                    hideKeyboard();
                    return true;
                }

                mWaterGoal.clearFocus();
                hideKeyboard();
                return true;
            }
        });

        // Same handling as the water goal field: any action clears focus and hides the keyboard.
        mCupCapacity.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEND || actionId == EditorInfo.IME_ACTION_DONE
                        || (event != null && KeyEvent.KEYCODE_ENTER == event
                        .getKeyCode() && event.getAction() == KeyEvent.ACTION_DOWN)) {
                    mCupCapacity.clearFocus();
                    hideKeyboard();
                    return true;
                }

                mCupCapacity.clearFocus();
                hideKeyboard();

                return true;
            }
        });

    }

    /**
     * Uses the window's decor view token; if the window has no decor view yet, it does nothing.
     */
    public void hideKeyboard() {
        // 获取系统的输入管理对象
        InputMethodManager manager =
                (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        // 获取窗口的DecorView
        View decorView = getActivity().getWindow().peekDecorView();
        if (decorView != null) {
            // 关闭键盘
            manager.hideSoftInputFromWindow(decorView.getWindowToken(), 0);
        }
    }

    /**
     * A valid value replaces waterGoal, is stored in AppPrefs and is written to today's row via
     * message 1001. For example, "1500" is accepted, while "0120" is rejected and the field is
     * reset to the previous goal.
     */
    public final void applyWaterGoal() {
        String value = mWaterGoal.getText().toString().trim();

        // Rejects empty text, zero, leading zeros, and text that is not a number of at most nine
        // digits, which Integer.parseInt could not read.
        if (value.isEmpty() || value.equals("0") || !value.matches("\\d{1,9}") || (String.valueOf(value.charAt(0)).equals("0"))) {
            showToast("输入数值有误,请重新输入");
            mWaterGoal.setText(String.valueOf(waterGoal));
            return;
        }
        waterGoal = Integer.parseInt(value);
        AppPrefs.setWaterGoal(waterGoal);
        drinkHandler.sendEmptyMessage(1001);
    }

    //同理
    public final void applyCupCapacity() {
        // Same checks as applyWaterGoal, but the capacity goes only into today's row through
        // message 1001, not into AppPrefs.
        String value = mCupCapacity.getText().toString().trim();
        if (value.isEmpty() || value.equals("0") || !value.matches("\\d{1,9}") || (String.valueOf(value.charAt(0)).equals("0"))) {
            showToast("输入数值有误,请重新输入");
            mCupCapacity.setText(String.valueOf(cupCapacity));
            return;
        }
        cupCapacity = Integer.parseInt(value);
        drinkHandler.sendEmptyMessage(1001);
    }

    /**
     * Nested scrolling is off, so the list scrolls with the page rather than on its own.
     */
    public final void setupRecyclerView() {
        adapter = new FoodNutritionAdapter(getContext());
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setNestedScrollingEnabled(false); //全局滑动,避免随recyclerView滑动
        mRecyclerView.setAdapter(adapter);
        adapter.setOnFoodCheckedListener(this);
    }

    //防抖方法
    public boolean isIntervalElapsed() {
        long nowClickTime = System.currentTimeMillis();
        boolean isElapsed = (nowClickTime - lastClickTime) >= 500;
        lastClickTime = nowClickTime;
        return isElapsed;
    }

    //生成喝水、健康饮食的Presenter
    @Override public void addPresenters(List<BasePresenter> basePresenters) {

        // Both presenters are built with this fragment's context and added to the base class list;
        // loadData uses these fields.
        drinkWaterPresenter = new DrinkWaterPresenter(getContext());
        basePresenters.add(drinkWaterPresenter); //喝开水
        healthyDietPresenter = new HealthyDietPresenter(getContext());
        basePresenters.add(healthyDietPresenter); //健康饮食

    }

    @Override public void loadData() {
        // busy is cleared by loadData itself, and setBusy then assigns the caller's value
        // afterwards.
        busy = false;
        drinkWaterPresenter.scheduleRefresh();
        healthyDietPresenter.scheduleRefresh();

    }

    /**
     * When true, showNutritionDialogIfNeeded does nothing; loadData, setBusy and messages 1002 and
     * 1003 change it.
     */
    public boolean busy = false;

    public void setBusy(boolean busy) {
        loadData();
        this.busy = busy;
    }

    //显示记录步数
    public void updateStepDisplay(int stepCount) {

        if (stepCount <= 0) return; //如果步数小于等于0则舍去
        mTvStep.setText(String.valueOf(stepCount)); //步数同步显示

        //数据准备
        double meterDistance = stepCount * 0.65;
        double km = meterDistance / 1000;
        mTvMeter.setText(String.format("%.2f", km));
        // Integer division truncates. For example, 2000 steps give 16 minutes, so hours 0 and
        // minutes 16, which makes "00:16".
        int totalMinutes = stepCount / 120; //每分钟120步
        int hours = totalMinutes / 60; //换算成hours
        int minutes = totalMinutes - hours * 60; //换算成分
        //拼接时长
        StringBuffer h, m;
        h = new StringBuffer(hours == 0 ? "00" : hours < 10 ? "0" + hours : String.valueOf
                (hours)); //小时
        m = new StringBuffer(minutes == 0 ? "00" : minutes < 10 ? "0" + minutes : String.valueOf
                (minutes)); //分钟
        //拼接时:分
        h.append(":").append(m);
        //每步按0.02千卡计算
        double kcal = stepCount * 0.02;
        //千卡(Kcal)显示
        mTvKcal.setText(String.format("%.2f", kcal));
    }

    //防抖后展示营养指标弹窗
    public void showNutritionDialogIfNeeded() {
        // The busy check comes first, so calls while busy do not reset the debounce timer.
        if (busy) return;

        if (!isIntervalElapsed()) return;

        NutrientIntakeIndexDialog.show(getActivity());

    }

    //步数循环消息队列轮询传递
    public class StepPollCallback implements Handler.Callback {
        /**
         * Only what 0 is handled. The next poll is scheduled even when the service is not
         * connected or a read fails, so the loop runs until onDestroy removes its messages.
         */
        @Override public boolean handleMessage(Message msg) {
            if (msg.what == 0) {
                if (stepService != null) { //服务已连接时读取步数
                    int latest = 0;
                    try {
                        latest = stepService.getCurrentStep();
                        if (stepCount != latest) { //步数变化时更新
                            stepCount = latest;
                            updateStepDisplay(stepCount); //刷新显示
                            // Saves only when the value changed, so unchanged polls cause no
                            // database writes.
                            saveStepCount(stepCount); //保存步数
                        }
                    } catch (RemoteException | ParseException e) {
                        e.printStackTrace();
                    }
                }
                stepHandler.sendEmptyMessageDelayed(0, stepPollIntervalMs); //操作后延迟进入下轮回环
            }
            // Returning false lets the Handler's own handleMessage also run after this callback.
            return false;
        }
    }

    //喝水操作逻辑
    public class DrinkMessageCallback implements Handler.Callback {

        /**
         * Each case reads today's row, changes it, and inserts or updates it according to
         * rowExists. Messages are handled one at a time, so a read and its write are never
         * interleaved with another case.
         */
        @Override public boolean handleMessage(Message msg) {
            boolean rowExists = true;

            //每一次操作就是一次记录 对数据库操作两次
            switch (msg.what) {

                //修改喝水目标或杯子容量
                case 1001:
                    try {
                        Date nowDate = new Date();
                        Date date = toDayStart(nowDate); //TODAY （年月日）
                        //这里实例化也是一次读请求
                        DrinkingWaterRecordBean drinkingWaterRecordBean = DrinkingWaterRecordModel.getInstance(getContext()).queryByDate(date.getTime());
                        if (drinkingWaterRecordBean == null) {
                            drinkingWaterRecordBean = new DrinkingWaterRecordBean();
                            drinkingWaterRecordBean.setDate(date.getTime()); //存入时间
                            rowExists = false;
                        }

                        drinkingWaterRecordBean.setWaterGoal(waterGoal);
                        drinkingWaterRecordBean.setTodayWaterIntake(todayWaterIntake);
                        drinkingWaterRecordBean.setCupCapacity(cupCapacity);

                        if (rowExists) {
                            DrinkingWaterRecordModel.getInstance(getContext()).update(drinkingWaterRecordBean);

                        } else {
                            DrinkingWaterRecordModel.getInstance(getContext()).insert(drinkingWaterRecordBean);

                        }
                        showWaterState(waterGoal, cupCapacity, todayWaterIntake);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    break;

                //逻辑：读数据后，自增之后更新回去
                case 1000:  //喝一杯开水

                    try {
                        Date nowDate = new Date();
                        Date date = toDayStart(nowDate); //TODAY （年月日）
                        //这里实例化也是一次读请求
                        DrinkingWaterRecordBean drinkingWaterRecordBean = DrinkingWaterRecordModel.getInstance(getContext()).queryByDate(date.getTime());
                        if (drinkingWaterRecordBean == null) {
                            drinkingWaterRecordBean = new DrinkingWaterRecordBean();
                            drinkingWaterRecordBean.setDate(date.getTime()); //存入时间
                            rowExists = false;
                        }
                        //逻辑：读数据后，自增之后更新回去
                        todayWaterIntake += cupCapacity;

                        drinkingWaterRecordBean.setWaterGoal(waterGoal);
                        drinkingWaterRecordBean.setTodayWaterIntake(todayWaterIntake);
                        drinkingWaterRecordBean.setCupCapacity(cupCapacity);

                        if (rowExists) {
                            DrinkingWaterRecordModel.getInstance(getContext()).update(drinkingWaterRecordBean);

                        } else {
                            DrinkingWaterRecordModel.getInstance(getContext()).insert(drinkingWaterRecordBean);

                        }
                        showWaterState(waterGoal, cupCapacity, todayWaterIntake);

                    } catch (ParseException e) {
                        e.printStackTrace();
                    }

                    break;

                //吃了一个项目
                case 1002:
                    // arg1 is the list position and arg2 is 0 for done or 1 for not done, as set
                    // by onFoodChecked. A new day's row starts from createDefaultFoodList.
                    busy = false;
                    try {
                        Date nowDate = new Date();
                        Date date = toDayStart(nowDate); //TODAY （年月日）
                        //这里实例化也是一次读请求
                        HealthyDietBean healthyDietBean = HealthyDietModel.getInstance(getContext()).queryByDate(date.getTime());
                        if (healthyDietBean == null) {
                            healthyDietBean = new HealthyDietBean();
                            healthyDietBean.setDate(toDayStart(nowDate).getTime());
                            healthyDietBean.setNutritionalIndicators(false);//默认未完成
                            healthyDietBean.setLowFatFruitsAndVegetables(createDefaultFoodList()); //初始化运行时数据
                            rowExists = false;
                        }
                        List<FoodInformationBean> food = healthyDietBean.getLowFatFruitsAndVegetables();

                        int position = msg.arg1;

                        // get and set throw if arg1 is outside the stored list; the catch below
                        // only logs it.
                        FoodInformationBean foodInformationBean = food.get(position);
                        foodInformationBean.setFoodStatus(msg.arg2 == 0);
                        food.set(position, foodInformationBean);
                        healthyDietBean.setLowFatFruitsAndVegetables(food);

                        if (rowExists) {
                            HealthyDietModel.getInstance(getContext()).update(healthyDietBean);

                        } else {
                            HealthyDietModel.getInstance(getContext()).insert(healthyDietBean);
                        }

                        // The completion check runs as a separate 1003 message after 500 ms, which
                        // reads the row this case just saved.
                        ThreadPool.runUITask(new Runnable() {
                            @Override public void run() {
                                //延迟检查今日营养指标是否全部完成
                                drinkHandler.sendEmptyMessage(1003);
                            }
                        }, 500L);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    break;

                case 1003:
                    busy = false;
                    try {
                        Date nowDate = new Date();
                        Date date = toDayStart(nowDate); //TODAY （年月日）
                        //这里实例化也是一次读请求
                        HealthyDietBean healthyDietBean = HealthyDietModel.getInstance(getContext()).queryByDate(date.getTime());
                        if (healthyDietBean == null) {
                            healthyDietBean = new HealthyDietBean();
                            healthyDietBean.setDate(toDayStart(nowDate).getTime());
                            healthyDietBean.setNutritionalIndicators(false);//默认未完成
                            healthyDietBean.setLowFatFruitsAndVegetables(createDefaultFoodList()); //初始化运行时数据
                            rowExists = false;
                        }

                        List<FoodInformationBean> food = healthyDietBean.getLowFatFruitsAndVegetables();
                        // Counts down from eight, one per done item. For example, six done items
                        // leave 2, so the flag is set to false; zero sets it to true and may show
                        // the dialog.
                        int undoneCount = 8;
                        for (FoodInformationBean foodInformationBean : food) {
                            if (foodInformationBean.isFoodStatus()) {
                                undoneCount--;
                            }
                        }
                        if (undoneCount == 0) {

                            healthyDietBean.setNutritionalIndicators(true);

                            // The dialog still depends on the busy flag and the 500 ms debounce.
                            showNutritionDialogIfNeeded();

                        } else {
                            healthyDietBean.setNutritionalIndicators(false);

                        }

                        if (rowExists) {
                            HealthyDietModel.getInstance(getContext()).update(healthyDietBean);
                        } else {
                            HealthyDietModel.getInstance(getContext()).insert(healthyDietBean);
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    break;
            }

            return false;
        }
    }

    //定义默认的初始化数据
    public final List<FoodInformationBean> createDefaultFoodList() {
        // Builds one undone entry per foodNames item, with foodSign equal to its index, so a new
        // day's list has eight entries in foodNames order.
        List<FoodInformationBean> results = new ArrayList<>();
        for (int j = 0; j < foodNames.length; ++j) {
            FoodInformationBean foodInformationBean = new FoodInformationBean();
            foodInformationBean.setFoodStatus(false);
            foodInformationBean.setFoodSign(j);
            foodInformationBean.setFoodInformation(foodNames[j]);
            results.add(foodInformationBean);
        }
        return results;

    }

    //保存当天步数
    public final void saveStepCount(int count) throws ParseException {
        // Today's row is keyed by the day's start; the day of week is set only when the row is
        // first created. save is used for both new and existing rows.
        Date date = new Date();
        date.setTime(System.currentTimeMillis());
        long time = toDayStart(date).getTime();
        StepCountBean stepCountBean = StepCountModel.getInstance(getActivity()).queryByDate(time);
        if (stepCountBean == null) {
            stepCountBean = new StepCountBean();
            stepCountBean.setDate(time);
            stepCountBean.setDayOfWeek(WeekDayUtils.getDayOfWeek(date));
        }
        stepCountBean.setCount(count);
        StepCountModel.getInstance(getContext()).save(stepCountBean);
    }

    //取当天零点(yyyyMMdd)
    public final Date toDayStart(Date date) throws ParseException {
        // Formatting to "yyyyMMdd" drops the time of day, and parsing it back gives the start of
        // that day. This is the key shared by every daily row here.
        String time = DateUtils2.format(date, "yyyyMMdd");
        return DateUtils2.parse(time, "yyyyMMdd");
    }

    //显示喝水状态
    public final void showWaterState(int waterGoal, int cupCapacity, int todayWaterIntake) {
        // Writes all three values back to the views; invalid input has already been replaced
        // before this call.
        this.mWaterGoal.setText(String.valueOf(waterGoal));
        this.mCupCapacity.setText(String.valueOf(cupCapacity));
        this.mTodayWaterIntake.setText(String.valueOf(todayWaterIntake)); //UpdateUI
    }

    //点击监听
    @Override public void onFoodChecked(int position, boolean isDone) {
        Message msg = Message.obtain();
        msg.what = 1002;
        msg.arg1 = position;
        if (isDone) {
            msg.arg2 = 0;
            showToast("此项营养目标已完成");
        } else {
            msg.arg2 = 1;
        }
        drinkHandler.sendMessage(msg);
    }

    /**
     * A null bean is ignored. The list goes through the foodList field, and recipeHandler then
     * passes it to the adapter.
     */
    @Override public void showDiet(HealthyDietBean healthyDietBean) {

        if (healthyDietBean != null) {

            if (healthyDietBean.getNutritionalIndicators()) {    //营养指标已完成时展示提示

                showNutritionDialogIfNeeded();

            }
            foodList = healthyDietBean.getLowFatFruitsAndVegetables();
            recipeHandler.sendEmptyMessage(1000);

        }
    }

    /**
     * Replaces the in-memory goal, capacity and intake, so later drinks add to the saved total
     * instead of starting from zero.
     */
    @Override public void showRecord(DrinkingWaterRecordBean drinkingWaterRecordBean) {
        //展示已保存的喝水记录

        waterGoal = drinkingWaterRecordBean.getWaterGoal();
        cupCapacity = drinkingWaterRecordBean.getCupCapacity();
        todayWaterIntake = drinkingWaterRecordBean.getTodayWaterIntake();

        showWaterState(waterGoal, cupCapacity, todayWaterIntake);

    }

    public class RecipeMessageCallback implements Handler.Callback {

        @Override public boolean handleMessage(Message msg) {

            // Uses the foodList value current when the message runs, which showDiet set before
            // sending it.
            if (msg.what == 1000) {
                AppLog.d("recipeData", "recipeData = " + foodList.toString());
                adapter.setData(foodList);
            }

            return false;
        }
    }
}
