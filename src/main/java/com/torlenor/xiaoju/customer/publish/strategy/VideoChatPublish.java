/*
 * Builds and drives the video chat section of the publish screen, using one of two layouts chosen
 * by the host's type. The "order again" layout is reduced: it shows a fixed theme, price tips and
 * a coupon line. The full publish layout adds rows for region, requirements and price. createdView
 * must run first, because it inflates the layout and looks up the views that later setters write
 * to; setupViews then fills defaults for the active mode. Row taps open dialogs, and host calls to
 * setAddress, setRequire and setPrice store values in fields and render them into the rows;
 * defaults and price picks are also sent back to the host.
 */
package com.torlenor.xiaoju.customer.publish.strategy;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import cn.iwgang.simplifyspan.SimplifySpanBuild;
import cn.iwgang.simplifyspan.customspan.CustomClickableSpan;
import cn.iwgang.simplifyspan.other.OnClickableSpanListener;
import cn.iwgang.simplifyspan.unit.SpecialClickableUnit;
import cn.iwgang.simplifyspan.unit.SpecialTextUnit;

import com.anbetter.log.MLog;
import com.suke.widget.SwitchButton;
import com.solnevel.beyond.rxview.RxView;
import com.torlenor.xiaoju.R;
import com.torlenor.xiaoju.common.EventType;
import com.torlenor.xiaoju.common.model.CategoryInfo;
import com.torlenor.xiaoju.customer.common.dialog.RequireVideoChatDialog;
import com.torlenor.xiaoju.customer.common.dialog.SelectPriceDialog;
import com.torlenor.xiaoju.customer.common.model.SelectionEntity;
import com.torlenor.xiaoju.customer.model.CoachCityList;
import com.torlenor.xiaoju.customer.model.DatingAddress;
import com.torlenor.xiaoju.customer.model.ProfessionalData;
import com.torlenor.xiaoju.customer.model.SpeedyData;
import com.torlenor.xiaoju.customer.model.SpeedyImageBlock;
import com.torlenor.xiaoju.customer.model.UseCouponInfo;
import com.torlenor.xiaoju.customer.publish.listener.AnonymousOnCheckedChangeListener;
import com.torlenor.xiaoju.dialog.CityDialogFragment;
import com.torlenor.xiaoju.nav.Navigator;
import com.torlenor.xiaoju.order.model.OrderAgainUser;
import com.torlenor.xiaoju.sharedpreference.AppConfig;
import com.torlenor.xiaoju.utils.Constants;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class VideoChatPublish extends SuperPublish {

    private static final String TAG = "VideoChatPublish";
    /**
     * Set by createdView and used from then on for inflation, colors and animations.
     */
    private Context mContext;
    private ImageView mIvRequireArrow;
    private ImageView mIvPriceArrow;
    private SwitchButton sbAddressRange;
    private RelativeLayout rlDatingTheme;
    private TextView tvTheme;
    private RelativeLayout rlAddress;
    private TextView tvAddress;
    private RelativeLayout rlAddressRange;
    private RelativeLayout rlRequire;
    private TextView tvRequire;
    private RelativeLayout rlPrice;
    private TextView tvPrice;
    private View mContainerView;
    private TextView mTvPriceTips;
    private TextView tvSelectedCoupon;
    private RequireVideoChatDialog mRequireVideoChatDialog;
    private SelectPriceDialog mSelectPriceDialog;
    private CityDialogFragment mCityDialogFragment;
    /**
     * Last known state of the extend-range switch. setAddress reapplies it to the switch whenever
     * the address names a concrete province.
     */
    private boolean mAutoExtendRanges;
    private boolean isChooseAgainCategory = false;
    /**
     * Requirement choices keyed by "sex", "push_mode" and "isAnonymous". Null means none chosen
     * yet, which blocks the price row and fails validation.
     */
    private Bundle mRequireBundle;
    /**
     * Selected price and its index in the category price list. Null means unset, which makes
     * setRequire point out the price row and makes validation fail.
     */
    private SelectionEntity mPriceData;
    private DatingAddress mAddress;
    private CategoryInfo mCategoryInfo;
    private SpeedyImageBlock mSpeedyImageBlock;
    private SpeedyData mSpeedyData;
    private OrderAgainUser mOrderAgainUser;
    private AnonymousOnCheckedChangeListener mAnonymousOnCheckedChangeListener;
    /**
     * When false, setRequire skips the shake on the price arrow.
     */
    private boolean showAnimation = true;
    private UseCouponInfo mUseCouponInfo;

    public VideoChatPublish(PublishHost host) {
        super(host);
    }

    /**
     * In order-again mode, the publish-row fields (address, range switch, require and price rows)
     * stay null. That is why setAddress checks its views before use and why listeners are wired
     * only in the other branch.
     */
    @Override
    public View createdView(Context context, boolean isNeedFirstEmpty) {
        mContext = context;

        if (PublishHost.TYPE_AGAIN_ORDER == mHost.getType()) {
            mContainerView = LayoutInflater.from(mContext).inflate(R.layout.online_next_publish, null, false);

            tvSelectedCoupon = mContainerView.findViewById(R.id.tv_selected_coupon);
            rlDatingTheme = mContainerView.findViewById(R.id.rl_dating_theme);
            tvTheme = mContainerView.findViewById(R.id.tv_theme);
            mTvPriceTips = mContainerView.findViewById(R.id.tv_price_tips);
        } else {
            mContainerView = LayoutInflater.from(mContext).inflate(R.layout.online_publish, null, false);

            tvTheme = mContainerView.findViewById(R.id.tv_theme);
            rlAddress = mContainerView.findViewById(R.id.rl_address);
            tvAddress = mContainerView.findViewById(R.id.tv_address);
            rlAddressRange = mContainerView.findViewById(R.id.rl_address_range);
            sbAddressRange = mContainerView.findViewById(R.id.sb_address_range);
            rlRequire = mContainerView.findViewById(R.id.rl_require);
            tvRequire = mContainerView.findViewById(R.id.tv_require);
            rlPrice = mContainerView.findViewById(R.id.rl_price);
            tvPrice = mContainerView.findViewById(R.id.tv_price);
            tvSelectedCoupon = mContainerView.findViewById(R.id.tv_selected_coupon);

            mIvRequireArrow = mContainerView.findViewById(R.id.iv_require_arrow);
            mIvPriceArrow = mContainerView.findViewById(R.id.iv_price_arrow);
            // The requirement row starts with its hint color and a visible arrow. setRequire later
            // switches it to the value color and hides the arrow.
            tvRequire.setHintTextColor(ContextCompat.getColor(mContext, R.color.grey_40404e));
            mIvRequireArrow.setVisibility(View.VISIBLE);

            setViewOnClicks();

            if (isNeedFirstEmpty) {
                setFirstEmpty();
            }
        }

        return mContainerView;
    }

    @Override
    public void showSoftKeyboard(boolean isShow) {
    }

    /**
     * The online request has no remarks field to keep above the keyboard.
     */
    @Override
    public void setEditTextBottomPadding(boolean isShow, int padding) {
    }

    /**
     * There is nothing to clear in this section, so the empty-first request from createdView has
     * no effect.
     */
    @Override
    public void setFirstEmpty() {
    }

    @Override
    public void setShowImages(boolean isShow) {
    }

    @Override
    public void setSelectCategory(ArrayList<CategoryInfo> categoryInfoArrayList, boolean waitOrNot) {
    }

    @Override
    public void setTopGaoShou(List<ProfessionalData> topGaoShouList) {
    }

    @Override
    public void resetInput() {
    }

    /**
     * Fills defaults for the current mode. It should run after createdView and after the host has
     * supplied speedy data or category info, since each branch skips work when those are null. In
     * publish mode, each default is created only while its field is still null, so values the host
     * set earlier are kept.
     */
    @Override
    public void setupViews() {
        if (PublishHost.TYPE_AGAIN_ORDER == mHost.getType()) {
            if (mSpeedyData != null) {
                setPriceTips();
                rlDatingTheme.setVisibility(View.VISIBLE);
                tvTheme.setText("视频聊天");
                // The price is fixed to the speedy data's video call price at position 0.
                // Validation and the coupon link therefore see a price without any dialog.
                mPriceData = new SelectionEntity();
                mPriceData.price = mSpeedyData.call_video_price;
                mPriceData.pricePos = 0;

                RxView.clicks(rlDatingTheme, new Consumer<Object>() {
                    @Override
                    public void accept(Object o) {
                        if (mHost != null) {
                            Navigator.gotoNewDatingCategory(EventType.FROM_CODE_ORDER_AGAIN_FRAGMENT, mSpeedyData);
                        }
                    }
                });
            }
        } else if (PublishHost.TYPE_PUBLISH == mHost.getType()) {
            if (mCategoryInfo != null && tvTheme != null) {
                tvTheme.setText(mCategoryInfo.name);
            }

            // With no region chosen, a placeholder containing the unrestricted marker fills
            // province, city and label. setAddress detects that marker and hides the extend-range
            // row.
            if (mAddress == null) {
                mAddress = new DatingAddress();
                mAddress.provName = "不限地区";
                mAddress.cityName = "不限地区";
                mAddress.address = "不限地区";
                setAddress(mAddress);

                if (mHost != null) {
                    mHost.setAddress(mAddress);
                }
            }

            if (mPriceData == null && mCategoryInfo != null) {
                mPriceData = new SelectionEntity();
                // The default is the price_list entry at default_price. For example,
                // ["10","20","30"] with default_price 1 gives price "20" at position 1. A null or
                // empty list leaves a non-null entity with no price, so nothing is rendered or
                // sent to the host.
                if (mCategoryInfo.price_list != null && mCategoryInfo.price_list.size() > 0) {
                    mPriceData.pricePos = mCategoryInfo.default_price;
                    mPriceData.price = mCategoryInfo.price_list.get(mCategoryInfo.default_price);

                    setPrice(mPriceData);
                    if (mHost != null) {
                        mHost.setPrice(mPriceData);
                    }
                }
            }

            // Default requirements follow the user's own sex from AppConfig: male stores 2 and
            // female stores 1. Any other value stores no sex key, which Bundle.getInt later reads
            // as 0. push_mode starts at 0 and anonymity starts off.
            if (mRequireBundle == null) {
                mRequireBundle = new Bundle();
                if (AppConfig.sex.get() == Constants.SEX_MALE) {
                    mRequireBundle.putInt("sex", 2);
                } else if (AppConfig.sex.get() == Constants.SEX_FEMALE) {
                    mRequireBundle.putInt("sex", 1);
                }
                mRequireBundle.putInt("push_mode", 0);
                mRequireBundle.putBoolean("isAnonymous", false);

                setRequire(mRequireBundle);
                if (mHost != null) {
                    mHost.setRequire(mRequireBundle);
                }
            }
        }
    }

    /**
     * Stored only. setupViews, the region and requirements dialogs, and setPriceTips read it
     * later, so it must be set before they run.
     */
    @Override
    public void setSpeedyData(SpeedyData speedyData) {
        mSpeedyData = speedyData;
    }

    @Override
    public void setSpeedyImageBlock(SpeedyImageBlock speedyImageBlock) {
        mSpeedyImageBlock = speedyImageBlock;
    }

    @Override
    public void setUserInfo(OrderAgainUser orderAgainUser) {
        mOrderAgainUser = orderAgainUser;
    }

    /**
     * Category info gates the region, requirements and price rows. While it is null, their tap
     * handlers either do nothing or shake the theme tip.
     */
    @Override
    public void setCategoryInfo(CategoryInfo categoryInfo) {
        mCategoryInfo = categoryInfo;
    }

    @Override
    public void setTime(Bundle bundle) {
    }

    /**
     * Always stores the address, but renders it only when the publish-mode views exist, so the
     * order-again layout just records it. A province containing the unrestricted marker unchecks
     * and hides the extend-range row; any other province shows the row with the switch set to
     * mAutoExtendRanges. An empty address text keeps the previous label.
     */
    @Override
    public void setAddress(DatingAddress address) {
        mAddress = address;
        if (sbAddressRange == null || rlAddressRange == null || tvAddress == null) {
            return;
        }

        if (mAddress != null) {
            String prov = mAddress.provName;
            String city = mAddress.cityName;

            MLog.i(TAG, "prov = " + prov);
            MLog.i(TAG, "city = " + city);

            if (!TextUtils.isEmpty(prov) && prov.contains("不限")) {
                sbAddressRange.setChecked(false);
                rlAddressRange.setVisibility(View.GONE);
            } else {
                MLog.i(TAG, "mAutoExtendRanges = " + mAutoExtendRanges);
                sbAddressRange.setChecked(mAutoExtendRanges);
                rlAddressRange.setVisibility(View.VISIBLE);
            }

            if (!TextUtils.isEmpty(mAddress.address)) {
                tvAddress.setText(mAddress.address);
            }
        }
    }

    /**
     * Updates only the stored flag. The switch picks it up on the next setAddress call with a
     * concrete province.
     */
    @Override
    public void setAutoExtendRanges(boolean autoExtendRanges) {
        mAutoExtendRanges = autoExtendRanges;
        MLog.i(TAG, "mAutoExtendRanges = " + mAutoExtendRanges);
    }

    /**
     * Builds the label from a sex word plus an optional push-mode suffix. For example, SEX_FEMALE
     * with push_mode 2 gives "女生，新人优先", and push_mode 0 adds nothing. A sex matching none of the
     * three constants yields only the suffix, leading comma included. A null bundle is ignored and
     * the previous bundle is kept.
     */
    @Override
    public void setRequire(Bundle bundle) {
        if (bundle != null) {
            mRequireBundle = bundle;
            int sex = mRequireBundle.getInt("sex");
            int pushMode = mRequireBundle.getInt("push_mode");
            boolean isAnonymous = mRequireBundle.getBoolean("isAnonymous");

            MLog.i(TAG, "sex = " + sex);
            MLog.i(TAG, "push_mode = " + pushMode);
            MLog.i(TAG, "isAnonymous = " + isAnonymous);

            StringBuffer require = new StringBuffer();
            if (sex == Constants.SEX_NO_LIMIT) {
                require.append("不限性别");
            } else if (sex == Constants.SEX_MALE) {
                require.append("男生");
            } else if (sex == Constants.SEX_FEMALE) {
                require.append("女生");
            }

            if (pushMode == 1) {
                require.append("，好评优先");
            } else if (pushMode == 2) {
                require.append("，新人优先");
            }

            String requires = require.toString();
            MLog.i(TAG, "require = " + requires);

            tvRequire.setText(requires);
            tvRequire.setTextColor(ContextCompat.getColor(mContext, R.color.grey_545455));
            mIvRequireArrow.setVisibility(View.INVISIBLE);

            // Once requirements exist but no price does, the price row is pointed out next by its
            // hint color, its arrow and, unless turned off through setShowAnimation, a shake.
            if (mPriceData == null) {
                tvPrice.setHintTextColor(ContextCompat.getColor(mContext, R.color.grey_40404e));
                mIvPriceArrow.setVisibility(View.VISIBLE);
                if (showAnimation) {
                    Animation shake = AnimationUtils.loadAnimation(mContext, R.anim.publish_shake_y2);
                    mIvPriceArrow.startAnimation(shake);
                }
            }
        }
    }

    /**
     * Stores the entity even when its price is empty, but only a non-empty price updates the
     * label. For example, price "30" shows "每分钟30钻，3分钟起聊" and hides the arrow.
     */
    @Override
    public void setPrice(SelectionEntity selectionEntity) {
        mPriceData = selectionEntity;
        if (TextUtils.isEmpty(mPriceData.price)) {
            return;
        }

        String priceString = "每分钟" + mPriceData.price + "钻，3分钟起聊";
        tvPrice.setText(priceString);
        tvPrice.setTextColor(ContextCompat.getColor(mContext, R.color.grey_545455));
        mIvPriceArrow.setVisibility(View.INVISIBLE);
    }

    /**
     * Hides the coupon line when there is no info or no text. Otherwise the text is split at its
     * first '[' and first ']', and the bracketed part becomes a link. For "A[B]C" the line shows
     * "A", a link "  B" with two leading spaces, then "C". Parsing and span building sit inside a
     * try block, so any exception is printed, not thrown.
     */
    @Override
    public void setUseCouponInfo(UseCouponInfo useCouponInfo) {
        mUseCouponInfo = useCouponInfo;
        if (mUseCouponInfo == null || TextUtils.isEmpty(mUseCouponInfo.text)) {
            tvSelectedCoupon.setVisibility(View.GONE);
        } else {
            try {
                tvSelectedCoupon.setVisibility(View.VISIBLE);

                String text = mUseCouponInfo.text;
                String prefix = text.substring(0, text.indexOf("["));
                String suffix = text.substring(text.indexOf("]") + 1);
                String linkStr = "  " + text.substring(text.indexOf("[") + 1, text.indexOf("]"));

                MLog.i("linkStr = " + linkStr);

                SimplifySpanBuild simplifySpanBuild = new SimplifySpanBuild();
                simplifySpanBuild.append(prefix);

                SpecialClickableUnit specialClickableUnit = new SpecialClickableUnit(tvSelectedCoupon, new OnClickableSpanListener() {
                    @Override
                    public void onClick(TextView tv, CustomClickableSpan clickableSpan) {
                        // Opens the coupon web page only when a URL and a price both exist. It
                        // passes the category id (falling back to 13 without category info), the
                        // coupon id and the current price string.
                        if (mUseCouponInfo != null && !TextUtils.isEmpty(mUseCouponInfo.url) && mPriceData != null) {
                            Bundle bundle = new Bundle();
                            if (mCategoryInfo == null) {
                                bundle.putString("category_id", String.valueOf(13));
                            } else {
                                bundle.putString("category_id", String.valueOf(mCategoryInfo.category_id));
                            }
                            bundle.putString("select_id", mUseCouponInfo.id);
                            bundle.putString("price", mPriceData.price);
                            Navigator.goToWebFragment(mUseCouponInfo.url, bundle);
                        }
                    }
                });
                specialClickableUnit.setPressBgColor(Color.WHITE);

                SpecialTextUnit specialTextUnit = new SpecialTextUnit(linkStr, 0xff4b76ff);
                specialTextUnit.setClickableUnit(specialClickableUnit);
                simplifySpanBuild.append(specialTextUnit);

                simplifySpanBuild.append(suffix);

                tvSelectedCoupon.setText(simplifySpanBuild.build());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * This section has no address remark, theme title or theme remark, so these three getters
     * return null.
     */
    @Override
    public String getAddressRemarks() {
        return null;
    }

    @Override
    public String getThemeTitle() {
        return null;
    }

    @Override
    public String getThemeRemarks() {
        return null;
    }

    /**
     * Only publish mode is checked; order-again mode always passes. Requirements are checked
     * before price, and the first missing one shakes its row, turns its hint red and returns
     * false, so each call flags at most one row.
     */
    @Override
    public boolean validationInput() {
        if (PublishHost.TYPE_PUBLISH == mHost.getType()) {
            if (mRequireBundle == null) {
                Animation shake = AnimationUtils.loadAnimation(mContext, R.anim.publish_shake_y);
                rlRequire.startAnimation(shake);
                tvRequire.setHintTextColor(ContextCompat.getColor(mContext, R.color.red_eb5c60));
                return false;
            }

            if (mPriceData == null) {
                Animation shake = AnimationUtils.loadAnimation(mContext, R.anim.publish_shake_y);
                rlPrice.startAnimation(shake);
                tvPrice.setHintTextColor(ContextCompat.getColor(mContext, R.color.red_eb5c60));
                return false;
            }
        }

        return true;
    }

    @Override
    public void setNoMoney(boolean isNoMoney) {
    }

    @Override
    public void restoreInput(CategoryInfo categoryInfo) {
    }

    /**
     * Returns the stored bundle itself. Changes made by the caller affect later rendering, dialogs
     * and validation.
     */
    public Bundle getRequireBundle() {
        return mRequireBundle;
    }

    /**
     * The listener is handed to each requirements dialog when it is created. It must therefore be
     * set before the requirements row is tapped to take effect on that dialog.
     */
    @Override
    public void setOnCheckedChangeListener(AnonymousOnCheckedChangeListener anonymousOnCheckedChangeListener) {
        mAnonymousOnCheckedChangeListener = anonymousOnCheckedChangeListener;
    }

    @Override
    public void setShowAnimation(boolean isAnimation) {
        showAnimation = isAnimation;
    }

    @Override
    public void setBackGoundView(int category_id) {
    }

    /**
     * Overwrites speedy_call_text with the new text and re-renders it. Does nothing without the
     * tips view (publish layout), for empty text, or before speedy data is set.
     */
    @Override
    public void setPriceTips(String text) {
        if (mTvPriceTips != null && !TextUtils.isEmpty(text) && mSpeedyData != null) {
            mSpeedyData.speedy_call_text = text;
            setPriceTips();
        }
    }

    /**
     * Dismisses and drops every dialog this section still holds. Each dialog is created anew on
     * the next tap, so clearing the fields only releases the references.
     */
    @Override
    public void destroyView() {
        if (mRequireVideoChatDialog != null) {
            mRequireVideoChatDialog.dismiss();
            mRequireVideoChatDialog = null;
        }

        if (mSelectPriceDialog != null) {
            mSelectPriceDialog.dismiss();
            mSelectPriceDialog = null;
        }

        if (mCityDialogFragment != null) {
            mCityDialogFragment.dismiss();
            mCityDialogFragment = null;
        }
    }

    /**
     * Uses the publish-mode views, so it is called only from that branch of createdView. The
     * switch copies its state into mAutoExtendRanges and forwards it to the host.
     */
    private void setViewOnClicks() {
        sbAddressRange.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                MLog.i(TAG, "isChecked = " + isChecked);
                mAutoExtendRanges = isChecked;
                if (mHost != null) {
                    mHost.setAutoExtendRanges(mAutoExtendRanges);
                }
            }
        });

        RxView.clicks(rlAddress, new Consumer<Object>() {
            @Override
            public void accept(Object o) {
                MLog.i(TAG, "用户点击了选择服务者所在的城市");
                // The region dialog needs category info as well as speedy data. Without either,
                // the tap has no effect.
                if (mCategoryInfo != null) {
                    showCitySelectedDialog();
                }
            }
        });

        RxView.clicks(rlRequire, new Consumer<Object>() {
            @Override
            public void accept(Object o) {
                MLog.i(TAG, "用户点击了对约会对象的要求");
                // Rows unlock in order: without category info the host shakes the theme tip; with
                // it, the requirements dialog opens.
                if (mCategoryInfo == null) {
                    if (mHost != null) {
                        mHost.shakeThemeTextTip();
                    }
                } else {
                    showRequireDialog();
                }
            }
        });

        RxView.clicks(rlPrice, new Consumer<Object>() {
            @Override
            public void accept(Object o) {
                MLog.i(TAG, "用户点击了谈钱不伤感情");
                // Price needs both a category and requirements. If requirements are missing, the
                // requirements row is shaken and turned red instead of opening the price dialog.
                if (mCategoryInfo == null) {
                    if (mHost != null) {
                        mHost.shakeThemeTextTip();
                    }
                } else if (mRequireBundle == null) {
                    Animation shake = AnimationUtils.loadAnimation(mContext, R.anim.publish_shake_y);
                    rlRequire.startAnimation(shake);
                    tvRequire.setHintTextColor(ContextCompat.getColor(mContext, R.color.red_eb5c60));
                } else {
                    showPriceDialog();
                }
            }
        });
    }

    /**
     * Builds parallel lists from the speedy data's coach city list, so the province at index i
     * pairs with the city list at index i. The current province and city preselect the dialog, and
     * setFromCode tags it with EventType.OBSERVABLE_FROM_RELEASE_VIDEO. It is shown only when a
     * host exists.
     */
    private void showCitySelectedDialog() {
        if (mSpeedyData != null) {
            ArrayList<CoachCityList> serviceCityLists = mSpeedyData.coach_city_list;
            ArrayList<String> provList = new ArrayList<>();
            ArrayList<ArrayList<String>> cityList = new ArrayList<>();
            for (int i = 0; i < serviceCityLists.size(); i++) {
                provList.add(serviceCityLists.get(i).prov);
                cityList.add(serviceCityLists.get(i).city);
            }

            String oldProv = null;
            String oldCity = null;
            if (mAddress != null) {
                oldProv = mAddress.provName;
                oldCity = mAddress.cityName;
                MLog.i(TAG, "prov = " + oldProv);
                MLog.i(TAG, "city = " + oldCity);
            }

            mCityDialogFragment = CityDialogFragment.createInstance(oldProv, oldCity, provList, cityList, "希望对方在哪");
            mCityDialogFragment.setFromCode(EventType.OBSERVABLE_FROM_RELEASE_VIDEO);
            if (mHost != null) {
                mCityDialogFragment.show(mHost.getFragmentManager(), "CityDialogFragment");
            }
        }
    }

    /**
     * Seeds the dialog from the stored bundle, or from defaults when there is none. wanSex -1
     * means unset; it is replaced by 2 for a male user or 1 for a female one. For a user of
     * neither sex, wanSex becomes -1 even if the bundle held a value. A bundle without a sex key
     * yields 0, so the default applies only when no bundle exists. mCategoryInfo must be non-null,
     * which the row's click handler checks first.
     */
    private void showRequireDialog() {
        if (mSpeedyData != null) {
            int wanSex = -1;
            int pushMode = 0;
            boolean isAnonymous = false;
            if (mRequireBundle != null) {
                wanSex = mRequireBundle.getInt("sex");
                pushMode = mRequireBundle.getInt("push_mode");
                isAnonymous = mRequireBundle.getBoolean("isAnonymous");

                MLog.i("wanSex = " + wanSex);
                MLog.i("push_mode = " + pushMode);
                MLog.i("isAnonymous = " + isAnonymous);
            }

            if (AppConfig.sex.get() == Constants.SEX_MALE) {
                if (wanSex == -1) {
                    wanSex = 2;
                }
            } else if (AppConfig.sex.get() == Constants.SEX_FEMALE) {
                if (wanSex == -1) {
                    wanSex = 1;
                }
            } else {
                wanSex = -1;
            }

            mRequireVideoChatDialog = RequireVideoChatDialog.createInstance(wanSex, mCategoryInfo.show_push_mode, pushMode, isAnonymous);
            mRequireVideoChatDialog.setOnCheckedChangeListener(mAnonymousOnCheckedChangeListener);
            if (mHost != null) {
                mRequireVideoChatDialog.show(mHost.getFragmentManager(), "RequireVideoChatDialog");
            }
        }
    }

    /**
     * Preselects the stored price position, or position 1 when no price is stored. The chosen
     * entity replaces mPriceData, is rendered through setPrice, and is sent to the host.
     */
    private void showPriceDialog() {
        if (mCategoryInfo != null) {
            int pricePos = 1;
            if (mPriceData != null) {
                pricePos = mPriceData.pricePos;
            }

            mSelectPriceDialog = SelectPriceDialog.createInstance(mCategoryInfo.price_list, "每分钟", "钻", pricePos);
            mSelectPriceDialog.setChooseListener(new SelectPriceDialog.OnChooseListener() {
                @Override
                public void onItemSelected(SelectionEntity selectionEntity) {
                    MLog.i(TAG, selectionEntity.toString());
                    mPriceData = selectionEntity;
                    setPrice(mPriceData);
                    if (mHost != null) {
                        mHost.setPrice(mPriceData);
                    }
                }
            });

            if (mHost != null) {
                mSelectPriceDialog.show(mHost.getFragmentManager(), "PriceDialogFragment");
            }
        }
    }

    /**
     * Renders speedy_call_text into the tips view, bolding and coloring the part between the first
     * '[' and first ']'. For example, "A[B]C" shows "A", then a bold colored "B", then "C", with
     * the brackets dropped. Text missing either bracket is shown as is, and empty text leaves the
     * view unchanged.
     */
    private void setPriceTips() {
        if (mSpeedyData != null && !TextUtils.isEmpty(mSpeedyData.speedy_call_text)) {
            String text = mSpeedyData.speedy_call_text;
            int startIndex = text.indexOf("[");
            int endIndex = text.indexOf("]");
            if (startIndex != -1 && endIndex != -1) {
                String prefix = text.substring(0, text.indexOf("["));
                String suffix = text.substring(text.indexOf("]") + 1);
                String linkStr = text.substring(text.indexOf("[") + 1, text.indexOf("]"));

                MLog.i("linkStr = " + linkStr);

                SimplifySpanBuild simplifySpanBuild = new SimplifySpanBuild();
                simplifySpanBuild.append(prefix);

                SpecialTextUnit specialTextUnit = new SpecialTextUnit(linkStr, 0xffff4f54);
                specialTextUnit.useTextBold();
                simplifySpanBuild.append(specialTextUnit);

                simplifySpanBuild.append(suffix);

                mTvPriceTips.setText(simplifySpanBuild.build());
            } else {
                mTvPriceTips.setText(text);
            }
        }
    }

}
