/*
 * Shows one invitation's detail: the inviting user's profile, venue, time, requirements, price and
 * a join button, fetched by id through InviteDetailViewModel. newInstance and onActivityCreated
 * settle speedyId, loadData asks the view model, and the view model calls back setData with an
 * InviteDetailBlock and onUseCoupon with a coupon offer. setData keeps the invitation in
 * mServiceDatingInfo, which later click handlers, the coupon link and the customer-service phone
 * dialog read. Event-bus subscribers replace the chosen coupon or force a fresh reload.
 */
package com.torlenor.xiaoju.servicer.home.detail;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import cn.iwgang.simplifyspan.SimplifySpanBuild;
import cn.iwgang.simplifyspan.customspan.CustomClickableSpan;
import cn.iwgang.simplifyspan.other.OnClickableSpanListener;
import cn.iwgang.simplifyspan.unit.SpecialClickableUnit;
import cn.iwgang.simplifyspan.unit.SpecialTextUnit;

import com.anbetter.log.MLog;
import com.dating.rxbus.annotation.Subscribe;
import com.dating.rxbus.thread.ThreadMode;
import com.facebook.fresco.helper.Phoenix;
import com.facebook.fresco.helper.photoview.PhotoX;
import com.facebook.fresco.helper.utils.DensityUtil;
import com.solnevel.beyond.fragment.BaseVdbMvvmFragment;
import com.solnevel.beyond.listener.ResponseListener;
import com.solnevel.beyond.rxview.RxView;
import com.torlenor.xiaoju.R;
import com.torlenor.xiaoju.album.photo.PhotoBrowseActivity;
import com.torlenor.xiaoju.common.EventType;
import com.torlenor.xiaoju.customer.model.UseCouponInfo;
import com.torlenor.xiaoju.databinding.VdbInviteDetailBinding;
import com.torlenor.xiaoju.dialog.AppointmentConfirmDialog;
import com.torlenor.xiaoju.dialog.ConfirmDialog;
import com.torlenor.xiaoju.home.home.model.CoachUserInfo;
import com.torlenor.xiaoju.nav.Navigator;
import com.torlenor.xiaoju.network.Apis;
import com.torlenor.xiaoju.network.model.BaseInfo;
import com.torlenor.xiaoju.servicer.home.ServiceDatingInfo;
import com.torlenor.xiaoju.sharedpreference.AppConfig;
import com.torlenor.xiaoju.utils.Constants;
import com.torlenor.xiaoju.utils.DeviceUtils;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;

