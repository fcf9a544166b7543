/*
 * Shows a non-cancelable, full-width dialog that loads an ad into a container and offers close and
 * confirm actions. The constructor requires an Activity; it inflates the layout, binds views, sets
 * up the window and starts the ad load. As the AdCallback, the dialog supplies the ad container,
 * layout and margins, and shows or hides a divider line as the ad appears or closes. dismiss
 * releases the bindings, the ad helper and the references to the activity and the listener.
 */
package com.lorvitec.king.mvp.view.fragment;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.app.AppCompatDialog;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.zentetec.common.ui.widget.ripple.RippleTextView;
import com.walking.king.R;

import defaultpackage.AdCallback;
import defaultpackage.AdHelper;
import defaultpackage.DensityUtils;

public class GetMoneyErrorDialog extends AppCompatDialog implements AdCallback {

    public Activity activity;
    public OnConfirmListener listener;
    public Unbinder unbinder;

    @BindView(R.id.t_)
    public ViewGroup mAdContainer;

    @BindView(R.id.ob)
    public View mLine;
    public AdHelper adHelper;

    /**
     * Throws for any context that is not an Activity, because the ad helper and the ad load are
     * both given the activity.
     */
    public GetMoneyErrorDialog(Context context, OnConfirmListener l) {
        super(context, R.style.no);
        if (context instanceof Activity) {
            activity = (Activity) context;
        } else {
            throw new RuntimeException("must use activity");
        }
        listener = l;
        setContentView(R.layout.dj);
        // Binding happens before the ad load because the ad callbacks return mAdContainer and
        // change mLine.
        unbinder = ButterKnife.bind(this);
        initView();
        adHelper = new AdHelper(activity, 120, 131072L, "cashresultad",
                null, null, "pageBottom", "getCash");
        adHelper.setAdCallback(this);
        // Example: on a 360 dp wide screen, the two sizes passed to loadAd are 236 and 228.
        int adWidth = DensityUtils.getScreenWidthDp() - 124;
        adHelper.loadAd(activity, adWidth, adWidth - 8);
    }

    @Override
    public int[] getAdMargins() {
        return new int[]{85, 0, 30, 0, 4};
    }

    @Override
    public void dismiss() {
        // The dialog is closed first, then the bindings are cleared, then the ad helper is
        // cancelled, released and destroyed. Finally the activity and listener references are
        // dropped.
        super.dismiss();
        unbinder.unbind();
        adHelper.cancel();
        adHelper.release();
        adHelper.destroy();
        this.activity = null;
        this.listener = null;
    }

    @Override
    public ViewGroup getAdContainerView() {
        return mAdContainer;
    }

    @Override
    public void onAdShow(boolean isRealAd, boolean isColdView) {
        // mLine is null once dismiss has unbound, so an ad callback that arrives late is ignored.
        if (mLine != null) {
            mLine.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(mLine, View.VISIBLE);
        }
    }

    @Override
    public void onAdClose() {
        if (mLine != null) {
            mLine.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(mLine, View.GONE);
        }
    }

    @Override
    public int getAdLayoutId() {
        return R.layout.az;
    }

    @Override
    public void onAdClick() {
    }

    @OnClick({R.id.kh, R.id.a5c, R.id.a7q})
    public void onViewClick(View view) {
        // kh and a5c only close the dialog; a7q notifies the listener first and then closes it.
        switch (view.getId()) {
            case R.id.kh:
            case R.id.a5c:
                dismiss();
                break;
            case R.id.a7q:
                // listener is null if null was passed in, or after dismiss has cleared it.
                if (listener != null) {
                    listener.onConfirm();
                }
                dismiss();
                break;
        }
    }

    public void initView() {
        setupWindow();
        // The back key and outside taps cannot close the dialog; only the views handled in
        // onViewClick can.
        setCancelable(false);
        ((RippleTextView) findViewById(R.id.a7q)).setMask(R.drawable.cy);
        ((RippleTextView) findViewById(R.id.a5c)).setMask(R.drawable.cy);
    }

    public void setupWindow() {
        Window window = getWindow();
        if (window == null) {
            return;
        }
        WindowManager.LayoutParams lp = window.getAttributes();
        // The window is full width, fits its height to the content and is centred. Its background
        // is transparent, so only the layout's own drawing shows, and the status bar is set
        // translucent.
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;
        window.setAttributes(lp);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
    }

    public interface OnConfirmListener {
        void onConfirm();
    }

}
