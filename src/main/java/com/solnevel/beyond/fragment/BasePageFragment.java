/*
 * Puts every page's layout under a RootViewProxy, so the page can switch between content, loading
 * and error states. Taps on the state views turn into the overridable onErrorViewClicked and
 * onEmptyViewClicked. onCreateView may swap the inflated layout for a wrapping frame and keeps
 * that frame as mRootView. onViewCreated lets the proxy find its views before subclass code runs,
 * and destroyView drops the proxy. Every show method checks mRootViewProxy, so calls made without
 * a view do nothing or fall back to showErrorMessage.
 */
package com.solnevel.beyond.fragment;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * A page that shows its content, a loading indicator or an error indicator (tap to retry), and an
 * empty message over a list; see {@link RootViewProxy} for the views it uses.
 */
public abstract class BasePageFragment extends BaseFragment {

    protected RootViewProxy mRootViewProxy;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View layout = super.onCreateView(inflater, container, savedInstanceState);
        // A page without a layout gets no proxy, and every state call on it falls back or does
        // nothing.
        if (layout == null) {
            return null;
        }
        // The frame from wrap, not the layout, becomes mRootView and is what the fragment returns
        // as its view.
        mRootView = RootViewProxy.wrap(inflater, layout);
        mRootViewProxy = new RootViewProxy(mRootView);
        return mRootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        if (mRootViewProxy != null) {
            // The proxy finds its views before super, so subclass onViewCreated code, which runs
            // after its own super call, can already switch states.
            mRootViewProxy.onViewCreated(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onErrorViewClicked();
                }
            });
        }
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    protected void destroyView() {
        super.destroyView();
        mRootViewProxy = null;
    }

    /**
     * @param pullToRefresh true when the user pulled to refresh: the content stays, the pull
     *                      indicator shows the load
     */
    public void showLoading(boolean pullToRefresh) {
        // showLoading(true) does nothing here; the pull header shows that load.
        if (!pullToRefresh && mRootViewProxy != null) {
            mRootViewProxy.showLoading();
        }
    }

    public void showContent() {
        if (mRootViewProxy != null) {
            mRootViewProxy.showContent();
        }
    }

    public void showError(Throwable e) {
        showError(e, false);
    }

    /**
     * A failed refresh of a page already showing its content only tells the message; otherwise
     * the error indicator takes the page's place.
     */
    public void showError(Throwable e, boolean pullToRefresh) {
        // A pull, or a page without a proxy, gets only the message; otherwise the error indicator
        // replaces the content.
        if (pullToRefresh || mRootViewProxy == null) {
            showErrorMessage(e);
        } else {
            mRootViewProxy.showError();
        }
    }

    /**
     * Loads what the page shows; nothing by default.
     *
     * @param pullToRefresh true when the user asked for the load by pulling down
     */
    public void loadData(boolean pullToRefresh) {
    }

    /**
     * The error indicator was tapped: the page loads again.
     */
    protected void onErrorViewClicked() {
        showLoading(false);
        loadData(false);
    }

    /**
     * The empty view was tapped.
     */
    protected void onEmptyViewClicked() {
    }

    public void showEmptyMessage(int drawableRes, String message) {
        showEmptyMessage(null, drawableRes, message);
    }

    /**
     * Lays an image and a message over parent (over the page when null), e.g. for a list without
     * rows. Taps on it go to onEmptyViewClicked.
     */
    public void showEmptyMessage(ViewGroup parent, int drawableRes, String message) {
        if (mRootViewProxy != null) {
            // The listener is set before every show, so an empty view inflated by this call also
            // gets it.
            addEmptyViewListener();
            mRootViewProxy.showEmptyMessage(parent, drawableRes, message);
        }
    }

    public void showEmptyMessage(Bitmap bmp, String message) {
        if (mRootViewProxy != null) {
            addEmptyViewListener();
            mRootViewProxy.showEmptyMessage(bmp, message);
        }
    }

    public void hideEmptyView() {
        if (mRootViewProxy != null) {
            mRootViewProxy.hideEmptyView();
        }
    }

    private void addEmptyViewListener() {
        mRootViewProxy.addEmptyView(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onEmptyViewClicked();
            }
        });
    }
}
