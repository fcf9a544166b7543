package defaultpackage;

import com.lorvitec.king.bean.response.AppTaskResponse;

/**
 * A page that shows the result of the install task claim.
 */
public interface AppTaskView {

    void showResult(AppTaskResponse response);
}
