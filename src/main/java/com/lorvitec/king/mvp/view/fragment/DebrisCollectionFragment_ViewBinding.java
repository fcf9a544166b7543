/*
 * Binds the views of a DebrisCollectionFragment. The constructor looks up six widgets in the given
 * root view and stores them in the fragment's fields. It also sends clicks on two more views to
 * the fragment's onClick through debouncing listeners. unbind reverses this by nulling the
 * fragment fields and detaching both click listeners. It may be called only once, because a second
 * call finds target cleared and throws.
 */
package com.lorvitec.king.mvp.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.walking.king.R;
import com.lorvitec.king.widget.LotteryView;

public class DebrisCollectionFragment_ViewBinding implements Unbinder {
  public DebrisCollectionFragment target;

  /**
   * Kept so unbind can remove the click listener from the a18 view; viewMv plays the same role for
   * the mv view.
   */
  public View viewA18;

  public View viewMv;

  @UiThread
  public DebrisCollectionFragment_ViewBinding(final DebrisCollectionFragment target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws, naming the field in its message, if the id is absent from the layout or
    // the view has another type, so the layout must contain every one of these ids.
    target.mLotteryView = Utils.findRequiredViewAsType(source, R.id.q_, "field 'mLotteryView'", LotteryView.class);
    target.mIvCenterTop = Utils.findRequiredViewAsType(source, R.id.kc, "field 'mIvCenterTop'", ImageView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.sl, "field 'mProgressBar'", ProgressBar.class);
    target.mTvProgress = Utils.findRequiredViewAsType(source, R.id.a5p, "field 'mTvProgress'", TextView.class);
    target.mRecyclerTimes = Utils.findRequiredViewAsType(source, R.id.sx, "field 'mRecyclerTimes'", RecyclerView.class);
    target.mNestedScrollVew = Utils.findRequiredViewAsType(source, R.id.r0, "field 'mNestedScrollVew'", NestedScrollView.class);
    view = Utils.findRequiredView(source, R.id.a18, "method 'onClick'");
    viewA18 = view;
    // DebouncingOnClickListener ignores a rapid repeat click. Both views call the same onClick, so
    // the fragment must tell them apart by the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mv, "method 'onClick'");
    viewMv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DebrisCollectionFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a second unbind stops at the check above instead of
    // touching the views again.
    this.target = null;

    target.mLotteryView = null;
    target.mIvCenterTop = null;
    target.mProgressBar = null;
    target.mTvProgress = null;
    target.mRecyclerTimes = null;
    target.mNestedScrollVew = null;

    viewA18.setOnClickListener(null);
    viewA18 = null;
    viewMv.setOnClickListener(null);
    viewMv = null;
  }
}
