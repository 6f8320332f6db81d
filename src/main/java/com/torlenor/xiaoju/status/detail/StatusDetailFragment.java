/*
 * Shows the detail page for one feed status and handles the actions on it. newInstance stores the
 * feed id, a source tag and an optional fallback StatusInfo, and onActivityCreated asks the view
 * model to load by that feed id. The view callbacks setData, setLikeFlowerData and closePage fill
 * or end the page. setData keeps the record in mStatusInfo, and every click handler and RxBus
 * subscriber below reads or patches that field, so they all wait for it to be non-null. Like,
 * follow and delete actions go out through CollectManager or Apis, and results come back as RxBus
 * events that update the counts and icons in place.
 */
package com.torlenor.xiaoju.status.detail;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.anbetter.log.MLog;
import com.dating.rxbus.RxBus;
import com.dating.rxbus.annotation.Subscribe;
import com.dating.rxbus.thread.ThreadMode;
import com.facebook.fresco.helper.Phoenix;
import com.facebook.fresco.helper.controller.SingleImageControllerListener;
import com.facebook.fresco.helper.photoview.PhotoX;
import com.facebook.fresco.helper.photoview.entity.PhotoInfo;
import com.facebook.fresco.helper.utils.DensityUtil;
import com.solnevel.beyond.fragment.BaseVdbMvvmFragment;
import com.solnevel.beyond.listener.OnItemClickListener;
import com.solnevel.beyond.listener.ResponseListener;
import com.solnevel.beyond.rxview.RxView;
import com.torlenor.xiaoju.R;
import com.torlenor.xiaoju.album.photo.PhotoBrowseActivity;
import com.torlenor.xiaoju.callback.SyncMessageCount;
import com.torlenor.xiaoju.chat.model.LikeFlowerInfo;
import com.torlenor.xiaoju.citypicker.adapter.decoration.GridItemDecoration;
import com.torlenor.xiaoju.common.EventType;
import com.torlenor.xiaoju.common.model.AjaxResultBlock;
import com.torlenor.xiaoju.customer.MapActivity;
import com.torlenor.xiaoju.databinding.VdbStatusDetailFragmentBinding;
import com.torlenor.xiaoju.dialog.LikePayDiamondDialog;
import com.torlenor.xiaoju.dialog.StatusMoreDialogFragment;
import com.torlenor.xiaoju.dialog.WhiteListDialog;
import com.torlenor.xiaoju.nav.Navigator;
import com.torlenor.xiaoju.network.Apis;
import com.torlenor.xiaoju.network.model.BaseInfo;
import com.torlenor.xiaoju.servicer.WhiteListDialogFragment;
import com.torlenor.xiaoju.servicer.wish.model.WishButton;
import com.torlenor.xiaoju.sharedpreference.AppConfig;
import com.torlenor.xiaoju.status.model.LikeInfo;
import com.torlenor.xiaoju.status.model.StatusInfo;
import com.torlenor.xiaoju.status.model.StatusSectionType;
import com.torlenor.xiaoju.status.tab.ImageGridViewAdapter;
import com.torlenor.xiaoju.utils.ClipboardUtils;
import com.torlenor.xiaoju.utils.CollectManager;
import com.torlenor.xiaoju.utils.Constants;
import com.torlenor.xiaoju.utils.TimeHelper;
import com.torlenor.xiaoju.utils.ToastUtils;
import com.torlenor.xiaoju.video.VideoPlayActivity;

import java.util.ArrayList;
import java.util.Random;

/**
 * Serves as the status detail view, as the click listener for the grid of users who liked the
 * status, and as the confirm listener for the pay-diamond dialog that can come before a like.
 */
