package defaultpackage;

/**
 * The settings page as its presenter sees it.
 */
public interface ISettingView {
}
