/*
 * Bottom-anchored dialog for setting the requirements of a video-chat request: the wanted sex, an
 * optional push mode and an anonymous switch. The factory-set fields seed the starting state.
 * onCreateView binds the views and applies that state through defaultSelectedFemale and
 * selectPushModel. Each tap then rewrites sex, push_mode or isAnonymous and restyles the matching
 * views. Tapping the anonymous mask calls the server through checkMedal, whose reply turns the
 * switch on or off. Confirm dismisses the dialog and posts the three values in a Bundle on RxBus
 * under VIDEO_CHAT_REQUIRE_CODE, while cancel only dismisses.
 */
package com.torlenor.xiaoju.customer.common.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.dating.rxbus.RxBus;
import com.suke.widget.SwitchButton;
import com.solnevel.beyond.dialog.SafeDialogFragment;
import com.solnevel.beyond.listener.ResponseListener;
import com.torlenor.xiaoju.R;
import com.torlenor.xiaoju.common.EventType;
import com.torlenor.xiaoju.customer.publish.listener.AnonymousOnCheckedChangeListener;
import com.torlenor.xiaoju.network.Apis;
import com.torlenor.xiaoju.network.model.BaseInfo;
import com.torlenor.xiaoju.utils.Constants;
import com.torlenor.xiaoju.utils.ToastUtils;

/**
 * 视频聊天陪聊发约需求dialog
 */

public class RequireVideoChatDialog extends SafeDialogFragment implements View.OnClickListener {
    private SwitchButton mSwitchButtonAnonymous;
    private View v_dating_anonymous_mask;
    /**
     * -1 means no sex was passed in, and defaultSelectedFemale treats it the same as the female
     * constant, so the female option starts highlighted.
     */
    private int sex = -1;
    /**
     * Kept in step with the switch by its listener and by checkMedal, and read when confirm builds
     * the result Bundle.
     */
    private boolean isAnonymous;
    private TextView tv_demand_female, tv_demand_male, tv_demand_sex;
    private LinearLayout ll_select_require, ll_default, ll_good, ll_new_boy;
    private ImageView iv_icon_1, iv_icon_2, iv_icon_3;
    private int push_mode = 0; //0默认 1good 2newBoy
    /**
     * Only the value 1 shows the push-mode row and any other value hides it. push_mode is still
     * sent on confirm either way.
     */
    private int show_push_mode = 0; //是否显示推送模式 1显示
    /**
     * Optional; when it is null, switch changes only update isAnonymous.
     */
    private AnonymousOnCheckedChangeListener mOnCheckedChangeListener;

