/*
 * Builds its four tabs in code: each is a TextView filling an equal-width FrameLayout cell, and
 * the second cell also holds an 8dp red oval pinned to its top-end corner. Clicks route through
 * setCurrentTab, which recolours every tab and then calls the listener, with currentTab updated
 * first.
 */
package com.lorvitec.king.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The main window's bottom bar: four tabs (walk, earn more, answer, settings). Tapping a tab, or
 * setCurrentTab, marks it and tells the listener when the tab changes. The earn-more tab carries
 * a red dot.
 */
public class ViewBottomNavigation extends LinearLayout {

    private static final String[] TITLES = {"步行", "多赚赚", "答题", "设置"};
    private static final int SELECTED = 0xFFFF5722;
    private static final int NORMAL = 0xFF757575;

    /**
     * Told which tab was selected.
     */
    public interface TabChangeListener {
        void onTabSelect(int index);
    }

    private final TextView[] tabs = new TextView[TITLES.length];
    private View dzzRedDot;
    private TabChangeListener tabChangeListener;
    /**
     * Starts at -1 so the first selection of any real tab goes through.
     */
    private int currentTab = -1;

    public ViewBottomNavigation(Context context) {
        this(context, null);
    }

    public ViewBottomNavigation(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setBackgroundColor(Color.WHITE);
        for (int i = 0; i < TITLES.length; i++) {
            FrameLayout cell = new FrameLayout(context);
            TextView tab = new TextView(context);
            tab.setText(TITLES[i]);
            tab.setGravity(Gravity.CENTER);
            tab.setTextColor(NORMAL);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            // A final copy of the loop index for the click listener to capture.
            final int index = i;
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    setCurrentTab(index);
                }
            });
            cell.addView(tab, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            // Only the second tab gets the dot, so dzzRedDot is always set once the constructor
            // finishes.
            if (i == 1) {
                dzzRedDot = new View(context);
                GradientDrawable dot = new GradientDrawable();
                dot.setShape(GradientDrawable.OVAL);
                dot.setColor(Color.RED);
                dzzRedDot.setBackground(dot);
                int size = dp(8);
                FrameLayout.LayoutParams dotParams = new FrameLayout.LayoutParams(size, size, Gravity.TOP | Gravity.END);
                // 6dp down from the cell's top and 16dp in from its end edge.
                dotParams.setMargins(0, dp(6), dp(16), 0);
                cell.addView(dzzRedDot, dotParams);
            }
            tabs[i] = tab;
            // Zero width with weight 1 shares the bar's width equally among the four cells.
            addView(cell, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
    }

    public void setTabChangeListener(TabChangeListener tabChangeListener) {
        this.tabChangeListener = tabChangeListener;
    }

    /**
     * Marks the tab and tells the listener; the current tab again changes nothing (the listener
     * itself may set the tab it was told of).
     */
    public void setCurrentTab(int index) {
        // An index with no tab, such as 4, is still stored and passed on with every tab greyed; -1
        // before any selection is ignored.
        if (index == currentTab) {
            return;
        }
        currentTab = index;
        for (int i = 0; i < tabs.length; i++) {
            tabs[i].setTextColor(i == index ? SELECTED : NORMAL);
        }
        if (tabChangeListener != null) {
            tabChangeListener.onTabSelect(index);
        }
    }

    public void setDzzRedDotVisible(boolean visible) {
        dzzRedDot.setVisibility(visible ? VISIBLE : GONE);
    }

    private int dp(float value) {
        // Rounds to the nearest pixel: 6dp at density 2.625 is 15.75, plus 0.5 gives 16.25,
        // truncated to 16.
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }
}
