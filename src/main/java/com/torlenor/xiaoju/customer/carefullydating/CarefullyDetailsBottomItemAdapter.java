/*
 * Feeds a RecyclerView with comment rows built from a list of evaluation entries, optionally
 * followed by one trailing row of a second view type. getItemCount and getItemViewType both read
 * the list size and the show-more flag, so the trailing row exists only when the flag is true and
 * always sits at the index equal to the list size. onCreateViewHolder picks the holder class from
 * that view type. onBindViewHolder passes list data only to comment holders, so the trailing row
 * never reads from the list.
 */
package com.torlenor.xiaoju.customer.carefullydating;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.torlenor.xiaoju.R;
import com.torlenor.xiaoju.customer.carefullydating.model.CarefullyDetailsEvaluateContent;
import com.torlenor.xiaoju.customer.carefullydating.view.CareDetailsMoreEventHandler;
import com.torlenor.xiaoju.customer.carefullydating.viewholder.CarefullyDetailsCommentItemMoreViewholder;
import com.torlenor.xiaoju.customer.carefullydating.viewholder.CarefullyDetailsCommentItemViewholder;
import com.torlenor.xiaoju.databinding.VdbCarefulDetailsContentCommentItemBinding;

import java.util.List;

public class CarefullyDetailsBottomItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Held by reference, not copied. It must be non-null, because the count and type methods call
     * size() on it for every layout pass.
     */
    private List<CarefullyDetailsEvaluateContent> mList;
    protected LayoutInflater mLayoutInflater;
    /**
     * View type codes returned by getItemViewType and compared in onCreateViewHolder. Any value
     * other than ITEM_MORE builds a comment holder.
     */
    private int ITEM_MORE = 1;
    private int ITEM_ITEM = 2;
    private boolean mIsShowMore;
    private CareDetailsMoreEventHandler careDetailsMoreEventHandler;

    public CarefullyDetailsBottomItemAdapter(
            CareDetailsMoreEventHandler careDetailsMoreEventHandler,
            List<CarefullyDetailsEvaluateContent> list,
            boolean mIsShowMore) {
        mList = list;
        this.mIsShowMore = mIsShowMore;
        this.careDetailsMoreEventHandler = careDetailsMoreEventHandler;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Created lazily from the first parent's context and then reused for every later row.
        if (mLayoutInflater == null) {
            mLayoutInflater = LayoutInflater.from(parent.getContext());
        }
        if (viewType == ITEM_MORE) {
            return new CarefullyDetailsCommentItemMoreViewholder(mLayoutInflater, parent, careDetailsMoreEventHandler);
        } else {
            return new CarefullyDetailsCommentItemViewholder(
                    (VdbCarefulDetailsContentCommentItemBinding) DataBindingUtil.inflate(mLayoutInflater,
                            R.layout.vdb_careful_details_content_comment_item,
                            parent,
                            false));

        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The trailing row's holder fails this check, so it is never bound, and a position equal
        // to the list size never reaches mList.get.
        if (holder instanceof CarefullyDetailsCommentItemViewholder) {
            ((CarefullyDetailsCommentItemViewholder) holder).bind(
                    mList.get(position), position);
        }
    }

    // With "show more" enabled, one extra row after the list holds the more button
    @Override
    public int getItemViewType(int position) {
        return mIsShowMore && position == mList.size() ? ITEM_MORE : ITEM_ITEM;
    }

    @Override
    public int getItemCount() {
        // With three entries and show-more on, the count is 4: positions 0 to 2 are comments and
        // position 3 is ITEM_MORE. With the flag off, the count is 3 and every position is
        // ITEM_ITEM.
        return mIsShowMore ? mList.size() + 1 : mList.size();
    }

}
