/*
 * A red-bag screen whose content fragment is picked by the int extra "type" that startActivity
 * puts in the intent. The base class calls createFragment from initViews: type 1 gives
 * RetailStyleOneFragment, while 0, a missing extra (read as 0) and any other value give
 * AnswerRedBagFragment. The back key and close requests finish the screen, results are never
 * skipped, and the red-bag id passed on is 0.
 */
package com.lorvitec.king.mvp.view.activity;

import android.content.Context;
import android.content.Intent;

import com.face.base.framework.BaseMvpFragment;
import com.lorvitec.king.mvp.view.fragment.AnswerRedBagFragment;
import com.lorvitec.king.mvp.view.fragment.RetailStyleOneFragment;

public class AnswerQuestionRedBagActivity extends BaseRedBagActivity {
   public static void startActivity(final Context context, final int type) {
      final Intent intent = new Intent(context, AnswerQuestionRedBagActivity.class);
      intent.putExtra("type", type);
      context.startActivity(intent);
   }

   @Override
   public void onRedBagOpened() {
   }

   @Override
   public boolean canFinishOnBack() {
      return true;
   }

   @Override
   public void onCloseRequested(final int goldCount) {
      this.finish();
   }

   @Override
   public BaseMvpFragment createFragment() {
      final int type = this.getIntent().getIntExtra("type", 0);
      BaseMvpFragment target = null;
      switch (type) {
         case 0: {
            target = AnswerRedBagFragment.newInstance();
            break;
         }
         case 1: {
            target = RetailStyleOneFragment.newInstance();
            break;
         }
         default: {
            target = AnswerRedBagFragment.newInstance();
            break;
         }
      }
      return target;
   }

   @Override
   public boolean shouldSkipResult() {
      return false;
   }

   @Override
   public void onResultSkipped() {
   }

   @Override
   public long getRedBagId() {
      return 0L;
   }
}
