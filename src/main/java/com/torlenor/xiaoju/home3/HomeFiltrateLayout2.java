/*
 * Holds a filter panel with two sex options, a city row and cancel and confirm buttons, over a
 * background that dismisses the panel when tapped. Callers set the starting sex and city, call
 * showContent to paint them, and call showFiltratePanel to slide the panel in. Picks made inside
 * the panel only change mSex until confirm reports mSex and mCity through OnFiltrateListener.
 * Cancel, a background tap and confirm all run hideFiltratePanel, which slides the panel out and
 * then hides the whole view. The city row only asks the listener to open a city list, so a new
 * city has to come back through setCity.
 */
package com.torlenor.xiaoju.home3;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.solnevel.beyond.rxview.RxView;
import com.torlenor.xiaoju.R;

import io.reactivex.functions.Consumer;

public class HomeFiltrateLayout2 extends FrameLayout {

    private LinearLayout mLlFiltrateContent;
    private TextView mTvDemandFemale;
    private TextView mTvDemandMale;
    private RelativeLayout mRlCityContainer;
    private TextView mTvCity;
    private TextView mTvCancel;
    private TextView mTvConfirm;

    private Context mContext;
    /**
     * A value of 2 marks the female option as selected; showContent treats any other value as the
     * male option, and maleSet stores 1.
     */
    private int mSex;
    private String mCity;

    private int hasCity = 1;

    private OnFiltrateListener mOnFiltrateListener;

    public HomeFiltrateLayout2(Context context) {
        super(context);
        setupViews(context);
        // Only the code-created view calls onFinishInflate itself, because the two XML
        // constructors get that call from the LayoutInflater after inflation. Without this call
        // the child fields and click listeners would stay unset, and showContent would throw a
        // NullPointerException.
        onFinishInflate();
    }

    public HomeFiltrateLayout2(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupViews(context);
    }

    public HomeFiltrateLayout2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setupViews(context);
    }

    public void setOnFiltrateListener(OnFiltrateListener listener) {
        mOnFiltrateListener = listener;
    }

    private void setupViews(Context context) {
        mContext = context;
        LayoutInflater.from(context).inflate(R.layout.home_filter_layout2, this, true);
    }

    public void setSex(int sex) {
        mSex = sex;
    }

    public void setCity(String city) {
        this.mCity = city;
    }

    public void setHasCity(int hasCity) {
        this.hasCity = hasCity;
    }

    /**
     * Needs onFinishInflate to have run first. A null or empty city leaves the city text as it is.
     * An mSex of 2 highlights the female option, while any other value, including the default 0,
     * highlights the male option and stores 1.
     */
    public void showContent() {
        if (!TextUtils.isEmpty(mCity)) {
            mTvCity.setText(mCity);
        }

        if (mSex == 2) {
            femaleSet();
        } else {
            maleSet();
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        mLlFiltrateContent = (LinearLayout) findViewById(R.id.ll_filtrate_content);
        mTvDemandFemale = (TextView) findViewById(R.id.tv_demand_female);
        mTvDemandMale = (TextView) findViewById(R.id.tv_demand_male);
        mRlCityContainer = (RelativeLayout) findViewById(R.id.rl_city_container);
        mTvCity = (TextView) findViewById(R.id.tv_city);
        mTvCancel = (TextView) findViewById(R.id.tv_cancel);
        mTvConfirm = (TextView) findViewById(R.id.tv_confirm);

        // Taps on the frame outside the content panel act the same as the cancel button.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                hideFiltratePanel();
                if (mOnFiltrateListener != null) {
                    mOnFiltrateListener.onFiltrateCancel();
                }
            }
        });

        mTvDemandFemale.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                femaleSet();
            }
        });

        mTvDemandMale.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                maleSet();
            }
        });

        // Passes the current mSex along with the request and leaves mCity unchanged.
        RxView.clicks(mRlCityContainer, new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                if (mOnFiltrateListener != null) {
                    mOnFiltrateListener.openCityList(mSex);
                }
            }
        });

        RxView.clicks(mTvCancel, new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                hideFiltratePanel();
                if (mOnFiltrateListener != null) {
                    mOnFiltrateListener.onFiltrateCancel();
                }
            }
        });

        // Hiding starts before the listener gets mSex and mCity. The values reported are whatever
        // was last selected or set, even if showContent never ran.
        RxView.clicks(mTvConfirm, new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                hideFiltratePanel();
                if (mOnFiltrateListener != null) {
                    mOnFiltrateListener.onFiltrateResult(mSex, mCity);
                }
            }
        });

        // 屏蔽内容区域点击事件
        mLlFiltrateContent.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }

    /**
     * The selection is stored in mSex at once but is only reported on confirm. The chosen option
     * gets white text on the grey88 circle, and the other gets grey7a text on the greyf3 circle.
     */
    private void femaleSet() {
        mSex = 2;
        mTvDemandFemale.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
        mTvDemandMale.setTextColor(ContextCompat.getColor(getContext(), R.color.color_select_grey7a_white));
        mTvDemandFemale.setBackgroundResource(R.drawable.sp_grey88_circle);
        mTvDemandMale.setBackgroundResource(R.drawable.sp_greyf3_circle);
    }

    private void maleSet() {
        mSex = 1;
        mTvDemandMale.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
        mTvDemandFemale.setTextColor(ContextCompat.getColor(getContext(), R.color.color_select_grey7a_white));
        mTvDemandMale.setBackgroundResource(R.drawable.sp_grey88_circle);
        mTvDemandFemale.setBackgroundResource(R.drawable.sp_greyf3_circle);
    }

    /**
     * True hides the city row and false shows it.
     */
    public void hideCityView(boolean hide) {
        mRlCityContainer.setVisibility(hide ? View.GONE : View.VISIBLE);
    }

    /**
     * Only animates the content panel in and does not change visibility. If hideFiltratePanel has
     * set the view to GONE, the caller must make it visible again or it stays hidden.
     */
    public void showFiltratePanel() {
        Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.top_in);
        mLlFiltrateContent.startAnimation(animation);
    }

    public void hideFiltratePanel() {
        // Skips the exit animation when the view is already gone, so a repeated cancel does not
        // replay it.
        if (getVisibility() == View.GONE) {
            return;
        }

        Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.top_out);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The view is hidden only after the animation ends, so the panel stays visible
                // while it slides out.
                setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        mLlFiltrateContent.startAnimation(animation);
    }

    public interface OnFiltrateListener {

        /**
         * 显示城市列表
         */
        void openCityList(int sex);

        /**
         * 点击确定按钮，触发筛选
         */
        void onFiltrateResult(int sex, String city);

        /**
         * 点击取消按钮和背景，触发隐藏筛选界面
         */
        void onFiltrateCancel();
    }
}
