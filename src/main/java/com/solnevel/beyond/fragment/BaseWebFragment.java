/*
 * Hosts one web view that is made on the first onCreateView and then reused as the root for every
 * later view. Because of that, the page it shows survives the fragment's view being torn down and
 * rebuilt. mLoaded limits the first load to once per fragment, and the web view is destroyed only
 * in onDestroy.
 */
package com.solnevel.beyond.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solnevel.beyond.layout.BaseWebView;

/**
 * A page showing a web page ({@code mUrl}, titled {@code mTitle}) in the {@link BaseWebView} that
 * createWebView makes. The web view is made once and kept while the fragment lives, so the page is
 * as it was when the user comes back to it; it loads when first shown.
 */
public abstract class BaseWebFragment extends BaseFragment {

    protected String mUrl;
    protected String mTitle;
    protected BaseWebView mWebView;

    private boolean mLoaded;

    public abstract BaseWebView createWebView(Context context);

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (mWebView == null) {
            mWebView = createWebView(mContext);
        }
        // The web view itself is the root: this class extends BaseFragment, so no RootViewProxy
        // wraps it.
        mRootView = mWebView;
        return mWebView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Only the first activity creation loads; after a view rebuild the web view keeps what it
        // shows.
        if (!mLoaded) {
            mLoaded = true;
            mWebView.showLoading();
            mWebView.loadData(true);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mWebView != null) {
            mWebView.destroy();
            // Nulled so a later onCreateView would make a new web view rather than reuse a
            // destroyed one.
            mWebView = null;
        }
    }
}
