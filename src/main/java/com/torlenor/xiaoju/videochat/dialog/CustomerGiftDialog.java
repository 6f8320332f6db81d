/*
 * Bottom dialog for choosing and sending a gift. getInstance packs the gift list, recharge URL,
 * ids and wallet label into arguments. initView reads them back, pages the gifts through a
 * GiftPageAdapter with a dot indicator, and wires the recharge and send buttons. Tapping a gift
 * makes it the only selected item and redraws the pages. Send hands that gift to the listener and
 * dismisses. setWallet may run before or after the views exist, because initView shows the stored
 * value.
 */
package com.torlenor.xiaoju.videochat.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.facebook.fresco.helper.utils.DensityUtil;
import com.solnevel.beyond.rxview.RxView;
import com.torlenor.xiaoju.R;
import com.torlenor.xiaoju.nav.Navigator;
import com.torlenor.xiaoju.utils.ToastUtils;
import com.torlenor.xiaoju.videochat.dialog.adapter.GiftPageAdapter;
import com.torlenor.xiaoju.videochat.dialog.adapter.VideoGiftAdapter;
import com.torlenor.xiaoju.videochat.dialog.listener.CustomGiftDialogListener;
import com.torlenor.xiaoju.videochat.model.VideoGiftInfo;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

/**
 * 送礼的dialog
 */

public class CustomerGiftDialog extends AbstractFragmentDialog implements VideoGiftAdapter.OnItemClickListener {

    private ViewPager mViewPager;
    private LinearLayout mIndicatorContent;
    /**
     * Gift list taken from the arguments; the isSelect flag on each gift drives the adapter's
     * highlighting.
     */
    private List<VideoGiftInfo> mGift;
    private GiftPageAdapter mGiftPageAdapter;

    private TextView mTvSendGift;

    /**
     * Gift chosen by the last tap; it stays null until one is picked, and send stops with a toast
     * while it is null.
     */
    private VideoGiftInfo mSelectGiftInfo;
    private TextView mTvRecharge;
    private TextView mTvWallet;
    private TextView tv_wallet_diamond;
    /**
     * Last balance given to setWallet, kept so that initView can show a value set before the views
     * existed.
     */
    private String mWallet;

    private String mRechargeUrl;
    private String mCoachId;
    private String mCallVideoId;
    private String mWalletStr;

    /**
     * Values travel in the arguments Bundle, which the framework restores when it recreates the
     * fragment, unlike constructor parameters.
     */
    public static CustomerGiftDialog getInstance(ArrayList<VideoGiftInfo> gift, String rechargeUrl, String coachId, String callVideoId, String walletStr) {
        CustomerGiftDialog customerGiftDialog = new CustomerGiftDialog();
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("gift", gift);
        bundle.putString("recharge_url", rechargeUrl);
        bundle.putString("coach_id", coachId);
        bundle.putString("call_video_id", callVideoId);
        bundle.putString("walletStr", walletStr); //钻石显示
        customerGiftDialog.setArguments(bundle);
        return customerGiftDialog;
    }

