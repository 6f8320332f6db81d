/*
 * Renders a screen for renewing an order and submits the renewal. Order info is fetched through
 * the view model by order number, handed back through setData and cached, then drawn in one of two
 * modes: one reads the cover fields when carefully_id is set, and the other reads the speedy_bg
 * fields. The user must pick a duration in a wheel dialog before the price wheel will open.
 * Publishing checks both choices, copies the order number and price into the cached order, and
 * passes it to viewModel.payOrderLonger. The chosen price lives in mPriceData, which outlives the
 * view and is cleared only in onDestroy.
 */
package com.torlenor.xiaoju.customer.publish;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.anbetter.log.MLog;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.fresco.helper.Phoenix;
import com.facebook.fresco.helper.photoview.PhotoX;
import com.facebook.fresco.helper.photoview.entity.PhotoInfo;
import com.facebook.fresco.helper.utils.DensityUtil;
import com.solnevel.beyond.fragment.MvvmPageFragment;
import com.solnevel.beyond.rxview.RxView;
import com.torlenor.xiaoju.R;
import com.torlenor.xiaoju.album.photo.PhotoBrowseActivity;
import com.torlenor.xiaoju.customer.common.dialog.TimeDialogFragment;
import com.torlenor.xiaoju.customer.common.dialog.WheelDialogFragment;
import com.torlenor.xiaoju.customer.common.model.SelectionEntity;
import com.torlenor.xiaoju.customer.common.utils.StrToBasicDataUtils;
import com.torlenor.xiaoju.customer.model.UpImgInfo;
import com.torlenor.xiaoju.customer.publish.view.RenewalView;
import com.torlenor.xiaoju.customer.publish.viewmodel.RenewalViewModel;
import com.torlenor.xiaoju.nav.Navigator;
import com.torlenor.xiaoju.order.model.OrderLongerInfo;
import com.torlenor.xiaoju.servicer.model.Photo;
import com.torlenor.xiaoju.video.VideoPlayActivity;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;

public class RenewalFragment extends MvvmPageFragment<OrderLongerInfo, RenewalView, RenewalViewModel> implements RenewalView {
    private final static String TAG = "RenewalFragment";

    private LinearLayout mContainerView;

    private FrameLayout mToolbarLeftIcon;

    /**
     * 背景图
     */
    private SimpleDraweeView mSdvBackground;
    /**
     * 弹出框图片
     */
    private SimpleDraweeView mSdvImage;

    /**
     * 我要等单
     */
    private TextView tvPublishDating;

    /**
     * Cached order. It is null until setData, and loadData reuses it instead of asking the view
     * model again. It also acts as the request payload: the time dialog writes defineDurationStr
     * into it, and onClickPublish writes orderNo and price.
     */
    private OrderLongerInfo mOrderLongerInfo;

    private ImageView mIvTag;

    /**
     * Comes from the "order_no" argument. It is used both to load the order and as the orderNo of
     * the payment request.
     */
    private String mOrderNo;

    private RelativeLayout mRlTime;
    /**
     * 时长
     */
    private TextView tvTime;

    private RelativeLayout rlPrice;

    /**
     * Price picked in the price wheel, or null if none has been picked yet. Its pricePos reopens
     * the wheel at the same row, and validationInput refuses to publish while it is null.
     */
    private SelectionEntity mPriceData;
    /**
     * 价格
     */
    private TextView tvPrice;
    /**
     * 描述
     */
    private TextView mTvTimeDesc;
    /**
     * 时长下拉箭头
     */
    private ImageView mIvTimeArrow;
    /**
     * 价格下拉箭头
     */
    private ImageView mIvPriceArrow;

    /**
     * Only "order_no" is read from args. The bundle is also kept as the fragment arguments, so a
     * fragment the system recreates through the no-arg constructor reads mOrderNo in onCreate.
     */
    public static RenewalFragment newInstance(Bundle args) {
        RenewalFragment fragment = new RenewalFragment();
        fragment.setArguments(args);
        fragment.mOrderNo = args.getString("order_no");
        return fragment;
    }

    @Override
    public void rebindActionBar() {
        // The layout has its own toolbar (toolbar_left_icon goes back), so the host's action bar
        // is hidden.
        mPageFragmentHost.toggleActionBar(false);
    }

