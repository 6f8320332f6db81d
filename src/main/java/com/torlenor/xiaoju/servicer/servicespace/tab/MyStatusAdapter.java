/*
 * Maps each item of the paged status list to a row layout and binds it. getBLMItemViewType picks a
 * view type from the model: a StatusInfo returns its precomputed showType (1 to 5), and a
 * HomeEmpty returns 8 when its type is 3 and 7 otherwise. onCreateBLMViewHolder builds the holder
 * for that type and passes the click and flower-touch listeners to the status holders.
 * onBindBLMViewHolder casts the holder back to the same class and hands it the item and position,
 * so the three switches must stay in step.
 */
package com.torlenor.xiaoju.servicer.servicespace.tab;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.solnevel.beyond.adapter.BaseListPagingAdapter;
import com.solnevel.beyond.core.IModel;
import com.solnevel.beyond.listener.OnItemClickListener3;
import com.torlenor.xiaoju.R;
import com.torlenor.xiaoju.home.home.model.HomeEmpty;
import com.torlenor.xiaoju.status.model.StatusInfo;
import com.torlenor.xiaoju.status.tab.OnFlowerTouchListener;
import com.torlenor.xiaoju.status.tab.viewholder.StatusEmptyViewHolder;
import com.torlenor.xiaoju.status.tab.viewholder.StatusEmptyViewHolder2;
import com.torlenor.xiaoju.status.tab.viewholder.StatusImageFourGridViewHolder;
import com.torlenor.xiaoju.status.tab.viewholder.StatusImageGridViewHolder;
import com.torlenor.xiaoju.status.tab.viewholder.StatusImageViewHolder;
import com.torlenor.xiaoju.status.tab.viewholder.StatusTxtViewHolder;
import com.torlenor.xiaoju.status.tab.viewholder.StatusVideoViewHolder;

public class MyStatusAdapter extends BaseListPagingAdapter<StatusListRequest> {

    /**
     * Receives clicks inside status rows and is passed unchanged to each of the five status view
     * holders built here.
     */
    private OnItemClickListener3<StatusInfo> onItemClickListener;
    private OnFlowerTouchListener mOnFlowerTouchListener;

    /**
     * Empty-item view types start at 7, so they stay apart from the showType values 1 to 5 that
     * StatusInfo rows return directly.
     */
    private static final int ITEM_TYPE_EMPTY = 7;
    private static final int ITEM_TYPE_EMPTY2 = 8;

    public MyStatusAdapter(StatusListRequest dataSet,
                           OnItemClickListener3<StatusInfo> onItemClickListener,
                           OnFlowerTouchListener mOnFlowerTouchListener) {
        super(dataSet);
        this.onItemClickListener = onItemClickListener;
        this.mOnFlowerTouchListener = mOnFlowerTouchListener;
    }

    @Override
    public int getBLMItemViewType(int position) {
        IModel model = mList.getItems().get(position);
        if (model instanceof StatusInfo) {
            StatusInfo statusInfo = (StatusInfo) model;
            // showType is filled in while StatusListRequest parses the response, so this method
            // only reads it.
            return statusInfo.showType;
        } else if (model instanceof HomeEmpty) {
            HomeEmpty empty = (HomeEmpty) model;
            // Type 3 selects the alternate empty layout; types 1 and 2, which StatusListRequest
            // sets, fall to ITEM_TYPE_EMPTY.
            if (empty.type == 3)
                return ITEM_TYPE_EMPTY2;
            else
                return ITEM_TYPE_EMPTY;
        }
        return -1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateBLMViewHolder(ViewGroup viewGroup, int viewType) {
        switch (viewType) {
            // ITEM_TYPE_EMPTY2 maps to StatusEmptyViewHolder with an explicit layout, and
            // ITEM_TYPE_EMPTY maps to StatusEmptyViewHolder2.
            case ITEM_TYPE_EMPTY2:
                return new StatusEmptyViewHolder(mLayoutInflater, R.layout.status_empty_layout, viewGroup);
            case ITEM_TYPE_EMPTY:
                return new StatusEmptyViewHolder2(mLayoutInflater, viewGroup);
            case 1:
                return new StatusTxtViewHolder(mLayoutInflater, viewGroup, onItemClickListener, mOnFlowerTouchListener);
            case 2:
                return new StatusImageViewHolder(mLayoutInflater, viewGroup, onItemClickListener, mOnFlowerTouchListener);
            case 3:
                return new StatusImageGridViewHolder(mLayoutInflater, viewGroup, onItemClickListener, mOnFlowerTouchListener);
            case 4:
                return new StatusImageFourGridViewHolder(mLayoutInflater, viewGroup, onItemClickListener, mOnFlowerTouchListener);
            case 5:
                return new StatusVideoViewHolder(mLayoutInflater, viewGroup, onItemClickListener, mOnFlowerTouchListener);
        }
        return null;
    }

    @Override
    public void onBindBLMViewHolder(final RecyclerView.ViewHolder holder, int position, int viewType) {
        // The cast in each case matches the holder class created for the same viewType in
        // onCreateBLMViewHolder, so a changed mapping there must be mirrored here.
        IModel model = mList.getItem(position);
        if (model instanceof StatusInfo) {
            StatusInfo statusInfo = (StatusInfo) model;
            switch (viewType) {
                case 1:
                    ((StatusTxtViewHolder) holder).bind(statusInfo, position);
                    break;
                case 2:
                    ((StatusImageViewHolder) holder).bind(statusInfo, position);
                    break;
                case 3:
                    ((StatusImageGridViewHolder) holder).bind(statusInfo, position);
                    break;
                case 4:
                    ((StatusImageFourGridViewHolder) holder).bind(statusInfo, position);
                    break;
                case 5:
                    ((StatusVideoViewHolder) holder).bind(statusInfo, position);
                    break;
            }
        } else if (model instanceof HomeEmpty) {
            // Only ITEM_TYPE_EMPTY holders receive the HomeEmpty data; the ITEM_TYPE_EMPTY2 holder
            // keeps the content it was inflated with.
            if (ITEM_TYPE_EMPTY == viewType) {
                HomeEmpty empty = (HomeEmpty) model;
                ((StatusEmptyViewHolder2) holder).bind(empty, position);
            }
        }
    }
}
