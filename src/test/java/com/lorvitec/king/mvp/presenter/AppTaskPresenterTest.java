/*
 * Drives the app-task presenter against a local backend and checks three things: the coin totals
 * the server returns, the looper on which the view receives them, and the toast shown for each
 * claim. The server starts first and a user signs in before any claim is made. The server is
 * stopped in a finally block so that a failed assertion does not leave it running.
 */
package com.lorvitec.king.mvp.presenter;

import android.os.Looper;

import com.lorvitec.king.bean.response.AppTaskResponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import backend.BackendServer;
import backend.LocalBackend;

import static backend.LocalBackend.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

@RunWith(RobolectricTestRunner.class)
public class AppTaskPresenterTest {

    @Test
    public void claimsAddTheCoinsTheServerComputes() {
        BackendServer server = LocalBackend.start();
        LocalBackend.signIn();
        try {
            List<AppTaskResponse> results = new ArrayList<>();
            List<Looper> loopers = new ArrayList<>();
            AppTaskPresenter presenter = new AppTaskPresenter(RuntimeEnvironment.getApplication());
            // The view callback records the looper it runs on as well as the response, so the test
            // can check that results arrive on the main thread.
            presenter.attachView(response -> {
                loopers.add(Looper.myLooper());
                results.add(response);
            });

            // Install tasks 90001 x1, 90002 x2, 90003 x3 at 20/10/10 coins each.
            presenter.claimInstallTasks(1, 2, 3);
            await(() -> !results.isEmpty());
            // 1×20 + 2×10 + 3×10 = 70 coins, the sum the server sends back for the claim above.
            assertEquals(70, results.get(0).getObtainCoin());
            assertSame(Looper.getMainLooper(), loopers.get(0));
            assertEquals("安装任务奖励 +70金币", ShadowToast.getTextOfLatestToast());

            presenter.claimVideoBonus(true);
            // The video bonus claims report only through toasts, so the test waits for the toast
            // text to change instead of reading a response.
            await(() -> "看视频额外奖励 +100金币".equals(ShadowToast.getTextOfLatestToast()));
            presenter.claimVideoBonusDelayed(false);
            await(() -> "看视频额外奖励 +20金币".equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            server.stop();
        }
    }
}
