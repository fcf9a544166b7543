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
 * Stand-in for MPAndroidChart's BarChart (the library is not served). Draws plain bars from the
 * data, scaled to the left axis' maximum, and the left axis' limit lines; the other settings (zoom, animation, shadow, grid background) are taken
 * and ignored.
 */
public class BarChart extends View {
    private final Description description = new Description();
    private final Legend legend = new Legend();
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ChartBarData data;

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
    }

    public void setPinchZoom(boolean enabled) {
    }

    public void setDoubleTapToZoomEnabled(boolean enabled) {
    }

    public void setDrawBarShadow(boolean enabled) {
    }

    public void setDrawGridBackground(boolean enabled) {
    }

    /** Bars are drawn at once. */
    public void animateY(int durationMillis) {
    }

    @Override protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (data == null || getWidth() == 0) {
            return;
        }
        float max = Float.isNaN(axisLeft.axisMaximum) ? 1f : axisLeft.axisMaximum;
        for (ChartDataSet<?> set : data.getDataSets()) {
            for (Object o : set.getEntries()) {
                max = Math.max(max, ((BarEntry) o).getY());
            }
        }
        // Bars sit in seven fixed slots across the width whatever the entry count, unlike the
        // library, which fits the x range: at width 700 and barWidth 0.5, slots are 100 wide and
        // the bar at x 2 spans 225 to 275.
        float slot = getWidth() / 7f;
        float height = getHeight();
        for (ChartDataSet<?> set : data.getDataSets()) {
            for (int i = 0; i < set.getEntries().size(); i++) {
                BarEntry entry = (BarEntry) set.getEntries().get(i);
                // Past the end of the colour array a fixed colour is used, whereas the library
                // cycles its colours by index.
                paint.setColor(set.getColors().length > i ? set.getColors()[i] : 0xFF37DCAE);
                float left = entry.getX() * slot + slot * (1 - data.barWidth) / 2;
                canvas.drawRect(left, height - entry.getY() / max * height, left + slot * data.barWidth, height, paint);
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
