package defaultpackage;

import com.lorvitec.king.bean.response.UserInfo;

/**
 * The signed-in user, kept in AppPrefs so the sign-in outlives the process. With nobody signed in,
 * getUserInfo() gives a UserInfo without a uuid.
 */
public class UserSession {

    private static final UserSession INSTANCE = new UserSession();

    public static UserSession getInstance() {
        return INSTANCE;
    }

    /**
     * Read from AppPrefs on every call; nothing is cached here.
     */
    public UserInfo getUserInfo() {
        return AppPrefs.getUserInfo();
    }

    /**
     * null ends the session.
     */
    public void setUserInfo(UserInfo userInfo) {
        AppPrefs.setUserInfo(userInfo);
    }
}
