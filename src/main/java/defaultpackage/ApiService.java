/*
 * Each server endpoint is one method that hands ApiClient a relative path, the request object and
 * the type the reply's data should be read as. Every call except postAppTask goes through
 * ApiClient.post. postAppTask uses postForResponse instead. Three calls (submitGoldPay, sendCode,
 * bindPhone) read their data as a plain String. getAccountList needs a Gson TypeToken because a
 * generic list type has no class literal.
 */
package defaultpackage;

import com.face.base.framework.BaseResponse;
import com.google.gson.reflect.TypeToken;
import com.lorvitec.king.bean.request.AppTaskRequest;
import com.lorvitec.king.bean.request.BoundPhoneRequest;
import com.lorvitec.king.bean.request.FindFragmentRequest;
import com.lorvitec.king.bean.request.GoldPayAccountListRequest;
import com.lorvitec.king.bean.request.GoldPayRequest;
import com.lorvitec.king.bean.request.LoginRequest;
import com.lorvitec.king.bean.request.LuckRequest;
import com.lorvitec.king.bean.request.QueryConfigRequest;
import com.lorvitec.king.bean.request.RedBagRequest;
import com.lorvitec.king.bean.request.SendMessageRequest;
import com.lorvitec.king.bean.request.UserInfoRequest;
import com.lorvitec.king.bean.response.AppTaskResponse;
import com.lorvitec.king.bean.response.ConfigResponse;
import com.lorvitec.king.bean.response.FindFragmentResponse;
import com.lorvitec.king.bean.response.GoldPayAccountResponse;
import com.lorvitec.king.bean.response.LoginResponse;
import com.lorvitec.king.bean.response.LuckResponse;
import com.lorvitec.king.bean.response.RedBagResponse;
import com.lorvitec.king.bean.response.UserInfo;

import java.util.List;

/**
 * The server's endpoints. Each call is made when subscribed, on an io thread, and emits the
 * reply's data there; failures arrive as ApiException.
 */
public class ApiService {

    public Observable<LoginResponse> login(LoginRequest request) {
        return ApiClient.post("user/login", request, LoginResponse.class);
    }

    public Observable<UserInfo> getUserInfo(UserInfoRequest request) {
        return ApiClient.post("user/info", request, UserInfo.class);
    }

    public Observable<ConfigResponse> queryConfig(QueryConfigRequest request) {
        return ApiClient.post("config", request, ConfigResponse.class);
    }

    public Observable<List<GoldPayAccountResponse>> getAccountList(GoldPayAccountListRequest request) {
        // List<GoldPayAccountResponse>.class is not legal Java; the anonymous TypeToken subclass
        // keeps the element type available at run time, so the list's items can be built as
        // GoldPayAccountResponse.
        return ApiClient.post("goldpay/accounts", request, new TypeToken<List<GoldPayAccountResponse>>() {
        }.getType());
    }

    public Observable<String> submitGoldPay(GoldPayRequest request) {
        // String.class asks for the reply's data as text, which is all this call hands back to its
        // caller.
        return ApiClient.post("goldpay/submit", request, String.class);
    }

    /**
     * Emits the whole reply, not only its data.
     */
    public Observable<BaseResponse<AppTaskResponse>> postAppTask(AppTaskRequest request) {
        // postForResponse hands on the BaseResponse wrapper itself, so the caller sees more than
        // the data part that post passes along.
        return ApiClient.postForResponse("task/app", request, AppTaskResponse.class);
    }

    public Observable<RedBagResponse> requestRedBag(RedBagRequest request) {
        return ApiClient.post("redbag/open", request, RedBagResponse.class);
    }

    public Observable<FindFragmentResponse> findFragment(FindFragmentRequest request) {
        // This path and debris/luck below are the two calls DebrisStore forwards to.
        return ApiClient.post("debris/find", request, FindFragmentResponse.class);
    }

    public Observable<LuckResponse> requestLuck(LuckRequest request) {
        return ApiClient.post("debris/luck", request, LuckResponse.class);
    }

    public Observable<String> sendCode(SendMessageRequest request) {
        return ApiClient.post("sms/code", request, String.class);
    }

    public Observable<String> bindPhone(BoundPhoneRequest request) {
        return ApiClient.post("phone/bind", request, String.class);
    }
}
