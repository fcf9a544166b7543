/*
 * Draws ten cells around a four-by-three grid, each coloured by the first that applies: highlight,
 * then a collected debris item at the same index, then grey. showLuck stores the amount and
 * animates highlight round the ring; the amount is drawn in the middle only while highlight is
 * negative.
 */
package com.lorvitec.king.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import defaultpackage.DebrisItem;

/**
 * 走运抽奖盘：四列三行的外圈十格是碎片，集到的点亮；走运时亮光绕两圈，中间显示抽到的金额。
 */
public class LotteryView extends View {

    /**
     * 外圈十格的列和行，顺时针
     */
    private static final int[][] CELLS = {{0, 0}, {1, 0}, {2, 0}, {3, 0}, {3, 1}, {3, 2}, {2, 2}, {1, 2}, {0, 2}, {0, 1}};

    /**
     * Item i colours cell i; missing items leave their cells grey and items past the tenth are not
     * drawn.
     */
    public final List<DebrisItem> debrisList = new ArrayList<>();
    public String amount;
    /**
     * Index of the lit cell, or -1 for none.
     */
    public int highlight = -1;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LotteryView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * The list must not be null; its items are copied into debrisList, so later changes to the
     * caller's list do not show.
     */
    public void setDebrisList(List<DebrisItem> list) {
        debrisList.clear();
        debrisList.addAll(list);
        invalidate();
    }

    /**
     * 亮光绕两圈后停下，中间显示走运抽到的金额
     */
    public void showLuck(String luckAmount) {
        amount = luckAmount;
        // Steps 0 to 20 cover the ring twice; the last value, 20, maps to -1, so the light goes
        // out and the amount appears.
        ValueAnimator animator = ValueAnimator.ofInt(0, CELLS.length * 2);
        animator.setDuration(1200L);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int step = (Integer) animation.getAnimatedValue();
                highlight = step < CELLS.length * 2 ? step % CELLS.length : -1;
                invalidate();
            }
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The largest square cell that fits four across and three down; left and top centre the
        // grid. A 400 by 240 view gives cells of 80, left 40 and top 0.
        float cell = Math.min(getWidth() / 4f, getHeight() / 3f);
        float left = (getWidth() - cell * 4) / 2f;
        float top = (getHeight() - cell * 3) / 2f;
        float pad = cell / 16f;
        paint.setTextSize(cell / 4f);
        for (int i = 0; i < CELLS.length; i++) {
            boolean collected = i < debrisList.size() && debrisList.get(i).collected;
            paint.setColor(i == highlight ? Color.rgb(255, 87, 34)
                    : collected ? Color.rgb(255, 193, 7) : Color.LTGRAY);
            float x = left + CELLS[i][0] * cell;
            float y = top + CELLS[i][1] * cell;
            canvas.drawRect(x + pad, y + pad, x + cell - pad, y + cell - pad, paint);
        }
        if (amount != null && highlight < 0) {
            paint.setColor(Color.rgb(33, 33, 33));
            canvas.drawText(amount, left + cell * 2f, top + cell * 1.6f, paint);
        }
    }
}
