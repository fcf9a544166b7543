package defaultpackage;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * A soft-keyboard watcher: tells a listener when the keyboard opens or closes in an activity, with
 * the keyboard's height in pixels. The keyboard counts as open while the window's visible frame is
 * more than a quarter of the window's height shorter than the window.
 */
public class KeyboardWatcher {

    public static void register(Activity activity, final KeyboardListener listener) {
        final View root = activity.getWindow().getDecorView();
        root.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            // Starts false, so a first layout with the keyboard closed reports nothing.
            boolean shown;

            @Override public void onGlobalLayout() {
                Rect visible = new Rect();
                root.getWindowVisibleDisplayFrame(visible);
                // The gap below the visible frame; with the keyboard closed it is only what the
                // system bars cover.
                int keyboardHeight = root.getHeight() - visible.bottom;
                // Quarter-height rule: on a 2000 px window, a gap of 800 px counts as open and 120
                // px does not.
                boolean nowShown = keyboardHeight > root.getHeight() / 4;
                // Only changes are reported; repeated layouts in the same state are ignored.
                if (nowShown == shown) {
                    return;
                }
                shown = nowShown;
                if (shown) {
                    listener.onShown(keyboardHeight);
                } else {
                    // The height given here is the gap left after closing, not the keyboard's
                    // former height.
                    listener.onHidden(keyboardHeight);
                }
            }
        });
    }

    /**
     * Told of the keyboard opening (onShown) and closing (onHidden).
     */
    public interface KeyboardListener {
        void onShown(int keyboardHeight);

        void onHidden(int keyboardHeight);
    }
}
