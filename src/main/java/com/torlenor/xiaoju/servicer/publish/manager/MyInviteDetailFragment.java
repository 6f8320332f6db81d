/*
 * Shows the details of one of the user's own published offers, identified by speedyId, and lets
 * the user cancel a pending offer or republish an expired one. Loading goes through the view
 * model's loadData2; the result arrives in setData, which stores the ServiceDatingInfo and calls
 * updateData to redraw every field from it. A status of 1 gives the pending look with a cancel
 * button, and any other status gives the greyed expired look with a republish button. cancelDating
 * sets status to 0 and redraws. Two confirm dialogs, one for cancelling and one for dialling the
 * service phone, are built on first use and released in onDestroyView.
 */
package com.torlenor.xiaoju.servicer.publish.manager;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.facebook.fresco.helper.Phoenix;
import com.facebook.fresco.helper.utils.DensityUtil;
import com.solnevel.beyond.fragment.BaseVdbMvvmFragment;
import com.torlenor.xiaoju.R;
import com.torlenor.xiaoju.common.model.CategoryInfo;
import com.torlenor.xiaoju.customer.model.UseCouponInfo;
import com.torlenor.xiaoju.databinding.VdbMyInviteDetailBinding;
import com.torlenor.xiaoju.dialog.ConfirmDialog;
import com.torlenor.xiaoju.nav.Navigator;
import com.torlenor.xiaoju.servicer.home.ServiceDatingInfo;
import com.torlenor.xiaoju.servicer.home.detail.InviteDetailBlock;
import com.torlenor.xiaoju.servicer.home.detail.InviteDetailView;
import com.torlenor.xiaoju.servicer.home.detail.InviteDetailViewModel;
import com.torlenor.xiaoju.utils.DeviceUtils;

