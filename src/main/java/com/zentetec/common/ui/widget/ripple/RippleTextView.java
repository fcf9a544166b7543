package com.zentetec.common.ui.widget.ripple;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A text button whose mask drawable shows while it is pressed.
 */
public class RippleTextView extends TextView {

    public RippleTextView(Context context) {
        super(context);
    }

    public RippleTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RippleTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Shows the drawable over the pressed state and keeps the background otherwise.
     */
    public void setMask(int drawableRes) {
        // A StateListDrawable uses the first state that matches, so the pressed state must come
        // before the empty set, which matches every state.
        StateListDrawable states = new StateListDrawable();
        states.addState(new int[]{android.R.attr.state_pressed}, getResources().getDrawable(drawableRes));
        Drawable background = getBackground();
        // With no background, nothing is shown while the view is not pressed.
        if (background != null) {
            states.addState(new int[]{}, background);
        }
        // Calling setMask again nests the earlier list inside the new one as its background.
        setBackgroundDrawable(states);
    }
}
