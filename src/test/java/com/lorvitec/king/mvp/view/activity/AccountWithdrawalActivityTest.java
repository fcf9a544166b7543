/*
 * Runs the withdrawal window end to end against a local backend. It checks that the grid shows the
 * server's accounts, that a withdrawal fails visibly when the server is unreachable, that a real
 * submission is recorded on the server, and that logging out from the settings shortcut ends the
 * session. The steps depend on one another in order: the server and sign-in come first, the base
 * URL is pointed at a dead port and then restored, and the settings check runs last because it
 * logs the user out. The finally block tears down the activity and then stops the server.
 */
package com.lorvitec.king.mvp.view.activity;

import android.support.v4.app.FragmentManager;
import android.widget.TextView;

import com.lorvitec.king.bean.request.GoldPayAccountListRequest;
import com.lorvitec.king.bean.response.GoldPayAccountResponse;
import com.lorvitec.king.mvp.presenter.IUserInfoPresenter;
import com.lorvitec.king.mvp.view.fragment.OutLoginDialogFragment;
import com.lorvitec.king.mvp.view.fragment.SettingFragment;
import com.walking.king.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.List;


import backend.BackendServer;
import backend.LocalBackend;
import defaultpackage.ApiClient;
import defaultpackage.AppConfig;
import defaultpackage.AppPrefs;

import static backend.LocalBackend.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class AccountWithdrawalActivityTest {

    @Test
    public void gridShowsServerAccounts_submitReachesServer_settingsLogsOut() throws Exception {
        LocalBackend.enableClicks();
        BackendServer server = LocalBackend.start();
        String user = LocalBackend.signIn();
        ActivityController<AccountWithdrawalActivity> controller = Robolectric.buildActivity(AccountWithdrawalActivity.class).setup();
        AccountWithdrawalActivity activity = controller.get();
        FragmentManager fragments = activity.getSupportFragmentManager();
        try {
            // The adapter is filled by a network call, so the test waits for the server's six
            // tiles before it reads any view.
            await(() -> activity.adapter.getItemCount() == 6);
            await(() -> activity.rcWithdrawal.getChildCount() > 0);
            assertEquals("0.3元", ((TextView) activity.rcWithdrawal.getChildAt(0).findViewById(R.id.tv_withdrawal_amount)).getText().toString());

            // Clicking a3j is expected to add the fragment tagged withdrawalExplainFragment.
            activity.findViewById(R.id.a3j).performClick();
            await(() -> fragments.findFragmentByTag("withdrawalExplainFragment") != null);

            // A withdrawal that does not reach the server shows a failure toast and no success
            // dialog.
            BackendServer gone = BackendServer.start(0);
            gone.stop();
            ApiClient.setBaseUrl("http://127.0.0.1:" + gone.getPort() + "/");
            activity.findViewById(R.id.a_a).performClick();
            await(() -> "提现失败".equals(ShadowToast.getTextOfLatestToast()));
            assertNull(fragments.findFragmentByTag("withdrawalSuccessFragment"));
            // A failed submission must not set the withdraw-cash flag, which the successful path
            // below turns on.
            assertFalse(AppPrefs.isWithdrawCash());
            // Restores the live server's address so the remaining steps reach it again.
            ApiClient.setBaseUrl("http://127.0.0.1:" + server.getPort() + "/");

            // Submitting the tapped tile shows the success dialog once the server takes it; the
            // server counts the withdrawal, so the first-withdrawal tile is gone from its list.
            activity.rcWithdrawal.getChildAt(1).findViewById(R.id.tv_withdrawal_amount).performClick();
            // Tapping the second tile selects the account with grade "2". The wait is needed
            // because the selection updates asynchronously.
            await(() -> activity.adapter.getSelected().getGrade().equals("2"));
            activity.findViewById(R.id.a_a).performClick();
            await(() -> fragments.findFragmentByTag("withdrawalSuccessFragment") != null);
            assertTrue(AppPrefs.isWithdrawCash());
            GoldPayAccountListRequest request = new GoldPayAccountListRequest(AppConfig.getAppName(), user);
            // Fetches the list straight from the service, outside the activity, and retries the
            // whole fetch until it has five entries, one fewer than the six at the start. The
            // one-element array lets the subscriber lambda store the result, since a lambda can
            // only capture effectively final locals.
            await(() -> {
                List<GoldPayAccountResponse>[] accounts = new List[1];
                ApiClient.getService().getAccountList(request).subscribe(list -> accounts[0] = list);
                await(() -> accounts[0] != null);
                return accounts[0].size() == 5;
            });

            // The settings shortcut opens the settings page; logging out there ends the session
            // and LogoutEvent closes the page.
            activity.findViewById(R.id.mz).performClick();
            // The settings page is expected to replace whatever sits in android.R.id.content, so
            // the test finds it by container id instead of by tag.
            await(() -> fragments.findFragmentById(android.R.id.content) instanceof SettingFragment);
            SettingFragment setting = (SettingFragment) fragments.findFragmentById(android.R.id.content);
            setting.logoutRow.performClick();
            await(() -> fragments.findFragmentByTag("outLoginDialogFragment") != null);
            OutLoginDialogFragment dialog = (OutLoginDialogFragment) fragments.findFragmentByTag("outLoginDialogFragment");
            dialog.getView().findViewById(R.id.btn_out_login_confirm).performClick();
            // Confirming logout is expected to remove the settings page, through the LogoutEvent,
            // while the withdrawal activity itself stays open.
            await(() -> !setting.isAdded());
            assertFalse(new IUserInfoPresenter(activity).isLoggedIn());
            assertFalse(activity.isFinishing());
        } finally {
            controller.pause().stop().destroy();
            server.stop();
        }
    }
}
