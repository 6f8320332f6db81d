/*
 * Shows a user's profile page, with edit, block and report actions and a say-hi button.
 * newInstance stores an argument bundle, and onActivityCreated reads the watched id, hide-identity
 * flag, nickname and sid from it before asking CusSpaceViewModel for the data. setData renders the
 * returned CusSpaceInfo. It branches on whether the viewer owns the profile (edit icon) or not
 * (block/report menu), and on hide-identity mode (most details hidden). mIsBlack is set by setData
 * and by baackOperateOver, and it picks the menu labels and whether a tap adds or removes the
 * block. mBundle is kept across recreation through recordState and restoreState.
 */
package com.torlenor.xiaoju.customer;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.anbetter.log.MLog;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.fresco.helper.Phoenix;
import com.facebook.fresco.helper.photoview.PhotoX;
import com.facebook.fresco.helper.photoview.entity.PhotoInfo;
import com.facebook.fresco.helper.utils.DensityUtil;
import com.google.gson.Gson;
import com.solnevel.beyond.fragment.BaseVdbMvvmFragment;
import com.solnevel.beyond.listener.ResponseListener;
import com.solnevel.beyond.rxview.RxView;
import com.torlenor.xiaoju.R;
import com.torlenor.xiaoju.album.photo.PhotoBrowseActivity;
import com.torlenor.xiaoju.common.model.MediaCard;
import com.torlenor.xiaoju.common.model.VipInfo;
import com.torlenor.xiaoju.customer.common.utils.TextViewUtils;
import com.torlenor.xiaoju.customer.model.CusSpaceInfo;
import com.torlenor.xiaoju.customer.model.HiMsg;
import com.torlenor.xiaoju.customer.view.CusSpaceView;
import com.torlenor.xiaoju.customer.viewmodel.CusSpaceViewModel;
import com.torlenor.xiaoju.databinding.VdbFragmentCusSpaceBinding;
import com.torlenor.xiaoju.dialog.ConfirmDialog;
import com.torlenor.xiaoju.dialog.HiMessageDialog;
import com.torlenor.xiaoju.nav.Navigator;
import com.torlenor.xiaoju.network.Apis;
import com.torlenor.xiaoju.servicer.WhiteListDialogFragment;
import com.torlenor.xiaoju.servicer.model.Tag;
import com.torlenor.xiaoju.servicer.model.WxBuyBtn;
import com.torlenor.xiaoju.sharedpreference.AppConfig;
import com.torlenor.xiaoju.utils.ClipboardUtils;
import com.torlenor.xiaoju.utils.Constants;
import com.torlenor.xiaoju.utils.TimeHelper;
import com.torlenor.xiaoju.utils.ToastUtils;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;

/**
 * Fragment screen for one user's profile, bound to vdb_fragment_cus_space and acting as the
 * CusSpaceView for its view model.
 */
