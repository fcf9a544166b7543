/*
 * Settings screen. initView looks up each row and icon by id and sends most clicks to this
 * fragment's onClick switch, which opens dialogs, other screens or runtime permission requests.
 * Login state comes from userInfoPresenter, which addPresenters creates, and it decides whether
 * the logout row is enabled. The reminder icon and addCheckInRemind share a date stored in
 * AppPrefs: a successful calendar insert writes today's date, and initView hides the icon while
 * that date is recent. Event-bus handlers refresh the cache size after a clear and close the
 * screen on logout, and SettingFragment_ViewBinding wires the feedback view to sendMail.
 */
package com.lorvitec.king.mvp.view.fragment;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.OnClick;

import com.components.BaseMvpActivity;
import com.face.base.framework.BaseMvpFragment;
import com.face.base.framework.BasePresenter;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.gyf.immersionbar.ImmersionBar;
import com.walking.king.R;
import com.lorvitec.king.bean.event.LogoutEvent;
import com.lorvitec.king.mvp.presenter.ISettingPresenter;
import com.lorvitec.king.mvp.presenter.IUserInfoPresenter;
import com.lorvitec.king.mvp.presenter.LoginPresenter;
import com.lorvitec.king.mvp.view.activity.SecurityPrivacyActivity;
import com.lorvitec.king.mvp.view.activity.UserPrivacyActivity;

import defaultpackage.Analytics;
import defaultpackage.AppPrefs;
import defaultpackage.CacheClearedEvent;
import defaultpackage.CacheUtils;
import defaultpackage.CalendarReminderUtils;
import defaultpackage.DateUtils2;
import defaultpackage.EventSubscribe;
import defaultpackage.ISettingView;
import defaultpackage.PermissionRequester;
import defaultpackage.ToastUtils;

import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.ThreadMode;

public class SettingFragment extends BaseMvpFragment implements ISettingView, View.OnClickListener {

    public TextView logoutText;

    public RelativeLayout logoutRow;
    public RelativeLayout aboutUsRow;
    public RelativeLayout extraRow;
    public ImageView backIcon;
    public RelativeLayout userPrivacyRow;
    public RelativeLayout securityPrivacyRow;
    public RelativeLayout cacheRow;
    public TextView cacheSizeText;
    public TextView versionText;
    public RelativeLayout updateRow;
    public TextView titleText;

    public IUserInfoPresenter userInfoPresenter;
    public RelativeLayout otherRow;
    public ImageView checkInRemindIcon;
    public ISettingPresenter settingPresenter;

    public SettingFragment() {
    }

    /**
     * Creates the fragment with an empty arguments bundle.
     */
    public static SettingFragment newInstance() {
        Bundle args = new Bundle();
        SettingFragment fragment = new SettingFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.ed;
    }

    @Override
    public void initData(View rootView) {

    }

