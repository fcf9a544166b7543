/*
 * Adds no behaviour to TextView; its three constructors only pass their arguments on, so it can be
 * created in code or inflated from XML, with or without a default style attribute.
 */
package com.lorvitec.king.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * The label under a walk-page red bag.
 */
public class ClockView extends TextView {

    public ClockView(Context context) {
        super(context);
    }

    public ClockView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ClockView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
