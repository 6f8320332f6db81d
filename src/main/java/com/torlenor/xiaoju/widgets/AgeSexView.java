/*
 * A small text label that shows an age beside a sex icon on a blue or red bordered background.
 * Callers pass both values through setAgeSex, which stores them and restyles the view through
 * bindView. The XML constructors also run bindView once with the default values, while the
 * context-only constructor does not.
 */
package com.torlenor.xiaoju.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.facebook.fresco.helper.utils.DensityUtil;
import com.torlenor.xiaoju.R;

public class AgeSexView extends AppCompatTextView {

    public final static int BOY = 1;
    public final static int GIRL = 2;

    private Context mContext;

    private String age;

    private int sex;

    public AgeSexView(Context context) {
        super(context);
        mContext = context;
    }

    public AgeSexView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public AgeSexView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        mContext = context;

        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.sexAgeAttr);
        array.recycle();

        bindView();
    }

    private void bindView() {
        setGravity(4);

        // Only BOY selects the blue style; GIRL, the default 0 and any other value all use the red
        // style. Bounds are set first because setCompoundDrawables, unlike its intrinsic-bounds
        // variant, draws a drawable only with the bounds it already has.
        if (sex == BOY) {
            Drawable topDrawable = getResources().getDrawable(R.drawable.pub_boy_wudi);
            setBackground(getResources().getDrawable(R.drawable.sex_all_blue_border_5));
            topDrawable.setBounds(0, 0, topDrawable.getMinimumWidth(), topDrawable.getMinimumHeight());
            setCompoundDrawables(topDrawable, null, null, null);
        } else {
            Drawable topDrawable = getResources().getDrawable(R.drawable.pub_girl_wudi);
            setBackground(getResources().getDrawable(R.drawable.sex_all_red_border_5));
            topDrawable.setBounds(0, 0, topDrawable.getMinimumWidth(), topDrawable.getMinimumHeight());
            setCompoundDrawables(topDrawable, null, null, null);
        }

        // Both checks can apply in turn: a null age passes the first (it is not equal to "0") and
        // also the second, so it ends with zero right padding. An age of "0" matches neither, so
        // the previous text stays shown.
        if(!TextUtils.equals("0",age)) {
            setText(age);
            setTextColor(getResources().getColor(R.color.white));
            setTextSize(10);
            setPadding(0, 0, DensityUtil.dipToPixels(mContext, 3), 0);
        }
        if(TextUtils.isEmpty(age))
        {
            setText(age);
            setTextColor(getResources().getColor(R.color.white));
            setTextSize(10);
            setPadding(0, 0,  DensityUtil.dipToPixels(mContext, 0), 0);
        }
    }

    public void setAgeSex(String age, int sex) {
        this.age = age;
        this.sex = sex;
        bindView();
    }
}
