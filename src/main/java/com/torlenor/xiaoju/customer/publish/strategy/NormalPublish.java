/*
 * Runs the standard order-publishing form. It inflates one layout and attaches click handlers that
 * make the user fill the fields in a fixed order: category (theme), address, time, requirement,
 * then price. Each choice is kept in a field that later steps read. Results from other pages and
 * dialogs come back through host-called setters such as setCategoryInfo, setAddress, setTime,
 * setRequire, setPrice and setSelectCategory; these update the rows, point an arrow at the next
 * step, and can throw out a price that no longer meets the minimum. The host type decides which
 * rows show, which dialog opens and which event code is sent. Extra categories chosen on the
 * multi-select page replace the main category's price list and duration bounds with merged
 * settings. createdView must run before any other view method, because all of them use the views
 * it looks up.
 */
package com.torlenor.xiaoju.customer.publish.strategy;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import cn.iwgang.simplifyspan.SimplifySpanBuild;
import cn.iwgang.simplifyspan.customspan.CustomClickableSpan;
import cn.iwgang.simplifyspan.other.OnClickableSpanListener;
import cn.iwgang.simplifyspan.unit.SpecialClickableUnit;
import cn.iwgang.simplifyspan.unit.SpecialTextUnit;

import com.anbetter.log.MLog;
import com.dating.rxbus.RxBus;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.fresco.helper.Phoenix;
import com.facebook.fresco.helper.utils.DensityUtil;
import com.solnevel.beyond.rxview.RxView;
import com.torlenor.xiaoju.R;
import com.torlenor.xiaoju.common.EventType;
import com.torlenor.xiaoju.common.model.CategoryInfo;
import com.torlenor.xiaoju.customer.common.dialog.BaseTimeDialogFragment;
import com.torlenor.xiaoju.customer.common.dialog.RequireNextDialogFragment;
import com.torlenor.xiaoju.customer.common.dialog.RequireServiceDialogFragment;
import com.torlenor.xiaoju.customer.common.dialog.TimeDialogFragment;
import com.torlenor.xiaoju.customer.common.dialog.WheelDialogFragment;
import com.torlenor.xiaoju.customer.common.model.RequireInfo;
import com.torlenor.xiaoju.customer.common.model.SelectionEntity;
import com.torlenor.xiaoju.customer.common.utils.StrToBasicDataUtils;
import com.torlenor.xiaoju.customer.conts.CustomerConstants;
import com.torlenor.xiaoju.customer.model.CategoryIconInfo;
import com.torlenor.xiaoju.customer.model.DatingAddress;
import com.torlenor.xiaoju.customer.model.GentlemanInfo;
import com.torlenor.xiaoju.customer.model.MergeCategoryConfig;
import com.torlenor.xiaoju.customer.model.PriceBlock;
import com.torlenor.xiaoju.customer.model.ProfessionalData;
import com.torlenor.xiaoju.customer.model.SpeedyData;
import com.torlenor.xiaoju.customer.model.SpeedyImageBlock;
import com.torlenor.xiaoju.customer.model.UseCouponInfo;
import com.torlenor.xiaoju.customer.publish.listener.AnonymousOnCheckedChangeListener;
import com.torlenor.xiaoju.nav.Navigator;
import com.torlenor.xiaoju.order.model.OrderAgainUser;
import com.torlenor.xiaoju.sharedpreference.AppConfig;
import com.torlenor.xiaoju.utils.Constants;
import com.torlenor.xiaoju.widgets.AgeSexView;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

/***
 * 普通发单
 */
public class NormalPublish extends SuperPublish implements TextWatcher {
    private static final String TAG = "NormalPublish";

    /** Dating数据初始化数据 */
    private SpeedyData mSpeedyData;

    /** 当前主题Banner */
    private SpeedyImageBlock mSpeedyImageBlock;

    /** 复制订单用户信息 */
    private OrderAgainUser mOrderAgainUser;

    /** 类目配置 */
    private CategoryInfo mCategoryInfo;

    /** 地址配置 */
    private DatingAddress mAddress;

    /** 时间选择结果 */
    private Bundle mDateBundle;

    /** 要求选择结果 */
    private Bundle mRequireBundle;

    /** 价格选择结果 */
    private SelectionEntity mPriceData;

    /** 匿名发单 */
    private AnonymousOnCheckedChangeListener mAnonymousOnCheckedChangeListener;

    /** 可以选择优惠券信息 */
    private UseCouponInfo mUseCouponInfo;

    /** 主题部分 Start */
    private RelativeLayout rlDatingTheme;
    /**
     * Rows that show the counterpart's age, sex, avatar, nickname and intro; setupViews fills them
     * from mOrderAgainUser in the again-order and video-chat modes.
     */
    private RelativeLayout userinfoRl;
    private AgeSexView ageSex;
    private SimpleDraweeView headIcon;
    private TextView name;
    private TextView heightAndweight;

    private TextView tvTheme;
    private ImageView blruImage;

    /**
     * Passed to setThemeVisibility by setupViews, so true opens the theme editor as soon as the
     * views are restored.
     */
    private boolean mShowImages;
    /**
     * Extra categories picked on the multi-select page, not counting mCategoryInfo. Its size (1 or
     * 2) selects the merge_two or merge_three price settings, and hasDrink scans it. It stays null
     * until setSelectCategory runs, and setPriceList and the delete handlers read its size
     * directly, so they depend on that call having happened.
     */
    private ArrayList<CategoryInfo> mMultiSelectCategory;
    /**
     * Set to false by setPriceList once two extra categories are held. The add button's image then
     * turns grey, and its click handler returns at once.
     */
    private boolean addCategory = true;
    /**
     * Add-more-category button, with the row that lists up to two merged categories and their
     * delete icons; showSelectedCategory puts list[0] in the "two" slot and list[1] in the "three"
     * slot.
     */
    private ImageView mIvMoreCategory;
    private RelativeLayout mRlMultiCategory;
    private TextView mTvCategoryTwo;
    private ImageView mIvCategoryTwo;
    private TextView mTvCategoryThree;
    private ImageView mIvCategoryThree;

    /**
     * The theme description has two forms: the TextView shows it, and the EditText with its
     * counter edits it. setThemeVisibility and setThemeDesc switch between the two.
     */
    private TextView tvThemeDesc;
    private EditText etThemeDesc;
    private TextView tvThemeDescCount;
    /** 主题部分 End */

    private static final int CONTENT_MAX_LENGTH = 80;
    /**
     * Default upper and lower duration bounds that showTimeDialog uses when the category has no
     * duration or min_duration string. CONTENT_MAX_LENGTH above is used here just to build the
     * counter text "n/80".
     */
    private static final int TIME_MAX_DURATION = 8;
    private static final int TIME_MIN_DURATION = 1;

    /**
     * Set by createdView and used afterwards to load animations, colours and display metrics.
     */
    private Context mContext;

    /**
     * Root view that createdView returns to the host; mLlContainerView is the inner container
     * whose background setupViews and setBackGoundView change.
     */
    private View mContainerView;
    private LinearLayout mLlContainerView;
    private RelativeLayout mRlMultiSelectTips;

    /**
     * Banner block shown once a theme or image block is known; mVBlock2 follows the multi-select
     * tips flag.
     */
    private FrameLayout mFlBlock;

    private SimpleDraweeView mSdvImage;

    /**
     * Each step row has a label and a hint; an unfilled step that is required turns its hint red
     * and shakes the row, and the step that comes next gets a dark hint and a bouncing arrow.
     */
    private RelativeLayout mRlTime;
    private TextView tvTime;

    private RelativeLayout rlAddress;
    private TextView tvAddress;

    /**
     * Address remarks exist in two forms: the TextView shows them, and the EditText edits them.
     * getAddressRemarks reads from the EditText.
     */
    private RelativeLayout llAddressRemarks;
    private EditText etAddressRemarks;
    private TextView tv_address_remarks;

    private RelativeLayout rlRequire;
    private TextView tvRequire;

    /**
     * Do-what row, which opens the category page when no category is set; in again-order mode its
     * arrow is visible.
     */
    private RelativeLayout rlDoWhat;
    private TextView tvDoWhat;
    private ImageView mIvDoWhatArrow;

    private RelativeLayout rlPrice;
    private TextView tvPrice;

    /**
     * True while the theme EditText is open. Every later step's click calls setThemeDesc first to
     * commit the text and close the editor.
     */
    private boolean mEditThemeDesc;
    /**
     * Makes setEditTextBottomPadding post its padding event once per keyboard appearance; cleared
     * when padding is removed.
     */
    private boolean isScrollDown = false;

    /**
     * Arrows on the time, require and price rows. They become VISIBLE when that step is next and
     * INVISIBLE once it is filled or not yet reachable.
     */
    private ImageView mIvTimeArrow;
    private ImageView mIvRequireArrow;
    private ImageView mIvPriceArrow;
    private TextView tvSelectedCoupon;

    /**
     * Hint row shown when mSpeedyData.open_gentleman is present; its title is the part of the text
     * before the first "[".
     */
    private LinearLayout ll_medal_vip_hint;

    private TextView tv_medal_vip_title,tv_medal_vip_click;

    /**
     * Page this form was opened from. In again-order mode the value "home" makes category
     * navigation pass the extra true flag.
     */
    private String mFromPage;
    /**
     * Mirrors the focus state of etAddressRemarks, which the focus listener sets in createdView.
     */
    private boolean isOnFocus;

    /**
     * When false, setAddress, setTime and setRequire skip the arrow shake. The address click
     * clears it before leaving for the store list, and setShowAnimation sets it directly.
     */
    private boolean showAnimation = true;

    private ImageView mIvAddressArrow;
    /**
     * Spacer that is visible exactly when the multi-select tips are.
     */
    private View mVBlock2;

    /**
     * The host given here is kept by the superclass as mHost, which nearly every method reads for
     * its type, fragment manager and callbacks.
     */
    public NormalPublish(final PublishHost host) {
        super(host);
    }

    /**
     * Lets the host turn the next-step arrow shakes on or off.
     */
    @Override
    public void setShowAnimation(boolean show) {
        this.showAnimation=show;
    }

    /**
     * Stores the origin in the superclass and keeps a copy for the "home" checks in the navigation
     * handlers.
     */
    @Override
    public  void  setFrom(String from){
        super.setFrom(from);
        this.mFromPage = from;
    }

