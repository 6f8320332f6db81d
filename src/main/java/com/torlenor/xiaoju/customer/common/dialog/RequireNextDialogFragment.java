/*
 * Shows a bottom dialog for the next step of a requirement form (sex preference, people count,
 * whether drinking is allowed, anonymity) and returns the choices as a Bundle posted on RxBus
 * under requestCode. A factory seeds the fields and onCreate restores them from saved state.
 * onCreateView binds the views to those fields, and the click and switch listeners keep the fields
 * current until confirm. The people row, the anonymous row and the sex section are hidden in
 * onCreateView, yet their values are still set up and posted. setRequestCode supplies the code; if
 * it is never called, the code is 0.
 */
package com.torlenor.xiaoju.customer.common.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.dating.rxbus.RxBus;
import com.suke.widget.SwitchButton;
import com.solnevel.beyond.dialog.SafeDialogFragment;
import com.torlenor.xiaoju.R;
import com.torlenor.xiaoju.customer.publish.listener.AnonymousOnCheckedChangeListener;
import com.torlenor.xiaoju.utils.Constants;

/**
 * 需求填写下一步页面
 */
public class RequireNextDialogFragment extends SafeDialogFragment implements View.OnClickListener {

    private SwitchButton mSwitchButtonDrink;
    private SwitchButton mSwitchButtonAnonymous;
    /**
     * Optional callback for the anonymous switch. It is not saved, so after recreation it is null
     * unless set again; the switch listener checks for null before calling it.
     */
    private AnonymousOnCheckedChangeListener mOnCheckedChangeListener;

    private RelativeLayout rl_drink_container;
    /**
     * Decides whether the drink row is shown at all; isOpenDrink holds the state of the switch
     * inside that row.
     */
    private boolean isDrink;
    /**
     * -1 means no sex chosen yet; defaultSelectedFemale shows it as female. Any other value is one
     * of the Constants sex values.
     */
    private int sex = -1;

    /**
     * Current count; checkPeopleCount only writes it to the label while it lies within
     * 1..maxPeopleCount.
     */
    private int peopleCount = 0;
    private TextView tv_require_value;
    private ImageView iv_add;
    private ImageView iv_sub;
    private int maxPeopleCount;

    private TextView tv_demand_sex;
    private TextView tv_demand_male;
    private TextView tv_demand_female;
    private boolean isOpenDrink;
    private boolean isAnonymous;
    /**
     * Code passed to RxBus.post on confirm. It is set through setRequestCode, kept across
     * recreation, and is 0 if never set.
     */
    private int requestCode;
    private String gameArea;



    /**
     * Sets fields directly rather than through arguments; they are kept in the saved instance
     * state so a recreated fragment restores them. gameArea stays null here
     * and is posted as null on confirm.
     */
    public static RequireNextDialogFragment createInstance(boolean isDrink,int sex,int peopleCount,int maxPeopleCount,boolean isOpenDrink,boolean isAnonymous){
        RequireNextDialogFragment fragment = new RequireNextDialogFragment();
        fragment.sex = sex;
        fragment.isDrink = isDrink;
        fragment.peopleCount = peopleCount;
        fragment.maxPeopleCount = maxPeopleCount;
        fragment.isOpenDrink = isOpenDrink;
        fragment.isAnonymous = isAnonymous;
        return fragment;
    }