public class InviteDetailFragment extends BaseVdbMvvmFragment<InviteDetailBlock,
        InviteDetailView, InviteDetailViewModel, VdbInviteDetailBinding> implements InviteDetailView {

    /**
     * Invitation id used both to fetch the detail and to join; it is 0 when the bundle carried no
     * speedyId, since Bundle.getInt defaults to 0.
     */
    private int speedyId;

    /**
     * Builds the fragment from a caller's bundle, taking speedyId either as an int or as a decimal
     * string, so "42" and 42 both give 42.
     */
    public static InviteDetailFragment newInstance(Bundle bundle) {
        InviteDetailFragment fragment = new InviteDetailFragment();
        // speedyId is also kept in arguments, so a fragment re-created by the system reads it back.
        // A web page opening it (open, invite_detail) hands its data on as strings.
        Object id = bundle.get("speedyId");
        fragment.speedyId = id instanceof String ? Integer.parseInt((String) id) : bundle.getInt("speedyId");
        Bundle args = new Bundle();
        // The id is stored as an int whatever type the caller used, so onActivityCreated can
        // always read it back with getInt.
        args.putInt("speedyId", fragment.speedyId);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Sets up the host action bar whenever this page is shown: visible, a fixed title, a back
     * button and a customer-service icon on the right.
     */
    @Override
    public void rebindActionBar() {
        mPageFragmentHost.toggleActionBar(true);
        mPageFragmentHost.setActionBarTitle("邀约详情");
        mPageFragmentHost.displayActionBarBack(true);
        mPageFragmentHost.displayActionBarRightIcon(R.drawable.pub_kefu, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The phone dialog is offered only when DeviceUtils reports a SIM card; otherwise
                // tapping the icon does nothing.
                if (DeviceUtils.isSimCard(mContext)) {
                    showSystemPhoneDialog();
                }
            }
        });
    }

    @Override
    protected void recordState(Bundle outState) {

    }

    @Override
    protected void restoreState(Bundle savedInstanceState) {

    }

    @Override
    protected int getLayoutRes() {
        return R.layout.vdb_invite_detail;
    }

    @Override
    protected InviteDetailViewModel createViewModel() {
        return new InviteDetailViewModel();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // Re-reads the id from arguments so that a fragment re-created by the system, whose field
        // starts at 0, still requests the right invitation.
        if (getArguments() != null) {
            speedyId = getArguments().getInt("speedyId");
        }
        super.onActivityCreated(savedInstanceState);
        if (mPageFragmentHost != null) {
            mPageFragmentHost.translucentStatusBar(false);
        }
        // A non-refresh load: the view model replays its cached block if it has one, so coming
        // back to this view does not refetch.
        loadData(false);
    }

    @Override
    public void loadData(boolean pullToRefresh) {
        // The pullToRefresh argument is not passed on; only updateData forces a network reload.
        viewModel.loadData(speedyId, false);
    }

    /**
     * Fills the page from a loaded block; either half may be null, and a null half leaves its
     * views as they were. It runs again on every reload, so the optional requirement rows are
     * explicitly shown or hidden each time.
     */
    @Override
    public void setData(InviteDetailBlock data) {

        /*
         * 用户信息
         */
        CoachUserInfo coach = data.user_info;
        if (coach != null) {
            Phoenix.with(mBinding.sdvAvatar).load(coach.face_url);
            mBinding.tvNickname.setText(coach.nickname);
            //更新性别及年龄
            Drawable drawable = ContextCompat.getDrawable(mContext, coach.sex == Constants.SEX_MALE ? R.drawable.ic_boy : R.drawable.ic_girl);
            mBinding.tvSexAge.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            mBinding.tvSexAge.setBackgroundResource(coach.sex == Constants.SEX_FEMALE ? R.drawable.sp_sex_girl : R.drawable.sp_sex_boy);
            mBinding.tvSexAge.setText(String.valueOf(coach.age));
            // The star badge shows only when is_star equals 1; any other value hides it.
            mBinding.ivStar.setVisibility(coach.is_star == 1 ? View.VISIBLE : View.GONE);
            // info_str is written only when non-empty, so an empty value keeps whatever text the
            // view already has.
            if (!TextUtils.isEmpty(coach.info_str)) {
                mBinding.tvInfo.setText(coach.info_str);
            }

            // Tapping the avatar opens the coach's service space for coach_uid, tagged with the
            // source "invite_detail".
            RxView.clicks(mBinding.sdvAvatar, new Consumer<Object>() {
                @Override
                public void accept(Object o) throws Exception {
                    Navigator.goToServiceSpaceFragment(coach.coach_uid, "invite_detail");
                }
            });
        }

        /*约单信息*/
        ServiceDatingInfo speed = data.speedy_info;
        if (speed != null) {
            // Kept in a field because the click handlers, the coupon link and the phone dialog run
            // later and read the latest invitation from here rather than from this local.
            mServiceDatingInfo = speed;
            //背景图
            Phoenix.with(mBinding.sdvImage)
                    .setWidth(DensityUtil.getDisplayWidth(mContext))
                    .setHeight(DensityUtil.dipToPixels(mContext, 160f))
                    .load(speed.background_url);

            // Tapping the header image opens it in the photo browser as a one-item list starting
            // at position 0.
            RxView.clicks(mBinding.sdvImage, new Consumer<Object>() {
                @Override
                public void accept(Object o) throws Exception {
                    ArrayList<String> photoList = new ArrayList<>();
                    photoList.add(mServiceDatingInfo.background_url);
                    PhotoX.with(getActivity(), PhotoBrowseActivity.class)
                            .setPhotoStringList(photoList)
                            .setCurrentPosition(0)
                            .start();
                }
            });

            //项目名称
            mBinding.tvCategoryName.setText(speed.category_name);
            //项目提示
            mBinding.tvCategoryDesc.setText(speed.category_desc);
            //场馆名称
            SpannableStringBuilder orderAddrSp = new SpannableStringBuilder();
            // Venue text is gym_name, plus a comma and addr_desc when that is present, e.g. "North
            // Gym" and "2F" give "North Gym,2F".
            orderAddrSp.append(speed.gym_name);
            if (!TextUtils.isEmpty(speed.addr_desc)) {
                orderAddrSp.append(",");
                orderAddrSp.append(speed.addr_desc);
            }
            mBinding.orderListAddr.setText(orderAddrSp.toString());
            // The venue line opens the store detail page for gym_id, and does nothing when that id
            // is empty.
            RxView.clicks(mBinding.orderListAddr, new Consumer<Object>() {
                @Override
                public void accept(Object o) throws Exception {
                    String gymId = mServiceDatingInfo.gym_id;
                    if (!TextUtils.isEmpty(gymId)) {
                        Navigator.goToStoreDetail(gymId, 1);
                    }
                }
            });

            //时间信息
            if (!TextUtils.isEmpty(speed.time_str)) {
                // Time text is replaced only when non-empty.
                mBinding.orderListTime.setText(speed.time_str);
            }

            //邀约位置
            if (!TextUtils.isEmpty(speed.postion_str)) {
                mBinding.tvPosition.setVisibility(View.VISIBLE);
                mBinding.tvPosition.setText(speed.postion_str);
                // driving_type 2 selects one leading icon and every other value the other.
                // setBounds uses the drawable's minimum size because setCompoundDrawables, unlike
                // the WithIntrinsicBounds variant, draws nothing without bounds.
                if (speed.driving_type == 2) {
                    Drawable dr = ContextCompat.getDrawable(mContext, R.drawable.qiangdan_jiache2);
                    if (dr != null) {
                        dr.setBounds(0, 0, dr.getMinimumWidth(), dr.getMinimumHeight());
                        mBinding.tvPosition.setCompoundDrawables(dr, null, null, null);
                    }
                } else {
                    Drawable dr = ContextCompat.getDrawable(mContext, R.drawable.qiangdan_buxing);
                    if (dr != null) {
                        dr.setBounds(0, 0, dr.getMinimumWidth(), dr.getMinimumHeight());
                        mBinding.tvPosition.setCompoundDrawables(dr, null, null, null);
                    }
                }
            } else {
                mBinding.tvPosition.setVisibility(View.GONE);
            }

            //服务者要求：异性/其他
            if (!TextUtils.isEmpty(speed.demand_str)) {
                // Each requirement row is shown only when its server string is non-empty and
                // hidden otherwise, so a reload without that string clears it.
                mBinding.tvSexRequire.setVisibility(View.VISIBLE);
                mBinding.tvSexRequire.setText(speed.demand_str);
            } else {
                mBinding.tvSexRequire.setVisibility(View.GONE);
            }

            //服务者要求：vip/钻石
            if (!TextUtils.isEmpty(speed.vip_str)) {
                mBinding.tvOnlyVipRequire.setVisibility(View.VISIBLE);
                mBinding.tvOnlyVipRequire.setText(speed.vip_str);
            } else {
                mBinding.tvOnlyVipRequire.setVisibility(View.GONE);
            }

            //服务者要求：信用分
            if (!TextUtils.isEmpty(speed.credit_str)) {
                mBinding.tvCredit.setVisibility(View.VISIBLE);
                mBinding.tvCredit.setText(speed.credit_str);
            } else {
                mBinding.tvCredit.setVisibility(View.GONE);
            }

            //饮品提示
            if (speed.is_drink == 1) {
                // The drink hint shows only when is_drink equals 1.
                mBinding.ivDrinkHint.setVisibility(View.VISIBLE);
            } else {
                mBinding.ivDrinkHint.setVisibility(View.GONE);
            }

            //价格信息
            mBinding.tvPrice.setText(String.valueOf(speed.price));
            // The price icon is forced to a 15dp square instead of its own size; the price itself
            // is shown through String.valueOf with no further formatting.
            Drawable dr = ContextCompat.getDrawable(mContext, R.drawable.pub_money_red);
            if (dr != null) {
                dr.setBounds(0, 0, DensityUtil.dipToPixels(mContext, 15f), DensityUtil.dipToPixels(mContext, 15f));
                mBinding.tvPrice.setCompoundDrawables(dr, null, null, null);
            }
            mBinding.tvPrice.setTextColor(ContextCompat.getColor(mContext, R.color.red_eb5c60));

            // Status 1 is the only state with an active join button and a coupon line; status 2
            // shows a grey button labelled with status_tip; any other value hides the button.
            if (speed.status == 1) {
                // The coupon offer is fetched only while none is stored; later setData calls, such
                // as the reload from updateData, re-render the stored offer through onUseCoupon
                // instead of asking again.
                if (mUseCouponInfo == null) {
                    viewModel.getUseCoupon(speed.category_id, String.valueOf(speed.price), "buy_coach_speedy");
                } else {
                    onUseCoupon(mUseCouponInfo);
                }

                mBinding.btnKeepAnAppointment.setVisibility(View.VISIBLE);
                mBinding.btnKeepAnAppointment.setText("我要赴约");
                mBinding.btnKeepAnAppointment.setBackgroundResource(R.drawable.btn_all_red_100);
                RxView.clicks(mBinding.btnKeepAnAppointment, new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        //特殊处理app赴约
                        if (AppConfig.mAppointmentOfflineLimit.get()) {
                            // When the app-wide offline limit flag is set, a confirmation dialog
                            // replaces the join request and no network call is made.
                            mAppointmentConfirmDialog = new AppointmentConfirmDialog(mContext);
                            mAppointmentConfirmDialog.show();
                            return;
                        }
                        // The selected coupon id, possibly replaced by onCallBackUseCoupon, goes
                        // with the join request; null means joining without a coupon.
                        String couponId = (mUseCouponInfo != null) ? mUseCouponInfo.id : null;
                        Apis.joinCoachSpeedy(speedyId, couponId, new ResponseListener<BaseInfo>() {
                            @Override
                            public void onResponse(BaseInfo response) {
                                // Only the server message is shown; the page is not reloaded after
                                // a join.
                                if (!TextUtils.isEmpty(response.msg)) {
                                    showBannerTips(response.msg);
                                }
                            }

                            @Override
                            public void onErrorResponse(Exception ex) {
                                // A failure with an empty message shows nothing.
                                if (!TextUtils.isEmpty(ex.getMessage())) {
                                    showBannerTips(ex.getMessage());
                                }
                            }
                        });
                    }
                });
            } else if (speed.status == 2) {
                // The grey button gets no click handler in this branch.
                mBinding.btnKeepAnAppointment.setVisibility(View.VISIBLE);
                mBinding.btnKeepAnAppointment.setText(speed.status_tip);
                mBinding.btnKeepAnAppointment.setBackgroundResource(R.drawable.btn_all_grey_100);
            } else {
                mBinding.btnKeepAnAppointment.setVisibility(View.GONE);
            }
        }
    }

    /************************************优惠券*********************************************/
    private ServiceDatingInfo mServiceDatingInfo;
    /**
     * Coupon offer for this invitation; null until getUseCoupon answers, and its id is what
     * joinCoachSpeedy sends.
     */
    private UseCouponInfo mUseCouponInfo;

    /**
     * Receives a coupon choice from the event bus on the main thread and copies its id, text and
     * price into the existing offer object. Nothing happens when no offer was loaded yet, and the
     * shown coupon text changes only when onUseCoupon next runs, such as on the next setData.
     */
    @Subscribe(code = EventType.PUBLISH_USE_COUPON_CODE, threadMode = ThreadMode.MAIN)
    public void onCallBackUseCoupon(UseCouponInfo info) {
        MLog.i("onCallBackUseCoupon = " + info);
        if (info != null && mUseCouponInfo != null) {
            mUseCouponInfo.id = info.id;
            mUseCouponInfo.text = info.text;
            mUseCouponInfo.price = info.price;
        }
    }

    /**
     * Stores the offer and renders its text, in which the part between the first "[" and "]"
     * becomes a clickable link prefixed by two spaces. For "Use [Coupon A] now" this gives "Use ",
     * the link "  Coupon A" and " now". A null offer or empty text hides the row.
     */
    @Override
    public void onUseCoupon(UseCouponInfo info) {
        mUseCouponInfo = info;
        if (mUseCouponInfo != null && !TextUtils.isEmpty(mUseCouponInfo.text)) {
            try {
                mBinding.tvSelectedCoupon.setVisibility(View.VISIBLE);
                String str = mUseCouponInfo.text;
                // A text lacking "[" or "]" makes substring throw; the catch only prints the
                // trace, leaving the row visible with its earlier text.
                String firstStr = str.substring(0, str.indexOf("["));
                String lastStr = str.substring(str.indexOf("]") + 1);
                //链接文字前面增加2空格
                String linkStr = "  " + str.substring(str.indexOf("[") + 1, str.indexOf("]"));
                MLog.i("linkStr = " + linkStr);

                SimplifySpanBuild build = new SimplifySpanBuild();
                build.append(firstStr);
                // The link text uses the opaque ARGB colour 0xFF4B76FF, and the pressed background
                // is opaque white.
                build.append(new SpecialTextUnit(linkStr, 0xFF4B76FF)
                        .setClickableUnit(new SpecialClickableUnit(mBinding.tvSelectedCoupon, new OnClickableSpanListener() {
                            @Override
                            public void onClick(TextView tv, CustomClickableSpan clickableSpan) {
                                // The link opens the coupon web page only when both a url and the
                                // invitation are present, passing category_id, the current coupon
                                // id as select_id, and price, all as strings.
                                if (mUseCouponInfo != null
                                        && !TextUtils.isEmpty(mUseCouponInfo.url)
                                        && mServiceDatingInfo != null) {
                                    Bundle bundle = new Bundle();
                                    bundle.putString("category_id", String.valueOf(mServiceDatingInfo.category_id));
                                    bundle.putString("select_id", mUseCouponInfo.id);
                                    bundle.putString("price", String.valueOf(mServiceDatingInfo.price));
                                    Navigator.goToWebFragment(mUseCouponInfo.url, bundle);
                                }
                            }
                        }).setPressBgColor(0xFFFFFFFF)));
                build.append(lastStr);
                mBinding.tvSelectedCoupon.setText(build.build());
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            mBinding.tvSelectedCoupon.setVisibility(View.GONE);
        }
    }

    /**
     * Only logs; the view model calls it after cancelMySpeedyDetail succeeds.
     */
    @Override
    public void cancelDating() {
        MLog.i("-->cancelDating()");
    }

    /**
     * Customer-service call dialog, built on first use and dropped in onDestroyView.
     */
    private ConfirmDialog mCallCsDialog;
    private AppointmentConfirmDialog mAppointmentConfirmDialog;

    /**
     * Does nothing until an invitation with a system_phone has loaded. The dialog's message is
     * fixed when it is first built, while the confirm action reads system_phone again at the
     * moment it is tapped.
     */
    public void showSystemPhoneDialog() {
        if (mServiceDatingInfo == null || TextUtils.isEmpty(mServiceDatingInfo.system_phone)) {
            return;
        }
        if (mCallCsDialog == null) {
            mCallCsDialog = new ConfirmDialog(getContext());
            mCallCsDialog.setMessage(mServiceDatingInfo.system_phone);
            mCallCsDialog.setLeftTitle(getContext().getString(R.string.call));
            mCallCsDialog.setRightTitle(getContext().getString(R.string.cancel));
            mCallCsDialog.setOnConfirmListener(new ConfirmDialog.OnConfirmListener() {
                @Override
                public void onConfirm(ConfirmDialog dialog) {
                    dialog.dismiss();
                    String phone = mServiceDatingInfo.system_phone;
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
                    // NEW_TASK is required when starting an activity from a non-Activity context;
                    // ACTION_DIAL only fills in the dialer and places no call.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    getContext().startActivity(intent);
                }
            });
            mCallCsDialog.setOnCancelListener(new ConfirmDialog.OnCancelListener() {
                @Override
                public void onCancel(ConfirmDialog dialog) {
                    dialog.dismiss();
                }
            });
        }
        // Prevents a second show when the icon is tapped while the dialog is already open.
        if (!mCallCsDialog.isShowing()) {
            mCallCsDialog.show();
        }
    }

    @Override
    public void onDestroyView() {
        // Dismissed and nulled so no dialog outlives the view, and the next use builds a fresh
        // one.
        if (mCallCsDialog != null) {
            mCallCsDialog.dismiss();
            mCallCsDialog = null;
        }
        super.onDestroyView();
    }

    /**
     * An event-bus signal reloads with pullToRefresh true, which skips the view model's cache and
     * loading state and replaces the cached block with the new response.
     */
    @Subscribe(code = EventType.BUY_COACH_SPEEDY_OPEN_CHAT, threadMode = ThreadMode.MAIN)
    public void updateData(String event) {
        if (viewModel != null) {
            viewModel.loadData(speedyId, true);
        }
    }
}
