/*
 * Shows a round avatar in a drawee view and, on tap, opens a teacher or customer profile or hands
 * the click to a callback. Constructors read size, border, rounding, click and background options
 * from XML. They then inflate the avatar, size it, build its hierarchy and attach one click
 * listener. The listener reads mType, mClickEnable and the uid fields only when tapped, so setUid,
 * setType and the other setters can be called any time after construction. setUrl rebuilds the
 * hierarchy and reloads the image.
 */
package com.torlenor.xiaoju.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import com.anbetter.log.MLog;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.fresco.helper.Phoenix;
import com.torlenor.xiaoju.R;
import com.torlenor.xiaoju.nav.Navigator;

public class HeadView extends LinearLayout {
    public String TAG = "HeadView";
    private SimpleDraweeView mDraweeView;
    private int mWidth;
    private int mHeight;
    private long mUid;
    private int mSex = 0;
    private int mBorderPixel;
    private String mUrl;
    private String mPlaceHolderSize;
    private boolean mRoundAsCircle;
    private boolean mClickEnable;
    private boolean showBg;
    private String mSid;

    private String mOrderId;//只针对抢单用户跳转教师空间
    private boolean mIsVideoOrder;//只针对抢单用户跳转教师空间

    public static final int EXTRA_CLICED_NULL = -1;//不做跳转，交给自定义点击事件处理
    /**
     * These are the mType values compared in the click listener; any value other than -1, 0 or 2
     * opens the customer page.
     */
    public static final int EXTRA_CLICED_GO_TO_SERVICE_SPACE = 0;
    public static final int EXTRA_CLICED_GO_TO_CUS_SPACE = 1;
    public static final int EXTRA_CLICED_GO_TO_SERVICE_SPACE_BY_GRAB = 2;
    /**
     * The field defaults to the customer page, but initView replaces it with the XML value, which
     * defaults to 0, the teacher page. Every constructor runs initView, so 0 is the effective default.
     */
    private int mType = EXTRA_CLICED_GO_TO_CUS_SPACE;//点击事件类型：0-老师用户信息主页，1-客户信息主页， 2-老师空间（抢单）,默认跳转客户空间
    private boolean mIsHideIdentitiy;
    private String mNickName;
    private OnSlefClick mOnSlefClick;

    public interface OnSlefClick {
        void click();
    }

    private static final int DEFAULT_BORDER_SIZE = 0;
    /**
     * The fallback of 40 is taken as raw pixels, not dp, because getDimensionPixelSize returns its
     * default unchanged.
     */
    private static final int DEFAULT_AVATAR_SIZE = 40;

    /**
     * This constructor runs initView with no attributes, so the XML defaults apply.
     */
    public HeadView(Context context) {
        super(context);
        initView(context, null);
    }

