/*
 * Runs a knife-throwing game off the clock: rotation is derived from startTime on each call,
 * addKnife converts the screen bottom into a bearing on the fruit and tests it against the stuck
 * knives, and onDraw draws in the rotated frame, requesting frames until over is set. initGame
 * resets every game field.
 */
package com.lorvitec.king.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

import com.walking.king.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 水果机小游戏：水果在中间匀速转动，每次 addKnife() 从正下方扔出一把飞刀插进水果。
 * 飞刀离已插着的任何一把不到 KNIFE_GAP 度就是撞刀，本局结束；一轮的飞刀都插上，水果切开，进入下一轮。
 */
public class FruitMachineGameView extends View {

    /**
     * 水果每毫秒转过的角度（2 秒一圈）
     */
    public static final float DEGREES_PER_MS = 0.18f;

    /**
     * 两把飞刀之间至少要隔开的角度
     */
    public static final float KNIFE_GAP = 15f;

    /**
     * 每轮要插上的飞刀数
     */
    public static final int KNIVES_PER_ROUND = 6;

    /**
     * 插在水果上的飞刀，按水果自身的角度记（0 度朝右，90 度朝下）
     */
    public final List<Float> knives = new ArrayList<>();
    /**
     * Knives still to throw this round; counts down from KNIVES_PER_ROUND and refills at zero.
     */
    public int knivesLeft;
    public int round;
    public int score;
    /**
     * Set by a collision; stops the frame loop and makes the next addKnife restart.
     */
    public boolean over;
    /**
     * Uptime the rotation is measured from; initGame sets it, so each game starts at angle 0.
     */
    public long startTime;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public FruitMachineGameView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * 开始新的一局
     */
    public void initGame() {
        knives.clear();
        knivesLeft = KNIVES_PER_ROUND;
        round = 1;
        score = 0;
        over = false;
        startTime = SystemClock.uptimeMillis();
        invalidate();
    }

    /**
     * 水果此刻转过的角度
     */
    public float getFruitAngle() {
        // Example: 3,000 ms after start gives 540 degrees, wrapped to 180.
        return (SystemClock.uptimeMillis() - startTime) * DEGREES_PER_MS % 360f;
    }

    /**
     * 扔出一把飞刀；本局已结束时，这一下开始新的一局。
     */
    public void addKnife() {
        if (over) {
            initGame();
            return;
        }
        // 飞刀从正下方（屏幕 90 度）插入，换算成水果自身的角度
        float angle = ((90f - getFruitAngle()) % 360f + 360f) % 360f;
        // angle is the fruit's own bearing of the screen bottom: with the fruit turned 120 degrees
        // it is 330, and drawing adds the 120 back, giving 450, which is 90.
        for (float knife : knives) {
            float gap = Math.abs(knife - angle);
            // Distance is taken the short way round the circle: knives at 350 and 4 degrees are 14
            // apart, not 346, so they collide; exactly 15 apart is allowed.
            if (Math.min(gap, 360f - gap) < KNIFE_GAP) {
                over = true;
                invalidate();
                return;
            }
        }
        knives.add(angle);
        score++;
        knivesLeft--;
        // The sixth knife completes the round: the fruit is cleared for six more, while score
        // keeps counting.
        if (knivesLeft == 0) {
            round++;
            knives.clear();
            knivesLeft = KNIVES_PER_ROUND;
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() * 0.4f;
        float radius = Math.min(getWidth(), getHeight()) / 5f;
        float rotation = getFruitAngle();

        paint.setStrokeWidth(radius / 12f);
        canvas.save();
        // Knives are drawn in the fruit's frame on a canvas rotated with it, so they turn with the
        // fruit; restore returns to screen coordinates.
        canvas.rotate(rotation, cx, cy);
        paint.setColor(Color.rgb(255, 152, 0));
        canvas.drawCircle(cx, cy, radius, paint);
        paint.setColor(Color.DKGRAY);
        for (float knife : knives) {
            double rad = Math.toRadians(knife);
            canvas.drawLine(cx + (float) Math.cos(rad) * radius, cy + (float) Math.sin(rad) * radius,
                    cx + (float) Math.cos(rad) * radius * 1.6f, cy + (float) Math.sin(rad) * radius * 1.6f, paint);
        }
        canvas.restore();

        if (!over) {
            // 等待扔出的飞刀
            canvas.drawLine(cx, cy + radius * 2.2f, cx, cy + radius * 2.8f, paint);
        }
        paint.setColor(Color.rgb(33, 33, 33));
        paint.setTextSize(radius / 4f);
        canvas.drawText(getContext().getString(R.string.fruit_game_state, round, knivesLeft, score),
                cx, getHeight() - radius / 3f, paint);
        if (over) {
            paint.setColor(Color.RED);
            canvas.drawText(getContext().getString(R.string.fruit_game_over), cx, cy, paint);
        } else {
            postInvalidateOnAnimation();
        }
    }
}
