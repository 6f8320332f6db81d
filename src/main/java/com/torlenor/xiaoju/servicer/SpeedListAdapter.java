/*
 * Feeds a RecyclerView from a SpeedListRequest whose items mix switch, notice, online and offline
 * entries, choosing a holder layout by each item's class. The base adapter supplies mList and
 * mLayoutInflater. This class maps each item to a view type, creates the matching data-bound
 * holder and binds it. Online and offline cells receive the click listener passed to the
 * constructor; switch and notice cells do not.
 */
package com.torlenor.xiaoju.servicer;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.solnevel.beyond.adapter.BaseListAdapter;
import com.solnevel.beyond.core.IModel;
import com.solnevel.beyond.listener.OnItemClickListener3;
import com.torlenor.xiaoju.databinding.SpeedyQiangTuiBinding;
import com.torlenor.xiaoju.databinding.VdbSpeedyItemBinding;
import com.torlenor.xiaoju.databinding.VdbSpeedyItemOnlineBinding;
import com.torlenor.xiaoju.databinding.VdbSpeedyNoticeBinding;
import com.torlenor.xiaoju.servicer.model.SpeedListCellModel;
import com.torlenor.xiaoju.servicer.model.SpeedListRequest;
import com.torlenor.xiaoju.servicer.model.SpeedOnLineListCellModel;
import com.torlenor.xiaoju.servicer.model.SpeedyNoticeBlock;
import com.torlenor.xiaoju.servicer.model.SpeedySwitch;
import com.torlenor.xiaoju.servicer.viewholder.SpeedyNoticeViewHolder;
import com.torlenor.xiaoju.servicer.viewholder.SpeedyOffLineViewHolder;
import com.torlenor.xiaoju.servicer.viewholder.SpeedyOnLineViewHolder;
import com.torlenor.xiaoju.servicer.viewholder.SpeedySwitchViewHolder;

public class SpeedListAdapter extends BaseListAdapter<SpeedListRequest> {

    private static final int ITEM_TYPE_ONLINE = 1;
    private static final int ITEM_TYPE_OFFLINE = 2;
    private static final int ITEM_TYPE_SWITCH = 3;
    private static final int ITEM_TYPE_NOTICE = 4;
    /**
     * Handed to each online and offline holder as it is created, typed to SpeedListCellModel for
     * both.
     */
    private OnItemClickListener3<SpeedListCellModel> mOnItemClickListener;

    public SpeedListAdapter(SpeedListRequest data, OnItemClickListener3<SpeedListCellModel> onItemClickListener) {
        super(data);
        mOnItemClickListener = onItemClickListener;
    }


    /**
     * Tests classes in a fixed order (switch, then notice, then online), so an item matching none
     * of these three falls through to the offline type.
     */
    @Override
    public int getBLMItemViewType(int position) {
        IModel item = mList.getItems().get(position);
        if (item instanceof SpeedySwitch) {
            return ITEM_TYPE_SWITCH;
        }

        if(item instanceof SpeedyNoticeBlock) {
            return ITEM_TYPE_NOTICE;
        }
        if (item instanceof SpeedOnLineListCellModel) {
            return ITEM_TYPE_ONLINE;
        }
        return ITEM_TYPE_OFFLINE;
    }

    /**
     * Each type inflates its own generated binding with attachToRoot false, leaving the
     * RecyclerView to attach the row; the final return covers ITEM_TYPE_OFFLINE and any other
     * type.
     */
    @Override
    public RecyclerView.ViewHolder onCreateBLMViewHolder(ViewGroup parent, int viewType) {
        if (viewType == ITEM_TYPE_SWITCH) {
            return new SpeedySwitchViewHolder(SpeedyQiangTuiBinding.inflate(mLayoutInflater, parent, false));
        }

        if (viewType == ITEM_TYPE_NOTICE){
            return new SpeedyNoticeViewHolder(VdbSpeedyNoticeBinding.inflate(mLayoutInflater, parent, false));
        }

        if (viewType == ITEM_TYPE_ONLINE) {
            return new SpeedyOnLineViewHolder(VdbSpeedyItemOnlineBinding.inflate(mLayoutInflater, parent, false), mOnItemClickListener);
        }

        return new SpeedyOffLineViewHolder(VdbSpeedyItemBinding.inflate(mLayoutInflater, parent, false), mOnItemClickListener);
    }

    /**
     * Each branch checks the item's class again before casting, so an item whose class does not
     * fit its view type, such as an offline-typed item that is not a SpeedListCellModel, is
     * skipped rather than raising a ClassCastException.
     */
    @Override
    public void onBindBLMViewHolder(RecyclerView.ViewHolder holder, int position, int itemViewType) {
        IModel item = mList.getItem(position);

        if (itemViewType == ITEM_TYPE_SWITCH) {
            if(item instanceof SpeedySwitch){
                ((SpeedySwitchViewHolder)holder).bind((SpeedySwitch) item, position);
            }
        }else if(itemViewType == ITEM_TYPE_ONLINE){
            if(item instanceof SpeedOnLineListCellModel){
                ((SpeedyOnLineViewHolder)holder).bind((SpeedOnLineListCellModel) item, position);
            }
        }else if(itemViewType == ITEM_TYPE_OFFLINE) {
            if(item instanceof SpeedListCellModel) {
                ((SpeedyOffLineViewHolder) holder).bind((SpeedListCellModel) item, position);
            }
        }else if(itemViewType == ITEM_TYPE_NOTICE){
            if(item instanceof SpeedyNoticeBlock){
                ((SpeedyNoticeViewHolder)holder).bind((SpeedyNoticeBlock) item, position);
            }
        }
    }
}
