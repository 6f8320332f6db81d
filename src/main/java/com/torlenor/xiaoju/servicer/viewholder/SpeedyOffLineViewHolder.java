/*
 * Binds one list cell from a SpeedListCellModel into the data-bound item layout, choosing colours,
 * icons and buttons from the cell's status and skill type. bind fills the VIP badge, medal icons
 * and tags, and calls bindDataViews, which colours the text for the status, fills the distance or
 * time line, wires clicks, and then collapses or expands the cell according to the model's
 * isExpand flag. Expanding loads the image banner and shows the action buttons. For a grabbable
 * cell whose limitGrab is true, it also registers the holder on a countdown timer shared through
 * the click listener, and each tick calls setRobbery to refresh the locked button. Distance may
 * come from a network call; the result is cached on the model and drawn only if the holder is
 * still bound to that same model. mCellModel, isGrey and the banner URL lists are per-holder state
 * that each bind overwrites.
 */
package com.torlenor.xiaoju.servicer.viewholder;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.anbetter.log.MLog;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.fresco.helper.Phoenix;
import com.facebook.fresco.helper.photoview.PhotoX;
import com.facebook.fresco.helper.utils.DensityUtil;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.solnevel.beyond.listener.OnItemClickListener3;
import com.solnevel.beyond.listener.ResponseListener;
import com.solnevel.beyond.rxview.RxView;
import com.solnevel.beyond.viewholder.BaseVdbViewHolder;
import com.torlenor.xiaoju.R;
import com.torlenor.xiaoju.album.photo.PhotoBrowseActivity;
import com.torlenor.xiaoju.common.model.MediaCard;
import com.torlenor.xiaoju.common.model.VipInfo;
import com.torlenor.xiaoju.customer.conts.CustomerConstants;
import com.torlenor.xiaoju.customer.model.UpImgInfo;
import com.torlenor.xiaoju.databinding.VdbSpeedyItemBinding;
import com.torlenor.xiaoju.nav.Navigator;
import com.torlenor.xiaoju.network.Apis;
import com.torlenor.xiaoju.network.model.BaseInfo;
import com.torlenor.xiaoju.servicer.model.SpeedInfo;
import com.torlenor.xiaoju.servicer.model.SpeedListCellModel;
import com.torlenor.xiaoju.servicer.model.distance.DistanceBlock;
import com.torlenor.xiaoju.servicer.view.CenterAlignImageSpan;
import com.torlenor.xiaoju.servicer.view.OnSpeedListCallback;
import com.torlenor.xiaoju.utils.Constants;
import com.torlenor.xiaoju.utils.SharpCountDownTimer;
import com.torlenor.xiaoju.utils.ToastUtils;
import com.torlenor.xiaoju.widgets.HeadView;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import io.reactivex.functions.Consumer;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * 抢单离线
 */

public class SpeedyOffLineViewHolder extends BaseVdbViewHolder<SpeedListCellModel, VdbSpeedyItemBinding> implements SharpCountDownTimer.CountDown {

    /**
     * Model most recently bound to this holder. Timer ticks, the address click and the distance
     * callbacks read it to act on the current item, and compare against it to detect that the
     * holder was rebound.
     */
    private SpeedListCellModel mCellModel;


    /**
     * Countdown timer taken from the click listener rather than created here, so one timer can
     * drive every holder that registers on it.
     */
    private SharpCountDownTimer mSharpCountDownTimer;

    /**
     * Replaced with a new adapter on every bind that has tags.
     */
    private MyTagAdapter mTagAdapter;
    /**
     * Inflater from the holder's context, used by MyTagAdapter to build the tag views.
     */
    private LayoutInflater mInflater;

    public SpeedyOffLineViewHolder(VdbSpeedyItemBinding itemView, OnItemClickListener3<SpeedListCellModel> listener3) {
        super(itemView, listener3);
        mInflater = LayoutInflater.from(mContext);
    }

