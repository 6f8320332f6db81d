/*
 * Turns a HomeListRequest's items into RecyclerView rows of four kinds: coach users, a ranking
 * list and two empty-state layouts. getItemViewType picks the kind from each item's class,
 * onCreateViewHolder builds the matching holder, and onBindViewHolder binds it after checking the
 * item's class again. Item clicks reach only user rows, through the listener given to the
 * constructor. The base adapter's BLM and footer hooks are left empty and the count is the plain
 * list size, so no footer row is added.
 */
package com.torlenor.xiaoju.home2;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.solnevel.beyond.adapter.BaseListAdapter;
import com.solnevel.beyond.core.IModel;
import com.solnevel.beyond.listener.OnItemClickListener;
import com.torlenor.xiaoju.home.home.HomeListRequest;
import com.torlenor.xiaoju.home.home.model.CoachUserInfo;
import com.torlenor.xiaoju.home.home.model.HomeEmpty;
import com.torlenor.xiaoju.home.home.model.RankingListInfo;
import com.torlenor.xiaoju.home.viewholder.HomeEmpty2ViewHolder;
import com.torlenor.xiaoju.home.viewholder.HomeEmptyViewHolder;
import com.torlenor.xiaoju.home.viewholder.HomeUserViewHolder2;
import com.torlenor.xiaoju.home.viewholder.RankingListViewHolder;

public class HomeListAdapter2 extends BaseListAdapter<HomeListRequest> {
    /**
     * View-type codes returned by getItemViewType and matched in onCreateViewHolder and
     * onBindViewHolder.
     */
    private static final int ITEM_TYPE_RANKING_LIST = 3; //排行榜
    private static final int ITEM_TYPE_USER = 4; //普通用户

    /**
     * Passed only to user-row holders; the other row kinds get no click listener.
     */
    private OnItemClickListener<CoachUserInfo> mOnItemClickListener;

    private static final int ITEM_TYPE_EMPTY = 5;
    private static final int ITEM_TYPE_EMPTY_2 = 6;

    public HomeListAdapter2(HomeListRequest data, OnItemClickListener<CoachUserInfo> onItemClickListener) {
        super(data);
        this.mOnItemClickListener = onItemClickListener;
    }

    @SuppressWarnings("unchecked")
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // The inflater is created once from the first parent's context and reused for later
        // holders.
        if (mLayoutInflater == null) {
            mLayoutInflater = LayoutInflater.from(viewGroup.getContext());
        }

        if (ITEM_TYPE_EMPTY == viewType) {
            return new HomeEmptyViewHolder(mLayoutInflater, viewGroup);
        } else if (ITEM_TYPE_EMPTY_2 == viewType) {
            return new HomeEmpty2ViewHolder(mLayoutInflater, viewGroup);
        } else if (ITEM_TYPE_RANKING_LIST == viewType) {
            return new RankingListViewHolder(mLayoutInflater, viewGroup);
        } else {
            return new HomeUserViewHolder2(mLayoutInflater, viewGroup, mOnItemClickListener);
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // Each branch checks the item's class again before casting; an item that does not match
        // its view type leaves the holder unbound.
        IModel data = mList.getItem(position);
        int viewType = getItemViewType(position);
        if (ITEM_TYPE_USER == viewType) {
            if (data instanceof CoachUserInfo) {
                CoachUserInfo user = (CoachUserInfo) data;
                ((HomeUserViewHolder2) viewHolder).bind(user, position);
            }
        } else if (ITEM_TYPE_EMPTY == viewType) {
            if (data instanceof HomeEmpty) {
                HomeEmpty empty = (HomeEmpty) data;
                ((HomeEmptyViewHolder) viewHolder).bind(empty, position);
            }
        } else if (ITEM_TYPE_EMPTY_2 == viewType) {
            if (data instanceof HomeEmpty) {
                HomeEmpty empty = (HomeEmpty) data;
                ((HomeEmpty2ViewHolder) viewHolder).bind(empty, position);
            }
        } else if (ITEM_TYPE_RANKING_LIST == viewType) {
            if (data instanceof RankingListInfo) {
                RankingListInfo rankingListInfo = (RankingListInfo) data;
                ((RankingListViewHolder) viewHolder).bind(rankingListInfo, position);
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Example: a HomeEmpty whose type is 2 yields 6 and HomeEmpty2ViewHolder, any other
        // HomeEmpty yields 5, a RankingListInfo yields 3, and every other item, CoachUserInfo or
        // not, yields 4.
        IModel data = mList.getItems().get(position);
        if (data instanceof HomeEmpty) {
            if (((HomeEmpty) data).type == 2) {
                return ITEM_TYPE_EMPTY_2;
            }
            return ITEM_TYPE_EMPTY;
        } else if (data instanceof RankingListInfo) {
            return ITEM_TYPE_RANKING_LIST;
        }
        return ITEM_TYPE_USER;
    }

    @Override
    public RecyclerView.ViewHolder onCreateBLMViewHolder(ViewGroup viewGroup, int viewType) {
        // Returns null; every holder here comes from onCreateViewHolder.
        return null;
    }

    @Override
    public void onBindBLMViewHolder(RecyclerView.ViewHolder viewHolder, int position, int viewType) {

    }

    @Override
    public int getBLMItemViewType(int position) {
        return 0;
    }

    @Override
    protected void setFooterViewType() {

    }

    @Override
    public int getItemCount() {
        // Counts only list items, with no extra footer row.
        return mList.size();
    }
}
