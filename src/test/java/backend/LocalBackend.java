package backend;

import android.os.Looper;

import com.google.gson.Gson;
import com.lorvitec.king.bean.request.LoginRequest;
import com.lorvitec.king.bean.response.LoginResponse;
import com.lorvitec.king.bean.response.UserInfo;

import java.lang.reflect.Field;
import java.util.concurrent.Callable;

import butterknife.internal.DebouncingOnClickListener;

import defaultpackage.ApiClient;
import defaultpackage.AppPrefs;
import defaultpackage.UserSession;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Test support: the server stand-in on a free port with the app pointed at it, and waiting for
 * replies that arrive on io threads.
 */
public class LocalBackend {

    /**
     * Starts a server, points ApiClient at it and starts with nobody signed in.
     */
    public static BackendServer start() {
        // Port 0 lets the system pick a free port, so tests don't clash.
        BackendServer server = BackendServer.start(0);
        // Retrofit needs the base URL to end in a slash.
        ApiClient.setBaseUrl("http://127.0.0.1:" + server.getPort() + "/");
        // Clears state left by earlier tests: no user and no cached config.
        UserSession.getInstance().setUserInfo(null);
        AppPrefs.configResponse = null;
        return server;
    }

    /**
     * Signs a new user in on the server and puts it in the session; gives its uuid.
     */
    public static String signIn() {
        // A one-slot array so the lambda can store the reply.
        final LoginResponse[] reply = new LoginResponse[1];
        ApiClient.getService().login(new LoginRequest()).subscribe(response -> reply[0] = response);
        // The reply arrives on an io thread; await polls until it is there.
        await(() -> reply[0] != null);
        // Builds a UserInfo that holds only the uuid, from JSON.
        UserSession.getInstance().setUserInfo(new Gson().fromJson(
                "{\"userUuid\":\"" + reply[0].getUserUuid() + "\"}", UserInfo.class));
        return reply[0].getUserUuid();
    }

    /**
     * Runs the main looper until the condition holds (10 s at most).
     */
    public static void await(Callable<Boolean> condition) {
        // Deadline of 10 s from now.
        long end = System.currentTimeMillis() + 10000;
        try {
            while (true) {
                // Runs queued main-thread tasks, such as results delivered through observeOn,
                // before each check.
                shadowOf(Looper.getMainLooper()).idle();
                if (condition.call()) {
                    return;
                }
                if (System.currentTimeMillis() > end) {
                    // fail throws an AssertionError, which is an Error, so the catch below does
                    // not wrap it.
                    fail("timed out waiting");
                }
                Thread.sleep(20);
            }
        } catch (Exception e) {
            // Exceptions from the condition or an interrupted sleep end the test.
            throw new AssertionError(e);
        }
    }

    /**
     * ButterKnife lets one click through until the main looper re-enables clicks; a click on a
     * view that was never attached (in an earlier test) leaves them off, and the flag is static.
     */
    public static void enableClicks() {
        try {
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            // A null target because the field is static.
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
