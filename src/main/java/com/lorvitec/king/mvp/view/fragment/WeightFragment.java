/*
 * Shows a weight screen with two editable numbers, today's weight and the target weight, a week's
 * average weight text and a bar chart with a horizontal line at the target weight. A presenter
 * created in addPresenters supplies the saved weights, week labels and chart refreshes, and it
 * stores the edits. initData loads both saved weights first, then builds the chart, which draws
 * the target line from targetWeight, then fills the fields and hooks up listeners. Edits are saved
 * only while a field has focus, and the static flag PedometerKingSoftwareActivity.inputPanelShown
 * records whether the soft keyboard is open. showWeightTip and setChartData are the WeightView
 * methods that put results on screen.
 */
package com.lorvitec.king.mvp.view.fragment;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.face.base.framework.BaseMvpFragment;
import com.face.base.framework.BasePresenter;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarEntry;
import com.gyf.immersionbar.ImmersionBar;
import com.walking.king.R;
import com.lorvitec.king.mvp.presenter.WeightPresenter;
import com.lorvitec.king.mvp.view.activity.PedometerKingSoftwareActivity;

import defaultpackage.AxisLabelFormatter;
import defaultpackage.ChartAxis;
import defaultpackage.ChartBarData;
import defaultpackage.ChartDataSet;
import defaultpackage.KeyboardWatcher;
import defaultpackage.WeekLabelFormatter;
import defaultpackage.WeightBarDataSet;
import defaultpackage.WeightView;

import java.util.ArrayList;
import java.util.List;

/**
 * 体重页面
 */
public class WeightFragment extends BaseMvpFragment implements WeightView {

    @BindView(R.id.a9a) public TextView mTvWeekAveToast;
    @BindView(R.id.fu) public EditText mEtTodayWeight;
    @BindView(R.id.ft) public EditText mEtTargetWeight;
    @BindView(R.id.bn) public BarChart mChartView;
    @BindView(R.id.a1e) public TextView mTvAveWeight;
    @BindView(R.id.a8e) public TextView mTvTodayUnit;
    @BindView(R.id.a7p) public TextView mTvTargetUnit;

    /**
     * Set in addPresenters; initData, onVisible, setupChart and both text watchers use it, so they
     * rely on addPresenters having run first.
     */
    public WeightPresenter presenter;
    /**
     * 目标体重
     */
    public int targetWeight = 0;
    /**
     * Holds the last value shown or saved for today, and each parsed edit is compared with it so
     * an unchanged number is not saved again; 0 means no value, which leaves the field empty.
     */
    public float todayWeight = 0.0f;