    @Override
    public void initView(View rootView) {
        // Each row gets this fragment as its listener, so clicks reach onClick. Ids with no case
        // there, such as the other and extra rows, fall to default and do nothing.
        logoutRow = rootView.findViewById(R.id.us);
        logoutRow.setOnClickListener(this);
        logoutText = rootView.findViewById(R.id.a4o);
        otherRow = rootView.findViewById(R.id.uv);
        otherRow.setOnClickListener(this);
        checkInRemindIcon = rootView.findViewById(R.id.d0);
        checkInRemindIcon.setOnClickListener(this);
        aboutUsRow = rootView.findViewById(R.id.t9);
        aboutUsRow.setOnClickListener(this);
        userPrivacyRow = rootView.findViewById(R.id.wf);
        userPrivacyRow.setOnClickListener(this);
        securityPrivacyRow = rootView.findViewById(R.id.vq);
        securityPrivacyRow.setOnClickListener(this);
        extraRow = rootView.findViewById(R.id.tp);
        extraRow.setOnClickListener(this);
        updateRow = rootView.findViewById(R.id.wa);
        updateRow.setOnClickListener(this);
        cacheRow = rootView.findViewById(R.id.ti);
        cacheRow.setOnClickListener(this);
        backIcon = rootView.findViewById(R.id.ju);
        // The back icon is hidden here, so its ju case in onClick runs only if something makes the
        // icon visible again.
        backIcon.setVisibility(View.GONE);
        backIcon.setOnClickListener(this);
        cacheSizeText = rootView.findViewById(R.id.a8u);
        versionText = rootView.findViewById(R.id.a95);
        versionText.setText("v1.0");
        titleText = rootView.findViewById(R.id.a87);
        titleText.setText("设置");
        // refreshLogoutState reads userInfoPresenter, which only addPresenters assigns, so the
        // presenters must already be added when initView runs.
        refreshLogoutState();
        refreshCacheSize();
        // A view keeps a single click listener, so this anonymous one replaces the fragment
        // listener set on logoutRow above. It shows the same logout confirmation dialog, under the
        // same tag, as the us case.
        logoutRow.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                DialogFragment dialogFragment = OutLoginDialogFragment.newInstance();
                FragmentManager supportFragmentManager = getFragmentManager();
                dialogFragment.show(supportFragmentManager, "outLoginDialogFragment");
                VdsAgent.showDialogFragment(dialogFragment, supportFragmentManager, "outLoginDialogFragment");
            }
        });

        // Hide the reminder icon while the last reminder setup is at most 7 days old
        String time = AppPrefs.getSignRemindTime();
        // An empty stored date means no reminder was ever added, so the icon only gets its default
        // image. Otherwise the gap in days to today decides: a gap of 6 gives 6 + 1 = 7, which
        // passes and hides the icon, while a gap of 7 gives 8 and shows the icon again. A stored
        // value that fails to parse ends in the catch and leaves the icon as the layout defines
        // it.
        try {
            if (TextUtils.isEmpty(time)) {
                checkInRemindIcon.setImageResource(R.drawable.q1);
            } else {
                Date date = DateUtils2.parse(time, "yyyy-MM-dd");
                Date now = DateUtils2.getToday("yyyy-MM-dd");
                int dayGap = DateUtils2.daysBetween(date, now);
                if ((dayGap + 1) <= 7) {
                    checkInRemindIcon.setVisibility(View.GONE);
                } else {
                    checkInRemindIcon.setImageResource(R.drawable.q1);
                    checkInRemindIcon.setVisibility(View.VISIBLE);
                }
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void loadData() {

    }

    @Override
    public void addPresenters(List<BasePresenter> allPresenters) {
        // userInfoPresenter is kept in a field because refreshLogoutState reads it. Both
        // presenters are built with the host activity before they are added to allPresenters.
        settingPresenter = new ISettingPresenter(getActivity());
        userInfoPresenter = new IUserInfoPresenter(getActivity());
        LoginPresenter loginPresenter = new LoginPresenter(getActivity());
        allPresenters.add(settingPresenter);
        allPresenters.add(userInfoPresenter);
    }

    /**
     * When a user is logged in, the logout row is enabled and its text uses colour b9. Otherwise
     * the row is disabled and uses b6, and a disabled row delivers no clicks, so the logout dialog
     * can't open.
     */
    public void refreshLogoutState() {
        if (userInfoPresenter.isLoggedIn()) {
            logoutRow.setEnabled(true);
            logoutText.setTextColor(getResources().getColor(R.color.b9));
        } else {
            logoutRow.setEnabled(false);
            logoutText.setTextColor(getResources().getColor(R.color.b6));
        }
    }

    /**
     * requireNonNull throws once the fragment is detached. That exception, like any failure while
     * computing the size, is caught and only printed, so the label keeps its previous text.
     */
    public void refreshCacheSize() {
        try {
            cacheSizeText.setText(CacheUtils.getTotalCacheSize(Objects.requireNonNull(getContext())));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows CacheDialogFragment under the tag cacheDialogFragment. The size label is updated
     * later, by onCacheCleared, not here.
     */
    public void showCacheDialog() {
        DialogFragment dialogFragment = CacheDialogFragment.newInstance();
        FragmentManager supportFragmentManager = getFragmentManager();
        dialogFragment.show(supportFragmentManager, "cacheDialogFragment");
        VdsAgent.showDialogFragment(dialogFragment, supportFragmentManager, "cacheDialogFragment");
    }

    /**
     * SettingFragment_ViewBinding binds this to the fz view; initView does not. ACTION_SENDTO with
     * a mailto URI limits the chooser to apps that handle mail, and the subject line is prefilled.
     */
    @OnClick({R.id.fz})
    public void sendMail() {
        Uri uri = Uri.parse("mailto:feedback@support.example");
        Intent intent = new Intent(Intent.ACTION_SENDTO, uri);
        intent.putExtra(Intent.EXTRA_CC, "");
        intent.putExtra(Intent.EXTRA_SUBJECT, "我要反馈");
        startActivity(Intent.createChooser(intent, "请选择邮件类应用"));
    }


    /**
     * Runs on the main thread because it updates a view. It recomputes the cache size after a
     * clear and then shows a toast.
     */
    @EventSubscribe(threadMode = ThreadMode.MAIN)
    public void onCacheCleared(CacheClearedEvent event) {
        cacheSizeText.setText(CacheUtils.getTotalCacheSize(getActivity()));
        ToastUtils.show("清除完毕");
    }

    @RequiresApi(api = Build.VERSION_CODES.N)
    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        // Dispatches by the id of the clicked view among the rows that initView wired to this
        // fragment.
        switch (v.getId()) {
            case R.id.us:
                DialogFragment dialog = OutLoginDialogFragment.newInstance();
                FragmentManager supportFragmentManager = getFragmentManager();
                dialog.show(supportFragmentManager, "outLoginDialogFragment");
                VdsAgent.showDialogFragment(dialog, supportFragmentManager, "outLoginDialogFragment");
                break;
            case R.id.t9:
                // The cast assumes the host is a BaseMvpActivity, and any other host throws
                // ClassCastException. startFragment then opens AboutUsFragment from this fragment.
                BaseMvpActivity activity = (BaseMvpActivity) getActivity();
                activity.startFragment(this, AboutUsFragment.newInstance());
                break;
            case R.id.wf:
                UserPrivacyActivity.startActivity(getActivity());
                break;
            case R.id.vq:
                SecurityPrivacyActivity.startActivity(getActivity());
                break;
            case R.id.ti:
                showCacheDialog();
                break;
            case R.id.wa:
                // Only a denied storage request is handled here, with a toast. A granted result
                // leads to no further action in this method.
                new PermissionRequester(this)
                        .request(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                Manifest.permission.READ_EXTERNAL_STORAGE)
                        .subscribe(granted -> {
                            if (!granted) {
                                showToast("不添加读写权限，不能进行更新");
                            }
                        });
                break;
            case R.id.ju:
                goBack();
                break;
            case R.id.d0:
                // Calendar read and write access must be granted before addCheckInRemind can
                // insert the event. Each outcome is logged under checkInRemindClick, and a denial
                // resets the icon to its default image.
                new PermissionRequester(this).request(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR).subscribe(granted -> {
                    if (granted) {
                        addCheckInRemind();
                        Analytics.onEvent("checkInRemindClick", new String[]{"checkInRemindClickResult", "openCheckInRemind"});
                    } else {
                        showToast("签到提醒需要开启日历读写权限！");
                        Analytics.onEvent("checkInRemindClick", new String[]{"checkInRemindClickResult", "closecheckinremind"});
                        checkInRemindIcon.setImageResource(R.drawable.q1);
                    }
                });
                break;
            default:
                break;
        }
    }

    // Adds a daily 08:00 check-in reminder to the calendar
    public final void addCheckInRemind() {
        // Today's date is kept and only the clock is set, to 08:00:00.000. The start and end
        // passed below are therefore the same instant, even when that time has already passed
        // today.
        Calendar instance = Calendar.getInstance();
        instance.set(Calendar.HOUR_OF_DAY, 8);
        instance.set(Calendar.SECOND, 0);
        instance.set(Calendar.MINUTE, 0);
        instance.set(Calendar.MILLISECOND, 0);
        boolean added = CalendarReminderUtils.addCalendarEvent(getActivity(), "【计步王者软件】签到啦，一大波金币在等你拿~",
                "每天签到打卡，连续金币领不停", instance.getTimeInMillis(), instance.getTimeInMillis());
        // On success, today's date is stored as yyyy-MM-dd, and initView later compares it with
        // today to keep the icon hidden. On failure the icon stays and gets its default image.
        if (added) {
            AppPrefs.setSignRemindTime(DateUtils2.format("yyyy-MM-dd"));
            showToast("签到提醒已开启！");
            checkInRemindIcon.setVisibility(View.GONE);
            Analytics.onEvent("chickInRemingOpen", new String[]{"remingOpen", "settingPage"});
        } else {
            showToast("请在权限管理中开启日历读写权限");
            checkInRemindIcon.setImageResource(R.drawable.q1);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Any LogoutEvent closes this screen through goBack, and it is delivered on the main thread.
     */
    @EventSubscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LogoutEvent event) {
        goBack();
    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).init();
    }
}
