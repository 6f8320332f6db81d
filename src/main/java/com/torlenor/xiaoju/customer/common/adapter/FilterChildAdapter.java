/*
 * Adapter for a filter's child list, with one text row per FilterListSubBean. mIndex marks the
 * highlighted row. Selection and clicks are separate: a tap only notifies the OnItemClickListener,
 * and the highlight moves only when setSelectedPosition is called.
 */
package com.torlenor.xiaoju.customer.common.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.torlenor.xiaoju.R;
import com.torlenor.xiaoju.customer.common.model.FilterListSubBean;
import com.torlenor.xiaoju.utils.CollectionUtils;

import java.util.List;

public class FilterChildAdapter extends BaseAdapter {
    private Context mContext;
    private List<FilterListSubBean> mSubList;
    /**
     * Defaults to 0, so the first row is highlighted until a position is set.
     */
    public int mIndex;
    private OnItemClickListener mOnItemClickListener;

    public FilterChildAdapter(Context context, List<FilterListSubBean> subList) {
        mContext = context;
        mSubList = subList;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    @Override
    public int getCount() {
        return mSubList == null ? 0 : mSubList.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns null for an empty or null list but does no range check otherwise.
        return CollectionUtils.isEmpty(mSubList) ? null : mSubList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Because the parent is null, the root's layout_* attributes from the XML are dropped.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.filter_child_item, null);
        }

        // The row divider is set both ways because convertView may be a recycled row. With 4
        // items, only position 3 hides its line.
        if (position == getCount() - 1) {
            convertView.findViewById(R.id.view_item_line).setVisibility(View.INVISIBLE);
        }else {
            convertView.findViewById(R.id.view_item_line).setVisibility(View.VISIBLE);
        }

        TextView textView = (TextView) convertView.findViewById(R.id.tv_filter_name);
        textView.setText(mSubList.get(position).up_name);
        textView.setSelected(mIndex == position ? true : false);
        // The listener is reassigned on every call so a recycled view reports its current
        // position, not the one it was first built for.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(view, position);
                }
            }
        });
        return convertView;
    }

    /**
     * Ignored while the list is null or empty; pos is not range-checked before it is stored.
     */
    public void setSelectedPosition(int pos) {
        if (!CollectionUtils.isEmpty(mSubList)) {
            mIndex = pos;
            notifyDataSetChanged();
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }
}