    /**
     * The bundle is empty, so the fragment takes no arguments.
     */
    public static WeightFragment newInstance() {
        Bundle bundle = new Bundle();
        WeightFragment fragment = new WeightFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override public int getLayoutId() {
        return R.layout.ek;
    }

    @Override public void initView(View containerView) {
    }

    @Override public void initData(View containerView) {
        // Both weights are read before setupChart and bindEditListeners, because the target line
        // and the prefilled fields depend on them.
        targetWeight = presenter.getSavedTarget();
        todayWeight = presenter.getTodayWeight();
        setupChart(mChartView);
        bindEditListeners();
    }

    @Override public void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this).statusBarView(R.id.a_0).statusBarDarkFont(true).init();
    }

    @Override public void loadData() {
    }

    /**
     * The chart is refreshed on each visibility change, because loadData does nothing.
     */
    @Override public void onVisible() {
        super.onVisible();
        presenter.refreshChart();
    }

    @Override public void addPresenters(List<BasePresenter> presenters) {
        this.presenter = new WeightPresenter(getActivity());
        presenters.add(presenter);
    }

    /** 绑定输入事件 */
    public final void bindEditListeners() {
        // The fields are filled before any watcher is attached, and watchers are added only on
        // focus, so this setText saves nothing back.
        if (targetWeight > 0) {
            // 目标体重
            mEtTargetWeight.setText(String.valueOf(targetWeight));
            mTvTargetUnit.setVisibility(View.VISIBLE);
        }

        if (todayWeight > 0) {
            // 今日体重
            mEtTodayWeight.setText(String.format("%.2f", todayWeight));
            mTvTodayUnit.setVisibility(View.VISIBLE);
        }

        final TextWatcher todayTextWatcher = new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override public void afterTextChanged(Editable editable) {
                // This check runs on every edit; input that is no number yet, such as "." or "-",
                // changes nothing until the next edit.
                try {
                    // The unit label is hidden for an empty field or a value of zero, such as "0"
                    // or "0.0".
                    mTvTodayUnit.setVisibility(TextUtils.isEmpty(editable.toString())
                            || 0.0f == Float.parseFloat(editable.toString()) ? View.GONE
                            : View.VISIBLE);
                    if (!TextUtils.isEmpty(editable.toString())) {
                        final float weight = Float.parseFloat(editable.toString());
                        // Text that parses to the stored value is not saved again; after "65.5",
                        // typing a trailing "0" gives "65.50", which equals 65.5, so no save
                        // happens.
                        if (todayWeight != weight) {
                            presenter.saveTodayWeight(weight);
                            todayWeight = weight;
                        }
                    }
                } catch (NumberFormatException e) {
                }
            }
        };
        // The watcher is attached only while the field has focus, so text set by code outside an
        // edit is never saved; losing focus detaches it again.
        mEtTodayWeight.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override public void onFocusChange(View view, boolean b) {
                if (b) {
                    mEtTodayWeight.addTextChangedListener(todayTextWatcher);
                } else {
                    mEtTodayWeight.removeTextChangedListener(todayTextWatcher);
                }
            }
        });

        final TextWatcher targetTextWatcher = new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override public void afterTextChanged(Editable editable) {
                // 无输入内容或为0时，不展示单位; "." or "-" alone is no number yet and changes
                // nothing
                try {
                    mTvTargetUnit.setVisibility(TextUtils.isEmpty(editable.toString())
                            || 0.0f == Float.parseFloat(editable.toString()) ? View.GONE
                            : View.VISIBLE);
                    if (!TextUtils.isEmpty(editable.toString())) {
                        final float weight = Float.parseFloat(editable.toString());
                        // A float is compared with the int target: typing "65.5" with target 65
                        // saves 65.5, but targetWeight becomes 65 and the line is drawn at 65.
                        if (weight != targetWeight) {
                            presenter.saveUserWeight(weight);

                            targetWeight = (int) weight;
                            // The chart has already been drawn, so refresh is true and the moved
                            // line shows at once.
                            drawTargetLine(mChartView, true);
                        }
                    }
                } catch (NumberFormatException e) {
                }
            }
        };
        mEtTargetWeight.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override public void onFocusChange(View view, boolean b) {
                if (b) {
                    mEtTargetWeight.addTextChangedListener(targetTextWatcher);
                } else {
                    mEtTargetWeight.removeTextChangedListener(targetTextWatcher);
                }
            }
        });

        // Hiding the keyboard ends editing: both fields lose focus, which detaches both watchers.
        KeyboardWatcher.register(getActivity(), new KeyboardWatcher.KeyboardListener() {
            @Override public void onShown(int keyboardHeight) {
                // This static flag lets the activity know the input panel is open.
                PedometerKingSoftwareActivity.inputPanelShown = true;
            }

            @Override public void onHidden(int keyboardHeight) {
                mEtTodayWeight.clearFocus();
                mEtTargetWeight.clearFocus();

                // Focus goes to the average label so that neither edit field keeps it.
                mTvAveWeight.requestFocus();

                PedometerKingSoftwareActivity.inputPanelShown = false;
            }
        });

        // 重置焦点到“平均体重”Label
        mEtTodayWeight.clearFocus();
        // Because no field has focus, no watcher is attached until the user taps one.
        mEtTargetWeight.clearFocus();

        mTvAveWeight.requestFocus();
    }

    /** 显示“平均体重”文本 */
    public final void showAveWeight(int aveWeight) {
        final String weightStr = String.valueOf(aveWeight);
        final SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        spannableStringBuilder.append("平均体重");
        // numberStart marks where the number begins; for 65 the text is "平均体重65kg" and spans
        // cover indexes 4 to 6.
        final int numberStart = spannableStringBuilder.length();
        spannableStringBuilder.append(weightStr);
        spannableStringBuilder.append("kg");
        // 设置字体大小，以dp为单位
        AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan(24, true);
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#37DCAE"));
        // With INCLUSIVE_EXCLUSIVE, text inserted at the start of the number takes its style, and
        // text inserted at its end does not.
        spannableStringBuilder.setSpan(absoluteSizeSpan, numberStart, numberStart + weightStr.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.setSpan(foregroundColorSpan, numberStart, numberStart + weightStr.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        mTvAveWeight.setText(spannableStringBuilder);
    }

    /** 显示一周的平均体重及标题 */
    @Override public void showWeightTip(int weight, String title) {
        // The number and the title are set together, so the label and the heading always describe
        // the same week.
        showAveWeight(weight);
        mTvWeekAveToast.setText(title);
    }

    /**
     * Called from initData before any data is set, so it only sets up axes, style and behaviour.
     */
    public final void setupChart(BarChart chart) {
        chart.getDescription().setEnabled(false);
        // MPAndroidChart draws value labels only while fewer than this many entries are visible.
        chart.setMaxVisibleValueCount(60);
        // scaling can now only be done on x- and y-axis separately
        chart.setPinchZoom(false);
        chart.setDoubleTapToZoomEnabled(false);

        chart.setDrawBarShadow(false);
        chart.setDrawGridBackground(false);

        XAxis xAxis = chart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        // The week labels are read from the presenter once, when the chart is set up.
        xAxis.setValueFormatter(new WeekLabelFormatter(presenter.getWeekLabels()));
        xAxis.setAxisLineColor(Color.parseColor("#26D2D3DF"));
        xAxis.setTextColor(Color.parseColor("#6621407A"));

        YAxis left = chart.getAxisLeft();
        // 绘制目标体重线
        drawTargetLine(chart, false);
        left.setDrawGridLines(true);
        // The true flag forces exactly 10 evenly spaced labels between the minimum of 0 and the
        // axis maximum.
        left.setLabelCount(10, true);
        left.setAxisMinimum(0f);
        left.setGranularity(1f);
        left.setDrawAxisLine(false);
        left.setTextSize(11f);
        left.setTextColor(Color.parseColor("#6621407A"));
        left.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        left.setGridColor(Color.parseColor("#4DD2D3DF"));

        left.setValueFormatter(new AxisLabelFormatter() {
            @Override
            public String format(float value) {
                // The cast truncates, so 72.6 shows as "72kg".
                return (int) value + "kg";
            }
        });

        chart.getAxisRight().setEnabled(false);

        // The bars grow along Y over 1500 ms.
        chart.animateY(1500);
        // Legend
        chart.getLegend().setEnabled(false);
    }

    /** 绘制目标体重线 */
    public final void drawTargetLine(BarChart chart, boolean refresh) {
        ChartAxis left = chart.getAxisLeft();
        // 必须先清除
        left.clearLimitLines();
        // A target of 0 or less leaves the axis with no limit line.
        if (targetWeight > 0) {
            LimitLine limitLine = new LimitLine(targetWeight, "");
            limitLine.setLineWidth(1f);
            limitLine.setLineColor(Color.parseColor("#42BFFE"));
            left.addLimitLine(limitLine);
        }
        // Callers during setup pass false and edits pass true, so only edits force an immediate
        // redraw.
        if (refresh) {
            chart.invalidate();
        }
    }

    /** 展示图表数据 */
    @Override public void setChartData(List<BarEntry> entries, int... colors) {
        // Value text above the bars is turned off, so only the axes carry numbers.
        ChartDataSet<BarEntry> set = new WeightBarDataSet(entries, "data_set");
        set.setDrawValues(false);
        ArrayList dataSets = new ArrayList<>();
        dataSets.add(set);
        // The colours are applied only when some are passed, because the varargs array can be
        // empty.
        if (colors != null && colors.length > 0) {
            set.setColors(colors);
        }
        ChartBarData data = new ChartBarData(dataSets);
        data.setBarWidth(0.45f);
        data.setHighlightEnabled(false);
        mChartView.setData(data);
        // 处理纵坐标范围
        if (targetWeight > 0) {
            // entries.get(0) seeds the maximum, so this branch expects at least one entry; for
            // bars 60, 63 and 61 with target 70 the axis tops at 70, which keeps the line in view.
            float max = entries.get(0).getY();
            for (int i = 0; i < entries.size(); i++) {
                max = Math.max(max, entries.get(i).getY());
            }
            max = Math.max(max, targetWeight);
            mChartView.getAxisLeft().setAxisMaximum(max);
        }
        // The new data and axis range only appear after this redraw.
        mChartView.invalidate();
    }
}
