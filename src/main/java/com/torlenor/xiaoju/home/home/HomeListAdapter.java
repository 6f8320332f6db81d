/*
 * Sorts each item of a paged home-feed list into one of six row kinds, then builds and binds the
 * matching view holder. getBLMItemViewType picks the kind from the item's class, and for HomeEmpty
 * also from its type field. onCreateBLMViewHolder turns that kind into a holder, wired where
 * needed with one of the three listeners given at construction. onBindBLMViewHolder checks the
 * item's class again before casting and binding. Binding a user row at position 3 records that
 * holder after its next layout, and getSdvAvatar reads the avatar view from that record.
 */
package com.torlenor.xiaoju.home.home;

import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.solnevel.beyond.adapter.BaseListPagingAdapter;
import com.solnevel.beyond.core.IModel;
import com.solnevel.beyond.listener.OnItemClickListener;
import com.torlenor.xiaoju.customer.model.BannerBlock;
import com.torlenor.xiaoju.home.home.listener.OnBannerClickListener;
import com.torlenor.xiaoju.home.home.listener.OnTabItemClickListener;
import com.torlenor.xiaoju.home.home.model.CoachUserInfo;
import com.torlenor.xiaoju.home.home.model.HomeEmpty;
import com.torlenor.xiaoju.home.home.model.HomeFiltrateBlock;
import com.torlenor.xiaoju.home.home.model.TouTiaoBlock;
import com.torlenor.xiaoju.home.viewholder.HomeBannerViewHolder;
import com.torlenor.xiaoju.home.viewholder.HomeEmpty2ViewHolder;
import com.torlenor.xiaoju.home.viewholder.HomeEmptyViewHolder;
import com.torlenor.xiaoju.home.viewholder.HomeFiltrateViewHolder;
import com.torlenor.xiaoju.home.viewholder.HomeNewsViewHolder;
import com.torlenor.xiaoju.home.viewholder.HomeUserViewHolder;

public class HomeListAdapter extends BaseListPagingAdapter<HomeListRequest> {

    private OnTabItemClickListener mOnNavTabItemClickListener;
    private OnBannerClickListener mOnBannerClickListener;
    private OnItemClickListener<CoachUserInfo> mOnItemClickListener;

    /**
     * These row kinds are returned by getBLMItemViewType and switched on in both create and bind.
     * Each value must stay distinct, because one number picks both the holder class and the cast
     * used in bind.
     */
    private static final int ITEM_TYPE_BANNER = 1;
    private static final int ITEM_TYPE_TOUTIAO = 2;
    private static final int ITEM_TYPE_FILTRATE = 3;
    private static final int ITEM_TYPE_USER = 4;
    private static final int ITEM_TYPE_EMPTY = 5;
    private static final int ITEM_TYPE_EMPTY_2 = 6;

    /**
     * Set only by the one-shot layout listener in onBindBLMViewHolder. It stays null until a user
     * row at position 3 has been bound and laid out.
     */
    private HomeUserViewHolder mHomeUserViewHolder;

    /**
     * Stores the listeners for onCreateBLMViewHolder, which passes each only to the holder kind
     * that uses it: tab clicks to the filter row, banner clicks to the banner row, and item clicks
     * to user rows.
     */
    public HomeListAdapter(HomeListRequest list,
            OnTabItemClickListener navTabItemClickListener,
            OnBannerClickListener bannerClickListener,
            OnItemClickListener<CoachUserInfo> itemClickListener) {
        super(list);
        mOnNavTabItemClickListener = navTabItemClickListener;
        mOnBannerClickListener = bannerClickListener;
        mOnItemClickListener = itemClickListener;
    }

    @Override
    public int getBLMItemViewType(int position) {
        IModel item = mList.getItems().get(position);
        // Checks run in order, and any class not matched here falls through to the user row. A new
        // model class therefore needs its own branch, or it gets a HomeUserViewHolder.
        if (item instanceof BannerBlock) {
            return ITEM_TYPE_BANNER;
        } else if (item instanceof TouTiaoBlock) {
            return ITEM_TYPE_TOUTIAO;
        } else if (item instanceof HomeFiltrateBlock) {
            return ITEM_TYPE_FILTRATE;
        } else if (item instanceof HomeEmpty) {
            // Example: a HomeEmpty with type 2 maps to ITEM_TYPE_EMPTY_2 (6). Type 0, 1 or any
            // other value maps to ITEM_TYPE_EMPTY (5).
            if (((HomeEmpty) item).type == 2) {
                return ITEM_TYPE_EMPTY_2;
            } else {
                return ITEM_TYPE_EMPTY;
            }
        }
        return ITEM_TYPE_USER;
    }