    @Override
    public void bind(final SpeedListCellModel cellModel, final int position) {
        super.bind(cellModel, position);
        // Stored first, because the async distance callbacks and timer ticks started later in this
        // bind compare against this reference.
        mCellModel = cellModel;
        binding.setCellModel(cellModel);
        final SpeedInfo speedInfo = cellModel.getData();
        // The badge shows only for a positive is_vip. The three VIP fields are copied into a new
        // VipInfo for the badge view.
        if (speedInfo.is_vip > 0) {
            binding.grabUserLayout.grabClientVip.setVisibility(View.VISIBLE);
            VipInfo vipInfo = new VipInfo();
            vipInfo.is_vip = speedInfo.is_vip;
            vipInfo.vip_card_url = speedInfo.vip_card_url;
            vipInfo.black_viplevel = speedInfo.black_viplevel;
            binding.grabUserLayout.grabClientVip.setVipInfo(vipInfo);
        } else {
            binding.grabUserLayout.grabClientVip.setVisibility(View.GONE);
        }
        // Any exception in the medal block is only printed, so the rest of bind still runs.
        try {
            if (speedInfo.medal_card != null && speedInfo.medal_card.size() > 0) {
                binding.grabUserLayout.speedyMediaCards.setVisibility(View.VISIBLE);
                ArrayList<MediaCard> medalDatas = speedInfo.medal_card;
                for (int i = 0; i < medalDatas.size(); i++) {
                    MediaCard mediaCard = medalDatas.get(i);
                    // The child-count check skips medals with no slot. For example, 5 medals and 3
                    // child views show only the first 3.
                    if (!TextUtils.isEmpty(mediaCard.img_url) && i < binding.grabUserLayout.speedyMediaCards.getChildCount()) {
                        final SimpleDraweeView mediaView = (SimpleDraweeView) binding.grabUserLayout.speedyMediaCards.getChildAt(i);
                        mediaView.setVisibility(View.VISIBLE);
                        Phoenix.with(mediaView).load(medalDatas.get(i).img_url);
                    }
                }
                // Hides the slots past the medal list. With 2 medals and 3 slots, the slot at
                // index 2 is hidden.
                for (int i = medalDatas.size(); i < binding.grabUserLayout.speedyMediaCards.getChildCount(); i++) {
                    binding.grabUserLayout.speedyMediaCards.getChildAt(i).setVisibility(View.GONE);
                }
            } else {
                binding.grabUserLayout.speedyMediaCards.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        binding.grabUserLayout.grabClientHeader.setType(HeadView.EXTRA_CLICED_GO_TO_CUS_SPACE);
        binding.grabUserLayout.grabClientHeader.setIsHideIdentitiy(cellModel.hasHideIdentitiy(), cellModel.getNickName());
        // Hidden by default. Only the expanded path (grabButtonsShowStatus or setRobbery) makes it
        // visible again.
        binding.grabButtonLayout.grabOrderTxt.setVisibility(View.GONE);


        //按钮状态的处理
        bindDataViews(cellModel, position);


        // This comes after bindDataViews because that call sets isGrey from the status, and the
        // tag adapter below captures it.
        if (speedInfo.tags != null && speedInfo.tags.size() > 0) {
            binding.grabTag.setVisibility(View.VISIBLE);
            // The adapter fixes its grey or normal tag layout at construction, so a status change
            // needs a rebind to recolour the tags.
            mTagAdapter = new MyTagAdapter(mInflater, binding.grabTag, speedInfo.tags, isGrey);
            binding.grabTag.setAdapter(mTagAdapter);
        } else {
            // INVISIBLE rather than GONE, so the tag row keeps its space in the layout.
            binding.grabTag.setVisibility(View.INVISIBLE);
        }

        // Applies the binding's pending expressions now instead of on the next frame, so the
        // cellModel variable is drawn together with the manual view changes above.
        binding.executePendingBindings();

    }

    /**
     * True for the greyed statuses. Set only inside the status switch, so a status outside the
     * listed cases keeps the value from the previous bind.
     */
    private boolean isGrey;

    //按钮状态的处理  以及 信赖分图标的显示
    private void bindDataViews(final SpeedListCellModel cellModel, final int position) {


        // Credit text is always set. The credit image is loaded only when its URL is non-empty.
        binding.creditSorce.setText(cellModel.getCredit());
        if (!TextUtils.isEmpty(cellModel.getCreditImgUrl())) {
            Phoenix.with(binding.creditImg).load(cellModel.getCreditImgUrl());
        }

        if (!TextUtils.isEmpty(
                cellModel.getData().want_desc)) {
            binding.grabDescTxt.setVisibility(View.VISIBLE);
            binding.grabDescTxt.setText(
                    cellModel.getData().want_desc);
        } else {
            binding.grabDescTxt.setVisibility(View.GONE);
        }

        // For skill type 4 the time and address rows are hidden, and the distance line shows
        // timeShow through showShiChang instead.
        if (TextUtils.equals(String.valueOf(4), cellModel.getSkillType())) {
            //技能类型为4时不显示时间和地址
            binding.grabTimeTxt.setVisibility(View.GONE);
            binding.grabAddressTxt.setVisibility(View.GONE);
        } else {
            binding.grabTimeTxt.setVisibility(View.VISIBLE);
            binding.grabTimeTxt.setText(cellModel.getData().timeShow);
            binding.grabAddressTxt.setVisibility(View.VISIBLE);
        }


        binding.grabAdditionalTxt.setText(cellModel.getData().needDesc);
        // Text is set even when empty, and visibility alone hides the row.
        binding.grabAdditionalTxt.setVisibility(!TextUtils.isEmpty(cellModel.getData().needDesc) ? View.VISIBLE : View.GONE);

        // Sets the text colour, price colour and isGrey for each status, and fills the distance
        // line. Only the SpeedInfo.CAN_QIANG case attaches the grab button handlers.
        int status = cellModel.getStatus();
        switch (status) {
            // Normal dark text and red price. Both button clicks report to the listener with the
            // same cell and position.
            case SpeedInfo.CAN_QIANG:


                setShowTxtColor(R.color.grey_545454);
                isGrey = false;
                binding.grabPriceTxt.setTextColor(getColor(R.color.red_eb5c60));

                if (4 == Integer.valueOf(cellModel.getSkillType())) {
                    showShiChang(cellModel.getData().timeShow, false);
                } else {
                    setAddress(cellModel, false);
                }

                // Action code 0 marks the grab button. The view argument is passed as null.
                RxView.clicks(binding.grabButtonLayout.grabOrderTxt, new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        if (mOnItemClickListener3 != null) {
                            mOnItemClickListener3.onClick(null, cellModel, position, 0);
                        }
                    }
                });
                // Action code 1 marks the countdown lock text.
                RxView.clicks(binding.grabButtonLayout.grabOrderLockTxt, new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        if (mOnItemClickListener3 != null) {
                            mOnItemClickListener3.onClick(null, cellModel, position, 1);
                        }
                    }
                });
                break;
            case SpeedInfo.YI_BEI_QIANG:

