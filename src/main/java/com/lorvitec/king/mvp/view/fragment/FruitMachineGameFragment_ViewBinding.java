/*
 * Binds the game view field of a FruitMachineGameFragment and sends clicks on the c_ view to
 * addKnife through a debouncing listener. unbind nulls the field and removes the listener, and it
 * throws if called a second time.
 */
package com.lorvitec.king.mvp.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.walking.king.R;
import com.lorvitec.king.widget.FruitMachineGameView;

public class FruitMachineGameFragment_ViewBinding implements Unbinder {
  public FruitMachineGameFragment target;

  /**
   * The only view reference kept, so that unbind can clear its click listener.
   */
  public View view2131296365;

  @UiThread
  public FruitMachineGameFragment_ViewBinding(final FruitMachineGameFragment target,
      View source) {
    this.target = target;

    View view;
    target.mFruitMachineGameView = Utils.findRequiredViewAsType(source, R.id.gy, "field 'mFruitMachineGameView'", FruitMachineGameView.class);
    view = Utils.findRequiredView(source, R.id.c_, "method 'addKnife'");
    view2131296365 = view;
    // The clicked view passed in is dropped because addKnife takes no argument.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addKnife();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FruitMachineGameFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFruitMachineGameView = null;

    view2131296365.setOnClickListener(null);
    view2131296365 = null;
  }
}
