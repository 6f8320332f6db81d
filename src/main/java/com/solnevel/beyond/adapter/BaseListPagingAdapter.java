/*
 * Uses BaseListAdapter's footer slot to drive paging. Binding a row reads it through getItem, and
 * binding the footer while more is available asks for the next page. The footer view is built in
 * code: a small spinner beside a line of text, whose visibility, text and click are reset on every
 * bind.
 */
package com.solnevel.beyond.adapter;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solnevel.beyond.model.BasePaginatedListRequest;

/**
 * Shows a list loaded page by page, ending in a footer row while there is one to show: loading
 * (the footer, once shown, loads the next page), failed (a tap loads the page again) or, where
 * the list wants it, no more.
 */
public class BaseListPagingAdapter<L extends BasePaginatedListRequest> extends BaseListAdapter<L> {

    public BaseListPagingAdapter(L list) {
        super(list);
    }

    @Override
    protected boolean hasFooter() {
        // No footer on an empty list, so the first page's loading and failure are left to the
        // page. For example, 20 rows with more available give 21 positions.
        return mList.size() > 0
                && (mList.inErrorState() || mList.isMoreAvailable() || mList.showFooterNoneView());
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (!isFooter(position)) {
            // reading the row loads the next page when it is near the end
            mList.getItem(position);
        }
        super.onBindViewHolder(holder, position);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateFooterViewHolder(ViewGroup parent) {
        return new FooterViewHolder(parent);
    }

    @Override
    protected void onBindFooterViewHolder(RecyclerView.ViewHolder holder) {
        FooterViewHolder footer = (FooterViewHolder) holder;
        if (mList.inErrorState()) {
            footer.show(false, "加载失败，点击重试", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // After the retry, rebinds the footer at position size(), just past the last
                    // row, so it shows whatever state the list now reports.
                    mList.retryLoadItems();
                    notifyItemChanged(mList.size());
                }
            });
        } else if (mList.isMoreAvailable()) {
            footer.show(true, "正在加载…", null);
            // Runs on every bind of the footer while more is available, not only the first, so
            // each rebind asks again.
            mList.loadNextPage();
        } else {
            // Reached only through showFooterNoneView, because the error and more cases are
            // checked first and a footer is bound only while hasFooter holds.
            footer.show(false, "没有更多了", null);
        }
    }

    static class FooterViewHolder extends RecyclerView.ViewHolder {

        private final ProgressBar mProgress;

        private final TextView mText;

        FooterViewHolder(ViewGroup parent) {
            super(new LinearLayout(parent.getContext()));
            LinearLayout layout = (LinearLayout) itemView;
            // 12dp in pixels (36px at density 3.0), used on every side and as the gap before the
            // text.
            int padding = (int) (12 * parent.getResources().getDisplayMetrics().density);
            // RecyclerView layout params, so the footer spans the list's width.
            layout.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            layout.setGravity(Gravity.CENTER);
            layout.setPadding(padding, padding, padding, padding);
            mProgress = new ProgressBar(parent.getContext(), null, android.R.attr.progressBarStyleSmall);
            mText = new TextView(parent.getContext());
            mText.setPadding(padding, 0, 0, 0);
            layout.addView(mProgress);
            layout.addView(mText);
        }

        void show(boolean loading, String text, View.OnClickListener onClick) {
            mProgress.setVisibility(loading ? View.VISIBLE : View.GONE);
            mText.setText(text);
            // A null listener drops an earlier retry handler. Clickable is set explicitly so a
            // reused footer stops reacting to taps.
            itemView.setOnClickListener(onClick);
            itemView.setClickable(onClick != null);
        }
    }
}
