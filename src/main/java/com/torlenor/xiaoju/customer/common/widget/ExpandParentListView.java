/*
 * A two-level filter menu with a parent ListView and a child ListView side by side. buildList
 * stores the FilterInfo and its parent entries, and show adopts a FilterSign and fills the
 * children of the parent it points at. Tapping a parent with no children, or tapping any child,
 * reports the current FilterSign to the OnSelectListener; a child tap first writes the chosen
 * indices, title and postData into it. show must run before any child is selected, because saveTag
 * writes into the sign that show stores.
 */
package com.torlenor.xiaoju.customer.common.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.anbetter.log.MLog;
import com.torlenor.xiaoju.R;
import com.torlenor.xiaoju.customer.StoreListFragment;
import com.torlenor.xiaoju.customer.common.adapter.FilterChildAdapter;
import com.torlenor.xiaoju.customer.common.adapter.FilterParentAdapter;
import com.torlenor.xiaoju.customer.common.model.FilterInfo;
import com.torlenor.xiaoju.customer.common.model.FilterListParentBean;
import com.torlenor.xiaoju.customer.common.model.FilterListSubBean;
import com.torlenor.xiaoju.customer.common.model.FilterSign;
import com.torlenor.xiaoju.customer.event.OnSelectListener;
import com.torlenor.xiaoju.customer.event.ViewBaseAction;
import com.torlenor.xiaoju.utils.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 父、子菜单ListView
 */

public class ExpandParentListView extends LinearLayout implements ViewBaseAction {

    private static final String TAG = "ExpandParentListView";
    private Context mContext;

    private ListView mParentListView;
    private FilterParentAdapter mParentAdapter;
    private FilterChildAdapter mSubAdapter;
    private List<FilterListParentBean> mParentList = new ArrayList<>(); // 父列表
    /**
     * Children of the selected parent; refilled in place so the child adapter keeps working on the
     * same list object.
     */
    private List<FilterListSubBean> mChildList = new ArrayList<>();
    private OnSelectListener mOnSelectListener;
    public FilterSign filterSign;

    private int mParentPos; // 当前的父菜单位置
    /**
     * Index of the chosen child, copied into the sign by saveTag.
     */
    private int mSubPos;
    private FilterInfo mFilterInfo;


    public ExpandParentListView(Context context) {
        super(context);
        init(context);
    }

