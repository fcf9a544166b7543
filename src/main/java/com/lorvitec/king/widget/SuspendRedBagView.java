package com.lorvitec.king.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * The red bag floating on the walk page.
 */
public class SuspendRedBagView extends ImageView {

    /**
     * Plain ImageView; the three constructors let it be built from code, XML or a style.
     */
    public SuspendRedBagView(Context context) {
        super(context);
    }

    public SuspendRedBagView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SuspendRedBagView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
