package defaultpackage;

import com.lorvitec.king.bean.response.GoldPayAccountResponse;

import java.util.List;

/**
 * The withdrawal screen as its presenter sees it.
 */
public interface AccountWithdrawalView {

    /**
     * Results reach the screen only through these two calls.
     */
    void showAccounts(List<GoldPayAccountResponse> accounts);

    void showWithdrawalSuccess();
}
