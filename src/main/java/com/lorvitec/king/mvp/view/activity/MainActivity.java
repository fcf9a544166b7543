/*
 * Runs the app's main screen: a four-page pager switched by a bottom navigation bar, with guide
 * overlays, update and other-device dialogs, and sub-pages opened over the current tab. The base
 * activity calls createPresenters during super.onCreate. initViews builds the pages, the pager and
 * the tab listener. onCreate registers broadcast receivers and starts login, and onResume handles
 * one-shot intent extras and the environment check. Event-bus subscribers react to app events by
 * switching tabs, showing dialogs, re-querying config or finishing. Clicks, key presses, events
 * and focus changes all read and change the same state: the selected tab, the pager position and
 * the visibility of the guide layers.
 */
package com.lorvitec.king.mvp.view.activity;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.airbnb.lottie.LottieAnimationView;
import com.components.BaseMvpActivity;
import com.components.NetworkChangeReceiver;
import com.face.base.framework.BaseMvpFragment;
import com.face.base.framework.BasePresenter;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.gyf.immersionbar.ImmersionBar;
import com.zentetec.common.utils.thread.ThreadPool;
import com.walking.king.R;
import com.lorvitec.king.bean.PlayGuideStrategyBeanManager;
import com.lorvitec.king.bean.event.CloseAppEvent;
import com.lorvitec.king.bean.event.OtherDeviceLoginEvent;
import com.lorvitec.king.bean.request.QueryConfigRequest;
import com.lorvitec.king.bean.response.BubbleInfoBean;
import com.lorvitec.king.bean.response.UserInfo;
import com.lorvitec.king.mvp.presenter.IConfigPresenter;
import com.lorvitec.king.mvp.presenter.IEnvCheckPresenter;
import com.lorvitec.king.mvp.presenter.IUserInfoPresenter;
import com.lorvitec.king.mvp.presenter.LoginPresenter;
import com.lorvitec.king.mvp.view.fragment.AnswerQuestionFragment;
import com.lorvitec.king.mvp.view.fragment.IdiomFragment;
import com.lorvitec.king.mvp.view.fragment.OtherDeviceLoginDialogFragment;
import com.lorvitec.king.mvp.view.fragment.PermissionHintFragment;
import com.lorvitec.king.mvp.view.fragment.ScrapCardListFragment;
import com.lorvitec.king.mvp.view.fragment.SettingFragment;
import com.lorvitec.king.mvp.view.fragment.TurntableFragment;
import com.lorvitec.king.mvp.view.fragment.UserAgreementPrivacyFragment;
import com.lorvitec.king.mvp.view.fragment.WalkPageFragment;
import com.lorvitec.king.notification.StepcounterPushService;
import com.lorvitec.king.receiver.HomeWatcherReceiver;
import com.lorvitec.king.update.AppUpdateDialog;
import com.lorvitec.king.update.CheckUpdateResultEvent;
import com.lorvitec.king.widget.ViewBottomNavigation;
import com.lorvitec.king.widget.ViewPagerSlideForbid;

import defaultpackage.ActivityCallback;
import defaultpackage.LoginRequiredEvent;
import defaultpackage.AppConfig;
import defaultpackage.ToastUtils;
import defaultpackage.Analytics;
import defaultpackage.MoreStepEvent;
import defaultpackage.EventSubscribe;
import defaultpackage.UserSession;
import defaultpackage.AppEventBus;
import defaultpackage.AppLog;
import defaultpackage.ExitAdLoader;
import defaultpackage.TaskDisposable;
import defaultpackage.DateUtils2;
import defaultpackage.AdManager;
import defaultpackage.UserLevelChangeEvent;
import defaultpackage.AnalyticsManager;
import defaultpackage.ExitAppEvent;
import defaultpackage.DateChangedEvent;
import defaultpackage.PlayRecommendEvent;
import defaultpackage.AppPrefs;
import defaultpackage.AdLoaderView;
import defaultpackage.DensityUtils;
import defaultpackage.StatusBarHost;
import defaultpackage.BubbleClickEvent;
import defaultpackage.AdLoadListener;
import defaultpackage.PriorityRunnable;
import defaultpackage.ShowIdiomTabEvent;
import defaultpackage.GuideBubbleEvent;

import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

/**
 * 主界面，底部导航四个 Tab 点击切换步行、成语、答题、设置页面
 */
