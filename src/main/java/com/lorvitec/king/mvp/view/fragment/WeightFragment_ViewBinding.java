/*
 * View binding for WeightFragment in ButterKnife's generated form. The constructor looks up seven
 * views in the source view and writes them into the target's fields. unbind clears those same
 * fields and drops the target, so each binding supports exactly one unbind.
 */
package com.lorvitec.king.mvp.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.BarChart;
import com.walking.king.R;

public class WeightFragment_ViewBinding implements Unbinder {
  public WeightFragment target;

  @UiThread
  public WeightFragment_ViewBinding(WeightFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, naming the
    // field in the message.
    target.mTvWeekAveToast = Utils.findRequiredViewAsType(source, R.id.a9a, "field 'mTvWeekAveToast'", TextView.class);
    target.mEtTodayWeight = Utils.findRequiredViewAsType(source, R.id.fu, "field 'mEtTodayWeight'", EditText.class);
    target.mEtTargetWeight = Utils.findRequiredViewAsType(source, R.id.ft, "field 'mEtTargetWeight'", EditText.class);
    target.mChartView = Utils.findRequiredViewAsType(source, R.id.bn, "field 'mChartView'", BarChart.class);
    target.mTvAveWeight = Utils.findRequiredViewAsType(source, R.id.a1e, "field 'mTvAveWeight'", TextView.class);
    target.mTvTodayUnit = Utils.findRequiredViewAsType(source, R.id.a8e, "field 'mTvTodayUnit'", TextView.class);
    target.mTvTargetUnit = Utils.findRequiredViewAsType(source, R.id.a7p, "field 'mTvTargetUnit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WeightFragment target = this.target;
    // A second unbind finds target null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before the target's views are, so this binding stops holding the
    // fragment.
    this.target = null;

    target.mTvWeekAveToast = null;
    target.mEtTodayWeight = null;
    target.mEtTargetWeight = null;
    target.mChartView = null;
    target.mTvAveWeight = null;
    target.mTvTodayUnit = null;
    target.mTvTargetUnit = null;
  }
}