                // SpeedInfo.YI_BEI_QIANG and SpeedInfo.YI_CANCEL grey out all text, the price and
                // the distance or time icon.
                setShowTxtColor(R.color.grey_c7c7c7);
                isGrey = true;
                binding.grabPriceTxt.setTextColor(getColor(R.color.grey_c7c7c7));
                if (4 == Integer.valueOf(cellModel.getSkillType())) {
                    showShiChang(cellModel.getData().timeShow, true);
                } else {
                    setAddress(cellModel, true);
                }
                break;
            case SpeedInfo.YI_CANCEL:

                setShowTxtColor(R.color.grey_c7c7c7);
                isGrey = true;
                binding.grabPriceTxt.setTextColor(getColor(R.color.grey_c7c7c7));
                if (TextUtils.equals(String.valueOf(4), cellModel.getSkillType())) {
                    showShiChang(cellModel.getData().timeShow, true);
                } else {
                    setAddress(cellModel, true);
                }
                break;
            case SpeedInfo.YI_QIANG:

                // SpeedInfo.YI_QIANG and SpeedInfo.YI_COMPLETE keep the normal colours, like the
                // grabbable state.
                setShowTxtColor(R.color.grey_545454);
                isGrey = false;
                binding.grabPriceTxt.setTextColor(getColor(R.color.red_eb5c60));
                if (TextUtils.equals(String.valueOf(4), cellModel.getSkillType())) {
                    showShiChang(cellModel.getData().timeShow, false);
                } else {
                    setAddress(cellModel, false);
                }
                break;
            case SpeedInfo.YI_COMPLETE:

