/*
 * Part-shadow popup that lets the user pick a sort order from 1 to 3, a sex filter and two on/off
 * switches, then hands the result to an OnFiltrateListener. The constructor only stores the
 * starting values. initPopupContent finds the views, wires taps and switch listeners, and then
 * calls setData to paint the starting choice. Each option tap goes through a helper that sets the
 * field and restyles its button group together, so the stored value and the highlight stay in
 * step. Only confirm reports back; cancel just closes.
 */
package com.torlenor.xiaoju.servicer.home;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.anbetter.log.MLog;
import com.lxj.xpopup.impl.PartShadowPopupView;
import com.suke.widget.SwitchButton;
import com.torlenor.xiaoju.R;
import com.torlenor.xiaoju.utils.Constants;

public class PopupFiltrateView extends PartShadowPopupView implements View.OnClickListener {

    /**
     * May be null, in which case confirm only closes the popup.
     */
    private OnFiltrateListener mOnFiltrateListener;
    
    private TextView tv_cancel;
    private TextView tv_confirm;

    private TextView tv_sort_01;
    private TextView tv_sort_02;
    private TextView tv_sort_03;
    
    private TextView tv_demand_female;
    private TextView tv_demand_male;
    private TextView tv_demand_sex;
    
    private SwitchButton sb_dating_drink;
    private SwitchButton sb_dating_vip;

    /**
     * Sort choice, 1 to 3 once picked here; any other starting value highlights no sort button and
     * is sent back unchanged unless the user taps one.
     */
    private int order_type;
    /**
     * Holds a Constants sex code; setData turns any value other than male or female into
     * SEX_NO_LIMIT.
     */
    private int sex;
    /**
     * Raw incoming drink and VIP values, read once by setData and overwritten only on confirm.
     */
    private int is_drink;
    private int is_vip;

    /**
     * Live switch states kept by the switch listeners; confirm reads these, not is_drink or
     * is_vip.
     */
    private boolean isOpenDrink;
    private boolean isOnlyVip;
    
