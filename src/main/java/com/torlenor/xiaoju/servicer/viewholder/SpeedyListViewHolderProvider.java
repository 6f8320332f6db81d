/*
 * Fills each row of the speedy-order list from a SpeedListCellModel and switches the row between a
 * collapsed and an expanded layout. The provider inflates the data-binding row, and the inner
 * holder does the binding: bind sets the VIP badge, medals, header and tags, and calls
 * bindDataViews, which colours the texts by order status, fills the location line and restores the
 * expand state kept in the model's data (isExpand). Expanding measures the detail block after a
 * layout pass and then calls expandStatusViews, which shows the banner image and the buttons for
 * the current status. For a grabbable order with a grab limit, the holder registers with a
 * SharpCountDownTimer taken from the click listener and redraws a seconds countdown on each tick.
 * Distances that are not known yet come from a network call and are cached on the model; replies
 * that arrive after the holder was rebound to another model are not drawn.
 */
package com.torlenor.xiaoju.servicer.viewholder;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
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
import com.solnevel.beyond.list.helper.ViewHolderProvider;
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
 * List provider that creates SpeedyListViewHolder rows. It keeps two fields that every holder it
 * creates reads: the inflater and the grey flag.
 */
public class SpeedyListViewHolderProvider extends ViewHolderProvider<SpeedListCellModel, SpeedyListViewHolderProvider.SpeedyListViewHolder> {

    /**
     * Set by onCreateViewHolder and read later by MyTagAdapter.getView to inflate tag views. Each
     * new holder overwrites it, so all holders share the latest inflater.
     */
    private LayoutInflater mInflater;
    /**
     * Written by bindDataViews for each status: true for YI_BEI_QIANG and YI_CANCEL, false for the
     * other handled statuses. bind reads it after bindDataViews has run, when it builds the tag
     * adapter. If a status matches no case, the flag keeps the value left by the previous bind,
     * which may belong to another row.
     */
    private boolean isGrey;

    /**
     * showAnimator is handed to the base provider unchanged.
     */
    public SpeedyListViewHolderProvider(boolean showAnimator) {
        super(showAnimator);
    }