    @Override
    public RecyclerView.ViewHolder onCreateBLMViewHolder(ViewGroup parent, int viewType) {
        if (ITEM_TYPE_BANNER == viewType) {
            return new HomeBannerViewHolder(mLayoutInflater, parent, mOnBannerClickListener);
        } else if (ITEM_TYPE_TOUTIAO == viewType) {
            return new HomeNewsViewHolder(mLayoutInflater, parent);
        } else if (ITEM_TYPE_FILTRATE == viewType) {
            return new HomeFiltrateViewHolder(mLayoutInflater, parent, mOnNavTabItemClickListener);
        } else if (ITEM_TYPE_EMPTY == viewType) {
            return new HomeEmptyViewHolder(mLayoutInflater, parent);
        } else if (ITEM_TYPE_EMPTY_2 == viewType) {
            return new HomeEmpty2ViewHolder(mLayoutInflater, parent);
        }
        // Any unmatched viewType, including ITEM_TYPE_USER, gets the user holder, which mirrors
        // the default in getBLMItemViewType.
        return new HomeUserViewHolder(mLayoutInflater, parent, mOnItemClickListener);
    }

    @Override
    public void onBindBLMViewHolder(RecyclerView.ViewHolder holder, int position, int viewType) {
        // Each branch's instanceof check guards the entity cast. If the class does not match the
        // view type, nothing is bound and the holder is left as it was.
        IModel entity = mList.getItem(position);
        if (ITEM_TYPE_BANNER == viewType) {
            if (entity instanceof BannerBlock) {
                BannerBlock bannerBlock = (BannerBlock) entity;
                final HomeBannerViewHolder homeBannerViewHolder = (HomeBannerViewHolder) holder;
                homeBannerViewHolder.bind(bannerBlock, position);
            }
        } else if (ITEM_TYPE_TOUTIAO == viewType) {
            if (entity instanceof TouTiaoBlock) {
                TouTiaoBlock touTiaoBlock = (TouTiaoBlock) entity;
                final HomeNewsViewHolder homeNewsViewHolder = (HomeNewsViewHolder) holder;
                homeNewsViewHolder.bind(touTiaoBlock, position);
            }
        } else if (ITEM_TYPE_FILTRATE == viewType) {
            if (entity instanceof HomeFiltrateBlock) {
                HomeFiltrateBlock homeFiltrateBlock = (HomeFiltrateBlock) entity;
                final HomeFiltrateViewHolder homeFiltrateViewHolder = (HomeFiltrateViewHolder) holder;
                homeFiltrateViewHolder.bind(homeFiltrateBlock, position);
            }
        } else if (ITEM_TYPE_USER == viewType) {
            // The user type is the catch-all, so an item of any other unmatched class reaches here
            // and is skipped.
            if (entity instanceof CoachUserInfo) {
                CoachUserInfo coachUserInfo = (CoachUserInfo) entity;
                final HomeUserViewHolder homeUserViewHolder = (HomeUserViewHolder) holder;
                homeUserViewHolder.bind(coachUserInfo, position);

                // Remember the holder at position 3 once laid out so its avatar view can be exposed
                if (position == 3) {
                    // The listener removes itself on the first global layout, so it fires once per
                    // bind of position 3 instead of on every layout pass of the tree.
                    homeUserViewHolder.itemView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            homeUserViewHolder.itemView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                            mHomeUserViewHolder = homeUserViewHolder;
                        }
                    });
                }
            }
        } else if (ITEM_TYPE_EMPTY == viewType) {
            if (entity instanceof HomeEmpty) {
                HomeEmpty empty = (HomeEmpty) entity;
                final HomeEmptyViewHolder homeEmptyViewHolder = (HomeEmptyViewHolder) holder;
                homeEmptyViewHolder.bind(empty, position);
            }
        } else if (ITEM_TYPE_EMPTY_2 == viewType) {
            if (entity instanceof HomeEmpty) {
                HomeEmpty empty = (HomeEmpty) entity;
                final HomeEmpty2ViewHolder homeEmpty2ViewHolder = (HomeEmpty2ViewHolder) holder;
                homeEmpty2ViewHolder.bind(empty, position);
            }
        }
    }

    public SimpleDraweeView getSdvAvatar() {
        // Callers must wait until the position 3 user row has been bound and laid out. Before that
        // the field is null and this call throws NullPointerException.
        return mHomeUserViewHolder.getSdvAvatar();
    }

}
