package defaultpackage;

import android.content.Context;
import android.widget.Toast;

/**
 * Shows the user the coins a reward gave. Call on the main thread.
 */
public class CoinRewardHelper {

    private final Context context;

    private CoinRewardHelper(Context context) {
        this.context = context;
    }

    public static CoinRewardHelper with(Context context) {
        return new CoinRewardHelper(context);
    }

    public void reward(String from, int coin) {
        // Example: from "Walk", coin 20 shows "Walk +20金币". A negative coin shows as "+-5".
        Toast.makeText(context, from + " +" + coin + "金币", Toast.LENGTH_SHORT).show();
    }
}
