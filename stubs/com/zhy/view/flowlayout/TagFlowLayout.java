// Stand-in for the flow layout library's TagFlowLayout (com.zhy.view.flowlayout): a FlowLayout of
// the adapter's tags, each in a checkable TagView; a tap selects or unselects the tag (at most
// maxSelectCount at once, -1 for no limit, 1 for single choice) and is reported to the listener.
package com.zhy.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.LinkedHashSet;
import java.util.Set;

public class TagFlowLayout extends FlowLayout implements TagAdapter.OnDataChangedListener {

    /**
     * This stub has no OnSelectListener or getSelectedList(), which the library offers for reading
     * the selected positions.
     */
    public interface OnTagClickListener {
        boolean onTagClick(View view, int position, FlowLayout parent);
    }

    private TagAdapter mTagAdapter;
    private int mSelectedMax = -1;
    private final Set<Integer> mSelectedView = new LinkedHashSet<>();
    private OnTagClickListener mOnTagClickListener;

    public TagFlowLayout(Context context) {
        super(context);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TagFlowLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setAdapter(TagAdapter adapter) {
        mTagAdapter = adapter;
        mTagAdapter.setOnDataChangedListener(this);
        mSelectedView.clear();
        changeAdapter();
    }

    public void setMaxSelectCount(int count) {
        mSelectedMax = count;
        // When more tags are selected than the new limit, this stub unchecks the oldest until the
        // count fits. The library instead logs a warning and clears its whole record of selected
        // positions.
        while (mSelectedMax >= 0 && mSelectedView.size() > mSelectedMax) {
            Integer first = mSelectedView.iterator().next();
            mSelectedView.remove(first);
            ((TagView) getChildAt(first)).setChecked(false);
        }
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        mOnTagClickListener = listener;
    }

    @Override
    public void onChanged() {
        mSelectedView.clear();
        changeAdapter();
    }

    @SuppressWarnings("unchecked")
    private void changeAdapter() {
        removeAllViews();
        Set<Integer> preChecked = mTagAdapter.getPreCheckedList();
        for (int i = 0; i < mTagAdapter.getCount(); i++) {
            View tag = mTagAdapter.getView(this, i, mTagAdapter.getItem(i));
            final TagView tagView = new TagView(getContext());
            ViewGroup.LayoutParams childParams = tag.getLayoutParams();
            MarginLayoutParams params = childParams instanceof MarginLayoutParams
                    ? new MarginLayoutParams((MarginLayoutParams) childParams)
                    : childParams != null ? new MarginLayoutParams(childParams)
                    : new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            // The frame takes the tag's size and margins; the tag fills the frame.
            tag.setLayoutParams(new ViewGroup.LayoutParams(
                    params.width == LayoutParams.WRAP_CONTENT ? LayoutParams.WRAP_CONTENT : LayoutParams.MATCH_PARENT,
                    params.height == LayoutParams.WRAP_CONTENT ? LayoutParams.WRAP_CONTENT : LayoutParams.MATCH_PARENT));
            tag.setDuplicateParentStateEnabled(true);
            tagView.addView(tag);
            addView(tagView, params);
            if (preChecked.contains(i)) {
                tagView.setChecked(true);
                mSelectedView.add(i);
            }
            final int position = i;
            tagView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    doSelect(tagView, position);
                    if (mOnTagClickListener != null) {
                        mOnTagClickListener.onTagClick(tagView, position, TagFlowLayout.this);
                    }
                }
            });
        }
    }

    private void doSelect(TagView tagView, int position) {
        if (tagView.isChecked()) {
            tagView.setChecked(false);
            mSelectedView.remove(position);
        } else if (mSelectedMax == 1 && mSelectedView.size() == 1) {
            Integer previous = mSelectedView.iterator().next();
            ((TagView) getChildAt(previous)).setChecked(false);
            mSelectedView.clear();
            tagView.setChecked(true);
            mSelectedView.add(position);
        } else if (mSelectedMax < 0 || mSelectedView.size() < mSelectedMax) {
            tagView.setChecked(true);
            mSelectedView.add(position);
        }
    }
}
