package defaultpackage;

import com.lorvitec.king.bean.response.RedBagResponse;

/**
 * A red-bag page as its presenter sees it.
 */
public interface RedBagView {

    /**
     * Type of the red bag the page asks for.
     */
    long getRedBagType();

    void onRedBagLoaded(RedBagResponse response);

    void onRedBagFailed(String message);
}