    public ExpandParentListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        mContext = context;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.filter_listview, this, true);
        mParentListView = (ListView) findViewById(R.id.listView_parent);
        ListView mSubListView = (ListView) findViewById(R.id.listView_child);
        mSubListView.setVisibility(View.VISIBLE);

        updateParentAdapter();

        // The child adapter is created after the parent one and sends taps to setSubItemClick.
        mSubAdapter = new FilterChildAdapter(mContext, mChildList);
        mSubListView.setAdapter(mSubAdapter);
        mSubAdapter.setOnItemClickListener(new FilterChildAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int postion) {
                setSubItemClick(postion);
            }
        });
    }

    private void updateParentAdapter() {
        mParentAdapter = new FilterParentAdapter(mContext, mParentList);
        mParentAdapter.setHasSub(1);
        mParentAdapter.setSelectedPositionNoNotify(mParentPos);
        mParentAdapter.setOnItemClickListener(new FilterParentAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int postion) {
                setParentItemClick(postion);
            }
        });
        mParentListView.setAdapter(mParentAdapter);
    }

    /**
     * 添加回调
     *
     * @param onSelectListener
     */
    public void setOnSelectListener(OnSelectListener onSelectListener) {
        mOnSelectListener = onSelectListener;
    }

    @Override
    public FilterSign getSign() {
        return this.filterSign;
    }

    /**
     * Only refills the parent entries and requests no redraw; show passes the list to the adapter
     * again through updateData.
     */
    public void buildList(FilterInfo filterInfo) {
        this.mFilterInfo = filterInfo;
        mParentList.clear();
        mParentList.addAll(this.mFilterInfo.list);
    }

    @Override
    public void show(FilterSign sign) {
        // Keeps the caller's sign, so later selections change that same object through saveTag.
        filterSign = sign;
        mParentPos = sign.parentIndex;
        mParentAdapter.updateData(mParentList);
        MLog.i(StoreListFragment.TAG, "sign.parentIndex: " + sign.parentIndex);
        mParentAdapter.setSelectedPosition(sign.parentIndex);// 改变指定条目的选中状态。记住上一次选择
        // The child list is refilled only when parentIndex is within range; otherwise it keeps its
        // previous contents.
        if (sign.parentIndex < mParentList.size()) {
            mChildList.clear();
            List<FilterListSubBean> list = mParentList.get(sign.parentIndex).list;
            if (!CollectionUtils.isEmpty(list)) {
                mChildList.addAll(list);
            }
        }
        // The child selection is restored from sign.childIndex whichever parent is shown.
        mSubAdapter.setSelectedPosition(sign.childIndex);

    }

    private void setParentItemClick(int position) {
        MLog.i(StoreListFragment.TAG, "setParentItemClick position: " + position);
        mParentAdapter.setSelectedPosition(position);// 刷新界面
        mParentPos = position;

        // A parent without children counts as a final choice: the listener gets the sign as it
        // stands, without saveTag, and the child list is left untouched.
        FilterListParentBean parent = mParentList.get(position);
        // 整个菜单没有子菜单，回调
        if (CollectionUtils.isEmpty(parent.list)) {
            if (mOnSelectListener != null) {
                mOnSelectListener.getValue(getSign());
            }
            return;
        }
        // For a parent with children, the child position restarts at 0 and the visible selection
        // is cleared with -1 until syncSubItemSelector finds a child that matches the saved title.
        mSubPos = 0;
        // 设置父菜单，子菜单的选中未知
        mChildList.clear();
        mChildList.addAll(parent.list);
        // 更新子菜单列表项
        mSubAdapter.setSelectedPosition(-1);
        mSubAdapter.notifyDataSetChanged();
        syncSubItemSelector();
    }

    /**
     * Selects and saves the first child whose up_name equals filterSign.title, without calling the
     * listener. For example, with title "B" and children "A", "B", "B", index 1 is chosen. Nothing
     * happens when there is no sign, no title or no match.
     */
    public void syncSubItemSelector() {
        if (filterSign == null || TextUtils.isEmpty(filterSign.title)) {
            return;
        }
        for (int i = 0; i < mChildList.size(); i++) {
            if (TextUtils.equals(mChildList.get(i).up_name, filterSign.title)) {
                setSubItemInit(i);
                return;
            }
        }
    }

    /**
     * Picks the title to save: when mFilterInfo.is_update is 0 the filter's own up_name is stored,
     * otherwise the child's up_name; postData always comes from the child.
     */
    private void setSubItemInit(int position) {
        mSubAdapter.setSelectedPosition(position);
        mSubPos = position;
        // 保存选中的title
        saveTag(mFilterInfo.is_update == 0 ? mFilterInfo.up_name : mChildList.get(position).up_name, mChildList.get(position).postData);
    }

    /**
     * Saves the same way as setSubItemInit and then calls the listener, so every child tap reports
     * a choice.
     */
    private void setSubItemClick(int position) {
        MLog.i(StoreListFragment.TAG, "setSubItemClick position: " + position);
        mSubAdapter.setSelectedPosition(position);
        mSubPos = position;
        saveTag(mFilterInfo.is_update == 0 ? mFilterInfo.up_name : mChildList.get(position).up_name, mChildList.get(position).postData);
        // Submit Selected
        if (mOnSelectListener != null) {
            mOnSelectListener.getValue(getSign());
        }
    }

    public void saveTag(String title, String postData) {
        // mParentPos holds the last parent tap or shown sign, and mSubPos the last child
        // selection.
        filterSign.parentIndex = mParentPos;
        filterSign.childIndex = mSubPos;
        filterSign.title = title;
        filterSign.postData = postData;
    }

    @Override
    public void hide() {

    }
}