    public HeadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public HeadView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        // With null attrs, as from the one-argument constructor, every read below returns its
        // default.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.HeaderViewAttr);
        // Attributes are read by position in the styleable array rather than through named
        // R.styleable constants. Adding or renaming an attribute in that declaration can therefore
        // shift which value each line reads.
        mWidth = typedArray.getDimensionPixelSize(5, DEFAULT_AVATAR_SIZE);
        mHeight = typedArray.getDimensionPixelSize(3, DEFAULT_AVATAR_SIZE);
        mBorderPixel = typedArray.getDimensionPixelSize(0, DEFAULT_BORDER_SIZE);
        mType = typedArray.getInteger(9, EXTRA_CLICED_GO_TO_SERVICE_SPACE);
        mRoundAsCircle = typedArray.getBoolean(1, true);
        mClickEnable = typedArray.getBoolean(2, true);
        showBg = typedArray.getBoolean(7, true);
        mPlaceHolderSize = typedArray.getString(6);
        // The array is recycled before inflation and must not be read after this.
        typedArray.recycle();
        mDraweeView = (SimpleDraweeView) LayoutInflater.from(context).inflate(R.layout.headview, this, true)
                .findViewById(R.id.sdv_Header);
        // The inflated layout's params are edited in place before the first layout pass, so no
        // extra layout request is needed.
        ViewGroup.LayoutParams layoutParams = mDraweeView.getLayoutParams();
        layoutParams.width = mWidth;
        layoutParams.height = mHeight;
        onBindView();
        onViewClick();
    }

    private void onBindView() {
        // A new hierarchy is built on every call, so rounding, border and placeholder always
        // reflect the current fields.
        GenericDraweeHierarchyBuilder builder = new GenericDraweeHierarchyBuilder(getResources());
        GenericDraweeHierarchy hierarchy = builder.build();
        RoundingParams roundingParams = new RoundingParams();
        // A border is drawn only for a nonzero width, and always in white.
        if (mBorderPixel != DEFAULT_BORDER_SIZE) {
            if (getContext() != null) {
                roundingParams.setBorder(ContextCompat.getColor(getContext(), R.color.white), mBorderPixel);
            }
        }
        roundingParams.setRoundAsCircle(mRoundAsCircle);
        hierarchy.setRoundingParams(roundingParams);
        if (showBg) {
            hierarchy.setPlaceholderImage(ContextCompat.getDrawable(getContext(), R.drawable.logo_244));
        }
        mDraweeView.setHierarchy(hierarchy);

        // During construction mUrl is still null; setUrl calls this again with the real address.
        Phoenix.with(mDraweeView).setWidth(mWidth).setHeight(mHeight).load(mUrl);
    }


    private void onViewClick() {
        mDraweeView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The type and the enable flag are read when the avatar is tapped, not when the
                // listener is set.
                MLog.i("mType = " + mType);
                MLog.i("clickEnable = " + mClickEnable);
                if (mClickEnable) {
                    // With type -1 and no callback set, a tap does nothing.
                    if (mType == EXTRA_CLICED_NULL) {
                        if (mOnSlefClick != null) {
                            mOnSlefClick.click();
                        }
                    } else {
                        if (mType == EXTRA_CLICED_GO_TO_SERVICE_SPACE) {
                            gotoServiceSpace();
                        } else if (mType == EXTRA_CLICED_GO_TO_SERVICE_SPACE_BY_GRAB) {
                            gotoServiceSpaceByGrab();
                        } else {
                            gotoCusSpace();
                        }
                    }
                }
            }
        });
    }

    private void gotoServiceSpace() {
        // Zero is the field's default and means setUid was never called, so the tap is logged and
        // ignored.
        if (mUid == 0) {
            MLog.e("=====>把用户的UID给我");
            return;
        }
        // The sid is passed only when it is non-empty; otherwise the one-argument overload is
        // used.
        if (TextUtils.isEmpty(mSid)) {
            Navigator.goToServiceSpaceFragment(String.valueOf(mUid));
        } else {
            Navigator.goToServiceSpaceFragment(String.valueOf(mUid), mSid);
        }
    }

    private void gotoServiceSpaceByGrab() {
        if (mUid == 0) {
            MLog.e("=====>把用户的UID给我");
            return;
        }
        // The order id and video flag come from setGribType and stay null and false if that setter
        // was not called.
        Navigator.goToServiceSpaceFragment(String.valueOf(mUid), mOrderId, mIsVideoOrder);
    }

    private void gotoCusSpace() {
        if (mUid == 0) {
            MLog.e("=====>把用户的UID给我");
            return;
        }
        // The hide flag and nickname come from setIsHideIdentitiy; without that call they are
        // false and null.
        Navigator.goToCusSpaceFragment(String.valueOf(mUid), mIsHideIdentitiy, mNickName);
    }

    public void setUrl(String url) {
        mUrl = url;
        // Rebinds the whole hierarchy, not just the image source.
        onBindView();
    }

    public void setSex(int sex) {
        mSex = sex;
    }

    public void setUid(long uid) {
        mUid = uid;
    }

    public void setSid(String sid) {
        MLog.e(TAG, sid);
        mSid = sid;
    }

    /**
     * 自定义点击事件
     */
    public void setOnSlefClick(OnSlefClick onSlefClick) {
        mOnSlefClick = onSlefClick;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    /**
     * Type -1 also needs setOnSlefClick, since no page is opened for it.
     */
    public void setType(int type) {
        this.mType = type;
    }

    /**
     * 设置参数
     *
     * @param type       类型
     * @param orderId    订单Id
     * @param isVideoing 是否是视频订单
     */
    public void setGribType(int type, String orderId, boolean isVideoing) {
        // The order id and video flag are read only when the type is 2.
        this.mType = type;
        this.mOrderId = orderId;
        this.mIsVideoOrder = isVideoing;
    }

    public void setIsHideIdentitiy(boolean isHideIdentityInfo, String nickName) {
        this.mIsHideIdentitiy = isHideIdentityInfo;
        this.mNickName = nickName;
    }

    /**
     * When false, taps are ignored entirely, including the custom callback.
     */
    public void setClickEnable(boolean clickEnable) {
        this.mClickEnable = clickEnable;
    }

    private void setBorder(int stroke) {
        this.mBorderPixel = stroke;
    }
}
