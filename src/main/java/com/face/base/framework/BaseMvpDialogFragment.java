/*
 * Ties presenter lifetime to the dialog's view: onCreateView fills the shared presenter list and
 * attaches each one before any init hook runs, and onDestroyView detaches and empties that list,
 * so hooks can rely on attached presenters.
 */
package com.face.base.framework;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the dialogs. Creating the view runs: inflate getLayoutId(), addPresenters (each
 * presenter gets this dialog as its view), initData, initView, initListener.
 */
public abstract class BaseMvpDialogFragment extends DialogFragment {

    private final List<BasePresenter> presenters = new ArrayList<>();

    public abstract int getLayoutId();

    public void addPresenters(List<BasePresenter> presenters) {
    }

    public void initData() {
    }

    public void initView(View view) {
    }

    public void initListener(View view) {
    }

    @SuppressWarnings("unchecked")
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Passing false leaves the view unattached; the fragment places the view this method
        // returns.
        View view = inflater.inflate(getLayoutId(), container, false);
        addPresenters(presenters);
        for (BasePresenter presenter : presenters) {
            presenter.attachView(this);
        }
        initData();
        initView(view);
        initListener(view);
        return view;
    }

    @Override
    public void onDestroyView() {
        for (BasePresenter presenter : presenters) {
            presenter.detachView();
        }
        // Clearing matters because addPresenters adds into this same list; without it a recreated
        // view would attach every presenter twice.
        presenters.clear();
        super.onDestroyView();
    }
}
