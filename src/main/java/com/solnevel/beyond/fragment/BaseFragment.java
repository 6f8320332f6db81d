/*
 * mContext is set on attach, mRootView is set when the view is made and cleared when it goes, and
 * the page listens on RxBus from onCreate to onDestroy. There is one LoadingDialog at a time,
 * dismissed together with the view. Banner tips go through mPageFragmentHost, which comes from
 * BinderFragment, and are dropped while it is null.
 */
package com.solnevel.beyond.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Lifecycle;

import com.dating.rxbus.RxBus;
import com.solnevel.beyond.dialog.LoadingDialog;
import com.solnevel.beyond.host.BinderFragment;
import com.solnevel.beyond.utils.KeyboardUtils;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

/**
 * A page with its own layout ({@link #getLayoutRes}), a context, a main-thread handler, the soft
 * keyboard, banner tips and a progress dialog.
 */
public abstract class BaseFragment extends BinderFragment {

    /**
     * Set in onAttach and never cleared here, so it outlives the view; null before attach.
     */
    protected Context mContext;
    /**
     * On the main thread; whatever is still posted when the fragment is destroyed is dropped.
     */
    protected Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * Set from the inflated layout and again in onViewCreated, so it also holds a view a subclass
     * made itself; null after destroyView.
     */
    protected View mRootView;

    /**
     * Only the latest dialog; showProgressDialog replaces it once it is no longer showing.
     */
    private LoadingDialog mProgressDialog;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
    }

    /**
     * @return the page's layout; 0 when the page makes its view in onCreateView itself
     */
    protected int getLayoutRes() {
        return 0;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        int layoutRes = getLayoutRes();
        if (layoutRes == 0) {
            // With layout 0 the superclass's onCreateView is used, and mRootView is set later, in
            // onViewCreated.
            return super.onCreateView(inflater, container, savedInstanceState);
        }
        mRootView = inflateLayout(inflater, container, layoutRes);
        return mRootView;
    }

    /**
     * Makes the page's view from its layout.
     */
    protected View inflateLayout(LayoutInflater inflater, ViewGroup container, int layoutRes) {
        // attachToRoot is false because the fragment manager adds the view to the container
        // itself; the container still supplies the layout params.
        return inflater.inflate(layoutRes, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Also covers a view a subclass made itself, so findViewById and setBackground work with
        // it.
        mRootView = view;
        onViewCreated(view);
    }

    /**
     * The page's view exists: look up its children here.
     */
    protected void onViewCreated(View view) {
    }

    /**
     * Paints the page's background in the colour of colorRes (a colour resource id).
     */
    protected void setBackground(int colorRes) {
        if (mRootView != null) {
            // Does nothing before the view exists or after destroyView. It needs mContext, so it
            // must run after onAttach.
            mRootView.setBackgroundColor(ContextCompat.getColor(mContext, colorRes));
        }
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T findViewById(int id) {
        // Falls back to getView() when mRootView is null, and returns null when neither exists.
        // The cast is unchecked, so a wrong T fails only where the result is used.
        View root = mRootView != null ? mRootView : getView();
        return root == null ? null : (T) root.findViewById(id);
    }

    @Override
    public void onDestroyView() {
        // Dismissed first, so no dialog stays up for a page whose view is gone.
        dismissProgressDialog();
        super.onDestroyView();
        // Runs after the superclass, so the superclass's onDestroyView still sees mRootView.
        destroyView();
    }

    /**
     * Lets go of the page's views once its view is destroyed; a page that keeps its view for the
     * next time overrides this.
     */
    protected void destroyView() {
        mRootView = null;
    }

    /**
     * The page's @Subscribe methods hear the app's bus while the page exists.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // RxBus ignores a second register of the same object. Registration happens before any view
        // exists, so a subscriber method can be called while mRootView is still null.
        RxBus.get().register(this);
    }

    @Override
    public void onDestroy() {
        // Unregistered before the handler is cleared. Main-thread deliveries already queued check
        // registration and are skipped.
        RxBus.get().unregister(this);
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }


    public void showSoftKeyboard(final View view) {
        if (view == null) {
            return;
        }
        view.requestFocus();
        // Once the view is laid out and focused, or the input method ignores the request.
        view.post(new Runnable() {
            @Override
            public void run() {
                KeyboardUtils.open(view);
            }
        });
    }

    public void hideSoftKeyboard() {
        Activity activity = getActivity();
        // Prefers the view that holds focus in the activity and falls back to the page's root
        // view.
        View focus = activity == null ? null : activity.getCurrentFocus();
        KeyboardUtils.close(focus != null ? focus : mRootView);
    }

    /**
     * Shows a tip in the host's banner.
     */
    public void showBannerTips(String message) {
        // While mPageFragmentHost is null the tip is dropped.
        if (mPageFragmentHost != null) {
            mPageFragmentHost.showGlobalBannerTips(message);
        }
    }

    /**
     * Shows what went wrong as a banner tip, leaving the page as it is.
     */
    public void showErrorMessage(Throwable e) {
        if (e != null) {
            // The banner shows only the exception's message, which can be null.
            showBannerTips(e.getMessage());
        }
    }

    /**
     * A loading dialog over the page, which back dismisses; a second call while one shows does
     * nothing.
     */
    public void showProgressDialog() {
        showProgressDialog(null, true);
    }

    /**
     * @param cancelable whether back dismisses the dialog
     */
    public void showProgressDialog(boolean cancelable) {
        showProgressDialog(null, cancelable);
    }

    public void showProgressDialog(String message) {
        showProgressDialog(message, true);
    }

    private void showProgressDialog(String message, boolean cancelable) {
        // With no context (before attach) or a dialog already showing, nothing happens, so the
        // later call's message and cancelable are ignored.
        if (mContext == null || (mProgressDialog != null && mProgressDialog.isShowing())) {
            return;
        }
        mProgressDialog = new LoadingDialog.Builder(mContext).setMessage(message).create();
        mProgressDialog.setCancelable(cancelable);
        // A touch outside never dismisses it, even when back does.
        mProgressDialog.setCanceledOnTouchOutside(false);
        mProgressDialog.show();
    }

    /**
     * For AutoDispose: what is bound to it is disposed when the fragment is destroyed.
     */
    public final AndroidLifecycleScopeProvider lifecycleScopeProvider() {
        // Bound to ON_DESTROY, the same point at which the bus registration ends.
        return AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY);
    }

    public void dismissProgressDialog() {
        if (mProgressDialog != null) {
            // A dialog already dismissed with back is no longer showing; the reference is dropped
            // either way, so the next show makes a new dialog.
            if (mProgressDialog.isShowing()) {
                mProgressDialog.dismiss();
            }
            mProgressDialog = null;
        }
    }
}
