/*
 * Adapter for a filter's parent column. mHasSub picks the row layout and the unselected
 * background. Selection is kept as the selected item's up_name, and getView highlights rows by
 * comparing names, not indices. setSelectedPosition stores the choice and redraws.
 * setSelectedPositionNoNotify and updateData only change state and leave the redraw to a later
 * notifyDataSetChanged.
 */
package com.torlenor.xiaoju.customer.common.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.anbetter.log.MLog;
import com.torlenor.xiaoju.R;
import com.torlenor.xiaoju.customer.StoreListFragment;
import com.torlenor.xiaoju.customer.common.model.FilterListParentBean;
import com.torlenor.xiaoju.utils.CollectionUtils;

import java.util.List;

public class FilterParentAdapter extends BaseAdapter {

    private List<FilterListParentBean> mShowSelectBean;
    private Context mContext;
    /**
     * Only the value 1 selects the parent-item layout and grey unselected background; any other
     * value uses the child-item layout with white.
     */
    private int mHasSub;

    /**
     * The highlight is driven by this text, so mSelectedPos is only the index the text was read
     * from.
     */
    private String mSelectedText;
    private int mSelectedPos;

    private OnItemClickListener mOnItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public void setHasSub(int hasSub) {
        mHasSub = hasSub;
    }

    public void setSelectedPositionNoNotify(int pos) {
        mSelectedPos = pos;
        MLog.i(StoreListFragment.TAG, "setSelectedPositionNoNotify mSelectedPos " + pos);
        if (!CollectionUtils.isEmpty(mShowSelectBean)) {
            // mSelectedPos is stored even when the list is empty, but the text is refreshed only
            // when it is not.
            mSelectedText = mShowSelectBean.get(mSelectedPos).up_name;
        }
    }

    /**
     * The list is replaced only when the new list is non-empty.
     */
    public void updateData(List<FilterListParentBean> list) {
        if (!CollectionUtils.isEmpty(list)) {
            mShowSelectBean = list;
        }
    }

    public void setSelectedPosition(int pos) {
        if (!CollectionUtils.isEmpty(mShowSelectBean)) {
            mSelectedPos = pos;
            mSelectedText = mShowSelectBean.get(mSelectedPos).up_name;
            notifyDataSetChanged();
        }
    }

    public FilterParentAdapter(Context context, List<FilterListParentBean> showSelectBean) {
        mShowSelectBean = showSelectBean;
        mContext = context;
    }

    @Override
    public int getCount() {
        return CollectionUtils.isEmpty(mShowSelectBean) ? 0 : mShowSelectBean.size();
    }

    @Override
    public Object getItem(int position) {
        // Unlike getCount, this has no empty check and fails on a null list.
        return mShowSelectBean.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        MLog.e("getViewmHasSub" + mHasSub);
        if (convertView == null) {
            // The layout is chosen only when inflating, so a recycled view keeps the layout
            // mHasSub had when it was created.
            if (mHasSub == 1) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.filter_parent_item, parent, false);
            } else {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.filter_child_item, parent, false);
            }
        }

        // Records the row's current position on the view itself.
        convertView.setTag(position);

        TextView textView = (TextView) convertView.findViewById(R.id.tv_filter_name);
        FilterListParentBean bean = mShowSelectBean.get(position);
        textView.setText(bean.up_name);

        // Matching is by name, so two items with the same up_name are both highlighted.
        if (mSelectedText != null && mSelectedText.equals(bean.up_name)) {
            textView.setSelected(true);
            textView.setBackgroundColor(Color.parseColor("#ffffff"));
        } else {
            textView.setSelected(false);
            // Background is reset on every call so a recycled, previously selected row loses its
            // white fill.
            if (mHasSub == 1) {
                textView.setBackgroundColor(Color.parseColor("#f9f9f9"));
            } else {
                textView.setBackgroundColor(Color.parseColor("#ffffff"));
            }
        }

        // The listener is reassigned per call so recycled views report the right position; with no
        // listener, taps do nothing.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnItemClickListener != null) {
                    MLog.e("onClick" + mShowSelectBean.get(position).up_name);
                    mOnItemClickListener.onItemClick(view, position);
                }
            }
        });
        return convertView;
    }
}
