/*
 * Shows a dating-requirements panel where the user picks a target sex, a people count up to a
 * maximum, a drinking switch and an anonymous switch, then hands the result to the host through
 * OnRequireResult. setRequireInfo loads the starting state and attaches both switch listeners, so
 * it must run after construction and before the panel is used. Every click goes through onClick,
 * which either updates the fields and redraws the sex buttons or count, or passes the fields to
 * the host: as a Bundle on confirm, or as a RequireInfo from the visibility row and the anonymous
 * mask. Those last two also call Apis.checkMedal, and its callbacks either open the visible-users
 * screen or turn anonymity on or off.
 */
package com.torlenor.xiaoju.customer.common.widget;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.anbetter.log.MLog;
import com.suke.widget.SwitchButton;
import com.solnevel.beyond.listener.ResponseListener;
import com.torlenor.xiaoju.R;
import com.torlenor.xiaoju.customer.common.model.RequireInfo;
import com.torlenor.xiaoju.customer.publish.listener.AnonymousOnCheckedChangeListener;
import com.torlenor.xiaoju.network.Apis;
import com.torlenor.xiaoju.network.model.BaseInfo;
import com.torlenor.xiaoju.utils.Constants;
import com.torlenor.xiaoju.utils.ToastUtils;

public class RequireLayout extends FrameLayout implements View.OnClickListener {

    /**
     * Each method is called only when a host listener has been set: result and cancel come from
     * the two buttons, onCallbackRequireResult from the visibility row and the mask, and
     * gotoVisibilityUsers only after a successful invisible-privilege check.
     */
    public interface OnRequireResult {

        /**
         * 回调已选择的筛选结果
         */
        void onRequireResult(Bundle bundle);

        /**
         * 取消筛选操作
         */
        void onRequireCancel();

        /**
         * 跳转至可见用户
         */
        void gotoVisibilityUsers();

        /**
         * 回调中间页的筛选结果
         */
        void onCallbackRequireResult(RequireInfo requireInfo);
    }

    private TextView tv_demand_female, tv_demand_male,
            tv_demand_sex, tv_txt_visibility, tv_require_value;

    // 筛选结果集
    private int sex = -1; // 性别
    /**
     * Decides only whether the drink row is shown; the switch value lives in isOpenDrink, which is
     * still sent on confirm when the row is hidden.
     */
    private boolean isDrink = false; // 是否喝酒
    /**
     * The + button never raises this past maxPeopleCount and − is disabled at 1 or below, so
     * clicks keep it within 1..maxPeopleCount once it starts there; a loaded value outside that
     * range is sent unchanged.
     */
    private int peopleCount = 0; // 选择人数
    private int maxPeopleCount = 0; // 总选择人数
    private boolean isOpenDrink = false; // 是否喝酒
    private boolean isAnonymous = false; // 是否匿名

    private SwitchButton mSwitchButtonDrink;
    private SwitchButton mSwitchButtonAnonymous;

    private RelativeLayout rl_drink_container, rl_visibility;
    private ImageView iv_add, iv_sub;

    private AnonymousOnCheckedChangeListener mOnCheckedChangeListener;

    private OnRequireResult mOnRequireResult;

    private View v_dating_anonymous_mask;

    public RequireLayout(@NonNull Context context) {
        super(context);
        setupViews(context);
    }

