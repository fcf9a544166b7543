/*
 * Sets up a red-bag screen on BaseRedBagActivity by giving it a fragment, the fixed id 128 and
 * several hooks. initViews reads the launch extras into type and redPacketClick, and a type of
 * "gold" turns off skipResult, which shouldSkipResult returns. When the result is skipped and the
 * type is "redEnvelope", a cash result dialog is shown on the UI thread. On close it refreshes
 * RedBagManager and may post a RedBagRewardEvent before finishing.
 */
package com.lorvitec.king.mvp.view.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.face.base.framework.BaseMvpFragment;
import com.zentetec.common.utils.thread.ThreadPool;
import com.lorvitec.king.mvp.view.dialog.CashResultDialog;
import com.lorvitec.king.mvp.view.fragment.ShakeRedBagFragment;
import com.lorvitec.king.mvp.view.fragment.WithdrawalSuccessFragment;

import defaultpackage.RedBagRewardEvent;
import defaultpackage.AppStatusManager;
import defaultpackage.AppEventBus;
import defaultpackage.RedBagManager;
import defaultpackage.AppLog;

public class ShakeRedBagActivity extends BaseRedBagActivity {

/**
 * This starter sets no extras, so type stays null, redPacketClick false and skipResult true.
 * Without NEW_TASK the context should be an Activity.
 */
public static void startActivity(Context context) {
    final Intent intent = new Intent(context, ShakeRedBagActivity.class);
    context.startActivity(intent);
}

public String type;
/**
 * When true, closing never posts the reward event.
 */
public boolean redPacketClick;
/**
 * Stays true unless the launch type is "gold".
 */
public boolean skipResult = true;

@Override
public long getRedBagId() {
    return 128;
}

@Override
public boolean canFinishOnBack() {
    return false;
}

@Override
public BaseMvpFragment createFragment() {
    return ShakeRedBagFragment.newInstance();
}

@Override
public void onRedBagOpened() {
    WithdrawalSuccessFragment.show(getSupportFragmentManager());
}

@Override
public boolean shouldSkipResult() {
    return skipResult;
}

@Override
public void onCloseRequested(int goldCount) {
    // Refreshes the state before the counts are read, so the check uses current values.
    RedBagManager.getInstance().update();
    if (!redPacketClick) {
        int count = RedBagManager.getInstance().getCount(System.currentTimeMillis());
        int playCount = RedBagManager.getInstance().getPlayCount();
        // The event is posted only when no bags are left right now and the plays equal DAY_LIMIT.
        // For example, if one bag is still left, no event is posted.
        if ((count == 0) && (playCount == RedBagManager.DAY_LIMIT)) {
            AppEventBus.getDefault().post(new RedBagRewardEvent());
        }
    }
    finish();
}

@Override
public void initViews() {
   super.initViews();
    final Intent intent = getIntent();
    if (intent != null) {
        type = intent.getStringExtra("type");
        // Missing extras leave type null and redPacketClick false; only "gold" turns off
        // skipResult.
        redPacketClick = intent.getBooleanExtra("red_packet_click", false);
        if ("gold".equals(type)) {
            skipResult = false;
        }
    }
}

/**
 * NEW_TASK lets this starter work from a Context that is not an Activity.
 */
public static void startActivity(Context context, String type, boolean redPacketClick) {
    final Intent intent = new Intent(context, ShakeRedBagActivity.class);
    intent.putExtra("type", type);
    intent.putExtra("red_packet_click", redPacketClick);
    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    context.startActivity(intent);
}

public final void showRedEnvelopeResult() {
    // A null, empty or other type shows nothing. Only "redEnvelope" opens the dialog.
    if (!TextUtils.isEmpty(type) && type.equals("redEnvelope")) {
        // Posted to the UI thread so this can be called from any thread, because the dialog
        // touches views.
        ThreadPool.runUITask(new Runnable() {
            @Override
            public void run() {
                AppStatusManager.getInstance().update(ShakeRedBagActivity.this);
                CashResultDialog.show(ShakeRedBagActivity.this);
            }
        });
    }
}

@Override
public void onResultSkipped() {
    AppLog.log("ShakeRedBagActivity", "onAdShowFinish");
    // For "redEnvelope" launches, a skipped result leads straight to the cash dialog.
    showRedEnvelopeResult();
}
}
