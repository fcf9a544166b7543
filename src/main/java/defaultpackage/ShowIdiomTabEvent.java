package defaultpackage;

/**
 * Asks the main window to select inner page tabIndex of the idiom page; showTab also brings the
 * idiom tab to the front.
 */
public class ShowIdiomTabEvent {

    public int tabIndex;
    public boolean showTab;

    public ShowIdiomTabEvent(int tabIndex, boolean showTab) {
        this.tabIndex = tabIndex;
        this.showTab = showTab;
    }
}
