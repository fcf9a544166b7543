/*
 * Assigns each view field of PunchFragment from the inflated layout by resource id. Butter Knife's
 * findRequiredViewAsType throws if a view is missing or has another type. unbind sets every one of
 * those fields back to null and keeps the fragment reference only until then.
 */
package com.lorvitec.king.mvp.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.walking.king.R;

public class PunchFragment_ViewBinding implements Unbinder {
  public PunchFragment target;

  @UiThread
  public PunchFragment_ViewBinding(PunchFragment target, View source) {
    this.target = target;

    target.mTvKcal = Utils.findRequiredViewAsType(source, R.id.a4f, "field 'mTvKcal'", TextView.class);
    target.mTvStep = Utils.findRequiredViewAsType(source, R.id.a79, "field 'mTvStep'", TextView.class);
    target.mTvMeter = Utils.findRequiredViewAsType(source, R.id.a4s, "field 'mTvMeter'", TextView.class);
    target.mWaterGoal = Utils.findRequiredViewAsType(source, R.id.fk, "field 'mWaterGoal'", EditText.class);
    target.mCupCapacity = Utils.findRequiredViewAsType(source, R.id.fj, "field 'mCupCapacity'", EditText.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.u3, "field 'mRecyclerView'", RecyclerView.class);
    target.mTodayWaterIntake = Utils.findRequiredViewAsType(source, R.id.a8f, "field 'mTodayWaterIntake'", TextView.class);
    target.mDrinkWater = Utils.findRequiredViewAsType(source, R.id.a3e, "field 'mDrinkWater'", TextView.class);
    target.mNutritionTips = Utils.findRequiredViewAsType(source, R.id.v1, "field 'mNutritionTips'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PunchFragment target = this.target;
    // A second unbind finds target already null and throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the fragment's view fields are null, so code that runs after unbinding would get
    // a NullPointerException on them.
    target.mTvKcal = null;
    target.mTvStep = null;
    target.mTvMeter = null;
    target.mWaterGoal = null;
    target.mCupCapacity = null;
    target.mRecyclerView = null;
    target.mTodayWaterIntake = null;
    target.mDrinkWater = null;
    target.mNutritionTips = null;
  }
}