    @Override
    protected RenewalViewModel createViewModel() {
        return new RenewalViewModel();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The null check keeps a value already set by newInstance. A fragment recreated by the
        // system falls back to reading the same key from its arguments.
        if (mOrderNo == null && getArguments() != null) {
            mOrderNo = getArguments().getString("order_no");
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        MLog.i(TAG, "onViewCreated");
        mContainerView = findViewById(R.id.ll_container);
        mToolbarLeftIcon = findViewById(R.id.toolbar_left_icon);
        mSdvBackground = findViewById(R.id.sdv_background);
        mSdvImage = findViewById(R.id.sdv_image);
        tvPublishDating = findViewById(R.id.tv_publish_dating);
        mIvTag = findViewById(R.id.iv_tag);
        // The time and price rows are looked up inside ll_container rather than from the fragment
        // root.
        mRlTime = mContainerView.findViewById(R.id.rl_time);
        tvTime = mContainerView.findViewById(R.id.tv_time);
        rlPrice = mContainerView.findViewById(R.id.rl_price);
        tvPrice = mContainerView.findViewById(R.id.tv_price);
        mTvTimeDesc = mContainerView.findViewById(R.id.tv_time_desc);
        mIvTimeArrow = mContainerView.findViewById(R.id.iv_time_arrow);
        mIvPriceArrow = mContainerView.findViewById(R.id.iv_price_arrow);
        // Must run after every findViewById above, because each click binding receives one of
        // these fields.
        setViewOnClicks();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        MLog.i(TAG, "onActivityCreated");
        if (mPageFragmentHost != null) {
            // Turned on here and turned off again in onDestroyView, so it lasts for the lifetime
            // of this view.
            mPageFragmentHost.translucentStatusBar(true);
        }
        // Resets the time hint to grey, because a failed validation may have turned it red.
        tvTime.setHintTextColor(ContextCompat.getColor(mContext,R.color.grey_40404e));
        loadData(false);
    }

    @Override
    public void loadData(boolean isRefresh) {
        MLog.i(TAG, "loadData");
        // When the view is rebuilt while the fragment instance survives, the cached order is
        // redrawn without a new load.
        if (mOrderLongerInfo != null) {
            setData(mOrderLongerInfo);
        } else {
            viewModel.loadData(mOrderNo);
        }
    }

    @Override
    public void setData(OrderLongerInfo data) {
        // A null value is stored too. In that case the views are left as they are.
        mOrderLongerInfo = data;
        if (mOrderLongerInfo != null) {
            if (isCarefully()) {
                setCarefully();
            } else {
                setNormal();
            }
        }
    }

    private void setCarefully(){
        ViewGroup.LayoutParams sdvBackgroundLp = mSdvBackground.getLayoutParams();
        // Stretches the background view to the full display size before its image loads.
        sdvBackgroundLp.width = DensityUtil.getDisplayWidth(mContext);
        sdvBackgroundLp.height = DensityUtil.getDisplayHeight(mContext);
        if (!TextUtils.isEmpty(mOrderLongerInfo.cover.background_img_path)) {
            Phoenix.with(mSdvBackground).load(mOrderLongerInfo.cover.background_img_path);
        }
        if (!TextUtils.isEmpty(mOrderLongerInfo.cover.card_img_path)) {
            setImageBanner(mOrderLongerInfo.cover.card_img_path);
            // The tag icon shows only when a card image exists and cover.type is 2.
            mIvTag.setVisibility(mOrderLongerInfo.cover.type == 2 ? View.VISIBLE : View.GONE);
        }
        // Redraws a duration chosen earlier, for example after the view was recreated.
        if (!TextUtils.isEmpty(mOrderLongerInfo.defineDurationStr)) {
            setTime(mOrderLongerInfo.defineDurationStr);
        }
        // mPriceData outlives the view, so an earlier price choice is written back into the label.
        // For example, price "88" gives "每人88元".
        if (mPriceData!=null){
            MLog.i(TAG,"mPriceData");
            if (!TextUtils.isEmpty(mPriceData.price)) {
                String price_list_str = "每人" + mPriceData.price + "元";
                tvPrice.setText(price_list_str);
            }
        }
    }

    private void setNormal() {
        // Same flow as setCarefully, but it reads speedy_bg.background and small_img and never
        // touches the tag icon.
        ViewGroup.LayoutParams sdvBackgroundLp = mSdvBackground.getLayoutParams();
        sdvBackgroundLp.width = DensityUtil.getDisplayWidth(mContext);
        sdvBackgroundLp.height = DensityUtil.getDisplayHeight(mContext);
        if (!TextUtils.isEmpty(mOrderLongerInfo.speedy_bg.background)) {
            Phoenix.with(mSdvBackground).load(mOrderLongerInfo.speedy_bg.background);
        }
        if (!TextUtils.isEmpty(mOrderLongerInfo.speedy_bg.small_img)){
            setImageBanner(mOrderLongerInfo.speedy_bg.small_img);
        }
        if (!TextUtils.isEmpty(mOrderLongerInfo.defineDurationStr)) {
            setTime(mOrderLongerInfo.defineDurationStr);
        }
        if (mPriceData!=null){
            MLog.i(TAG,"mPriceData");
            if (!TextUtils.isEmpty(mPriceData.price)) {
                String price_list_str = "每人" + mPriceData.price + "元";
                tvPrice.setText(price_list_str);
            }
        }
    }

    @Override
    protected void recordState(Bundle outState) {
        // Nothing is saved. The chosen price and duration survive only as long as this fragment
        // instance does.
        MLog.i(TAG, "recordState");
    }

    @Override
    protected void restoreState(@Nullable Bundle savedInstanceState) {
        MLog.i(TAG, "restoreState savedInstanceState: " + savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        if (mPageFragmentHost != null) {
            // Undoes the translucent status bar set in onActivityCreated before the view is torn
            // down.
            mPageFragmentHost.translucentStatusBar(false);
        }
        super.onDestroyView();
        MLog.i(TAG, "onDestroyView");
    }

    @Override
    public void onDestroy() {
        // Drops the chosen price together with the fragment.
        clearOnOffData();
        super.onDestroy();
        MLog.i(TAG, "onDestroy");
    }

    private void setViewOnClicks() {
        RxView.clicks(mToolbarLeftIcon, new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                Navigator.goBack();
            }
        });
        RxView.clicks(tvPublishDating, new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                MLog.i(TAG,"用户点击了发单");
                onClickPublish();
            }
        });
        RxView.clicks(mRlTime, new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                MLog.i(TAG,"用户点击了选择时间");
                showTimeDialog();
            }
        });
        RxView.clicks(rlPrice, new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                MLog.i(TAG,"用户点击了谈钱不伤感情");
                // Taps that arrive before the order has loaded are ignored.
                if (mOrderLongerInfo == null) {
                    return;
                }
                // Without a duration the price dialog stays closed. The time row shakes and its
                // hint turns red, as a failed validation also does.
                if (TextUtils.isEmpty(mOrderLongerInfo.defineDurationStr)){
                    Animation shakeAnimation = AnimationUtils.loadAnimation(mContext,R.anim.publish_shake_y);
                    mRlTime.startAnimation(shakeAnimation);
                    tvTime.setHintTextColor(ContextCompat.getColor(mContext,R.color.red_eb5c60));
                }else {
                    showPriceDialog();
                }
            }
        });
        RxView.clicks(mSdvImage, new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // In carefully mode, cover.type 1 opens the photo browser at index 0 over
                // getPhotos(). Any other type plays cover.video if it is non-empty and otherwise
                // does nothing. In normal mode the browser shows img_path, or the single
                // speedy_bg.big_img when that list is empty.
                if (isCarefully()) {
                    if (mOrderLongerInfo.cover.type == 1) {
                        PhotoX.with(getActivity(), PhotoBrowseActivity.class)
                                .setPhotoList(getPhotos())
                                .setCurrentPosition(0)
                                .start();
                    } else if (!TextUtils.isEmpty(mOrderLongerInfo.cover.video)) {
                        VideoPlayActivity.start(mContext, mOrderLongerInfo.cover.video, true);
                    }
                } else {
                    ArrayList<UpImgInfo> photos = mOrderLongerInfo.img_path;
                    // Each UpImgInfo becomes a PhotoInfo with only originalUrl set, so two entries
                    // give a two-page browser without thumbnails.
                    if (photos != null && photos.size() > 0) {
                        ArrayList<PhotoInfo> temp = new ArrayList<>();
                        for (UpImgInfo upImgInfo : photos) {
                            PhotoInfo photoInfo = new PhotoInfo();
                            photoInfo.originalUrl = upImgInfo.big_img_url;
                            temp.add(photoInfo);
                        }
                        PhotoX.with(getActivity(), PhotoBrowseActivity.class)
                                .setPhotoList(temp)
                                .setCurrentPosition(0)
                                .start();
                    } else {
                        PhotoX.with(getActivity(), PhotoBrowseActivity.class)
                                .setOriginalUrl(mOrderLongerInfo.speedy_bg.big_img)
                                .start();
                    }
                }
            }
        });
    }

    /**
     * Entries with an empty big_img_url are skipped. For example, three photos where the second
     * has no big URL give a two-item list, so the index no longer matches cover.photos.
     * cover.photos must be non-null.
     */
    public ArrayList<PhotoInfo> getPhotos() {
        ArrayList<PhotoInfo> img_path = new ArrayList<>();
        for (int j = 0; j < mOrderLongerInfo.cover.photos.size(); j++) {
            Photo photoSimpleData = mOrderLongerInfo.cover.photos.get(j);
            if (!TextUtils.isEmpty(photoSimpleData.big_img_url)) {
                PhotoInfo photoInfo = new PhotoInfo();
                photoInfo.thumbnailUrl = photoSimpleData.small_img_url;
                photoInfo.originalUrl = photoSimpleData.big_img_url;
                img_path.add(photoInfo);
            }
        }
        return img_path;

    }

    public void setTime(String time){
        // The duration string is parsed with Float.valueOf, which throws NumberFormatException on
        // non-numeric text. The view model turns the parsed value into the description that is
        // inserted into the format resource.
        String time_desc = viewModel.updateTimeInterval(mOrderLongerInfo,Float.valueOf(time));
        String time_str = String.format(mContext.getResources().getString(R.string._order_longer_description_str), time_desc);
        if (!TextUtils.isEmpty(time_str)){
            // The label is the renew string, then the raw duration, then the hour_per string. For
            // "2" the middle part is "2".
            tvTime.setText(getString(R.string.renew) + time + getString(R.string.hour_per));
            mTvTimeDesc.setText(time_str);
            tvTime.setTextColor(ContextCompat.getColor(mContext,R.color.grey_545455));
            // Once a duration is shown, its arrow is hidden and the description line is revealed.
            mIvTimeArrow.setVisibility(View.INVISIBLE);
            mTvTimeDesc.setVisibility(View.VISIBLE);
        }

        // With no price chosen yet, the price arrow is shown and shaken to point the user at the
        // next step.
        if (mPriceData == null){
            tvPrice.setHintTextColor(ContextCompat.getColor(mContext,R.color.grey_40404e));
            mIvPriceArrow.setVisibility(View.VISIBLE);
            Animation shakeAnimation = AnimationUtils.loadAnimation(mContext,R.anim.publish_shake_y2);
            mIvPriceArrow.startAnimation(shakeAnimation);
        }
    }
    /**
     * 选择价格
     */
    private void showPriceDialog() {
        if (mOrderLongerInfo!=null) {
            // Defaults to row 1 on first opening. After a choice, it reopens at the stored
            // pricePos.
            int lastIndex = 1;
            if (mPriceData != null) {
                lastIndex = mPriceData.pricePos;
            }
            // Carefully orders take their price list from carefully_config; the others use the
            // order's own price_list.
            WheelDialogFragment dialogFragment =
                    WheelDialogFragment.createInstance(isCarefully()
                            ? mOrderLongerInfo.carefully_config.price_list
                            : mOrderLongerInfo.price_list, "每人", "元", lastIndex, false);
            dialogFragment.setChooseListener(new WheelDialogFragment.OnChooseListener() {
                @Override
                public void onItemSelected(SelectionEntity selectionEntity) {
                    MLog.i(TAG,selectionEntity.toString());
                    // The selection is stored and then drawn by setPrice.
                    mPriceData = selectionEntity;
                    setPrice(mPriceData);
                }
            });
            dialogFragment.show(getChildFragmentManager(), "PriceDialogFragment");
        }

    }

    /**
     * 选择时间
     */
    private void showTimeDialog() {
        if (mOrderLongerInfo!=null){
            // "1" is used only to place the wheel when no duration has been chosen yet.
            String defineDurationStr = "1";
            if (!TextUtils.isEmpty(mOrderLongerInfo.defineDurationStr)){
                defineDurationStr = mOrderLongerInfo.defineDurationStr;
            }
            // The wheel steps come from defineDuration, parsed to a float, and the order's
            // duration.
            ArrayList<String> stepList = TimeDialogFragment.getStepList(StrToBasicDataUtils.strToFloat(mOrderLongerInfo.defineDuration),mOrderLongerInfo.duration);
            int lastIndex = 0;
            if (stepList!=null&&stepList.size() > 0){
                // indexOf compares strings exactly, so a stored "1.0" would not match a step "1".
                // The -1 it returns is mapped to row 0 below.
                lastIndex = stepList.indexOf(defineDurationStr);
            }
            WheelDialogFragment dialogFragment = WheelDialogFragment.createInstance(stepList,"小时",lastIndex == -1?0:lastIndex);
            // The listener is set right after show. show only schedules the dialog, so the
            // listener is in place before the user can pick.
            dialogFragment.show(getChildFragmentManager(), "TimeDialogFragment");
            dialogFragment.setonSelectedListener(new WheelDialogFragment.OnSelectedListener() {
                @Override
                public void onItemSelected(Object time) {
                    // Only String results are accepted. Writing the choice into the order lets
                    // validation and later redraws see it.
                    if (time != null && time instanceof String) {
                        mOrderLongerInfo.defineDurationStr = (String) time;
                        setTime(mOrderLongerInfo.defineDurationStr);
                    }
                }

                @Override
                public void onCanceled() {

                }
            });
        }
    }

    public void setPrice(SelectionEntity price){
        MLog.i(TAG,price);
        mPriceData = price;
        // The label, its colour and the arrow change only when the price text is non-empty, while
        // mPriceData is replaced in every case.
        if (!TextUtils.isEmpty(mPriceData.price)){
            String price_list_str = "每人" + mPriceData.price + "元";
            tvPrice.setText(price_list_str);
            tvPrice.setTextColor(ContextCompat.getColor(mContext,R.color.grey_545455));
            mIvPriceArrow.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Checks run in order: order loaded, then duration, then price. The first failure shakes its
     * row, turns its hint red and returns false, without checking the rest.
     */
    public boolean validationInput(){
        if (mOrderLongerInfo == null) {
            return false;
        }
        if (TextUtils.isEmpty(mOrderLongerInfo.defineDurationStr)){
            Animation shakeAnimation = AnimationUtils.loadAnimation(mContext,R.anim.publish_shake_y);
            mRlTime.startAnimation(shakeAnimation);
            tvTime.setHintTextColor(ContextCompat.getColor(mContext,R.color.red_eb5c60));
            return false;
        }
        if (mPriceData == null){
            Animation shakeAnimation = AnimationUtils.loadAnimation(mContext,R.anim.publish_shake_y);
            rlPrice.startAnimation(shakeAnimation);
            tvPrice.setHintTextColor(ContextCompat.getColor(mContext,R.color.red_eb5c60));
            return false;
        }
        return true;
    }

    public void onClickPublish(){
        if (!validationInput()){
            return;
        }
        // Validation has already guaranteed that mPriceData is non-null. The number and price are
        // copied into the order right before it is sent to payOrderLonger.
        mOrderLongerInfo.orderNo = mOrderNo;
        mOrderLongerInfo.price = mPriceData.price;
        viewModel.payOrderLonger(mOrderLongerInfo);
    }

    private void setImageBanner(String url) {
        MLog.i(TAG, "setImageBanner");
        // The card image is as wide as the screen minus 24dp and 150dp tall. At 1080px width and
        // density 3 that gives 1008×450 px.
        Phoenix.with(mSdvImage)
                .setWidth(DensityUtil.getDisplayWidth(mContext) - DensityUtil.dipToPixels(mContext, 24))
                .setHeight(DensityUtil.dipToPixels(mContext, 150))
                .load(url);
    }

    private void clearOnOffData() {
        mPriceData=null;
    }

    private boolean isCarefully(){
        // A non-empty carefully_id selects the cover-based mode. mOrderLongerInfo must be
        // non-null.
        return !TextUtils.isEmpty(mOrderLongerInfo.carefully_id);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_renewal_publish;
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public boolean onMenuBackClick(MenuItem item) {
        return true;
    }


}