    @Override
    protected void initView(View rootView) {


        mGift = getArguments().getParcelableArrayList("gift");

        mRechargeUrl = getArguments().getString("recharge_url");
        mCoachId = getArguments().getString("coach_id");
        mCallVideoId = getArguments().getString("call_video_id");
        mWalletStr = getArguments().getString("walletStr"); //钻石显示
        // Without a gift list the dialog closes; the views stay unbound, so a later setWallet only
        // stores its value.
        if (mGift == null) {
            dismissAllowingStateLoss();
            return;
        }
        // Every showing starts with no gift selected, matching the mSelectGiftInfo reset below.
        for (VideoGiftInfo videoGiftInfo : mGift) {
            videoGiftInfo.isSelect = false;
        }
        mSelectGiftInfo = null;

        mViewPager = (ViewPager) rootView.findViewById(R.id.viewpager);

        mIndicatorContent = (LinearLayout) rootView.findViewById(R.id.indicator_content);

        mTvSendGift = (TextView) rootView.findViewById(R.id.tv_send_gift);

        mTvRecharge = (TextView) rootView.findViewById(R.id.tv_recharge);
        mTvWallet = (TextView) rootView.findViewById(R.id.tv_wallet);
        tv_wallet_diamond = (TextView) rootView.findViewById(R.id.tv_wallet_diamond);

        mGiftPageAdapter = new GiftPageAdapter(getContext(), 0, mGift);
        mGiftPageAdapter.setOnItemClickListener(this);
        mViewPager.setAdapter(mGiftPageAdapter);

        // With one page or none, the dots are hidden; with more, one dot per page is added and
        // kept in step with page changes.
        if (mGiftPageAdapter.getCount() > 1) {
            mIndicatorContent.setVisibility(View.VISIBLE);
            mViewPager.addOnPageChangeListener(createOnPageChangeListener(mIndicatorContent));
            setIndicator();
        } else {
            mIndicatorContent.setVisibility(View.GONE);
        }
        // Shows a balance that was set before the views existed.
        setWallet(mWallet);

        RxView.clicks(mTvRecharge, new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                Navigator.goToWebFragment(mRechargeUrl);
            }
        });

        RxView.clicks(mTvSendGift, new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                if (mSelectGiftInfo == null) {
                    ToastUtils.showToast("请选择要送的礼物");
                    return;
                }
                // The cast requires that the listener given to setListener implements
                // CustomGiftDialogListener.
                if (mListener != null) {
                    ((CustomGiftDialogListener) mListener).send(mSelectGiftInfo);
                }
                dismissAllowingStateLoss();
            }
        });
    }

    /**
     * Stores the balance, then, once the views exist, shows the custom wallet label if one was
     * given, otherwise the default account-balance string, next to the value.
     */
    public void setWallet(String wallet) {
        mWallet = wallet;
        if (mTvWallet == null || tv_wallet_diamond == null) {
            return;
        }

        //账户余额文案 + 钻石数
        if (!TextUtils.isEmpty(mWalletStr)) {
            mTvWallet.setText(mWalletStr);
        } else {
            mTvWallet.setText(getString(R.string.account_balance));
        }

        tv_wallet_diamond.setText(mWallet);
    }

    public void notifyDataSetChanged() {
        if (mGiftPageAdapter != null) {
            mGiftPageAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Full-width, content-height window pinned to the bottom, with nothing dimmed behind it.
     */
    @Override
    protected void setWindowLayoutParam(WindowManager.LayoutParams params, Window window) {
        params.gravity = Gravity.BOTTOM;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.dimAmount = 0.0f;
        params.windowAnimations = R.style.PopupAnimation;
    }

    private ViewPager.OnPageChangeListener createOnPageChangeListener(final LinearLayout indicator_content) {
        return new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                if (indicator_content == null || indicator_content.getChildCount() == 0) {
                    return;
                }
                // Lights only the dot whose index equals the selected page; each child is expected
                // to be an ImageView added by setIndicator.
                for (int i = 0; i < indicator_content.getChildCount(); i++) {
                    ImageView point = (ImageView) indicator_content.getChildAt(i);

                    if (i == position) {
                        point.setImageResource(R.drawable.welcomepage_label_on);
                    } else {
                        point.setImageResource(R.drawable.welcomepage_label_off);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        };
    }

    /**
     * Only dots after the first get a 10dp left margin, so the gaps fall between dots; e.g. three
     * dots give two gaps.
     */
    private LinearLayout.LayoutParams createIndicatorLayoutParam(int index) {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        if (index != 0) {   //第一个不需要
            params.leftMargin = DensityUtil.dipToPixels(getContext(), 10);
        }
        return params;
    }

    /**
     * Adds one dot per adapter page and lights the first, because the pager starts on page 0.
     */
    private void setIndicator() {
        for (int i = 0; i < mGiftPageAdapter.getCount(); i++) {
            ImageView point = (ImageView) LayoutInflater.from(getContext())
                    .inflate(R.layout.screenshots_indicator, null);
            if (i == 0) {
                point.setImageResource(R.drawable.welcomepage_label_on);
            } else {
                point.setImageResource(R.drawable.welcomepage_label_off);
            }
            mIndicatorContent.addView(point, createIndicatorLayoutParam(i));
        }
    }

    /**
     * Marks as selected each gift whose gift_id compares equal to the tapped one and clears all
     * others, then refreshes the pages so the highlights redraw.
     */
    @Override
    public void onItemClick(View v, VideoGiftInfo item) {
        mSelectGiftInfo = item;

        for (VideoGiftInfo videoGiftInfo : mGift) {
            if (item.gift_id == videoGiftInfo.gift_id) {
                videoGiftInfo.isSelect = true;
            } else {
                videoGiftInfo.isSelect = false;
            }
        }
        notifyDataSetChanged();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_customer_gift_dialog;
    }
}
