package defaultpackage;

import com.lorvitec.king.bean.response.UserInfo;

/**
 * The main window as the sign-in presenters see it.
 */
public interface ActivityCallback {

    void onSucceeded(String message);

    /**
     * The boolean's meaning is set by whoever calls it.
     */
    void onStateChanged(boolean state);

    void onFailed(String message);

    /**
     * The signed-in user's info has arrived.
     */
    void onUserInfo(UserInfo info);
}