                setShowTxtColor(R.color.grey_545454);
                isGrey = false;
                binding.grabPriceTxt.setTextColor(getColor(R.color.red_eb5c60));
                if (4 == Integer.valueOf(cellModel.getSkillType())) {
                    showShiChang(cellModel.getData().timeShow, false);
                } else {
                    setAddress(cellModel, false);
                }
                break;
        }
        // A tap anywhere on the cell expands it. This method sets no handler that collapses it
        // again.
        RxView.clicks(binding.grabParentLayout, new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                expandStatusViews(cellModel);
            }
        });
        // isExpand 0 collapses the cell. Any other value expands it, and expanding writes 1 back
        // to the model so a later rebind stays expanded.
        if (cellModel.getData().isExpand == 0) {

            hiddenStatusViews(cellModel);
        } else {

            expandStatusViews(cellModel);
        }

    }

    //点击或默认展开视图
    private void expandStatusViews(SpeedListCellModel cellModel) {
        MLog.i("expandStatusViews status");
        // The name is white when expanded and dark when collapsed (see hiddenStatusViews).
        binding.grabUserLayout.grabClientNameTxt.setTextColor(ContextCompat.getColor(mContext, R.color.white));
        binding.grabImgLayout.grabImgLayout.setVisibility(View.VISIBLE);
        // The video badge needs both is_carefully == 1 and a video card_media_type.
        if (cellModel.getData().is_carefully == 1 && cellModel.getData().card_media_type == Constants.TYPE_VIDEO) {
            binding.grabImgLayout.grabVideoEssentialView.setVisibility(View.VISIBLE);
        } else {
            binding.grabImgLayout.grabVideoEssentialView.setVisibility(View.GONE);
        }
        binding.grabDetailLayout.setVisibility(View.VISIBLE);
        try {
            if (cellModel.hasImage()) {
                // Fresh lists on each expand. Both lists receive an entry only when the small card
                // URL is non-empty, so index i in the small list matches index i in the big list.
                bannerSmallImages = new ArrayList<>();
                bannerBigImages = new ArrayList<>();
                List<UpImgInfo> imageDatas = cellModel.getImages();
                for (UpImgInfo info : imageDatas) {
                    if (!TextUtils.isEmpty(info.card_img_url)) {
                        bannerSmallImages.add(info.card_img_url);
                        bannerBigImages.add(info.big_img_url);
                    }
                }

                // Loads the first small image at display width by 150dp. If no entry qualified,
                // get(0) throws, the catch below prints it, and the banner gets no click handler
                // from this call.
                Phoenix.with(binding.grabImgLayout.sdvDetailBanner).setWidth(DensityUtil.getDisplayWidth(mContext)).setHeight(DensityUtil.dipToPixels(mContext, 150)).load(bannerSmallImages.get(0));
                RxView.clicks(binding.grabImgLayout.sdvDetailBanner, new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // Opens the photo browser on the large URLs, starting at index 0.
                        if (bannerBigImages != null && bannerBigImages.size() > 0) {
                            PhotoX.with(mContext, PhotoBrowseActivity.class).setPhotoStringList(bannerBigImages).setCurrentPosition(0)
                                    .start();
                        }

                    }
                });
            } else {
                // Clears the lists and the image, so a reused view shows no picture from the
                // previously bound item.
                bannerSmallImages = null;
                bannerBigImages = null;
                binding.grabImgLayout.sdvDetailBanner.setImageURI((String) null);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // When expanded, the header essential label is hidden and the detail one is shown for
        // is_carefully == 1. hiddenStatusViews does the reverse.
        binding.grabUserLayout.grabEssential1Txt.setVisibility(View.GONE);

        if (cellModel.getData().is_carefully == 1) {
            binding.grabEssential2Txt.setVisibility(View.VISIBLE);
        } else {
            binding.grabEssential2Txt.setVisibility(View.GONE);
        }
        binding.expandBtn.setVisibility(View.GONE);
        // The buttons are set up after the detail views, and the expand flag is written last.
        grabButtonsShowStatus(cellModel);
        cellModel.getData().isExpand = 1;
    }

    //抢单或者已抢订单
    private void grabButtonsShowStatus(final SpeedListCellModel cellModel) {
        // Shows the button container that hiddenStatusViews hides, then picks which buttons appear
        // inside it.
        binding.grabButtonLayout.grabButtonsLayout.setVisibility(View.VISIBLE);
        //判断是否显示 打招呼 按钮
        if (cellModel.isShowHI() && !cellModel.hasHideIdentitiy()) {
            binding.grabButtonLayout.sayhi.setVisibility(View.VISIBLE);
            //打招呼成功后进入聊天
            RxView.clicks(binding.grabButtonLayout.sayhi, new Consumer<Object>() {
                @Override
                public void accept(Object o) throws Exception {
                    // Sends the greeting for this order's id. Only a successful response opens the
                    // chat.
                    Apis.sendHiReadyOrder(String.valueOf(cellModel.getSpeedyId()), new ResponseListener<BaseInfo>() {
                        @Override
                        public void onResponse(final BaseInfo response) {


                            Bundle bundle = new Bundle();
                            bundle.putString("nickname", cellModel.getNickName());
                            // The chat target is the sender id from the model. The fixed "sid"
                            // value is passed along with it.
                            bundle.putLong("chat_uid", cellModel.getSendId());
                            bundle.putString("sid", "hi");
                            Navigator.goToChat(bundle);
                        }

                        @Override
                        public void onErrorResponse(Exception exception) {
                            // Failures show the exception message as a toast, and no navigation
                            // happens.
                            ToastUtils.showToast(exception.getMessage());
                        }
                    });
                }
            });

        } else {
            binding.grabButtonLayout.sayhi.setVisibility(View.GONE);
        }

        // The second status switch picks which grab-related buttons show.
        int status = cellModel.getStatus();
        switch (status) {
            case SpeedInfo.CAN_QIANG:


                // Enabled grab button for SpeedInfo.CAN_QIANG. grabButtonsEvents below may
                // override this while a limited grab is still counting down.
                binding.grabButtonLayout.grabOrderTxt.setVisibility(View.VISIBLE);
                binding.grabButtonLayout.grabOrderTxt.setClickable(true);
                binding.grabButtonLayout.grabOrderTxt.setEnabled(true);
                binding.grabButtonLayout.grabbedOrderTxt.setVisibility(View.GONE);
                binding.grabButtonLayout.grabOrderLockTxt.setVisibility(View.GONE);

                break;

            case SpeedInfo.YI_QIANG:
            case SpeedInfo.YI_BEI_QIANG:
            case SpeedInfo.YI_CANCEL:
                // These three statuses share one look: the status tips text on a grey pill, with
                // the grab button and lock text hidden.
                binding.grabButtonLayout.grabOrderTxt.setVisibility(View.GONE);
                binding.grabButtonLayout.grabbedOrderTxt.setVisibility(View.VISIBLE);
                binding.grabButtonLayout.grabbedOrderTxt.setText(cellModel.getStatusTips());

                binding.grabButtonLayout.grabbedOrderTxt.setTextColor(Color.WHITE);
                binding.grabButtonLayout.grabbedOrderTxt.setBackgroundResource(R.drawable.btn_all_grey_d1d1d1_r20);
                // 20dp horizontal padding, converted to pixels for the current density.
                binding.grabButtonLayout.grabbedOrderTxt.setPadding(DensityUtil.dip2px(mContext, 20), 0, DensityUtil.dip2px(mContext, 20), 0);

                binding.grabButtonLayout.grabOrderLockTxt.setVisibility(View.GONE);
                break;
            case SpeedInfo.YI_COMPLETE:
                binding.grabButtonLayout.grabOrderTxt.setVisibility(View.GONE);
                binding.grabButtonLayout.grabbedOrderTxt.setVisibility(View.VISIBLE);
                binding.grabButtonLayout.grabbedOrderTxt.setText(cellModel.getStatusTips());

                binding.grabButtonLayout.grabbedOrderTxt.setTextColor(Color.WHITE);
                // The completed status uses the same text and padding as the other finished
                // states, but a red pill.
                binding.grabButtonLayout.grabbedOrderTxt.setBackgroundResource(R.drawable.btn_all_red_ffa1a4_r20);


                binding.grabButtonLayout.grabbedOrderTxt.setPadding(DensityUtil.dip2px(mContext, 20), 0, DensityUtil.dip2px(mContext, 20), 0);

                binding.grabButtonLayout.grabOrderLockTxt.setVisibility(View.GONE);
                break;
        }

        // Runs after the switch, so setRobbery can override the enabled state just set for
        // SpeedInfo.CAN_QIANG.
        grabButtonsEvents(status, cellModel);
    }

    /**
     * 限时抢单的倒计时处理
     */
    private void grabButtonsEvents(int status, final SpeedListCellModel cellModel) {
        // Only a grabbable cell whose model reports limitGrab gets the countdown treatment.
        if (status == SpeedInfo.CAN_QIANG) {
            if (cellModel.limitGrab()) {
                //处理抢单按钮的逻辑
                OnSpeedListCallback listener3 = (OnSpeedListCallback) mOnItemClickListener3;
                if (listener3 != null && listener3.getCountDownTimer() != null) {
                    mSharpCountDownTimer = listener3.getCountDownTimer();
                    // Removing before adding keeps this holder registered once, even when it is
                    // rebound or expanded again.
                    mSharpCountDownTimer.removeListener(this);
                    mSharpCountDownTimer.addListener(this);
                }
                //立即刷新一次抢单按钮状态
                setRobbery(cellModel);
            }
        }
    }

    /**
     * 隐藏视图
     */
    private void hiddenStatusViews(SpeedListCellModel cellModel) {

        // Collapsed state: dark name, no image or detail section, and the header essential label
        // only for is_carefully == 1.
        binding.grabUserLayout.grabClientNameTxt.setTextColor(ContextCompat.getColor(mContext, R.color._black_181830));
        binding.grabImgLayout.grabImgLayout.setVisibility(View.GONE);
        binding.grabDetailLayout.setVisibility(View.GONE);
        binding.grabEssential2Txt.setVisibility(View.GONE);
        if (cellModel.getData().is_carefully == 1) {
            binding.grabUserLayout.grabEssential1Txt.setVisibility(View.VISIBLE);
        } else {
            binding.grabUserLayout.grabEssential1Txt.setVisibility(View.GONE);
        }

        binding.expandBtn.setVisibility(View.VISIBLE);
        // Replaces any earlier listener. Tapping the expand button expands in place, like tapping
        // the cell.
        binding.expandBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                expandStatusViews(cellModel);
            }
        });
        //后边的操作是控制按钮显示的  都是不需要进行展示的  所以在此进行统一隐藏掉
        binding.grabButtonLayout.grabButtonsLayout.setVisibility(View.GONE);
        // The inner buttons are hidden individually too, so expanding later starts from a known
        // state.
        binding.grabButtonLayout.grabOrderTxt.setVisibility(View.GONE);
        binding.grabButtonLayout.grabbedOrderTxt.setVisibility(View.GONE);
        binding.grabButtonLayout.grabOrderLockTxt.setVisibility(View.GONE);
    }


    /**
     * Small card URLs for the banner, rebuilt on each expand. Null when the cell has no images.
     */
    private ArrayList<String> bannerSmallImages;
    /**
     * Large URLs matching bannerSmallImages by index, handed to the photo browser.
     */
    private ArrayList<String> bannerBigImages;


    /**
     * Resolves a colour resource through the holder's context.
     */
    private int getColor(int id) {
        return ContextCompat.getColor(mContext, id);
    }

    //设置消息列表中的一些文字的颜色
    private void setShowTxtColor(int id) {
        // Applies one colour to the six body text views, so every status uses a single text
        // colour.
        binding.grabThemeTxt.setTextColor(getColor(id));
        binding.grabLbsTxt.setTextColor(getColor(id));
        binding.grabDescTxt.setTextColor(getColor(id));
        binding.grabTimeTxt.setTextColor(getColor(id));
        binding.grabAddressTxt.setTextColor(getColor(id));
        binding.grabAdditionalTxt.setTextColor(getColor(id));
    }


    @Override
    public void onTick() {
        // Every registered holder gets each tick. The button refreshes only when the bound model
        // is still grabbable and execCountDownTimer() returns false.
        if (mCellModel != null) {
            if (mCellModel.getStatus() == SpeedInfo.CAN_QIANG && !mCellModel.execCountDownTimer()) {
                setRobbery(mCellModel);
            }
        }

    }

    /**
     * Nothing happens when the shared timer finishes. The last tick leaves the button in whatever
     * state setRobbery set.
     */
    @Override
    public void onFinish() {

    }


    /**
     * 设置抢单
     */
    private void setRobbery(SpeedListCellModel cellModel) {
        // The remaining value is shown with an "s" suffix. For example, 12 shows "12s" with the
        // grab button visible but disabled.
        int result = cellModel.getEndTime();
        MLog.i("result = " + result);
        if (result > 0) {
            binding.grabButtonLayout.grabOrderTxt.setVisibility(View.VISIBLE);
            binding.grabButtonLayout.grabOrderTxt.setClickable(false);
            binding.grabButtonLayout.grabOrderTxt.setEnabled(false);
            binding.grabButtonLayout.grabOrderLockTxt.setVisibility(View.VISIBLE);
            binding.grabButtonLayout.grabOrderLockTxt.setText(result + "s");
        } else {
            // At zero or below, "0s" stays visible for 1000 ms. The posted runnable then enables
            // the grab button and hides the lock text.
            binding.grabButtonLayout.grabOrderLockTxt.setText("0s");
            itemView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    binding.grabButtonLayout.grabOrderTxt.setVisibility(View.VISIBLE);
                    binding.grabButtonLayout.grabOrderTxt.setClickable(true);
                    binding.grabButtonLayout.grabOrderTxt.setEnabled(true);
                    binding.grabButtonLayout.grabOrderLockTxt.setVisibility(View.GONE);
                }
            }, 1000);
        }
    }

    //设置距离
    private void setAddress(final SpeedListCellModel cellModel, final boolean isGrey) {
        // A positive cached distance skips the network request. Zero or below means not yet known.
        if (cellModel.getDatingDistance() > 0) {
            showAddrTxt(cellModel, cellModel.getDatingDistance(), false, isGrey);
        } else {
            Apis.getDatingDistance(cellModel.getLongLat(), new ResponseListener<String>() {
                @Override
                public void onResponse(String data) {
                    try {

                        // Parses the response as a JSON object and maps it to DistanceBlock with
                        // Gson.
                        JsonObject jsonObject = new JsonParser().parse(data).getAsJsonObject().getAsJsonObject();
                        DistanceBlock distanceBlock = new Gson().fromJson(jsonObject, DistanceBlock.class);
                        // Only the first path's distance is used. A non-numeric distance throws in
                        // Integer.valueOf, and the catch below handles it.
                        if (distanceBlock.route != null && distanceBlock.route.paths != null && distanceBlock.route.paths.size() > 0) {
                            int distance = Integer.valueOf(distanceBlock.route.paths.get(0).distance);
                            // Cached on the model even if the holder has moved on, so a later bind
                            // of this item skips the request.
                            cellModel.setDatingDistance(distance);
                            // The reference check stops a late response from overwriting the text
                            // of a different item that now uses this holder.
                            if (cellModel == mCellModel) {
                                showAddrTxt(cellModel, distance, false, isGrey);
                            }
                        }

                    } catch (Exception e) {
                        if (cellModel == mCellModel) {
                            // Distance 0 makes showAddrTxt fall back to the model's own distance
                            // text.
                            showAddrTxt(cellModel, 0, false, isGrey);
                        }
                        e.printStackTrace();
                    }
                }

                @Override
                public void onErrorResponse(Exception exception) {
                    if (cellModel == mCellModel) {
                        showAddrTxt(cellModel, 0, false, isGrey);
                    }
                }
            });
        }
        // Runs right away, whether or not the distance request has finished.
        showAddress(cellModel);

    }

    /**
     * Writes the icon plus timeShow to the distance line. The icon is grey for the greyed
     * statuses.
     */
    private void showShiChang(String timeShow, boolean isGrey) {
        // The single placeholder character at index 0 is drawn as the icon by the span set below.
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder("图");
        Drawable drawable = ContextCompat.getDrawable(mContext, R.drawable.qiangdan_shichang);

        if (isGrey) {
            drawable = ContextCompat.getDrawable(mContext, R.drawable.qiangdan_shichang_hui);
        } else {
            drawable = ContextCompat.getDrawable(mContext, R.drawable.qiangdan_shichang);
        }

        // An ImageSpan draws within the drawable's bounds, so they are set to the intrinsic size.
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());

        CenterAlignImageSpan imageSpan = new CenterAlignImageSpan(drawable, ImageSpan.ALIGN_BASELINE);

        // Two spaces separate the icon from the text that follows.
        spannableStringBuilder.append("  ");
        spannableStringBuilder.setSpan(imageSpan, 0, 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        spannableStringBuilder.append(timeShow);

        binding.grabLbsTxt.setText(spannableStringBuilder);

    }

    /**
     * Writes the distance line as an icon span plus text. isCalculating chooses a fixed pending
     * text over the model's distance string, and every call shown passes false.
     */
    private void showAddrTxt(SpeedListCellModel cellModel, int distance, boolean isCalculating, boolean isGrey) {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder("图");
        Drawable drawable = ContextCompat.getDrawable(mContext, R.drawable.qiangdan_buxing);

        String disTxt;
        if (distance > 0) {

            try {
                // Kilometres rounded half-up to two decimals. For example, 1234 becomes 1.234,
                // then 1.23, so the text ends in "1.23km"; 1500 becomes 1.5, since the float
                // prints without a trailing zero.
                BigDecimal bigDecimal = new BigDecimal(distance / 1000.0);
                float i = bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();

                disTxt = "距您" + i + "km";

            } catch (Exception e) {
                // If the conversion throws, the model's preformatted distance text is used
                // instead.
                disTxt = cellModel.getDistance();
            }


            // Above 1000 the icon switches to qiangdan_jiache (grey variant when isGrey). Up to
            // 1000 it stays qiangdan_buxing.
            if (distance > 1000) {
                if (isGrey) {
                    drawable = ContextCompat.getDrawable(mContext, R.drawable.qiangdan_jiache_grey);

                } else {
                    drawable = ContextCompat.getDrawable(mContext, R.drawable.qiangdan_jiache);

                }

            }
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            CenterAlignImageSpan imageSpan = new CenterAlignImageSpan(drawable, ImageSpan.ALIGN_BASELINE);
            spannableStringBuilder.append("  ");
            spannableStringBuilder.setSpan(imageSpan, 0, 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            spannableStringBuilder.append(disTxt);


        } else {
            // For a distance of 0 or below, the icon keeps the default drawable whatever isGrey
            // is, and only one space follows it.
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            CenterAlignImageSpan imageSpan = new CenterAlignImageSpan(drawable, ImageSpan.ALIGN_BASELINE);

            spannableStringBuilder.append(" ");
            spannableStringBuilder.setSpan(imageSpan, 0, 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            if (isCalculating) {
                spannableStringBuilder.append("正在计算中...");
            } else {
                spannableStringBuilder.append(cellModel.getDistance());
            }
        }

        binding.grabLbsTxt.setText(spannableStringBuilder);
    }

    //显示店家地址
    private void showAddress(final SpeedListCellModel cellModel) {
        // Builds the address text, then the remarks after a separator, then a map icon at the end.
        SpannableStringBuilder builder = new SpannableStringBuilder();
        String address = cellModel.getAddress();
        if (!TextUtils.isEmpty(address)) {
            builder.append(address);
        }
        String addressRemarks = cellModel.getAddressRemarks();
        if (!TextUtils.isEmpty(addressRemarks)) {
            // The separator is added only with non-empty remarks. With remarks but no address, the
            // text starts with the separator.
            builder.append("，").append(addressRemarks);
        }

        Drawable drawable = ContextCompat.getDrawable(mContext, R.drawable.pub_map);
        // Bounds are 8 pixels larger than the intrinsic size on each axis, which enlarges the
        // icon.
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth() + 8, drawable.getIntrinsicHeight() + 8);

        ImageSpan imageSpan = new ImageSpan(drawable, ImageSpan.ALIGN_BASELINE);

        builder.append(" ");
        // The span covers the trailing space just appended, so the map icon sits after the text.
        builder.setSpan(imageSpan, builder.length() - 1, builder.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);

        RxView.clicks(binding.grabAddressTxt, new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // Reads the currently bound model rather than the argument. A gymId of 0 means no
                // store detail is opened.
                int gymId = mCellModel.getData().gymId;
                if (gymId != 0) {
                    Navigator.goToStoreDetail(String.valueOf(gymId), CustomerConstants.FROM_CODE_SPEED_LIST);
                }

            }
        });
        binding.grabAddressTxt.setText(builder);

    }


    /**
     * Tag adapter for the FlowLayout. Each tag string becomes one inflated TextView, using the
     * grey or normal layout chosen when the adapter was built.
     */
    static class MyTagAdapter extends TagAdapter<String> {

        private LayoutInflater mInflater;
        private ViewGroup mViewGroup;
        private boolean isGray;

        /**
         * The inflater and parent are used only to inflate tag views. isGray is fixed for this
         * adapter's lifetime.
         */
        public MyTagAdapter(LayoutInflater inflater, ViewGroup viewGroup, List<String> datas, boolean isGray) {
            super(datas);
            mInflater = inflater;
            mViewGroup = viewGroup;
            this.isGray = isGray;
        }

        @Override
        public View getView(FlowLayout parent, int position, String s) {

            TextView tv;

            if (isGray) {
                // Inflated against mViewGroup for layout params, without attaching (false).
                // FlowLayout adds the returned view itself.
                tv = (TextView) mInflater.inflate(R.layout.text_tag_f3_f4f5_garb_game_grey, mViewGroup, false);

            } else {
                tv = (TextView) mInflater.inflate(R.layout.text_tag_f3_f4f5_garb_game, mViewGroup, false);

            }

            tv.setText(s);
            return tv;
        }
    }

}
