/*
 * Shared base for status-feed cells built with data binding. A subclass's bind calls setData with
 * the top and bottom included bindings, and setData fills the author's sex, age, star badge, time,
 * follow and flower state. It also wires each tap target to the OnItemClickListener3 with an
 * integer action code. Follow, flower, message and invite taps are first compared with the current
 * uid in AppConfig; on a match they show a toast and stop. The follow tap goes to CollectManager
 * rather than the listener, and raw touches on the flower area go to the OnFlowerTouchListener.
 */
package com.torlenor.xiaoju.status.tab.viewholder;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.databinding.ViewDataBinding;

import com.solnevel.beyond.listener.OnItemClickListener3;
import com.solnevel.beyond.rxview.RxView;
import com.solnevel.beyond.viewholder.BaseVdbViewHolder;
import com.torlenor.xiaoju.R;
import com.torlenor.xiaoju.databinding.VdbStatusBottomLayoutBinding;
import com.torlenor.xiaoju.databinding.VdbStatusTopLayoutBinding;
import com.torlenor.xiaoju.sharedpreference.AppConfig;
import com.torlenor.xiaoju.status.model.StatusInfo;
import com.torlenor.xiaoju.status.tab.OnFlowerTouchListener;
import com.torlenor.xiaoju.utils.CollectManager;
import com.torlenor.xiaoju.utils.Constants;
import com.torlenor.xiaoju.utils.TimeHelper;
import com.torlenor.xiaoju.utils.ToastUtils;

public abstract class StatusBaseViewHolder<VDB extends ViewDataBinding> extends BaseVdbViewHolder<StatusInfo, VDB> {


    /**
     * Gets every touch on the flower area; when null, those touches are just passed on to the
     * view's own handling.
     */
    private OnFlowerTouchListener mFlowerTouchListener;

    public StatusBaseViewHolder(VDB binding, OnItemClickListener3<StatusInfo> listener, OnFlowerTouchListener flowerTouchListener) {
        super(binding, listener);
        mFlowerTouchListener = flowerTouchListener;
    }