public class CusSpaceFragment
        extends BaseVdbMvvmFragment<CusSpaceInfo, CusSpaceView, CusSpaceViewModel, VdbFragmentCusSpaceBinding>
        implements CusSpaceView {
    /**
     * Bundle key for the watched user id; loadData, the ownership check, the say-hi call and the
     * block actions all read it as mWatchId.
     */
    public static String EXTRA_ID = "EXTRA_ID";
    /**
     * Bundle key for the boolean that turns on hide-identity mode, where only VIP, ID-auth and a
     * hint stay visible.
     */
    public static String EXTRA_ID_HIDE_IDRNTITY = "EXTRA_ID_HIDE_IDRNTITY";
    /**
     * Bundle key for the nickname that replaces the loaded one in hide-identity mode.
     */
    public static String EXTRA_NICKNAME = "EXTRA_NICKNAME";
    /**
     * Bundle key for the sid, which is passed through unchanged to the space data request.
     */
    public static String EXTRA_SID = "EXTRA_SID";

    /**
     * Last rendered profile; the edit-icon click serializes it and reads its check_coach flag.
     */
    private CusSpaceInfo mCusInfo;
    /**
     * Report target taken from the loaded data; both report menu items pass it to
     * viewModel.reportUrl.
     */
    private String mReportUrl;
    /**
     * Built on first use and reused, so later buy targets do not change its message, button or
     * URL; cleared in onDestroyView.
     */
    private ConfirmDialog mWxBuyDialog;
    private String mWatchId;
    /**
     * 0 means not blocked; any other value makes the menu offer unblocking and makes position 0
     * call cancelBlack.
     */
    private int mIsBlack;
    private boolean mIsHideIdentity;
    private String mNikeName;
    private String mSid;
    /**
     * Arguments for this screen; it must be set before onActivityCreated, which reads it without a
     * null check.
     */
    public Bundle mBundle;

    /**
     * Key under which mBundle is kept in the saved state.
     */
    private static final String PARAM_DATA = "cus_space_param";

    /**
     * The bundle is kept in a field instead of being set as fragment arguments, so recordState and
     * restoreState are what carry it across recreation.
     */
    public static CusSpaceFragment newInstance(Bundle data) {
        CusSpaceFragment fragment = new CusSpaceFragment();

        fragment.mBundle = data;

        return fragment;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.vdb_fragment_cus_space;
    }

    @Override
    public void rebindActionBar() {
        // The title stays empty until setData sets the nickname, and it is never set in
        // hide-identity mode.
        mPageFragmentHost.toggleActionBar(true);
        mPageFragmentHost.setActionBarTitle("");
        mPageFragmentHost.displayActionBarBack(true);
    }

    @Override
    protected CusSpaceViewModel createViewModel() {
        return new CusSpaceViewModel();
    }

    @Override
    public void loadData(boolean isRefresh) {
        MLog.e("mIsHideIdentity", mIsHideIdentity);
        // The hide flag goes to the server as an int, 1 when hidden and 0 otherwise.
        viewModel.getSpaceData(mWatchId, mIsHideIdentity ? 1 : 0, mSid);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The fields must be filled before loadData, because the request takes mWatchId,
        // mIsHideIdentity and mSid.
        mWatchId = mBundle.getString(EXTRA_ID);
        mIsHideIdentity = mBundle.getBoolean(EXTRA_ID_HIDE_IDRNTITY);
        mNikeName = mBundle.getString(EXTRA_NICKNAME);
        mSid = mBundle.getString(EXTRA_SID);
        // Shows the loading state before the first request is sent.
        showLoading(false);
        loadData(false);
    }

    @Override
    public void setData(final CusSpaceInfo cusInfo) {
        // Without userinfo nothing is drawn and the menus and mCusInfo are left as they were,
        // since almost every branch below reads userinfo.
        if (cusInfo.userinfo == null) {
            return;
        }

        try {
            // Hidden first, so a missing uid leaves no stale text; the try block keeps a failure
            // here from stopping the rest of the rendering.
            mBinding.tvUid.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(cusInfo.userinfo.uid)) {
                mBinding.tvUid.setVisibility(View.VISIBLE);
                mBinding.tvUid.setText("UID：" + cusInfo.userinfo.uid);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Kept in fields so the action-bar menu, created later, uses this load's report URL and
        // block state.
        mReportUrl = cusInfo.report_url;
        mIsBlack = cusInfo.is_black;

        // Own profile when the watched id equals the logged-in uid as a string; a null mWatchId
        // never matches, so it falls to the other-user branch.
        if (TextUtils.equals(mWatchId, String.valueOf(AppConfig.uid.get()))) {
            mBinding.hiLayout.setVisibility(View.GONE);
            mPageFragmentHost.displayActionBarRightIcon(R.drawable.service_bianji, new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // A check_coach of 1 means edits are under review, so editing is refused;
                    // otherwise the whole profile goes to the edit screen as JSON together with
                    // the id.
                    if (mCusInfo.check_coach == 1) {
                        showMsgDialog("已有资料在审核中，暂时无法修改");
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putString(CusSpaceEditFragment.EXTRA_INFO, new Gson().toJson(mCusInfo));
                        bundle.putString(CusSpaceEditFragment.EXTRA_ID, mWatchId);
                        Navigator.goToCusSpaceEditFragment(bundle);
                    }
                }
            });
        } else {
            mBinding.hiLayout.setVisibility(View.VISIBLE);
            // Other users get a "more" icon that opens the block/report list.
            mPageFragmentHost.displayActionBarRightIcon(R.drawable.pub_more, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showReportBlackMenu();
                }
            });
        }

        // Assigned after the listeners above are registered; they read mCusInfo only when clicked,
        // by which time it holds this data.
        mCusInfo = cusInfo;


        if (mIsHideIdentity) {
            // Overwrites the loaded nickname in place, so the data binding below and the chat
            // bundle in the say-hi handler show the passed nickname.
            cusInfo.userinfo.nickname = mNikeName;
            mBinding.llHideInfoView.setVisibility(View.VISIBLE);
            mBinding.hideHintTv.setVisibility(View.VISIBLE);
            mBinding.llCusInfo.setVisibility(View.GONE);
            mBinding.llDelar.setVisibility(View.GONE);
            mBinding.rlYinxiang.setVisibility(View.GONE);
            mBinding.ivIdHideAuth.setVisibility(View.GONE);
            mBinding.sayHi.setVisibility(View.GONE);

            // Uses the separate uvvVipHide view, because the normal uvvVip sits in the section
            // hidden just above.
            if (mCusInfo.userinfo.is_vip > 0) {
                VipInfo vipInfo = new VipInfo();
                vipInfo.is_vip = mCusInfo.userinfo.is_vip;
                vipInfo.vip_card_url = mCusInfo.userinfo.vip_card_url;
                mBinding.uvvVipHide.setVipInfo(vipInfo);
                mBinding.uvvVipHide.setVisibility(View.VISIBLE);
            } else {
                mBinding.uvvVipHide.setVisibility(View.GONE);
            }

            if (mCusInfo.userinfo.sex == Constants.SEX_FEMALE) {
                mBinding.hideHintTv.setText("她很神秘，不愿意透漏个人信息");
            } else {
                mBinding.hideHintTv.setText("他很神秘，不愿意透漏个人信息");
            }

            // A missing idcard_auth block is treated the same as not authenticated.
            if (cusInfo.idcard_auth != null) {
                if (cusInfo.idcard_auth.is_idcard_auth == 1) {
                    mBinding.ivIdHideAuth.setVisibility(View.VISIBLE);
                } else {
                    mBinding.ivIdHideAuth.setVisibility(View.GONE);
                }
            } else {
                mBinding.ivIdHideAuth.setVisibility(View.GONE);
            }


        } else {

            // Only the normal mode shows the real nickname as the title and wires the header tap
            // to the photo viewer.
            mPageFragmentHost.setActionBarTitle(cusInfo.userinfo.nickname);
            if (mCusInfo.userinfo.is_vip > 0) {
                VipInfo vipInfo = new VipInfo();
                vipInfo.is_vip = mCusInfo.userinfo.is_vip;
                vipInfo.vip_card_url = mCusInfo.userinfo.vip_card_url;
                mBinding.uvvVip.setVipInfo(vipInfo);
                mBinding.uvvVip.setVisibility(View.VISIBLE);
            } else {
                mBinding.uvvVip.setVisibility(View.GONE);
            }

            // The impression section appears only when both comment and manner_info exist; either
            // being null hides the whole section.
            if (cusInfo.comment != null) {
                if (cusInfo.comment.manner_info != null) {
                    mBinding.rlYinxiang.setVisibility(View.VISIBLE);
                    mBinding.tvImpressionContent.setText(cusInfo.comment.manner_info.title);
                    mBinding.tvImpressionDesc.setText(cusInfo.comment.manner_info.content);
                    if (cusInfo.comment.coach_delay != null && !TextUtils.isEmpty(cusInfo.comment.coach_delay.content)) {
                        mBinding.tvCoachDelay.setVisibility(View.VISIBLE);
                        mBinding.tvCoachDelay.setText(cusInfo.comment.coach_delay.content);
                    } else {
                        mBinding.tvCoachDelay.setVisibility(View.GONE);
                    }
                    // An empty or null tag list hides the flow layout; otherwise each tag becomes
                    // a TextView whose style depends on the profile's sex.
                    if (cusInfo.comment.tags != null && cusInfo.comment.tags.size() > 0) {
                        mBinding.tagImpressionFlowlayout.setVisibility(View.VISIBLE);
                        final LayoutInflater mInflater = LayoutInflater.from(mContext);
                        mBinding.tagImpressionFlowlayout.setAdapter(new TagAdapter<Tag>(cusInfo.comment.tags) {
                            @Override
                            public View getView(FlowLayout parent, int position, Tag tag) {
                                TextView tv2;
                                if (cusInfo.userinfo.sex == Constants.SEX_MALE)
                                    tv2 = (TextView) mInflater.inflate(R.layout.item_servicer_comment_tag_new_man, mBinding.tagImpressionFlowlayout, false);
                                else
                                    tv2 = (TextView) mInflater.inflate(R.layout.item_servicer_comment_tag_new, mBinding.tagImpressionFlowlayout, false);
                                // Four tags fit a row after 72dp of margins; for example a 1080px
                                // screen at density 3 gives (1080 - 216) / 4 = 216px per tag.
                                int w = (DensityUtil.getDisplayWidth(mContext) - DensityUtil.dipToPixels(mContext, 72.0F)) / 4;
                                int h = DensityUtil.dipToPixels(mContext, 36.0F);
                                ViewGroup.LayoutParams lp = tv2.getLayoutParams();
                                // The 36dp height is used only when the inflated view has no
                                // layout params; otherwise only the width is replaced and the
                                // inflated height stays.
                                if (lp == null) {
                                    lp = new ViewGroup.LayoutParams(w, h);
                                    tv2.setLayoutParams(lp);
                                } else {
                                    lp.width = w;
                                }
                                // Null or empty tag names leave the inflated text; otherwise the
                                // text size is adjusted to fit the width w.
                                if (tag != null && !TextUtils.isEmpty(tag.tag_name)) {
                                    tv2.setText(tag.tag_name);
                                    TextViewUtils.adjustTvTextSize(tv2, w, tag.tag_name);
                                }
                                return tv2;
                            }
                        });
                    } else {
                        mBinding.tagImpressionFlowlayout.setVisibility(View.GONE);
                    }
                } else {
                    mBinding.rlYinxiang.setVisibility(View.GONE);
                }
            } else {
                mBinding.rlYinxiang.setVisibility(View.GONE);
            }

            if (cusInfo.idcard_auth != null) {
                if (cusInfo.idcard_auth.is_idcard_auth == 1) {
                    mBinding.ivIdAuth.setVisibility(View.VISIBLE);
                } else {
                    mBinding.ivIdAuth.setVisibility(View.GONE);
                }
            } else {
                mBinding.ivIdAuth.setVisibility(View.GONE);
            }

            // Job text and icon show only when is_job_auth is 1; an empty job_icon hides just the
            // icon.
            if (cusInfo.job_auth != null) {
                if (cusInfo.job_auth.is_job_auth == 1) {
                    mBinding.tvJob.setText(cusInfo.job_auth.job);
                    if (TextUtils.isEmpty(cusInfo.job_auth.job_icon)) {
                        mBinding.ivJobIcon.setVisibility(View.GONE);
                    } else {
                        mBinding.ivJobIcon.setVisibility(View.VISIBLE);
                        Phoenix.with(mBinding.ivJobIcon).load(cusInfo.job_auth.job_icon);
                    }
                } else {
                    mBinding.tvJob.setVisibility(View.GONE);
                    mBinding.ivJobIcon.setVisibility(View.GONE);
                }
            } else {
                mBinding.tvJob.setVisibility(View.GONE);
                mBinding.ivJobIcon.setVisibility(View.GONE);
            }
            // An empty self-description falls back to a fixed sentence, with the female wording
            // only for SEX_FEMALE and the male wording for any other value.
            if (!TextUtils.isEmpty(cusInfo.userinfo.service_declar)) {
                mBinding.tvBiography.setText(cusInfo.userinfo.service_declar);
            } else {
                if (mCusInfo.userinfo.sex == Constants.SEX_FEMALE) {
                    mBinding.tvBiography.setText("她很懒，什么也没留下");
                } else {
                    mBinding.tvBiography.setText("他很懒，什么也没留下");
                }
            }
            // A header tap opens the full face_url image in PhotoBrowseActivity.
            RxView.clicks(mBinding.sdvHeader, new Consumer<Object>() {
                @Override
                public void accept(Object o) throws Exception {
                    PhotoInfo info = new PhotoInfo();
                    info.originalUrl = cusInfo.userinfo.face_url;
                    PhotoX.with(CusSpaceFragment.this.getActivity(), PhotoBrowseActivity.class)
                            .setPhotoInfo(info)
                            .start();
                }
            });
        }
        // This runs in both modes, so an is_show_hi of 1 shows the button again even in
        // hide-identity mode; values other than 0 or 1 leave its visibility as it was.
        if (mCusInfo.is_show_hi == 0) {
            mBinding.sayHi.setVisibility(View.GONE);
        } else if (mCusInfo.is_show_hi == 1) {
            mBinding.sayHi.setVisibility(View.VISIBLE);
            RxView.clicks(mBinding.sayHi, new Consumer<Object>() {
                @Override
                public void accept(Object o) throws Exception {
                    Apis.sayHi(mWatchId, new ResponseListener<HiMsg>() {
                        @Override
                        public void onResponse(HiMsg target) {
                            // The server's next_step picks the flow: "chat" opens the chat screen
                            // and "hi" opens the greeting dialog, while any other value does
                            // nothing.
                            if (target != null && !target.next_step.isEmpty()) {
                                if (TextUtils.equals(target.next_step, "chat")) {
                                    Bundle bundle = new Bundle();
                                    bundle.putString("nickname", cusInfo.userinfo.nickname);
                                    // The chat target is mWatchId parsed as a long, so this path
                                    // needs a numeric id.
                                    bundle.putLong("chat_uid", Long.parseLong(mWatchId));
                                    Navigator.goToChat(bundle);
                                } else if (TextUtils.equals(target.next_step, "hi")) {
                                    showSendMessageDialog();
                                }
                            }
                        }

                        @Override
                        public void onErrorResponse(final Exception exception) {
                            // Failures of the say-hi request are shown as a banner with the
                            // exception message.
                            showBannerTips(exception.getMessage());
                        }
                    });
                }
            });
        }
        // The WeChat views are always hidden here, whatever the data holds.
        mBinding.ivWeiXin.setVisibility(View.GONE);
        mBinding.tvWexinBuy.setVisibility(View.GONE);
        mBinding.tvWeixin.setVisibility(View.GONE);

        // Bound after the nickname override and the branch-specific visibility changes, so the
        // layout bindings see the final data.
        mBinding.setInfo(cusInfo);
        if (TextUtils.isEmpty(cusInfo.remark)) {
            mBinding.llRemark.setVisibility(View.GONE);
        } else {
            mBinding.llRemark.setVisibility(View.VISIBLE);
            mBinding.tvRemarkText.setText(cusInfo.remark);
        }
        try {

            // Each medal card fills the child view at the same index, and only children with a
            // non-empty img_url are made visible and loaded.
            if (cusInfo.userinfo != null && cusInfo.userinfo.medal_card != null && cusInfo.userinfo.medal_card.size() > 0) {

                mBinding.cusMediaCards.setVisibility(View.VISIBLE);
                ArrayList<MediaCard> cards = cusInfo.userinfo.medal_card;

                for (int i = 0; i < cards.size(); i++) {

                    // Cards past the number of child views are skipped; for example 5 cards and 3
                    // children load at most the first 3.
                    if (!TextUtils.isEmpty(cards.get(i).img_url) && i < mBinding.cusMediaCards.getChildCount()) {

                        SimpleDraweeView simpleDraweeView = (SimpleDraweeView) mBinding.cusMediaCards.getChildAt(i);

                        simpleDraweeView.setVisibility(View.VISIBLE);

                        Phoenix.with(simpleDraweeView).load(cards.get(i).img_url);

                    }
                }


            } else {
                mBinding.cusMediaCards.setVisibility(View.GONE);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void unbindViews() {
        super.unbindViews();
        mPageFragmentHost.clearFullscreen();
    }

    /**
     * Entry point for a WeChat purchase; it shows the confirm dialog for the given button data.
     */
    public void onBuyWx(WxBuyBtn target) {
        showWxBuyDialog(target);
    }

    /**
     * Copies the account to the clipboard and confirms it with a toast.
     */
    public void onCopyWx(String account) {
        ClipboardUtils.copy(mContext, account);
        ToastUtils.showToast("已复制");
    }

    /**
     * The left button takes the target's label and opens its URL in the web screen; the right
     * button only dismisses.
     */
    private void showWxBuyDialog(final WxBuyBtn target) {
        if (null == mWxBuyDialog) {
            mWxBuyDialog = new ConfirmDialog(mContext);
            mWxBuyDialog.setMessage(target.content)
                    .setLeftTitle(target.btn)
                    .setRightTitle("取消")
                    .setOnConfirmListener(new ConfirmDialog.OnConfirmListener() {
                        @Override
                        public void onConfirm(ConfirmDialog dialog) {
                            Navigator.goToWebFragment(target.url);
                            mWxBuyDialog.dismiss();
                        }
                    })
                    .setOnCancelListener(new ConfirmDialog.OnCancelListener() {
                        @Override
                        public void onCancel(ConfirmDialog dialog) {
                            mWxBuyDialog.dismiss();
                        }
                    });
        }
        // Shown on every call, including calls that reuse the cached dialog.
        mWxBuyDialog.show();
    }

    /**
     * The list order decides the meaning of each position in OnItemClicked, so the two must change
     * together.
     */
    public void showReportBlackMenu() {
        Bundle bundle = new Bundle();
        String[] data = null;
        // Hide-identity mode offers only report; otherwise the first item is block or unblock,
        // depending on mIsBlack, followed by report.
        if (mIsHideIdentity) {
            data = new String[]{"举报"};
        } else if (mIsBlack == 0) {
            data = new String[]{"拉黑", "举报"};
        } else {
            data = new String[]{"取消拉黑", "举报"};
        }
        bundle.putStringArray(WhiteListDialogFragment.EXTRA_LIST, data);
        WhiteListDialogFragment dialogFragment = WhiteListDialogFragment.createInstance(bundle);
        dialogFragment.show(getChildFragmentManager(), "tag");
        dialogFragment.setOnItemClickListener(new WhiteListDialogFragment.OnItemClickListener() {

            @Override
            public void onCancelClicked() {

            }

            @Override
            public void OnItemClicked(int position) {

                // In hide-identity mode position 0 is report and nothing else applies, so this
                // returns before the block logic.
                if (mIsHideIdentity) {
                    if (position == 0) {
                        viewModel.reportUrl(mReportUrl);
                    }
                    return;
                }

                // Position 0 toggles the block using the current mIsBlack, and position 1 reports.
                if (position == 0) {
                    if (mIsBlack == 0) {
                        viewModel.addBlack(mWatchId);
                    } else {
                        viewModel.cancelBlack(mWatchId);
                    }
                } else if (position == 1) {
                    viewModel.reportUrl(mReportUrl);
                }
            }
        });
    }

    /**
     * A greeting dialog opened when the server answers next_step "hi".
     */
    private void showSendMessageDialog() {
        HiMessageDialog sendMsgDialog = new HiMessageDialog(mContext);
        // Neither outside touches nor back close it; only its two buttons do.
        sendMsgDialog.setCanceledOnTouchOutside(false);
        sendMsgDialog.setCancelable(false);
        sendMsgDialog.setTitle("给对方打个招呼吧");
        sendMsgDialog.setLeftTitle("取消");
        sendMsgDialog.setRightTitle("确认");
        sendMsgDialog.setOnClickListener(new HiMessageDialog.OnClickListener() {
            @Override
            public void onConfirm(HiMessageDialog dialog, String msg) {
                hideSoftKeyboard();

                // Sends the typed message with the current time to the watched user, only when a
                // view model exists.
                if (viewModel != null) {
                    viewModel.sendHiMessage(mWatchId, TimeHelper.getCurrentTime(), msg);
                }
            }

            @Override
            public void onCancel(HiMessageDialog dialog) {
                dialog.dismiss();
            }
        });
        sendMsgDialog.show();
    }

    @Override
    public void baackOperateOver(int blackType, String errorTip) {
        mIsBlack = blackType;
        if (!TextUtils.isEmpty(errorTip)) {
            showBannerTips(errorTip);
        }
    }

    @Override
    protected void recordState(Bundle outState) {
        if (mBundle != null) {
            outState.putBundle(PARAM_DATA, mBundle);
        }
    }

    @Override
    protected void restoreState(Bundle savedInstanceState) {
        if (savedInstanceState.containsKey(PARAM_DATA)) {
            mBundle = savedInstanceState.getBundle(PARAM_DATA);
        }
    }

    /**
     * One-button notice that cannot be dismissed by back or an outside touch, only by its confirm
     * button.
     */
    private void showMsgDialog(String msg) {
        ConfirmDialog dialog = new ConfirmDialog(getContext());
        dialog.setMessage(msg);
        dialog.onlyShowOK();
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setRightTitle("我知道了");
        dialog.setOnConfirmListener(new ConfirmDialog.OnConfirmListener() {
            @Override
            public void onConfirm(ConfirmDialog dialog) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    @Override
    public void onDestroyView() {
        if (null != mWxBuyDialog) {
            mWxBuyDialog.dismiss();
            mWxBuyDialog = null;
        }
        super.onDestroyView();
    }


}
