/*
 * Template for full-screen red-bag screens: a subclass supplies the content fragment, the red-bag
 * id and the choices for back, close and result handling, while this class places the fragment in
 * R.id.dt and reacts to events. A RedBagAdEvent that is not opened hides the content, shows an ad
 * through RedBagAdManager and, when the ad's runnable runs, adds a RedBagResultFragment unless the
 * subclass skips results. A ShowAdEvent asks the subclass to close with 0 gold.
 */
package com.lorvitec.king.mvp.view.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;

import com.components.BaseMvpActivity;
import com.face.base.framework.BaseMvpFragment;
import com.face.base.framework.BasePresenter;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.walking.king.R;
import com.lorvitec.king.mvp.view.fragment.RedBagResultFragment;

import defaultpackage.EventSubscribe;
import defaultpackage.RedBagAdManager;
import defaultpackage.AppLog;
import defaultpackage.RedBagAdEvent;
import defaultpackage.ShowAdEvent;
import defaultpackage.PriorityRunnable;

import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseRedBagActivity extends BaseMvpActivity {
   /**
    * Set from createFragment in initViews; showRedBag hides it before the result appears.
    */
   public BaseMvpFragment currentFragment;

   public abstract boolean canFinishOnBack();
   public abstract void onCloseRequested(final int goldCount);
   public abstract BaseMvpFragment createFragment();
   public abstract void onRedBagOpened();
   public abstract void onResultSkipped();
   public abstract boolean shouldSkipResult();
   public abstract long getRedBagId();

   @Override
   public void initStatusBar() {
      ImmersionBar.with(this)
              .hideBar(BarHide.FLAG_HIDE_STATUS_BAR)
              .init();
   }

   /**
    * Registers no presenters; a subclass that needs one has to override this.
    */
   @Override
   public void createPresenters(final List<BasePresenter> presenters) {
   }

   @Override
   public int getLayoutId() {
      return R.layout.a5;
   }

   @Override
   public void initViews() {
      this.currentFragment = this.createFragment();
      if (this.currentFragment != null) {
         final FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
         // transaction.add runs while the arguments are evaluated, so the fragment is added to the
         // transaction and VdsAgent receives the same container id, fragment and result.
         VdsAgent.onFragmentTransactionAdd(transaction, R.id.dt, this.currentFragment, transaction.add(R.id.dt, this.currentFragment));
         transaction.commit();
      }
   }

   @EventSubscribe(threadMode = ThreadMode.MAIN)
   public void onEventRedBagAdEvent(final RedBagAdEvent event) {
      AppLog.i("DLog", "onEventRedBagAdEvent======" + event.isOpened());
      // An unopened red bag takes the ad-then-result path with delay; an opened one is left to the
      // subclass.
      if (!event.isOpened()) {
         this.showRedBag(event.getAmount(), event.getReason(), true);
      } else {
         this.onRedBagOpened();
      }
   }

   @Override
   public boolean onKeyDown(final int keyCode, final KeyEvent event) {
      int i = keyCode;
      // Any ACTION_DOWN of the back key is consumed, so the system never closes the screen by
      // itself; it finishes only when canFinishOnBack allows.
      if (i == KeyEvent.KEYCODE_BACK) {
         if (event.getAction() == KeyEvent.ACTION_DOWN) {
            if (this.canFinishOnBack()) {
               this.finish();
            }
            return true;
         }
      }
      return super.onKeyDown(keyCode, event);
   }

   /**
    * Forwards to showResultFragment on the given activity; the ad runnable in showRedBag calls it
    * with the enclosing instance.
    */
   public static void showResultOnActivity(final BaseRedBagActivity activity, final String amount, final String reason) {
      activity.showResultFragment(amount, reason);
   }

   @EventSubscribe(threadMode = ThreadMode.MAIN)
   public void onShowAdEvent(final ShowAdEvent showAdEvent) {
      this.onCloseRequested(0);
   }

   public void showRedBag(final String amount, final String reason, boolean isDelay) {
      // Hiding needs the fragment to be attached; commitAllowingStateLoss lets this commit run
      // even after the activity's state was saved, with the change then not restored.
      if (this.currentFragment != null && this.currentFragment.isAdded()) {
         final FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
         transaction.hide(this.currentFragment);
         transaction.commitAllowingStateLoss();
      }
      // With isDelay the result waits until RedBagAdManager runs the runnable passed to show;
      // without it the result appears at once.
      if (isDelay) {
         RedBagAdManager.getInstance()
                 .setParams(this.getRedBagId(), amount, reason)
                 .show(this, 2, true, new PriorityRunnable(1) {
                    @Override
                    public void run() {
                       showResultOnActivity(BaseRedBagActivity.this, amount, reason);
                    }
                 });
      }
      else {
         this.showResultFragment(amount, reason);
      }
   }

   public final void showResultFragment(final String amount, final String reason) {
      // A fresh RedBagResultFragment carrying the red-bag id, amount and reason is built on each
      // call; subclasses that skip results get onResultSkipped instead.
      if (!this.shouldSkipResult()) {
         final FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
         final Fragment f = RedBagResultFragment.newInstance(this.getRedBagId(), amount, reason);
         if (!f.isAdded()) {
            VdsAgent.onFragmentTransactionAdd(fragmentTransaction, R.id.dt, f, fragmentTransaction.add(R.id.dt, f));
         } else {
            VdsAgent.onFragmentShow(fragmentTransaction, f, fragmentTransaction.show(f));
         }
         fragmentTransaction.commitAllowingStateLoss();
      }
      else {
         this.onResultSkipped();
      }
   }

   /**
    * Adds the fragment when it is not attached and hides it when it is; it never shows a hidden
    * fragment again, and a null fragment is ignored.
    */
   public void toggleFragment(final Fragment f) {
      if (f != null) {
         final FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
         if (!f.isAdded()) {
            VdsAgent.onFragmentTransactionAdd(fragmentTransaction, R.id.dt, f, fragmentTransaction.add(R.id.dt, f));
         } else {
            fragmentTransaction.hide(f);
         }
         fragmentTransaction.commitAllowingStateLoss();
      }
   }
}
