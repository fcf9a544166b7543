/*
 * Connects a DiaryFragment to its layout. The constructor finds the record list, the empty view
 * and the year-month header, and stores them in the fragment. Clicks on the k7 and a41 views go to
 * the fragment's onViewClicked, which tells them apart by id. unbind clears those fields and
 * removes both listeners, and a second call throws because target is already null.
 */
package com.lorvitec.king.mvp.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.walking.king.R;

public class DiaryFragment_ViewBinding implements Unbinder {
  public DiaryFragment target;

  /**
   * Holds the k7 view, as the next field holds the a41 view, so unbind can detach their listeners.
   */
  public View view2131296657;

  public View view2131297998;

  @UiThread
  public DiaryFragment_ViewBinding(final DiaryFragment target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong type makes these calls throw, with the field named in
    // the message.
    target.rvDiaryRecord = Utils.findRequiredViewAsType(source, R.id.wp, "field 'rvDiaryRecord'", RecyclerView.class);
    target.lleEmpty = Utils.findRequiredViewAsType(source, R.id.p5, "field 'lleEmpty'", LinearLayout.class);
    target.tvYearMonth = Utils.findRequiredViewAsType(source, R.id.a9f, "field 'tvYearMonth'", TextView.class);
    view = Utils.findRequiredView(source, R.id.k7, "method 'onViewClicked'");
    view2131296657 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.a41, "method 'onViewClicked'");
    view2131297998 = view;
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
    DiaryFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes a repeated unbind fail at the check above.
    this.target = null;

    target.rvDiaryRecord = null;
    target.lleEmpty = null;
    target.tvYearMonth = null;

    view2131296657.setOnClickListener(null);
    view2131296657 = null;
    view2131297998.setOnClickListener(null);
    view2131297998 = null;
  }
}
