/*
 * Shows a partial-shadow popup with three radio buttons, select_all, select_man and select_woman,
 * coded as gender 0, 1 and 2. The constructor stores the current code and a listener.
 * initPopupContent checks and colours the matching button, then reports each new choice to the
 * listener and dismisses the popup. The checked button's text is dark and the other two are white.
 */
package com.torlenor.xiaoju.home.home;

import android.content.Context;
import android.graphics.Color;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.lxj.xpopup.impl.PartShadowPopupView;
import com.torlenor.xiaoju.R;

public class PopupGenderFiltrateView extends PartShadowPopupView {

    private OnChooseGenderListener mOnItemFiltrateSelect;
    /**
     * 0, 1 or 2 picks the initially checked button; any other value leaves all three unchecked
     * with their layout colours.
     */
    private int mGender;

    public PopupGenderFiltrateView(Context context, int gender, OnChooseGenderListener onItemFiltrateSelect) {
        super(context);
        this.mOnItemFiltrateSelect = onItemFiltrateSelect;
        this.mGender = gender;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.select_gender_layout;
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();

        RadioButton selectAll = (RadioButton) findViewById(R.id.select_all);
        RadioButton selectMan = (RadioButton) findViewById(R.id.select_man);
        RadioButton selectWoman = (RadioButton) findViewById(R.id.select_woman);
        RadioGroup radioGroup = (RadioGroup) findViewById(R.id.radio_group);

        // The initial check is set before the listener is attached below, so it neither calls
        // onSelectGender nor dismisses the popup.
        if(mGender == 0) {
            radioGroup.check(R.id.select_all);
            selectAll.setTextColor(Color.parseColor("#181830"));
            selectMan.setTextColor(Color.parseColor("#ffffff"));
            selectWoman.setTextColor(Color.parseColor("#ffffff"));

        } else if(mGender == 1) {
            radioGroup.check(R.id.select_man);
            selectMan.setTextColor(Color.parseColor("#181830"));
            selectWoman.setTextColor(Color.parseColor("#ffffff"));
            selectAll.setTextColor(Color.parseColor("#ffffff"));
        }
        else if(mGender == 2) {
            radioGroup.check(R.id.select_woman);
            selectWoman.setTextColor(Color.parseColor("#181830"));
            selectMan.setTextColor(Color.parseColor("#ffffff"));
            selectAll.setTextColor(Color.parseColor("#ffffff"));
        }

        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Each case repeats the colouring for the new choice, reports its code and
                // dismisses, and a null listener only skips the report. Tapping the button already
                // checked fires no change, so the popup stays open.
                switch (checkedId) {
                    case R.id.select_all:
                        selectAll.setTextColor(Color.parseColor("#181830"));
                        selectMan.setTextColor(Color.parseColor("#ffffff"));
                        selectWoman.setTextColor(Color.parseColor("#ffffff"));
                        if (mOnItemFiltrateSelect != null) {
                            mOnItemFiltrateSelect.onSelectGender(0);
                        }
                        dismiss();

                        break;
                    case R.id.select_man:
                        selectMan.setTextColor(Color.parseColor("#181830"));
                        selectWoman.setTextColor(Color.parseColor("#ffffff"));
                        selectAll.setTextColor(Color.parseColor("#ffffff"));
                        if (mOnItemFiltrateSelect != null) {
                            mOnItemFiltrateSelect.onSelectGender(1);
                        }
                        dismiss();

                        break;
                    case R.id.select_woman:
                        selectWoman.setTextColor(Color.parseColor("#181830"));
                        selectMan.setTextColor(Color.parseColor("#ffffff"));
                        selectAll.setTextColor(Color.parseColor("#ffffff"));
                        if (mOnItemFiltrateSelect != null) {
                            mOnItemFiltrateSelect.onSelectGender(2);
                        }
                        dismiss();

                        break;
                }
            }
        });

    }

    /**
     * Receives 0, 1 or 2 for the button chosen.
     */
    public interface OnChooseGenderListener {
        void onSelectGender(int gender);
    }
}
