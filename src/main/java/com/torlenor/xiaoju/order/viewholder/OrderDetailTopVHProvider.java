/*
 * Binds the top card of an order detail screen: status and countdown, banner image, tags, address,
 * VIP card, medals, and contact buttons. The provider inflates the data-binding layout and wraps
 * it in OrderViewHolder. In bind, the holder reads the OrderDetailInfo from the cell model and
 * casts its click listener to OrderDetailCallback. That callback keeps a deadline timestamp per
 * order number and hands out a shared SharpCountDownTimer. The holder registers with that timer,
 * and each onTick lowers wait_time and redraws the timer text. The inflater captured when a holder
 * is created is reused later by the tag adapter.
 */
package com.torlenor.xiaoju.order.viewholder;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.anbetter.log.MLog;
import com.dating.rxbus.RxBus;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.fresco.helper.Phoenix;
import com.facebook.fresco.helper.photoview.PhotoX;
import com.facebook.fresco.helper.utils.DensityUtil;
import com.solnevel.beyond.list.helper.ViewHolderProvider;
import com.solnevel.beyond.listener.OnItemClickListener3;
import com.solnevel.beyond.rxview.RxView;
import com.solnevel.beyond.viewholder.BaseVdbViewHolder;
import com.torlenor.xiaoju.R;
import com.torlenor.xiaoju.album.photo.PhotoBrowseActivity;
import com.torlenor.xiaoju.common.EventType;
import com.torlenor.xiaoju.common.model.MediaCard;
import com.torlenor.xiaoju.common.model.VipInfo;
import com.torlenor.xiaoju.databinding.VdbOrderDetailItemTopBinding;
import com.torlenor.xiaoju.nav.Navigator;
import com.torlenor.xiaoju.order.model.OrderBlock;
import com.torlenor.xiaoju.order.model.OrderDetailCellModel;
import com.torlenor.xiaoju.order.model.OrderDetailInfo;
import com.torlenor.xiaoju.order.view.OrderDetailCallback;
import com.torlenor.xiaoju.servicer.model.Photo;
import com.torlenor.xiaoju.sharedpreference.AppConfig;
import com.torlenor.xiaoju.utils.Constants;
import com.torlenor.xiaoju.utils.SharpCountDownTimer;
import com.torlenor.xiaoju.utils.TimeHelper;
import com.torlenor.xiaoju.widgets.HeadView;
import com.torlenor.xiaoju.widgets.MyImageSpan;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class OrderDetailTopVHProvider extends ViewHolderProvider<OrderDetailCellModel, OrderDetailTopVHProvider.OrderViewHolder> {

    /**
     * Set on every onCreateViewHolder call and shared by all holders of this provider, so
     * MyTagAdapter inflates with whichever inflater was captured last; it stays null until the
     * first holder is created.
     */
    private LayoutInflater layoutInflater;

    public OrderDetailTopVHProvider(boolean shareViewPool) {
        super(shareViewPool);
    }

    /**
     * The inflater is stored before inflating so tag views can be built later in bind; passing
     * false leaves attaching the item view to the RecyclerView.
     */
    @Override
    public OrderViewHolder onCreateViewHolder(LayoutInflater inflater,
                                              ViewGroup viewGroup,
                                              OnItemClickListener3<OrderDetailCellModel> listener) {
        layoutInflater = inflater;
        VdbOrderDetailItemTopBinding binding = VdbOrderDetailItemTopBinding.inflate(inflater, viewGroup, false);
        return new OrderViewHolder(binding, listener);
    }

    public class OrderViewHolder extends BaseVdbViewHolder<OrderDetailCellModel, VdbOrderDetailItemTopBinding> implements SharpCountDownTimer.CountDown {

        private TagFlowLayout mTagFlowLayout;

        private MyTagAdapter mMyTagAdapter;

        private OrderDetailInfo orderDetailInfo;

        /**
         * Never created here; bind takes the shared timer from the callback, so every holder
         * listens to the same ticking source.
         */
        private SharpCountDownTimer mSharpCountDownTimer;

        OrderDetailCallback orderDetailCallback;

        /**
         * The two lists are filled in step for normal orders, so index i in the small list and
         * index i in the big list come from the same Photo.
         */
        private ArrayList<String> bannerSmallImages;
        private ArrayList<String> bannerBigImages;

        public OrderViewHolder(VdbOrderDetailItemTopBinding binding, OnItemClickListener3<OrderDetailCellModel> listener) {
            super(binding, listener);
        }

        @Override
        public void bind(final OrderDetailCellModel data, final int position) {
            super.bind(data, position);
            orderDetailInfo = data.getData();
            binding.setDetailInfo(orderDetailInfo);
            // The click listener given at creation must implement OrderDetailCallback, or this
            // cast throws ClassCastException on the first bind.
            orderDetailCallback = (OrderDetailCallback) mOnItemClickListener3;

            // The callback stores, per order number, the absolute deadline in epoch milliseconds
            // as a string, which lets a rebound or recycled holder resume the same countdown.
            String waitTime = orderDetailCallback.getTimeStamp(orderDetailInfo.order_no);

            if (!TextUtils.isEmpty(waitTime)) {
                // A stored deadline wins over the server value: remaining seconds are recomputed
                // from the clock, e.g. a deadline 90500 ms away gives 90500 / 1000 = 90; a past
                // deadline gives a negative value, which hides the timer.
                orderDetailInfo.wait_time = (int) ((Long.valueOf(waitTime) - System.currentTimeMillis()) / 1000);
            } else {
                if (orderDetailInfo.wait_time > 0) {
                    // On the first bind with time left, the deadline is fixed as now plus
                    // wait_time seconds, e.g. wait_time 300 stores now + 300000 ms, so later binds
                    // read it back through the branch above.
                    long time = orderDetailInfo.wait_time * 1000 + System.currentTimeMillis();
                    orderDetailCallback.putTimeStamp(orderDetailInfo.order_no, String.valueOf(time));
                }
            }

            if (orderDetailInfo != null && orderDetailInfo.wait_time > 0) {

                binding.orderDetailCardLayout.orderDetailTimer.setText(TimeHelper.getTimeMinute(orderDetailInfo.wait_time * 1000));
                binding.orderDetailCardLayout.orderDetailTimer.setVisibility(View.VISIBLE);
            } else {
                binding.orderDetailCardLayout.orderDetailTimer.setVisibility(View.GONE);
            }

            // Removing before adding keeps a holder that is bound again from being registered
            // twice on the shared timer, which would make it count down twice per tick.
            if (orderDetailCallback != null && orderDetailCallback.getCountDownTimer() != null) {
                mSharpCountDownTimer = orderDetailCallback.getCountDownTimer();
                mSharpCountDownTimer.removeListener(this);
                mSharpCountDownTimer.addListener(this);
            }

            // This replaces the visibility chosen just above: the timer only shows while the order
            // is in the pay-wait status, which also turns status and timer red; other statuses use
            // black.
            binding.orderDetailCardLayout.orderDetailTimer.setVisibility(View.GONE);
            if (orderDetailInfo.status == OrderBlock.PAY_WAIT_CODE) {
                binding.orderDetailCardLayout.orderDetailStatus.setTextColor(ContextCompat.getColor(mContext, R.color.red_eb5c60));
                binding.orderDetailCardLayout.orderDetailTimer.setTextColor(ContextCompat.getColor(mContext, R.color.red_eb5c60));
                binding.orderDetailCardLayout.orderDetailTimer.setVisibility(View.VISIBLE);
            } else {
                binding.orderDetailCardLayout.orderDetailStatus.setTextColor(ContextCompat.getColor(mContext, R.color.black_000016));
            }

            // The essential tip appears at most once per stored flag, because the flag is written
            // false as soon as the tip is shown; both buttons only hide the layout, and the intro
            // button also opens the careful-order details.
            if (AppConfig.showEssentialTip.get() && orderDetailInfo.is_carefully == 1) {
                binding.essentialTipLayout.setVisibility(View.VISIBLE);
                AppConfig.showEssentialTip.put(false);
                binding.essentialIntroduce.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        binding.essentialTipLayout.setVisibility(View.GONE);

                        Navigator.goToCarefulDetails(orderDetailInfo.carefully_id, "detail");
                    }
                });

                binding.essentialClose.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        binding.essentialTipLayout.setVisibility(View.GONE);
                    }
                });
            }

            // Fresh lists on every bind; the banner click handler reads these fields when clicked,
            // so it always sees the lists from the latest bind.
            bannerSmallImages = new ArrayList<>();
            bannerBigImages = new ArrayList<>();
            // Careful orders show only the single card image and add nothing to the big list;
            // otherwise each photo with a non-empty card URL adds its card and big URLs together.
            if (orderDetailInfo.is_carefully == 1) {
                bannerSmallImages.add(orderDetailInfo.card_img_path);
            } else {
                if (orderDetailInfo != null && orderDetailInfo.img_path != null) {
                    for (Photo photo : orderDetailInfo.img_path) {

                        if (!TextUtils.isEmpty(photo.card_img_url)) {
                            bannerSmallImages.add(photo.card_img_url);
                            bannerBigImages.add(photo.big_img_url);
                        }
                    }
                }
            }

            // Loads the first small image when there is one.
            if (!bannerSmallImages.isEmpty()) {
                // The banner is requested at full display width and 160 dp height, converted to
                // pixels.
                Phoenix.with(binding.vdbOrderDetailImgLayout.sdvDetailBanner).setWidth(DensityUtil.getDisplayWidth(mContext)).setHeight(DensityUtil.dipToPixels(mContext, 160)).
                        load(bannerSmallImages.get(0));
            }
            RxView.clicks(binding.vdbOrderDetailImgLayout.sdvDetailBanner, new Consumer<Object>() {
                @Override
                public void accept(Object o) throws Exception {
                    if (bannerBigImages != null && bannerBigImages.size() > position) {
                        PhotoX.with(mContext, PhotoBrowseActivity.class)
                                .setPhotoStringList(bannerBigImages)
                                .setCurrentPosition(position)
                                .start();
                    }

                }
            });
            // The video marker over the banner follows card_media_type alone, not the image list.
            if (orderDetailInfo.card_media_type == Constants.TYPE_VIDEO) {
                binding.vdbOrderDetailImgLayout.essentialVideoImageView.setVisibility(View.VISIBLE);
            } else {
                binding.vdbOrderDetailImgLayout.essentialVideoImageView.setVisibility(View.GONE);
            }

            if (TextUtils.isEmpty(orderDetailInfo.want_desc)) {
                binding.orderDetailCardLayout.orderDetailThemeDesTxt.setVisibility(View.GONE);
            } else {
                binding.orderDetailCardLayout.orderDetailThemeDesTxt.setVisibility(View.VISIBLE);
            }

            if (TextUtils.isEmpty(orderDetailInfo.addr)) {
                binding.orderDetailInfoLayout.orderDetailAddr.setVisibility(View.GONE);
            } else {
                binding.orderDetailInfoLayout.orderDetailAddr.setVisibility(View.VISIBLE);
            }

            // A non-null tag list gets a new non-grey adapter on each bind, so a recycled holder
            // never keeps the previous order's tags.
            if (!(orderDetailInfo.tags == null)) {
                binding.orderDetailCardLayout.detailGameTag.setVisibility(View.VISIBLE);
                mMyTagAdapter = new MyTagAdapter(orderDetailInfo.tags, false);
                binding.orderDetailCardLayout.detailGameTag.setAdapter(mMyTagAdapter);
            } else {
                binding.orderDetailCardLayout.detailGameTag.setVisibility(View.GONE);
            }

            if (TextUtils.isEmpty(orderDetailInfo.need_desc)) {
                binding.orderDetailInfoLayout.orderDetailNeedDrinkTv.setVisibility(View.GONE);
            } else {
                binding.orderDetailInfoLayout.orderDetailNeedDrinkTv.setVisibility(View.VISIBLE);
            }

            // Careful orders show a date text beside the address, so the address keeps a 10 dp
            // right margin instead of 27 dp; all four margins are reset on every bind because
            // holders are reused.
            int margin;
            if (orderDetailInfo.is_carefully == 1) {
                binding.orderDetailInfoLayout.orderDetailEssentialDateTxt.setVisibility(View.VISIBLE);
                margin = DensityUtil.dip2px(mContext, 10);
            } else {
                binding.orderDetailInfoLayout.orderDetailEssentialDateTxt.setVisibility(View.GONE);
                margin = DensityUtil.dip2px(mContext, 27);
            }
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) binding.orderDetailInfoLayout.orderDetailAddr.getLayoutParams();
            params.rightMargin = margin;
            params.topMargin = DensityUtil.dip2px(mContext, 12);
            params.leftMargin = DensityUtil.dip2px(mContext, 27);
            binding.orderDetailInfoLayout.orderDetailAddr.setLayoutParams(params);

            // The careful tips entry needs both a careful order and is_self equal to 1; its click
            // posts the order info on RxBus for a subscriber to handle.
            if (orderDetailInfo.is_carefully == 1 && orderDetailInfo.is_self == 1) {
                binding.orderDetailInfoLayout.orderDetailEssentialTips.setVisibility(View.VISIBLE);
                binding.orderDetailInfoLayout.orderDetailEssentialTips.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        RxBus.get().post(EventType.OBSERVABLE_CAREFUL_TIPS_CODE, orderDetailInfo);
                    }
                });
            } else {
                binding.orderDetailInfoLayout.orderDetailEssentialTips.setVisibility(View.GONE);
            }

            //是否展示会员卡片
            if (orderDetailInfo.is_vip > 0) {
                VipInfo vipInfo = new VipInfo();
                vipInfo.is_vip = orderDetailInfo.is_vip;
                vipInfo.vip_card_url = orderDetailInfo.vip_card_url;
                vipInfo.black_viplevel = orderDetailInfo.black_viplevel;
                binding.orderDetailCardLayout.orderDetailUserLayout.orderDetailVip.setVisibility(View.VISIBLE);
                binding.orderDetailCardLayout.orderDetailUserLayout.orderDetailVip.setVipInfo(vipInfo);
            } else {
                binding.orderDetailCardLayout.orderDetailUserLayout.orderDetailVip.setVisibility(View.GONE);
            }

            // is_self decides whether a header tap opens the service-side space or the customer
            // space.
            binding.orderDetailCardLayout.orderDetailUserLayout.orderDetailHeader.setType(orderDetailInfo.is_self == 1 ? HeadView.EXTRA_CLICED_GO_TO_SERVICE_SPACE : HeadView.EXTRA_CLICED_GO_TO_CUS_SPACE);

            //是否展示lbs
            binding.orderDetailInfoLayout.orderDetailLbsLayout.setVisibility(orderDetailInfo.show_location == 1 ? View.VISIBLE : View.GONE);
            if (orderDetailInfo.show_location == 1) {
                String distance = orderDetailInfo.location;
                // The distance string is inserted unchanged between a fixed prefix and the km
                // suffix.
                binding.orderDetailInfoLayout.orderDetailLbsTxt.setText("对方距离见面地点" + distance + "km");
            }
            //是否展示联系方式
            binding.orderDetailCardLayout.orderDetailUserLayout.orderDetailPhoneTxt.setVisibility(orderDetailInfo.show_phone == 1 ? View.VISIBLE : View.GONE);
            binding.orderDetailCardLayout.orderDetailUserLayout.orderDetailChatTxt.setVisibility(orderDetailInfo.show_chat == 1 ? View.VISIBLE : View.GONE);

            //点击联系方式
            binding.orderDetailCardLayout.orderDetailUserLayout.orderDetailPhoneTxt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    RxBus.get().post(EventType.OBSERVABLE_CALL_PHONE_CODE, orderDetailInfo);
                }
            });
            binding.orderDetailCardLayout.orderDetailUserLayout.orderDetailChatTxt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle mBundle = new Bundle();
                    // The chat opens with the other party: coach_uid when is_self is 1, otherwise
                    // uid.
                    mBundle.putLong("chat_uid", Long.valueOf(orderDetailInfo.is_self == 1 ? orderDetailInfo.coach_uid : orderDetailInfo.uid));
                    mBundle.putString("nickname", orderDetailInfo.nickname);
                    Navigator.goToChat(mBundle);
                }
            });

            setAddress(mCellModel);

            // The price icon defaults to the money drawable and switches to the other drawable
            // only when currency_unit is 1; bounds must be set because setCompoundDrawables draws
            // with the drawable's own bounds, here 15 dp square.
            Drawable drawable = ContextCompat.getDrawable(mContext, R.drawable.pub_money_red);
            if (mCellModel.getData().currency_unit == 1) {
                drawable = ContextCompat.getDrawable(mContext, R.drawable.dingdan_zuanshi);
            }
            drawable.setBounds(0, 0, DensityUtil.dipToPixels(mContext, 15), DensityUtil.dipToPixels(mContext, 15));
            binding.orderDetailInfoLayout.orderDetailPrice.setCompoundDrawables(drawable, null, null, null);

            //闪约勋章
            try {
                // Each medal with a non-empty image URL fills the child view at the same index,
                // and medals beyond the child count are skipped; the catch keeps a failed cast or
                // load from aborting the rest of bind.
                if (orderDetailInfo.medal_card != null && orderDetailInfo.medal_card.size() > 0) {
                    binding.orderDetailCardLayout.orderDetailUserLayout.llSpeedyMediaCards.setVisibility(View.VISIBLE);
                    ArrayList<MediaCard> mediaCardList = orderDetailInfo.medal_card;
                    for (int i = 0; i < mediaCardList.size(); i++) {
                        if (!TextUtils.isEmpty(mediaCardList.get(i).img_url)
                                && i < binding.orderDetailCardLayout.orderDetailUserLayout.llSpeedyMediaCards.getChildCount()) {
                            SimpleDraweeView simpleDraweeView = (SimpleDraweeView) binding.orderDetailCardLayout.orderDetailUserLayout.llSpeedyMediaCards.getChildAt(i);
                            simpleDraweeView.setVisibility(View.VISIBLE);
                            Phoenix.with(simpleDraweeView)
                                    .load(mediaCardList.get(i).img_url);
                        }
                    }
                } else {
                    binding.orderDetailCardLayout.orderDetailUserLayout.llSpeedyMediaCards.setVisibility(View.GONE);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }

            // Applies the detailInfo binding now instead of on the next frame, so bound text is in
            // place together with the manual changes above.
            binding.executePendingBindings();
        }

        /**
         * Builds "addr，addr_desc" followed by one trailing space, then puts the map icon span over
         * that space. With addr "A" and desc "B", the text is "A，B " of length 4, and the span
         * covers [3,4). If both are empty, the text is a single space carrying only the icon. If
         * only addr_desc is set, the text starts with the comma.
         */
        private void setAddress(final OrderDetailCellModel mCellModel) {
            try {
                OrderDetailInfo orderDetailCellModel = mCellModel.getData();
                StringBuilder str = new StringBuilder();

                String addr = orderDetailCellModel.addr;
                if (!TextUtils.isEmpty(addr)) {
                    str.append(addr);
                }
                String addr_desc = orderDetailCellModel.addr_desc;
                if (!TextUtils.isEmpty(addr_desc)) {
                    str.append("，");
                    str.append(addr_desc);
                }
                Drawable drawable = mContext.getResources().getDrawable(R.drawable.pub_map);
                // The icon is drawn 8 px wider and taller than its intrinsic size.
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth() + 8, drawable.getIntrinsicHeight() + 8);
                MyImageSpan imgSpan = new MyImageSpan(drawable, 1);
                str.append(" ");

                SpannableString ss = new SpannableString(str.subSequence(0, str.length()));
                ss.setSpan(imgSpan, str.length() - 1, str.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);

                binding.orderDetailInfoLayout.orderDetailAddr.setText(ss);
                // A tap on the address is forwarded to the item listener with a null view, the
                // cell model, position 0, and the value 2.
                RxView.clicks(binding.orderDetailInfoLayout.orderDetailAddr,
                        new Consumer<Object>() {
                            @Override
                            public void accept(Object o) throws Exception {
                                if (mOnItemClickListener3 != null) {
                                    mOnItemClickListener3.onClick(null, mCellModel, 0, 2);
                                }
                            }
                        });

                // 设置埋点
                binding.orderDetailCardLayout.orderDetailUserLayout.orderDetailHeader.setSid("orderdetail");

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * Picks the grey or normal tag layout per adapter; bind always creates it with isGray
         * false.
         */
        class MyTagAdapter extends TagAdapter<String> {
            private boolean isGray;

            public MyTagAdapter(List<String> datas, boolean isGray) {
                super(datas);
                this.isGray = isGray;
            }

            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView textView;
                if (isGray) {
                    textView = (TextView) layoutInflater.inflate(R.layout.text_tag_f3_f4f5_garb_game_grey, mTagFlowLayout, false);
                } else {
                    textView = (TextView) layoutInflater.inflate(R.layout.text_tag_f3_f4f5_garb_game, mTagFlowLayout, false);
                }
                textView.setText(s);
                return textView;
            }
        }

        /**
         * Called by the shared timer. While time remains, it subtracts one second from wait_time
         * and redraws the text. Once time has run out, it clears the stored deadline to an empty
         * string, so this branch hides the timer and status only once, and a later bind no longer
         * restores the old deadline.
         */
        @Override
        public void onTick() {
            if (orderDetailInfo != null && orderDetailInfo.wait_time > 0) {

                orderDetailInfo.wait_time -= 1;
                binding.orderDetailCardLayout.orderDetailTimer.setText(TimeHelper.getTimeMinute(orderDetailInfo.wait_time * 1000));
                binding.orderDetailCardLayout.orderDetailTimer.setVisibility(View.VISIBLE);
                MLog.i("orderDetailCardLayout.orderDetailTimer.wait_time: " + orderDetailInfo.wait_time);
            } else if (!TextUtils.isEmpty(orderDetailCallback.getTimeStamp(orderDetailInfo.order_no))) {
                orderDetailCallback.putTimeStamp(orderDetailInfo.order_no, "");
                binding.orderDetailCardLayout.orderDetailTimer.setVisibility(View.GONE);
                binding.orderDetailCardLayout.orderDetailStatus.setVisibility(View.GONE);
            }
        }

        /**
         * Does nothing; the countdown is driven entirely by onTick.
         */
        @Override
        public void onFinish() {

        }
    }
}
