/*
 * A single-level filter menu: one ListView of parent entries with no second list. buildList loads
 * the entries, show highlights the entry a FilterSign points at, and a tap records that entry's
 * index, up_name and postData into the public fiterSign. The OnSelectListener is told only when
 * the tapped entry has no sub-list. fiterSign is never assigned here, so its owner must set it
 * before any tap reaches saveTag.
 */
package com.torlenor.xiaoju.customer.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.anbetter.log.MLog;
import com.torlenor.xiaoju.R;
import com.torlenor.xiaoju.customer.StoreListFragment;
import com.torlenor.xiaoju.customer.common.adapter.FilterParentAdapter;
import com.torlenor.xiaoju.customer.common.model.FilterInfo;
import com.torlenor.xiaoju.customer.common.model.FilterListParentBean;
import com.torlenor.xiaoju.customer.common.model.FilterSign;
import com.torlenor.xiaoju.customer.event.OnSelectListener;
import com.torlenor.xiaoju.customer.event.ViewBaseAction;
import com.torlenor.xiaoju.utils.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

public class ExpandChildListView extends LinearLayout implements ViewBaseAction {

    private Context mContext;
    private ListView mParentListView;
    private FilterParentAdapter mParentAdapter;
    /**
     * This list object is handed to the adapter and later refilled in place by buildList, never
     * replaced.
     */
    private List<FilterListParentBean> mParentList = new ArrayList<>(); // 父列表
    private OnSelectListener mOnSelectListener;
    public  FilterSign fiterSign;
    private int mParentPos; // 当前的父菜单位置
    private FilterInfo mFilterInfo;


    public ExpandChildListView(Context context) {
        super(context);
        init(context);
    }

    public ExpandChildListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        mContext = context;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflates filter_listview_one into this view and attaches it, then builds the adapter
        // once the ListView has been found.
        inflater.inflate(R.layout.filter_listview_one, this, true);
        mParentListView = (ListView) findViewById(R.id.listView_parent);
        updateParentAdapter();
    }

    private void updateParentAdapter() {
        mParentAdapter = new FilterParentAdapter(mContext, mParentList);
        // Passes 0 to setHasSub, whereas ExpandParentListView passes 1.
        mParentAdapter.setHasSub(0);
        MLog.i(StoreListFragment.TAG,"ExpandChildListView mParentPos: " + mParentPos);
        // At construction mParentPos is still 0, so the first position is marked as selected.
        mParentAdapter.setSelectedPositionNoNotify(mParentPos);
        mParentListView.setAdapter(mParentAdapter);
        mParentAdapter.setOnItemClickListener(new FilterParentAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int postion) {
                setParentItemClick(postion);
            }
        });
    }

    private void setParentItemClick(int position) {
        // mParentPos is updated before saveTag, which copies it into the sign.
        mParentAdapter.setSelectedPosition(position);
        mParentPos = position;
        MLog.i(StoreListFragment.TAG,"setParentItemClick" + position);
        // 保存选中的title
        saveTag(mParentList.get(position).up_name, mParentList.get(position).postData);
        // 整个菜单没有子菜单，回调
        if (CollectionUtils.isEmpty(mParentList.get(position).list)) {
            // For an entry with sub-items nothing is reported; only the tag is saved.
            if (mOnSelectListener != null) {
                mOnSelectListener.getValue(getSign());
            }
        }
    }

    /**
     * Replaces the entries with filterInfo.list and asks the adapter to redraw; a null filterInfo
     * or a null list throws a NullPointerException.
     */
    public void buildList(FilterInfo filterInfo) {
        this.mFilterInfo = filterInfo;
        mParentList.clear();
        mParentList.addAll(this.mFilterInfo.list);
        mParentAdapter.notifyDataSetChanged();
    }

    public void setOnSelectListener(OnSelectListener onSelectListener) {
        mOnSelectListener = onSelectListener;
    }

    @Override
    public void hide() {

    }

    @Override
    public void show(FilterSign sign) {

        // Does nothing when no entries are loaded or sign.parentIndex is past the end. Unlike
        // ExpandParentListView.show, it does not keep the sign it is given.
        if (!CollectionUtils.isEmpty(mParentList)) {
            if(sign.parentIndex < mParentList.size()){
                mParentAdapter.updateData(mParentList);
                MLog.i(StoreListFragment.TAG,sign.parentIndex);
                mParentAdapter.setSelectedPosition(sign.parentIndex);
                mParentAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public FilterSign getSign() {
        // Returns the public fiterSign, the object saveTag fills in.
        return fiterSign;

    }
    public void saveTag(String title,String postData){
        // Writes into the existing fiterSign object rather than creating a new one, so whoever
        // holds the same FilterSign sees the change.
        fiterSign.parentIndex = mParentPos;
        fiterSign.title = title;
        fiterSign.postData = postData;
    }
}
