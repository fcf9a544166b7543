/*
 * Finds the walk page fragment's views inside a source view and assigns them to the fragment's
 * fields: a task list, sign and coin views, a get-money tip, a suspended red bag view and four red
 * bag slots, each with an icon and a clock text. Eight views get a click listener that forwards
 * the clicked view to the fragment's single onViewClicked. These are the tip layout, the four red
 * bag slots and three views found by id only. The binding keeps those eight views in its own
 * fields, so unbind can remove their listeners after it clears the fragment's fields. The
 * constructor runs on the UI thread, and unbind may be called only once.
 */
package com.lorvitec.king.mvp.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.walking.king.R;
import com.lorvitec.king.widget.ClockView;
import com.lorvitec.king.widget.SuspendRedBagView;

/**
 * A null target means unbind has already run.
 */
public class WalkPageFragment_ViewBinding implements Unbinder {
  public WalkPageFragment target;

  public View llGetMoneyTipView;
  public View redbagView1;
  public View redbagView2;
  public View redbagView3;
  public View redbagView4;
  public View tgView;
  /**
   * The three views tg, n0 and vv have no field in the fragment, so these binding fields are the
   * only references used to detach their listeners.
   */
  public View n0View;
  public View vvView;

  @UiThread
  public WalkPageFragment_ViewBinding(final WalkPageFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType finds the view and casts it in one call, and throws if the id is
    // missing or the view has another type.
    target.recyclerTask = Utils.findRequiredViewAsType(source, R.id.sw, "field 'recyclerTask'", RecyclerView.class);
    target.tvSignCount = Utils.findRequiredViewAsType(source, R.id.a6w, "field 'tvSignCount'", TextView.class);
    target.rlCoinClick = Utils.findRequiredViewAsType(source, R.id.tn, "field 'rlCoinClick'", RelativeLayout.class);
    target.rlFlyCoin = Utils.findRequiredViewAsType(source, R.id.u2, "field 'rlFlyCoin'", RelativeLayout.class);
    target.ivCoinLab = Utils.findRequiredViewAsType(source, R.id.kk, "field 'ivCoinLab'", ImageView.class);
    target.tvCoinDialogValue = Utils.findRequiredViewAsType(source, R.id.a26, "field 'tvCoinDialogValue'", TextView.class);
    target.rlContainer = Utils.findRequiredViewAsType(source, R.id.tq, "field 'rlContainer'", RelativeLayout.class);
    target.mTvGetMoneyTip = Utils.findRequiredViewAsType(source, R.id.a3u, "field 'mTvGetMoneyTip'", TextView.class);
    // For views that are both a field and a click target, the view is found once, then cast for
    // the field and given a listener.
    view = Utils.findRequiredView(source, R.id.p9, "field 'mLlGetMoneyTip' and method 'onViewClicked'");
    target.mLlGetMoneyTip = Utils.castView(view, R.id.p9, "field 'mLlGetMoneyTip'", LinearLayout.class);
    llGetMoneyTipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivBreatheIcon = Utils.findRequiredViewAsType(source, R.id.k2, "field 'ivBreatheIcon'", ImageView.class);
    target.srbView = Utils.findRequiredViewAsType(source, R.id.y1, "field 'srbView'", SuspendRedBagView.class);
    target.rlRedbagLayout = Utils.findRequiredViewAsType(source, R.id.vd, "field 'rlRedbagLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.ve, "field 'rlRedbagView1' and method 'onViewClicked'");
    target.rlRedbagView1 = Utils.castView(view, R.id.ve, "field 'rlRedbagView1'", RelativeLayout.class);
    redbagView1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivRedbagIcon1 = Utils.findRequiredViewAsType(source, R.id.mg, "field 'ivRedbagIcon1'", ImageView.class);
    // Each red bag text slot must be a ClockView in the layout, or the cast throws.
    target.tvRedbagText1 = Utils.findRequiredViewAsType(source, R.id.a66, "field 'tvRedbagText1'", ClockView.class);
    view = Utils.findRequiredView(source, R.id.vf, "field 'rlRedbagView2' and method 'onViewClicked'");
    target.rlRedbagView2 = Utils.castView(view, R.id.vf, "field 'rlRedbagView2'", RelativeLayout.class);
    redbagView2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivRedbagIcon2 = Utils.findRequiredViewAsType(source, R.id.mh, "field 'ivRedbagIcon2'", ImageView.class);
    target.tvRedbagText2 = Utils.findRequiredViewAsType(source, R.id.a67, "field 'tvRedbagText2'", ClockView.class);
    view = Utils.findRequiredView(source, R.id.vg, "field 'rlRedbagView3' and method 'onViewClicked'");
    target.rlRedbagView3 = Utils.castView(view, R.id.vg, "field 'rlRedbagView3'", RelativeLayout.class);
    redbagView3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivRedbagIcon3 = Utils.findRequiredViewAsType(source, R.id.mi, "field 'ivRedbagIcon3'", ImageView.class);
    target.tvRedbagText3 = Utils.findRequiredViewAsType(source, R.id.a68, "field 'tvRedbagText3'", ClockView.class);
    view = Utils.findRequiredView(source, R.id.vh, "field 'rlRedbagView4' and method 'onViewClicked'");
    target.rlRedbagView4 = Utils.castView(view, R.id.vh, "field 'rlRedbagView4'", RelativeLayout.class);
    redbagView4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The fourth red bag icon must be a LottieAnimationView, unlike the first three, which are
    // plain ImageViews; changing the layout must keep this type.
    target.ivRedbagIcon4 = Utils.findRequiredViewAsType(source, R.id.mj, "field 'ivRedbagIcon4'", LottieAnimationView.class);
    // Only the method appears in the description because this view gets no fragment field, just a
    // listener.
    view = Utils.findRequiredView(source, R.id.tg, "method 'onViewClicked'");
    tgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.n0, "method 'onViewClicked'");
    n0View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.vv, "method 'onViewClicked'");
    vvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WalkPageFragment target = this.target;
    // A second call throws here instead of silently nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before anything else, so the binding stops holding the fragment even
    // if a later line fails.
    this.target = null;

