/*
 * The only state is one weak reference, set by attachView and cleared by detachView or
 * removeModel. getView can return null at any time, even right after isViewAttached returned true,
 * once the view is collected.
 */
package com.solnevel.beyond.core;

import java.lang.ref.WeakReference;

/**
 * Base view model: holds its view weakly between attachView and detachView, so an answer that
 * arrives after the page is gone finds no view (check isViewAttached before getView).
 */
public class MvvmBaseViewModel<M, V extends MvvmView<M>> {

    private WeakReference<V> mViewRef;

    public void attachView(V view) {
        // A second attach replaces the earlier reference without clearing it.
        mViewRef = new WeakReference<>(view);
    }

    public void detachView() {
        if (mViewRef != null) {
            // Clearing and then nulling makes isViewAttached false at once.
            mViewRef.clear();
            mViewRef = null;
        }
    }

    public V getView() {
        return mViewRef == null ? null : mViewRef.get();
    }

    public boolean isViewAttached() {
        return mViewRef != null && mViewRef.get() != null;
    }

    /**
     * Called once its page is gone for good: the model lets go of its view. Subclasses release
     * what they registered.
     */
    public void removeModel() {
        detachView();
    }
}
