/*
 * A paging adapter for the hot list that maps each model in mList to one of six view types, builds
 * the matching holder and binds it. getBLMItemViewType chooses the type from the model's class and
 * its type field, and onCreateBLMViewHolder turns that type into a holder. onBindBLMViewHolder
 * checks the model's class again before casting, so a model that does not fit its view type is
 * left unbound. The banner holder is kept so that getViewFlow can expose its carousel. The footer
 * uses a separate view type that is kept apart from these six.
 */
package com.torlenor.xiaoju.home2;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.solnevel.beyond.adapter.BaseListPagingAdapter;
import com.solnevel.beyond.core.IModel;
import com.solnevel.beyond.listener.OnItemClickListener;
import com.torlenor.xiaoju.customer.model.BannerBlock;
import com.torlenor.xiaoju.home.home.HomeListRequest;
import com.torlenor.xiaoju.home.home.listener.OnBannerClickListener;
import com.torlenor.xiaoju.home.home.model.CoachUserInfo;
import com.torlenor.xiaoju.home.home.model.HomeEmpty;
import com.torlenor.xiaoju.home.home.model.TouTiaoBlock;
import com.torlenor.xiaoju.home.viewholder.BannerViewHolder;
import com.torlenor.xiaoju.home.viewholder.HomeEmpty2ViewHolder;
import com.torlenor.xiaoju.home.viewholder.HomeEmptyViewHolder;
import com.torlenor.xiaoju.home.viewholder.HomeUserViewHolder3;
import com.torlenor.xiaoju.home.viewholder.NewsViewHolder;
import com.torlenor.xiaoju.widgets.banner.ViewFlow;

/**
 *  热门列表页适配器
 */

public class HomeHotListAdapter extends BaseListPagingAdapter<HomeListRequest> {

    /**
     * These values must stay distinct from the footer type 10001 set in setFooterViewType.
     */
    private static final int ITEM_TYPE_BANNER =1; //轮播图
    private static final int ITEM_TYPE_TOUTIAO = 2; //头条
    private static final int ITEM_TYPE_USER = 3; // 用户条目
    private static final int ITEM_TYPE_USER2 = 4; // 用户条目2
    private static final int ITEM_TYPE_EMPTY = 5; // 空数据
    private static final int ITEM_TYPE_EMPTY_2 = 6; // 空数据2

    private OnItemClickListener<CoachUserInfo> mOnItemClickListener;

    private OnBannerClickListener mOnBannerClickListener;
    private BannerViewHolder mBannerViewHolder;

    public HomeHotListAdapter(HomeListRequest request,OnBannerClickListener onBannerClickListener,OnItemClickListener<CoachUserInfo> onItemClickListener) {
        super(request);
        mOnBannerClickListener=onBannerClickListener;
        mOnItemClickListener=onItemClickListener;
    }

    @Override
    public int getBLMItemViewType(int position) {
        // mList comes from the paging base class, and position indexes its item list directly.
        IModel item = mList.getItems().get(position);
        if (item instanceof BannerBlock) {
            return ITEM_TYPE_BANNER;
        } else if (item instanceof TouTiaoBlock) {
            return ITEM_TYPE_TOUTIAO;
        } else if (item instanceof HomeEmpty){
            HomeEmpty empty= (HomeEmpty) item;
            // An empty model with type 2 uses the second empty layout; every other type value uses
            // the first.
            if (empty.type==2){
                return ITEM_TYPE_EMPTY_2;
            }
            return ITEM_TYPE_EMPTY;
        } else if (item instanceof HotItemBlock) {
            HotItemBlock block=(HotItemBlock)item;
            // A HotItemBlock with type 1 is ITEM_TYPE_USER, and any other type value is
            // ITEM_TYPE_USER2.
            if (block.type==1){
                return ITEM_TYPE_USER;
            }
            return ITEM_TYPE_USER2;
        }
        // Any other model class also falls back to ITEM_TYPE_USER. Binding then skips it because
        // it is not a HotItemBlock, so the holder keeps whatever it last showed.
        return ITEM_TYPE_USER;
    }

    @Override
    public RecyclerView.ViewHolder onCreateBLMViewHolder(ViewGroup parent, int viewType) {
        if (ITEM_TYPE_BANNER == viewType) {
            // Only the most recently created banner holder is kept. If the list creates several,
            // getViewFlow returns the carousel of the latest one.
            mBannerViewHolder=new BannerViewHolder(mLayoutInflater, parent,mOnBannerClickListener);
            return mBannerViewHolder;
        } else if (ITEM_TYPE_TOUTIAO == viewType) {
            return new NewsViewHolder(mLayoutInflater, parent);
        } else if (ITEM_TYPE_EMPTY == viewType) {
            return new HomeEmptyViewHolder(mLayoutInflater,parent);
        } else if (ITEM_TYPE_EMPTY_2 == viewType) {
            return new HomeEmpty2ViewHolder(mLayoutInflater,parent);
        } else if (ITEM_TYPE_USER2 == viewType) {
            // Both user types share HomeUserViewHolder3 and differ only in the third argument: 3
            // here and 2 below.
            return new HomeUserViewHolder3(mLayoutInflater, parent,3, mOnItemClickListener);
        }
        // Covers ITEM_TYPE_USER and any view type not matched above.
        return new HomeUserViewHolder3(mLayoutInflater, parent,2, mOnItemClickListener);
    }

    @Override
    public void onBindBLMViewHolder(RecyclerView.ViewHolder holder, int position, int viewType) {
        // The same lookup as in getBLMItemViewType, so the class checks below normally pass.
        IModel item = mList.getItems().get(position);
        if (ITEM_TYPE_BANNER == viewType) {
            if (item instanceof BannerBlock) {
                BannerBlock data = (BannerBlock) item;
                ((BannerViewHolder) holder).bind(data, position);
            }
        } else if (ITEM_TYPE_TOUTIAO == viewType) {
            if (item instanceof TouTiaoBlock) {
                TouTiaoBlock data = (TouTiaoBlock) item;
                ((NewsViewHolder) holder).bind(data, position);
            }
        } else if (ITEM_TYPE_USER == viewType) {
            if (item instanceof HotItemBlock) {
                HotItemBlock data = (HotItemBlock) item;
                 ((HomeUserViewHolder3) holder).bind(data, position);
            }
        } else if (ITEM_TYPE_USER2 == viewType) {
            if (item instanceof HotItemBlock) {
                HotItemBlock data = (HotItemBlock) item;
                ((HomeUserViewHolder3) holder).bind(data, position);
            }
        }else if (ITEM_TYPE_EMPTY == viewType){
            if (item instanceof HomeEmpty){
                HomeEmpty data= (HomeEmpty) item;
                ((HomeEmptyViewHolder)holder).bind(data,position);
            }
        }else if (ITEM_TYPE_EMPTY_2 == viewType){
            if (item instanceof HomeEmpty){
                HomeEmpty data= (HomeEmpty) item;
                ((HomeEmpty2ViewHolder)holder).bind(data,position);
            }
        }
    }

    @Override
    public void setFooterViewType() {
        // 10001 lies outside the item types 1 to 6, so the footer cannot be mistaken for an item.
        mFooterViewType = 10001;
    }

    /**
     * Returns null until a banner item has created its holder.
     */
    public ViewFlow getViewFlow(){
        if (mBannerViewHolder!=null){
            return mBannerViewHolder.getViewFlow();
        }
        return null;
    }

}