public class StatusDetailFragment extends BaseVdbMvvmFragment<StatusInfo,
        StatusDetailView,
        StatusDetailViewModel,
        VdbStatusDetailFragmentBinding>
        implements StatusDetailView, OnItemClickListener<LikeFlowerInfo>,
        LikePayDiamondDialog.OnLikePayDiamondListener {

    /**
     * Feed id from the bundle; it is 0 when the "feedId" key is missing. It is used by loadData,
     * by loadData2 after a like event, and in the delete broadcast from closePage.
     */
    private long mFeedId;

    /**
     * Source tag from the bundle. Only the value "homepage" changes behaviour, in the avatar click
     * handler.
     */
    private String mSId;

    /**
     * Status currently shown. It is null until the first setData, so each event handler checks it
     * before use.
     */
    private StatusInfo mStatusInfo;

    /**
     * Status passed in the bundle. It is read only by closePage, which shows it while the
     * deleted-status banner is up.
     */
    private StatusInfo mStatusInfo2;

    /**
     * Kept so onDestroyView can dismiss the more-actions dialog if it is still open.
     */
    private StatusMoreDialogFragment mMoreDialogFragment;

    private WhiteListDialog mCopyDialog;

    /**
     * Grid manager of the image grid. The image click handler gives it to the photo browser along
     * with the photo list.
     */
    private GridLayoutManager mLayoutManager;

    /**
     * Adapter of the likers grid. setLikeFlowerData updates it when it exists and is attached, and
     * builds a new one otherwise.
     */
    private LikeFlowerAdapter mLikeFlowerAdapter;

    /**
     * Unlike the other two dialogs, this one is dismissed in onDestroy rather than onDestroyView.
     */
    private LikePayDiamondDialog mLikePayDiamondDialog;

    /**
     * Copies the bundle values straight into fields, so the bundle must hold "feedId", "sid" and,
     * optionally, "statusInfo".
     */
    public static StatusDetailFragment newInstance(Bundle bundle) {
        StatusDetailFragment fragment = new StatusDetailFragment();
        fragment.mFeedId = bundle.getLong("feedId");
        fragment.mSId = bundle.getString("sid");
        fragment.mStatusInfo2 = bundle.getParcelable("statusInfo");
        return fragment;
    }

    @Override
    protected StatusDetailViewModel createViewModel() {
        return new StatusDetailViewModel();
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.vdb_status_detail_fragment;
    }

    @Override
    public void rebindActionBar() {
        // Does nothing without a host. The right icon opens the more-actions dialog through
        // deleteStatus.
        if (mPageFragmentHost != null) {
            mPageFragmentHost.toggleActionBar(true);
            mPageFragmentHost.setActionBarTitle("动态详情");
            mPageFragmentHost.displayActionBarBack(true);
            mPageFragmentHost.displayActionBarRightIcon(R.drawable.dongtai_bianji, v->deleteStatus());
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (mPageFragmentHost != null) {
            //状态栏透明度修改
            mPageFragmentHost.translucentStatusBar(false);
        }
        // The refresh flag is not used by loadData, so the first load and any later one send the
        // same request.
        loadData(false);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void loadData(boolean isRefresh) {
        if(viewModel != null) {
            // Requests the status by mFeedId; does nothing when there is no view model yet.
            viewModel.loadData(mFeedId);
        }
    }

    @Override
    public void setData(StatusInfo statusInfo) {
        this.mStatusInfo = statusInfo;
        // The icon checks for male and the border checks for female, so any other sex value gets
        // the girl icon together with the blue border.
        Drawable drawable = ContextCompat.getDrawable(mContext, mStatusInfo.sex == Constants.SEX_MALE ?
                R.drawable.ic_boy :
                R.drawable.ic_girl);
        mBinding.tvSexAge.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        mBinding.tvSexAge.setBackgroundResource(mStatusInfo.sex == Constants.SEX_FEMALE ?
                R.drawable.sex_all_red_border_5 :
                R.drawable.sex_all_blue_border_5);
        mBinding.tvSexAge.setText(String.valueOf(mStatusInfo.age));
        // 显示 是否 星级服务者
        if (statusInfo.is_star == 1) {
            mBinding.tvCoachStar.setVisibility(View.VISIBLE);
            mBinding.tvCoachStar.setTextColor(mContext.getResources().getColor(R.color.white));
            mBinding.tvCoachStar.setBackground(ContextCompat.getDrawable(mContext, R.drawable.xingjifuwuzhe_bg));
        } else {
            mBinding.tvCoachStar.setVisibility(View.GONE);
        }
        // add_time is multiplied by 1000L to get milliseconds. The long literal keeps the product
        // in long, so a seconds value of 1,700,000,000 becomes 1,700,000,000,000 instead of
        // overflowing int.
        mBinding.tvTime.setText(TimeHelper.getTimeRule4(mStatusInfo.add_time * 1000L));
        mBinding.tvDating.setText(mStatusInfo.sex == Constants.SEX_FEMALE ? "约她" : "约他");
        // Any is_wish above 0 counts as followed for both the text and the icon.
        mBinding.tvFollow.setText(mStatusInfo.is_wish > 0 ? "已关注" : "关注");
        mBinding.ivFollow.setImageResource(mStatusInfo.is_wish > 0 ?
                R.drawable.shoucang_tianchong :
                R.drawable.guanzhu_miaobian);

        // The count label is hidden at zero or below. The text comes from getFlowerCountStr here,
        // but onLikeStatus writes the raw number.
        if(mStatusInfo.like_num > 0) {
            mBinding.tvFlower.setVisibility(View.VISIBLE);
            mBinding.tvFlower.setText(String.valueOf(statusInfo.getFlowerCountStr()));
        } else {
            mBinding.tvFlower.setVisibility(View.GONE);
        }
        mBinding.ivFlower.setImageResource(mStatusInfo.is_like == 1 ?
                R.drawable.dianzan_tianchong :
                R.drawable.dianzan_miaobian);
        //showType 动态展示样式：2单图，3.三列,4.两列，5视频
        MLog.i("mStatusInfo.showType = " + mStatusInfo.showType);
        // Chooses the media block by showType: single image, two- or three-column grid, or video.
        // Any other value leaves the visibility of the media views as it already was.
        if (StatusSectionType.STATUS_TYPE_IMAGE == mStatusInfo.showType) {
            if(!TextUtils.isEmpty(mStatusInfo.url)) {
                mBinding.flMultiMedia.setVisibility(View.VISIBLE);
                mBinding.sdvImage.setVisibility(View.VISIBLE);
                mBinding.flPlay.setVisibility(View.GONE);
                mBinding.rvImages.setVisibility(View.GONE);
                // Target size for the single image is the screen width minus 124dp, by 173dp. For
                // example, a 1080px screen at density 3 gives 1080 − 372 = 708px wide and about
                // 519px high.
                int screenWidth = DensityUtil.getDisplayWidth(mContext);
                int marginWidth = DensityUtil.dipToPixels(mContext, 22.0f * 2 + 80);
                int width = screenWidth - marginWidth;
                int height = DensityUtil.dipToPixels(mContext, 173.0f);
                Phoenix.with(mBinding.sdvImage)
                        .setControllerListener(new SingleImageControllerListener(mBinding.sdvImage, width, height))
                        .load(mStatusInfo.url);
                // Opens the photo browser on the original image URL at position 0, using the
                // tapped view as the thumbnail.
                mBinding.sdvImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        /**
                         * 图片查看器
                         */
                        PhotoX.with(mContext, PhotoBrowseActivity.class)
                                .setThumbnailView(v)
                                .setOriginalUrl(mStatusInfo.originalImageUrl)
                                .setCurrentPosition(0)
                                .enabledAnimation(true)
                                .enabledDragClose(true)
                                .start();
                    }
                });
            } else {
                // When the image URL is empty, the whole media frame is hidden.
                mBinding.flMultiMedia.setVisibility(View.GONE);
            }
        } else if (StatusSectionType.STATUS_TYPE_MULTIPLE_IMAGE_FOUR_GRID == mStatusInfo.showType || StatusSectionType.STATUS_TYPE_MULTIPLE_IMAGE_GRID == mStatusInfo.showType) {
            mBinding.sdvImage.setVisibility(View.GONE);
            mBinding.flPlay.setVisibility(View.GONE);

            mBinding.flMultiMedia.setVisibility(View.VISIBLE);
            mBinding.rvImages.setVisibility(View.VISIBLE);
            // Cell width is (screen − 126dp) / 3. A 1080px screen at density 3 gives (1080 − 378)
            // / 3 = 234px, and the two-column layout makes the list 2 × 234 + 3 = 471px wide.
            int screenWidth = DensityUtil.getDisplayWidth(mContext);
            int marginWidth = DensityUtil.dipToPixels(mContext, 126.0f);
            int width = (screenWidth - marginWidth) / 3;
            if (StatusSectionType.STATUS_TYPE_MULTIPLE_IMAGE_FOUR_GRID == mStatusInfo.showType) {
                //两列
                ViewGroup.LayoutParams params = mBinding.rvImages.getLayoutParams();
                params.width = (2 * width + DensityUtil.dipToPixels(mContext, 1));
                mBinding.rvImages.setLayoutParams(params);
                // Only the two-column layout narrows the list width. The three-column layout keeps
                // the width set in the layout.
                mLayoutManager = new GridLayoutManager(mContext, 2, LinearLayoutManager.VERTICAL, false);
                mBinding.rvImages.setLayoutManager(mLayoutManager);
                mBinding.rvImages.addItemDecoration(new GridItemDecoration(2, DensityUtil.dipToPixels(mContext, 1.0f)));
            } else {
                //三列
                mLayoutManager = new GridLayoutManager(mContext, 3, LinearLayoutManager.VERTICAL, false);
                mBinding.rvImages.setLayoutManager(mLayoutManager);
                mBinding.rvImages.addItemDecoration(new GridItemDecoration(3, DensityUtil.dipToPixels(mContext, 1.0f)));
            }
            // Pairs each thumbnail with the original at the same index. originalImages must be at
            // least as long as images, or get(i) throws, and the browser opens at the tapped
            // position.
            ImageGridViewAdapter adapter = new ImageGridViewAdapter(mContext, mStatusInfo, width, (view, data, position, unused) -> {
                ArrayList<String> thumbs = data.images;
                ArrayList<String> originals = data.originalImages;
                int size = thumbs.size();
                ArrayList<PhotoInfo> list = new ArrayList<>();
                for (int i = 0; i < size; i++) {
                    PhotoInfo info = new PhotoInfo();
                    info.thumbnailUrl = thumbs.get(i);
                    info.originalUrl = originals.get(i);
                    list.add(info);
                }

                PhotoX.with(mContext, PhotoBrowseActivity.class)
                        .setLayoutManager(mLayoutManager)
                        .setPhotoList(list)
                        .setCurrentPosition(position)
                        .enabledAnimation(true)
                        .enabledDragClose(true)
                        .start();
            });
            mBinding.rvImages.setAdapter(adapter);
        } else if (StatusSectionType.STATUS_TYPE_VIDEO == mStatusInfo.showType) {
            // A video shows only when it has a cover. The play button does nothing when the video
            // URL is empty.
            if(!TextUtils.isEmpty(mStatusInfo.cover)) {
                mBinding.flMultiMedia.setVisibility(View.VISIBLE);
                mBinding.sdvImage.setVisibility(View.VISIBLE);
                mBinding.flPlay.setVisibility(View.VISIBLE);
                mBinding.rvImages.setVisibility(View.GONE);
                int screenWidth = DensityUtil.getDisplayWidth(mContext);
                int marginWidth = DensityUtil.dipToPixels(mContext, 22.0f * 2 + 80);
                int width = screenWidth - marginWidth;
                int height = DensityUtil.dipToPixels(mContext, 173.0f);
                Phoenix.with(mBinding.sdvImage)
                        .setControllerListener(new SingleImageControllerListener(mBinding.sdvImage, width, height))
                        .load(mStatusInfo.cover);
                mBinding.flPlay.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!TextUtils.isEmpty(mStatusInfo.url)) {
                            VideoPlayActivity.start(mContext, mStatusInfo.url, false);
                        }
                    }
                });
            } else {
                mBinding.flMultiMedia.setVisibility(View.GONE);
            }
        }
        // When the page was opened from "homepage" and the viewer is the author, the avatar goes
        // back instead of opening that user's space again.
        RxView.clicks(mBinding.sdvAvatar, unuse -> {
            if (TextUtils.equals("homepage", mSId) && AppConfig.uid.get() == mStatusInfo.uid) {
                Navigator.goBack();
            } else {
                Navigator.goToServiceSpaceFragment(String.valueOf(mStatusInfo.uid), "detail_feed");
            }
        });
        RxView.clicks(mBinding.llSendMsg, unuse -> {
            // Chatting, dating and following all compare the logged-in uid with the author uid and
            // show a toast instead of acting on oneself.
            if (AppConfig.uid.get() == mStatusInfo.uid) {
                ToastUtils.showToast("不可以与自己聊天哦~");
            } else {
                Bundle bundle = new Bundle();
                bundle.putLong("chat_uid", mStatusInfo.uid);
                bundle.putString("nickname", mStatusInfo.nickname);
                bundle.putString("sid", "feed");
                Navigator.goToChat(bundle);
            }
        });
        RxView.clicks(mBinding.tvDating, unuse -> {
            if (AppConfig.uid.get() == mStatusInfo.uid) {
                ToastUtils.showToast("不可以约自己哦~");
            } else {
                Navigator.goToOrderNext(String.valueOf(mStatusInfo.uid), "detail_feed", false);
            }
        });
        // long_lat is split on a comma, and the second part is passed before the first, twice. A
        // value with no comma throws ArrayIndexOutOfBounds, which is caught and only printed.
        RxView.clicks(mBinding.tvPositionInfo, unuse -> {
            try {
                String longLat = mStatusInfo.long_lat;
                if (!TextUtils.isEmpty(longLat)) {
                    String[] split = longLat.split(",");
                    MapActivity.startAct(mStatusInfo.address, split[1], split[0], split[1], split[0], true, mContext);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        // Sends 0 to unfollow when is_wish is above 0, and 1 to follow otherwise. The label and
        // icon change only when onCollectUser or onVipCollectUser receives the result.
        RxView.clicks(mBinding.llFollow, unuse -> {
            if (AppConfig.uid.get() == mStatusInfo.uid) {
                ToastUtils.showToast("不可以关注自己哦~");
            } else {
                /***
                 * 添加/取消收藏用户(加关注)
                 */
                if (mStatusInfo.is_wish > 0) {
                    CollectManager.collect(String.valueOf(mStatusInfo.uid), 0, null);
                } else {
                    CollectManager.collect(String.valueOf(mStatusInfo.uid), 1, null);
                }
            }
        });
        // Self-likes are refused first. When the config flag is set, the dialog is shown, and the
        // like is sent later from onLikePayDiamondConfirm. Otherwise the like is sent at once.
        RxView.clicks(mBinding.llFlower, unuse -> {
            if (AppConfig.uid.get() == mStatusInfo.uid) {
                ToastUtils.showToast("玫瑰不可以送给自己");
                return;
            }

            if (AppConfig.showLikePayDiamondDialog.get()) {
                mLikePayDiamondDialog = new LikePayDiamondDialog(mContext, mStatusInfo, StatusDetailFragment.this);
                mLikePayDiamondDialog.show();
                return;
            }

            if (mStatusInfo != null) {
                CollectManager.like(mStatusInfo.feed_id);
            }
        });

        // Each of the three buttons shows only when its status flag equals 1.
        mBinding.llFollow.setVisibility(mStatusInfo.wish_btn_status == 1 ? View.VISIBLE : View.GONE);
        mBinding.llSendMsg.setVisibility(mStatusInfo.chat_btn_status == 1 ? View.VISIBLE : View.GONE);
        mBinding.tvDating.setVisibility(mStatusInfo.invite_btn_status == 1 ? View.VISIBLE : View.GONE);

        // When hasReview is set, the dating button is hidden even though its flag allows it.
        if (mStatusInfo.invite_btn_status == 1) {
            if(AppConfig.hasReview.get()) {
                mBinding.tvDating.setVisibility(View.GONE);
            } else {
                mBinding.tvDating.setVisibility(View.VISIBLE);
            }
        }

        // TextView长按复制文字
        mBinding.tvContent.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Returning true consumes the long press, so no other click action follows it.
                showCopyDialog(mStatusInfo);
                return true;
            }
        });

        // Likers appear in a four-column grid together with the bottom divider. A null or empty
        // list hides both.
        if(mStatusInfo.like_list != null && mStatusInfo.like_list.size() > 0) {
            mBinding.recyclerLikeUsers.setVisibility(View.VISIBLE);
            mBinding.vBottomLine.setVisibility(View.VISIBLE);

            mLikeFlowerAdapter =
                    new LikeFlowerAdapter(mContext,
                            mStatusInfo.like_list,
                            mStatusInfo.uid,
                            StatusDetailFragment.this);
            GridLayoutManager layoutManager = new GridLayoutManager(mContext, 4);
            mBinding.recyclerLikeUsers.setLayoutManager(layoutManager);
            mBinding.recyclerLikeUsers.setAdapter(mLikeFlowerAdapter);

        } else {
            mBinding.recyclerLikeUsers.setVisibility(View.GONE);
            mBinding.vBottomLine.setVisibility(View.GONE);
        }

        // executePendingBindings applies the bound model immediately rather than on the next
        // frame, so the bound fields appear together with the views set above.
        mBinding.setCellModel(mStatusInfo);
        mBinding.executePendingBindings();

        // Each touch on the flower button sets the floating-flower layer height to the touch's raw
        // Y minus 48dp, so the flowers start near the finger.
        mBinding.llFlower.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                //获取位置
                if(mBinding.favorLayout != null) {
                    //得到点击后的高度
                    int rawHeight = (int) (event.getRawY() - DensityUtil.dipToPixels(mContext, 48));
                    //设置高度
                    mBinding.favorLayout.setHeight(rawHeight);
                }

                // Returning false leaves the touch unconsumed, so the click handler on the same
                // view still fires.
                return false;
            }
        });
    }

    /**
     * Runs on the main thread. A flag of 1 adds one like and starts the flower animation, and any
     * other flag removes one. The icon and count are then redrawn, and loadData2 is requested for
     * mFeedId.
     */
    @Subscribe(code = EventType.FEED_STATUS_LIKE, threadMode = ThreadMode.MAIN)
    public void onLikeStatus(LikeInfo likeInfo) {
        MLog.i("likeInfo.feedId = " + likeInfo.feedId);
        MLog.i("likeInfo.flag = " + likeInfo.flag);
        if(mStatusInfo != null) {

            if(likeInfo.flag == 1) {
                mStatusInfo.like_num ++;
                addFavor();
            } else {
                mStatusInfo.like_num --;
            }

            // Only a flag of 1 marks the status as liked; every other flag clears it.
            mStatusInfo.is_like = likeInfo.flag == 1 ? 1 : 0;
            if(mBinding != null) {
                if(mStatusInfo.like_num > 0) {
                    mBinding.tvFlower.setVisibility(View.VISIBLE);
                    mBinding.tvFlower.setText(String.valueOf(mStatusInfo.like_num));
                } else {
                    mBinding.tvFlower.setVisibility(View.GONE);
                }
                mBinding.ivFlower.setImageResource(mStatusInfo.is_like == 1 ? R.drawable.dianzan_tianchong : R.drawable.dianzan_miaobian);
            }
        }
        if(viewModel != null) {
            viewModel.loadData2(mFeedId);
        }
    }

    /**
     * A status of 1 is shown as not followed and any other value as followed. is_wish becomes 0
     * for status 1, and otherwise takes the status value itself.
     */
    @Subscribe(code = EventType.OBSERVABLE_COLLECT_USER_SUCCESS, threadMode = ThreadMode.MAIN)
    public void onCollectUser(WishButton wishButton) {
        MLog.i("wishButton.uid = " + wishButton.uid);
        MLog.i("wishButton.status = " + wishButton.status);
        if(mStatusInfo != null) {
            mStatusInfo.is_wish = wishButton.status == 1 ? 0 : wishButton.status;
        }
        if(mBinding != null) {
            mBinding.tvFollow.setText(wishButton.status == 1 ? "关注" : "已关注");
            mBinding.ivFollow.setImageResource(wishButton.status == 1 ? R.drawable.guanzhu_miaobian : R.drawable.shoucang_tianchong);
        }
    }

    /**
     *  VIP 收藏回应
     */
    @Subscribe(code = EventType.OBSERVABLE_COLLECT_VIP_USER_SUCCESS, threadMode = ThreadMode.MAIN)
    public void onVipCollectUser(AjaxResultBlock response) {
        // Status 1 posts wishNew − 1 and asks for a wish-list refresh, and status 2 posts wishNew
        // + 1. Statuses 0 and 3 post 0. For example, with wishNew at 5, status 1 posts 4 and
        // status 0 posts 0. The follow UI is then updated through onCollectUser.
        WishButton wishButton = response.wish_btn;
        if (wishButton != null) {
            int num = 0;
            switch (wishButton.status) {
                case 0:
                    break;
                case 1:
                    num = AppConfig.wishNew.get() - 1;
                    RxBus.get().post(EventType.OBSERVABLE_REFRESH_WISH, String.valueOf(EventType.OBSERVABLE_REFRESH_WISH));
                    break;
                case 2:
                    num = AppConfig.wishNew.get() + 1;
                    break;
                case 3:
                    MLog.i("response.wish_btn.status-->" + wishButton.status);
                    break;
            }
            // The count is posted whenever wish_btn is present, including the cases where num
            // stays 0.
            RxBus.get().post(new SyncMessageCount(num));

            onCollectUser(wishButton);
        }
    }

    /**
     * 删除动态
     */
    private void deleteStatus() {
        // Opens the more-actions dialog with the author uid and feed id. Delete goes through
        // deleteFeed and report opens the report page. It does nothing before the first setData.
        if(mStatusInfo == null) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putLong("uid", mStatusInfo.uid);
        bundle.putLong("feedId", mStatusInfo.feed_id);
        mMoreDialogFragment = StatusMoreDialogFragment.createInstance(bundle, new StatusMoreDialogFragment.OnSelectedListener() {
            @Override
            public void onStatusDelete(long uid, long feedId) {
                deleteFeed(feedId);
            }

            @Override
            public void onStatusReport(long uid, long feedId) {
                Navigator.goToStatusReport(feedId);
            }
        });
        mMoreDialogFragment.show(getChildFragmentManager(), "showStatusMoreDialog");
    }

    /**
     * On success, leaves the page, shows a toast and broadcasts the deleted feed id under
     * FEED_STATUS_DELETE_CALLBACK. On failure, shows the error and stays.
     */
    private void deleteFeed(long feedId) {
        Apis.deleteFeed(feedId, new ResponseListener<BaseInfo>() {
            @Override
            public void onResponse(BaseInfo response) {
                Navigator.goBack();
                ToastUtils.showToast("删除成功");
                Bundle args = new Bundle();
                args.putLong("feedId", feedId);
                RxBus.get().post(EventType.FEED_STATUS_DELETE_CALLBACK, args);
            }

            @Override
            public void onErrorResponse(Exception e) {
                showErrorMessage(e);
            }
        });
    }

    @Override
    public void onDestroyView() {
        // Both dialogs are dismissed and their references cleared before super, while the child
        // fragment manager still holds them.
        if(mCopyDialog != null) {
            mCopyDialog.dismiss();
            mCopyDialog = null;
        }

        if(mMoreDialogFragment != null) {
            mMoreDialogFragment.dismiss();
            mMoreDialogFragment = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // The pay-diamond dialog outlives the view and is closed only when the fragment itself is
        // destroyed.
        if(mLikePayDiamondDialog != null) {
            mLikePayDiamondDialog.dismiss();
            mLikePayDiamondDialog = null;
        }
        super.onDestroy();
    }

    private void showCopyDialog(StatusInfo statusInfo) {
        Bundle bundle = new Bundle();
        // The dialog gets a one-entry list, so position 0 is the only choice, and it copies the
        // status text to the clipboard.
        String[] lists = new String[1];
        lists[0] = "复制";
        bundle.putStringArray(WhiteListDialogFragment.EXTRA_LIST, lists);
        mCopyDialog = WhiteListDialog.createInstance(bundle);
        mCopyDialog.setOnItemClickListener(new WhiteListDialogFragment.OnItemClickListener() {
            @Override
            public void OnItemClicked(int position) {
                if(position == 0) {
                    // Copies the content of the status passed in, not whatever mStatusInfo holds
                    // at the time of the click.
                    ClipboardUtils.copy(mContext, statusInfo.content);
                    ToastUtils.showToast("已复制");
                }
            }

            @Override
            public void onCancelClicked() {

            }
        });
        mCopyDialog.show(getChildFragmentManager(), "showCopyDialog");
    }

    @Override
    public void closePage() {
        /**
         * 显示横幅
         */
        showBannerTips("该条动态已被删除");

        // Shows the status passed in the bundle, if there is one, so the page has content during
        // the 2000 ms before it closes.
        if(mStatusInfo2 != null) {
            setData(mStatusInfo2);
            showContent();
        }
        // Broadcasts mFeedId under HOME_FEED_STATUS_DELETE_CALLBACK, a different event from the
        // one deleteFeed posts.
        Bundle args = new Bundle();
        args.putLong("feedId", mFeedId);
        RxBus.get().post(EventType.HOME_FEED_STATUS_DELETE_CALLBACK, args);

        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Navigator.goBack();
            }
        }, 2000);
    }

    @Override
    public void setLikeFlowerData(ArrayList<LikeFlowerInfo> data) {
        // Does nothing before setData has run. Otherwise it replaces the likers list on the
        // current status.
        if(mStatusInfo == null) {
            return;
        }

        mStatusInfo.like_list = data;

        // An existing, attached adapter gets the new list through notifyItemChanged. Otherwise the
        // grid is shown and built from scratch, even for an empty list.
        if(mLikeFlowerAdapter != null && mBinding.recyclerLikeUsers.getAdapter() != null) {
            // notify
            if(mLikeFlowerAdapter != null) {
                mLikeFlowerAdapter.notifyItemChanged(mStatusInfo.like_list);
            }
        } else {
            // new
            mBinding.recyclerLikeUsers.setVisibility(View.VISIBLE);
            mBinding.vBottomLine.setVisibility(View.VISIBLE);

            mLikeFlowerAdapter =
                    new LikeFlowerAdapter(mContext,
                            mStatusInfo.like_list,
                            mStatusInfo.uid,
                            StatusDetailFragment.this);
            GridLayoutManager layoutManager = new GridLayoutManager(mContext, 4);
            mBinding.recyclerLikeUsers.setLayoutManager(layoutManager);
            mBinding.recyclerLikeUsers.setAdapter(mLikeFlowerAdapter);
        }
    }

    @Override
    public void onItemClick(View view, LikeFlowerInfo data, int position) {

        MLog.e("==>LikeFlowerInfo data.uid = " + data.uid);

        // When the viewer is the author, any liker opens that user's space: the service space when
        // is_coach is 1, the customer space otherwise. Other viewers can only open their own
        // entry, and taps on other likers do nothing.
        if(mStatusInfo == null) {
            return;
        }
        //status uid equal owner uid
        if(mStatusInfo.uid == AppConfig.uid.get()) {
            if (data.is_coach == 1) {
                Navigator.goToServiceSpaceFragment(String.valueOf(data.uid), "detail_feed");
            } else {
                Navigator.goToCusSpaceFragment(String.valueOf(data.uid), false, null);
            }
        } else {
            if (data.uid  == AppConfig.uid.get()) {
                if(data.is_coach == 1) {
                    Navigator.goToServiceSpaceFragment(String.valueOf(data.uid), "detail_feed");
                } else {
                    Navigator.goToCusSpaceFragment(String.valueOf(data.uid), false, null);
                }
            }
        }
    }
    @Override
    public void onLikePayDiamondConfirm(StatusInfo statusInfo) {
        if (mStatusInfo != null) {
            CollectManager.like(mStatusInfo.feed_id);
        }
    }
    /**
     * Counts the flowers added by the running animation chain and is reset to 0 after the sixth.
     */
    private int playFlowerIndex = 0;
    /**
     * Adds one random flower every 100 ms by posting itself again, until six are added. The chain
     * stops early if the binding or the flower layer is gone.
     */
    private void addFavor(){
        if(mHandler == null){
            return;
        }
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if(mBinding != null && mBinding.favorLayout != null){
                    Random random = new Random();
                    // nextInt(4) picks an image id from 0 to 3.
                    int imageId = random.nextInt(4);
                    mBinding.favorLayout.addFavor(imageId);
                    playFlowerIndex++;
                    if(playFlowerIndex < 6){
                        addFavor();    // 来回执行
                    }else{
                        playFlowerIndex = 0;
                    }
                }
            }
        },100);
    }
}
