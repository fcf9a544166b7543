package defaultpackage;

/**
 * The app task claims a page may make.
 */
public interface AppTaskContract {

    void claimVideoBonus(boolean success);

    void claimVideoBonusDelayed(boolean success);

    void claimInstallTasks(int write, int taskClick, int appStart);
}
