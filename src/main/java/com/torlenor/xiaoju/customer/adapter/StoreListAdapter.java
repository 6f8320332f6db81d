/*
 * Paging adapter for store request results whose list mixes four model kinds: history,
 * head/filter, store and empty. getBLMItemViewType maps each model class to a view type,
 * onCreateBLMViewHolder builds the matching holder, and onBindBLMViewHolder casts the item at that
 * position back to its model class. Store rows get item clicks through the inherited
 * setOnItemClickListener. History and filter rows report to the OnStoreListCallback given at
 * construction. The empty row decides visibility from the size of the store block's list.
 */
package com.torlenor.xiaoju.customer.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.anbetter.log.MLog;
import com.solnevel.beyond.adapter.BaseListPagingAdapter;
import com.solnevel.beyond.core.IModel;
import com.torlenor.xiaoju.customer.model.StoreCellModel;
import com.torlenor.xiaoju.customer.model.StoreEmptyCellModel;
import com.torlenor.xiaoju.customer.model.StoreListHeadCellModel;
import com.torlenor.xiaoju.customer.model.StoreListHistoryCellModel;
import com.torlenor.xiaoju.customer.model.StoreRequest;
import com.torlenor.xiaoju.customer.view.OnStoreListCallback;
import com.torlenor.xiaoju.customer.viewholder.StoreHistoryViewHolder;
import com.torlenor.xiaoju.customer.viewholder.StoreListFilterViewHolder;
import com.torlenor.xiaoju.customer.viewholder.StoreViewEmptyHolder;
import com.torlenor.xiaoju.customer.viewholder.StoreViewHolder;

import java.util.ArrayList;

public class StoreListAdapter extends BaseListPagingAdapter<StoreRequest> {

    /**
     * These values link getBLMItemViewType to the branches in creation and binding; changing one
     * means changing both sides.
     */
    public static final int VIEW_TYPE_STORE_HISTORY = 0;
    public static final int VIEW_TYPE_STORE_HEAD = 1;
    public static final int VIEW_TYPE_STORE = 2;
    public static final int VIEW_TYPE_EMPTY = 3;
    private OnStoreListCallback mOnStoreListCallback;

    public StoreListAdapter(StoreRequest request, OnStoreListCallback listener) {
        super(request);
        this.mOnStoreListCallback = listener;
    }

    ArrayList<String> mTextArray = new ArrayList<>();

    @Override
    public int getBLMItemViewType(int position) {

        // Reads the model from the inherited paged list; the checks run in order, and the first
        // class that matches decides the type.
        IModel model = mList.getItems().get(position);
        if (model instanceof StoreCellModel) {
            return VIEW_TYPE_STORE;
        }
        if (model instanceof StoreListHistoryCellModel) {
            return VIEW_TYPE_STORE_HISTORY;
        }
        if (model instanceof StoreListHeadCellModel) {
            return VIEW_TYPE_STORE_HEAD;
        }
        if (model instanceof StoreEmptyCellModel) {
            return VIEW_TYPE_EMPTY;
        }
        // Any other model class yields -1, which matches no branch in onCreateBLMViewHolder.
        return -1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateBLMViewHolder(ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_STORE) {
            StoreViewHolder holder = new StoreViewHolder(mLayoutInflater, parent);
            // Only store rows are registered for the base class's item click handling.
            setOnItemClickListener(holder);
            return holder;
        } else if (viewType == VIEW_TYPE_STORE_HISTORY) {
            return new StoreHistoryViewHolder(mLayoutInflater, parent, mOnStoreListCallback);
        } else if (viewType == VIEW_TYPE_STORE_HEAD) {
            return new StoreListFilterViewHolder(mLayoutInflater, parent, mOnStoreListCallback);

        } else if (viewType == VIEW_TYPE_EMPTY) {
            return new StoreViewEmptyHolder(mLayoutInflater, parent);

        }
        return null;
    }

    @Override
    public void onBindBLMViewHolder(RecyclerView.ViewHolder holder, int position, int viewType) {
        // Logs the list size on every bind.
        MLog.e("mList.mStoreBlock.list.size()", mList.size());
        if (viewType == VIEW_TYPE_STORE) {
            StoreViewHolder viewHolder = (StoreViewHolder) holder;
            viewHolder.bind((StoreCellModel) mList.getItem(position), position);
        } else if (viewType == VIEW_TYPE_STORE_HISTORY) {
            StoreHistoryViewHolder viewHolder = (StoreHistoryViewHolder) holder;
            viewHolder.bind((StoreListHistoryCellModel) mList.getItem(position), position);
        } else if (viewType == VIEW_TYPE_STORE_HEAD) {
            StoreListFilterViewHolder viewHolder = (StoreListFilterViewHolder) holder;
            viewHolder.bind((StoreListHeadCellModel) mList.getItem(position), position);

        } else if (viewType == VIEW_TYPE_EMPTY) {
            MLog.e("mList.mStoreBlock.list.size()", mList.mStoreBlock.list.size());
            // The empty cell stays in the list either way; it shows its empty view only when the
            // store block has no stores. With zero stores it calls showEmptyView(true), and with
            // one or more it calls showEmptyView(false).
            if (mList.mStoreBlock.list.size() == 0) {
                // empty
                ((StoreViewEmptyHolder) holder).showEmptyView(true);
            } else {
                // no empty
                ((StoreViewEmptyHolder) holder).showEmptyView(false);
            }
            StoreViewEmptyHolder viewHolder = (StoreViewEmptyHolder) holder;
            // Binding runs after the visibility choice.
            viewHolder.bind((StoreEmptyCellModel) mList.getItem(position), position);

        }
    }

}