    /**
     * Inflates the form, looks up every view into fields and attaches the click handlers. If
     * isFirstEmpty is set, it applies the first-empty address styling.
     */
    @Override
    public View createdView(Context context,boolean isFirstEmpty) {
        this.mContext = context;
        // Inflated without a parent and without attaching, so the host decides where the returned
        // view goes.
        mContainerView = LayoutInflater.from(mContext).inflate(R.layout.normal_publish, null, false);

        mLlContainerView = (LinearLayout) mContainerView.findViewById(R.id.ll_container_view);
        mRlMultiSelectTips = (RelativeLayout) mContainerView.findViewById(R.id.rl_multi_select_tips);

        // Every lookup must finish before setViewOnClicks and the setters run, because they
        // dereference these fields without checks.
        mFlBlock = (FrameLayout) mContainerView.findViewById(R.id.fl_block);
        mVBlock2 = mContainerView.findViewById(R.id.v_block2);

        mSdvImage = (SimpleDraweeView) mContainerView.findViewById(R.id.sdv_image);
        blruImage = (ImageView) mContainerView.findViewById(R.id.blru);

        rlDatingTheme = mContainerView.findViewById(R.id.rl_dating_theme);
        userinfoRl = mContainerView.findViewById(R.id.userinfo_rl);
        tvTheme = (TextView) mContainerView.findViewById(R.id.tv_theme);
        ageSex = mContainerView.findViewById(R.id.age_sex);
        headIcon = mContainerView.findViewById(R.id.head_icon);
        name = mContainerView.findViewById(R.id.name_tv);
        heightAndweight = mContainerView.findViewById(R.id.height_weight_tv);

        mIvMoreCategory = (ImageView) mContainerView.findViewById(R.id.iv_more_category);
        mRlMultiCategory = (RelativeLayout) mContainerView.findViewById(R.id.rl_multi_category);
        mTvCategoryTwo = (TextView) mContainerView.findViewById(R.id.tv_category_two);
        mIvCategoryTwo = (ImageView) mContainerView.findViewById(R.id.iv_category_two);
        mTvCategoryThree = (TextView) mContainerView.findViewById(R.id.tv_category_three);
        mIvCategoryThree = (ImageView) mContainerView.findViewById(R.id.iv_category_three);

        tvThemeDesc = (TextView) mContainerView.findViewById(R.id.tv_theme_desc);
        etThemeDesc = (EditText) mContainerView.findViewById(R.id.et_theme_desc);
        tvThemeDescCount = (TextView) mContainerView.findViewById(R.id.tv_theme_desc_count);

        mRlTime = (RelativeLayout) mContainerView.findViewById(R.id.rl_time);
        tvTime = (TextView) mContainerView.findViewById(R.id.tv_time);

        rlAddress = (RelativeLayout) mContainerView.findViewById(R.id.rl_address);
        tvAddress = (TextView) mContainerView.findViewById(R.id.tv_address);


        llAddressRemarks = (RelativeLayout) mContainerView.findViewById(R.id.ll_address_remarks);
        etAddressRemarks = (EditText) mContainerView.findViewById(R.id.et_address_remarks);
        tv_address_remarks = (TextView) mContainerView.findViewById(R.id.tv_address_remarks);

        // Only records focus; setEditTextBottomPadding reads isOnFocus to decide whether to scroll
        // the remarks field above the keyboard.
        etAddressRemarks.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                isOnFocus=hasFocus;
            }
        });

        rlRequire = (RelativeLayout) mContainerView.findViewById(R.id.rl_require);
        tvRequire = (TextView) mContainerView.findViewById(R.id.tv_require);

        rlDoWhat = (RelativeLayout) mContainerView.findViewById(R.id.rl_dowhat);
        tvDoWhat = (TextView) mContainerView.findViewById(R.id.tv_dowhat);
        mIvDoWhatArrow = (ImageView) mContainerView.findViewById(R.id.iv_dowhat_arrow);

        rlPrice = (RelativeLayout) mContainerView.findViewById(R.id.rl_price);
        tvPrice = (TextView) mContainerView.findViewById(R.id.tv_price);

        // Coupon line under the price. setUseCouponInfo fills it, and resetPrice and
        // resetDatePriceRequireData hide it.
        tvSelectedCoupon = (TextView) mContainerView.findViewById(R.id.tv_selected_coupon);

        mIvTimeArrow = (ImageView) mContainerView.findViewById(R.id.iv_time_arrow);
        mIvAddressArrow = (ImageView) mContainerView.findViewById(R.id.iv_address_arrow);
        mIvRequireArrow = (ImageView) mContainerView.findViewById(R.id.iv_require_arrow);
        mIvPriceArrow = (ImageView) mContainerView.findViewById(R.id.iv_price_arrow);

        ll_medal_vip_hint = (LinearLayout) mContainerView.findViewById(R.id.ll_medal_vip_hint);
        tv_medal_vip_title = (TextView) mContainerView.findViewById(R.id.tv_medal_vip_title);
        tv_medal_vip_click = (TextView) mContainerView.findViewById(R.id.tv_medal_vip_click);

        // In again-order mode the do-what arrow shows and the address arrow is hidden with a pale
        // hint; in every other mode the address arrow shows with a dark hint and the do-what arrow
        // is hidden.
        if(PublishHost.TYPE_AGAIN_ORDER==mHost.getType()){
            mIvDoWhatArrow.setVisibility(View.VISIBLE);
            mIvAddressArrow.setVisibility(View.INVISIBLE);
            tvAddress.setHintTextColor(ContextCompat.getColor(mContext,R.color.grey_c7c7c7));
        }else {
            tvAddress.setHintTextColor(ContextCompat.getColor(mContext,R.color.grey_40404e));
            mIvDoWhatArrow.setVisibility(View.INVISIBLE);
            mIvAddressArrow.setVisibility(View.VISIBLE);
        }

        // Keeps the character counter current; destroyView removes this watcher again.
        etThemeDesc.addTextChangedListener(this);

        // Handlers are attached here, after all views exist; the theme-row handler is attached
        // only for some host types, decided by the type at this moment.
        setViewOnClicks();

        // setFirstEmpty overrides the address hint colour chosen above with the dark hint and a
        // visible arrow.
        if(isFirstEmpty) setFirstEmpty();

        // This view can be shown only after createdView returns; the setters and setupViews should
        // be called after that.
        return mContainerView;
    }

    private void setViewOnClicks() {
        // Tapping the banner image asks the host to show it full size; nothing happens without a
        // host.
        RxView.clicks(mSdvImage,new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
               if(mHost!=null) mHost.onClickBrowseBigImage();
            }
        });

        // 点击消息提示的事件
        RxView.clicks(mRlMultiSelectTips,new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                hideMultiSelectTips();
            }
        });

        // 点击更多多选类目
        RxView.clicks(mIvMoreCategory,new Consumer<Object>() {
            // Opens the multi-category picker with the categories still available. Its result
            // comes back via setSelectCategory.
            @Override
            public void accept(Object o) throws Exception {
                // 已经选择了3个类目，不再显示
                if(!addCategory){
                    return;
                }

                // Clearing this flag makes showSelectedCategory keep, not wipe, the list returned
                // from the picker; resetInput sets it to true for again-order.
                AppConfig.againMultiSelectClear.put(false);

                // 点击更多需要消除提示
                hideMultiSelectTips();

                // A fresh SpeedyData is built so the picker sees filtered lists (candidate
                // categories, types without type 5, hot ids without video chat) and mSpeedyData
                // itself is left untouched.
                SpeedyData mainSpeedyData = new SpeedyData();
                ArrayList<CategoryInfo> categoryList = getMoreCategory();
                // If no candidate category is left, the click does nothing.
                if (null != categoryList && categoryList.size() > 0) {
                    mainSpeedyData.category_list = categoryList;
                    mainSpeedyData.category_type_list = getTypeList();
                    mainSpeedyData.hot_category_list = getHotCategoryList();
                    // The event code tells the picker which mode to report back to. In again-order
                    // mode an origin of "home" adds the true argument.
                    if (PublishHost.TYPE_AGAIN_ORDER == mHost.getType()) {
                        MLog.i("-2->mFromPage = " + mFromPage);
                        if (TextUtils.equals("home", mFromPage)) {
                            Navigator.gotoNewDatingCategory(EventType.AGAIN_ORDER_OFFLINE_MULTI_CATEGORY, mainSpeedyData, true);
                        } else {
                            Navigator.gotoNewDatingCategory(EventType.AGAIN_ORDER_OFFLINE_MULTI_CATEGORY, mainSpeedyData);
                        }
                    }else if(PublishHost.TYPE_VIDEO_CHAT_PUBLISH ==mHost.getType()){
                        Navigator.gotoNewDatingCategory(EventType.VIDEO_CHAT_OFFLINE_MULTI_CATEGORY, mainSpeedyData);
                    } else {
                        Navigator.gotoNewDatingCategory(EventType.OFFLINE_MULTI_CATEGORY, mainSpeedyData);
                    }
                }
            }
        });

        // 删除第二个选中类目
        RxView.clicks(mIvCategoryTwo,new Consumer<Object>() {
            // Removes the category shown in the second slot, which showSelectedCategory fills from
            // index 0 of the list.
            @Override
            public void accept(Object o) throws Exception {
                // 这儿可以不判断，就直接删除，因为第二个类目的删除按钮只有有类目的时候才显示
                mMultiSelectCategory.remove(0);
                // Hides just the second slot. setPriceList then recomputes prices for the shorter
                // list, and resetDatePriceRequireData clears time, requirement and price, since
                // those were chosen under the old price settings.
                mTvCategoryTwo.setVisibility(View.GONE);
                mIvCategoryTwo.setVisibility(View.GONE);

                // 调整价格配置信息
                setPriceList();

                // 清除下面已选择的信息
                resetDatePriceRequireData();
            }
        });

        // 删除第三个选中类目
        RxView.clicks(mIvCategoryThree,new Consumer<Object>() {
            // Removes the last entry of the list, whatever its size. For example, with two extras
            // it removes index 1, the one shown in the third slot. With an empty list nothing is
            // removed, but the slot is still hidden and the reset still runs.
            @Override
            public void accept(Object o) throws Exception {
                int size = mMultiSelectCategory.size();
                if(size==1){
                    mMultiSelectCategory.remove(0);
                }else if(size==2){
                    mMultiSelectCategory.remove(1);
                }else if(size==3){
                    mMultiSelectCategory.remove(2);
                }
                mTvCategoryThree.setVisibility(View.GONE);
                mIvCategoryThree.setVisibility(View.GONE);

                // 调整价格配置信息
                setPriceList();

                // 清除下面已选择的信息
                resetDatePriceRequireData();
            }
        });

        // 点击默认约会描述展示View
        RxView.clicks(tvThemeDesc,new Consumer<Object>() {
            // Switches the theme description to edit mode, posts the custom-theme hint when that
            // is enabled, and stops image editing so the keyboard can open.
            @Override
            public void accept(Object o) throws Exception {
                MLog.i(TAG,"用户点击了默认约会描述展示View");
                // Must be set before the later step clicks; each of them checks this flag and
                // calls setThemeDesc to save the typed text.
                mEditThemeDesc = true;
                setThemeVisibility(true);

                // 当主题文字文本获取焦点时显示弹出层
                showCustomThemeDialog();

                if (mHost != null) {
                    // 点击主题文本输入框时，取消图片上传（目的是想要软键盘自动弹出）
                    mHost.cancelEditImages();
                }
            }
        });

        // 点击地址去编辑事件
        RxView.clicks(tv_address_remarks,new Consumer<Object>() {
            // Switches the remarks display to the EditText, prefills it with the stored remarks,
            // puts the cursor at the end, then asks the host for the keyboard.
            @Override
            public void accept(Object o) throws Exception {
                tv_address_remarks.setVisibility(View.GONE);
                etAddressRemarks.setVisibility(View.VISIBLE);
                if(mAddress!=null){
                    if(!TextUtils.isEmpty(mAddress.addressRemarks)){
                        etAddressRemarks.setText(mAddress.addressRemarks);
                    }
                }
                etAddressRemarks.setSelection(etAddressRemarks.getText().length());
                // The keyboard request runs 100 ms later, after the EditText has been made
                // visible; it is skipped if the host is gone.
                etAddressRemarks.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if(etAddressRemarks!=null){
                            if(mHost!=null){
                                mHost.showSoftKeyboard(etAddressRemarks);
                            }
                        }
                    }
                },100);

                // 当主题文字文本获取焦点时显示弹出层
                showCustomThemeDialog();
            }
        });

        // 点击时间选择事件：主题->地址->时间
        RxView.clicks(mRlTime,new Consumer<Object>() {
            // Time step. It needs a category first (otherwise the theme tip and do-what row
            // shake), then an address (otherwise the address row shakes); only then does the time
            // dialog open.
            @Override
            public void accept(Object o) throws Exception {
                MLog.i(TAG,"用户点击了选择时间");

                // 2. 先判断是否已经选择了COA-主题
                if (mCategoryInfo == null) {
                    if(mHost!=null){
                        mHost.shakeThemeTextTip();
                    }

                    // 再次确认输入框中是否已经有输入的值
                    if (mCategoryInfo == null) {
                        Animation shakeAnim = AnimationUtils.loadAnimation(mContext, R.anim.publish_shake_y);
                        rlDoWhat.startAnimation(shakeAnim);
                        tvDoWhat.setHintTextColor(ContextCompat.getColor(mContext, R.color.red_eb5c60));
                    }
                    return;
                }

                // A category exists at this point, so image editing is cancelled and any open
                // theme edit is committed before the address check.
                if (mHost != null) {
                    // 3. 点击其他输入项时，取消图片上传
                    mHost.cancelEditImages();
                }

                // 8. 当用户点击事件在有类目主题的情况下，强制自定义DatingTheme
                if (mEditThemeDesc) {
                    setThemeDesc();
                }

                // 3. 判断用户是否已经选择了地址
                if (mAddress == null) {
                    // A missing address stops the flow with a shake and a red hint; the time
                    // dialog does not open.
                    Animation shakeAnim = AnimationUtils.loadAnimation(mContext, R.anim.publish_shake_y);
                    rlAddress.startAnimation(shakeAnim);
                    tvAddress.setHintTextColor(ContextCompat.getColor(mContext, R.color.red_eb5c60));
                    return;
                }

                // 4. 弹出时间选择Dialog
                showTimeDialog();
            }
        });

        // 9. 点击约会什么事件事件
        RxView.clicks(rlDoWhat,new Consumer<Object>() {
            // With no category this opens the category page, passing mSpeedyData and, for
            // again-order from "home", the extra flag. With a category it hides the do-what row
            // and shows the theme description in read mode.
            @Override
            public void accept(Object o) throws Exception {
                MLog.i(TAG,"用户点击了选择约会做什么");
                if (mCategoryInfo == null) {
                    MLog.i("mFromPage = " + mFromPage);
                    if (mHost.getType() == PublishHost.TYPE_AGAIN_ORDER) {
                        if (TextUtils.equals("home", mFromPage)) {
                            Navigator.gotoNewDatingCategory(EventType.FROM_CODE_ORDER_AGAIN_FRAGMENT, mSpeedyData, true);
                        } else {
                            Navigator.gotoNewDatingCategory(EventType.FROM_CODE_ORDER_AGAIN_FRAGMENT, mSpeedyData);
                        }
                    } else {
                        Navigator.gotoNewDatingCategory(EventType.FROM_CODE_ORDER_AGAIN_FRAGMENT, mSpeedyData);
                    }
                } else {
                    rlDoWhat.setVisibility(View.GONE);
                    setThemeVisibility(false);
                }
            }
        });

        // The theme block reopens the category page only in these three modes; in normal publish
        // mode it has no click handler.
        if (mHost.getType() == PublishHost.TYPE_AGAIN_ORDER || mHost.getType() == PublishHost.TYPE_VIDEO_CHAT_PUBLISH || mHost.getType() == PublishHost.TYPE_PUBLISH_SERVICE  ) {
            // 点击进入需求单的THEME事件
            RxView.clicks(rlDatingTheme,new Consumer<Object>() {
                @Override
                public void accept(Object o) throws Exception {
                    MLog.i("-->mFromPage = " + mFromPage);
                    // Uses the same event code in every branch; only the again-order "home" case
                    // adds the true argument.
                    if (mHost.getType() == PublishHost.TYPE_AGAIN_ORDER) {
                        if (TextUtils.equals("home", mFromPage)) {
                            Navigator.gotoNewDatingCategory(EventType.FROM_CODE_ORDER_AGAIN_FRAGMENT, mSpeedyData, true);
                        } else {
                            Navigator.gotoNewDatingCategory(EventType.FROM_CODE_ORDER_AGAIN_FRAGMENT, mSpeedyData);
                        }
                    } else {
                        Navigator.gotoNewDatingCategory(EventType.FROM_CODE_ORDER_AGAIN_FRAGMENT, mSpeedyData);
                    }
                }
            });
        }
        // 5. 点击选择地址事件：主题-》地址
        RxView.clicks(rlAddress,new Consumer<Object>() {
            // Address step. It hides the multi-select tips for good, needs a category, commits any
            // theme edit, then opens the store list with the configured city and the city list.
            @Override
            public void accept(Object o) throws Exception {
                MLog.i(TAG,"用户点击了选择约会地点");

                // 点击其他输入项时，需要将多选类目的提示消除掉
                hideMultiSelectTips();

                // 1. 先判断是否已经选择了COA-主题
                if (mCategoryInfo == null) {
                    if(mHost!=null){
                        mHost.shakeThemeTextTip();
                    }

                    // 再次确认输入框中是否已经有输入的值
                    if (mCategoryInfo == null) {
                        Animation shakeAnim = AnimationUtils.loadAnimation(mContext, R.anim.publish_shake_y);
                        rlDoWhat.startAnimation(shakeAnim);
                        tvDoWhat.setHintTextColor(ContextCompat.getColor(mContext, R.color.red_eb5c60));
                    }
                    return;
                }

                if (mHost != null) {
                    // 2. 点击其他输入项时，取消图片上传
                    mHost.cancelEditImages();
                }

                // 8. 当用户点击事件在有类目主题的情况下，强制自定义DatingTheme
                if (mEditThemeDesc) {
                    setThemeDesc();
                }

                // The store list needs the city settings from mSpeedyData. Without them a banner
                // tip is posted on the RxBus and no page opens.
                if (mSpeedyData != null) {
                    // Turned off before leaving, so the address and later steps that arrive after
                    // returning do not shake their arrows.
                    showAnimation=false;
                    // 3. 跳转到店铺列表页
                    SpeedyData speedyData = mSpeedyData;
                    ArrayList<String> cityList = speedyData.select_city;
                    String currentCity = speedyData.default_city;
                    // The from-code tells the store list where to send the chosen address back:
                    // video chat, again-order, or normal release.
                    if (PublishHost.TYPE_VIDEO_CHAT_PUBLISH == mHost.getType()) {
                        Navigator.goToStoreList(currentCity, cityList, mCategoryInfo, CustomerConstants.FROM_VIDEO_CHAT);
                    } else if (PublishHost.TYPE_AGAIN_ORDER == mHost.getType()) {
                        Navigator.goToStoreList(currentCity, cityList, mCategoryInfo, EventType.AGAIN_ORDER_ADDRESS_BACK);
                    } else {
                        MLog.i(TAG, "cityName = " + currentCity);
                        MLog.i(TAG, "openCityList = " + cityList);
                        Navigator.goToStoreList(currentCity, cityList, mCategoryInfo, CustomerConstants.FROM_CODE_RELEASE);
                    }
                } else {
                    String msg = "配置信息获取失败，请检查网络或重启应用在试";
                    RxBus.get().post(EventType.OBSERVABLE_BANNER_TIPS, msg);
                }
            }
        });

        // 6. 点击选择接单男基本信息（要求部分）：主题-》地址-》时间段-》要求
        RxView.clicks(rlRequire,new Consumer<Object>() {
            // Requirement step. It returns at once without a host, then checks category, address
            // and time in order, and opens one of three requirement dialogs depending on host
            // type.
            @Override
            public void accept(Object o) throws Exception {
                MLog.i(TAG,"用户点击了对约会对象的要求");

                if (mHost == null) {
                    return;
                }

                // 1. 先判断是否已经选择了COA-主题
                if (mCategoryInfo == null) {
                    // With a host guaranteed here, the theme tip always shakes along with the
                    // do-what row.
                    mHost.shakeThemeTextTip();

                    // 再次确认输入框中是否已经有输入的值
                    if (mCategoryInfo == null) {
                        Animation shakeAnim = AnimationUtils.loadAnimation(mContext, R.anim.publish_shake_y);
                        rlDoWhat.startAnimation(shakeAnim);
                        tvDoWhat.setHintTextColor(ContextCompat.getColor(mContext, R.color.red_eb5c60));
                    }
                    return;
                }

                // 2. 点击其他输入项时，取消图片上传
                mHost.cancelEditImages();

                // 8. 当用户点击事件在有类目主题的情况下，强制自定义DatingTheme
                if (mEditThemeDesc) {
                    setThemeDesc();
                }

                // 3. 判断用户是否已选择地址
                if (mAddress == null) {
                    // Each missing earlier step stops the flow with a shake and a red hint on the
                    // first missing row, so the user is taken back one step at a time.
                    Animation shakeAnim = AnimationUtils.loadAnimation(mContext, R.anim.publish_shake_y);
                    rlAddress.startAnimation(shakeAnim);
                    tvAddress.setHintTextColor(ContextCompat.getColor(mContext, R.color.red_eb5c60));
                    return;
                }

                // 3. 判断用户是否已经选择时间段
                if (mDateBundle == null) {
                    // 再次设置动画
                    Animation shakeAnim = AnimationUtils.loadAnimation(mContext, R.anim.publish_shake_y);
                    mRlTime.startAnimation(shakeAnim);
                    tvTime.setHintTextColor(ContextCompat.getColor(mContext, R.color.red_eb5c60));
                    return;
                }

                // 4. 弹出要求弹窗
                if(PublishHost.TYPE_AGAIN_ORDER == mHost.getType()||PublishHost.TYPE_VIDEO_CHAT_PUBLISH == mHost.getType()){
                    // Again-order and video chat use the simpler next-require dialog, the service
                    // type uses the service dialog, and every other type posts a RequireInfo
                    // through showRequireDialog.
                    showNextRequireDialog();
                }else if (PublishHost.TYPE_PUBLISH_SERVICE == mHost.getType()) {
                    showRequireServiceDialog();
                } else {
                    showRequireDialog();
                }
            }
        });

        // 7. 点击填写金额事件
        RxView.clicks(rlPrice,new Consumer<Object>() {
            // Price step. It checks category, address and time, then the requirement when the mode
            // needs one, and opens the price wheel.
            @Override
            public void accept(Object o) throws Exception {
                MLog.i(TAG,"用户点击了谈钱不伤感情");

                // 1. 先判断是否已经选择了COA-主题
                if (mCategoryInfo == null) {
                    if(mHost!=null){
                        mHost.shakeThemeTextTip();
                    }

                    // 再次确认输入框中是否已经有输入的值
                    if (mCategoryInfo == null) {
                        Animation shakeAnim = AnimationUtils.loadAnimation(mContext, R.anim.publish_shake_y);
                        rlDoWhat.startAnimation(shakeAnim);
                        tvDoWhat.setHintTextColor(ContextCompat.getColor(mContext, R.color.red_eb5c60));
                    }
                    return;
                }

                if (mHost != null) {
                    // 2. 点击其他输入项时，取消图片上传
                    mHost.cancelEditImages();
                }

                // 8. 当用户点击事件在有类目主题的情况下，强制自定义DatingTheme
                if (mEditThemeDesc) {
                    setThemeDesc();
                }

                // 3. 判断用户是否已经选择了地址
                if (mAddress == null) {
                    Animation shakeAnim = AnimationUtils.loadAnimation(mContext, R.anim.publish_shake_y);
                    rlAddress.startAnimation(shakeAnim);
                    tvAddress.setHintTextColor(ContextCompat.getColor(mContext, R.color.red_eb5c60));
                    return;
                }

                // 4. 判断用户是否已经选择时间段
                if (mDateBundle == null) {
                    Animation shakeAnim = AnimationUtils.loadAnimation(mContext, R.anim.publish_shake_y);
                    mRlTime.startAnimation(shakeAnim);
                    tvTime.setHintTextColor(ContextCompat.getColor(mContext, R.color.red_eb5c60));
                    return;
                }

                // 5. 判断用户（饮品）是否已经选择要求
                if (PublishHost.TYPE_PUBLISH == mHost.getType()) {
                    // Normal publish always needs the requirement before price. Service publish
                    // skips this check here, while validationInput does require it for that type.
                    if (mRequireBundle == null) {
                        Animation shakeAnim = AnimationUtils.loadAnimation(mContext, R.anim.publish_shake_y);
                        rlRequire.startAnimation(shakeAnim);
                        tvRequire.setHintTextColor(ContextCompat.getColor(mContext, R.color.red_eb5c60));
                        return;
                    }
                } else if (PublishHost.TYPE_AGAIN_ORDER == mHost.getType() ||PublishHost.TYPE_VIDEO_CHAT_PUBLISH == mHost.getType()) {
                    if (mCategoryInfo != null) {
                        if (mCategoryInfo.is_drink == 1 ||hasDrink()) {
                            if (mRequireBundle == null) {
                                Animation shakeAnim = AnimationUtils.loadAnimation(mContext, R.anim.publish_shake_y);
                                rlRequire.startAnimation(shakeAnim);
                                tvRequire.setHintTextColor(ContextCompat.getColor(mContext, R.color.red_eb5c60));
                                return;
                            }
                        }
                    }
                }

                // 6. 弹出价格填写Dialog
                showPriceDialog();
            }
        });
    }

    /***
     * 发单校验
     *
     * @return
     */
    @Override
    public boolean validationInput() {
        // 2. 判断是否已经输入COA-主题（选择类目）
        if (mCategoryInfo == null) {
            // Checks the same order the UI enforces: category, address, time, requirement
            // (depending on mode), price. It returns false at the first gap after shaking that row
            // and turning its hint red. For example, with a category and address but no time, only
            // the time row shakes.
            Animation shakeAnim = AnimationUtils.loadAnimation(mContext, R.anim.publish_shake_y);
            rlDoWhat.startAnimation(shakeAnim);
            tvDoWhat.setHintTextColor(ContextCompat.getColor(mContext, R.color.red_eb5c60));
            return false;
        }

        // 3. 判断是否已经选择约会地址
        if (mAddress == null) {
            Animation shakeAnim = AnimationUtils.loadAnimation(mContext, R.anim.publish_shake_y);
            rlAddress.startAnimation(shakeAnim);
            tvAddress.setHintTextColor(ContextCompat.getColor(mContext, R.color.red_eb5c60));
            return false;
        }

        // 4. 判断是否已经选择约会时间
        if (mDateBundle == null) {
            Animation shakeAnim = AnimationUtils.loadAnimation(mContext, R.anim.publish_shake_y);
            mRlTime.startAnimation(shakeAnim);
            tvTime.setHintTextColor(ContextCompat.getColor(mContext, R.color.red_eb5c60));
            return false;
        }

        // 5. 判断用户（饮品）是否已经选择要求
        if (PublishHost.TYPE_PUBLISH == mHost.getType() ||PublishHost.TYPE_PUBLISH_SERVICE == mHost.getType()) {
            // Both normal and service publish require a requirement bundle before the order can be
            // sent.
            if (mRequireBundle == null) {
                Animation shakeAnim = AnimationUtils.loadAnimation(mContext, R.anim.publish_shake_y);
                rlRequire.startAnimation(shakeAnim);
                tvRequire.setHintTextColor(ContextCompat.getColor(mContext, R.color.red_eb5c60));
                return false;
            }
        } else if (PublishHost.TYPE_AGAIN_ORDER == mHost.getType() || PublishHost.TYPE_VIDEO_CHAT_PUBLISH == mHost.getType()) {
            if (mCategoryInfo != null) {
                if (mCategoryInfo.is_drink == 1 || hasDrink()) {
                    if (mRequireBundle == null) {
                        Animation shakeAnim = AnimationUtils.loadAnimation(mContext, R.anim.publish_shake_y);
                        rlRequire.startAnimation(shakeAnim);
                        tvRequire.setHintTextColor(ContextCompat.getColor(mContext, R.color.red_eb5c60));
                        return false;
                    }
                }
            }
        }

        // 6. 判断用户是否已经选择打赏金额
        if (mPriceData == null) {
            // Price is checked last; a price cleared by resetPrice or resetDatePriceRequireData
            // fails here.
            Animation shakeAnim = AnimationUtils.loadAnimation(mContext, R.anim.publish_shake_y);
            rlPrice.startAnimation(shakeAnim);
            tvPrice.setHintTextColor(ContextCompat.getColor(mContext, R.color.red_eb5c60));
            return false;
        }

        // Returning true means every field this form checks is set; it does not validate their
        // contents.
        return true;
    }

    /***
     * 匿名发单监听
     *
     * @param listener
     */
    @Override
    public void setOnCheckedChangeListener(AnonymousOnCheckedChangeListener listener) {
        // The listener is only stored; no code here calls it.
        mAnonymousOnCheckedChangeListener = listener;
    }

    /**
     * 恢复之前保存的数据
     */
    @Override
    public void setupViews() {

        // Rebuilds the view from the stored fields. With a category it shows the theme, banner and
        // tips; without one, the three special modes show the do-what entry, and normal mode hides
        // the user info.
        if (mCategoryInfo != null) {
            // 之前保存过数据
            MLog.i("mCategoryInfo.tempName=" + mCategoryInfo.tempName);
            MLog.i("mCategoryInfo.name=" + mCategoryInfo.name);
            // mShowImages decides whether the description opens straight in edit mode, which also
            // requests the keyboard.
            setThemeVisibility(mShowImages);
            rlDatingTheme.setVisibility(View.VISIBLE);

            // A non-empty tempName takes priority over the category name as the shown theme.
            if (!TextUtils.isEmpty(mCategoryInfo.tempName)) {
                tvTheme.setText(mCategoryInfo.tempName);
            } else {
                tvTheme.setText(mCategoryInfo.name);
            }

            mLlContainerView.setBackgroundResource(R.drawable.shape_do_bottom_bg);
            mFlBlock.setVisibility(View.VISIBLE);
            mSdvImage.setVisibility(View.VISIBLE);

            MLog.i("multiSelectTips = " + AppConfig.multiSelectTips.get());
            // Tips and spacer follow the persisted flag, which hideMultiSelectTips turns off
            // permanently.
            mRlMultiSelectTips.setVisibility(AppConfig.multiSelectTips.get() ? View.VISIBLE : View.GONE);

            mVBlock2.setVisibility(AppConfig.multiSelectTips.get() ? View.VISIBLE : View.GONE);

            if (mCategoryInfo.speedy_bg != null) {
                if (!TextUtils.isEmpty(mCategoryInfo.speedy_bg.small_img)) { //加载对应的Banner数据
                    MLog.e("================setupViews()========================");
                    // Banner size is display width minus 24 dp by 150 dp. For example, on a 1080
                    // px screen at 3 px per dp it loads at 1008 x 450 px.
                    Phoenix.with(mSdvImage)
                            .setWidth(DensityUtil.getDisplayWidth(mContext) - DensityUtil.dipToPixels(mContext, 24))
                            .setHeight(DensityUtil.dipToPixels(mContext, 150))
                            .load(mCategoryInfo.speedy_bg.small_img);
                }
            }


            // In again-order and video-chat modes the requirement row is hidden unless is_drink is
            // 1; setPriceList later shows it again if an extra category is a drink id.
            if ((PublishHost.TYPE_AGAIN_ORDER == mHost.getType()) || (PublishHost.TYPE_VIDEO_CHAT_PUBLISH == mHost.getType())) {
                // 显示接单男信息
                if (mCategoryInfo.is_drink != 1) {
                    // 隐藏要求
                    rlRequire.setVisibility(View.GONE);
                }
                userinfoRl.setVisibility(View.VISIBLE);
                blruImage.setVisibility(View.VISIBLE);
                // 显示基本用户信息
                if (mOrderAgainUser != null) {
                    ageSex.setAgeSex(mOrderAgainUser.age, mOrderAgainUser.sex);
                    name.setText(mOrderAgainUser.nickname);
                    heightAndweight.setText(mOrderAgainUser.intro);
                    Phoenix.with(headIcon).load(mOrderAgainUser.face);

                    // Only male and female set the do-what label; any other sex value leaves the
                    // existing text.
                    if (mOrderAgainUser.sex == Constants.SEX_MALE) {
                        tvDoWhat.setText(R.string.demand_man_dowhat);
                    } else if (mOrderAgainUser.sex == Constants.SEX_FEMALE) {
                        tvDoWhat.setText(R.string.demand_woman_dowhat);
                    }
                }
            } else {
                // The other modes hide the counterpart info but keep its space (INVISIBLE), and
                // drop the blur image (GONE).
                userinfoRl.setVisibility(View.INVISIBLE);
                blruImage.setVisibility(View.GONE);
                // 显示要求
                rlRequire.setVisibility(View.VISIBLE);

                // Service publish shows a red price hint in the style of a reward request.
                if(PublishHost.TYPE_PUBLISH_SERVICE == mHost.getType()){
                    tvPrice.setHint("求打赏");
                    tvPrice.setHintTextColor(ContextCompat.getColor(mContext,R.color.red_eb5c60));
                }
            }
        } else {
            // No category yet in a special mode: the theme block is hidden and the do-what row
            // becomes the entry to pick one.
            if ((PublishHost.TYPE_AGAIN_ORDER == mHost.getType()) || (PublishHost.TYPE_VIDEO_CHAT_PUBLISH == mHost.getType()) ||( PublishHost.TYPE_PUBLISH_SERVICE == mHost.getType())) {
                // Hides the theme row together with both description views and the counter.
                gongDescTheme();
                rlDoWhat.setVisibility(View.VISIBLE);
                // 显示基本用户信息(复制订单)
                if (mOrderAgainUser != null) {
                    ageSex.setAgeSex(mOrderAgainUser.age, mOrderAgainUser.sex);
                    name.setText(mOrderAgainUser.nickname);
                    heightAndweight.setText(mOrderAgainUser.intro);
                    Phoenix.with(headIcon).load(mOrderAgainUser.face);

                    if (mOrderAgainUser.sex == Constants.SEX_MALE) {
                        tvDoWhat.setText(R.string.demand_man_dowhat);
                    } else if (mOrderAgainUser.sex == Constants.SEX_FEMALE) {
                        tvDoWhat.setText(R.string.demand_woman_dowhat);
                    }
                }

                // Service mode hides the counterpart info and sets its own do-what and price
                // hints; the other two special modes show the info.
                if(PublishHost.TYPE_PUBLISH_SERVICE == mHost.getType()){
                    userinfoRl.setVisibility(View.GONE);
                    blruImage.setVisibility(View.GONE);
                    tvDoWhat.setHint("我有空，来约我");
                    tvPrice.setHint("求打赏");
                    tvPrice.setHintTextColor(ContextCompat.getColor(mContext,R.color.red_eb5c60));
                }else {
                    userinfoRl.setVisibility(View.VISIBLE);
                    blruImage.setVisibility(View.VISIBLE);
                }

                // Multi-select tips never show before a category exists in these modes, while the
                // requirement row is shown.
                mRlMultiSelectTips.setVisibility(View.GONE);
                mVBlock2.setVisibility(View.GONE);
                mLlContainerView.setBackgroundResource(R.drawable.shape_do_bottom_bg);
                mFlBlock.setVisibility(View.VISIBLE);
                mSdvImage.setVisibility(View.VISIBLE);
                rlRequire.setVisibility(View.VISIBLE);

                // Without a category, the banner comes from the separately supplied image block,
                // at the same size rule as above.
                if (mSpeedyImageBlock != null) {
                    if (!TextUtils.isEmpty(mSpeedyImageBlock.small_img)) { //加载对应的Banner数据
                        Phoenix.with(mSdvImage)
                                .setWidth(DensityUtil.getDisplayWidth(mContext) - DensityUtil.dipToPixels(mContext, 24))
                                .setHeight(DensityUtil.dipToPixels(mContext, 150))
                                .load(mSpeedyImageBlock.small_img);
                    }
                }
            } else {
                // Normal mode with no category: user info hidden, tips by the persisted flag.
                userinfoRl.setVisibility(View.INVISIBLE);

                blruImage.setVisibility(View.GONE);
                mRlMultiSelectTips.setVisibility(AppConfig.multiSelectTips.get() ? View.VISIBLE : View.GONE);
                mVBlock2.setVisibility(AppConfig.multiSelectTips.get() ? View.VISIBLE : View.GONE);
            }
        }

        // With no speedy data the gentleman hint keeps whatever visibility it had.
        if(mSpeedyData!=null){
            if(mSpeedyData.open_gentleman!=null){
                final GentlemanInfo gentlemanInfo = mSpeedyData.open_gentleman;
                ll_medal_vip_hint.setVisibility(View.VISIBLE);
                try {
                    String text = gentlemanInfo.text;
                    // The title is the text before the first "["; if the text has no "[",
                    // substring throws, the catch below logs it, and the row stays visible without
                    // a title.
                    String leftStr = text.substring(0, text.indexOf("["));
                    tv_medal_vip_title.setText(leftStr);
                    // The click target opens the configured URL in a web page, not a link embedded
                    // in the text.
                    tv_medal_vip_click.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Navigator.goToWebFragment(gentlemanInfo.url);
                        }
                    });
                }catch (Exception e){
                    e.printStackTrace();
                }
            }else {
                ll_medal_vip_hint.setVisibility(View.GONE);
            }
        }
    }

    /****
     * 设置Dating规则设定数据
     *
     * @param data
     */
    @Override
    public void setSpeedyData(SpeedyData data) {
        // Referenced, not copied. Its price minima, city lists, category list and merge settings
        // feed the dialogs, the store list and price filtering.
        mSpeedyData = data;
    }

    /***
     * 设置Dating帮助（Banner）
     *
     * @param data
     */
    @Override
    public void setSpeedyImageBlock(SpeedyImageBlock data) {
        // Used by setupViews for the banner only when no category is set.
        mSpeedyImageBlock = data;
    }

    /**
     * 设置用户信息
     */
    @Override
    public void setUserInfo(OrderAgainUser data) {
        // Counterpart shown by setupViews; its sex also picks the do-what label.
        mOrderAgainUser = data;
    }

    /***
     * 是否显示图片
     *
     * @param data
     */
    @Override
    public void setShowImages(boolean data) {
        // Read later by setupViews; setting it has no effect until setupViews runs.
        mShowImages = data;
    }

    /***
     * 父页面传递更新数据
     *
     * @param info
     */
    @Override
    public void setCategoryInfo(CategoryInfo info) {
        // Stored as a shared object. showSelectedCategory, setPriceList and setDefaultPriceData
        // later overwrite its price_list, min_duration and duration in place.
        mCategoryInfo = info;
    }

    /***
     * 地址数据
     *
     * @param address
     */
    @Override
    public void setAddress(DatingAddress address) {
        // Views change only when cityName is set. The address is stored either way, so an address
        // with an empty city still passes the later non-null checks.
        if (!TextUtils.isEmpty(address.cityName)) { // 只有选择地址才有效

            // The gym name wins over the street address as the label; the remarks row shows when
            // either one exists.
            if (!TextUtils.isEmpty(address.gymName)) {
                tvAddress.setText(address.gymName);
            } else if (!TextUtils.isEmpty(address.address)) {
                tvAddress.setText(address.address);
            }

            // Stored remarks are copied into both the editor and the display, but only when
            // non-empty, so old remarks stay if the new address has none.
            if (TextUtils.isEmpty(address.gymName) && TextUtils.isEmpty(address.address)) {
                llAddressRemarks.setVisibility(View.GONE);
            } else {
                llAddressRemarks.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(address.addressRemarks)) {
                    etAddressRemarks.setText(address.addressRemarks);
                    tv_address_remarks.setText(address.addressRemarks);
                }
            }

            // Once an address is shown, its arrow hides; if no time is chosen yet, the time row
            // gets the dark hint and a bouncing arrow as the next step.
            tvAddress.setTextColor(ContextCompat.getColor(mContext, R.color.grey_545455));
            mIvAddressArrow.setVisibility(View.INVISIBLE);

            if (mDateBundle == null) {
                tvTime.setHintTextColor(ContextCompat.getColor(mContext, R.color.grey_40404e));
                mIvTimeArrow.setVisibility(View.VISIBLE);

                if(showAnimation){
                    // 设置动画
                    Animation shakeAnim = AnimationUtils.loadAnimation(mContext, R.anim.publish_shake_y2);
                    mIvTimeArrow.startAnimation(shakeAnim);
                }

            }
        }

        // Replaces the address even when the views were left unchanged above.
        mAddress = address;
    }

    /***
     * 获取当前输入框地址备注
     *
     * @return
     */
    @Override
    public String getAddressRemarks() {
        // Reads the EditText, so text the user typed there is returned even if the TextView still
        // shows older remarks.
        String remarks = etAddressRemarks.getText().toString();
        MLog.i(TAG, "remarks = " + remarks);
        return remarks;
    }

    /***
     * 获取主题描述
     *
     * @return
     */
    @Override
    public String getThemeRemarks() {
        // Returns the EditText contents untrimmed; setThemeDesc trims only what it shows in the
        // TextView.
        String themeDesc = etThemeDesc.getText().toString();
        MLog.i("themeDesc Normal", "themeDesc = " + themeDesc);
        return themeDesc;
    }

    /**
     * Always returns null, so callers must accept a missing title from this form.
     */
    @Override
    public String getThemeTitle() {
        return null;
    }

    /***
     * 恢复之前输入的数据(类目数据+地址信息)
     *
     * @param categoryInfo
     */
    @Override
    public void restoreInput(CategoryInfo categoryInfo) {
        // Restores the theme description and address remarks into both their editor and display
        // views.
        MLog.i(TAG, "restoreInput");
        // 1. 判断之前保存的categoryInfo 和新传过来的mCategoryInfo 是否是同一个类目
        if (mCategoryInfo != null && categoryInfo != null) {
            // The category is swapped only when both sides are non-null and their ids differ; with
            // no stored category the argument is ignored.
            if (mCategoryInfo.category_id != categoryInfo.category_id) {
                mCategoryInfo = categoryInfo;
                MLog.i(TAG, "rest categoryInfo");
            }
        }

        // An empty description clears both views rather than keeping old text.
        if (mCategoryInfo != null && !TextUtils.isEmpty(mCategoryInfo.category_desc)) {
            MLog.i(TAG, "mCategoryInfo.category_desc = " + mCategoryInfo.category_desc);
            etThemeDesc.setText(mCategoryInfo.category_desc);
            tvThemeDesc.setText(mCategoryInfo.category_desc);
        } else {
            tvThemeDesc.setText("");
            etThemeDesc.setText("");
        }

        // Remarks come from the stored address, not from the argument.
        if (mAddress != null && !TextUtils.isEmpty(mAddress.addressRemarks)) {
            MLog.i(TAG, "mAddress.addressRemarks = " + mAddress.addressRemarks);
            etAddressRemarks.setText(mAddress.addressRemarks);
            tv_address_remarks.setText(mAddress.addressRemarks);
        } else {
            etAddressRemarks.setText("");
            tv_address_remarks.setText("");
        }
    }

    /***
     * 重置主题数据和其他数据
     */
    @Override
    public void resetInput() {
        // Clears the typed theme and remarks texts; the stored category, address, time,
        // requirement and price are left as they are.
        MLog.i(TAG, "resetInput");
        if (tvThemeDesc != null) {
            tvThemeDesc.setText("");
        }

        if (etThemeDesc != null) {
            etThemeDesc.setText("");
        }

        if (etAddressRemarks != null) {
            etAddressRemarks.setText("");
            tv_address_remarks.setText("");
        }

        // Again-order sets the clear flag, so the next showSelectedCategory empties the
        // multi-select list; other modes clear the flag so it is kept.
        if(PublishHost.TYPE_AGAIN_ORDER == mHost.getType()){
            AppConfig.againMultiSelectClear.put(true);
        }else {
            AppConfig.againMultiSelectClear.put(false);
        }
    }

    /***
     * 时间选择结果
     *
     * @param bundle
     */
    @Override
    public void setTime(Bundle bundle) {
        // 在有时间的情况下，才会刷新下面的信息
        if (bundle != null) {
            // A null bundle is ignored, keeping any earlier time. The bundle keys used are
            // beginTime, duration and showDateStr.
            this.mDateBundle = bundle;
            String beginTime = mDateBundle.getString("beginTime");
            String duration = mDateBundle.getString("duration");
            MLog.i(TAG, "beginTime = " + beginTime);
            MLog.i(TAG, "duration = " + duration);

            // The label changes only when showDateStr is non-empty; the arrow hides at the same
            // time.
            String showDateStr = bundle.getString("showDateStr");
            if (!TextUtils.isEmpty(showDateStr)) {
                tvTime.setText(showDateStr);
                tvTime.setTextColor(ContextCompat.getColor(mContext, R.color.grey_545455));
                mIvTimeArrow.setVisibility(View.INVISIBLE);

            }

            // Points at the next step: in normal publish the requirement; in again-order and video
            // chat the requirement for drink categories, otherwise the price. Service publish gets
            // no hint here.
            if (PublishHost.TYPE_PUBLISH == (mHost.getType())) {
                if (mRequireBundle == null) {
                    tvRequire.setHintTextColor(ContextCompat.getColor(mContext, R.color.grey_40404e));
                    mIvRequireArrow.setVisibility(View.VISIBLE);
                    if(showAnimation){
                    // 设置动画
                    Animation shakeAnim = AnimationUtils.loadAnimation(mContext, R.anim.publish_shake_y2);
                    mIvRequireArrow.startAnimation(shakeAnim);
                    }
                }
            } else if (PublishHost.TYPE_AGAIN_ORDER == (mHost.getType())
            || PublishHost.TYPE_VIDEO_CHAT_PUBLISH == (mHost.getType())) {
                // Reads mCategoryInfo directly, so in these modes a category must be set before a
                // time arrives.
                if (mCategoryInfo.is_drink == 1 ||hasDrink()) {
                    if (mRequireBundle == null) {
                        tvRequire.setHintTextColor(ContextCompat.getColor(mContext, R.color.grey_40404e));
                        mIvRequireArrow.setVisibility(View.VISIBLE);
                        if(showAnimation){
                        // 设置动画
                        Animation shakeAnim = AnimationUtils.loadAnimation(mContext, R.anim.publish_shake_y2);
                        mIvRequireArrow.startAnimation(shakeAnim);
                        }
                    }
                } else {
                    // For non-drink categories the requirement step is skipped and the price is
                    // the next step.
                    if (mPriceData == null) {
                        tvPrice.setHintTextColor(ContextCompat.getColor(mContext, R.color.grey_40404e));
                        mIvPriceArrow.setVisibility(View.VISIBLE);
                        if(showAnimation){
                        // 设置动画
                        Animation shakeAnim = AnimationUtils.loadAnimation(mContext, R.anim.publish_shake_y2);
                        mIvPriceArrow.startAnimation(shakeAnim);
                        }
                    }
                }

            }

            // A changed duration can raise the minimum price, so the stored price is checked again
            // with the drink flag from the current requirement (false if none).
            boolean isOpenDrink = false;
            if (mRequireBundle != null) {
                isOpenDrink = mRequireBundle.getBoolean("isOpenDrink");
            }

            resetPrice(isOpenDrink);
        }
    }

    /***
     * 要求数据
     *
     * @param bundle
     */
    @Override
    public void setRequire(Bundle bundle) {
        // A null bundle is ignored. Service publish reads sex, VIP, credit-score and drink flags;
        // the other modes read sex, people count and the drink flags.
        if (bundle != null) {
            this.mRequireBundle = bundle;
            if (PublishHost.TYPE_PUBLISH_SERVICE == (mHost.getType())) {
                int sex = mRequireBundle.getInt("sex");
                boolean showDrinkSwitch = mRequireBundle.getBoolean("showDrinkSwitch");
                boolean isDrink = mRequireBundle.getBoolean("isDrink");
                boolean isCreditScore = mRequireBundle.getBoolean("isCreditScore");
                boolean isVip = mRequireBundle.getBoolean("isVip");
                MLog.i(TAG, "sex = " + sex);
                MLog.i(TAG, "showDrinkSwitch = " + showDrinkSwitch);
                MLog.i(TAG, "isDrink = " + isDrink);
                MLog.i(TAG, "isCreditScore = " + isCreditScore);
                MLog.i(TAG, "isVip = " + isVip);
                // Builds the service summary from sex and flags. For example, male, VIP and drink
                // gives "男生，仅限VIP，我可以饮酒"; an unknown sex value adds nothing for sex.
                StringBuffer rs = new StringBuffer();

                if (sex == Constants.SEX_NO_LIMIT) {
                    rs.append("不限性别");
                } else if (sex == Constants.SEX_MALE) {
                    rs.append("男生");
                } else if (sex == Constants.SEX_FEMALE) {
                    rs.append("女生");
                }

                if (isVip) {
                    rs.append("，仅限VIP");
                }

                if (isCreditScore) {
                    rs.append("，仅限600信用分以上用户");
                }

                if (isDrink) {
                    rs.append("，我可以饮酒");
                }

                String require = rs.toString();
                MLog.i(TAG, "require = " + require);
                tvRequire.setText(require);
                tvRequire.setTextColor(ContextCompat.getColor(mContext, R.color.grey_545455));
                mIvRequireArrow.setVisibility(View.INVISIBLE);

                // With a price already set, it is checked against the new drink flag; otherwise
                // the price row becomes the next step.
                if (mPriceData != null) {
                    // Type 4 re-checks the price with isDrink, while the other branch passes
                    // isOpenDrink, as setTime and showPriceDialog do.
                    resetPrice(isDrink);
                } else {
                    tvPrice.setHintTextColor(ContextCompat.getColor(mContext, R.color.grey_40404e));
                    mIvPriceArrow.setVisibility(View.VISIBLE);
                    if(showAnimation) {
                    // 设置动画
                    Animation shakeAnim = AnimationUtils.loadAnimation(mContext, R.anim.publish_shake_y2);
                    mIvPriceArrow.startAnimation(shakeAnim);
                    }
                }
            } else {
                int sex = mRequireBundle.getInt("sex");
                int peopleCount = mRequireBundle.getInt("peopleCount");
                MLog.i(TAG, "sex = " + sex);
                MLog.i(TAG, "peopleCount = " + peopleCount);
                boolean isOpenDrink = mRequireBundle.getBoolean("isOpenDrink");
                boolean isDrink = mRequireBundle.getBoolean("isDrink");
                MLog.i("isOpenDrink = " + isOpenDrink);
                MLog.i("isDrink = " + isDrink);

                StringBuffer rs = new StringBuffer();
                // Again-order and video chat show just the drink need. Other modes start with the
                // count, e.g. 2 and female with drink gives "2位女生，需要礼仪性饮酒", and no-limit gives
                // "2个人，不限性别".
                if ((PublishHost.TYPE_AGAIN_ORDER == mHost.getType()) || (PublishHost.TYPE_VIDEO_CHAT_PUBLISH == mHost.getType())) {
                    if (isOpenDrink) {
                        rs.append("需要礼仪性饮酒");
                    } else {
                        rs.append("无要求");
                    }
                } else {
                    rs.append(peopleCount);
                    if (sex == Constants.SEX_NO_LIMIT) {
                        rs.append("个人，不限性别");
                    } else if (sex == Constants.SEX_MALE) {
                        rs.append("位男生");
                    } else if (sex == Constants.SEX_FEMALE) {
                        rs.append("位女生");
                    }

                    if (isOpenDrink) {
                        rs.append("，需要礼仪性饮酒");
                    }
                }

                String require = rs.toString();
                MLog.i(TAG, "require = " + require);
                tvRequire.setText(require);

                tvRequire.setTextColor(ContextCompat.getColor(mContext, R.color.grey_545455));
                mIvRequireArrow.setVisibility(View.INVISIBLE);

                // Same next-step rule as the service branch, but using isOpenDrink.
                if (mPriceData != null) {
                    resetPrice(isOpenDrink);
                } else {
                    tvPrice.setHintTextColor(ContextCompat.getColor(mContext, R.color.grey_40404e));
                    mIvPriceArrow.setVisibility(View.VISIBLE);
                    if(showAnimation) {
                    // 设置动画
                    Animation shakeAnim = AnimationUtils.loadAnimation(mContext, R.anim.publish_shake_y2);
                    mIvPriceArrow.startAnimation(shakeAnim);
                    }
                }
            }
        }
    }

    /**
     * 在修改日期、要求选择后，重置价格
     *
     * @param isDrink
     */
    private void resetPrice(boolean isDrink) {
        // Runs only when time, speedy data and a price all exist. It clears the price if the
        // current minimum exceeds it; otherwise nothing changes.
        if (mDateBundle != null) {
            if (mSpeedyData != null) {
                if (mPriceData != null) {
                    // The duration string in the bundle must parse as a float.
                    String duration = mDateBundle.getString("duration");
                    float realDuration = Float.valueOf(duration);

                    // Minimum = low_price x duration. For example, low_price 100 and duration "2"
                    // give 200.
                    float price = mSpeedyData.low_price * realDuration;
                    // With drink the minimum is low_drink_price x duration, but never under
                    // min_drink_price. For example, 150 x 2 = 300 is below 400, so the minimum
                    // becomes 400.
                    if (isDrink) {
                        if (mSpeedyData.low_drink_price * realDuration > mSpeedyData.min_drink_price) {
                            price = (mSpeedyData.low_drink_price * realDuration);
                        } else {
                            price = mSpeedyData.min_drink_price;
                        }
                    }

                    boolean needResetPrice = false;
                    // An empty stored price never triggers a reset. Only a minimum strictly above
                    // the old price does; for example, 400 over an old "300" clears it, while an
                    // equal price stays.
                    if (!TextUtils.isEmpty(mPriceData.price)) {
                        float oldPrice = Float.valueOf(mPriceData.price);
                        if (price > oldPrice) {
                            // 之前预设的价格偏低，需要重新选择价格
                            needResetPrice = true;
                        }
                    }

                    // Clearing turns the price hint red and hides the coupon line, because the
                    // coupon was chosen for the old price.
                    if (needResetPrice) {
                        mPriceData = null;
                        tvPrice.setText("");
                        tvPrice.setHintTextColor(ContextCompat.getColor(mContext, R.color.red_eb5c60));
                        mIvPriceArrow.setVisibility(View.VISIBLE);

                        tvSelectedCoupon.setVisibility(View.GONE);

                        // The host is told about the null price so its own copy matches, and shows
                        // a banner asking for a new reward amount.
                        if (mHost != null) {
                            mHost.setPrice(mPriceData);
                            String msg = "你需要重新选择打赏金额";
                            mHost.showBannerTips(msg);
                        }
                    }
                }
            }
        }
    }

    /***
     * 设置价格
     *
     * @param selection
     */
    @Override
    public void setPrice(SelectionEntity selection) {
        // Stored before the check, so an entry with an empty price is kept but leaves the label
        // unchanged.
        mPriceData = selection;
        if (!TextUtils.isEmpty(mPriceData.price)) {

            String price = "";
            // Service mode shows "<price>元"; the other modes show "每人<price>元", for example
            // "每人200元".
            if(PublishHost.TYPE_PUBLISH_SERVICE == mHost.getType()){
                price = mPriceData.price + "元";
            }else {
                price = "每人" + mPriceData.price + "元";
            }
            tvPrice.setText(price);
            tvPrice.setTextColor(ContextCompat.getColor(mContext, R.color.grey_545455));
            mIvPriceArrow.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * This host callback, and the three after it, do nothing in this form.
     */
    @Override
    public void setNoMoney(boolean noMoney) {

    }

    @Override
    public void setPriceTips(String priceTips) {

    }

    @Override
    public void setTopGaoShou(List<ProfessionalData> mProfessionalDatas) {

    }

    @Override
    public void setAutoExtendRanges(boolean isAutoExtendRanges) {

    }

    /***
     * 设置优惠券
     *
     * @param couponInfo
     */
    @Override
    public void setUseCouponInfo(UseCouponInfo couponInfo) {
        // Stores the coupon and, when its text is non-empty, shows it with the bracketed part as a
        // link; an empty or null coupon hides the line.
        mUseCouponInfo = couponInfo;
        if (mUseCouponInfo != null && !TextUtils.isEmpty(mUseCouponInfo.text)) {
            try {
                // Made visible before parsing, so if the text is malformed the line stays visible
                // with its previous content.
                tvSelectedCoupon.setVisibility(View.VISIBLE);

                String text = mUseCouponInfo.text;
                // Splits text of the form "A[B]C" into left "A", link "  B" (with two leading
                // spaces) and right "C"; without both brackets, substring throws and the catch
                // below handles it.
                final String leftStr = text.substring(0, text.indexOf("["));
                final String rightStr = text.substring((text.indexOf("]") + 1));
                String linkStr = "  " + text.substring((text.indexOf("[") + 1), text.indexOf("]"));
                MLog.i("linkStr = " + linkStr);

                SimplifySpanBuild yellowSpanBuild = new SimplifySpanBuild();
                yellowSpanBuild.append(leftStr);

                // The link part is coloured and clickable; its pressed background is set to opaque
                // white.
                yellowSpanBuild.append(new SpecialTextUnit(linkStr, 0xFF4B76FF).setClickableUnit(new SpecialClickableUnit(tvSelectedCoupon,
                        new OnClickableSpanListener() {
                            @Override
                            public void onClick(TextView tv, CustomClickableSpan clickedSpan) {
                                // The coupon page opens only when the coupon URL, a non-empty
                                // price and a category all exist, and it receives category_id,
                                // select_id and price in a Bundle.
                                if (mUseCouponInfo != null && !TextUtils.isEmpty(mUseCouponInfo.url)
                                        && mPriceData != null && !TextUtils.isEmpty(mPriceData.price)
                                        && mCategoryInfo != null) {
                                    int category_id = mCategoryInfo.category_id;
                                    String price = mPriceData.price;
                                    Bundle bundle = new Bundle();
                                    bundle.putString("category_id", String.valueOf(category_id));
                                    bundle.putString("select_id", mUseCouponInfo.id);
                                    bundle.putString("price", price);
                                    Navigator.goToWebFragment(mUseCouponInfo.url, bundle);
                                }
                            }
                        }).setPressBgColor(0xFFFFFFFF)));

                yellowSpanBuild.append(rightStr);
                // The spannable from the library replaces the whole coupon text.
                tvSelectedCoupon.setText(yellowSpanBuild.build());
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // No coupon, or empty coupon text, hides the line.
            tvSelectedCoupon.setVisibility(View.GONE);
        }
    }

    /**
     * 父Activity通知，用户在多选类目页的操作被刷新
     *
     * @param selectCategory
     */
    @Override
    public void setSelectCategory(ArrayList<CategoryInfo> selectCategory, boolean selectedValue) {
        // Keeps the caller's list itself, not a copy, so the clear in showSelectedCategory and the
        // delete handlers change that same list.
        MLog.i("NormalPublish", "setSelectCategory-->callback = " + selectedValue);
        // 更新用户在新的多选类目页面
        mMultiSelectCategory = selectCategory;
        // Order matters: showSelectedCategory may empty the list first, and setPriceList then
        // finds size 0 and restores the single-category prices.
        showSelectedCategory();

        setPriceList();
    }

    /****
     * 设置主题显示
     *
     * @param isShow
     */
    private void setThemeVisibility(boolean isShow) {
        // Does nothing without a category. Otherwise it switches between edit mode (EditText,
        // counter and delayed keyboard) and read mode (TextView).
        if (mCategoryInfo != null) {
            if (isShow) {
                tvThemeDesc.setVisibility(View.GONE);
                etThemeDesc.setVisibility(View.VISIBLE);
                tvThemeDescCount.setVisibility(View.VISIBLE);

                MLog.i("themeDesc mCategoryInfo", "themeDesc mCategoryInfo.category_desc = " + mCategoryInfo.category_desc);
                // Entering edit mode refills the editor from category_desc when that is non-empty,
                // replacing what was typed before.
                if (!TextUtils.isEmpty(mCategoryInfo.category_desc)) {
                  etThemeDesc.setText(mCategoryInfo.category_desc);
                }
                // Puts the cursor at the end so typing continues the text.
                etThemeDesc.setSelection(etThemeDesc.getText().length());

                // The keyboard is requested 100 ms later, after the EditText has been made
                // visible.
                etThemeDesc.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if(etThemeDesc!=null){
                            if(mHost!=null){
                                mHost.showSoftKeyboard(etThemeDesc);
                            }
                        }
                    }
                },100);
            } else {
                // Read mode keeps the existing TextView text when category_desc is empty.
                tvThemeDesc.setVisibility(View.VISIBLE);
                etThemeDesc.setVisibility(View.GONE);
                tvThemeDescCount.setVisibility(View.GONE);
                if (!TextUtils.isEmpty(mCategoryInfo.category_desc)) {
                    tvThemeDesc.setText(mCategoryInfo.category_desc);
                }
            }
        }
    }

    /***
     * 隐藏主题
     */
    private void gongDescTheme() {
        // Hides the whole theme area, including the editor and counter.
        rlDatingTheme.setVisibility(View.GONE);
        tvThemeDesc.setVisibility(View.GONE);
        etThemeDesc.setVisibility(View.GONE);
        tvThemeDescCount.setVisibility(View.GONE);
    }

    /***
     * 设置主题描述
     */
    private void setThemeDesc() {
        // Commits the edit: clears the edit flag, returns to read mode and shows the trimmed typed
        // text. If that is empty it falls back to category_desc; the category itself is not
        // changed.
        mEditThemeDesc = false;
        tvThemeDesc.setVisibility(View.VISIBLE);
        etThemeDesc.setVisibility(View.GONE);
        tvThemeDescCount.setVisibility(View.GONE);

        String themeDesc = etThemeDesc.getText().toString().trim();
        if (TextUtils.isEmpty(themeDesc)) {
            themeDesc = mCategoryInfo.category_desc;
        }
        tvThemeDesc.setText(themeDesc);
    }

    /***
     * 显示自定义主题弹出层
     */
    private void showCustomThemeDialog() {
        // The hint event goes out only while the persisted flag is on; some subscriber elsewhere
        // shows the popup.
        if (AppConfig.showCustomThemeDialog.get()) {
            RxBus.get().post(EventType.OBSERVABLE_CUSTOM_DIALOG_HINT, "");
        }
    }

    /***
     * 时间选择 Dialog
     */
    private void showTimeDialog() {
        // Needs both speedy data and a category; otherwise nothing is shown.
        if (mSpeedyData != null && mCategoryInfo != null) {
            // A delay_seconds of 0 on the category means "use the global delaySeconds".
            int delaySeconds = mCategoryInfo.delay_seconds == 0 ? mSpeedyData.delaySeconds : mCategoryInfo.delay_seconds;
            // The duration string is parsed as a float but passed to the dialog as an int, so
            // "2.5" becomes 2; the minimum stays a float.
            float duration = TIME_MAX_DURATION;
            if (!TextUtils.isEmpty(mCategoryInfo.duration)) {
                duration = StrToBasicDataUtils.strToFloat(mCategoryInfo.duration);
            }

            float minDuration = TIME_MIN_DURATION;
            if (!TextUtils.isEmpty(mCategoryInfo.min_duration)) {
                minDuration = StrToBasicDataUtils.strToFloat(mCategoryInfo.min_duration);
            }

            // Earlier choices are passed back in so the dialog reopens on them; the defaults are
            // empty strings.
            int maxDay = mSpeedyData.max_begin_day;
            String beginTime = "";
            String selectDuration = "";
            if (mDateBundle != null) {
                beginTime = mDateBundle.getString("beginTime");
                selectDuration = mDateBundle.getString("duration");
            }

            // initBeginTime gets the earlier start, the maximum days ahead, the delay and the
            // category's allowed start window.
            TimeDialogFragment fragment = TimeDialogFragment.createInstance(BaseTimeDialogFragment.initBeginTime(beginTime, maxDay, delaySeconds
                    , mCategoryInfo.min_begin_time, mCategoryInfo.max_begin_time), (int) duration, minDuration, selectDuration);
            // The request code decides where the selected time is delivered: again-order, video
            // chat, or the normal publish flow.
            if (PublishHost.TYPE_AGAIN_ORDER == mHost.getType()) {
                fragment.setRequestCode(EventType.FROM_ORDER_AGAIN_CODE);
            } else if (PublishHost.TYPE_VIDEO_CHAT_PUBLISH == mHost.getType()) {
                fragment.setRequestCode(EventType.FROM_VIDEO_CHAT_PUBLISH_CODE);
            } else {
                fragment.setRequestCode(EventType.FROM_ORDER_PUBLISH_CODE);
            }

            if (mHost!= null) {
                fragment.show(mHost.getFragmentManager(), "TimeDialogFragment");
            }
        }
    }

    /***
     * 要求选择 Dialog
     */
    private void showRequireDialog() {
        // Posts a RequireInfo on the RxBus instead of showing a fragment; some subscriber opens
        // the dialog. It needs speedy data for the maximum number of people.
        if (mSpeedyData != null) {
            int maxPeopleCount = mSpeedyData.max_coach_count;
            boolean canDrink = false;
            int sex = -1;
            // Defaults: any sex (-1), one person, drink flags taken from the category, not
            // anonymous.
            int peopleCount = 1;
            boolean isDrink = false;
            boolean isAnonymous = false;

            if (mCategoryInfo != null) {
                isDrink = mCategoryInfo.is_drink == 1;
                canDrink = mCategoryInfo.is_open_drink == 1;
            }

            // With an earlier bundle, its values override the defaults. An unset sex (-1) becomes
            // the opposite of the user's stored sex, and a stored sex that is neither male nor
            // female forces -1 even over a saved choice.
            if (mRequireBundle != null) {
                sex = mRequireBundle.getInt("sex");
                peopleCount = mRequireBundle.getInt("peopleCount");
                canDrink = mRequireBundle.getBoolean("isOpenDrink");
                isDrink = mRequireBundle.getBoolean("isDrink");
                isAnonymous = mRequireBundle.getBoolean("isAnonymous");
                MLog.i("isOpenDrink = " + canDrink);
                MLog.i("isDrink = " + isDrink);

                // 同性限制
                if (AppConfig.sex.get() == Constants.SEX_MALE) {
                    if (sex == -1) {
                        sex = Constants.SEX_FEMALE;
                    }
                } else if (AppConfig.sex.get() == Constants.SEX_FEMALE) {
                    if (sex == -1) {
                        sex = Constants.SEX_MALE;
                    }
                } else {
                    sex = -1;
                }
            }

            // 多选类目
            if (mMultiSelectCategory != null) {
                // Any extra category that is one of the three drink ids forces the drink flag on,
                // whatever the bundle says.
                for (int i = 0; i < mMultiSelectCategory.size(); i++) {
                    CategoryInfo categoryInfo = mMultiSelectCategory.get(i);
                    if (Constants.FOOD_ID == categoryInfo.category_id
                            || Constants.SING_ID == categoryInfo.category_id
                            || Constants.DRINK_ID == categoryInfo.category_id) {
                        isDrink = true;
                        break;
                    }
                }
            }

            // The stored max_coach_count caps the people count shown in the dialog.
            RequireInfo info = new RequireInfo(isDrink, sex, peopleCount, maxPeopleCount, canDrink, isAnonymous);
            RxBus.get().post(info);
        }
    }

    /***
     * 要求选择 Dialog
     */
    private void showRequireServiceDialog() {
        // Service requirement dialog. The category supplies defaults for the drink switch, drink
        // default and wanted sex, which an earlier bundle overrides.
        if (mSpeedyData != null) {
            int sex = -1;
            boolean drinkSwitch = false;
            boolean isDrink = false;
            boolean isCreditScore = false;
            boolean isVip = false;
            // Here is_drink drives the switch's visibility and is_open_drink its value; other
            // methods map these two fields differently.
            if (mCategoryInfo != null) {
                drinkSwitch = mCategoryInfo.is_drink == 1;
                isDrink = mCategoryInfo.is_open_drink == 1;
                sex = mCategoryInfo.want_sex;
            }

            if (mRequireBundle != null) {
                isDrink = mRequireBundle.getBoolean("isDrink");
                drinkSwitch = mRequireBundle.getBoolean("showDrinkSwitch");
                isCreditScore = mRequireBundle.getBoolean("isCreditScore");
                isVip = mRequireBundle.getBoolean("isVip");
                sex = mRequireBundle.getInt("sex");
            }

            // 多选类目
            if (mMultiSelectCategory != null) {
                // A drink id among the extra categories forces the switch to show.
                for (int i = 0; i < mMultiSelectCategory.size(); i++) {
                    CategoryInfo categoryInfo = mMultiSelectCategory.get(i);
                    if (Constants.FOOD_ID == categoryInfo.category_id
                            || Constants.SING_ID == categoryInfo.category_id
                            || Constants.DRINK_ID == categoryInfo.category_id) {
                        drinkSwitch = true;
                        break;
                    }
                }
            }

            // Shown only when a host exists to supply the fragment manager.
            RequireServiceDialogFragment mRequireServiceDialogFragment = RequireServiceDialogFragment.createInstance(sex, isVip, isCreditScore, isDrink, drinkSwitch);
            if (mHost != null) {
                mRequireServiceDialogFragment.show(mHost.getFragmentManager(), "showRequireServiceDialog");
            }
        }
    }

    /***
     * 要求选择 Next Dialog
     */
    private void showNextRequireDialog() {
        // Simpler requirement dialog for again-order and video chat, with the people count fixed
        // at 1 and anonymity off.
        if (mSpeedyData != null) {
            int sex = -1;
            boolean drinkSwitch = false;
            boolean canDrink = false;

            if (mCategoryInfo != null) {
                drinkSwitch = mCategoryInfo.is_drink == 1;
                canDrink = mCategoryInfo.is_open_drink == 1;
                sex = mCategoryInfo.want_sex;
            }

            // The bundle's "isDrink" value feeds drinkSwitch, and "isOpenDrink" feeds canDrink.
            if (mRequireBundle != null) {
                canDrink = mRequireBundle.getBoolean("isOpenDrink");
                drinkSwitch = mRequireBundle.getBoolean("isDrink");
                MLog.i("isOpenDrink = " + canDrink);
                MLog.i("isDrink = " + drinkSwitch);
            }

            // 多选类目
            if (mMultiSelectCategory != null) {
                for (int i = 0; i < mMultiSelectCategory.size(); i++) {
                    CategoryInfo categoryInfo = mMultiSelectCategory.get(i);
                    if (Constants.FOOD_ID == categoryInfo.category_id
                            || Constants.SING_ID == categoryInfo.category_id
                            || Constants.DRINK_ID == categoryInfo.category_id) {
                        drinkSwitch = true;
                        break;
                    }
                }
            }

            // The two 1s are passed as the count arguments and false as the last flag.
            RequireNextDialogFragment fragment = RequireNextDialogFragment.createInstance(drinkSwitch,
                    sex,
                    1,
                    1,
                    canDrink,
                    false);
            // A request code is set only for again-order and video chat, the two modes that call
            // this dialog.
            if (PublishHost.TYPE_AGAIN_ORDER == mHost.getType()) {
                fragment.setRequestCode(EventType.AGAIN_ORDER_REQUIRE_CODE);
            } else if (PublishHost.TYPE_VIDEO_CHAT_PUBLISH == mHost.getType()) {
                fragment.setRequestCode(EventType.VIDEO_CHAT_NEXT_ORDER_REQUIRE_CODE);
            }

            if (mHost != null) {
                fragment.show(mHost.getFragmentManager(), "RequireDialogFragment");
            }
        }
    }

    /***
     * 价格选择 Dialog
     */
    private void showPriceDialog() {
        // Needs a category. It opens the price wheel with prices filtered by the current minimum,
        // and saves the pick here and in the host.
        if (mCategoryInfo != null) {
            // Wheel position defaults to 1 and otherwise returns to the earlier pick.
            int pos = 1;
            if (mPriceData != null) {
                pos = mPriceData.pricePos;
            }

            boolean isOpenDrink = false;
            // Without a time or speedy data the category's full price list is shown unfiltered.
            ArrayList<String> prices = mCategoryInfo.price_list;
            if (mDateBundle != null) {
                if (mSpeedyData != null) {
                // 根据选择的时间和饮酒要求，动态筛选价格
                float duration = 0;
                // Without a usable duration the minimum stays at low_price, and the duration stays
                // 0.
                float realPrice = mSpeedyData.low_price;
                try {
                    String durationStr = mDateBundle.getString("duration");
                    if (!TextUtils.isEmpty(durationStr)) {
                        duration = Float.valueOf(durationStr);
                        realPrice = mSpeedyData.low_price * duration;
                    }
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }

                // Only isOpenDrink from the requirement counts for price; with no requirement the
                // drink rule is off.
                if (mRequireBundle != null) {
                    isOpenDrink = mRequireBundle.getBoolean("isOpenDrink");
                }

                // Same drink minimum as resetPrice, but with duration 0 (empty or unparsable) the
                // product is 0, so min_drink_price applies.
                if (isOpenDrink) {
                    if (mSpeedyData.low_drink_price * duration > mSpeedyData.min_drink_price) {
                        realPrice = (mSpeedyData.low_drink_price * duration);
                    } else {
                        realPrice = mSpeedyData.min_drink_price;
                    }
                }

                    // Each list entry must be an integer string. Entries below the minimum are
                    // dropped; for example, [100,200,300,500] with minimum 200 leaves
                    // [200,300,500]. Empty entries are skipped.
                    prices = new ArrayList<>();
                    for (String price : mCategoryInfo.price_list) {
                        if (!TextUtils.isEmpty(price)) {
                            if (Integer.valueOf(price) >= realPrice) {
                                prices.add(price);
                            }
                        }
                    }
                }
            }

            // The unit prefix is "每人" except in service mode; the drink flag is passed to the
            // wheel as well.
            WheelDialogFragment fragment = WheelDialogFragment.createInstance(prices,
                    (PublishHost.TYPE_PUBLISH_SERVICE == mHost.getType()) ? "" : "每人",
                    "元",
                    pos,
                    isOpenDrink);
            fragment.setChooseListener(new WheelDialogFragment.OnChooseListener() {
                @Override
                public void onItemSelected(SelectionEntity sel) {
                    MLog.i(TAG, sel.toString());
                    // setPrice updates the label, and the host gets the same entity so its copy
                    // matches.
                    mPriceData = sel;
                    setPrice(mPriceData);

                    if (mHost != null) {
                        // 通知 Activity 保存价格选择数据
                        mHost.setPrice(mPriceData);
                    }
                }
            });

            // Shown only when a host exists to supply the fragment manager.
            if (mHost != null) {
                fragment.show(mHost.getFragmentManager(), "PriceDialogFragment");
            }
        }
    }

    /**
     * Updates the counter from the EditText's full text. For example, 12 characters show "12/80".
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        try {
            int contentLength = etThemeDesc.getText().toString().length();
            String text = contentLength + "/" + CONTENT_MAX_LENGTH;
            tvThemeDescCount.setText(text);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * This watcher and afterTextChanged below are empty, since the counter depends only on
     * onTextChanged.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    /***
     * 在页面销毁时，需要进行的操作
     */
    @Override
    public void destroyView() {
        // Removes the watcher added in createdView.
        if (etThemeDesc != null) {
            etThemeDesc.removeTextChangedListener(this);
        }
    }

    /***
     * 监听软键盘显示或隐藏事件
     *
     * @param isShowing
     */
    @Override
    public void showSoftKeyboard(boolean isShowing) {

    }

    /**
     * When the keyboard adds padding and the remarks field is focused, it posts the padding once,
     * then refocuses the field after 100 ms. When the padding is removed, the guard is reset for
     * the next time.
     */
    @Override
    public void setEditTextBottomPadding(boolean isAdd, int bottomPadding) {
        if (isAdd) {
            if (isOnFocus && !isScrollDown) {
                isScrollDown=true;
                // The padding travels as a string on the RxBus to a subscriber that adjusts the
                // layout.
                RxBus.get().post(EventType.OBSERVABLE_SET_ADDR_REMARKS_PADDING_CODE, String.valueOf(bottomPadding));
                etAddressRemarks.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                      etAddressRemarks.requestFocus();
                    }
                },100);
            }
        }else {
            // Reset here so the next keyboard appearance can post again.
            isScrollDown=false;
        }
    }

    /**
     * Replaces the container background that setupViews set.
     */
    @Override
    public void setBackGoundView(int resourceId) {
        mLlContainerView.setBackgroundResource(resourceId);
    }
    /**
     * Called by createdView for an empty first form; it shows the address arrow with the dark hint
     * as the first step.
     */
    @Override
    public void setFirstEmpty() {
        mIvAddressArrow.setVisibility(View.VISIBLE);
        tvAddress.setHintTextColor(ContextCompat.getColor(mContext, R.color.grey_40404e));
    }

    /**
     * 设置更多多选类目选择结果
     */
    private void showSelectedCategory() {
        // While the persisted clear flag is on, the selection is discarded (emptying the shared
        // list) and the row hidden; the price fields are not reset here.
        if (AppConfig.againMultiSelectClear.get()) {
            mMultiSelectCategory.clear();
            mRlMultiCategory.setVisibility(View.GONE);
            if (mCategoryInfo != null) {
                if (!TextUtils.isEmpty(mCategoryInfo.min_duration)) {
                    MLog.i("mCategoryInfo.min_duration：", mCategoryInfo.category_id + " " + mCategoryInfo.name + " " + mCategoryInfo.min_duration);
                }
            }
            return;
        }

        // Shows selections only when merge settings exist; without them, or with an empty list,
        // the row is hidden.
        int size = mMultiSelectCategory.size();
        if (size >= 1 && mSpeedyData != null && mSpeedyData.merge_category_config != null) {
            if (mRlMultiCategory.getVisibility() == View.GONE) {
                mRlMultiCategory.setVisibility(View.VISIBLE);
            }
            MergeCategoryConfig mergeCategoryConfig = mSpeedyData.merge_category_config;

            // One extra fills slot two with "+name" and applies merge_two. Two extras fill both
            // slots and apply merge_three. A larger list shows the row but changes neither slot
            // nor prices.
            if (size == 1) {
                mTvCategoryTwo.setVisibility(View.VISIBLE);
                mIvCategoryTwo.setVisibility(View.VISIBLE);

                mTvCategoryTwo.setText("+" + mMultiSelectCategory.get(0).name);

                // Overwrites the shared category's price list and duration bounds;
                // setDefaultPriceData restores them from the original list.
                PriceBlock mergeTwo = mergeCategoryConfig.merge_two;
                if (mergeTwo != null) {
                    mCategoryInfo.price_list = mergeTwo.price_list;
                    mCategoryInfo.min_duration = mergeTwo.min_duration;
                    mCategoryInfo.duration = mergeTwo.duration;
                }
            } else if (size == 2) {
                mTvCategoryTwo.setVisibility(View.VISIBLE);
                mIvCategoryTwo.setVisibility(View.VISIBLE);
                mTvCategoryThree.setVisibility(View.VISIBLE);
                mIvCategoryThree.setVisibility(View.VISIBLE);

                mTvCategoryTwo.setText("+" + mMultiSelectCategory.get(0).name);
                mTvCategoryThree.setText("+" + mMultiSelectCategory.get(1).name);

                PriceBlock mergeThree = mergeCategoryConfig.merge_three;
                if (mergeThree!= null) {
                    mCategoryInfo.price_list = mergeThree.price_list;
                    mCategoryInfo.min_duration = mergeThree.min_duration;
                    mCategoryInfo.duration = mergeThree.duration;
                }
            }
        } else {
            // Covers both the empty list and missing merge settings.
            mRlMultiCategory.setVisibility(View.GONE);
        }
    }

    /**
     * 根据多选类目个数，设置价格相关信息
     */
    private void setPriceList() {
        // Reads the list's size directly, so setSelectCategory must have run first.
        int size = mMultiSelectCategory.size();
        // Merge prices apply only with a non-empty list and merge settings; otherwise the
        // category's own prices are restored and more categories can be added.
        if (size > 0 && mSpeedyData != null && mSpeedyData.merge_category_config != null) {
            MergeCategoryConfig mergeCategoryConfig = mSpeedyData.merge_category_config;
            // One extra uses merge_two and still allows adding; two extras use merge_three and
            // block adding. For a larger list neither branch runs, and addCategory keeps its last
            // value.
            if (size == 1) {
                addCategory = true;
                PriceBlock mergeTwo = mergeCategoryConfig.merge_two;
                if (mergeTwo != null) {
                    mCategoryInfo.price_list = mergeTwo.price_list;
                    mCategoryInfo.min_duration = mergeTwo.min_duration;
                    mCategoryInfo.duration = mergeTwo.duration;
                }
            } else if (size == 2) {
                addCategory = false;
                PriceBlock mergeThree = mergeCategoryConfig.merge_three;
                if (mergeThree!= null) {
                    mCategoryInfo.price_list = mergeThree.price_list;
                    mCategoryInfo.min_duration = mergeThree.min_duration;
                    mCategoryInfo.duration = mergeThree.duration;
                }
            }
        } else {
            addCategory = true;
            setDefaultPriceData();
        }

        // The add button's image follows addCategory: dark while adding is allowed, grey once it
        // is blocked.
        if (addCategory) {
            mIvMoreCategory.setImageResource(R.drawable.requirements_fayue_tianjiapinlei_hei);
        } else {
            mIvMoreCategory.setImageResource(R.drawable.requirements_fayue_tianjiapinlei_hui);
        }

        // In again-order and video chat the requirement row shows for drink categories, for drink
        // extras, or when no category exists; other modes always show it.
        if ((PublishHost.TYPE_AGAIN_ORDER == mHost.getType()) || (PublishHost.TYPE_VIDEO_CHAT_PUBLISH == mHost.getType())) {
            if (mCategoryInfo != null) {
                if (mCategoryInfo.is_drink == 1 || hasDrink()) {
                    rlRequire.setVisibility(View.VISIBLE);
                } else {
                    rlRequire.setVisibility(View.GONE);
                }
            } else {
                rlRequire.setVisibility(View.VISIBLE);
            }
        } else {
            rlRequire.setVisibility(View.VISIBLE);
        }
    }

    /***
     * 清除选择的日期、价格、要求
     */
    private void resetDatePriceRequireData() {
        // The host is told to drop its copies, and the banner shown, only if at least one of the
        // three was set.
        if (mDateBundle != null || mPriceData != null || mRequireBundle != null) {
            if(mHost!=null){
                mHost.clearDatePriceRequireData();
                String msg = "请重新选择时间、要求、打赏";
                mHost.showBannerTips(msg);
            }
        }

        // All three are cleared together, since they were chosen under price settings that have
        // just changed.
        mDateBundle = null;
        mRequireBundle = null;
        mPriceData = null;
        tvTime.setText("");

        // With an address the time becomes the next step (red hint and arrow); without one it
        // looks inactive.
        if (mAddress != null) {
            tvTime.setHintTextColor(ContextCompat.getColor(mContext, R.color.red_eb5c60));
            mIvTimeArrow.setVisibility(View.VISIBLE);
        } else {
            tvTime.setHintTextColor(ContextCompat.getColor(mContext, R.color.grey_c7c7c7));
            mIvTimeArrow.setVisibility(View.INVISIBLE);
        }

        // Price, coupon and requirement go back to the pale hint with hidden arrows.
        tvPrice.setText("");
        tvPrice.setHintTextColor(ContextCompat.getColor(mContext, R.color.grey_c7c7c7));
        mIvPriceArrow.setVisibility(View.INVISIBLE);

        tvSelectedCoupon.setVisibility(View.GONE);

        tvRequire.setText("");
        tvRequire.setHintTextColor(ContextCompat.getColor(mContext, R.color.grey_c7c7c7));
        mIvRequireArrow.setVisibility(View.INVISIBLE);
    }

    /**
     * 使用默认价格信息（单个类目）
     */
    private void setDefaultPriceData() {
        // Copies the original price_list, min_duration and duration from the category in
        // mSpeedyData.category_list with the same id, undoing merge overrides; if there is no
        // match, nothing changes.
        if(mCategoryInfo==null){
            return;
        }

        // Without speedy data or its category list, the current values stay.
        if(mSpeedyData!=null &&mSpeedyData.category_list!=null){
            ArrayList<CategoryInfo> originalCategory = mSpeedyData.category_list;
            int size = originalCategory.size();
            for (int i = 0; i < size; i++) {
                CategoryInfo categoryInfo = originalCategory.get(i);
                // The first entry with a matching id is used.
                if (mCategoryInfo.category_id == categoryInfo.category_id) {
                    mCategoryInfo.price_list = categoryInfo.price_list;
                    mCategoryInfo.min_duration = categoryInfo.min_duration;
                    mCategoryInfo.duration = categoryInfo.duration;
                    break;
                }
            }
        }
    }

    /**
     * 隐藏多选类目提示
     */
    private void hideMultiSelectTips() {
        // Hides the tips now and stores false, so setupViews keeps them hidden from then on.
        mRlMultiSelectTips.setVisibility(View.GONE);
        AppConfig.multiSelectTips.put(false);
    }

    /**
     * 是否选择带喝酒项目
     * @return
     */
    private boolean hasDrink() {
        // True if any extra category is the food, sing or drink id; an empty or null list gives
        // false.
        if (mMultiSelectCategory != null) {
            for (int i = 0; i < mMultiSelectCategory.size(); i++) {
                CategoryInfo info = mMultiSelectCategory.get(i);
                if (Constants.FOOD_ID == info.category_id
                        || Constants.SING_ID == info.category_id
                        || Constants.DRINK_ID == info.category_id) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 类目分类获取、过滤
     * @return
     */
    private ArrayList<CategoryIconInfo> getTypeList() {
        // Copies the type list minus entries whose category_type is 5; a null or empty source
        // gives an empty list.
        ArrayList<CategoryIconInfo> category_type_list = new ArrayList<>();
        ArrayList<CategoryIconInfo> originalList = mSpeedyData.category_type_list;
        if (originalList != null && originalList.size() > 0) {
            for (int i = 0; i < originalList.size(); i++) {
                CategoryIconInfo typeInfo = originalList.get(i);
                if (typeInfo.category_type != 5) {
                    category_type_list.add(typeInfo);
                }
            }
        }
        return category_type_list;
    }

    /**
     * 热门类目获取、过滤
     * @return
     */
    private ArrayList<Integer> getHotCategoryList() {
        // Copies the hot id list minus the video-chat id; a null or empty source gives an empty
        // list.
        ArrayList<Integer> hot_category_list = new ArrayList<>();
        ArrayList<Integer> originalList = mSpeedyData.hot_category_list;
        if (originalList != null && originalList.size() > 0) {
            for (int i = 0; i < originalList.size(); i++) {
                Integer category_id = originalList.get(i);
                if (category_id != Constants.VIDEO_CHAT_ID) {
                    hot_category_list.add(category_id);
                }
            }
        }
        return hot_category_list;
    }

    /**
     * 根据多选类目情况，获取更多分类列表（非多选类目）
     * @return
     */
    private ArrayList<CategoryInfo> getMoreCategory() {
        // Candidates for the picker are all configured categories except the main one, video chat,
        // the custom id and those already picked. For example, ids [1,2,3,4] with main 1 and
        // picked [3] give [2,4], assuming none of those is video chat or custom.
        ArrayList<CategoryInfo> categoryList = new ArrayList<>();
        if(mSpeedyData!=null &&mSpeedyData.category_list!=null){
            ArrayList<CategoryInfo> originalCategory = mSpeedyData.category_list;
            int size = originalCategory.size();
            for (int i = 0; i < size; i++) {
                CategoryInfo categoryInfo = originalCategory.get(i);
                // Reads mCategoryInfo and mMultiSelectCategory without null checks, so both must
                // be set before the add click.
                if (mCategoryInfo.category_id != categoryInfo.category_id) {
                    if (Constants.VIDEO_CHAT_ID != categoryInfo.category_id) {
                        if (categoryInfo.category_id != Constants.CUSTOM_ID) {
                            boolean flag = true;
                            // Scans the whole picked list; any matching id excludes the candidate.
                            for (int j = 0; j < mMultiSelectCategory.size(); j++) {
                                CategoryInfo selectCategoryInfo = mMultiSelectCategory.get(j);
                                if (categoryInfo.category_id == selectCategoryInfo.category_id) { //选中的多选类目，不显示
                                    flag = false;
                                }
                            }

                            // Candidates keep their order from the configured list.
                            if (flag) {
                                categoryList.add(categoryInfo);
                            }
                        }
                    }
                }
            }
        }
        return categoryList;
    }
}
