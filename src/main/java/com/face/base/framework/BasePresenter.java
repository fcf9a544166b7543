package com.face.base.framework;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import defaultpackage.TaskDisposable;

/**
 * Base of the presenters: knows its context and its view, and disposes the work it started when
 * its host detaches it.
 */
public class BasePresenter<V> {

    protected Context context;
    private V view;
    /**
     * Holds the work to stop on detachView, in the order it was added.
     */
    private final List<TaskDisposable> disposables = new ArrayList<>();

    public BasePresenter(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    public V getView() {
        return view;
    }

    public void attachView(V view) {
        // Replaces any earlier view.
        this.view = view;
    }

    public void addDisposable(TaskDisposable disposable) {
        disposables.add(disposable);
    }

    /**
     * Stops the running work and forgets the view.
     */
    public void detachView() {
        for (TaskDisposable disposable : disposables) {
            disposable.dispose();
        }
        // Cleared so a presenter attached again does not dispose old work a second time.
        disposables.clear();
        // After this getView() returns null, so results that arrive later must check it.
        view = null;
    }
}
