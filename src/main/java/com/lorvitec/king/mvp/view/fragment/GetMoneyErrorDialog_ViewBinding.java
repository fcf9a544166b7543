/*
 * Binds a GetMoneyErrorDialog. It stores the ad container and the divider line in the dialog, and
 * sends clicks on the kh, a5c and a7q views to onViewClick through debouncing listeners. unbind is
 * called from the dialog's dismiss; it nulls both fields and detaches all three listeners, and a
 * second call throws because target is already cleared.
 */
package com.lorvitec.king.mvp.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.walking.king.R;

public class GetMoneyErrorDialog_ViewBinding implements Unbinder {
  public GetMoneyErrorDialog target;

  /**
   * The three clickable views are kept so that unbind can remove their listeners.
   */
  public View view2131296668;

  public View view2131298047;

  public View view2131298135;

  @UiThread
  public GetMoneyErrorDialog_ViewBinding(final GetMoneyErrorDialog target, View source) {
    this.target = target;

    View view;
    target.mAdContainer = Utils.findRequiredViewAsType(source, R.id.t_, "field 'mAdContainer'", ViewGroup.class);
    // mLine is fetched as a plain View, so the lookup only checks that the view exists, not its
    // type.
    target.mLine = Utils.findRequiredView(source, R.id.ob, "field 'mLine'");
    view = Utils.findRequiredView(source, R.id.kh, "method 'onViewClick'");
    view2131296668 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.a5c, "method 'onViewClick'");
    view2131298047 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.a7q, "method 'onViewClick'");
    view2131298135 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GetMoneyErrorDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind fail at the check above.
    this.target = null;

    target.mAdContainer = null;
    target.mLine = null;

    view2131296668.setOnClickListener(null);
    view2131296668 = null;
    view2131298047.setOnClickListener(null);
    view2131298047 = null;
    view2131298135.setOnClickListener(null);
    view2131298135 = null;
  }
}