    // All 23 fragment fields set in the constructor are nulled here, including the views that only
    // got a field and no listener.
    target.recyclerTask = null;
    target.tvSignCount = null;
    target.rlCoinClick = null;
    target.rlFlyCoin = null;
    target.ivCoinLab = null;
    target.tvCoinDialogValue = null;
    target.rlContainer = null;
    target.mTvGetMoneyTip = null;
    target.mLlGetMoneyTip = null;
    target.ivBreatheIcon = null;
    target.srbView = null;
    target.rlRedbagLayout = null;
    target.rlRedbagView1 = null;
    target.ivRedbagIcon1 = null;
    target.tvRedbagText1 = null;
    target.rlRedbagView2 = null;
    target.ivRedbagIcon2 = null;
    target.tvRedbagText2 = null;
    target.rlRedbagView3 = null;
    target.ivRedbagIcon3 = null;
    target.tvRedbagText3 = null;
    target.rlRedbagView4 = null;
    target.ivRedbagIcon4 = null;

    // Every listener captured the fragment through the final target parameter, so each of the
    // eight views has its listener removed before its reference is dropped.
    llGetMoneyTipView.setOnClickListener(null);
    llGetMoneyTipView = null;
    redbagView1.setOnClickListener(null);
    redbagView1 = null;
    redbagView2.setOnClickListener(null);
    redbagView2 = null;
    redbagView3.setOnClickListener(null);
    redbagView3 = null;
    redbagView4.setOnClickListener(null);
    redbagView4 = null;
    tgView.setOnClickListener(null);
    tgView = null;
    n0View.setOnClickListener(null);
    n0View = null;
    vvView.setOnClickListener(null);
    vvView = null;
  }
}
