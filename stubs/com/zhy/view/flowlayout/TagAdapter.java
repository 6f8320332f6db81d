// Stand-in for the flow layout library's TagAdapter (com.zhy.view.flowlayout): supplies the tag
// views of a TagFlowLayout from a list, and the positions shown as selected.
package com.zhy.view.flowlayout;

import android.view.View;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public abstract class TagAdapter<T> {

    interface OnDataChangedListener {
        void onChanged();
    }

    private final List<T> mTagDatas;
    private final Set<Integer> mCheckedPosList = new HashSet<>();
    private OnDataChangedListener mOnDataChangedListener;

    public TagAdapter(List<T> datas) {
        mTagDatas = datas;
    }

    public abstract View getView(FlowLayout parent, int position, T t);

    public int getCount() {
        return mTagDatas == null ? 0 : mTagDatas.size();
    }

    public T getItem(int position) {
        return mTagDatas.get(position);
    }

    /** Rebuilds the layout's tags from the list. */
    public void notifyDataChanged() {
        if (mOnDataChangedListener != null) {
            mOnDataChangedListener.onChanged();
        }
    }

    /** Marks these positions selected (added to any already marked) and rebuilds the tags. */
    public void setSelectedList(int... positions) {
        // The library's setSelectedList clears the earlier marks first, so its positions replace
        // them; this stub keeps the old ones and adds to them.
        for (int position : positions) {
            mCheckedPosList.add(position);
        }
        notifyDataChanged();
    }

    /** Unmarks every position and rebuilds the tags. */
    public void clearSelectList() {
        mCheckedPosList.clear();
        notifyDataChanged();
    }

    Set<Integer> getPreCheckedList() {
        return mCheckedPosList;
    }

    void setOnDataChangedListener(OnDataChangedListener listener) {
        mOnDataChangedListener = listener;
    }
}