    /**
     * Calls super.bind itself before wiring anything. Action codes sent to the listener: 0 avatar,
     * 1 more, 2 send message, 3 invite, 4 item or content tap, 5 position info, 6 content long
     * press, 7 flower.
     */
    public void setData(VdbStatusTopLayoutBinding topLayoutBinding, VdbStatusBottomLayoutBinding bottomLayoutBinding, StatusInfo info, int position) {
        super.bind(info, position);

        // The look-all view shows only for content longer than 60 characters: 61 characters shows
        // it, exactly 60 hides it, and null or empty hides it.
        if (!TextUtils.isEmpty(info.content) && info.content.length() > 60) {
            topLayoutBinding.tvLookAll.setVisibility(View.VISIBLE);
        } else {
            topLayoutBinding.tvLookAll.setVisibility(View.GONE);
        }

        // The icon checks SEX_MALE but the background checks SEX_FEMALE, so a sex value matching
        // neither gets the girl icon on the blue background.
        Drawable drawable = ContextCompat.getDrawable(itemView.getContext(), info.sex == Constants.SEX_MALE ? R.drawable.ic_boy : R.drawable.ic_girl);
        topLayoutBinding.tvSexAge.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        topLayoutBinding.tvSexAge.setBackgroundResource(info.sex == Constants.SEX_FEMALE ? R.drawable.sex_all_red_border_5 : R.drawable.sex_all_blue_border_5);
        topLayoutBinding.tvSexAge.setText(String.valueOf(info.age));

        if (info.is_star == 1) {
            topLayoutBinding.tvCoachStar.setVisibility(View.VISIBLE);
            topLayoutBinding.tvCoachStar.setTextColor(mContext.getResources().getColor(R.color.white));
            topLayoutBinding.tvCoachStar.setBackground(ContextCompat.getDrawable(mContext, R.drawable.xingjifuwuzhe_bg));
        } else {
            topLayoutBinding.tvCoachStar.setVisibility(View.GONE);
        }

        // add_time is treated as seconds. Multiplying by 1000L makes it a long first, so a value
        // such as 1,700,000,000 seconds does not overflow int on the way to milliseconds.
        topLayoutBinding.tvTime.setText(TimeHelper.getTimeRule4(info.add_time * 1000L));

        bottomLayoutBinding.tvDating.setText(info.sex == Constants.SEX_FEMALE ? "约她" : "约他");
        // Any is_wish above zero counts as followed, for the label, the icon and the tap below.
        bottomLayoutBinding.tvFollow.setText(info.is_wish > 0 ? "已关注" : "关注");
        bottomLayoutBinding.ivFollow.setImageResource(info.is_wish > 0 ? R.drawable.shoucang_tianchong : R.drawable.guanzhu_miaobian);


        // The tap sends 0 to CollectManager when already followed and 1 otherwise, with a null
        // callback; this handler itself changes neither the label nor the icon.
        RxView.clicks(bottomLayoutBinding.llFollow, aVoid -> {
            if (AppConfig.uid.get().longValue() == info.uid) {
                ToastUtils.showToast("不可以关注自己哦~");
                return;
            }
            if (info.is_wish > 0) {
                CollectManager.collect(String.valueOf(info.uid), 0, null);
            } else {
                CollectManager.collect(String.valueOf(info.uid), 1, null);
            }
        });


        // A like count of zero hides the count text instead of showing 0.
        if (info.like_num > 0) {
            bottomLayoutBinding.tvFlower.setVisibility(View.VISIBLE);
            bottomLayoutBinding.tvFlower.setText(info.getFlowerCountStr());
        } else {
            bottomLayoutBinding.tvFlower.setVisibility(View.GONE);
        }
        bottomLayoutBinding.ivFlower.setImageResource(info.is_like == 1 ? R.drawable.dianzan_tianchong : R.drawable.dianzan_miaobian);

        // The flower tap reports the avatar view rather than llFlower, with code 7.
        RxView.clicks(bottomLayoutBinding.llFlower, aVoid -> {
            if (AppConfig.uid.get().longValue() == info.uid) {
                ToastUtils.showToast("玫瑰不可以送给自己");
                return;
            }
            if (mOnItemClickListener3 != null) {
                mOnItemClickListener3.onClick(topLayoutBinding.sdvAvatar, info, position, 7);
            }
        });
        RxView.clicks(topLayoutBinding.sdvAvatar, aVoid -> {
            if (mOnItemClickListener3 != null) {
                mOnItemClickListener3.onClick(topLayoutBinding.sdvAvatar, info, position, 0);
            }
        });


        RxView.clicks(topLayoutBinding.flMore, aVoid -> {
            if (mOnItemClickListener3 != null) {
                mOnItemClickListener3.onClick(topLayoutBinding.flMore, info, position, 1);
            }
        });
        RxView.clicks(bottomLayoutBinding.llSendMsg, aVoid -> {

            if (AppConfig.uid.get().longValue() == info.uid) {
                ToastUtils.showToast("不可以与自己聊天哦~");
                return;
            }

            if (mOnItemClickListener3 != null) {
                mOnItemClickListener3.onClick(bottomLayoutBinding.llSendMsg, info, position, 2);
            }
        });
        RxView.clicks(bottomLayoutBinding.tvDating, aVoid -> {
            if (AppConfig.uid.get().longValue() == info.uid) {
                ToastUtils.showToast("不可以约自己哦~");
                return;
            }
            if (mOnItemClickListener3 != null) {
                mOnItemClickListener3.onClick(bottomLayoutBinding.tvDating, info, position, 3);
            }
        });
        // Tapping the content later reports this same itemView and code 4, so the listener cannot
        // tell the two taps apart.
        RxView.clicks(itemView, aVoid -> {
            if (mOnItemClickListener3 != null) {
                mOnItemClickListener3.onClick(itemView, info, position, 4);
            }
        });

        RxView.clicks(bottomLayoutBinding.tvPositionInfo, aVoid -> {
            if (mOnItemClickListener3 != null) {
                mOnItemClickListener3.onClick(bottomLayoutBinding.tvPositionInfo, info, position, 5);
            }
        });

        // Each of the three buttons is visible only when its status flag is exactly 1.
        bottomLayoutBinding.llFollow.setVisibility(info.wish_btn_status == 1 ? View.VISIBLE : View.GONE);
        bottomLayoutBinding.llSendMsg.setVisibility(info.chat_btn_status == 1 ? View.VISIBLE : View.GONE);
        bottomLayoutBinding.tvDating.setVisibility(info.invite_btn_status == 1 ? View.VISIBLE : View.GONE);

        // This must run after the line above: when invites are allowed, a true hasReview still
        // hides the invite button.
        if (info.invite_btn_status == 1) {
            if (AppConfig.hasReview.get().booleanValue()) {
                bottomLayoutBinding.tvDating.setVisibility(View.GONE);
            } else {
                bottomLayoutBinding.tvDating.setVisibility(View.VISIBLE);
            }
        }

        topLayoutBinding.tvContent.setOnLongClickListener(v -> {
            if (mOnItemClickListener3 != null) {
                mOnItemClickListener3.onClick(topLayoutBinding.tvContent, info, position, 6);
            }
            // Returning true consumes the long press, so the click listener on the same view does
            // not also fire.
            return true;
        });
        topLayoutBinding.tvContent.setOnClickListener(v -> {
            if (mOnItemClickListener3 != null) {
                mOnItemClickListener3.onClick(itemView, info, position, 4);
            }
        });

        bottomLayoutBinding.llFlower.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                if (mFlowerTouchListener != null) {
                    mFlowerTouchListener.onTouch(v, event);
                }

                // Returning false lets the event go on to the view's own touch handling, so the
                // flower tap handler still runs.
                return false;
            }
        });
    }
}