    @Override
    public SpeedyListViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, OnItemClickListener3 onItemClickListener) {
        // Kept for MyTagAdapter, which needs an inflater when the flow layout asks it for tag
        // views.
        this.mInflater = inflater;
        // Passing false means the inflated row is not attached to parent here. The click listener
        // is handed to the holder.
        return new SpeedyListViewHolder(VdbSpeedyItemBinding.inflate(inflater, parent, false), onItemClickListener);
    }

    /**
     * One list row. It implements SharpCountDownTimer.CountDown so that a timer shared by many
     * rows can call onTick on it.
     */
    public class SpeedyListViewHolder extends BaseVdbViewHolder<SpeedListCellModel, VdbSpeedyItemBinding> implements SharpCountDownTimer.CountDown {

        private static final String TAG = "SpeedyListViewHolder";
        /**
         * Rebuilt on every bind that has tags, so the adapter always holds the current cell's tag
         * list.
         */
        private MyTagAdapter mTagAdapter;
        /**
         * Full-size image urls, kept at the same indices as bannerSmallImages. The banner click
         * opens the photo browser with this list. It is null when the cell has no images, and then
         * the click does nothing.
         */
        private ArrayList<String> bannerBigImages;
        /**
         * Card-size image urls. Only the first entry is loaded into the banner.
         */
        private ArrayList<String> bannerSmallImages;
        /**
         * Height of the detail block, measured after the layout pass that follows making it
         * visible. Here it is only written and logged.
         */
        private int expandHeight;
        /**
         * The timer that the listener supplies. It is stored each time an expanded, grab-limited,
         * grabbable cell is bound.
         */
        private SharpCountDownTimer mSharpCountDownTimer;
        /**
         * The model this holder shows now. Async callbacks compare their captured model with it to
         * skip stale rows. onTick and the address click read it when they run, not when they were
         * set up.
         */
        private SpeedListCellModel mCellModel;

        public SpeedyListViewHolder(VdbSpeedyItemBinding vdb, OnItemClickListener3<SpeedListCellModel> onItemClickListener) {
            super(vdb, onItemClickListener);
        }

        @Override
        public void bind(SpeedListCellModel cellModel, int position) {
            // The base bind runs first. This holder then uses the inherited binding, mContext and
            // mOnItemClickListener3.
            super.bind(cellModel, position);
            // Stored before any network request starts, so that the distance callbacks can tell
            // whether this holder still shows their model.
            this.mCellModel = cellModel;
            binding.setCellModel(cellModel);
            // The rest of bind assumes getData() is not null. Every field read below comes from
            // this object.
            SpeedInfo model = cellModel.getData();
            //是否VIP
            if (model.is_vip > 0) {
                binding.grabUserLayout.grabClientVip.setVisibility(View.VISIBLE);
                VipInfo vipInfo = new VipInfo();
                vipInfo.is_vip = model.is_vip;
                vipInfo.vip_card_url = model.vip_card_url;
                vipInfo.black_viplevel = model.black_viplevel;
                binding.grabUserLayout.grabClientVip.setVipInfo(vipInfo);
            } else {
                // GONE also removes the badge's space, so a recycled row that last showed a VIP
                // does not keep an empty gap.
                binding.grabUserLayout.grabClientVip.setVisibility(View.GONE);
            }
            //徽章
            try {
                // Each medal image goes into the child view at the same index. Medals beyond the
                // number of prepared child views are skipped. All slots are hidden first, so
                // entries with an empty url leave their slot hidden.
                ArrayList<MediaCard> mediaCards = model.medal_card;
                // The check uses model.medal_card, and the loop uses mediaCards. Both refer to the
                // same list.
                if (model.medal_card != null && model.medal_card.size() > 0) {
                    binding.grabUserLayout.speedyMediaCards.setVisibility(View.VISIBLE);
                    for (int i = 0; i < binding.grabUserLayout.speedyMediaCards.getChildCount(); i++) {
                        binding.grabUserLayout.speedyMediaCards.getChildAt(i).setVisibility(View.GONE);
                    }
                    for (int i = 0; i < mediaCards.size(); i++) {
                        String url = mediaCards.get(i).img_url;
                        if (!TextUtils.isEmpty(url)) {
                            if (i < binding.grabUserLayout.speedyMediaCards.getChildCount()) {
                                SimpleDraweeView sdv = (SimpleDraweeView) binding.grabUserLayout.speedyMediaCards.getChildAt(i);
                                sdv.setVisibility(View.VISIBLE);
                                Phoenix.with(sdv).load(mediaCards.get(i).img_url);
                            }
                        }
                    }
                } else {
                    binding.grabUserLayout.speedyMediaCards.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                // Any exception while setting medals is only printed. The header, texts and tags
                // below are still bound.
                e.printStackTrace();
            }
            //昵称
            binding.grabUserLayout.grabClientHeader.setType(HeadView.EXTRA_CLICED_GO_TO_CUS_SPACE);
            // The header takes the hide-identity flag together with the nickname.
            binding.grabUserLayout.grabClientHeader.setIsHideIdentitiy(cellModel.hasHideIdentitiy(), cellModel.getNickName());

            //抢单按钮隐藏
            binding.grabButtonLayout.grabOrderTxt.setVisibility(View.GONE);
            //数据展示
            bindDataViews(cellModel, position);
            //Tag标签
            if (model.tags != null && model.tags.size() > 0) {
                // A new adapter is built with the grey flag that bindDataViews has just set. Grey
                // rows therefore get grey tag layouts.
                binding.grabTag.setVisibility(View.VISIBLE);
                mTagAdapter = new MyTagAdapter(model.tags, isGrey);
                binding.grabTag.setAdapter(mTagAdapter);
            } else {
                // INVISIBLE rather than GONE, so the tag row keeps its space when the cell has no
                // tags.
                binding.grabTag.setVisibility(View.INVISIBLE);
            }
            // Applies the setCellModel binding now instead of on the next frame, so the row is
            // complete before it is drawn or measured.
            binding.executePendingBindings();
        }

        /**
         * Fills the credit, description, time and extra-requirement texts. Then, for each status,
         * it sets colours, the location line and the grab click handlers. Finally it rebinds the
         * expand click and restores the collapsed or expanded state.
         */
        private void bindDataViews(final SpeedListCellModel cellModel, final int position) {
            //服务商分数
            binding.creditSorce.setText(cellModel.getCredit());
            // When the credit image url is empty, the image view is left as it was.
            if (!TextUtils.isEmpty(cellModel.getCreditImgUrl())) {
                Phoenix.with(binding.creditImg)
                        .load(cellModel.getCreditImgUrl());
            }
            //约服内容
            if (TextUtils.isEmpty(cellModel.getData().want_desc)) {
                binding.grabDescTxt.setVisibility(View.GONE);
            } else {
                binding.grabDescTxt.setVisibility(View.VISIBLE);
                binding.grabDescTxt.setText(cellModel.getData().want_desc);
            }
            //技能类型4不显示时间与地址
            if (TextUtils.equals(String.valueOf(4),
                    cellModel.getSkillType())) {
                binding.grabTimeTxt.setVisibility(View.GONE);
                binding.grabAddressTxt.setVisibility(View.GONE);
            } else {
                binding.grabTimeTxt.setVisibility(View.VISIBLE);
                binding.grabAddressTxt.setVisibility(View.VISIBLE);
                // Only the time is set here. The address text is written later by setAddress
                // through showAddress, and only for statuses whose case calls it.
                binding.grabTimeTxt.setText(cellModel.getData().timeShow);
            }
            //附加要求
            binding.grabAdditionalTxt.setText(cellModel.getData().needDesc);
            // Hidden when there is no extra requirement, so the row shrinks.
            binding.grabAdditionalTxt.setVisibility(TextUtils.isEmpty(cellModel.getData().needDesc)
                    ? View.GONE : View.VISIBLE);
            //按状态设置颜色与距离
            switch (cellModel.getStatus()) {
                case SpeedInfo.CAN_QIANG://待抢单
                    setShowTxtColor(R.color.grey_545454);
                    // Integer.valueOf throws if getSkillType is null or not numeric. The same
                    // check appears in the YI_BEI_QIANG and YI_COMPLETE cases.
                    if (4 == Integer.valueOf(cellModel.getSkillType())) {
                        showShiChang(cellModel.getData().timeShow, false);
                    } else {
                        setAddress(cellModel, false);
                    }
                    // Set before bind builds the tag adapter, which picks the normal tag layout
                    // from it.
                    isGrey = false;
                    binding.grabPriceTxt.setTextColor(getColor(R.color.red_eb5c60));
                    // The grab button reports action 0 with a null view. It is hidden in bind and
                    // shown only by grabButtonsShowStatus or setRobbery, so it can only be tapped
                    // once the cell is expanded.
                    RxView.clicks(binding.grabButtonLayout.grabOrderTxt, new Consumer<Object>() {
                        @Override
                        public void accept(Object o) throws Exception {
                            if (mOnItemClickListener3 != null) {
                                mOnItemClickListener3.onClick(null, cellModel, position, 0);
                            }
                        }
                    });
                    // The lock button reports action 1 to the same listener, with the same model
                    // and position.
                    RxView.clicks(binding.grabButtonLayout.grabOrderLockTxt, new Consumer<Object>() {
                        @Override
                        public void accept(Object o) throws Exception {
                            if (mOnItemClickListener3 != null) {
                                mOnItemClickListener3.onClick(null, cellModel, position, 1);
                            }
                        }
                    });

                    break;
                // Same look as the grabbable case, but no click handlers are bound.
                case SpeedInfo.YI_QIANG:
                    setShowTxtColor(R.color.grey_545454);
                    if (TextUtils.equals(String.valueOf(4),
                            cellModel.getSkillType())) {
                        showShiChang(cellModel.getData().timeShow, false);
                    } else {
                        setAddress(cellModel, false);
                    }
                    isGrey = false;
                    binding.grabPriceTxt.setTextColor(getColor(R.color.red_eb5c60));
                    break;
                // Grey path. isOver true makes the duration or distance icon grey where a grey
                // icon exists.
                case SpeedInfo.YI_BEI_QIANG:
                    setShowTxtColor(R.color.grey_c7c7c7);
                    isGrey = true;
                    binding.grabPriceTxt.setTextColor(getColor(R.color.grey_c7c7c7));
                    if (4 == Integer.valueOf(cellModel.getSkillType())) {
                        showShiChang(cellModel.getData().timeShow, true);
                    } else {
                        setAddress(cellModel, true);
                    }
                    break;
                // Completed orders look like grabbable ones in this block. They differ only in the
                // buttons set later.
                case SpeedInfo.YI_COMPLETE:
                    setShowTxtColor(R.color.grey_545454);
                    if (4 == Integer.valueOf(cellModel.getSkillType())) {
                        showShiChang(cellModel.getData().timeShow, false);
                    } else {
                        setAddress(cellModel, false);
                    }
                    isGrey = false;
                    binding.grabPriceTxt.setTextColor(getColor(R.color.red_eb5c60));
                    break;
                // Cancelled orders use the same grey treatment as orders grabbed by someone else.
                case SpeedInfo.YI_CANCEL:
                    setShowTxtColor(R.color.grey_c7c7c7);
                    isGrey = true;
                    binding.grabPriceTxt.setTextColor(getColor(R.color.grey_c7c7c7));
                    if (TextUtils.equals(String.valueOf(4),
                            cellModel.getSkillType())) {
                        showShiChang(cellModel.getData().timeShow, true);
                    } else {
                        setAddress(cellModel, true);
                    }
                    break;
            }

            //展开显示详情
            RxView.clicks(binding.grabParentLayout, new Consumer<Object>() {
                @Override
                public void accept(Object o) throws Exception {
                    measureDetailView(cellModel);
                }
            });
            //初始状态
            if (0 == cellModel.getData().isExpand) {
                hiddenStatusViews(cellModel);
            } else {
                expandStatusViews(cellModel);
            }
        }

        /**
         * The detail block is made visible first, so that the next layout pass gives it a real
         * height.
         */
        private void measureDetailView(final SpeedListCellModel cellModel) {
            binding.grabDetailLayout.setVisibility(View.VISIBLE);
            binding.grabDetailLayout
                    .getViewTreeObserver()
                    .addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            // The listener removes itself before doing anything else, so it runs
                            // once per measureDetailView call. If it stayed, every later layout
                            // pass would expand the row again.
                            binding.grabDetailLayout.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                            // Read inside the callback because the height is only final after the
                            // layout pass. Before that it is usually 0.
                            expandHeight = binding.grabDetailLayout.getHeight();
                            MLog.i(TAG, "cellModel.getData().speedyId: " + cellModel.getData().speedyId +
                                    "expandHeight : " + expandHeight);
                            expandStatusViews(cellModel);

                        }
                    });
        }

        //展开状态
        private void expandStatusViews(final SpeedListCellModel cellModel) {
            // Expanded look: white name, image and detail blocks, the inline essential label
            // instead of the header one, and the status buttons. At the end it stores isExpand = 1
            // so that later binds restore this state.
            MLog.i(TAG, "expandStatusViews status");
            binding.grabUserLayout.grabClientNameTxt.setTextColor(ContextCompat.getColor(mContext, R.color.white));
            binding.grabImgLayout.grabImgLayout.setVisibility(View.VISIBLE);
            // The video badge needs both flags: is_carefully equal to 1 and a video media type.
            if (1 == cellModel.getData().is_carefully && cellModel.getData().card_media_type == Constants.TYPE_VIDEO) {
                binding.grabImgLayout.grabVideoEssentialView.setVisibility(View.VISIBLE);
            } else {
                binding.grabImgLayout.grabVideoEssentialView.setVisibility(View.GONE);
            }

            binding.grabDetailLayout.setVisibility(View.VISIBLE);
            try {
                // Both url lists are rebuilt together, and entries with an empty card url are
                // skipped in both, so their indices stay paired. For example, images {card "", big
                // A} and {card s, big B} give small [s] and big [B]. If every card url is empty,
                // get(0) throws, the exception is caught below, and the banner keeps its previous
                // image.
                if (cellModel.hasImage()) {
                    bannerSmallImages = new ArrayList<>();
                    bannerBigImages = new ArrayList<>();
                    for (UpImgInfo upImgInfo : cellModel.getImages()) {
                        if (!TextUtils.isEmpty(upImgInfo.card_img_url)) {
                            bannerSmallImages.add(upImgInfo.card_img_url);
                            bannerBigImages.add(upImgInfo.big_img_url);
                        }
                    }
                    // The banner is decoded at screen width by 150 dp.
                    Phoenix.with(binding.grabImgLayout.sdvDetailBanner)
                            .setWidth(DensityUtil.getDisplayWidth(mContext))
                            .setHeight(DensityUtil.dipToPixels(mContext, 150))
                            .load(bannerSmallImages.get(0));
                    // The click reads the field when it fires, so it always opens the image list
                    // from this holder's latest expand, starting at the first image.
                    RxView.clicks(binding.grabImgLayout.sdvDetailBanner, new Consumer<Object>() {
                        @Override
                        public void accept(Object o) throws Exception {
                            if (bannerBigImages != null && bannerBigImages.size() > 0) {
                                PhotoX.with(mContext, PhotoBrowseActivity.class)
                                        .setPhotoStringList(bannerBigImages)
                                        .setCurrentPosition(0)
                                        .start();
                            }
                        }
                    });

                } else {
                    // A null list disables the banner click, and a null URI clears the old picture
                    // from the recycled view.
                    bannerBigImages = null;
                    binding.grabImgLayout.sdvDetailBanner.setImageURI((String) null);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
            // The header essential label is hidden and the inline one shown. hiddenStatusViews
            // does the opposite.
            binding.grabUserLayout.grabEssential1Txt.setVisibility(View.GONE);
            if (1 == cellModel.getData().is_carefully) {
                binding.grabEssential2Txt.setVisibility(View.VISIBLE);
            } else {
                binding.grabEssential2Txt.setVisibility(View.GONE);
            }

            binding.expandBtn.setVisibility(View.GONE);
            //按钮
            grabButtonsShowStatus(cellModel);
            // Stored on the data so the row comes back expanded after it is recycled and bound
            // again.
            cellModel.getData().isExpand = 1;
        }

        /**
         * Shows the button block with an optional chat button and one status button. In the
         * grabbable case it also starts the grab-limit countdown.
         */
        private void grabButtonsShowStatus(final SpeedListCellModel cellModel) {
            binding.grabButtonLayout.grabButtonsLayout.setVisibility(View.VISIBLE);
            //是否显示聊一聊
            if (cellModel.isShowHI() && !cellModel.hasHideIdentitiy()) {
                binding.grabButtonLayout.sayhi.setVisibility(View.VISIBLE);
                RxView.clicks(binding.grabButtonLayout.sayhi, new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        Apis.sendHiReadyOrder(String.valueOf(cellModel.getSpeedyId()), new ResponseListener<BaseInfo>() {
                            @Override
                            public void onResponse(BaseInfo baseInfo) {
                                Bundle bd = new Bundle();
                                bd.putString("nickname", cellModel.getNickName());
                                bd.putLong("chat_uid", cellModel.getSendId());
                                Navigator.goToChat(bd);
                            }

                            @Override
                            public void onErrorResponse(Exception exception) {
                                // Errors from the request are shown as a toast with the exception
                                // message.
                                ToastUtils.showToast(exception.getMessage());
                            }
                        });

                    }
                });
            } else {
                binding.grabButtonLayout.sayhi.setVisibility(View.GONE);
            }

            switch (cellModel.getStatus()) {
                // The grab button is enabled here. If the order has a grab limit, setRobbery may
                // disable it again at once.
                case SpeedInfo.CAN_QIANG://待抢单
                    binding.grabButtonLayout.grabOrderTxt.setVisibility(View.VISIBLE);
                    binding.grabButtonLayout.grabOrderTxt.setClickable(true);
                    binding.grabButtonLayout.grabOrderTxt.setEnabled(true);
                    binding.grabButtonLayout.grabbedOrderTxt.setVisibility(View.GONE);
                    binding.grabButtonLayout.grabOrderLockTxt.setVisibility(View.GONE);
                    // The cast needs the listener to be an OnSpeedListCallback, or it throws.
                    // Removing this holder before adding it keeps one registration per holder on
                    // the shared timer, even after repeated expands.
                    if (cellModel.limitGrab()) {
                        OnSpeedListCallback onItemClickListener3 = (OnSpeedListCallback) mOnItemClickListener3;
                        if (onItemClickListener3 != null && onItemClickListener3.getCountDownTimer() != null) {
                            mSharpCountDownTimer = onItemClickListener3.getCountDownTimer();
                            mSharpCountDownTimer.removeListener(this);
                            mSharpCountDownTimer.addListener(this);
                        }
                        // Draws the current countdown straight away instead of waiting for the
                        // first tick.
                        setRobbery(cellModel);
                    }
                    break;
                // A grabbed order shows its status tips on a grey pill with 20 dp side padding,
                // and hides both grab buttons.
                case SpeedInfo.YI_QIANG:
                    binding.grabButtonLayout.grabOrderTxt.setVisibility(View.GONE);
                    binding.grabButtonLayout.grabbedOrderTxt.setVisibility(View.VISIBLE);
                    binding.grabButtonLayout.grabbedOrderTxt.setText(cellModel.getStatusTips());
                    binding.grabButtonLayout.grabbedOrderTxt.setTextColor(Color.WHITE);
                    binding.grabButtonLayout.grabbedOrderTxt.setBackgroundResource(R.drawable.btn_all_grey_d1d1d1_r20);
                    binding.grabButtonLayout.grabbedOrderTxt.setPadding(DensityUtil.dip2px(mContext, 20), 0, DensityUtil.dip2px(mContext, 20), 0);
                    binding.grabButtonLayout.grabOrderLockTxt.setVisibility(View.GONE);
                    break;
                // An order grabbed by someone else uses the same grey pill.
                case SpeedInfo.YI_BEI_QIANG:
                    binding.grabButtonLayout.grabOrderTxt.setVisibility(View.GONE);
                    binding.grabButtonLayout.grabbedOrderTxt.setVisibility(View.VISIBLE);
                    binding.grabButtonLayout.grabbedOrderTxt.setText(cellModel.getStatusTips());
                    binding.grabButtonLayout.grabbedOrderTxt.setTextColor(Color.WHITE);
                    binding.grabButtonLayout.grabbedOrderTxt.setBackgroundResource(R.drawable.btn_all_grey_d1d1d1_r20);
                    binding.grabButtonLayout.grabbedOrderTxt.setPadding(DensityUtil.dip2px(mContext, 20), 0, DensityUtil.dip2px(mContext, 20), 0);
                    binding.grabButtonLayout.grabOrderLockTxt.setVisibility(View.GONE);
                    break;
                // A completed order uses a red pill. The rest matches the other non-grabbable
                // states.
                case SpeedInfo.YI_COMPLETE:
                    binding.grabButtonLayout.grabOrderTxt.setVisibility(View.GONE);
                    binding.grabButtonLayout.grabbedOrderTxt.setVisibility(View.VISIBLE);
                    binding.grabButtonLayout.grabbedOrderTxt.setText(cellModel.getStatusTips());
                    binding.grabButtonLayout.grabbedOrderTxt.setTextColor(Color.WHITE);
                    binding.grabButtonLayout.grabbedOrderTxt.setBackgroundResource(R.drawable.btn_all_red_ffa1a4_r20);
                    binding.grabButtonLayout.grabbedOrderTxt.setPadding(DensityUtil.dip2px(mContext, 20), 0, DensityUtil.dip2px(mContext, 20), 0);
                    binding.grabButtonLayout.grabOrderLockTxt.setVisibility(View.GONE);
                    break;
                // A cancelled order uses the grey pill.
                case SpeedInfo.YI_CANCEL:
                    binding.grabButtonLayout.grabOrderTxt.setVisibility(View.GONE);
                    binding.grabButtonLayout.grabbedOrderTxt.setVisibility(View.VISIBLE);
                    binding.grabButtonLayout.grabbedOrderTxt.setText(cellModel.getStatusTips());
                    binding.grabButtonLayout.grabbedOrderTxt.setTextColor(Color.WHITE);
                    binding.grabButtonLayout.grabbedOrderTxt.setBackgroundResource(R.drawable.btn_all_grey_d1d1d1_r20);
                    binding.grabButtonLayout.grabbedOrderTxt.setPadding(DensityUtil.dip2px(mContext, 20), 0, DensityUtil.dip2px(mContext, 20), 0);
                    binding.grabButtonLayout.grabOrderLockTxt.setVisibility(View.GONE);
                    break;
            }
        }


        /**
         * Collapsed look: dark name, no image or detail block, the header essential label, and a
         * visible expand button. All grab buttons are hidden. It does not change isExpand;
         * bindDataViews calls it only when isExpand is already 0.
         */
        private void hiddenStatusViews(final SpeedListCellModel cellModel) {
            MLog.i(TAG, "hiddenStatusViews status");
            binding.grabUserLayout.grabClientNameTxt.setTextColor(ContextCompat.getColor(mContext, R.color._black_181830));
            binding.grabImgLayout.grabImgLayout.setVisibility(View.GONE);
            binding.grabDetailLayout.setVisibility(View.GONE);
            binding.grabEssential2Txt.setVisibility(View.GONE);
            if (1 == cellModel.getData().is_carefully) {
                binding.grabUserLayout.grabEssential1Txt.setVisibility(View.VISIBLE);
            } else {
                binding.grabUserLayout.grabEssential1Txt.setVisibility(View.GONE);
            }

            binding.expandBtn.setVisibility(View.VISIBLE);
            // The expand button takes the same path as a row tap, so expanding always goes through
            // measurement.
            binding.expandBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    measureDetailView(cellModel);
                }
            });
            //按钮
            binding.grabButtonLayout.grabButtonsLayout.setVisibility(View.GONE);
            binding.grabButtonLayout.grabOrderTxt.setVisibility(View.GONE);
            binding.grabButtonLayout.grabbedOrderTxt.setVisibility(View.GONE);
            binding.grabButtonLayout.grabOrderLockTxt.setVisibility(View.GONE);
        }

        /**
         * Turns a colour resource id into a colour value with the holder's context.
         */
        private int getColor(int res) {
            return ContextCompat.getColor(mContext, res);
        }

        /**
         * Puts one colour on all six body text views. The status switch uses this to switch rows
         * between dark and grey.
         */
        private void setShowTxtColor(int res) {
            binding.grabThemeTxt.setTextColor(getColor(res));
            binding.grabLbsTxt.setTextColor(getColor(res));
            binding.grabDescTxt.setTextColor(getColor(res));
            binding.grabTimeTxt.setTextColor(getColor(res));
            binding.grabAddressTxt.setTextColor(getColor(res));
            binding.grabAdditionalTxt.setTextColor(getColor(res));
        }


        /**
         * The shared timer calls this on each tick. It acts only while this holder is bound to a
         * grabbable model, and it redraws the countdown when execCountDownTimer returns false.
         */
        @Override
        public void onTick() {
            if (mCellModel != null && mCellModel.getStatus() == SpeedInfo.CAN_QIANG) {
                if (!mCellModel.execCountDownTimer()) {
                    setRobbery(mCellModel);
                }
            }
        }

        /**
         * Nothing happens when the timer finishes. Unlocking the button is handled in setRobbery.
         */
        @Override
        public void onFinish() {

        }


        /**
         * While getEndTime is above zero, the grab button is shown but disabled, and the lock
         * button shows the seconds, e.g. 12 gives "12s". At zero or below, the lock shows "0s",
         * and 1000 ms later the grab button is enabled and the lock button hidden.
         */
        private void setRobbery(SpeedListCellModel model) {
            int result = model.getEndTime();
            MLog.i("result = " + result);
            if (result > 0) {
                binding.grabButtonLayout.grabOrderTxt.setVisibility(View.VISIBLE);
                binding.grabButtonLayout.grabOrderTxt.setClickable(false);
                binding.grabButtonLayout.grabOrderTxt.setEnabled(false);
                binding.grabButtonLayout.grabOrderLockTxt.setVisibility(View.VISIBLE);
                binding.grabButtonLayout.grabOrderLockTxt.setText(result + "s");
            } else {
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


        /**
         * A cached distance above zero is drawn at once. Otherwise a route request is sent for the
         * order's coordinates. showAddress at the end runs in both cases before any reply arrives,
         * so the address line is filled straight away.
         */
        private void setAddress(final SpeedListCellModel cellModel, final boolean isOver) {
            if (cellModel.getDatingDistance() > 0) {
                showAddrTxt(cellModel, cellModel.getDatingDistance(), false, isOver);
            } else {
                Apis.getDatingDistance(cellModel.getLongLat(), new ResponseListener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            JsonParser parser = new JsonParser();
                            JsonObject jsonObject = parser.parse(response).getAsJsonObject();
                            DistanceBlock distanceBlock = new Gson().fromJson(jsonObject.getAsJsonObject(), DistanceBlock.class);
                            if (distanceBlock.route != null && distanceBlock.route.paths != null && distanceBlock.route.paths.size() > 0) {
                                // Only the first route path is used. Its distance is cached on the
                                // model even if the holder has been rebound, so the next bind of
                                // that model skips the request.
                                int distance = Integer.valueOf(distanceBlock.route.paths.get(0).distance);
                                cellModel.setDatingDistance(distance);
                                // Compares by reference, so a reply that arrives after the holder
                                // was rebound to another cell does not overwrite that cell's
                                // location line.
                                if (cellModel == mCellModel) {
                                    showAddrTxt(cellModel, distance, false, isOver);
                                }
                            }
                        } catch (Exception e) {
                            // A parse failure falls back to distance 0, which shows the model's
                            // own distance text.
                            if (cellModel == mCellModel) {
                                showAddrTxt(cellModel, 0, false, isOver);
                            }
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onErrorResponse(Exception exception) {
                        // Network errors also fall back to the model's distance text, but only if
                        // this holder still shows that model.
                        if (cellModel == mCellModel) {
                            showAddrTxt(cellModel, 0, false, isOver);
                        }
                    }
                });
            }
            showAddress(cellModel);
        }

        /**
         * "图" is only a placeholder character that the icon span covers, followed by two spaces
         * and the duration text. The icon is grey when isOver is true.
         */
        private void showShiChang(String str, boolean isOver) {
            String res = "图";
            SpannableStringBuilder ssb = new SpannableStringBuilder(res);
            ContextCompat.getDrawable(mContext, R.drawable.qiangdan_shichang);
            Drawable drawable;
            if (isOver) {
                drawable = ContextCompat.getDrawable(mContext, R.drawable.qiangdan_shichang_hui);
            } else {
                drawable = ContextCompat.getDrawable(mContext, R.drawable.qiangdan_shichang);
            }
            // An ImageSpan drawable needs bounds to be drawn, so it is given its intrinsic size.
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            CenterAlignImageSpan imageSpan = new CenterAlignImageSpan(drawable, ImageSpan.ALIGN_BASELINE);
            ssb.append("  ");
            // The span covers only index 0, the placeholder, so the text after it shows normally.
            ssb.setSpan(imageSpan, 0, 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            ssb.append(str);
            binding.grabLbsTxt.setText(ssb);
        }

        /**
         * distance is read in metres and shown in km, rounded half-up to two places. For example,
         * 1234 gives 1.234 and then "距您1.23km". Above 1000 the icon changes from walking to car,
         * grey when isOver is true. A distance of 0 or less shows either the calculating text or
         * the model's distance string.
         */
        private void showAddrTxt(final SpeedListCellModel cellModel, int distance, boolean isCalc, boolean isOver) {
            String res = "图";
            SpannableStringBuilder ssb = new SpannableStringBuilder(res);
            Drawable drawable = ContextCompat.getDrawable(mContext, R.drawable.qiangdan_buxing);
            if (distance > 0) {
                String dist;
                double distancef = distance / 1000.0;
                try {
                    // new BigDecimal(double) keeps the exact binary value. So 1005 m gives
                    // 1.00499…, which rounds to 1.00 and prints as "距您1.0km".
                    BigDecimal bigdecimal = new BigDecimal(distancef);
                    float distanceF = bigdecimal.setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
                    dist = "距您" + distanceF + "km";
                } catch (Exception e) {
                    // If formatting fails, the model's own distance string is used instead.
                    dist = cellModel.getDistance();
                }

                // Exactly 1000 m still uses the walking icon; only values above it switch to the
                // car.
                if (distance > 1000) {
                    if (isOver) {
                        drawable = ContextCompat.getDrawable(mContext, R.drawable.qiangdan_jiache_grey);
                    } else {
                        drawable = ContextCompat.getDrawable(mContext, R.drawable.qiangdan_jiache);
                    }
                }
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                CenterAlignImageSpan imageSpan = new CenterAlignImageSpan(drawable, ImageSpan.ALIGN_BASELINE);
                ssb.append("  ");
                ssb.setSpan(imageSpan, 0, 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);

                ssb.append(dist);
            } else {
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                CenterAlignImageSpan imageSpan = new CenterAlignImageSpan(drawable, ImageSpan.ALIGN_BASELINE);
                ssb.append(" ");
                ssb.setSpan(imageSpan, 0, 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                if (isCalc) {
                    ssb.append("正在计算中...");
                } else {
                    ssb.append(cellModel.getDistance());
                }
            }

            binding.grabLbsTxt.setText(ssb);
        }

        /**
         * Builds the address, then a full-width comma and the remark if there is one, then a map
         * icon on a trailing space. If both texts are empty, only the icon shows. The icon bounds
         * are 8 px larger than its intrinsic size.
         */
        private void showAddress(final SpeedListCellModel cellModel) {
            SpannableStringBuilder ssb = new SpannableStringBuilder();
            String address = cellModel.getAddress();
            if (!TextUtils.isEmpty(address)) {
                ssb.append(address);
            }
            String remark = cellModel.getAddressRemarks();
            if (!TextUtils.isEmpty(remark)) {
                ssb.append("，").append(remark);
            }
            Drawable logo = ContextCompat.getDrawable(mContext, R.drawable.pub_map);
            logo.setBounds(0, 0, logo.getIntrinsicWidth() + 8, logo.getIntrinsicHeight() + 8);
            ImageSpan imageSpan = new ImageSpan(logo, ImageSpan.ALIGN_BASELINE);
            ssb.append(" ");
            ssb.setSpan(imageSpan, ssb.length() - 1, ssb.length(),
                    Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            // The click reads mCellModel when it fires, not the captured parameter, and opens the
            // store page only for a non-zero gymId.
            RxView.clicks(binding.grabAddressTxt, new Consumer<Object>() {
                @Override
                public void accept(Object o) throws Exception {
                    int id = mCellModel.getData().gymId;
                    if (id != 0) {
                        Navigator.goToStoreDetail(String.valueOf(id), CustomerConstants.FROM_CODE_SPEED_LIST);
                    }
                }
            });
            binding.grabAddressTxt.setText(ssb);
        }


        /**
         * Tag adapter whose layout is fixed at construction: the grey tag layout when isGray is
         * true, the normal one otherwise.
         */
        class MyTagAdapter extends TagAdapter<String> {

            private boolean isGray;

            public MyTagAdapter(List<String> datas, boolean isGray) {
                super(datas);
                this.isGray = isGray;
            }

            @Override
            public View getView(FlowLayout parent, int position, String item) {
                TextView tv;
                if (isGray) {
                    // Inflated with the provider's shared inflater against grabTag, without
                    // attaching, because the flow layout adds the returned view itself.
                    tv = (TextView) mInflater.inflate(R.layout.text_tag_f3_f4f5_garb_game_grey, binding.grabTag, false);
                } else {
                    tv = (TextView) mInflater.inflate(R.layout.text_tag_f3_f4f5_garb_game, binding.grabTag, false);
                }
                tv.setText(item);
                return tv;
            }

        }


    }
}
