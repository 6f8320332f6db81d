/*
 * Shows another user's profile card as a dialog fragment pinned to the bottom of the screen. It
 * takes a ServicerSpaceInfo and a calling flag as arguments and fills the card's views from them.
 * It also wires report and follow clicks and a buy/copy button. While registered on RxBus, it
 * listens for follow-success events so that the follow label and the unread wish count stay in
 * sync. The calling flag decides whether the follow button and the paid block appear at all.
 */
package com.torlenor.xiaoju.videochat.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.anbetter.log.MLog;
import com.dating.rxbus.RxBus;
import com.dating.rxbus.annotation.Subscribe;
import com.dating.rxbus.thread.ThreadMode;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.fresco.helper.Phoenix;
import com.solnevel.beyond.rxview.RxView;
import com.torlenor.xiaoju.R;
import com.torlenor.xiaoju.callback.ReportCallback;
import com.torlenor.xiaoju.callback.SyncMessageCount;
import com.torlenor.xiaoju.common.EventType;
import com.torlenor.xiaoju.common.model.AjaxResultBlock;
import com.torlenor.xiaoju.servicer.model.ServicerSpaceInfo;
import com.torlenor.xiaoju.servicer.model.UserInfo;
import com.torlenor.xiaoju.servicer.widget.SkillListView;
import com.torlenor.xiaoju.servicer.wish.model.WishButton;
import com.torlenor.xiaoju.sharedpreference.AppConfig;
import com.torlenor.xiaoju.utils.CollectManager;
import com.torlenor.xiaoju.videochat.dialog.listener.VideoChatServiceDialogListener;
import com.torlenor.xiaoju.widgets.AgeSexView;

import io.reactivex.functions.Consumer;

/**
 * 视频聊天用户名片
 *
 */
public class VideoChatUserCardDialog extends AbstractFragmentDialog {

    /**
     * Read from the arguments in onActivityCreated, so it is null before that. The click and event
     * handlers check it for null before use.
     */
    private ServicerSpaceInfo mServicerSpaceInfo;

    private TextView mTvName;
    private AgeSexView mTvSexAge;
    private TextView mTvConstellation;
    private TextView mTvHeight;
    private TextView mTvWeight;
    private TextView mTvServiceCity;
    private TextView mTvJob;
    private SimpleDraweeView mSdvJobAuth;
    private SimpleDraweeView mSdvHeader;
    private TextView mTvBiography;
    private TextView mTvSkillTitle;
    private SkillListView mSkillListView;
    private TextView tvReport;
    private TextView tv_follow;
    private RelativeLayout rl_weixin_block;
    private TextView tv_weixin;
    private TextView tv_weixin_buy;
    private View mVLine1, mVLine2;

    /**
     * When false, both the follow button and the wx_sell block stay hidden.
     */
    private boolean mCalling;

    /**
     * Both values go into the fragment arguments rather than fields, so Android can restore them
     * if it recreates the fragment.
     */
    public static VideoChatUserCardDialog getInstance(ServicerSpaceInfo userInfo, boolean calling) {
        VideoChatUserCardDialog dialog = new VideoChatUserCardDialog();
        Bundle args = new Bundle();
        args.putBoolean("calling", calling);
        args.putParcelable("userInfo", userInfo);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with unregister in onDestroy, so the @Subscribe methods only receive events while
        // this fragment exists.
        RxBus.get().register(this);
    }

