/*
 * Every request runs through call: post and postForResponse wrap it in an Observable subscribed on
 * SchedulerProvider's io scheduler, post keeping only the data and postForResponse the whole
 * reply. call sends a POST to the lazily loaded base URL, writes the body as JSON, parses the
 * reply as a BaseResponse of the given data type, and turns network failures, bad JSON and any
 * code other than "0" into ApiException.
 */
package defaultpackage;

import com.face.base.framework.BaseResponse;
import com.face.base.http.Exception.ApiException;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.zentetec.common.utils.thread.ThreadPool;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Properties;
import java.util.concurrent.Callable;

/**
 * The app's only way to the server: JSON posted to the base URL, a BaseResponse JSON back. The
 * base URL is the setting base_url in assets/backend.properties unless setBaseUrl gave another.
 */
public class ApiClient {

    /** The server's code for a user it does not know. */
    public static final String CODE_LOGIN_REQUIRED = "401";

    private static final ApiService SERVICE = new ApiService();
    private static final Gson GSON = new Gson();
    /**
     * Null until setBaseUrl or the first request sets it.
     */
    private static String baseUrl;

    public static ApiService getService() {
        return SERVICE;
    }

    public static void setBaseUrl(String url) {
        // Ensures one trailing slash, so base plus path needs no separator from the caller: a base
        // ending in api becomes api/.
        baseUrl = url.endsWith("/") ? url : url + "/";
    }

    static <T> Observable<T> post(final String path, final Object body, final Type dataType) {
        return Observable.fromCallable(new Callable<T>() {
            @Override
            public T call() throws Exception {
                return ApiClient.<T>call(path, body, dataType).getData();
            }
        }).subscribeOn(SchedulerProvider.get().io());
    }

    static <T> Observable<BaseResponse<T>> postForResponse(final String path, final Object body, final Type dataType) {
        return Observable.fromCallable(new Callable<BaseResponse<T>>() {
            @Override
            public BaseResponse<T> call() throws Exception {
                return ApiClient.call(path, body, dataType);
            }
        }).subscribeOn(SchedulerProvider.get().io());
    }

    /**
     * Posts body to path and reads the reply. A user the server does not know ends the session
     * and posts LoginRequiredEvent.
     */
    private static <T> BaseResponse<T> call(String path, Object body, Type dataType) {
        String reply;
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(getBaseUrl() + path).openConnection();
            // Ten seconds to connect and fifteen to read; a timeout is an IOException and so
            // becomes a network error.
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(15000);
            connection.setDoOutput(true);
            connection.setRequestMethod("POST");
            connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(GSON.toJson(body).getBytes(StandardCharsets.UTF_8));
            }
            // Codes of 400 and up read the error stream, so a server error body is still parsed as
            // a BaseResponse; that stream may be null, which read turns into an empty reply.
            InputStream in = connection.getResponseCode() < 400 ? connection.getInputStream() : connection.getErrorStream();
            reply = read(in);
        } catch (IOException e) {
            // This catch also covers getBaseUrl, so a missing backend.properties surfaces as a
            // network error.
            throw new ApiException(ApiException.NETWORK_ERROR, "网络连接失败，请稍后重试", e);
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
        BaseResponse<T> response;
        try {
            // The parameterised type lets Gson build the data field as dataType instead of a
            // generic map.
            response = GSON.fromJson(reply, TypeToken.getParameterized(BaseResponse.class, dataType).getType());
        } catch (JsonParseException e) {
            throw new ApiException(ApiException.JSON_ERROR, "数据解析错误", e);
        }
        // An empty reply parses to null, and a reply without a code is treated the same way.
        if (response == null || response.getCode() == null) {
            throw new ApiException(ApiException.JSON_ERROR, "数据解析错误", null);
        }
        // A 401 code also reaches the check below and throws, so the caller still gets an
        // ApiException with the server's message.
        if (CODE_LOGIN_REQUIRED.equals(response.getCode())) {
            // On the main thread, where the session is read, so no reader puts the old user back.
            ThreadPool.runUITask(new Runnable() {
                @Override
                public void run() {
                    UserSession.getInstance().setUserInfo(null);
                    AppEventBus.getDefault().post(new LoginRequiredEvent());
                }
            });
        }
        // "0" is the only success code; any other becomes an ApiException carrying the server's
        // code and message.
        if (!"0".equals(response.getCode())) {
            throw new ApiException(response.getCode(), response.getMsg(), null);
        }
        return response;
    }

    private static String getBaseUrl() throws IOException {
        if (baseUrl == null) {
            Properties properties = new Properties();
            try (InputStream in = AppConfig.getContext().getAssets().open("backend.properties")) {
                properties.load(in);
            }
            // If the file has no base_url, getProperty returns null and setBaseUrl throws
            // NullPointerException.
            setBaseUrl(properties.getProperty("base_url"));
        }
        return baseUrl;
    }

    private static String read(InputStream in) throws IOException {
        if (in == null) {
            return "";
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        try {
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
        } finally {
            in.close();
        }
        // Bytes are gathered first and decoded once, so a UTF-8 character split across two reads
        // is not garbled.
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }
}