public class MainActivity extends BaseMvpActivity implements
        StatusBarHost, ActivityCallback, AdLoadListener, View.OnClickListener, AdLoaderView {

    /**
     * Held statically so registerHomeWatcher and unregisterHomeWatcher, which take any Context,
     * share one instance; unregistering nulls it, so a second unregister call does nothing.
     */
    public static HomeWatcherReceiver homeWatcherReceiver;

    /**
     * Dismissed in onDestroy, with state loss allowed, when it is still visible.
     */
    public PermissionHintFragment permissionHintFragment;
    public IConfigPresenter configPresenter;
    public ExitAdLoader tabAdPresenter;
    public NetworkChangeReceiver networkChangeReceiver;
    public RelativeLayout walkGuideLayout;
    public boolean pendingTabReset;
    public RelativeLayout bubbleView;
    public OtherDeviceLoginDialogFragment otherDeviceLoginDialog;
    public TaskDisposable disposable;
    public MainPagerAdapter pagerAdapter;
    /**
     * Built by showMoneyGuide; the guide and money-button click branches cancel it to stop the
     * button's bobbing, so they expect showMoneyGuide to have run first.
     */
    public ObjectAnimator moneyAnimator;
    public ViewPagerSlideForbid viewPager;
    public ViewBottomNavigation bottomNavigation;
    public LoginPresenter loginPresenter;
    public TextView moneyButton;
    public IdiomFragment idiomFragment;
    public RelativeLayout guideMaskLayout;
    public TextView bubbleText;
    public AnswerQuestionFragment answerQuestionFragment;
    /**
     * Within this class it is only written when tab 0 is selected and read in the tab-selection
     * log line.
     */
    public boolean firstShowTabAd;
    public LottieAnimationView lottieView;
    public SettingFragment settingFragment;
    /**
     * Wall-clock time of the last Back press that showed the exit toast; it starts at 0, so the
     * first press is always more than 2000 ms later and only shows the toast.
     */
    public long lastBackPressTime;
    /**
     * Set from GuideBubbleEvent and read by the bubble click branch; it may be null, in which case
     * the bubble text is "?".
     */
    public BubbleInfoBean bubbleInfo;
    public AppUpdateDialog updateDialog;
    public IEnvCheckPresenter envCheckPresenter;
    public WalkPageFragment walkPageFragment;
    public IUserInfoPresenter userInfoPresenter;
    /**
     * initViews overwrites the initial true with AppPrefs.isNewOpenTab; selecting tab 1 clears it,
     * so the first-in money-tab event is logged at most once per activity instance.
     */
    public boolean firstHomeShow = true;

    /**
     * Registered in onCreate for date-change broadcasts and unregistered in onDestroy.
     */
    public final BroadcastReceiver dateChangeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            VdsAgent.onBroadcastReceiver(this, context, intent);
            // This mirrors the filter built in onCreate, which admits only ACTION_DATE_CHANGED.
            if (intent.getAction().equals(Intent.ACTION_DATE_CHANGED)) {
                // The post goes through ThreadPool.runUITask with a 2000 ms delay argument, not
                // straight from onReceive.
                ThreadPool.runUITask(new Runnable() {
                    @Override
                    public void run() {
                        AppEventBus.getDefault().post(new DateChangedEvent());
                    }
                }, 2000L);
            }
        }
    };

    /**
     * Static accessors used by the tab listener and the pager adapter; each one only reads or
     * writes the matching instance field of the given activity.
     */
    public static IdiomFragment getIdiomFragment(MainActivity activity) {
        return activity.idiomFragment;
    }

    public static void exitSubPageFor(MainActivity activity) {
        activity.popBackStackToRoot();
    }

    public static SettingFragment getSettingFragment(MainActivity activity) {
        return activity.settingFragment;
    }

    public static RelativeLayout getWalkGuideLayout(MainActivity activity) {
        return activity.walkGuideLayout;
    }

    public static AnswerQuestionFragment getAnswerQuestionFragment(MainActivity act){
        return act.answerQuestionFragment;
    }

    public static boolean isFirstHome(MainActivity activity) {return activity.firstHomeShow;}

    public static ViewPagerSlideForbid getViewPager(MainActivity activity) {
        return activity.viewPager;
    }

    public static WalkPageFragment getWalkPageFragment(MainActivity activity) {
        return activity.walkPageFragment;
    }

    /**
     * Thin static wrapper over refreshTabAd for the tab listener.
     */
    public static void loadTabAd(MainActivity activity, boolean resetFp) {
        activity.refreshTabAd(resetFp);
    }

    /**
     * Returns the value it assigned, so it can be used as an expression; the tab listener ignores
     * the result.
     */
    public static boolean setFirstHome(MainActivity activity,boolean firstHomeShow) {return activity.firstHomeShow = firstHomeShow;}

    /**
     * 广告加载监听器
     */
    @Override
    public void onAdLoad(String sourceType) {
    }

    /**
     * After super.onCreate, registers the date and connectivity receivers, starts the step push
     * service and analytics, starts login, and on first install shows the agreement and privacy
     * dialog.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_DATE_CHANGED);
        registerReceiver(dateChangeReceiver, filter);
        // The null check prevents a second registration while a receiver is held; onDestroy nulls
        // it after unregistering, so the pair stays balanced.
        if (networkChangeReceiver == null) {
            IntentFilter networkFilter = new IntentFilter();
            networkFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
            networkChangeReceiver = new NetworkChangeReceiver();
            registerReceiver(networkChangeReceiver, networkFilter);
        }
        StepcounterPushService.start(this);
        AnalyticsManager.init(getApplication());
        // This calls into userInfoPresenter and loginPresenter, so it relies on createPresenters
        // having filled them in during super.onCreate.
        ensureLogin();
        // The agreement dialog is shown after login has been requested, so both start in the same
        // onCreate pass.
        if (AppPrefs.isFirstInstall()) {
            UserAgreementPrivacyFragment.show(getSupportFragmentManager());
        }
    }

    /**
     * Releases what was acquired earlier (bus registration, a visible hint dialog, a pending task,
     * both receivers) before super.onDestroy.
     */
    @Override
    public void onDestroy() {
        // The registration check keeps unregister from being called for an object the bus does not
        // hold.
        if (AppEventBus.getDefault().isRegistered(this)) {
            AppEventBus.getDefault().unregister(this);
        }
        if (permissionHintFragment != null && permissionHintFragment.isVisible()) {
            // dismissAllowingStateLoss is used because by destruction the activity may already
            // have saved its instance state, when a plain dismiss would be refused.
            permissionHintFragment.dismissAllowingStateLoss();
        }
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        if (dateChangeReceiver != null) {
            unregisterReceiver(dateChangeReceiver);
        }
        // Nulled after unregistering so that the null check in onCreate would build and register a
        // fresh receiver.
        if (networkChangeReceiver != null) {
            unregisterReceiver(networkChangeReceiver);
            networkChangeReceiver = null;
        }
        super.onDestroy();
    }

    /**
     * Called from onCreate, from an automatic update check that found no update, and from
     * LoginRequiredEvent; it asks loginPresenter to log in only when userInfoPresenter reports no
     * login, so calls while logged in do nothing.
     */
    public final void ensureLogin() {
        // 未登录时触发登录
        if (!userInfoPresenter.isLoggedIn()) {
            loginPresenter.login();
        }
    }

    /**
     * Each presenter is stored in its field and also added to the list the base activity manages;
     * the exit-ad loader is built first and then added the same way.
     */
    @Override
    public void createPresenters(List<BasePresenter> presenters) {
        presenters.add(envCheckPresenter = new IEnvCheckPresenter(getBaseContext()));
        presenters.add(loginPresenter = new LoginPresenter(getBaseContext()));
        presenters.add(configPresenter = new IConfigPresenter(getBaseContext()));
        presenters.add(userInfoPresenter = new IUserInfoPresenter(this));
        // The loader gets this activity plus fixed numeric and placement string arguments;
        // refreshTabAd later sets its refresh flag and loads through it.
        tabAdPresenter = new ExitAdLoader(this, 2147483648L, "homeTabIn", "homeTabIn", "collectPieces", "pieces");
        presenters.add(tabAdPresenter);
    }

    /**
     * These callback implementations are empty, so these results are ignored on this screen.
     */
    @Override
    public void onSucceeded(String message) {
    }

    @Override
    public void onStateChanged(boolean state) {
    }

    @Override
    public void onFailed(String message) {
    }

    /**
     * Each time user info arrives, builds a config query from the app name and this user's UUID
     * and sends it through configPresenter; onUserLevelChangeEvent builds the same request but
     * takes the UUID from UserSession.
     */
    @Override
    public void onUserInfo(UserInfo info) {
        QueryConfigRequest queryConfigRequest = new QueryConfigRequest();
        queryConfigRequest.setAppname(AppConfig.getAppName());
        queryConfigRequest.setUserUuid(info.getUserUuid());
        configPresenter.queryConfig(queryConfigRequest);
    }

    /**
     * Finishes only this activity, on the main thread, when a CloseAppEvent is posted.
     */
    @EventSubscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(CloseAppEvent closeAppEvent) {
        finish();
    }

    @Override
    public int getLayoutId() {
        // The base activity inflates this layout before initViews looks up its views by id.
        return R.layout.ae;
    }

    /**
     * Hook called at the end of initViews and on each onResume that gets past its early returns;
     * it has no body here.
     */
    public void onInitViews() {
    }

    public final void playMoreStepAnimation() {
    }

    /**
     * With an update, a manual check always shows the dialog; an automatic check shows it when
     * forced, or once when the stored flag allows it. With no update, a manual check toasts that
     * the app is current and an automatic one moves on to ensureLogin.
     */
    @EventSubscribe(threadMode = ThreadMode.MAIN)
    public void OnMessageEvent(CheckUpdateResultEvent event) {
        if (event.isHasUpdate()) {
            // 有新版本
            if (event.isManual()) {
                showUpdateDialog();
            } else {
                if (event.isForce()) {
                    // 强制更新优先级高，无论何时检测都显示
                    showUpdateDialog();
                } else if (AppPrefs.isNeedShowUpdate()) {
                    showUpdateDialog();
                    // The flag is cleared only after the dialog is shown, so later non-forced
                    // automatic checks stay silent until the flag is set again.
                    AppPrefs.setNeedShowUpdate(false);
                }
            }

        } else {
            if (event.isManual()) {
                ToastUtils.show("版本已经更新到最新");
            } else {
                ensureLogin();
            }
        }
    }


    /**
     * Returns early while the previous dialog is still visible, so repeated update events do not
     * stack dialogs; otherwise a fresh instance replaces the field.
     */
    public void showUpdateDialog() {
        if (updateDialog != null && updateDialog.isVisible()) {
            return;
        }
        updateDialog = AppUpdateDialog.newInstance();
        FragmentManager fragmentManager = getSupportFragmentManager();
        updateDialog.show(fragmentManager, "appUpdateDialog");
        // Reports the shown dialog to the VdsAgent instrumentation after the real show call.
        VdsAgent.showDialogFragment(updateDialog, fragmentManager, "appUpdateDialog");
    }

    @Override
    public void initStatusBar() {
        // Applies ImmersionBar with its default settings to this activity's window.
        ImmersionBar.with(this).init();
    }

    /**
     * Binds views, wires click listeners, builds the four pages and the pager, logs the first-open
     * analytics and installs the tab listener; each fragment is created only when its field is
     * still null.
     */
    @Override
    public void initViews() {
        bubbleView = findViewById(R.id.th);
        viewPager = findViewById(R.id.rn);
        bottomNavigation = findViewById(R.id.c7);
        guideMaskLayout = findViewById(R.id.u9);
        walkGuideLayout = findViewById(R.id.u_);
        moneyButton = findViewById(R.id.a47);
        lottieView = findViewById(R.id.qa);
        bubbleText = findViewById(R.id.a1q);


        findViewById(R.id.a_c).setOnClickListener(this);
        findViewById(R.id.lz).setOnClickListener(this);
        // Taps on the mask reach onClick's default branch, which does nothing, but having a
        // listener keeps those taps from reaching views beneath the mask.
        findViewById(R.id.u9).setOnClickListener(this);
        moneyButton.setOnClickListener(this);
        bubbleView.setOnClickListener(this);

        // 统计逻辑
        logTabSource(getIntent());

        // Armed here and consumed on the first window focus; see onWindowFocusChanged.
        pendingTabReset = true;

        // The null checks reuse an existing page instance; otherwise each page comes from its
        // newInstance factory.
        if (walkPageFragment == null) {
            walkPageFragment = WalkPageFragment.newInstance();
        }
        if (idiomFragment == null) {
            idiomFragment = IdiomFragment.newInstance();
        }
        if (answerQuestionFragment == null){
            answerQuestionFragment = AnswerQuestionFragment.newInstance();
        }
        if (settingFragment == null) {
            settingFragment = SettingFragment.newInstance();
        }

        // The adapter hands out these four field instances by position.
        pagerAdapter = new MainPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        viewPager.setSlide(false);
        // With only four pages, an offscreen limit of 4 keeps every page attached once created, so
        // switching tabs does not tear down and rebuild them.
        viewPager.setOffscreenPageLimit(4);

        // When the preference reports a new open, it is marked seen before Firstin is logged;
        // otherwise UnFirstin is logged.
        firstHomeShow = AppPrefs.isNewOpenTab();
        if (firstHomeShow) {
            AppPrefs.markNewOpenTabSeen();
            Analytics.onEvent("newHomePage", new String[]{"ifFirst", "Firstin"});
        }else{
            Analytics.onEvent("newHomePage", new String[]{"ifFirst", "UnFirstin"});
        }

        // Tabs 0 and 1 go through showWalkPage and showIdiomPage, with extra guide, analytics and
        // ad work; tabs 2 and 3 only move the pager without animation; any other index does
        // nothing.
        bottomNavigation.setTabChangeListener(new ViewBottomNavigation.TabChangeListener() {
            @Override
            public void onTabSelect(int index) {
                AppLog.d("wsLog", "onTabSelect: " + index + "mIsFirstShowTabAd：" + firstShowTabAd);
                switch (index) {
                    case 0:
                        showWalkPage();
                        firstShowTabAd = true;
                        AppPrefs.markHomePageShown();
                        Analytics.onEvent("tabShow", new String[]{"pageEnter", "walkTabPage"});
                        break;
                    case 1:
                        // 隐藏新手引导的提示框
                        if (getWalkGuideLayout(MainActivity.this) != null) {
                            if (getWalkGuideLayout(MainActivity.this).getVisibility() == View.VISIBLE) {
                                walkGuideLayout.setVisibility(View.GONE);
                                VdsAgent.onSetViewVisibility(walkGuideLayout, View.GONE);
                            }
                        }
                        showIdiomPage();
                        // 点击第二个tab则把新用户标记改为false
                        if (isFirstHome(MainActivity.this)) {
                            setFirstHome(MainActivity.this,false);
                            Analytics.onEvent("newMoneyTabClick", new String[]{"ifFirst", "Firstin"});
                        }
                        //埋点Tab页面访问事件
                        Analytics.onEvent("tabShow", new String[]{"pageEnter", "moneyTabPage"});
                        // The tab ad is loaded with a reset only after the idiom guide has been
                        // shown; before that this path loads no ad.
                        if (AppPrefs.isIdiomGuideShown()) {
                            loadTabAd(MainActivity.this, true);
                        }
                        break;

                    case 2:
                        // 答题页面，第3个tab
                        getViewPager(MainActivity.this).setCurrentItem(2, false);
                        break;
                    case 3:
                        // 设置页面，第4个tab
                        getViewPager(MainActivity.this).setCurrentItem(3, false);
                        break;
                }
            }
        });

        // Called last so that the hook runs with every view, page and listener in place.
        onInitViews();

        // Preloads an ad with argument 50 while the preference says the main pages have not yet
        // been switched.
        if (!AppPrefs.hasSwitchedMainPage()) {
            AdManager.getInstance().loadAd(50);
        }
    }

    /**
     * Routes clicks from the bubble, the two guide buttons and the money button; every branch
     * hides the overlays it covers before doing anything else.
     */
    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        switch (view.getId()) {
            case R.id.th:
            case R.id.a46:
                // guideBubbleEvent writes "?" when it has no bubble info; any other text takes the
                // branch that reads bubbleInfo, sets position 2 and posts a BubbleClickEvent for
                // that bubble, while "?" shows the money guide instead.
                if (!bubbleText.getText().toString().equals("?")) {
                    bubbleInfo.setPosition(2);
                    AppEventBus.getDefault().post(new BubbleClickEvent(bubbleInfo.getBubbleId(), bubbleInfo.getBubbleTypeId(), 1, 0, bubbleInfo));
                    guideMaskLayout.setVisibility(View.GONE);
                    VdsAgent.onSetViewVisibility(guideMaskLayout, View.GONE);
                } else {
                    guideMaskLayout.setVisibility(View.GONE);
                    VdsAgent.onSetViewVisibility(guideMaskLayout, View.GONE);
                    showMoneyGuide();
                }
                Analytics.onEvent("newMoneyTabGuide");
                // The label is UnFirstin while isBubbleMotionClick reports false and Firstin once
                // it reports true; the mark is written after the log, so the label reflects the
                // state before this click.
                Analytics.onEvent("bubbleMotionClick", new String[]{"ifFirst", !AppPrefs.isBubbleMotionClick() ? "UnFirstin" : "Firstin"});
                AppPrefs.markBubbleMotionClickDone();
                break;
            case R.id.a_c:
                //点击多赚赚之后取消引导 切换到第二个页面
                walkGuideLayout.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(walkGuideLayout, View.GONE);

                guideMaskLayout.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(guideMaskLayout, View.GONE);
                bottomNavigation.setCurrentTab(1);
                // moneyAnimator is only created in showMoneyGuide, so this branch expects that
                // guide to have run.
                moneyAnimator.cancel();

                //埋点tab页面访问事件
                Analytics.onEvent("newPageShow", new String[]{"pageEnter", "moneyTabPage"});
                //埋点tab页面访问事件 结束
                break;
            case R.id.lz:
                //点击步赚赚之后取消引导
                walkGuideLayout.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(walkGuideLayout, View.GONE);
                guideMaskLayout.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(guideMaskLayout, View.GONE);
                moneyAnimator.cancel();

                //埋点tab页面访问事件
                Analytics.onEvent("newPageShow", new String[]{"pageEnter", "walkTabPage"});
                //埋点tab页面访问事件 结束
                break;
            // Does the same work as the a_c branch, then logs a first-click event for the money
            // entry.
            case R.id.a47:
                walkGuideLayout.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(walkGuideLayout, View.GONE);
                guideMaskLayout.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(guideMaskLayout, View.GONE);
                bottomNavigation.setCurrentTab(1);
                //点击多赚赚之后取消引导
                moneyAnimator.cancel();

                //埋点tab页面访问事件
                Analytics.onEvent("newPageShow", new String[]{"pageEnter", "moneyTabPage"});
                //埋点tab页面访问事件 结束

                //多赚赚入口点击
                Analytics.onEvent("moneyMotionClick", new String[]{"ifFirst", !AppPrefs.isMoneyMotionClick() ? "UnFirstin" : "Firstin"});
                AppPrefs.markMoneyMotionClickDone();
                //多赚赚入口点击结束
                break;
            default:
                break;
        }
    }

    /**
     * Stores the event's bubble for onClick, shows its coin text or "?" when it is absent, and
     * reveals the mask layer.
     */
    @EventSubscribe(threadMode = ThreadMode.MAIN)
    public void guideBubbleEvent(GuideBubbleEvent guideBubbleEvent) {
        AppLog.i("newGuide", "guideBubbleEvent");
        bubbleInfo = guideBubbleEvent.getBubbleInfo();
        bubbleText.setText(bubbleInfo == null ? "?" : bubbleInfo.getCoin());
        guideMaskLayout.setVisibility(View.VISIBLE);
    }

    /**
     * 展示步行页
     */
    public void showWalkPage() {
        // Moves only the pager, without animation; the bottom bar selection is left unchanged.
        viewPager.setCurrentItem(0, false);
    }

    public void switchTab(int index) {
        bottomNavigation.setCurrentTab(index);
    }

    /**
     * The cast assumes every page that getItem returns is a BaseMvpFragment, which holds for all
     * four pages it returns.
     */
    public BaseMvpFragment getCurrentFragment() {
        return (BaseMvpFragment) pagerAdapter.getItem(viewPager.getCurrentItem());
    }

    /**
     * Sets the loader's refresh flag, then loads with this activity; the priority-1 runnable has
     * an empty body, so nothing extra runs when it fires.
     */
    public final void refreshTabAd(boolean resetFp) {
        tabAdPresenter.setRefresh(resetFp);
        tabAdPresenter.load(this, new PriorityRunnable(1) {
            @Override
            public void run() {
            }
        });
    }

    @EventSubscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LoginRequiredEvent event) {
        ensureLogin();
    }

    /**
     * 显示刮刮卡列表
     */
    public final void showCardList() {
        // Opens the card list on top of whichever fragment findVisibleFragment reports, then
        // records the CARD scene in the shared static field of the guide-strategy manager.
        startFragment((BaseMvpFragment) findVisibleFragment(), ScrapCardListFragment.newInstance());
        PlayGuideStrategyBeanManager.sceneType = PlayGuideStrategyBeanManager.SceneBType.CARD;
    }

    /**
     * 展示第三栏
     */
    public void showThirdTab() {
        // The bar is made visible before both the pager and the bar are set to index 2, so the
        // third page always appears with its tab selected.
        bottomNavigation.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(bottomNavigation, View.VISIBLE);
        viewPager.setCurrentItem(2, false);
        bottomNavigation.setCurrentTab(2);
    }

    /**
     * A second call finds the field null and does nothing.
     */
    public static void unregisterHomeWatcher(Context context) {
        if (homeWatcherReceiver != null) {
            context.unregisterReceiver(homeWatcherReceiver);
            homeWatcherReceiver = null;
        }
    }

    /**
     * Each call replaces the static field with a new receiver; onPause unregisters it, and
     * onResume registers again only when none of its early returns is taken.
     */
    public static void registerHomeWatcher(Context context) {
        // 监听home键
        homeWatcherReceiver = new HomeWatcherReceiver();
        // Android sends ACTION_CLOSE_SYSTEM_DIALOGS when the user presses Home or Recents, so this
        // filter lets the receiver see those presses.
        IntentFilter filter = new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
        context.registerReceiver(homeWatcherReceiver, filter);
    }

    /**
     * 弹出不同设备弹窗
     */
    @EventSubscribe(threadMode = ThreadMode.MAIN)
    public void OnMessageEvent(OtherDeviceLoginEvent event) {
        AppLog.e("OtherDeviceLoginEvent", "其他设备登录了");
        showOtherDeviceDialog();
    }

    /**
     * Shown as non-cancelable, so Back cannot dismiss it; a still-visible earlier instance
     * suppresses a duplicate.
     */
    public void showOtherDeviceDialog() {
        if (otherDeviceLoginDialog != null && otherDeviceLoginDialog.isVisible()) {
            return;
        }
        otherDeviceLoginDialog = OtherDeviceLoginDialogFragment.newInstance();
        otherDeviceLoginDialog.setCancelable(false);
        FragmentManager fragmentManager = getSupportFragmentManager();
        otherDeviceLoginDialog.show(fragmentManager, "otherDeviceLoginDialogFragment");
        VdsAgent.showDialogFragment(otherDeviceLoginDialog, fragmentManager, "otherDeviceLoginDialogFragment");
    }

    /**
     * 用户等级变化后重新拉取配置
     */
    @EventSubscribe(threadMode = ThreadMode.MAIN)
    public void onUserLevelChangeEvent(UserLevelChangeEvent event) {
        QueryConfigRequest queryConfigRequest = new QueryConfigRequest();
        queryConfigRequest.setAppname(AppConfig.getAppName());
        // Reads the UUID from the session singleton, so user info is expected to be loaded there
        // before a level change arrives.
        queryConfigRequest.setUserUuid(UserSession.getInstance().getUserInfo().getUserUuid());
        configPresenter.queryConfig(queryConfigRequest);
    }

    /**
     * setIntent replaces the stored intent so that onResume's extra checks see the new one; the
     * entry source is logged again for this launch.
     */
    @Override
    @Instrumented
    public void onNewIntent(Intent intent) {
        VdsAgent.onNewIntent(this, intent);
        super.onNewIntent(intent);
        setIntent(intent);
        logTabSource(intent);
    }

    /**
     * Pairs with the registration at the end of onResume, so the Home watcher is only registered
     * while resumed.
     */
    @Override
    public void onPause() {
        super.onPause();
        unregisterHomeWatcher(this);
    }

    /**
     * One-shot extras are removed before acting, so later resumes do not reopen the turntable or
     * card list. A resume that takes one skips the environment check, onInitViews and the Home
     * watcher. Example: an intent with gotoWheel true opens the turntable once; on the next resume
     * the extra is gone and the normal path runs.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (getIntent().getBooleanExtra("gotoWheel", false)) {
            getIntent().removeExtra("gotoWheel");
            showTurntable();
            return;
        }
        if (getIntent().getBooleanExtra("gotoCard", false)) {
            getIntent().removeExtra("gotoCard");
            showCardList();
            return;
        }
        // 检查设备环境
        if (!envCheckPresenter.checkEnvironment(getApplicationContext())) {
            // A failed environment check finishes the activity before anything else on the resume
            // path runs.
            finish();
            return;
        }
        // While the update dialog is up, both the hook and the Home watcher registration are
        // skipped.
        if (updateDialog != null && updateDialog.isVisible()) {
            return;
        }
        onInitViews();
        registerHomeWatcher(this);
    }

    /**
     * Opens the turntable over the current pager page, sets the turntable guide to hidden,
     * notifies the adapter's observers, and records WHEEL as the current scene.
     */
    public final void showTurntable() {
        startFragment(pagerAdapter.getItem(viewPager.getCurrentItem()), TurntableFragment.newInstance());
        AppPrefs.setHideTurntableGuide(true);
        pagerAdapter.notifyDataSetChanged();
        PlayGuideStrategyBeanManager.sceneType = PlayGuideStrategyBeanManager.SceneBType.WHEEL;
    }

    /**
     * This returns the first fragment that is both visible and has a user-visible hint, in
     * FragmentManager order. It returns null if none matches, or before any fragment is added.
     */
    public final Fragment findVisibleFragment() {
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        if (fragments == null) {
            return null;
        }
        for (Fragment fragment : fragments) {
            if (fragment != null && fragment.isVisible() && fragment.getUserVisibleHint()) {
                return fragment;
            }
        }
        return null;
    }

    /**
     * Flags the pop on the shared guide-strategy manager, then pops at most one entry,
     * immediately, from the current page's fragment manager; with an empty stack it only sets the
     * flag.
     */
    public final void popBackStackToRoot() {
        PlayGuideStrategyBeanManager.getInstance().backStackPopped = true;
        FragmentManager fragmentManager = getCurrentFragment().getFragmentManager();
        if (fragmentManager != null && fragmentManager.getBackStackEntryCount() > 0) {
            fragmentManager.popBackStackImmediate();
        }
    }

    /**
     * Type 1 opens the turntable, 3 the card list, and 6 the idiom page; type 2 switches to the
     * second tab, then acts after a delay; other types do nothing.
     */
    @EventSubscribe
    public void playRecommend(PlayRecommendEvent event) {
        switch (event.getType()) {
            case 1:
                showTurntable();
                break;
            case 2:
                switchToSecondTab();
                // The Handler is bound to the looper of the thread running this subscriber; after
                // 300 ms it leaves a sub-page only when guide type is 0, then shows the idiom
                // page.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (PlayGuideStrategyBeanManager.getInstance().getGuideType() == 0) {
                            exitSubPageFor(MainActivity.this);
                        }
                        showIdiomPage();
                    }
                }, 300L);
                break;
            case 3:
                showCardList();
                break;
            case 6:
                showIdiomPage();
                break;
        }
    }

    public final void switchToSecondTab() {
        bottomNavigation.setCurrentTab(1);
    }

    /**
     * If either stored date is missing, the animation plays first. A new-flash user has the flag
     * consumed and plays only when the step goal is reached. Otherwise it plays when reached and
     * either stored date differs from today. Example: reached, flash off, money-tree date today,
     * entrance date yesterday: the second branch fails and the third plays.
     */
    @EventSubscribe(threadMode = ThreadMode.MAIN)
    public void onMoreStepEvent(MoreStepEvent moreStepEvent) {
        // Dates are compared as yyyy-MM-dd strings, so equality means the same calendar day in
        // that format.
        String curTime = DateUtils2.format("yyyy-MM-dd");
        Log.e("当前时间", curTime);
        String finishMakeMoneyTreeTime = AppPrefs.getOpenMakeMoneyPageTime();
        String finishEntranceTime = AppPrefs.getPlayEntranceTime();
        if (finishMakeMoneyTreeTime == null || finishEntranceTime == null) {
            Log.e("三者中有空", "启动动画");
            playMoreStepAnimation();
        }
        if (AppPrefs.isNewFlashEnabled()) {
            // The mark is written before the reach check, so the flag is consumed even when
            // nothing plays.
            AppPrefs.markNewFlashDone();
            if (moreStepEvent.isReached()) {
                playMoreStepAnimation();
            }
            Log.e("判断是否是新用户", "我是新用户");
        } else if (!AppPrefs.isNewFlashEnabled() && moreStepEvent.isReached() && !curTime.equals(finishMakeMoneyTreeTime)) {
            playMoreStepAnimation();
            Log.e("历史没有进入多赚赚", "");
        } else if (!AppPrefs.isNewFlashEnabled() && moreStepEvent.isReached() && !curTime.equals(finishEntranceTime)) {
            playMoreStepAnimation();
            Log.e("入口ICON的点击", "没有点击入口ICON");
        } else {
            Log.e("全部完成就隐藏", "隐藏动画");
        }
    }

    /**
     * 切换到第二个 Tab（成语页）
     */
    public void showIdiomPage() {
        // Selects inner tab 1 of the idiom page, moves the pager and bar to page 1, hides the red
        // dot, and writes today's date only when it differs from the stored open date.
        idiomFragment.selectTab(1);
        viewPager.setCurrentItem(1, false);
        bottomNavigation.setCurrentTab(1);
        bottomNavigation.setDzzRedDotVisible(false);
        if (!DateUtils2.format("yyyy-MM-dd").equals(AppPrefs.getOpenDzzTime())) {
            AppPrefs.setOpenDzzTime(DateUtils2.format("yyyy-MM-dd"));
        }
    }

    /**
     * Hands back the activity's own fragment instances; FragmentPagerAdapter asks getItem only
     * when a position's fragment is not yet in the manager, and any position outside 0 to 3 falls
     * back to the walk page.
     */
    public class MainPagerAdapter extends FragmentPagerAdapter {
        public MainPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            switch (position) {
                case 0:
                    return getWalkPageFragment(MainActivity.this);
                case 1:
                    return getIdiomFragment(MainActivity.this);
                case 2:
                    return getAnswerQuestionFragment(MainActivity.this);
                case 3:
                    return getSettingFragment(MainActivity.this);
                default:
                    return getWalkPageFragment(MainActivity.this);
            }
        }

        @Override
        public int getCount() {
            // Matches the four cases in getItem and the tab indices 0 to 3 handled by the tab
            // listener.
            return 4;
        }
    }

    /**
     * While either guide layer is visible, every key is consumed, and Back only hides the layers.
     * On a root tab page, Back needs a second press within 2000 ms to leave through the exit ad, and
     * a held key is ignored. The turntable and card list handle Back themselves.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (guideMaskLayout.getVisibility() == View.VISIBLE || walkGuideLayout.getVisibility() == View.VISIBLE) {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                if (guideMaskLayout.getVisibility() == View.VISIBLE) {
                    guideMaskLayout.setVisibility(View.GONE);
                    VdsAgent.onSetViewVisibility(guideMaskLayout, View.GONE);
                    Analytics.onEvent("backButtonClick", new String[]{"backDropOutNewGudie", "气泡引导动效"});
                }
                if (walkGuideLayout.getVisibility() == View.VISIBLE) {
                    walkGuideLayout.setVisibility(View.GONE);
                    VdsAgent.onSetViewVisibility(walkGuideLayout, View.GONE);
                    Analytics.onEvent("backButtonClick", new String[]{"backDropOutNewGudie", "多赚赚引导页动效"});
                }
            }
            return true;
        } else if (findVisibleFragment() != null && ((findVisibleFragment() instanceof WalkPageFragment) ||
                (findVisibleFragment() instanceof IdiomFragment) || (findVisibleFragment() instanceof SettingFragment)
                || (findVisibleFragment() instanceof AnswerQuestionFragment))) {
            // Example: presses at 10000 and 11500 ms; the first stores 10000 and toasts, and the
            // second is 1500 ms later, so it opens the exit-ad activity. A press at 12500 would
            // instead toast again.
            if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
                long curTime = System.currentTimeMillis();
                if (curTime - lastBackPressTime > 2000L) {
                    lastBackPressTime = curTime;
                    Toast toast = Toast.makeText(this, "再按一次退出计步王者软件", Toast.LENGTH_SHORT);
                    toast.show();
                    VdsAgent.showToast(toast);
                } else {
                    startActivity(new Intent(this, ExitAppAdActivity.class));
                }
                return true;
            }
        } else {
            if (findVisibleFragment() instanceof TurntableFragment) {
                ((TurntableFragment) findVisibleFragment()).handleBack();
                return true;
            }
            if (findVisibleFragment() instanceof ScrapCardListFragment) {
                ((ScrapCardListFragment) findVisibleFragment()).handleBack();
                return true;
            }
        }
        // Non-Back keys on tab pages, held Back keys, and keys on other fragments reach the
        // default handling.
        return super.onKeyDown(keyCode, event);
    }


    /**
     * Stops the Lottie animation, swaps the bubble mask for the walk guide, and starts the money
     * button bobbing; each call builds a new animator and stores it in moneyAnimator.
     */
    public void showMoneyGuide() {
        lottieView.cancelAnimation();
        walkGuideLayout.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(walkGuideLayout, View.VISIBLE);
        guideMaskLayout.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(guideMaskLayout, View.GONE);
        // The Y translation moves the button from its place 10 dp down and back.
        PropertyValuesHolder pvhTranslationY = PropertyValuesHolder.ofFloat("TranslationY",
                0F, DensityUtils.dp2px(10.0F));
        moneyAnimator = ObjectAnimator.ofPropertyValuesHolder
                (moneyButton, pvhTranslationY);
        // Each leg takes 1000 ms; REVERSE with INFINITE repeats moves the button down and back
        // with no end until a guide click cancels it.
        moneyAnimator.setDuration(1000L);
        moneyAnimator.setRepeatMode(ValueAnimator.REVERSE);
        moneyAnimator.setRepeatCount(ValueAnimator.INFINITE);
        moneyAnimator.start();

        //埋点Tab页面访问事件
        Analytics.onEvent("moneyMotionShow", new String[]{"ifFirst", AppPrefs.isMoneyMotionShow() ? "Firstin" : "UnFirstin"});
        AppPrefs.markMoneyMotionShown();
    }

    @EventSubscribe(threadMode = ThreadMode.MAIN)
    public void onShowIdiomTabEvent(ShowIdiomTabEvent showIdiomTabEvent) {
        // The inner tab is selected first in every case. With showTab true, the bar appears and
        // both pager and bar go to 1. Otherwise index 2 shows the bar and moves only the pager to
        // page 0, and any other index selects bar tab 0.
        idiomFragment.selectTab(showIdiomTabEvent.tabIndex);

        if (showIdiomTabEvent.showTab) {
            bottomNavigation.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(bottomNavigation, View.VISIBLE);
            viewPager.setCurrentItem(1, false);
            bottomNavigation.setCurrentTab(1);
        } else {
            if (showIdiomTabEvent.tabIndex == 2) {
                bottomNavigation.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(bottomNavigation, View.VISIBLE);
                viewPager.setCurrentItem(0, false);
            } else {
                bottomNavigation.setCurrentTab(0);
            }

        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // pendingTabReset is set in initViews and cleared here, so tab 0 is selected once, on the
        // first time the window gains focus after creation. Later focus changes leave the current
        // tab alone.
        if (pendingTabReset && hasFocus) {
            pendingTabReset = false;
            bottomNavigation.setCurrentTab(0);
        }
    }

    /**
     * finishApp takes precedence over tabIndex, and a tabIndex of -1 leaves the current tab
     * unchanged.
     */
    @EventSubscribe(threadMode = ThreadMode.MAIN)
    public void onRetailEvent(ExitAppEvent event) {
        if (event.finishApp) {
            finish();
        } else {
            if (-1 != event.tabIndex) {
                bottomNavigation.setCurrentTab(event.tabIndex);
            }
        }
    }

    /**
     * Only logs which guide layer the user left through Home; unlike onKeyDown, it does not hide
     * the layers.
     */
    @Override
    public void onUserLeaveHint() {
        super.onUserLeaveHint();
        if (guideMaskLayout.getVisibility() == View.VISIBLE || walkGuideLayout.getVisibility() == View.VISIBLE) {
            if (guideMaskLayout.getVisibility() == View.VISIBLE) {
                AppLog.e("gggg:", "气泡引导动效");
                Analytics.onEvent("homeButtonClick", new String[]{"backDropOutNewGudie", "气泡引导动效"});
            }
            if (walkGuideLayout.getVisibility() == View.VISIBLE) {
                AppLog.e("gggg:", "多赚赚引导页动效");
                Analytics.onEvent("homeButtonClick", new String[]{"backDropOutNewGudie", "多赚赚引导页动效"});
            }
        }
    }

    /**
     * 统计tab入口
     *
     * @param intent
     */
    public final void logTabSource(Intent intent) {
        // Only extra_from 1 counts as the notification bar; a missing extra defaults to 0 and logs
        // defaultPage.
        int from = intent.getIntExtra("extra_from", 0);
        if (from == 1) {
            Analytics.onEvent("tabShow", new String[]{"pageEnter", "notificationBar"});
        } else {
            Analytics.onEvent("tabShow", new String[]{"pageEnter", "defaultPage"});
        }
    }
}
