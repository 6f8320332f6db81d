/*
 * Renders the discover feed by mapping each list item to a view type and then to a holder: status
 * posts use their own showType, while guess-like blocks and empty placeholders use fixed types.
 * The type, create and bind steps must agree, because bind casts the holder to the class that
 * create made for the same type. Post holders share the post click and touch listeners, and the
 * guess-like holder gets the coach click and banner listeners.
 */
package com.torlenor.xiaoju.status.tab;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.solnevel.beyond.adapter.BaseListPagingAdapter;
import com.solnevel.beyond.core.IModel;
import com.solnevel.beyond.listener.OnItemClickListener;
import com.solnevel.beyond.listener.OnItemClickListener3;
import com.torlenor.xiaoju.home.home.model.CoachUserInfo;
import com.torlenor.xiaoju.home.home.model.HomeEmpty;
import com.torlenor.xiaoju.home.viewholder.HomeEmptyViewHolder;
import com.torlenor.xiaoju.home3.listener.OnBannerClickListener;
import com.torlenor.xiaoju.status.model.GuessLikeBlock;
import com.torlenor.xiaoju.status.model.StatusInfo;
import com.torlenor.xiaoju.status.model.StatusSectionType;
import com.torlenor.xiaoju.status.tab.viewholder.GuessLikeViewHolder;
import com.torlenor.xiaoju.status.tab.viewholder.StatusImageFourGridViewHolder;
import com.torlenor.xiaoju.status.tab.viewholder.StatusImageGridViewHolder;
import com.torlenor.xiaoju.status.tab.viewholder.StatusImageViewHolder;
import com.torlenor.xiaoju.status.tab.viewholder.StatusTxtViewHolder;
import com.torlenor.xiaoju.status.tab.viewholder.StatusVideoViewHolder;

public class StatusAdapter extends BaseListPagingAdapter<DiscoverListRequest> {

