package defaultpackage;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.face.base.framework.BasePresenter;

/**
 * Loads and shows the full-screen ad of one ad id for the given scenes. No ad network here: the
 * window's own layout is the placeholder ad, and the after-ad task runs on the main thread.
 */
public class ExitAdLoader extends BasePresenter<AdLoaderView> {

    public final long adId;
    public final String[] scenes;
    public boolean refresh;

    /**
     * Tied to the main looper whichever thread builds the loader.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public ExitAdLoader(Activity activity, long adId, String... scenes) {
        super(activity);
        this.adId = adId;
        this.scenes = scenes;
    }

    /**
     * Whether the next load asks for a fresh ad instead of a cached one.
     */
    public void setRefresh(boolean refresh) {
        this.refresh = refresh;
    }

    /**
     * Loads an ad and then runs the task; with no network nothing loads.
     */
    public void load(Activity activity, PriorityRunnable onLoaded) {
        // Always runs the task, posted even from the main thread, so it runs after this call
        // returns, never inside it.
        mainHandler.post(onLoaded);
    }

    /**
     * Shows the ad and runs onClosed when it is over; true when something was shown.
     */
    public boolean showAd(Activity activity, PriorityRunnable onClosed) {
        mainHandler.post(onClosed);
        // Always true.
        return true;
    }
}
