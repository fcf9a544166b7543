package com.face.base.framework;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import defaultpackage.AppEventBus;

/**
 * Base of the pages. Creating the view runs the hooks in this order: inflate getLayoutId(), bind
 * the views, addPresenters (each presenter gets this page as its view), initView, initData,
 * initListener, initImmersionBar, loadData. onVisible() runs each time the page becomes visible
 * to the user.
 */
public abstract class BaseMvpFragment extends Fragment implements View.OnClickListener {

    protected View rootView;
    private Unbinder unbinder;
    private final List<BasePresenter> presenters = new ArrayList<>();

    public abstract int getLayoutId();

    public void addPresenters(List<BasePresenter> presenters) {
    }

    public void initView(View view) {
    }

    public void initData(View view) {
    }

    public void initListener(View view) {
    }

    public void initImmersionBar() {
    }

    public void loadData() {
    }

    /**
     * The page has become visible to the user.
     */
    public void onVisible() {
    }

    @Override
    public void onClick(View v) {
    }

    /**
     * Raw presenters: attachView(this) does not check that this page is the presenter's V.
     */
    @SuppressWarnings("unchecked")
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, rootView);
        addPresenters(presenters);
        for (BasePresenter presenter : presenters) {
            presenter.attachView(this);
        }
        initView(rootView);
        initData(rootView);
        initListener(rootView);
        initImmersionBar();
        loadData();
        // Registered only after loadData, so events never reach a half-built page.
        AppEventBus.getDefault().register(this);
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // onVisible comes from three paths: here on resume, on a paging hint and on show after
        // hide. Each path needs the page both resumed and shown, so one path covers for another.
        // It can run again while the page is already visible, so it must be safe to repeat.
        if (getUserVisibleHint() && !isHidden()) {
            onVisible();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Before resume, onResume fires onVisible instead.
        if (isVisibleToUser && isResumed()) {
            onVisible();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Shown again by a hide/show transaction, for example when a page pushed over it is
        // popped.
        if (!hidden && isResumed()) {
            onVisible();
        }
    }

    @Override
    public void onDestroyView() {
        // Unregistered first, so no event reaches a page whose presenters are detached.
        AppEventBus.getDefault().unregister(this);
        for (BasePresenter presenter : presenters) {
            presenter.detachView();
        }
        presenters.clear();
        if (unbinder != null) {
            unbinder.unbind();
            // Set to null so a second call does not unbind again.
            unbinder = null;
        }
        super.onDestroyView();
    }

    public void showToast(String msg) {
        // A page not attached to a window has no activity and shows nothing.
        if (getActivity() != null) {
            Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Leaves this page: pops it when it was pushed on the back stack, else closes the window.
     */
    public void goBack() {
        if (getActivity() == null) {
            return;
        }
        // This counts the manager's whole back stack. popBackStack removes the top entry, which
        // need not be this page.
        if (getFragmentManager() != null && getFragmentManager().getBackStackEntryCount() > 0) {
            getFragmentManager().popBackStack();
        } else {
            getActivity().finish();
        }
    }
}