    /**
     * Copies the caller's starting values straight into fields. onCreateView reads them, so they
     * must be set before the view is built.
     */
    public static RequireVideoChatDialog createInstance(int sex,int show_push_mode,int push_mode, boolean isAnonymous) {
        RequireVideoChatDialog dialog = new RequireVideoChatDialog();
        dialog.sex = sex;
        dialog.push_mode = push_mode;
        dialog.show_push_mode = show_push_mode;
        dialog.isAnonymous = isAnonymous;
        return dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.confirm_dialog);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_video_chat_require, container, false);
        view.findViewById(R.id.tv_cancel).setOnClickListener(this);
        view.findViewById(R.id.tv_confirm).setOnClickListener(this);
        tv_demand_female = view.findViewById(R.id.tv_demand_female);
        tv_demand_male = view.findViewById(R.id.tv_demand_male);
        tv_demand_sex = view.findViewById(R.id.tv_demand_sex);
        tv_demand_female.setOnClickListener(this);
        tv_demand_male.setOnClickListener(this);
        tv_demand_sex.setOnClickListener(this);

        v_dating_anonymous_mask = view.findViewById(R.id.v_dating_anonymous_mask);
        v_dating_anonymous_mask.setOnClickListener(this);
        mSwitchButtonAnonymous = view.findViewById(R.id.sb_dating_anonymous);
        mSwitchButtonAnonymous.setChecked(isAnonymous);
        // Mirrors the switch into isAnonymous before notifying anyone, so a later confirm tap
        // sends the new value even when no outside listener is set.
        mSwitchButtonAnonymous.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                isAnonymous = isChecked;
                if (mOnCheckedChangeListener != null) {
                    mOnCheckedChangeListener.onAnonymousCheckedChanged(view, isChecked);
                }
            }
        });

        ll_select_require = view.findViewById(R.id.ll_select_require);
        ll_default = view.findViewById(R.id.ll_default);
        ll_good = view.findViewById(R.id.ll_good);
        ll_new_boy = view.findViewById(R.id.ll_new_boy);
        iv_icon_1 = view.findViewById(R.id.iv_icon_1);
        iv_icon_2 = view.findViewById(R.id.iv_icon_2);
        iv_icon_3 = view.findViewById(R.id.iv_icon_3);
        ll_default.setOnClickListener(this);
        ll_good.setOnClickListener(this);
        ll_new_boy.setOnClickListener(this);

        if (show_push_mode == 1) {
            ll_select_require.setVisibility(View.VISIBLE);
        } else {
            ll_select_require.setVisibility(View.GONE);
        }

        // The mask shows only while anonymity is off, and while it is visible its taps run
        // checkMedal.
        if (v_dating_anonymous_mask != null) {
            v_dating_anonymous_mask.setVisibility(isAnonymous ? View.GONE : View.VISIBLE);
        }

        // Both calls restyle views, so they must run after every view is looked up. They also
        // normalise the fields: for example, push_mode 5 becomes 0 and sex -1 becomes the female
        // constant.
        defaultSelectedFemale();
        selectPushModel();

        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (null != dialog) {
            // Outside taps no longer close the dialog; this is the only cancel setting changed
            // here.
            dialog.setCanceledOnTouchOutside(false);
            Window window = dialog.getWindow();
            // Without a window there is nothing to size, so the layout changes are skipped.
            if (window == null) {
                return;
            }
            window.setWindowAnimations(R.style.anim_dialog);
            // Bottom gravity, full width and a transparent window background make the dialog sit
            // as a sheet at the bottom, showing only the layout's own background.
            window.getAttributes().gravity = Gravity.BOTTOM;
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    public void setOnCheckedChangeListener(AnonymousOnCheckedChangeListener listener){
        mOnCheckedChangeListener = listener;
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.tv_confirm) {
            // Dismisses first and then posts. The Bundle is built from fields, not views, so it
            // carries the last chosen values even after the views are gone.
            dismiss();

            //sex:0不限，1男2女
            Bundle data = new Bundle();
            data.putInt("sex", this.sex);
            data.putInt("push_mode", this.push_mode);
            data.putBoolean("isAnonymous",isAnonymous);
            RxBus.get().post(EventType.VIDEO_CHAT_REQUIRE_CODE, data);

        } else if (view.getId() == R.id.tv_cancel) {
            dismiss();
        } else if (view.getId() == R.id.tv_demand_female) {
            femaleSet();
        } else if (view.getId() == R.id.tv_demand_male) {
            maleSet();
        } else if (view.getId() == R.id.tv_demand_sex) {
            allSet();
        } else if (view.getId() == R.id.ll_default) {
            defaultPushModel();
        } else if (view.getId() == R.id.ll_good) {
            goodPushModel();
        } else if (view.getId() == R.id.ll_new_boy) {
            newBoyPushModel();
        } else if (view.getId() == R.id.v_dating_anonymous_mask) {
            //点击mask检查勋章
            checkMedal();
        }
    }

    /**
     * Maps push_mode 1 to good, 2 to newBoy and any other value to default. Each branch rewrites
     * push_mode, so an unknown value ends as 0.
     */
    public void selectPushModel() {
        if (push_mode == 1) {
            goodPushModel();
        } else if (push_mode == 2) {
            newBoyPushModel();
        } else {
            defaultPushModel();
        }
    }

    /**
     * Each of the three push-mode methods sets push_mode, marks its own icon selected and marks
     * the other two unselected, so exactly one icon looks chosen.
     */
    private void defaultPushModel() {
        push_mode = 0;
        iv_icon_1.setImageResource(R.drawable.requirements_fayue_youxianxuanzhong);
        iv_icon_2.setImageResource(R.drawable.requirements_fayue_youxianweixuan);
        iv_icon_3.setImageResource(R.drawable.requirements_fayue_youxianweixuan);
    }

    private void goodPushModel() {
        push_mode = 1;
        iv_icon_2.setImageResource(R.drawable.requirements_fayue_youxianxuanzhong);
        iv_icon_1.setImageResource(R.drawable.requirements_fayue_youxianweixuan);
        iv_icon_3.setImageResource(R.drawable.requirements_fayue_youxianweixuan);
    }

    private void newBoyPushModel() {
        push_mode = 2;
        iv_icon_3.setImageResource(R.drawable.requirements_fayue_youxianxuanzhong);
        iv_icon_1.setImageResource(R.drawable.requirements_fayue_youxianweixuan);
        iv_icon_2.setImageResource(R.drawable.requirements_fayue_youxianweixuan);
    }

    /**
     * Each of the three sex setters stores its constant and gives its own label white text on the
     * dark shape, while the other two get grey text on the light shape. getContext must be
     * non-null, so these run only while the fragment is attached.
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
     * Picks the sex style from the current field: the male constant selects male, the female
     * constant or -1 selects female, and any other value selects no limit.
     */
    public void defaultSelectedFemale() {
        if (sex == Constants.SEX_MALE) {
            maleSet();
        } else if (sex == Constants.SEX_FEMALE || sex == -1) {
            femaleSet();
        } else {
            allSet();
        }
    }

    /**
     * 从api检查匿名勋章
     */
    private void checkMedal() {

        // The request names the anonymous medal. Both callbacks act only once the switch view
        // exists.
        Apis.checkMedal("anonymous", new ResponseListener<BaseInfo>() {
            @Override
            public void onResponse(BaseInfo response) {
                // On any reply, whatever its content, the message is toasted if present and
                // anonymity is turned on: the mask is hidden, the field is set to true and the
                // switch is checked.
                if (!TextUtils.isEmpty(response.msg)) {
                    ToastUtils.showToast(response.msg);
                }
                if (mSwitchButtonAnonymous != null) {
                    if (v_dating_anonymous_mask != null) {
                        v_dating_anonymous_mask.setVisibility(View.GONE);
                    }
                    isAnonymous = true;
                    mSwitchButtonAnonymous.setChecked(true);

                }
            }

            @Override
            public void onErrorResponse(Exception error) {
                // On error the optional message is toasted and anonymity is forced off. The mask
                // is left as it was, so a later tap asks the server again.
                if (error != null && !TextUtils.isEmpty(error.getMessage())) {
                    ToastUtils.showToast(error.getMessage());
                }
                if (mSwitchButtonAnonymous != null) {
                    isAnonymous = false;
                    mSwitchButtonAnonymous.setChecked(false);
                }
            }
        });
    }
}
