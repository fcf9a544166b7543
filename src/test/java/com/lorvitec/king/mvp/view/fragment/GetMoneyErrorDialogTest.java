/*
 * Shows GetMoneyErrorDialog on a bare Activity and checks its ad slot, the divider that appears
 * and disappears with the ad, and its buttons: a7q runs the confirm callback and dismisses, while
 * kh and a5c only dismiss.
 */
package com.lorvitec.king.mvp.view.fragment;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.walking.king.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import backend.LocalBackend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class GetMoneyErrorDialogTest {

    @Test
    public void adSlotDividerAndButtons() {
        LocalBackend.enableClicks();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // A one-element array lets the lambda raise the count it captures.
        final int[] confirmed = {0};
        GetMoneyErrorDialog dialog = new GetMoneyErrorDialog(activity, () -> confirmed[0]++);
        dialog.show();
        shadowOf(Looper.getMainLooper()).idle(); // attached: ButterKnife's clicks need it
        // The placeholder ad is in its slot and the divider shows with it, then goes with it.
        ViewGroup slot = (ViewGroup) dialog.findViewById(R.id.t_);
        assertEquals(1, slot.getChildCount());
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.ob).getVisibility());
        // Closing the placeholder ad empties the slot and hides the divider ob with it.
        slot.findViewById(R.id.ad_close).performClick();
        assertEquals(0, slot.getChildCount());
        assertEquals(View.GONE, dialog.findViewById(R.id.ob).getVisibility());

        dialog.findViewById(R.id.a7q).performClick();
        assertEquals(1, confirmed[0]);
        assertFalse(dialog.isShowing());

        // Each button gets a fresh dialog because the last one was dismissed; the count staying at
        // 1 shows neither button runs the callback.
        for (int button : new int[]{R.id.kh, R.id.a5c}) {
            dialog = new GetMoneyErrorDialog(activity, () -> confirmed[0]++);
            dialog.show();
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(dialog.isShowing());
            dialog.findViewById(button).performClick();
            assertFalse(dialog.isShowing());
        }
        assertEquals(1, confirmed[0]);
    }
}
