/*
 * Wraps one PopupWindow: a PopupWindowBuilder collects the content view and dismiss listener, and
 * create() hands the builder to the constructor, which builds and configures the window once;
 * showAsDropDown and dismiss forward to it.
 */
package com.lorvitec.king.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * A PopupWindow set up through a builder: wraps its content, closes on a touch outside.
 */
public class CustomPopWindow {
    public final PopupWindow popupWindow;

    public CustomPopWindow(PopupWindowBuilder builder) {
        // The last argument makes the popup focusable, so it takes key input and the back key
        // closes it.
        popupWindow = new PopupWindow(builder.view, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // A fully transparent background; on older platform versions PopupWindow needs some
        // background before outside touches dismiss it.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        popupWindow.setOutsideTouchable(true);
        // A builder whose listener was never set passes null here, which leaves no dismiss
        // listener.
        popupWindow.setOnDismissListener(builder.onDismissListener);
    }

    public CustomPopWindow showAsDropDown(View anchor, int xOff, int yOff, int gravity) {
        popupWindow.showAsDropDown(anchor, xOff, yOff, gravity);
        // Returns this so the call can be chained after create().
        return this;
    }

    public void dismiss() {
        popupWindow.dismiss();
    }

    public static class PopupWindowBuilder {
        public View view;
        public PopupWindow.OnDismissListener onDismissListener;

        /** The popup takes its context from its view. */
        public PopupWindowBuilder(Context context) {
        }

        public PopupWindowBuilder setView(View view) {
            this.view = view;
            return this;
        }

        public PopupWindowBuilder setOnDismissListener(PopupWindow.OnDismissListener listener) {
            this.onDismissListener = listener;
            return this;
        }

        public CustomPopWindow create() {
            return new CustomPopWindow(this);
        }
    }
}