    @Override
    public void onDestroy() {
        RxBus.get().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // With no arguments, or no userinfo inside them, there is nothing to show, so the dialog
        // closes itself instead of rendering an empty card.
        Bundle bundle = getArguments();
        if (bundle == null) {
            dismiss();
            return;
        }

        mServicerSpaceInfo = bundle.getParcelable("userInfo");
        mCalling = bundle.getBoolean("calling", false);

        if (mServicerSpaceInfo == null || mServicerSpaceInfo.userinfo == null) {
            dismiss();
            return;
        }

        // Relies on initView having already filled every view field. The job icon is hidden when
        // job_auth is missing or has no icon URL.
        if (mServicerSpaceInfo.job_auth == null || TextUtils.isEmpty(mServicerSpaceInfo.job_auth.job_icon)) {
            mSdvJobAuth.setVisibility(View.GONE);
        } else {
            mSdvJobAuth.setVisibility(View.VISIBLE);
            Phoenix.with(mSdvJobAuth).load(mServicerSpaceInfo.job_auth.job_icon);
        }

        // 基本信息
        UserInfo info = mServicerSpaceInfo.userinfo;
        Phoenix.with(mSdvHeader).load(info.face_url);
        mTvName.setText(info.nickname);
        mTvSexAge.setAgeSex(info.age, info.sex);

        if (!TextUtils.isEmpty(info.constellation)) {
            mTvConstellation.setVisibility(View.VISIBLE);
            mTvConstellation.setText(info.constellation);

            // The first divider separates the constellation from the height/weight text, so it is
            // shown only when at least one of those two is positive.
            if (info.height > 0 || info.weight > 0) {
                mVLine1.setVisibility(View.VISIBLE);
            } else {
                mVLine1.setVisibility(View.GONE);
            }

        } else {
            mTvConstellation.setVisibility(View.GONE);
            mVLine1.setVisibility(View.GONE);
        }

        // The second divider sits between height and weight and needs both. For example, height
        // 170 and weight 0 shows "170cm" with the first divider but hides the second.
        if (info.height > 0 && info.weight > 0) {
            mVLine2.setVisibility(View.VISIBLE);
        } else {
            mVLine2.setVisibility(View.GONE);
        }

        if (info.height > 0) {
            mTvHeight.setVisibility(View.VISIBLE);
            mTvHeight.setText(info.height + "cm");
        } else {
            mTvHeight.setVisibility(View.GONE);
        }

        if (info.weight > 0) {
            mTvWeight.setVisibility(View.VISIBLE);
            mTvWeight.setText(info.weight + "kg");
        } else {
            mTvWeight.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(info.location_city)) {
            mTvServiceCity.setVisibility(View.VISIBLE);
            mTvServiceCity.setText(info.location_city);
        } else {
            mTvServiceCity.setVisibility(View.GONE);
        }

        if (mServicerSpaceInfo.job_auth == null || TextUtils.isEmpty(mServicerSpaceInfo.job_auth.job)) {
            mTvJob.setVisibility(View.GONE);
        } else {
            mTvJob.setVisibility(View.VISIBLE);
            mTvJob.setText(mServicerSpaceInfo.job_auth.job);
        }

        if (!TextUtils.isEmpty(info.signature)) {
            mTvBiography.setVisibility(View.VISIBLE);
            mTvBiography.setText(info.signature);
        } else {
            mTvBiography.setVisibility(View.GONE);
        }

        // An empty skill list is treated like a null one, and both the title and the list are
        // hidden.
        if (mServicerSpaceInfo.skill_list == null || mServicerSpaceInfo.skill_list.size() <= 0) {
            mTvSkillTitle.setVisibility(View.GONE);
            mSkillListView.setVisibility(View.GONE);
        } else {
            mTvSkillTitle.setVisibility(View.VISIBLE);
            mSkillListView.setVisibility(View.VISIBLE);
            mTvSkillTitle.setText("技能认证");
            mSkillListView.setData(mServicerSpaceInfo.skill_list);
            mSkillListView.setOnItemClicked(new SkillListView.OnItemClicked() {
                @Override
                public void onItemClicked(int position) {

                }
            });
        }

        if (mCalling) {
            // The block needs a call in progress and non-empty button text. The title and button
            // text are set even when action is empty, but then no click handler is attached.
            if (mServicerSpaceInfo.wx_sell != null && !TextUtils.isEmpty(mServicerSpaceInfo.wx_sell.btn)) {
                rl_weixin_block.setVisibility(View.VISIBLE);
                tv_weixin.setText(mServicerSpaceInfo.wx_sell.title);
                tv_weixin_buy.setText(mServicerSpaceInfo.wx_sell.btn);
                if (!TextUtils.isEmpty(mServicerSpaceInfo.wx_sell.action)) {
                    RxView.clicks(tv_weixin_buy, new Consumer() {
                        @Override
                        public void accept(Object o) throws Exception {
                            if (mListener != null && mListener instanceof VideoChatServiceDialogListener) {
                                // "copy" hands the title to onCopyWx and "buy" hands buy_btn to
                                // onBuyWx. Any other action, or a listener that is not a
                                // VideoChatServiceDialogListener, makes the click do nothing.
                                if (TextUtils.equals(mServicerSpaceInfo.wx_sell.action, "copy")) {
                                    ((VideoChatServiceDialogListener) mListener).onCopyWx(mServicerSpaceInfo.wx_sell.title);
                                } else if (TextUtils.equals(mServicerSpaceInfo.wx_sell.action, "buy")) {
                                    ((VideoChatServiceDialogListener) mListener).onBuyWx(mServicerSpaceInfo.wx_sell.buy_btn);
                                }
                            }
                        }
                    });
                }
            } else {
                rl_weixin_block.setVisibility(View.GONE);
            }
        } else {
            rl_weixin_block.setVisibility(View.GONE);
        }

        if (mServicerSpaceInfo != null && mServicerSpaceInfo.userinfo != null) {
            UserInfo userInfo = mServicerSpaceInfo.userinfo;
            if (mCalling) {
                tv_follow.setVisibility(View.VISIBLE);
                // A wish_status of 1 shows "关注"; every other value shows "已关注". onCollectUser uses
                // the same mapping when a follow event arrives.
                tv_follow.setText(userInfo.wish_status == 1 ? "关注" : "已关注");
            } else {
                tv_follow.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_user_card;
    }

    /**
     * Binds every view field that onActivityCreated and the event handlers later use. Only the
     * report and follow clicks are wired here, because they do not depend on the arguments.
     */
    @Override
    protected void initView(View rootView) {
        mTvName = findView(R.id.tv_name);
        mTvSexAge = findView(R.id.tv_sex_age);
        mTvConstellation = findView(R.id.tv_constellation);
        mVLine1 = findView(R.id.v_line_1);
        mVLine2 = findView(R.id.v_line_2);
        mTvHeight = findView(R.id.tv_height);
        mTvWeight = findView(R.id.tv_weight);
        mTvServiceCity = findView(R.id.tv_service_city);
        mTvJob = findView(R.id.tv_job);
        mSdvJobAuth = findView(R.id.sdv_job_auth);
        mSdvHeader = findView(R.id.sdv_header);
        mTvBiography = findView(R.id.tv_biography);
        mTvSkillTitle = findView(R.id.tv_skill_title);
        mSkillListView = findView(R.id.skill_list);
        tvReport = findView(R.id.tv_report);
        tv_follow = findView(R.id.tv_follow);
        rl_weixin_block = findView(R.id.rl_weixin_block);
        tv_weixin = findView(R.id.tv_weixin);
        tv_weixin_buy = findView(R.id.tv_weixin_buy);

        RxView.clicks(tvReport, new Consumer() {
            @Override
            public void accept(Object o) throws Exception {
                // Only posts a ReportCallback on the bus, so whatever subscribes to it elsewhere
                // performs the report.
                RxBus.get().post(new ReportCallback());
            }

        });

        RxView.clicks(tv_follow, new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                if (mServicerSpaceInfo != null && mServicerSpaceInfo.userinfo != null) {
                    UserInfo userInfo = mServicerSpaceInfo.userinfo;
                    // Sends 1 when the label currently reads "关注" and 0 otherwise. The label
                    // itself is not changed here; it updates when the success event reaches
                    // onCollectUser.
                    if (userInfo.wish_status == 1) {
                        CollectManager.collect(String.valueOf(userInfo.card_uid), 1, "in_video");
                    } else {
                        CollectManager.collect(String.valueOf(userInfo.card_uid), 0, "in_video");
                    }
                }
            }
        });
    }

