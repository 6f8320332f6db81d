/*
 * Binds the discover list: dating offers get DatingViewHolder, and HomeEmpty placeholders get one
 * of two empty-state holders chosen by their type field. While the discover guide flag is on and
 * the user is not a servicer, binding position 0 waits for that item's first layout, records its
 * holder and posts OBSERVABLE_SHOW_DISCOVER_GUIDE, so the fragment can highlight it through
 * getDatingViewHolder.
 */
package com.torlenor.xiaoju.servicer.home;

import android.os.Bundle;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.recyclerview.widget.RecyclerView;

import com.dating.rxbus.RxBus;
import com.solnevel.beyond.adapter.BaseListPagingAdapter;
import com.solnevel.beyond.core.IModel;
import com.solnevel.beyond.listener.OnItemClickListener;
import com.torlenor.xiaoju.common.EventType;
import com.torlenor.xiaoju.common.UserManager;
import com.torlenor.xiaoju.home.home.model.HomeEmpty;
import com.torlenor.xiaoju.home.viewholder.HomeEmpty2ViewHolder;
import com.torlenor.xiaoju.home.viewholder.HomeEmptyViewHolder;
import com.torlenor.xiaoju.sharedpreference.AppConfig;

public class DiscoverListAdapter extends BaseListPagingAdapter<DiscoverListRequest> {

    /**
     * Type codes for placeholders; every other model uses type 0.
     */
    private static final int ITEM_TYPE_EMPTY = 5;
    private static final int ITEM_TYPE_EMPTY_2 = 6;

    private OnItemClickListener<ServiceDatingInfo> mOnItemClickListener;
    private DatingViewHolder mDatingViewHolder;

    public DiscoverListAdapter(DiscoverListRequest list, OnItemClickListener<ServiceDatingInfo> listener) {
        super(list);
        this.mOnItemClickListener = listener;
    }

    @Override
    public int getBLMItemViewType(int position) {
        IModel model = mList.getItems().get(position);
        if (model instanceof HomeEmpty) {
            // A HomeEmpty of type 2 gets ITEM_TYPE_EMPTY_2; every other HomeEmpty type shares
            // ITEM_TYPE_EMPTY.
            if (((HomeEmpty)model).type == 2)
                return ITEM_TYPE_EMPTY_2;
            else
                return ITEM_TYPE_EMPTY;
        } else {
            return 0;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateBLMViewHolder(ViewGroup parent, int viewType) {
        if (ITEM_TYPE_EMPTY == viewType) {
            return new HomeEmptyViewHolder(mLayoutInflater, parent);
        } else if (ITEM_TYPE_EMPTY_2 ==viewType) {
            return new HomeEmpty2ViewHolder(mLayoutInflater, parent);
        } else {
            // Type 0 and any unknown code fall back to the dating holder.
            return new DatingViewHolder(mLayoutInflater, parent, mOnItemClickListener);
        }
    }

    @Override
    public void onBindBLMViewHolder(final RecyclerView.ViewHolder holder, int position, int viewType) {
        IModel model = mList.getItem(position);
        if (model instanceof ServiceDatingInfo) {
            final DatingViewHolder datingViewHolder = (DatingViewHolder)holder;
            datingViewHolder.bind((ServiceDatingInfo)model, position);
            if (position == 0 && AppConfig.showDiscoverGuide.get() && !UserManager.get().isServicer()) {
                datingViewHolder.itemView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // The listener removes itself first, so one bind posts the event at most
                        // once even though global layout fires repeatedly.
                        datingViewHolder.itemView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        mDatingViewHolder = datingViewHolder;
                        RxBus.get().post(EventType.OBSERVABLE_SHOW_DISCOVER_GUIDE, new Bundle());
                    }
                });
            }
        } else if (model instanceof HomeEmpty) {
            HomeEmpty item = (HomeEmpty)model;
            if (item.type == 2)
                ((HomeEmpty2ViewHolder) holder).bind((HomeEmpty) model, position);
            else
                ((HomeEmptyViewHolder) holder).bind((HomeEmpty) model, position);
        }
    }

    /**
     * Null until position 0 has been laid out under the guide conditions.
     */
    public DatingViewHolder getDatingViewHolder() {
        return mDatingViewHolder;
    }
}