    public RequireLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setupViews(context);
    }

    public RequireLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setupViews(context);
    }

    private void setupViews(Context context) {

        // Inflated without a parent and then added with explicit MATCH_PARENT params, because
        // inflating with a null root drops the layout params of the XML root.
        View view = LayoutInflater.from(context).inflate(R.layout.publish_dating_require_layout, null, false);
        addView(view, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        view.findViewById(R.id.tv_cancel).setOnClickListener(this);
        view.findViewById(R.id.tv_confirm).setOnClickListener(this);

        tv_demand_female = (TextView)view.findViewById(R.id.tv_demand_female);
        tv_demand_male = (TextView)view.findViewById(R.id.tv_demand_male);
        tv_demand_sex = (TextView)view.findViewById(R.id.tv_demand_sex);
        tv_demand_female.setOnClickListener(this);
        tv_demand_male.setOnClickListener(this);
        tv_demand_sex.setOnClickListener(this);

        iv_add = (ImageView) view.findViewById(R.id.iv_add);
        iv_sub = (ImageView) view.findViewById(R.id.iv_sub);
        tv_require_value = (TextView) view.findViewById(R.id.tv_require_value);
        iv_add.setOnClickListener(this);
        iv_sub.setOnClickListener(this);

        rl_drink_container = view.findViewById(R.id.rl_drink_container);

        mSwitchButtonDrink = (SwitchButton) view.findViewById(R.id.sb_dating_drink);
        mSwitchButtonAnonymous = (SwitchButton) view.findViewById(R.id.sb_dating_anonymous);

        rl_visibility = (RelativeLayout) view.findViewById(R.id.rl_visibility);
        tv_txt_visibility = (TextView) view.findViewById(R.id.tv_txt_visibility);

        v_dating_anonymous_mask = view.findViewById(R.id.v_dating_anonymous_mask);

        rl_visibility.setOnClickListener(this);
        v_dating_anonymous_mask.setOnClickListener(this);
    }

    public void setRequireInfo(RequireInfo requireInfo) {

        MLog.i("=================setRequireInfo================");

        // requireInfo is dereferenced at once, so it must not be null.
        this.sex = requireInfo.sex;
        this.isDrink = requireInfo.isDrink;
        this.peopleCount = requireInfo.selCount;
        this.maxPeopleCount = requireInfo.maxCount;
        this.isOpenDrink = requireInfo.isOpenDrink; // 是否喝酒
        this.isAnonymous = requireInfo.isAnonymous; // 是否匿名

        // Must run before confirm can be trusted: an unset sex of -1 is rewritten here to
        // SEX_FEMALE.
        defaultSelectedFemale();
        checkPeopleCount();

        MLog.i("isDrink = " + isDrink);

        // 喝酒
        if (isDrink) {
            rl_drink_container.setVisibility(View.VISIBLE);
            // The checked state is applied before this class attaches its listener, so on the
            // first call the restore does not pass through the listener below.
            mSwitchButtonDrink.setChecked(isOpenDrink);
            mSwitchButtonDrink.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                    isOpenDrink = isChecked;
                }
            });
        } else {
            rl_drink_container.setVisibility(View.GONE);
        }

        // 匿名
        MLog.e("isAnonymous = " + isAnonymous);
        if (v_dating_anonymous_mask != null) {
            // While anonymity is off the mask is shown and its click runs the anonymous-permission
            // check in onClick; it is hidden once anonymity is on.
            v_dating_anonymous_mask.setVisibility(isAnonymous ? View.GONE : View.VISIBLE);
        }
        mSwitchButtonAnonymous.setChecked(isAnonymous);
        // Forwards every change to the external AnonymousOnCheckedChangeListener, if one is set,
        // after updating the local flag.
        mSwitchButtonAnonymous.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                isAnonymous = isChecked;
                if (mOnCheckedChangeListener != null) {
                    mOnCheckedChangeListener.onAnonymousCheckedChanged(view, isChecked);
                }
            }
        });
    }

    public void setVisibilityUser(String text) {
        if (tv_txt_visibility != null) {
            tv_txt_visibility.setText(text);
        }
    }

    public void setOnRequireResult(OnRequireResult onRequireResult) {
        this.mOnRequireResult = onRequireResult;
    }

    public void setOnCheckedChangeListener(AnonymousOnCheckedChangeListener onCheckedChangeListener) {
        this.mOnCheckedChangeListener = onCheckedChangeListener;
    }

    @Override
    public void onClick(View v) {

        // Dispatches by view id; every clickable view registered in setupViews uses this as its
        // listener.
        if (v.getId() == R.id.tv_confirm) {

            Bundle filter = new Bundle();
            // The host reads these exact keys; maxPeopleCount is not included, unlike the
            // RequireInfo snapshots below.
            filter.putInt("sex", sex);
            filter.putInt("peopleCount", peopleCount);
            filter.putBoolean("isDrink", isDrink);
            filter.putBoolean("isOpenDrink", isOpenDrink);
            filter.putBoolean("isAnonymous", isAnonymous);

            if (mOnRequireResult != null) {
                mOnRequireResult.onRequireResult(filter);
            }

        } else if (v.getId() == R.id.tv_cancel) {

            if (mOnRequireResult != null) {
                mOnRequireResult.onRequireCancel();
            }

        } else if (v.getId() == R.id.tv_demand_female) { // 约女性

            femaleSet();

        } else if (v.getId() == R.id.tv_demand_male) { // 约男性

            maleSet();

        } else if (v.getId() == R.id.tv_demand_sex) { // 约性别

            allSet();

        } else if (v.getId() == R.id.iv_add) { // 人数+

            // At the maximum the button stays enabled, but the click changes nothing.
            if (peopleCount < maxPeopleCount) {
                peopleCount++;
            }
            checkPeopleCount();

        } else if (v.getId() == R.id.iv_sub) { // 人数-

            // There is no lower bound here; checkPeopleCount disables this button once the count
            // reaches 1.
            peopleCount--;
            checkPeopleCount();

        } else if (v.getId() == R.id.rl_visibility) {

            if (mOnRequireResult != null) {
                // The snapshot is taken before the asynchronous check starts, so it holds the
                // selection as it was at click time.
                RequireInfo info = new RequireInfo(isDrink, sex, peopleCount, maxPeopleCount, isOpenDrink, isAnonymous);
                mOnRequireResult.onCallbackRequireResult(info);
            }

            // Runs after the host callback; only a successful response leads to
            // gotoVisibilityUsers.
            checkMedal2();

        } else if (v.getId() == R.id.v_dating_anonymous_mask) {

            if (mOnRequireResult != null) {
                RequireInfo info = new RequireInfo(isDrink, sex, peopleCount, maxPeopleCount, isOpenDrink, isAnonymous);
                mOnRequireResult.onCallbackRequireResult(info);
            }

            // 检测是否开启匿名约会的权限
            checkMedal();
        }
    }

    /**
     * 约性别
     */
    private void allSet() {
        // Each of the three setters stores sex and restyles all three options so that only the
        // chosen one gets white text and the selected background, while the other two get the grey
        // selector color.
        sex = Constants.SEX_NO_LIMIT;
        tv_demand_sex.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
        tv_demand_female.setTextColor(ContextCompat.getColor(getContext(), R.color.color_select_grey7a_white));
        tv_demand_male.setTextColor(ContextCompat.getColor(getContext(), R.color.color_select_grey7a_white));
        tv_demand_sex.setBackgroundResource(R.drawable.sp_grey88_r22);
        tv_demand_female.setBackgroundResource(R.drawable.sp_greyf3_circle);
        tv_demand_male.setBackgroundResource(R.drawable.sp_greyf3_circle);
    }

    /**
     * 约女性
     */
    private void femaleSet() {
        sex = Constants.SEX_FEMALE;
        tv_demand_female.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
        tv_demand_male.setTextColor(ContextCompat.getColor(getContext(), R.color.color_select_grey7a_white));
        tv_demand_sex.setTextColor(ContextCompat.getColor(getContext(), R.color.color_select_grey7a_white));
        tv_demand_female.setBackgroundResource(R.drawable.sp_grey88_circle);
        tv_demand_male.setBackgroundResource(R.drawable.sp_greyf3_circle);
        tv_demand_sex.setBackgroundResource(R.drawable.sp_grey_r22);
    }

    /**
     * 约男性
     */
    private void maleSet() {
        sex = Constants.SEX_MALE;
        tv_demand_male.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
        tv_demand_female.setTextColor(ContextCompat.getColor(getContext(), R.color.color_select_grey7a_white));
        tv_demand_sex.setTextColor(ContextCompat.getColor(getContext(), R.color.color_select_grey7a_white));
        tv_demand_male.setBackgroundResource(R.drawable.sp_grey88_circle);
        tv_demand_female.setBackgroundResource(R.drawable.sp_greyf3_circle);
        tv_demand_sex.setBackgroundResource(R.drawable.sp_grey_r22);
    }

    /**
     * 默认约女性
     */
    private void defaultSelectedFemale() {
        // Example: a sex of -1 goes to femaleSet and becomes SEX_FEMALE, so confirm sends female
        // even when the user never tapped; any value other than male, female or -1 selects no
        // limit.
        if (sex == Constants.SEX_MALE) {
            maleSet();
        } else if (sex == Constants.SEX_FEMALE || sex == -1) {
            femaleSet();
        } else {
            allSet();
        }
    }

    /**
     * 检测人数
     */
    private void checkPeopleCount() {
        int count = peopleCount;
        // The label changes only for counts in 1..maxPeopleCount; for example, with max 3 and a
        // count of 0 it keeps its old text, + stays enabled and − is disabled.
        if (count > 0 && count <= maxPeopleCount) {
            tv_require_value.setText(String.valueOf(count));
        }
        // Uses <= rather than <, so + remains enabled at the maximum, and onClick makes that click
        // a no-op.
        iv_add.setEnabled(peopleCount <= maxPeopleCount);
        iv_sub.setEnabled(peopleCount > 1);
    }

    /**
     * 检测是否开通匿名约会
     */
    private void checkMedal() {
        // On success the mask is hidden and anonymity is switched on; on error it is switched off
        // and the mask is left as it was, so a later tap checks again.
        Apis.checkMedal("anonymous", new ResponseListener<BaseInfo>() {
            @Override
            public void onResponse(BaseInfo result) {
                // result is dereferenced, so the response must not be null.
                if (!TextUtils.isEmpty(result.msg)) {
                    ToastUtils.showToast(result.msg);
                }
                if (mSwitchButtonAnonymous != null) {
                    if (v_dating_anonymous_mask != null) {
                        v_dating_anonymous_mask.setVisibility(View.GONE);
                    }
                    // 开启匿名
                    isAnonymous = true;
                    mSwitchButtonAnonymous.setChecked(isAnonymous);
                }
            }

            @Override
            public void onErrorResponse(Exception exception) {
                if (exception != null && !TextUtils.isEmpty(exception.getMessage())) {
                    ToastUtils.showToast(exception.getMessage());
                }
                if (mSwitchButtonAnonymous != null) {
                    isAnonymous = false;
                    mSwitchButtonAnonymous.setChecked(isAnonymous);
                }
            }
        });
    }

    /**
     * 检测是否开通隐身特权
     */
    private void checkMedal2() {
        // Only the success path navigates; an error shows the message, if there is one, and leaves
        // the panel unchanged.
        Apis.checkMedal("invisible", new ResponseListener<BaseInfo>() {
            @Override
            public void onResponse(BaseInfo result) {
                if (!TextUtils.isEmpty(result.msg)) {
                    ToastUtils.showToast(result.msg);
                }
                if (mOnRequireResult != null) {
                    mOnRequireResult.gotoVisibilityUsers();
                }
            }

            @Override
            public void onErrorResponse(Exception exception) {
                if (exception != null && !TextUtils.isEmpty(exception.getMessage())) {
                    ToastUtils.showToast(exception.getMessage());
                }
            }
        });
    }
}
