/*
 * Switches a page between content, loading and error by toggling the visibility of views it finds
 * once in onViewCreated, and lays a removable empty view over a chosen parent. wrap runs first on
 * the freshly inflated layout. It returns either the layout untouched or a frame holding the
 * layout plus the library's indicators, and in the frame the layout stays reachable through the
 * content_view tag. Every setter tolerates a missing view, so a layout with only some of the state
 * views still works.
 */
package com.solnevel.beyond.fragment;

import android.animation.ObjectAnimator;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.solnevel.beyond.R;

/**
 * The states of a page's root view: its content, a loading indicator ({@code R.id.loading_indicator}),
 * an error indicator ({@code R.id.page_error_indicator}, tap to retry) and an empty view (an image
 * and a message) laid over a list. Where the page's layout has no indicators of its own,
 * {@link #wrap} puts the layout in a frame together with the library's ones. The content is the
 * view with id {@code R.id.content_view}, or else the page's layout itself.
 */
public class RootViewProxy {

    private final View mRootView;
    private View mContentView;
    private View mLoadingView;
    private View mErrorView;
    /**
     * Inflated lazily and reused while its parent stays the same.
     */
    private View mEmptyView;
    /**
     * Kept so that an empty view inflated later still gets the listener.
     */
    private View.OnClickListener mOnEmptyClickListener;

    public RootViewProxy(View rootView) {
        mRootView = rootView;
    }

    /**
     * @return the view to use as the page's root: the layout itself when it has its own loading
     * indicator, or else a frame with the layout and the library's indicators
     */
    public static View wrap(LayoutInflater inflater, View layout) {
        // Only the loading indicator decides: a layout with one is used as it is, with whatever
        // error view it has.
        if (layout == null || layout.findViewById(R.id.loading_indicator) != null) {
            return layout;
        }
        FrameLayout frame = new FrameLayout(layout.getContext());
        // The frame takes the layout's params so it sits in the container as the layout would; the
        // layout then fills the frame.
        ViewGroup.LayoutParams params = layout.getLayoutParams();
        frame.setLayoutParams(params != null ? params : new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        frame.addView(layout, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Inflated after the layout, so the indicators draw above it.
        inflater.inflate(R.layout.beyond_loading_indicator, frame, true);
        inflater.inflate(R.layout.beyond_page_error_indicator, frame, true);
        // The tag lets onViewCreated find the content when the layout has no view with that id.
        frame.setTag(R.id.content_view, layout);
        return frame;
    }

    /**
     * Finds the state views; a tap on the error indicator goes to onErrorClick.
     */
    public void onViewCreated(View.OnClickListener onErrorClick) {
        mLoadingView = mRootView.findViewById(R.id.loading_indicator);
        mErrorView = mRootView.findViewById(R.id.page_error_indicator);
        mContentView = mRootView.findViewById(R.id.content_view);
        // If there is neither the id nor the tag, mContentView stays null and the content is never
        // hidden.
        if (mContentView == null) {
            mContentView = (View) mRootView.getTag(R.id.content_view);
        }
        if (mErrorView != null) {
            mErrorView.setOnClickListener(onErrorClick);
        }
    }

    public void showLoading() {
        setVisibility(mErrorView, View.GONE);
        setVisibility(mContentView, View.GONE);
        setVisibility(mLoadingView, View.VISIBLE);
    }

    /**
     * Brings the content in (fading in over 500 ms when it was hidden) and drops the indicators.
     */
    public void showContent() {
        setVisibility(mLoadingView, View.GONE);
        setVisibility(mErrorView, View.GONE);
        // It only fades in when it was hidden, so repeated showContent calls don't flicker.
        if (mContentView != null && mContentView.getVisibility() != View.VISIBLE) {
            mContentView.setVisibility(View.VISIBLE);
            ObjectAnimator.ofFloat(mContentView, "alpha", 0f, 1f).setDuration(500).start();
        }
    }

    public void showError() {
        setVisibility(mLoadingView, View.GONE);
        setVisibility(mContentView, View.GONE);
        setVisibility(mErrorView, View.VISIBLE);
    }

    public boolean isContentShown() {
        // Without a content view the content counts as shown.
        return mContentView == null || mContentView.getVisibility() == View.VISIBLE;
    }

    /**
     * Makes the empty view (once) and sends its taps to listener.
     */
    public void addEmptyView(View.OnClickListener listener) {
        mOnEmptyClickListener = listener;
        if (mEmptyView != null) {
            mEmptyView.setOnClickListener(listener);
        }
    }

    public void showEmptyMessage(Bitmap bmp, String message) {
        Drawable drawable = bmp == null ? null : new BitmapDrawable(mRootView.getResources(), bmp);
        showEmptyMessage(null, drawable, message);
    }

    public void showEmptyMessage(int drawableRes, String message) {
        showEmptyMessage(null, drawableRes, message);
    }

    /**
     * Lays the empty view over parent (or over the page when parent is null).
     */
    public void showEmptyMessage(ViewGroup parent, int drawableRes, String message) {
        // A resource id of 0 means no image; the image view is then hidden.
        Drawable drawable = drawableRes == 0 ? null : ContextCompat.getDrawable(mRootView.getContext(), drawableRes);
        showEmptyMessage(parent, drawable, message);
    }

    private void showEmptyMessage(ViewGroup parent, Drawable drawable, String message) {
        if (parent == null) {
            parent = defaultEmptyParent();
        }
        if (parent == null) {
            return;
        }
        // An empty view moving to a different parent is removed from the old one and inflated anew
        // for the new one.
        if (mEmptyView != null && mEmptyView.getParent() != parent) {
            hideEmptyView();
            mEmptyView = null;
        }
        if (mEmptyView == null) {
            // The parent is given for layout params but not attached to here; addView below
            // attaches it once.
            mEmptyView = LayoutInflater.from(parent.getContext()).inflate(R.layout.beyond_empty_view, parent, false);
            if (mOnEmptyClickListener != null) {
                mEmptyView.setOnClickListener(mOnEmptyClickListener);
            }
        }
        ImageView image = mEmptyView.findViewById(R.id.empty_image);
        image.setImageDrawable(drawable);
        image.setVisibility(drawable == null ? View.GONE : View.VISIBLE);
        ((TextView) mEmptyView.findViewById(R.id.empty_message)).setText(message);
        // If it is still attached, only the image and text are updated.
        if (mEmptyView.getParent() == null) {
            parent.addView(mEmptyView);
        }
        mEmptyView.setVisibility(View.VISIBLE);
        // Raised above its siblings so it covers the content it is laid over.
        mEmptyView.bringToFront();
    }

    public void hideEmptyView() {
        // Hiding removes the view instead of setting it to GONE; mEmptyView is kept, and the next
        // show adds it back.
        if (mEmptyView != null && mEmptyView.getParent() instanceof ViewGroup) {
            ((ViewGroup) mEmptyView.getParent()).removeView(mEmptyView);
        }
    }

    private ViewGroup defaultEmptyParent() {
        // A root that is not a FrameLayout puts the empty view into the content. A frame root,
        // such as the one wrap makes, takes it directly over everything.
        if (!(mRootView instanceof FrameLayout) && mContentView instanceof ViewGroup) {
            return (ViewGroup) mContentView;
        }
        return mRootView instanceof ViewGroup ? (ViewGroup) mRootView : null;
    }

    private static void setVisibility(View view, int visibility) {
        if (view != null) {
            view.setVisibility(visibility);
        }
    }
}
