/*
 * Adds an empty-page view and a loading indicator to this frame when it is inflated from XML, and
 * turns a tap on the empty page into a retry: the page hides, the indicator shows and the caller's
 * listener runs. setupViews relies on the views found in onFinishInflate, so the layout must be
 * inflated from XML before setupViews is called.
 */
package com.torlenor.xiaoju.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.solnevel.beyond.rxview.RxView;
import com.torlenor.xiaoju.R;

import fr.castorflex.android.circularprogressbar.CircularProgressBar;

import io.reactivex.functions.Consumer;

public class ErrorPageLayout extends FrameLayout {

    public interface OnEmptyPageClickListener {
        public void onOnEmptyPageClickListener();
    }

    private View mEmptyContentView;
    private CircularProgressBar mLoadingProgressBar;

    public ErrorPageLayout(Context context) {
        super(context);
    }

    public ErrorPageLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {

        super.onFinishInflate();

        // Attaching to this frame adds the page after any children declared in XML.
        LayoutInflater.from(getContext()).inflate(R.layout.main_empty_page, this, true);

        mEmptyContentView = findViewById(R.id.ll_empty_page_content);
        mLoadingProgressBar = (CircularProgressBar) findViewById(R.id.loading_indicator_progressbar);
    }

    public void setupViews(final OnEmptyPageClickListener listener) {

        mLoadingProgressBar.setVisibility(GONE);
        mEmptyContentView.setVisibility(VISIBLE);

        RxView.clicks(mEmptyContentView, new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                mEmptyContentView.setVisibility(GONE);
                mLoadingProgressBar.setVisibility(VISIBLE);
                // With a null listener, a tap still swaps to the loading indicator.
                if (listener != null) {
                    listener.onOnEmptyPageClickListener();
                }
            }
        });
    }
}
