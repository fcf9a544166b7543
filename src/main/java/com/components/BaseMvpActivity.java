package com.components;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;

import com.face.base.framework.BasePresenter;

import java.util.ArrayList;
import java.util.List;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import defaultpackage.AppEventBus;

/**
 * Base of the windows. onCreate runs: content view getLayoutId(), bind the views,
 * createPresenters (each presenter gets this window as its view), initStatusBar, initViews, then
 * registers with AppEventBus. onDestroy undoes it.
 */
public abstract class BaseMvpActivity extends FragmentActivity {

    private final List<BasePresenter> presenters = new ArrayList<>();
    private Unbinder unbinder;

    public abstract int getLayoutId();

    public void createPresenters(List<BasePresenter> presenters) {
    }

    public void initStatusBar() {
    }

    public void initViews() {
    }

    /**
     * The presenters are raw types, so attachView(this) is not checked against each presenter's V;
     * a window of the wrong type only fails where getView() is used as V.
     */
    @SuppressWarnings("unchecked")
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        unbinder = ButterKnife.bind(this);
        // Presenters are attached before initStatusBar and initViews, so both hooks can already
        // use them.
        createPresenters(presenters);
        for (BasePresenter presenter : presenters) {
            presenter.attachView(this);
        }
        initStatusBar();
        initViews();
        // Registered last, so no event reaches the window before its views and presenters are
        // ready.
        AppEventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        // Unregistered first, so no event arrives after the presenters have let go of this window.
        AppEventBus.getDefault().unregister(this);
        for (BasePresenter presenter : presenters) {
            presenter.detachView();
        }
        presenters.clear();
        // unbinder is still null if onCreate stopped before the bind.
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroy();
    }

    /**
     * Shows a page over the window's content and puts it on the back stack; the page it came from,
     * if any, is hidden until Back.
     */
    public void startFragment(Fragment from, Fragment to) {
        // `to` fills the whole content area. Back undoes the transaction: it removes `to` and
        // shows `from` again.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (from != null) {
            transaction.hide(from);
        }
        // Commits even after the state was saved; such a change may be lost if the window is
        // restored.
        transaction.add(android.R.id.content, to).addToBackStack(null).commitAllowingStateLoss();
    }
}
