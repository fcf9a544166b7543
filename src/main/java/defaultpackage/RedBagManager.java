package defaultpackage;

import java.util.Date;

/**
 * Keeps the day's shake red bags: how many have been played today and how many are left.
 * Getters read the values of the last {@link #update()}.
 */
public class RedBagManager {

    /**
     * Shake red bags a day.
     */
    public static final int DAY_LIMIT = 2;

    private static final String DAY_KEY = "shake_red_bag_day";
    private static final String PLAY_KEY = "shake_red_bag_play_count";
    private static final String DAY_PATTERN = "yyyyMMdd";

    private static final RedBagManager INSTANCE = new RedBagManager();

    /**
     * Cached copies that change only through update and addPlay.
     */
    private String day;
    private int playCount;

    public static RedBagManager getInstance() {
        return INSTANCE;
    }

    /**
     * Reads the stored day and plays again; a new day starts with none played.
     */
    public void update() {
        String today = DateUtils2.format(DAY_PATTERN);
        day = SpUtil.getInstance().getString(DAY_KEY, "");
        playCount = SpUtil.getInstance().getInt(PLAY_KEY, 0);
        // On a new day the count restarts at zero and is stored at once.
        if (!today.equals(day)) {
            day = today;
            playCount = 0;
            save();
        }
    }

    /**
     * Red bags left on the day of the given time.
     */
    public int getCount(long time) {
        // A time on a different day from the last update gets the full limit.
        if (!DateUtils2.format(new Date(time), DAY_PATTERN).equals(day)) {
            return DAY_LIMIT;
        }
        // One played of 2 leaves 1; three played still leaves 0, never a negative count.
        return Math.max(0, DAY_LIMIT - playCount);
    }

    public int getPlayCount() {
        return playCount;
    }

    /**
     * Counts one shake red bag opened today.
     */
    public void addPlay() {
        // Applies any day change first, so yesterday's plays are not added to.
        update();
        playCount++;
        save();
    }

    private void save() {
        SpUtil.getInstance().put(DAY_KEY, day);
        // Two separate writes: the day and the count are not stored together atomically.
        SpUtil.getInstance().put(PLAY_KEY, playCount);
    }
}
