/*
 * Shows a gender filter popup with three radio options coded 0 for all, 1 for man and 2 for woman.
 * The option for the gender given to the constructor starts checked. The checked option's text is
 * drawn dark and the others white. Choosing any option sends its code to the listener and
 * dismisses the popup.
 */
package com.torlenor.xiaoju.home3;

import android.content.Context;
import android.graphics.Color;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.lxj.xpopup.impl.PartShadowPopupView;
import com.torlenor.xiaoju.R;

public class PopupGenderFiltrateView extends PartShadowPopupView {

    private OnChooseGenderListener mOnItemFiltrateSelect;
    /**
     * Initial selection code; a value other than 0, 1 or 2 leaves nothing checked and every text
     * color as in the layout.
     */
    private int mGender;

    public PopupGenderFiltrateView(Context context,int gender, OnChooseGenderListener listener) {
        super(context);
        mOnItemFiltrateSelect = listener;
        mGender=gender;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.select_gender_layout;
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();
        RadioButton selectAll=findViewById(R.id.select_all);
        RadioButton selectMan=findViewById(R.id.select_man);
        RadioButton selectWoman=findViewById(R.id.select_woman);
        RadioGroup radioGroup=findViewById(R.id.radio_group);
        // The initial check runs before the change listener is set, so it does not notify the
        // listener or dismiss the popup.
        if(mGender==0){
            radioGroup.check(R.id.select_all);
            selectAll.setTextColor(Color.parseColor("#181830"));
            selectMan.setTextColor(Color.parseColor("#ffffff"));
            selectWoman.setTextColor(Color.parseColor("#ffffff"));

        }else if(mGender==1){
            radioGroup.check(R.id.select_man);
            selectMan.setTextColor(Color.parseColor("#181830"));
            selectWoman.setTextColor(Color.parseColor("#ffffff"));
            selectAll.setTextColor(Color.parseColor("#ffffff"));

        }else if(mGender==2){
            radioGroup.check(R.id.select_woman);
            selectWoman.setTextColor(Color.parseColor("#181830"));
            selectMan.setTextColor(Color.parseColor("#ffffff"));
            selectAll.setTextColor(Color.parseColor("#ffffff"));

        }
        // A null listener is allowed; the colors still update and the popup still closes.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                if (i == R.id.select_all) {
                    selectAll.setTextColor(Color.parseColor("#181830"));
                    selectMan.setTextColor(Color.parseColor("#ffffff"));
                    selectWoman.setTextColor(Color.parseColor("#ffffff"));
                    if (mOnItemFiltrateSelect != null) {
                        mOnItemFiltrateSelect.onSelectGender(0);
                    }
                    dismiss();
                } else if (i == R.id.select_man) {
                    selectMan.setTextColor(Color.parseColor("#181830"));
                    selectWoman.setTextColor(Color.parseColor("#ffffff"));
                    selectAll.setTextColor(Color.parseColor("#ffffff"));
                    if (mOnItemFiltrateSelect != null) {
                        mOnItemFiltrateSelect.onSelectGender(1);
                    }
                    dismiss();
                } else if (i == R.id.select_woman) {
                    selectWoman.setTextColor(Color.parseColor("#181830"));
                    selectMan.setTextColor(Color.parseColor("#ffffff"));
                    selectAll.setTextColor(Color.parseColor("#ffffff"));
                    if (mOnItemFiltrateSelect != null) {
                        mOnItemFiltrateSelect.onSelectGender(2);
                    }
                    dismiss();
                }
            }
        });

    }

    //选择性别筛选回调监听
    public interface OnChooseGenderListener {
        void onSelectGender(int gender);
    }
}
