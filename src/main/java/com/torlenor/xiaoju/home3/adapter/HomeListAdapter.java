/*
 * Backs a home feed list of mixed rows whose items come from the HomeListRequest held by
 * BaseListAdapter. getItemViewType picks a view type from each model's class. onCreateViewHolder
 * builds the matching holder, and onBindViewHolder repeats the type check before casting the
 * holder and model. The banner holder is kept so getViewFlow can expose its ViewFlow. Banner and
 * guess-like rows share the banner click listener, and user rows use the item click listener.
 */
package com.torlenor.xiaoju.home3.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.solnevel.beyond.adapter.BaseListAdapter;
import com.solnevel.beyond.core.IModel;
import com.solnevel.beyond.listener.OnItemClickListener;
import com.torlenor.xiaoju.customer.model.BannerBlock;
import com.torlenor.xiaoju.home.home.model.CoachUserInfo;
import com.torlenor.xiaoju.home.home.model.TouTiaoBlock;
import com.torlenor.xiaoju.home.viewholder.NewsViewHolder;
import com.torlenor.xiaoju.home3.HomeListRequest;
import com.torlenor.xiaoju.home3.listener.OnBannerClickListener;
import com.torlenor.xiaoju.home3.model.FooterNoneBlock;
import com.torlenor.xiaoju.home3.viewholder.BannerViewHolder;
import com.torlenor.xiaoju.home3.viewholder.HomeFooterViewHolder;
import com.torlenor.xiaoju.home3.viewholder.HomeUserViewHolder3;
import com.torlenor.xiaoju.status.model.GuessLikeBlock;
import com.torlenor.xiaoju.status.tab.viewholder.GuessLikeViewHolder;
import com.torlenor.xiaoju.widgets.banner.ViewFlow;

/**
 * 首页列表
 */
public class HomeListAdapter extends BaseListAdapter<HomeListRequest> {
    /**
     * View type ids shared by onCreateViewHolder and onBindViewHolder. The footer uses the literal
     * 10001 in both getItemViewType and onCreateViewHolder, so the two must be changed together.
     */
    private static final int ITEM_TYPE_BANNER = 1;
    private static final int ITEM_TYPE_TOUTIAO = 2;
    private static final int ITEM_TYPE_RANKING_LIST = 3;
    private static final int ITEM_TYPE_USER = 4;
    private static final int ITEM_TYPE_EMPTY = 5;
    private static final int ITEM_TYPE_EMPTY_2 = 6;
    private static final int ITEM_TYPE_JKY_GO = 7;
    private static final int ITEM_TYPE_GUESS_LIKE = 8;

    private OnBannerClickListener mOnBannerClickListener;
    private OnItemClickListener<CoachUserInfo> mOnItemClickListener;
    /**
     * Points at the most recently created banner holder, so it is replaced each time the
     * RecyclerView creates another banner row.
     */
    private BannerViewHolder mBannerViewHolder;

    public HomeListAdapter(HomeListRequest request, OnBannerClickListener onBannerClickListener,
            OnItemClickListener<CoachUserInfo> onItemClickListener) {
        super(request);
        mOnBannerClickListener = onBannerClickListener;
        mOnItemClickListener=onItemClickListener;
    }

    @Override
    protected void setFooterViewType() {

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The inflater is created on first use from the parent's context, so holders can be built
        // even if the base class has not set it.
        if (mLayoutInflater == null) {
            mLayoutInflater = LayoutInflater.from(parent.getContext());
        }
        if (ITEM_TYPE_BANNER == viewType) {
            mBannerViewHolder = new BannerViewHolder(mLayoutInflater, parent, mOnBannerClickListener);
            return mBannerViewHolder;
        } else if (ITEM_TYPE_GUESS_LIKE == viewType) {
            return new GuessLikeViewHolder(mLayoutInflater, parent, mOnItemClickListener,mOnBannerClickListener);
        } else if (ITEM_TYPE_TOUTIAO == viewType) {
            return new NewsViewHolder(mLayoutInflater, parent);
        } else if (10001 == viewType) {
            return new HomeFooterViewHolder(mLayoutInflater, parent, mOnBannerClickListener);
        }
        // Every view type not matched above gets a user holder, which matches the fallback in
        // getItemViewType.
        return new HomeUserViewHolder3(mLayoutInflater, parent, mOnItemClickListener);
    }

    /**
     * Returns a fixed type, and the two BLM hooks below return nothing. Row types and holders for
     * this list come from the overrides of getItemViewType, onCreateViewHolder and
     * onBindViewHolder in this class.
     */
    @Override
    public int getBLMItemViewType(int position) {
        return 0;
    }

    @Override
    public void onBindBLMViewHolder(RecyclerView.ViewHolder holder, int itemPosition, int modelPosition) {

    }

    @Override
    public RecyclerView.ViewHolder onCreateBLMViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holders, int position) {
        IModel model = mList.getItem(position);
        // The type is worked out again from the model so the cast below matches the holder that
        // onCreateViewHolder built for that type. The instanceof checks skip binding when the
        // model is of a different class.
        int itemViewType = getItemViewType(position);
        if (ITEM_TYPE_BANNER == itemViewType) {
            if (model instanceof BannerBlock) {
                BannerBlock banner = (BannerBlock) model;
                ((BannerViewHolder) holders).bind(banner, position);
            }
        } else if (ITEM_TYPE_TOUTIAO == itemViewType) {
            if (model instanceof TouTiaoBlock) {
                TouTiaoBlock touTiaoBlock = (TouTiaoBlock) model;
                ((NewsViewHolder) holders).bind(touTiaoBlock, position);
            }
        } else if (ITEM_TYPE_USER == itemViewType) {
            if (model instanceof CoachUserInfo) {
                ((HomeUserViewHolder3) holders).bind(((CoachUserInfo) model), position);
            }
        } else if (ITEM_TYPE_GUESS_LIKE == itemViewType) {
            if (model instanceof GuessLikeBlock) {
                GuessLikeBlock guessLikeBlock = (GuessLikeBlock) model;
                // Writes type 2 into the block before binding. HomeRecommendAdapter writes 1 for
                // the same kind of block, so the value records which list is binding it.
                guessLikeBlock.type = 2;
                ((GuessLikeViewHolder) holders).bind(guessLikeBlock, position);
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        int viewType;
        // Checks run in order from banner to guess-like to footer. Any other model, such as a
        // CoachUserInfo, becomes a user row.
        IModel model = mList.getItems().get(position);
        if (model instanceof BannerBlock) {
            viewType = ITEM_TYPE_BANNER;
        } else if (model instanceof GuessLikeBlock) {
            viewType = ITEM_TYPE_GUESS_LIKE;
        } else if (model instanceof FooterNoneBlock) {
            viewType = 10001;
        } else {
            viewType = ITEM_TYPE_USER;
        }
        return viewType;
    }

    @Override
    public int getItemCount() {
        // One row per model, so a footer shows only when the request's list holds a
        // FooterNoneBlock.
        return mList.size();
    }

    /**
     * 获取Banner
     */
    public ViewFlow getViewFlow() {
        // Returns null until a banner row has been created.
        if (mBannerViewHolder != null) {
            return mBannerViewHolder.getViewFlow();
        }
        return null;
    }
}
