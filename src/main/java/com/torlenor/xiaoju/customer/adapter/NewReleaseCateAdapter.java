/*
 * Lists NewCateItem entries followed by one extra trailing row that inflates the
 * category_item_empty layout. getItemCount reports one more than the data size, getItemViewType
 * marks that last index as the empty type, and onBindViewHolder skips it. The item click listener
 * is captured into each NewCategoryViewHolder when it is created, so setOnClickItemListener must
 * run before rows are created.
 */
package com.torlenor.xiaoju.customer.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.solnevel.beyond.adapter.BaseAdapter;
import com.torlenor.xiaoju.R;
import com.torlenor.xiaoju.common.model.CategoryInfo;
import com.torlenor.xiaoju.customer.model.NewCateItem;
import com.torlenor.xiaoju.customer.viewholder.NewCategoryViewHolder;

import java.util.List;

public class NewReleaseCateAdapter extends BaseAdapter<NewCateItem> {

    private OnClickItemListener mOnClickItemListener;
    private static final int ITEM_VIEW_TYPE_NORMAL = 0;
    private static final int ITEM_VIEW_TYPE_EMPTY = 1;

    public NewReleaseCateAdapter(Context context, List<NewCateItem> data) {
        super(context, data);
    }

    @Override
    public int getItemViewType(int position) {
        // Only the index equal to mData.size(), the extra row, is the empty type; with 3 items,
        // positions 0 to 2 are normal and 3 is empty.
        if (position == mData.size()) {
            return ITEM_VIEW_TYPE_EMPTY;
        } else {
            return ITEM_VIEW_TYPE_NORMAL;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == ITEM_VIEW_TYPE_NORMAL) {
            return new NewCategoryViewHolder(mLayoutInflater, parent, mOnClickItemListener);
        }
        // An anonymous subclass is used because RecyclerView.ViewHolder is abstract; this row
        // needs no binding logic.
        View itemView = mLayoutInflater.inflate(R.layout.category_item_empty, parent, false);
        return new RecyclerView.ViewHolder(itemView) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The empty row has no backing data, so binding it would read past the end of mData.
        if (getItemViewType(position) == ITEM_VIEW_TYPE_NORMAL) {
            NewCategoryViewHolder viewHolder = (NewCategoryViewHolder) holder;
            viewHolder.bind(mData.get(position), position);
        }
    }

    @Override
    public int getItemCount() {
        // The +1 reserves the trailing empty row, so even an empty list shows one row.
        return mData.size() + 1;

    }

    public void setOnClickItemListener(OnClickItemListener listener) {
        this.mOnClickItemListener = listener;
    }

    /**
     * Implemented by callers to receive a chosen category together with an edit flag.
     */
    public interface OnClickItemListener {
        public void itemClick(CategoryInfo info, boolean isEdit);
    }
}
