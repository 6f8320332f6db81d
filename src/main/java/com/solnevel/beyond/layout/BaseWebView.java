/*
 * Base for a screen that shows web content inside a vertical LinearLayout: an optional bar on top,
 * then an inflated layout with a pull-to-refresh frame around a BWebView, plus loading and error
 * views. The constructor builds the views, then creates and attaches the view model, then applies
 * the web settings. Loads go through the subclass's loadData, started by a tap on the error view
 * or by a pull. The results come back as onRefreshComplete or errorLoad, which end the pull
 * animation and swap the indicators. destroy releases the handler, the dialog, the view model and
 * the web view.
 */
package com.solnevel.beyond.layout;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.widget.LinearLayout;

import com.solnevel.beyond.R;
import com.solnevel.beyond.dialog.LoadingDialog;
import com.solnevel.beyond.view.IWebView;
import com.solnevel.beyond.viewmodel.BaseWebViewViewModel;
import com.solnevel.beyond.widgets.BWebView;
import com.solnevel.beyond.widgets.PtrHeaderView;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

/**
 * A web page: an action bar (createActionbar) over a {@link BWebView} that is pulled down to
 * refresh, a loading indicator and an error indicator (tap to load again), driven by its view
 * model ({@code viewModel}, which the subclass also hands to the page as its JavaScript bridge).
 * The subclass loads the page in loadData; its WebViewClient reports back through
 * onRefreshComplete (loaded) and errorLoad (failed).
 */
public abstract class BaseWebView<V extends IWebView, VM extends BaseWebViewViewModel<V>> extends LinearLayout
        implements IWebView {

    protected Context mContext;
    protected Handler mHandler = new Handler(Looper.getMainLooper());
    protected VM viewModel;
    protected BWebView mWebView;
    /**
     * True from a refresh until the page has loaded again.
     */
    protected boolean mPullToRefresh;

    protected final PtrFrameLayout mPtrFrameLayout;
    private final View mLoadingView;
    private final View mErrorView;
    private LoadingDialog mProgressDialog;

    /**
     * createActionbar, createViewModel and setWebSetting run inside this constructor, before a
     * subclass's own field initializers, so their overrides must not rely on subclass fields.
     */
    @SuppressWarnings("unchecked")
    public BaseWebView(Context context) {
        super(context);
        mContext = context;
        setOrientation(VERTICAL);
        // Added before the inflated layout so it sits at the top of the vertical stack.
        View actionbar = createActionbar();
        if (actionbar != null) {
            addView(actionbar, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        LayoutInflater.from(context).inflate(R.layout.beyond_web_view, this, true);
        mWebView = findViewById(R.id.beyond_web_view);
        mLoadingView = findViewById(R.id.loading_indicator);
        mErrorView = findViewById(R.id.page_error_indicator);
        mErrorView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap on the error view reloads with the loading view up, not as a pull, so
                // mPullToRefresh stays as it was.
                showLoading();
                loadData(false);
            }
        });
        mPtrFrameLayout = findViewById(R.id.ptr_refresh_layout);
        PtrHeaderView header = new PtrHeaderView(context);
        mPtrFrameLayout.setHeaderView(header);
        mPtrFrameLayout.addPtrUIHandler(header);
        mPtrFrameLayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // A pull starts a refresh only when the page is scrolled to its top; lower down,
                // the gesture scrolls the page.
                return mWebView.getScrollY() == 0;
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                refresh();
            }
        });

        viewModel = createViewModel();
        // The cast is unchecked because V erases to IWebView, so a subclass must itself implement
        // V or the view model fails later.
        viewModel.attachView((V) this);
        setWebSetting();
    }

    /**
     * @return the bar shown above the page, or null for none
     */
    protected abstract View createActionbar();

    protected abstract VM createViewModel();

    /**
     * Loads the page.
     *
     * @param firstLoad true the first time the page is shown
     */
    public abstract void loadData(boolean firstLoad);

    /**
     * The user granted the permission (code) the page asked for.
     */
    public abstract void permissionAgree(int code, int useFrontCamera);

    /**
     * Sets the web view up: JavaScript and DOM storage on, pages fitted to the width.
     */
    protected void setWebSetting() {
        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        // A fixed 100 percent keeps the system font size setting from rescaling page text.
        settings.setTextZoom(100);
    }

    public void loadUrl(String url) {
        mWebView.loadUrl(url);
    }

    /**
     * Loads the page again.
     */
    public void refresh() {
        // Set before loadData so the load knows it came from a pull; it is cleared when the page
        // reports loaded or failed.
        mPullToRefresh = true;
        loadData(false);
    }

    public void showLoading() {
        mErrorView.setVisibility(GONE);
        mLoadingView.setVisibility(VISIBLE);
    }

    public void showContent() {
        mLoadingView.setVisibility(GONE);
        mErrorView.setVisibility(GONE);
    }

    /**
     * The page has loaded.
     */
    @Override
    public void onRefreshComplete() {
        mPullToRefresh = false;
        // Ends the pull header's animation; this runs even when no pull was under way.
        mPtrFrameLayout.refreshComplete();
        showContent();
    }

    /**
     * The page failed to load.
     */
    @Override
    public void errorLoad() {
        mPullToRefresh = false;
        mPtrFrameLayout.refreshComplete();
        mLoadingView.setVisibility(GONE);
        mErrorView.setVisibility(VISIBLE);
    }

    /**
     * A loading dialog over the page; a second call while one shows does nothing.
     *
     * @param cancelable whether back dismisses the dialog
     */
    public void showProgressDialog(boolean cancelable) {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            return;
        }
        // A new dialog is built each time; dismissProgressDialog drops the reference, so the next
        // call builds again.
        mProgressDialog = new LoadingDialog.Builder(mContext).create();
        mProgressDialog.setCancelable(cancelable);
        mProgressDialog.setCanceledOnTouchOutside(false);
        mProgressDialog.show();
    }

    public void dismissProgressDialog() {
        if (mProgressDialog != null) {
            if (mProgressDialog.isShowing()) {
                mProgressDialog.dismiss();
            }
            mProgressDialog = null;
        }
    }

    /**
     * The page is gone for good: the view model lets go and the web view is destroyed.
     */
    public void destroy() {
        // Pending callbacks go first so none runs against the destroyed web view; the web view is
        // destroyed last, and after that this view must not load again.
        mHandler.removeCallbacksAndMessages(null);
        dismissProgressDialog();
        viewModel.removeModel();
        mWebView.destroy();
    }
}
