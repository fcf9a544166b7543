package defaultpackage;

/**
 * Asks the main window to open a recommended game: 1 turntable, 2 and 6 the idiom page, 3 the
 * scratch-card list.
 */
public class PlayRecommendEvent {

    private final int type;

    public PlayRecommendEvent(int type) {
        this.type = type;
    }

    /**
     * One of the codes in the class comment; the value is not checked here.
     */
    public int getType() {
        return type;
    }
}
