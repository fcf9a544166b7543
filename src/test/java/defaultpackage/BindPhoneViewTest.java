/*
 * Robolectric tests of BindPhoneView's send-code and bind flows against a local HTTP backend. The
 * first test sends a code, binds with a wrong code that leaves the screen open, then binds with
 * the right code, which finishes it. The second stops the backend, marks the network unavailable
 * through NetworkChangeReceiver, then points ApiClient at a server that answers HTML, and checks
 * the line each failure logs under the Analytics tag. Each test tears down its activity and
 * servers in a finally block.
 */
package defaultpackage;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.components.NetworkChangeReceiver;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;

import backend.BackendServer;
import backend.LocalBackend;

import static backend.LocalBackend.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BindPhoneViewTest {

    /**
     * True when any log entry under the Analytics tag contains the text; the tests wait on it
     * because the entry only appears once the request has failed.
     */
    private static boolean logged(String text) {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Analytics")) {
            if (item.msg.contains(text)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void sendsCodeThenBinds_wrongCodeKeepsScreenWithServerMessage() {
        BackendServer server = LocalBackend.start();
        LocalBackend.signIn();
        ActivityController<BindPhoneView> controller = Robolectric.buildActivity(BindPhoneView.class).setup();
        BindPhoneView view = controller.get();
        try {
            view.phoneEdit.setText("13800138000");
            view.sendCodeButton.performClick();
            // The button label changes once the code request succeeds, and waiting on it comes
            // before the toast check.
            await(() -> "已发送".equals(view.sendCodeButton.getText().toString()));
            assertEquals("发送验证码成功", ShadowToast.getTextOfLatestToast());

            view.codeEdit.setText("1234");
            view.findViewById(com.walking.king.R.id.btn_bind_phone).performClick();
            await(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
            assertFalse(view.isFinishing());

            // The stand-in's code is the number's last four digits.
            view.codeEdit.setText("8000");
            // The last four digits of 13800138000 are 8000, which the backend saved as the code,
            // so 1234 above was refused.
            view.findViewById(com.walking.king.R.id.btn_bind_phone).performClick();
            await(view::isFinishing);
            assertEquals("绑定手机成功", ShadowToast.getTextOfLatestToast());
        } finally {
            controller.pause().stop().destroy();
            server.stop();
        }
    }

    @Test
    public void serverDownOrAnsweringGarbage_takesNetworkAndJsonBranches() throws Exception {
        BackendServer server = LocalBackend.start();
        LocalBackend.signIn();
        // Signed in first, then stopped, so the view has a user but nothing answers on the
        // backend's port.
        server.stop();
        // Port 0 lets the system pick a free loopback port; every path answers 200 with an HTML
        // body that is not JSON.
        HttpServer garbage = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        garbage.createContext("/", exchange -> {
            byte[] body = "<html>busy</html>".getBytes("UTF-8");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        garbage.start();
        ActivityController<BindPhoneView> controller = Robolectric.buildActivity(BindPhoneView.class).setup();
        BindPhoneView view = controller.get();
        Context app = RuntimeEnvironment.getApplication();
        try {
            view.phoneEdit.setText("13800138000");
            // Down with the device offline: the receiver has marked the network unavailable.
            shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
            // The receiver is run by hand with no active network, so its static networkAvailable
            // flag is false before the send.
            new NetworkChangeReceiver().onReceive(app, new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
            view.sendCodeButton.performClick();
            await(() -> logged("code, 1002, apiName, sendCode, reason, 本地网络不可用"));
            assertEquals("发送验证码失败", ShadowToast.getTextOfLatestToast());

            // With the base URL on the HTML server, the reply cannot be parsed and the json_error
            // branch is logged, while the screen stays open.
            ApiClient.setBaseUrl("http://127.0.0.1:" + garbage.getAddress().getPort());
            view.sendCodeButton.performClick();
            await(() -> logged("apiAnalysisError [apiName, sendCode, reason, json_error]"));
            assertFalse(view.isFinishing());
        } finally {
            // Restored because networkAvailable is static and would otherwise leave later tests
            // offline.
            NetworkChangeReceiver.networkAvailable = true;
            controller.pause().stop().destroy();
            garbage.stop(0);
        }
    }
}
