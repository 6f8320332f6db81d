/*
 * Shows a bottom dialog for choosing service requirements: a sex preference plus switches for
 * VIP-only, credit score and drinking. The factory seeds the fields. onCreateView binds the views
 * and attaches listeners that copy each switch into its field. Confirm posts all the values in a
 * Bundle on RxBus under EventType.PUBLISH_DATING_SERVICE_REQUIRE_CODE. Only users for whom
 * UserManager reports star service can change the VIP switch; for all other users isVip is forced
 * to false and a mask shows a toast when tapped.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.dating.rxbus.RxBus;
import com.suke.widget.SwitchButton;
import com.solnevel.beyond.dialog.SafeDialogFragment;
import com.torlenor.xiaoju.R;
import com.torlenor.xiaoju.common.EventType;
import com.torlenor.xiaoju.common.UserManager;
import com.torlenor.xiaoju.utils.Constants;
import com.torlenor.xiaoju.utils.ToastUtils;

/**
 * 选择服务要求
 */
public class RequireServiceDialogFragment extends SafeDialogFragment implements View.OnClickListener {

    private SwitchButton sb_dating_drink;
    private SwitchButton sb_dating_vip;
    private SwitchButton sb_dating_credit_score;
    private View v_only_vip_mask;

    /**
     * Not read by any view logic shown; it is carried through unchanged into the confirm bundle.
     */
    private boolean showDrinkSwitch;
    private boolean isDrink;
    private boolean isVip;
    private boolean isCreditScore;
    /**
     * -1 means not chosen; defaultSelectedFemale turns it into SEX_FEMALE when the view is built.
     */
    private int sex = -1;
    private TextView tv_demand_sex;
    private TextView tv_demand_male;
    private TextView tv_demand_female;


    /**
     * Sets the fields directly, with no arguments Bundle. No onSaveInstanceState is defined, so a
     * recreated instance starts from the field defaults.
     */
    public static RequireServiceDialogFragment createInstance(int sex,boolean isVip,boolean isCreditScore,boolean isDrink,boolean showDrinkSwitch){
        RequireServiceDialogFragment fragment = new RequireServiceDialogFragment();
        fragment.sex = sex;
        fragment.showDrinkSwitch = showDrinkSwitch;
        fragment.isDrink = isDrink;
        fragment.isCreditScore = isCreditScore;
        fragment.isVip = isVip;
        return fragment;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style is set before the dialog is created so that the theme applies to it.
        setStyle(STYLE_NORMAL, R.style.confirm_dialog);
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,  @Nullable ViewGroup container,  @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_dating_require_service, container, false);
        view.findViewById(R.id.tv_cancel).setOnClickListener(this);
        view.findViewById(R.id.tv_confirm).setOnClickListener(this);

        tv_demand_female = view.findViewById(R.id.tv_demand_female);
        tv_demand_male = view.findViewById(R.id.tv_demand_male);
        tv_demand_sex = view.findViewById(R.id.tv_demand_sex);
        tv_demand_female.setOnClickListener(this);
        tv_demand_male.setOnClickListener(this);
        tv_demand_sex.setOnClickListener(this);

        // Must come after the three labels are found, because each setter restyles all of them.
        defaultSelectedFemale();

        v_only_vip_mask = view.findViewById(R.id.v_only_vip_mask);

        sb_dating_vip = view.findViewById(R.id.sb_dating_vip);
        sb_dating_credit_score = view.findViewById(R.id.sb_dating_credit_score);
        sb_dating_drink = view.findViewById(R.id.sb_dating_drink);

        // For non-star users, isVip is forced to false before the setChecked calls below. Any true
        // value passed to the factory is therefore dropped and posted as false.
        if (UserManager.get().isStarService()) {
            v_only_vip_mask.setVisibility(View.GONE);
            sb_dating_vip.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                    isVip = isChecked;
                }
            });
        }else {
            isVip = false;
            sb_dating_vip.setEnabled(false);

            // The mask gets its own click listener, which shows a toast instead of changing the
            // switch.
            v_only_vip_mask.setVisibility(View.VISIBLE);
            v_only_vip_mask.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ToastUtils.showToast("该功能仅限星级服务者使用");
                }
            });
        }

        sb_dating_credit_score.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                isCreditScore = isChecked;
            }
        });

        sb_dating_drink.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                isDrink = isChecked;
            }
        });


        // The listeners are already attached at this point. Whether or not setChecked notifies
        // them, they only copy back the value just applied. For non-star users isVip is already
        // false here.
        sb_dating_vip.setChecked(isVip);
        sb_dating_credit_score.setChecked(isCreditScore);
        sb_dating_drink.setChecked(isDrink);

        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog == null) {
            return;
        }
        // Touches outside the dialog do not cancel it; the dialog closes through the cancel or
        // confirm buttons.
        dialog.setCanceledOnTouchOutside(false);
        Window window = dialog.getWindow();
        if (window == null) {
            return;
        }
        window.setWindowAnimations(R.style.anim_dialog);

        // lp is the window's live attribute object; the gravity change is applied when setLayout
        // dispatches the attributes.
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.BOTTOM;
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        //背景透明
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }


    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_confirm) {

            // The fields are still held after dismiss, so the bundle reads their final values.
            dismiss();

            Bundle bundle = new Bundle();
            // sex is never -1 here, because defaultSelectedFemale replaced -1 when the view was
            // built.
            bundle.putInt("sex", sex);
            bundle.putBoolean("showDrinkSwitch", showDrinkSwitch);
            bundle.putBoolean("isDrink", isDrink);
            bundle.putBoolean("isCreditScore", isCreditScore);
            bundle.putBoolean("isVip", isVip);
            // Posted under a fixed event code, not a code supplied by the caller.
            RxBus.get().post(EventType.PUBLISH_DATING_SERVICE_REQUIRE_CODE, bundle);

        } else if (v.getId() == R.id.tv_cancel) {
            dismiss();
        } else if (v.getId() == R.id.tv_demand_female) {
            femaleSet();
        } else if (v.getId() == R.id.tv_demand_male) {
            maleSet();
        } else if (v.getId() == R.id.tv_demand_sex) {
            allSet();
        }
    }

    /**
     * Stores SEX_NO_LIMIT, highlights the no-limit label and greys the two gender labels. It needs
     * the views bound and a context.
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
     * and any other value selects no limit. The chosen setter then overwrites sex.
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

}
