package defaultpackage;

/**
 * What the withdrawal screen asks of its presenter.
 */
public interface AccountWithdrawalContract {

    void loadAccounts();

    /**
     * Both values are passed as strings; any parsing is left to the implementation.
     */
    void submitWithdrawal(String coinAmount, String grade);
}