    /**
     * Only stores values: the views do not exist yet, so no styling can happen until
     * initPopupContent.
     */
    public PopupFiltrateView(Context context, int order_type, int sex, int is_drink, int is_vip, OnFiltrateListener listener) {
        super(context);
        this.order_type = order_type;
        this.sex = sex;
        this.is_drink = is_drink;
        this.is_vip = is_vip;
        mOnFiltrateListener = listener;
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();

        // Each id must exist in the layout from getImplLayoutId, or the setOnClickListener call
        // after its lookup throws NullPointerException.
        tv_cancel = findViewById(R.id.tv_cancel);
        tv_confirm = findViewById(R.id.tv_confirm);
        tv_cancel.setOnClickListener(this);
        tv_confirm.setOnClickListener(this);

        tv_sort_01 = findViewById(R.id.tv_sort_01);
        tv_sort_02 = findViewById(R.id.tv_sort_02);
        tv_sort_03 = findViewById(R.id.tv_sort_03);
        tv_sort_01.setOnClickListener(this);
        tv_sort_02.setOnClickListener(this);
        tv_sort_03.setOnClickListener(this);

        tv_demand_female = findViewById(R.id.tv_demand_female);
        tv_demand_male = findViewById(R.id.tv_demand_male);
        tv_demand_sex = findViewById(R.id.tv_demand_sex);
        tv_demand_female.setOnClickListener(this);
        tv_demand_male.setOnClickListener(this);
        tv_demand_sex.setOnClickListener(this);

        sb_dating_drink = findViewById(R.id.sb_dating_drink);
        // Keeps isOpenDrink matched to the switch, so confirm sends the last position the user
        // left it in.
        sb_dating_drink.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isOpen) {
                isOpenDrink = isOpen;
            }
        });

        sb_dating_vip = findViewById(R.id.sb_dating_vip);
        sb_dating_vip.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isOpen) {
                isOnlyVip = isOpen;
            }
        });

        // Runs last because it restyles and sets every view found above.
        setData();
    }

    /**
     * Applies the starting values. For example, order_type 0 matches no branch, so all sort
     * buttons keep their layout style and 0 is sent back on confirm; sex 7 falls to allSet, which
     * rewrites sex to SEX_NO_LIMIT.
     */
    private void setData() {
        if (order_type == 1) {
            sort01();
        } else if (order_type == 2) {
            sort02();
        } else if (order_type == 3) {
            sort03();
        }

        if (sex == Constants.SEX_MALE) {
            maleSet();
        } else if (sex == Constants.SEX_FEMALE) {
            femaleSet();
        } else {
            allSet();
        }

        // Only 2 (drinks, accepts) counts as on. For example, is_drink 5 with the switch left alone
        // is reported back as 0.
        isOpenDrink = is_drink == 2;
        // Same rule for VIP: is_vip 1 shows the switch off and is returned as 0.
        isOnlyVip = is_vip == 2;

        // Switches are set from the flags just computed, so each switch and its flag start equal.
        sb_dating_drink.setChecked(isOpenDrink);
        sb_dating_vip.setChecked(isOnlyVip);

    }

    /**
     * Sort and sex taps only change this popup's fields and styling; nothing reaches the listener
     * until confirm. Clicks from any other id match no branch and do nothing.
     */
    @Override
    public void onClick(View view) {

        if (view.getId() == R.id.tv_demand_female) {
            femaleSet();
        } else if (view.getId() == R.id.tv_demand_male) {
            maleSet();
        } else if (view.getId() == R.id.tv_demand_sex) {
            allSet();
        } else if (view.getId() == R.id.tv_sort_01) {
            sort01();
        } else if (view.getId() == R.id.tv_sort_02) {
            sort02();
        } else if (view.getId() == R.id.tv_sort_03) {
            sort03();
        } else if (view.getId() == R.id.tv_cancel) {
            // Closes without calling the listener, so choices made since opening are not reported,
            // though the fields keep them on this instance.
            dismiss();
        } else if (view.getId() == R.id.tv_confirm) {
            // Switch states go back to the 2/0 form the listener expects.
            is_drink = isOpenDrink ? 2 : 0;
            is_vip = isOnlyVip ? 2 : 0;
            MLog.i("order_type = " + order_type);
            MLog.i("sex = " + sex);
            MLog.i("is_drink = " + is_drink);
            MLog.i("is_vip = " + is_vip);
            // Values are reported in the same order the constructor takes them.
            if (mOnFiltrateListener != null) {
                mOnFiltrateListener.onFiltrateResult(order_type, sex, is_drink, is_vip);
            }
            dismiss();
        }

    }

    /**
     * Marks option 1 chosen: white text on the filled sp_grey88_r22 shape, while the other two go
     * back to their selector text color and background.
     */
    private void sort01() {
        order_type = 1;
        tv_sort_01.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
        tv_sort_02.setTextColor(ContextCompat.getColor(getContext(), R.color.color_select_grey7a_white));
        tv_sort_03.setTextColor(ContextCompat.getColor(getContext(), R.color.color_select_grey7a_white));
        tv_sort_01.setBackgroundResource(R.drawable.sp_grey88_r22);
        tv_sort_02.setBackgroundResource(R.drawable.select_greyf3_greyf88_r22);
        tv_sort_03.setBackgroundResource(R.drawable.select_greyf3_greyf88_r22);
    }

    /**
     * Same as sort01, but for option 2.
     */
    public void sort02() {
        order_type = 2;
        tv_sort_02.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
        tv_sort_01.setTextColor(ContextCompat.getColor(getContext(), R.color.color_select_grey7a_white));
        tv_sort_03.setTextColor(ContextCompat.getColor(getContext(), R.color.color_select_grey7a_white));
        tv_sort_02.setBackgroundResource(R.drawable.sp_grey88_r22);
        tv_sort_01.setBackgroundResource(R.drawable.select_greyf3_greyf88_r22);
        tv_sort_03.setBackgroundResource(R.drawable.select_greyf3_greyf88_r22);
    }

    /**
     * Same as sort01, but for option 3.
     */
    public void sort03() {
        order_type = 3;
        tv_sort_03.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
        tv_sort_02.setTextColor(ContextCompat.getColor(getContext(), R.color.color_select_grey7a_white));
        tv_sort_01.setTextColor(ContextCompat.getColor(getContext(), R.color.color_select_grey7a_white));
        tv_sort_03.setBackgroundResource(R.drawable.sp_grey88_r22);
        tv_sort_02.setBackgroundResource(R.drawable.select_greyf3_greyf88_r22);
        tv_sort_01.setBackgroundResource(R.drawable.select_greyf3_greyf88_r22);
    }

    /**
     * Selects no limit: the no-limit button gets the filled sp_grey88_r22 shape and white text,
     * and the female and male buttons fall back to sp_greyf3_circle.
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
     * Selects female: its circle is filled, and the no-limit button takes the plain sp_grey_r22
     * shape it uses when not chosen.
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

    /**
     * Mirror of femaleSet for male.
     */
    public void maleSet() {
        sex = Constants.SEX_MALE;
        tv_demand_male.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
        tv_demand_female.setTextColor(ContextCompat.getColor(getContext(), R.color.color_select_grey7a_white));
        tv_demand_sex.setTextColor(ContextCompat.getColor(getContext(), R.color.color_select_grey7a_white));
        tv_demand_male.setBackgroundResource(R.drawable.sp_grey88_circle);
        tv_demand_female.setBackgroundResource(R.drawable.sp_greyf3_circle);
        tv_demand_sex.setBackgroundResource(R.drawable.sp_grey_r22);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.discover_filtrate_layout;
    }

    /**
     * Called only from the confirm button, once per confirm, just before the popup closes.
     */
    public interface OnFiltrateListener {

        /**
         * Gets order_type, sex 0/1/2, and is_drink and is_vip as 0 or 2. order_type passes through
         * unchanged unless a sort option was tapped.
         */
        void onFiltrateResult(int order_type, int sex, int is_drink, int is_vip);

    }

}