    /**
     * Both fixed types lie outside the post showType range, so they cannot collide with a post's
     * own type.
     */
    private static final int ITEM_TYPE_EMPTY = 7;
    private static final int ITEM_TYPE_GUESS_LIKE = 8;
    /**
     * These listeners are only handed on to holders; DiscoverTab supplies itself for all four.
     */
    private OnItemClickListener3<StatusInfo> onItemClickListener;
    private OnItemClickListener<CoachUserInfo> onUserClickListener;
    private OnFlowerTouchListener mOnFlowerTouchListener;
    private OnBannerClickListener mOnBannerClickListener;
    public StatusAdapter(DiscoverListRequest list, OnItemClickListener3<StatusInfo> onItemClickListener , OnItemClickListener<CoachUserInfo> onUserClickListener,
                         OnFlowerTouchListener mOnFlowerTouchListener , OnBannerClickListener mOnBannerClickListener) {
        super(list);
        this.onItemClickListener = onItemClickListener;
        this.onUserClickListener = onUserClickListener;
        this.mOnFlowerTouchListener = mOnFlowerTouchListener;
        this.mOnBannerClickListener = mOnBannerClickListener;
    }
    @Override
    public int getBLMItemViewType(int i) {
        // A StatusInfo passes its showType through unchecked, and other classes get -1. Either
        // way, a type with no case below makes onCreateBLMViewHolder return null.
        IModel model = mList.getItems().get(i);
        if (model instanceof StatusInfo) {
            StatusInfo statusInfo = (StatusInfo) model;
            return statusInfo.showType;
        }else if(model instanceof GuessLikeBlock){
            return ITEM_TYPE_GUESS_LIKE;
        }else if(model instanceof HomeEmpty){
            return ITEM_TYPE_EMPTY;
        }
        return -1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateBLMViewHolder(ViewGroup parent, int viewType) {
        // view types 1-5 are the showType values of StatusInfo
        switch (viewType){
            case StatusSectionType.STATUS_TYPE_TXT: {
                // Every post holder gets the same post click and touch listeners, so actions from
                // any post layout reach one handler.
                return new StatusTxtViewHolder(mLayoutInflater, parent, onItemClickListener , mOnFlowerTouchListener);
            }
            case StatusSectionType.STATUS_TYPE_IMAGE: {
                return new StatusImageViewHolder(mLayoutInflater, parent, onItemClickListener , mOnFlowerTouchListener);
            }
            case StatusSectionType.STATUS_TYPE_MULTIPLE_IMAGE_GRID: {
                return new StatusImageGridViewHolder(mLayoutInflater, parent  , onItemClickListener , mOnFlowerTouchListener);
            }
            case StatusSectionType.STATUS_TYPE_MULTIPLE_IMAGE_FOUR_GRID: {
                return new StatusImageFourGridViewHolder(mLayoutInflater, parent  , onItemClickListener , mOnFlowerTouchListener);
            }
            case StatusSectionType.STATUS_TYPE_VIDEO: {
                return new StatusVideoViewHolder(mLayoutInflater, parent, onItemClickListener , mOnFlowerTouchListener);
            }
            case ITEM_TYPE_GUESS_LIKE:{
                // The guess-like holder takes the coach click and banner listeners instead of the
                // post ones.
                return new GuessLikeViewHolder(mLayoutInflater , parent , onUserClickListener , mOnBannerClickListener);
            }
            case ITEM_TYPE_EMPTY:{
                return new HomeEmptyViewHolder(mLayoutInflater , parent);
            }
        }
        return null;
    }

    @Override
    public void onBindBLMViewHolder(RecyclerView.ViewHolder viewHolder, int i, int viewType) {
        // The item's class chooses the branch and viewType chooses the cast, so each case relies
        // on create having built that holder for the same type.
        IModel model = mList.getItem(i);
        if(model instanceof StatusInfo){
            StatusInfo statusInfo = (StatusInfo)model;
            // A post whose type matches none of the five cases is left unbound.
            switch (viewType){
                case StatusSectionType.STATUS_TYPE_TXT: {
                    StatusTxtViewHolder statusTxtViewHolder = (StatusTxtViewHolder) viewHolder;
                    statusTxtViewHolder.bind(statusInfo , i);
                    break;
                }
                case StatusSectionType.STATUS_TYPE_IMAGE: {
                    StatusImageViewHolder statusImageViewHolder = (StatusImageViewHolder) viewHolder;
                    statusImageViewHolder.bind(statusInfo , i);
                    break;
                }
                case StatusSectionType.STATUS_TYPE_MULTIPLE_IMAGE_GRID: {
                    StatusImageGridViewHolder statusImageGridViewHolder = (StatusImageGridViewHolder) viewHolder;
                    statusImageGridViewHolder.bind(statusInfo , i);
                    break;
                }
                case StatusSectionType.STATUS_TYPE_MULTIPLE_IMAGE_FOUR_GRID: {
                    StatusImageFourGridViewHolder statusImageFourGridViewHolder = (StatusImageFourGridViewHolder) viewHolder;
                    statusImageFourGridViewHolder.bind(statusInfo , i);
                    break;
                }
                case StatusSectionType.STATUS_TYPE_VIDEO: {
                    StatusVideoViewHolder statusVideoViewHolder = (StatusVideoViewHolder) viewHolder;
                    statusVideoViewHolder.bind(statusInfo, i);
                    break;
                }
            }
        }else if(model instanceof GuessLikeBlock){
            GuessLikeBlock block = (GuessLikeBlock) model;
            // The block's type field is set to 3 on every bind, before the holder reads it.
            block.type = 3;
            GuessLikeViewHolder guessLikeViewHolder = (GuessLikeViewHolder) viewHolder;
            guessLikeViewHolder.bind(block ,i);
        }else if(model instanceof HomeEmpty) {
            // The empty placeholder is bound only when its view type is the empty type.
            if(ITEM_TYPE_EMPTY == viewType){
                HomeEmpty homeEmpty = (HomeEmpty) model;
                HomeEmptyViewHolder homeEmptyViewHolder = (HomeEmptyViewHolder) viewHolder;
                homeEmptyViewHolder.bind(homeEmpty ,i);
            }
        }
    }
}
