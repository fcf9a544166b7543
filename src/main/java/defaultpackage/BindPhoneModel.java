package defaultpackage;

import com.lorvitec.king.bean.request.BoundPhoneRequest;
import com.lorvitec.king.bean.request.SendMessageRequest;

/**
 * The server calls of phone binding; each emits the server's message on an io thread.
 */
public class BindPhoneModel {

    /**
     * Nothing is sent until subscribed. Results arrive off the main thread, so views must be
     * reached from the main thread.
     */
    public Observable<String> requestVerifyCode(SendMessageRequest request) {
        return ApiClient.getService().sendCode(request);
    }

    public Observable<String> requestBindPhone(BoundPhoneRequest request) {
        return ApiClient.getService().bindPhone(request);
    }
}
