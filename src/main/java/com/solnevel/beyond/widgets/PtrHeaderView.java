/*
 * Reacts to the refresh layout's UI callbacks by switching one line of text and a spinner. Reset
 * and prepare show the pull prompt, begin shows the spinner with the refreshing text, and complete
 * hides the spinner and shows the done text. While the user drags, onUIPositionChange swaps the
 * pull and release prompts as the offset crosses the refresh line.
 */
package com.solnevel.beyond.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.solnevel.beyond.R;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrUIHandler;
import in.srain.cube.views.ptr.indicator.PtrIndicator;

/**
 * The header of a pull to refresh layout: tells the user to pull, then to release, spins while
 * refreshing and says when it is done. Set it as the PtrFrameLayout's header and add it as a UI
 * handler.
 */
public class PtrHeaderView extends FrameLayout implements PtrUIHandler {

    private final TextView mTextView;
    private final ProgressBar mProgressBar;

    public PtrHeaderView(Context context) {
        this(context, null);
    }

    public PtrHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The layout is attached to this frame, so both views found below are children of it; the
        // layout must contain both ids.
        LayoutInflater.from(context).inflate(R.layout.beyond_ptr_header, this, true);
        mTextView = findViewById(R.id.beyond_ptr_text);
        mProgressBar = findViewById(R.id.beyond_ptr_progress);
    }

    @Override
    public void onUIReset(PtrFrameLayout frame) {
        mProgressBar.setVisibility(View.GONE);
        mTextView.setText(R.string.beyond_ptr_pull);
    }

    @Override
    public void onUIRefreshPrepare(PtrFrameLayout frame) {
        mProgressBar.setVisibility(View.GONE);
        mTextView.setText(R.string.beyond_ptr_pull);
    }

    @Override
    public void onUIRefreshBegin(PtrFrameLayout frame) {
        mProgressBar.setVisibility(View.VISIBLE);
        mTextView.setText(R.string.beyond_ptr_refreshing);
    }

    @Override
    public void onUIRefreshComplete(PtrFrameLayout frame) {
        mProgressBar.setVisibility(View.GONE);
        mTextView.setText(R.string.beyond_ptr_complete);
    }

    @Override
    public void onUIPositionChange(PtrFrameLayout frame, boolean isUnderTouch, byte status, PtrIndicator indicator) {
        // Only a finger drag in the prepare state changes the prompt; a release or a running
        // refresh leaves it alone.
        if (!isUnderTouch || status != PtrFrameLayout.PTR_STATUS_PREPARE) {
            return;
        }
        int line = frame.getOffsetToRefresh();
        int current = indicator.getCurrentPosY();
        int last = indicator.getLastPosY();
        // The text changes only on the move that crosses the line. With a line at 120, last 110
        // and current 130 shows release; last 130 and current 115 shows pull. Moves that stay on
        // one side set nothing, and landing exactly on the line changes nothing.
        if (current > line && last <= line) {
            mTextView.setText(R.string.beyond_ptr_release);
        } else if (current < line && last >= line) {
            mTextView.setText(R.string.beyond_ptr_pull);
        }
    }
}
