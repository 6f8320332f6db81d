/*
 * A full-screen overlay that inflates a filter panel where the user picks a sex (2 or 1) and,
 * optionally, a city, then reports the choice through OnFiltrateListener. Callers set sex, city
 * and hasCity with the setters, call showContent to push that state into the views, and call
 * showFiltratePanel to animate the panel in. A click on the overlay outside the panel, or on
 * cancel, slides the panel out and reports a cancel. Confirm slides it out and reports the current
 * sex and city. The view fields are filled only in onFinishInflate, so showContent and the public
 * view methods need it to have run first.
 */
package com.torlenor.xiaoju.home2;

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

import com.anbetter.log.MLog;
import com.solnevel.beyond.rxview.RxView;
import com.torlenor.xiaoju.R;

import io.reactivex.functions.Consumer;

/**
 * 首页过滤布局
 */
public class HomeFiltrateLayout extends FrameLayout {

    /**
     * Kept for loading the slide-in and slide-out animations.
     */
    private Context mContext;
    private LinearLayout mLlFiltrateContent;

    private TextView mTvDemandFemale;
    private TextView mTvDemandMale;

    private RelativeLayout mRlCityContainer;
    private TextView mTvCity;
    private TextView mTvCancel;
    private TextView mTvConfirm;

    private OnFiltrateListener mOnFiltrateListener;

    public void setOnFiltrateListener(OnFiltrateListener onFiltrateListener) {
        mOnFiltrateListener = onFiltrateListener;
    }

    /**
     * 2 selects female; every other value is shown as male, and maleSet then stores 1.
     */
    private int mSex;
    private String mCity;
    /**
     * 1 hides the city row; any other value shows it.
     */
    private int hasCity;

    /**
     * The framework calls onFinishInflate only after XML inflation, so the code-only constructor
     * calls it itself to look up the views and attach the click handlers.
     */
    public HomeFiltrateLayout(Context context) {
        super(context);
        setupViews(context);
        onFinishInflate();
    }

    public HomeFiltrateLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupViews(context);
    }

    public HomeFiltrateLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setupViews(context);
    }

    private void setupViews(Context context){
        mContext = context;
        // attachToRoot is true, so the panel becomes a child of this FrameLayout, and findViewById
        // in onFinishInflate can find its views.
        LayoutInflater.from(context).inflate(R.layout.home_filter_layout,this,true);
    }

    public void setSex(int sex){
        mSex=sex;
    }

    public void setCity(String city){
        mCity=city;
    }

    public void setHasCity(int hasCity){
        this.hasCity=hasCity;
    }

    /**
     * Must follow the setters. An empty or null city leaves tv_city's current text. For example,
     * setSex(0) then showContent runs maleSet, which changes mSex to 1, so confirm later reports
     * 1.
     */
    public void showContent(){
        if (!TextUtils.isEmpty(mCity)){
            mTvCity.setText(mCity);
        }
        if (mSex==2){
            femaleSet();
        }else {
            maleSet();
        }

        MLog.i("hasCity = "+hasCity);
        hideCityView(hasCity == 1 ? true : false);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        mLlFiltrateContent = (LinearLayout) findViewById(R.id.ll_filtrate_content);
        mTvDemandFemale=findViewById(R.id.tv_demand_female);
        mTvDemandMale=findViewById(R.id.tv_demand_male);

        mRlCityContainer = (RelativeLayout) findViewById(R.id.rl_city_container);
        mTvCity=findViewById(R.id.tv_city);
        mTvCancel = (TextView) findViewById(R.id.tv_cancel);
        mTvConfirm = (TextView) findViewById(R.id.tv_confirm);
        //点击空白区域退出
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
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

        // Tapping the city row never changes mCity. Only setCity does, so a new city has to come
        // back through setCity, followed by showContent to display it.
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
        RxView.clicks(mTvConfirm, new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                hideFiltratePanel();
                if (mOnFiltrateListener != null) {
                    // mCity is passed as it stands, which is null if setCity was never called.
                    mOnFiltrateListener.onFiltrateResult(mSex,mCity);
                }
            }
        });

        //空白区域禁止穿透
        mLlFiltrateContent.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    /**
     * The selected button gets white text on the grey88 circle, and the other button gets greyf3.
     * maleSet mirrors this.
     */
    private void femaleSet(){
        mSex = 2;
        mTvDemandFemale.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
        mTvDemandMale.setTextColor(ContextCompat.getColor(getContext(), R.color.color_select_grey7a_white));

        mTvDemandFemale.setBackgroundResource(R.drawable.sp_grey88_circle);
        mTvDemandMale.setBackgroundResource(R.drawable.sp_greyf3_circle);
    }

    private void maleSet(){
        mSex=1;
        mTvDemandMale.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
        mTvDemandFemale.setTextColor(ContextCompat.getColor(getContext(), R.color.color_select_grey7a_white));

        mTvDemandMale.setBackgroundResource(R.drawable.sp_grey88_circle);
        mTvDemandFemale.setBackgroundResource(R.drawable.sp_greyf3_circle);
    }

    public void hideCityView(boolean hide) {
        mRlCityContainer.setVisibility(hide ? GONE : VISIBLE);
    }

    /**
     * Only plays the slide-in on the content. It does not undo the GONE visibility that
     * hideFiltratePanel leaves, so the overlay must be made visible separately.
     */
    public void showFiltratePanel() {
        Animation anim = AnimationUtils.loadAnimation(mContext, R.anim.top_in);
        mLlFiltrateContent.startAnimation(anim);
    }

    public void hideFiltratePanel() {
        // An already hidden overlay is not animated again. Repeated taps during the slide-out
        // still restart it, because visibility is not GONE yet.
        if (getVisibility() == GONE) return;

        Animation anim = AnimationUtils.loadAnimation(mContext, R.anim.top_out);
        anim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The overlay is hidden only once top_out finishes, so the slide-out stays
                // visible.
                setVisibility(GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        mLlFiltrateContent.startAnimation(anim);
    }

    /**
     * Callbacks for confirm (current sex and city), cancel, and a tap on the city row (current
     * sex).
     */
    public interface OnFiltrateListener {
        void onFiltrateResult(int sex,String city);

        void onFiltrateCancel();

        void openCityList(int sex);
    }
}