public class MyInviteDetailFragment extends BaseVdbMvvmFragment<InviteDetailBlock,
        InviteDetailView, InviteDetailViewModel,
        VdbMyInviteDetailBinding> implements InviteDetailView{

    /**
     * Record id passed to both loadData2 and cancelMySpeedyDetail; Bundle.getInt gives 0 when the
     * arguments lack the key.
     */
    private int speedyId;
    /**
     * Latest record from setData; it stays null until the first response, so until then
     * updateData, cancelDating and the phone dialog do nothing.
     */
    private ServiceDatingInfo serviceDatingInfo;
    /**
     * Built on the first showCancelDialog and reused after that; set back to null in
     * onDestroyView.
     */
    private ConfirmDialog mCancelDialog;
    /**
     * Built on the first showSystemPhoneDialog and reused after that; set back to null in
     * onDestroyView.
     */
    private ConfirmDialog mCallCsDialog;

    public static MyInviteDetailFragment newInstance(Bundle args) {
        MyInviteDetailFragment fragment = new MyInviteDetailFragment();
        // speedyId is read here; recordState saves it so that restoreState brings it back after
        // process death.
        fragment.speedyId = args.getInt("speedyId");
        return fragment;
    }

    @Override
    public void rebindActionBar() {
        mPageFragmentHost.toggleActionBar(true);
        mPageFragmentHost.setActionBarTitle("发约详情");
        mPageFragmentHost.displayActionBarBack(true);
        // Tapping the right icon opens the service-phone dialog only when DeviceUtils.isSimCard
        // reports true; otherwise the tap does nothing.
        mPageFragmentHost.displayActionBarRightIcon(R.drawable.pub_kefu, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (DeviceUtils.isSimCard(mContext)) {
                    showSystemPhoneDialog();
                }
            }
        });
    }

    @Override
    protected void recordState(Bundle outState) {
        outState.putInt("speedyId", speedyId);
    }

    @Override
    protected void restoreState(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            // The current value is the default, so a bundle without the key leaves speedyId as it
            // was.
            speedyId = savedInstanceState.getInt("speedyId", speedyId);
        }
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.vdb_my_invite_detail;
    }

    @Override
    protected InviteDetailViewModel createViewModel() {
        return new InviteDetailViewModel();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (mPageFragmentHost != null) {
            mPageFragmentHost.translucentStatusBar(false);
        }

        // First load happens here; the flag passed in has no effect because loadData ignores it.
        loadData(false);
    }

    @Override
    public void loadData(boolean isPullToRefresh) {
        // Every load, including pull to refresh, fetches the same single record by speedyId.
        viewModel.loadData2(speedyId);
    }

    @Override
    public void setData(InviteDetailBlock inviteDetailBlock) {
        // Replaces any earlier record, and updateData then rewrites all the fields from the new
        // one.
        serviceDatingInfo = inviteDetailBlock.speedy_info;
        updateData();
    }

    @Override
    public void cancelDating() {
        if (serviceDatingInfo != null) {
            // Only status 1 counts as pending in updateData, so setting 0 switches the page to the
            // expired look with the republish button. The change is made only to the local copy.
            serviceDatingInfo.status = 0;
            updateData();
        }
    }

    /**
     * setGrey and setDefault set the same views so that each one fully overwrites the other when
     * the status changes; a view added to only one of them would keep the colour from the earlier
     * state.
     */
    private void setGrey() {
        mBinding.tvCategoryName.setTextColor(getColor(R.color.grey_c7c7c7));
        mBinding.tvCategoryDesc.setTextColor(getColor(R.color.grey_c7c7c7));
        mBinding.tvCredit.setTextColor(getColor(R.color.grey_c7c7c7));
        mBinding.tvPosition.setTextColor(getColor(R.color.grey_c7c7c7));
        mBinding.tvOnlyVipRequire.setTextColor(getColor(R.color.grey_c7c7c7));
        mBinding.tvSexRequire.setTextColor(getColor(R.color.grey_c7c7c7));
        mBinding.orderListAddr.setTextColor(getColor(R.color.grey_c7c7c7));
        mBinding.orderListTime.setTextColor(getColor(R.color.grey_c7c7c7));
        mBinding.tvStatus.setTextColor(getColor(R.color.grey_c7c7c7));
        Drawable drawable = ContextCompat.getDrawable(mContext, R.drawable.pub_money);
        if (drawable != null) {
            // setCompoundDrawables draws nothing useful without bounds, so the icon is sized here
            // to 15dp by 15dp.
            drawable.setBounds(0, 0, DensityUtil.dipToPixels(mContext, 15f),
                    DensityUtil.dipToPixels(mContext, 15f));
            mBinding.tvPrice.setCompoundDrawables(drawable, null, null, null);
        }
        mBinding.tvPrice.setTextColor(getColor(R.color.grey_c7c7c7));
    }

    private void setDefault() {
        mBinding.tvCategoryName.setTextColor(getColor(R.color.grey_545455));
        mBinding.tvCategoryDesc.setTextColor(getColor(R.color.grey_545455));
        mBinding.tvCredit.setTextColor(getColor(R.color.grey_545455));
        mBinding.tvPosition.setTextColor(getColor(R.color.grey_545455));
        mBinding.tvOnlyVipRequire.setTextColor(getColor(R.color.grey_545455));
        mBinding.tvSexRequire.setTextColor(getColor(R.color.grey_545455));
        mBinding.orderListAddr.setTextColor(getColor(R.color.grey_545455));
        mBinding.orderListTime.setTextColor(getColor(R.color.grey_545455));
        mBinding.tvStatus.setTextColor(getColor(R.color.grey_545455));
        // Same sizing as in setGrey, but with the red money icon and red price text for the
        // pending state.
        Drawable drawable = ContextCompat.getDrawable(mContext, R.drawable.pub_money_red);
        if (drawable != null) {
            drawable.setBounds(0, 0, DensityUtil.dipToPixels(mContext, 15f),
                    DensityUtil.dipToPixels(mContext, 15f));
            mBinding.tvPrice.setCompoundDrawables(drawable, null, null, null);
        }
        mBinding.tvPrice.setTextColor(getColor(R.color.red_eb5c60));
    }

    /**
     * Resolves a colour resource through mContext, which must be non-null, so the view must be
     * attached.
     */
    private int getColor(int resId) {
        return ContextCompat.getColor(mContext, resId);
    }

    private void updateData() {
        if (serviceDatingInfo != null) {
            // The banner is requested at the full display width and 160dp high.
            Phoenix.with(mBinding.sdvImage)
                    .setWidth(DensityUtil.getDisplayWidth(mContext))
                    .setHeight(DensityUtil.dipToPixels(mContext, 160f))
                    .load(serviceDatingInfo.background_url);
            mBinding.tvCategoryName.setText(serviceDatingInfo.category_name);
            mBinding.tvCategoryDesc.setText(serviceDatingInfo.category_desc);

            // The address joins gym_name and addr_desc with a comma: "A" and "B" give "A,B", and
            // an empty addr_desc gives just "A".
            SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
            stringBuilder.append(serviceDatingInfo.gym_name);
            if (!TextUtils.isEmpty(serviceDatingInfo.addr_desc)) {
                stringBuilder.append(",");
                stringBuilder.append(serviceDatingInfo.addr_desc);
            }
            mBinding.orderListAddr.setText(stringBuilder.toString());

            // An empty time_str leaves whatever text the view already had.
            if (!TextUtils.isEmpty(serviceDatingInfo.time_str)) {
                mBinding.orderListTime.setText(serviceDatingInfo.time_str);
            }
            if (!TextUtils.isEmpty(serviceDatingInfo.postion_str)) {
                mBinding.tvPosition.setVisibility(View.VISIBLE);
                mBinding.tvPosition.setText(serviceDatingInfo.postion_str);
                // driving_type 2 gets one icon and any other value gets the other; each is sized
                // to its minimum width and height.
                if (serviceDatingInfo.driving_type == 2) {
                    Drawable drawableJiache = ContextCompat.getDrawable(mContext, R.drawable.qiangdan_jiache2);
                    if (drawableJiache != null) {
                        drawableJiache.setBounds(0, 0, drawableJiache.getMinimumWidth(),
                                drawableJiache.getMinimumHeight());
                        mBinding.tvPosition
                                .setCompoundDrawables(drawableJiache, null, null, null);
                    }
                } else {
                    Drawable drawableJiache = ContextCompat.getDrawable(mContext, R.drawable.qiangdan_buxing);
                    if (drawableJiache != null) {
                        drawableJiache.setBounds(0, 0, drawableJiache.getMinimumWidth(),
                                drawableJiache.getMinimumHeight());
                        mBinding.tvPosition
                                .setCompoundDrawables(drawableJiache, null, null, null);
                    }
                }
            } else {
                mBinding.tvPosition.setVisibility(View.GONE);
            }

            // Each optional requirement line shows only when its string is non-empty and is hidden
            // otherwise.
            if (!TextUtils.isEmpty(serviceDatingInfo.demand_str)) {
                mBinding.tvSexRequire.setVisibility(View.VISIBLE);
                mBinding.tvSexRequire.setText(serviceDatingInfo.demand_str);
            } else {
                mBinding.tvSexRequire.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(serviceDatingInfo.vip_str)) {
                mBinding.tvOnlyVipRequire.setVisibility(View.VISIBLE);
                mBinding.tvOnlyVipRequire.setText(serviceDatingInfo.vip_str);
            } else {
                mBinding.tvOnlyVipRequire.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(serviceDatingInfo.credit_str)) {
                mBinding.tvCredit.setVisibility(View.VISIBLE);
                mBinding.tvCredit.setText(serviceDatingInfo.credit_str);
            } else {
                mBinding.tvCredit.setVisibility(View.GONE);
            }

            mBinding.tvPrice.setText(String.valueOf(serviceDatingInfo.price));

            // Click listeners are set again on every redraw, so each button's handler matches the
            // status that is currently shown.
            if (serviceDatingInfo.status == 1) {
                mBinding.tvStatus.setText("待处理");
                setDefault();
                mBinding.btnPublish.setVisibility(View.GONE);
                mBinding.btnCancel.setVisibility(View.VISIBLE);
                mBinding.btnCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showCancelDialog();
                    }
                });
            } else {
                mBinding.tvStatus.setText("已失效");
                setGrey();
                mBinding.btnPublish.setVisibility(View.VISIBLE);
                mBinding.btnCancel.setVisibility(View.GONE);
                mBinding.btnPublish.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Republish with the expired offer's category data
                        CategoryInfo categoryInfo = new CategoryInfo();
                        // Builds a new CategoryInfo from the record's category fields and passes
                        // it with the record's speedy_id and false to the publish screen.
                        categoryInfo.category_id = serviceDatingInfo.category_id;
                        categoryInfo.name = serviceDatingInfo.category_name;
                        categoryInfo.category_desc = serviceDatingInfo.category_desc;
                        categoryInfo.skill_type = serviceDatingInfo.skill_type;
                        categoryInfo.type = serviceDatingInfo.type;

                        Navigator.goToPublishDatingService(serviceDatingInfo.speedy_id, categoryInfo,
                                false);
                    }
                });
            }
        }
    }

    private void showSystemPhoneDialog() {
        // Returns silently before the record has loaded or when it has no service phone.
        if (serviceDatingInfo == null || TextUtils.isEmpty(serviceDatingInfo.system_phone)) return;
        if (mCallCsDialog == null) {
            mCallCsDialog = new ConfirmDialog(getContext());
            // The message is set only when the dialog is first built, while the confirm handler
            // below reads system_phone from the current record.
            mCallCsDialog.setMessage(serviceDatingInfo.system_phone);
            mCallCsDialog.setLeftTitle(getContext().getString(R.string.call));
            mCallCsDialog.setRightTitle(getContext().getString(R.string.cancel));
            mCallCsDialog.setOnConfirmListener(new ConfirmDialog.OnConfirmListener() {
                @Override
                public void onConfirm(ConfirmDialog dialog) {
                    dialog.dismiss();
                    String phone = serviceDatingInfo.system_phone;
                    // ACTION_DIAL opens the dialer with the number filled in; it does not place
                    // the call itself.
                    Intent intent = new Intent(
                            Intent.ACTION_DIAL, Uri.parse(
                            "tel:" + phone));
                    // NEW_TASK is set on the intent before it is started from the fragment's
                    // context.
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
        // The isShowing check stops repeated taps from calling show again while the dialog is
        // already open.
        if (!mCallCsDialog.isShowing()) {
            mCallCsDialog.show();
        }
    }

    private void showCancelDialog() {
        if (mCancelDialog == null) {
            mCancelDialog = new ConfirmDialog(getContext());
            mCancelDialog.setMessage("是否确认取消");
            mCancelDialog.setLeftTitle("确定");
            mCancelDialog.setRightTitle("取消");

            mCancelDialog.setOnConfirmListener(new ConfirmDialog.OnConfirmListener() {
                @Override
                public void onConfirm(ConfirmDialog dialog) {
                    dialog.dismiss();
                    if (viewModel != null) {
                        // Cancels by the fragment's speedyId, not by the record's speedy_id, and
                        // is skipped if the view model is null.
                        viewModel.cancelMySpeedyDetail(speedyId);
                    }
                }
            });
            mCancelDialog.setOnCancelListener(new ConfirmDialog.OnCancelListener() {
                @Override
                public void onCancel(ConfirmDialog dialog) {
                    dialog.dismiss();
                }
            });
        }
        if (!mCancelDialog.isShowing()) {
            mCancelDialog.show();
        }
    }

    @Override
    public void onUseCoupon(UseCouponInfo useCouponInfo) {

    }

    @Override
    public void onDestroyView() {
        // Both dialogs are dismissed and cleared before the view is torn down, so none outlive it
        // and the next show builds new ones.
        if (mCancelDialog != null) {
            mCancelDialog.dismiss();
            mCancelDialog = null;
        }
        if (mCallCsDialog != null) {
            mCallCsDialog.dismiss();
            mCallCsDialog = null;
        }
        super.onDestroyView();
    }
}
