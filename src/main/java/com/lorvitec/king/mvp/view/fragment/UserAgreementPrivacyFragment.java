/*
 * Shows the consent dialog built from user_agreement_privacy. Its views are bound with ButterKnife
 * in initView and unbound in onDestroyView. One click handler covers four views: the two links
 * open their activities and leave the dialog up, disagree dismisses the dialog and posts
 * CloseAppEvent, and agree acts only when the check box is ticked.
 */
package com.lorvitec.king.mvp.view.fragment;

import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

import com.face.base.framework.BaseMvpDialogFragment;
import com.lorvitec.king.bean.event.CloseAppEvent;
import com.lorvitec.king.mvp.view.activity.SecurityPrivacyActivity;
import com.lorvitec.king.mvp.view.activity.UserPrivacyActivity;
import com.walking.king.R;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;
import defaultpackage.AppEventBus;
import defaultpackage.AppPrefs;

/**
 * The consent dialog of a first install: the user agreement and privacy policy links, a check box
 * and agree / disagree. Agreeing (with the box ticked) ends the first install; disagreeing closes
 * the app.
 */
public class UserAgreementPrivacyFragment extends BaseMvpDialogFragment {

    @BindView(R.id.sj)
    public TextView tvUserAgreement;
    @BindView(R.id.si)
    public TextView tvPrivacy;
    @BindView(R.id.ev)
    public TextView tvDisAgreement;
    @BindView(R.id.eu)
    public TextView tvAgreement;
    @BindView(R.id.cm)
    public CheckBox mCbCheck;

    private Unbinder unbinder;

    /**
     * Shows the dialog; it cannot be dismissed with Back or by touching outside.
     */
    public static void show(FragmentManager fragmentManager) {
        UserAgreementPrivacyFragment fragment = new UserAgreementPrivacyFragment();
        // Set before show so the dialog is created non-cancelable; the user must pick agree or
        // disagree.
        fragment.setCancelable(false);
        fragment.show(fragmentManager, "userAgreementPrivacyFragment");
    }

    @Override
    public int getLayoutId() {
        return R.layout.user_agreement_privacy;
    }

    @Override
    public void initView(View view) {
        // The Unbinder is kept so that onDestroyView can release the bound views.
        unbinder = ButterKnife.bind(this, view);
    }

    @OnClick({R.id.sj, R.id.si, R.id.ev, R.id.eu})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.sj:
                UserPrivacyActivity.startActivity(getActivity());
                break;
            case R.id.si:
                SecurityPrivacyActivity.startActivity(getActivity());
                break;
            case R.id.ev:
                // The dialog is dismissed before CloseAppEvent is posted, so it is already gone
                // when the handler closes the app.
                dismissAllowingStateLoss();
                AppEventBus.getDefault().post(new CloseAppEvent());
                break;
            case R.id.eu:
                // Without the tick, the handler returns after the toast, leaving the dialog open
                // and the first-install flag unchanged.
                if (!mCbCheck.isChecked()) {
                    Toast.makeText(getActivity(), "请先阅读并勾选同意用户协议和隐私政策", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Only this branch clears the first-install flag; the two links and disagree leave
                // it set.
                AppPrefs.setFirstInstall(false);
                dismissAllowingStateLoss();
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroyView() {
        // A second unbind throws, so the reference is cleared after use, and the call is skipped
        // when initView never bound anything.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        super.onDestroyView();
    }
}