    @Override
    protected void setWindowLayoutParam(WindowManager.LayoutParams params, Window window) {
        // Gives a full-width panel at the bottom that is as tall as its content, with the screen
        // behind left undimmed.
        params.gravity = Gravity.BOTTOM;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.dimAmount = 0.0f;
        params.windowAnimations = R.style.PopupAnimation;
    }

    /**
     * 关注用户
     */
    @Subscribe(code = EventType.OBSERVABLE_COLLECT_USER_SUCCESS, threadMode = ThreadMode.MAIN)
    public void onCollectUser(WishButton wishButton) {
        MLog.i("wishButton.uid = " + wishButton.uid);
        MLog.i("wishButton.status = " + wishButton.status);

        // Events can arrive before the arguments are read, so nothing is updated until userinfo
        // exists.
        if (mServicerSpaceInfo == null || mServicerSpaceInfo.userinfo == null) {
            return;
        }
        UserInfo userInfo = mServicerSpaceInfo.userinfo;
        // The incoming status is reduced to two values: 1 stays 1, and anything else, such as 3,
        // becomes 2, which the label shows as "已关注".
        userInfo.wish_status = wishButton.status == 1 ? 1 : 2;
        // The field is null if the event arrives before initView has run.
        if (tv_follow != null) {
            tv_follow.setText(userInfo.wish_status == 1 ? "关注" : "已关注");
        }
    }

    @Subscribe(code = EventType.OBSERVABLE_COLLECT_VIP_USER_SUCCESS, threadMode = ThreadMode.MAIN)
    public void onVipCollectUser(AjaxResultBlock result) {
        WishButton wishButton = result.wish_btn;
        if (wishButton != null) {
            int messageCount = 0;
            // messageCount starts at 0, and only statuses 1 and 2 change it before it is posted.
            switch (wishButton.status) {
                case 1: {
                    // Status 1 lowers the stored wishNew by one, so 5 becomes a posted count of 4.
                    // It also posts a wish-list refresh, with the event code as its string
                    // payload.
                    messageCount = AppConfig.wishNew.get().intValue() - 1;
                    RxBus.get().post(EventType.OBSERVABLE_REFRESH_WISH, String.valueOf(EventType.OBSERVABLE_REFRESH_WISH));
                    break;
                }

                case 2: {
                    // Status 2 raises the count, so 5 becomes 6.
                    messageCount = AppConfig.wishNew.get().intValue() + 1;
                    break;
                }

                // Status 3 only logs, and any other status falls through the switch; in both cases
                // the 0 from above is what gets posted.
                case 3: {
                    MLog.i("response.wish_btn.status-->" + wishButton.status);
                    break;
                }
            }

            // The new count is only posted here. AppConfig.wishNew is not written in this method.
            RxBus.get().post(new SyncMessageCount(messageCount));
            // Reuses the plain follow handler to update wish_status and the label from the same
            // WishButton.
            onCollectUser(wishButton);
        }
    }
}
