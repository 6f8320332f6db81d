/*
 * Backs a RecyclerView with at most two rows for a service-space page: a header row holding the
 * video slider and a body row, both built from one ServicerSpaceInfo. When the info has no cover
 * video but a non-empty skill list, the header is dropped and only the body row is shown. The
 * adapter keeps references to the last header slider and body holder it created, and its public
 * update methods forward to those; before they exist the calls do nothing. updateData swaps in new
 * info and flag and asks for every row to be rebound.
 */
package com.torlenor.xiaoju.servicer.home2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.anbetter.log.MLog;
import com.torlenor.xiaoju.R;
import com.torlenor.xiaoju.servicer.model.ServicerSpaceInfo;
import com.torlenor.xiaoju.servicer.servicespace.ServiceHomePageEventHandler;
import com.torlenor.xiaoju.servicer.servicespace.widget.VideoSlideView;
import com.torlenor.xiaoju.servicer.wish.model.WishButton;

public class HomeViewPagerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private static final int ITEM_TYPE_HOME_HEADER = 1;
    private static final int ITEM_TYPE_HOME_BODY = 2;
    private String mSId;
    private String mUId;
    private ServicerSpaceInfo mServicerSpaceInfo;
    private ServiceHomePageEventHandler mEventHandler;
    private boolean mIsSelf;
    private HomeBodyViewHolder mHomePageLayout;
    private VideoSlideView videoSlideView;

    public HomeViewPagerAdapter(Context context, String mSids, String mUids, boolean mIsSelfs, ServicerSpaceInfo servicerSpaceInfo, ServiceHomePageEventHandler mEventHandlers) {
        mContext = context;
        mSId = mSids;
        mUId = mUids;
        mIsSelf = mIsSelfs;
        mServicerSpaceInfo = servicerSpaceInfo;
        mEventHandler = mEventHandlers;
    }

    public void updateData(boolean isSelf, ServicerSpaceInfo servicerSpaceInfo) {
        mServicerSpaceInfo = servicerSpaceInfo;
        mIsSelf = isSelf;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // Must agree with getItemCount: in the header-less case the single row at position 0 is a
        // body. Otherwise position 0 is the header and position 1 the body; null info, for
        // example, gives two rows, header then body.
        if (mServicerSpaceInfo!=null&&mServicerSpaceInfo.facevideo==null&&mServicerSpaceInfo.skill_ret!=null&&mServicerSpaceInfo.skill_ret.size()>0){
            return ITEM_TYPE_HOME_BODY;
        }
        if (position == 0) {
            return ITEM_TYPE_HOME_HEADER;
        } else {
            return ITEM_TYPE_HOME_BODY;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (ITEM_TYPE_HOME_HEADER == viewType) {
            HomeHeaderViewHolder header =  new HomeHeaderViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.home_header_layout, parent, false), mSId, mUId, mIsSelf, mEventHandler);
             // Kept so updateWishBtn and getVideoSlideView can reach the slider outside binding; a
             // later header creation replaces it.
             videoSlideView = header.getVideoSlideView();
            return header;
        } else {
            // Only the most recently created body holder is remembered, and the forwarding methods
            // below act on it alone.
            mHomePageLayout = new HomeBodyViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.home_body_layout, parent, false), mSId, mUId, mIsSelf, mEventHandler);
            return mHomePageLayout ;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Dispatches on the same rule getItemViewType uses, so the cast matches the holder type
        // created for this position.
        if (ITEM_TYPE_HOME_HEADER == getItemViewType(position)) {
            HomeHeaderViewHolder layout = (HomeHeaderViewHolder) holder;
            layout.bind(mServicerSpaceInfo, position);
        } else {
            HomeBodyViewHolder layout = (HomeBodyViewHolder) holder;
            layout.bind(mServicerSpaceInfo, position);
        }
    }

    @Override
    public int getItemCount() {
        // Example: no cover video and three skills gives 1; a cover video present, or a null or
        // empty skill list, gives 2.
        if (mServicerSpaceInfo!=null&&mServicerSpaceInfo.facevideo==null&&mServicerSpaceInfo.skill_ret!=null&&mServicerSpaceInfo.skill_ret.size()>0){
            return 1;
        }
        return 2;
    }

    public void updateWishBtn(WishButton wishBtn) {
        // Updates both places the wish button is shown, skipping any that has not been created
        // yet.
        if(videoSlideView!=null) {
            videoSlideView.setWishBtn(wishBtn);
        }
        if(mHomePageLayout!=null) {
            mHomePageLayout.updateWishBtn(wishBtn);
        }
    }

    public VideoSlideView getVideoSlideView(){
        return  videoSlideView;
    }

    public void refreshMyStatusData() {
        if (mHomePageLayout != null) {
            mHomePageLayout.refreshData();
        }
    }

    public void changeLike(long id, int likeOrUnlike) {
        if (mHomePageLayout != null) {
            MLog.i("------5----changeLike----------------");
            mHomePageLayout.changeLike(id, likeOrUnlike);
        }
    }

    public void changeFollow(long id, int followOrUnfollow) {
        if (mHomePageLayout != null) {
            mHomePageLayout.changeFollow(id, followOrUnfollow);
        }
    }

    public void deleteFeed(long id) {
        if (mHomePageLayout != null) {
            mHomePageLayout.deleteFeed(id);
        }
    }

    public void addFavor() {
        if (mHomePageLayout != null) {
            mHomePageLayout.addFavor();
        }
    }

    public void setTabTitle(int position) {
        if(mHomePageLayout!=null){
            mHomePageLayout.setTabTitle(position);
        }
    }
}
