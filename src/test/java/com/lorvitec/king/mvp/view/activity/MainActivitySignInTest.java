/*
 * Checks that launching the main window signs a user in and stores the server's config, including
 * four debris entries. It then checks that the app recovers when the server no longer knows that
 * user. The server is replaced by a fresh one, the stored config is cleared, and a level change is
 * posted. The test then waits until a new user id and a new config are both present. The finally
 * block tears down the activity and whichever server is current at that point.
 */
package com.lorvitec.king.mvp.view.activity;

import com.lorvitec.king.bean.response.ConfigResponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import backend.BackendServer;
import backend.LocalBackend;
import defaultpackage.ApiClient;
import defaultpackage.AppEventBus;
import defaultpackage.AppPrefs;
import defaultpackage.UserLevelChangeEvent;
import defaultpackage.UserSession;

import static backend.LocalBackend.await;
import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class MainActivitySignInTest {

    private static String uuid() {
        // Reads the user id from the shared session each time it is called, so the waits see
        // changes made by the sign-in flow.
        return UserSession.getInstance().getUserInfo().getUserUuid();
    }

    @Test
    public void startSignsInAndStoresConfig_serverThatForgotTheUserGetsASecondSignIn() {
        BackendServer server = LocalBackend.start();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        try {
            await(() -> AppPrefs.getConfigResponse().getDebrisCfg().getCfgList() != null);
            String first = uuid();
            assertEquals(4, AppPrefs.getConfigResponse().getDebrisCfg().getCfgList().size());

            // A restarted server no longer knows the user: the config fetched on a level change is
            // refused, the app signs in anew and stores the new user's config.
            server.stop();
            // The new server starts on a free port with no users, which takes the place of a
            // restarted backend.
            server = BackendServer.start(0);
            ApiClient.setBaseUrl("http://127.0.0.1:" + server.getPort());
            // Clearing the stored config means the wait below can only succeed once a newly
            // fetched config has been saved.
            AppPrefs.setConfigResponse(new ConfigResponse());
            AppEventBus.getDefault().post(new UserLevelChangeEvent());
            // All three conditions must hold together: an id exists, it differs from the first
            // sign-in, and the config list is back.
            await(() -> uuid() != null && !uuid().equals(first) && AppPrefs.getConfigResponse().getDebrisCfg().getCfgList() != null);
        } finally {
            controller.pause().stop().destroy();
            server.stop();
        }
    }
}
