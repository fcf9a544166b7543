package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarEntry;

import defaultpackage.ChartBarData;
import defaultpackage.ChartDataSet;

/**
 * Stand-in for MPAndroidChart's BarChart (the library is not served and the app calls it under
 * obfuscated names). Keeps what it is given and draws plain bars and limit lines; no touch, zoom
 * or animation.
 */
public class BarChart extends View {
    public final Description description = new Description();
    public final Legend legend = new Legend();
    public final XAxis xAxis = new XAxis();
    public final YAxis axisLeft = new YAxis();
    public final YAxis axisRight = new YAxis();
    public ChartBarData data;
    public int maxVisibleValueCount = 100;
    public boolean pinchZoom;
    public boolean doubleTapToZoom = true;
    public boolean drawBarShadow;
    public boolean drawGridBackground;
    public int animateMillis;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Description getDescription() {
        return description;
    }

    public Legend getLegend() {
        return legend;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public ChartBarData getData() {
        return data;
    }

    public void setData(ChartBarData data) {
        this.data = data;
    }

    public void setMaxVisibleValueCount(int count) {
        this.maxVisibleValueCount = count;
    }

    public void setPinchZoom(boolean enabled) {
        this.pinchZoom = enabled;
    }

    public void setDoubleTapToZoomEnabled(boolean enabled) {
        this.doubleTapToZoom = enabled;
    }

    public void setDrawBarShadow(boolean enabled) {
        this.drawBarShadow = enabled;
    }

    public void setDrawGridBackground(boolean enabled) {
        this.drawGridBackground = enabled;
    }

    /** animateY: kept only; bars are drawn at once. */
    public void xf(int durationMillis) {
        this.animateMillis = durationMillis;
    }

    @Override protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (data == null || getWidth() == 0) {
            return;
        }
        float max = Float.isNaN(axisLeft.axisMaximum) ? 1f : axisLeft.axisMaximum;
        for (ChartDataSet<?> set : data.getDataSets()) {
            for (Object o : set.getEntries()) {
                max = Math.max(max, ((BarEntry) o).QW());
            }
        }
        float slot = getWidth() / 7f;
        float height = getHeight();
        for (ChartDataSet<?> set : data.getDataSets()) {
            for (int i = 0; i < set.getEntries().size(); i++) {
                BarEntry entry = (BarEntry) set.getEntries().get(i);
                paint.setColor(set.getColors().length > i ? set.getColors()[i] : 0xFF37DCAE);
                float left = entry.getX() * slot + slot * (1 - data.barWidth) / 2;
                canvas.drawRect(left, height - entry.QW() / max * height, left + slot * data.barWidth, height, paint);
            }
        }
        for (LimitLine line : axisLeft.getLimitLines()) {
            paint.setColor(line.lineColor);
            paint.setStrokeWidth(line.lineWidth);
            float y = height - line.limit / max * height;
            canvas.drawLine(0, y, getWidth(), y, paint);
        }
    }
}
