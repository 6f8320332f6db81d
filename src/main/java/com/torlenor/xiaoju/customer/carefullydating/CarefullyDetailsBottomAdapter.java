/*
 * Supplies the list on the content page with exactly two rows from one CarefullyDetailInfo. Row 0
 * is bound to the whole record through the content view holder, and row 1 is bound to its evaluate
 * data through the comment view holder. Both holders receive the same CareDetailsEventHandler.
 */
package com.torlenor.xiaoju.customer.carefullydating;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.torlenor.xiaoju.R;
import com.torlenor.xiaoju.customer.carefullydating.model.CarefullyDetailInfo;
import com.torlenor.xiaoju.customer.carefullydating.view.CareDetailsEventHandler;
import com.torlenor.xiaoju.customer.carefullydating.viewholder.CarefullyDetailsCommentViewholder;
import com.torlenor.xiaoju.customer.carefullydating.viewholder.CarefullyDetailsContentViewholder;
import com.torlenor.xiaoju.databinding.VdbCarefulDetailsContentShangBinding;

public class CarefullyDetailsBottomAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type ids, compared in onCreateViewHolder and onBindViewHolder to choose the holder
     * class.
     */
    private static int ITEM_VIEW_TYPE_CONTENT = 1;
    private static int ITEM_VIEW_TYPE_COMMENT = 2;
    private LayoutInflater mLayoutInflater;
    private CarefullyDetailInfo mCarefullyDetailInfo;
    private CareDetailsEventHandler careDetailsEventHandler;

    public CarefullyDetailsBottomAdapter(CarefullyDetailInfo carefullyDetailInfo, CareDetailsEventHandler careDetailsEventHandler) {
        this.mCarefullyDetailInfo = carefullyDetailInfo;
        this.careDetailsEventHandler = careDetailsEventHandler;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (mLayoutInflater == null) {
            mLayoutInflater = LayoutInflater.from(parent.getContext());
        }

        if (viewType == ITEM_VIEW_TYPE_CONTENT) {
            // Inflated with no parent, so the RecyclerView applies its own layout params when it
            // attaches the row.
            VdbCarefulDetailsContentShangBinding contentView = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.vdb_careful_details_content_shang, null, false);
            return new CarefullyDetailsContentViewholder(contentView, careDetailsEventHandler);
        } else {
            // Comment rows are built through the cached inflater and given the parent.
            return new CarefullyDetailsCommentViewholder(mLayoutInflater, parent, careDetailsEventHandler);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast matches the holder created for this position's view type.
        if (getItemViewType(position) == ITEM_VIEW_TYPE_CONTENT) {
            ((CarefullyDetailsContentViewholder) holder).bind(mCarefullyDetailInfo, position);
        } else {
            ((CarefullyDetailsCommentViewholder) holder).bind(mCarefullyDetailInfo.evaluate, position);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 is the content row; every other position is a comment row.
        return position == 0 ? ITEM_VIEW_TYPE_CONTENT : ITEM_VIEW_TYPE_COMMENT;
    }

    @Override
    public int getItemCount() {
        // Fixed at two rows, so the last row, which is the scroll-to-bottom target, is the comment
        // row at position 1.
        return 2;
    }
}
