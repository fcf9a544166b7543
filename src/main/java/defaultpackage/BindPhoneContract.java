package defaultpackage;

import com.lorvitec.king.bean.request.BoundPhoneRequest;
import com.lorvitec.king.bean.request.SendMessageRequest;

/**
 * What the phone binding screen asks of its presenter.
 */
public interface BindPhoneContract {

    /**
     * The screen calls this before bindPhone, for the same number.
     */
    void sendVerifyCode(SendMessageRequest request);

    void bindPhone(BoundPhoneRequest request);
}
