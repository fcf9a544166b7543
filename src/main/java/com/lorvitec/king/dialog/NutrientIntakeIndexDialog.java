/*
 * A dialog with no presenters: show() creates a fresh instance and adds it under TAG, and the
 * close button, its only wired control, dismisses it.
 */
package com.lorvitec.king.dialog;

import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.face.base.framework.BaseMvpDialogFragment;
import com.walking.king.R;

/**
 * Tells the user that all eight foods of today's diet are done.
 */
public class NutrientIntakeIndexDialog extends BaseMvpDialogFragment {
    /**
     * Tag used when showing, so the dialog can be looked up in the fragment manager.
     */
    public static final String TAG = "NutrientIntakeIndexDialog";

    public static void show(FragmentActivity activity) {
        new NutrientIntakeIndexDialog().show(activity.getSupportFragmentManager(), TAG);
    }

    @Override public int getLayoutId() {
        return R.layout.dialog_nutrient_intake;
    }

    @Override public void initListener(View view) {
        view.findViewById(R.id.nutrient_close).setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                dismiss();
            }
        });
    }
}