    /**
     * Same as the other factory but also carries gameArea, which is posted back unchanged on
     * confirm.
     */
    public static RequireNextDialogFragment createInstance(boolean isDrink,int sex,int peopleCount,int maxPeopleCount,boolean isOpenDrink,boolean isAnonymous, String gameArea){
        RequireNextDialogFragment fragment = new RequireNextDialogFragment();
        fragment.sex = sex;
        fragment.isDrink = isDrink;
        fragment.peopleCount = peopleCount;
        fragment.maxPeopleCount = maxPeopleCount;
        fragment.isOpenDrink = isOpenDrink;
        fragment.isAnonymous = isAnonymous;
        fragment.gameArea = gameArea;
        return fragment;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle has to run in onCreate, before the dialog is built, for the theme to apply.
        setStyle(STYLE_NORMAL, R.style.confirm_dialog);
        // Each read falls back to the value the field already holds, so a missing key leaves that
        // field as it is.
        if (savedInstanceState != null) {
            isDrink = savedInstanceState.getBoolean("require_isDrink", isDrink);
            sex = savedInstanceState.getInt("require_sex", sex);
            peopleCount = savedInstanceState.getInt("require_peopleCount", peopleCount);
            maxPeopleCount = savedInstanceState.getInt("require_maxPeopleCount", maxPeopleCount);
            isOpenDrink = savedInstanceState.getBoolean("require_isOpenDrink", isOpenDrink);
            isAnonymous = savedInstanceState.getBoolean("require_isAnonymous", isAnonymous);
            requestCode = savedInstanceState.getInt("require_requestCode", requestCode);
            gameArea = savedInstanceState.getString("require_gameArea", gameArea);
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Keys must match those read in onCreate; views and the checked-change listener are not
        // saved.
        outState.putBoolean("require_isDrink", isDrink);
        outState.putInt("require_sex", sex);
        outState.putInt("require_peopleCount", peopleCount);
        outState.putInt("require_maxPeopleCount", maxPeopleCount);
        outState.putBoolean("require_isOpenDrink", isOpenDrink);
        outState.putBoolean("require_isAnonymous", isAnonymous);
        outState.putInt("require_requestCode", requestCode);
        outState.putString("require_gameArea", gameArea);
    }


    /**
     * The callback receives the switch and its new state, after isAnonymous has been updated.
     */
    public void setOnCheckedChangeListener(AnonymousOnCheckedChangeListener onCheckedChangeListener) {
        mOnCheckedChangeListener = onCheckedChangeListener;
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,  @Nullable ViewGroup container,  @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_dating_require, container, false);
        view.findViewById(R.id.tv_cancel).setOnClickListener(this);
        view.findViewById(R.id.tv_confirm).setOnClickListener(this);

        // 人数隐藏
        view.findViewById(R.id.rl_people).setVisibility(View.GONE);
        // 匿名隐藏
        view.findViewById(R.id.rl_anonymous_container).setVisibility(View.GONE);
        // 性别隐藏
        view.findViewById(R.id.tv_sex_title).setVisibility(View.GONE);
        view.findViewById(R.id.ll_sex).setVisibility(View.GONE);

        tv_demand_female = view.findViewById(R.id.tv_demand_female);
        tv_demand_male = view.findViewById(R.id.tv_demand_male);
        tv_demand_sex = view.findViewById(R.id.tv_demand_sex);
        tv_demand_female.setOnClickListener(this);
        tv_demand_male.setOnClickListener(this);
        tv_demand_sex.setOnClickListener(this);

        // Restyles the labels from the incoming sex. It needs the three TextViews bound above and
        // a context, and both are available at this point.
        defaultSelectedFemale();

        iv_add = view.findViewById(R.id.iv_add);
        iv_sub = view.findViewById(R.id.iv_sub);
        tv_require_value = view.findViewById(R.id.tv_require_value);
        // Must run after iv_add, iv_sub and tv_require_value are bound, since it touches all
        // three.
        checkPeopleCount();
        iv_add.setOnClickListener(this);
        iv_sub.setOnClickListener(this);


        rl_drink_container = view.findViewById(R.id.rl_drink_container);
        mSwitchButtonDrink = view.findViewById(R.id.sb_dating_drink);
        mSwitchButtonAnonymous = view.findViewById(R.id.sb_dating_anonymous);
        // The drink listener is attached only when the row is shown; otherwise isOpenDrink keeps
        // the value passed in and is posted unchanged.
        if (isDrink) {
            rl_drink_container.setVisibility(View.VISIBLE);
            // The initial state is applied before the listener is attached, so this call does not
            // go through the listener.
            mSwitchButtonDrink.setChecked(isOpenDrink);
            mSwitchButtonDrink.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                    isOpenDrink = isChecked;
                }
            });
        }else {
            rl_drink_container.setVisibility(View.GONE);
        }

        // Same order as for the drink switch: the external callback is not called for the initial
        // state, only for later toggles.
        mSwitchButtonAnonymous.setChecked(isAnonymous);
        mSwitchButtonAnonymous.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                isAnonymous = isChecked;
                if (mOnCheckedChangeListener != null) {
                    mOnCheckedChangeListener.onAnonymousCheckedChanged(view, isChecked);
                }
            }
        });


        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // getDialog can return null when the fragment is not shown as a dialog; in that case the
        // window setup is skipped.
        Dialog dialog = getDialog();
        if (dialog == null) {
            return;
        }
        dialog.setCanceledOnTouchOutside(false);
        Window window = dialog.getWindow();
        if (window == null) {
            return;
        }
        window.setWindowAnimations(R.style.anim_dialog);

        // lp is the window's own attribute object, so the gravity set here takes effect when
        // setLayout pushes the attributes.
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.BOTTOM;
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        //背景透明
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }


    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_confirm) {

            // The fields are still held after dismiss, so the bundle below reads their final
            // values.
            dismiss();

            Bundle bundle = new Bundle();
            // sex is never -1 here, because defaultSelectedFemale replaced -1 with SEX_FEMALE when
            // the view was built.
            bundle.putInt("sex", sex);
            bundle.putInt("peopleCount",peopleCount);
            bundle.putBoolean("isDrink",isDrink);
            bundle.putBoolean("isOpenDrink",isOpenDrink);
            bundle.putBoolean("isAnonymous",isAnonymous);
            bundle.putString("gameArea",gameArea);
            RxBus.get().post(requestCode, bundle);

        } else if (v.getId() == R.id.tv_cancel) {
            dismiss();
        } else if (v.getId() == R.id.tv_demand_female) {
            femaleSet();
        } else if (v.getId() == R.id.tv_demand_male) {
            maleSet();
        } else if (v.getId() == R.id.tv_demand_sex) {
            allSet();
        } else if (v.getId() == R.id.iv_add) {
            // Increments only while below the max: with max 4 and count 4 the count stays 4. The
            // add button remains enabled at the max because checkPeopleCount enables it while
            // count <= max.
            if (peopleCount < maxPeopleCount) {
                peopleCount++;
            }
            checkPeopleCount();
        } else if (v.getId() == R.id.iv_sub) {
            // Relies on checkPeopleCount disabling iv_sub at a count of 1 or less. For example,
            // going from 2 to 1 turns the sub button off.
            peopleCount--;
            checkPeopleCount();
        }
    }

    /**
     * Each of the three setters stores its sex value, gives its own label white text and a darker
     * background, and resets the other two labels to grey. The no-limit label uses different
     * background drawables from the two gender labels.
     */
    private void allSet() {
        sex = Constants.SEX_NO_LIMIT;

        tv_demand_sex.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
        tv_demand_female.setTextColor(ContextCompat.getColor(getContext(), R.color.color_select_grey7a_white));
        tv_demand_male.setTextColor(ContextCompat.getColor(getContext(), R.color.color_select_grey7a_white));

        tv_demand_sex.setBackgroundResource(R.drawable.sp_grey88_r22);
        tv_demand_female.setBackgroundResource(R.drawable.sp_greyf3_circle);
        tv_demand_male.setBackgroundResource(R.drawable.sp_greyf3_circle);
    }

    /**
     * Public, but it needs the tv_demand_* views and a context, so it works only after
     * onCreateView has run.
     */
    public void femaleSet() {
        sex = Constants.SEX_FEMALE;

        tv_demand_female.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
        tv_demand_male.setTextColor(ContextCompat.getColor(getContext(), R.color.color_select_grey7a_white));
        tv_demand_sex.setTextColor(ContextCompat.getColor(getContext(), R.color.color_select_grey7a_white));

        tv_demand_female.setBackgroundResource(R.drawable.sp_grey88_circle);
        tv_demand_male.setBackgroundResource(R.drawable.sp_greyf3_circle);
        tv_demand_sex.setBackgroundResource(R.drawable.sp_grey_r22);
    }

    public void maleSet() {
        sex = Constants.SEX_MALE;

        tv_demand_male.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
        tv_demand_female.setTextColor(ContextCompat.getColor(getContext(), R.color.color_select_grey7a_white));
        tv_demand_sex.setTextColor(ContextCompat.getColor(getContext(), R.color.color_select_grey7a_white));

        tv_demand_male.setBackgroundResource(R.drawable.sp_grey88_circle);
        tv_demand_female.setBackgroundResource(R.drawable.sp_greyf3_circle);
        tv_demand_sex.setBackgroundResource(R.drawable.sp_grey_r22);

    }


    /**
     * Maps the stored sex to a selection. SEX_MALE selects male, SEX_FEMALE or -1 selects female,
     * and any other value selects no limit. Each branch also rewrites sex through its setter.
     */
    public void defaultSelectedFemale() {
        if (sex == Constants.SEX_MALE) {
            maleSet();
        }else if(sex == Constants.SEX_FEMALE || sex == -1){
            femaleSet();
        }else {
            allSet();
        }
    }


    /**
     * The text changes only for counts within 1..maxPeopleCount. With max 3: count 3 shows "3" and
     * both buttons are enabled; count 1 shows "1" and sub is disabled. With max 0 and count 0, the
     * label is not touched and add stays enabled, but the onClick guard blocks any increment.
     */
    public void checkPeopleCount() {

        if(peopleCount > 0 && peopleCount <= maxPeopleCount){
            tv_require_value.setText(String.valueOf(peopleCount));
        }

        iv_add.setEnabled(peopleCount <= maxPeopleCount);
        iv_sub.setEnabled(peopleCount > 1);

    }


    /**
     * The value is saved with the instance state, so it survives recreation without being set
     * again.
     */
    public void setRequestCode(int requestCode) {
        this.requestCode = requestCode;
    }
}
