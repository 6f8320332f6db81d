/*
 * Shows a small dialog anchored to the top-right of the window, 152dp wide, with male and female
 * radio buttons. The gender passed in is pre-checked and drawn in dark text, with the other option
 * in white. Checking a different option repaints both labels, reports Constants.SEX_MALE or
 * SEX_FEMALE to the listener and dismisses the dialog.
 */
package com.torlenor.xiaoju.customer.publish;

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
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import com.facebook.fresco.helper.utils.DensityUtil;
import com.solnevel.beyond.dialog.SafeDialogFragment;
import com.torlenor.xiaoju.R;
import com.torlenor.xiaoju.utils.Constants;

public class SelectGenderFragment extends SafeDialogFragment {

    private int mGender;
    private onChooseGenderListener mChooseGenderListener;
    /**
     * The system re-creates the dialog through the no-arg constructor; state is kept only in
     * fields, so a re-created dialog shows no choice and has no listener.
     */
    public SelectGenderFragment() {
    }

    /**
     * A gender other than SEX_MALE or SEX_FEMALE leaves both options unchecked.
     */
    public SelectGenderFragment(int gender,onChooseGenderListener listener){
        mGender = gender;
        mChooseGenderListener = listener;
    }
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.dialog);
        setCancelable(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.select_gender_fragment,container,false);
        RelativeLayout selectGenderView = view.findViewById(R.id.select_gender_view);
        RadioButton selectMan = view.findViewById(R.id.select_man);
        RadioButton selectWoman = view.findViewById(R.id.select_woman);
        RadioGroup radioGroup = view.findViewById(R.id.radio_group);
        // There is no default case, so other values keep the colours set in the layout.
        switch (mGender) {
            case Constants.SEX_MALE:
                // check() runs before the change listener is attached, so the preselection neither
                // reports a choice nor dismisses the dialog.
                radioGroup.check(R.id.select_man);
                selectMan.setTextColor(Color.parseColor("#181830"));
                selectWoman.setTextColor(Color.parseColor("#ffffff"));
                break;
            case Constants.SEX_FEMALE:
                radioGroup.check(R.id.select_woman);
                selectWoman.setTextColor(Color.parseColor("#181830"));
                selectMan.setTextColor(Color.parseColor("#ffffff"));
                break;
        }
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // RadioGroup reports only real changes, so tapping the option that is already
                // checked neither reports nor closes.
                if (checkedId == R.id.select_man) {
                    selectMan.setTextColor(Color.parseColor("#181830"));
                    selectWoman.setTextColor(Color.parseColor("#ffffff"));
                    // Without a listener, as in a dialog recreated by the system, only the colours
                    // change and the dialog stays open.
                    if (mChooseGenderListener != null) {
                        mChooseGenderListener.selectGender(Constants.SEX_MALE);
                        dismiss();
                    }
                } else if (checkedId == R.id.select_woman) {
                    selectWoman.setTextColor(Color.parseColor("#181830"));
                    selectMan.setTextColor(Color.parseColor("#ffffff"));
                    if (mChooseGenderListener!=null){
                        mChooseGenderListener.selectGender(Constants.SEX_FEMALE);
                        dismiss();
                    }
                }
            }
        });
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Window settings go here because the dialog and its window exist only once it starts. A
        // missing window skips them.
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();

            if (window == null) {
                return;
            }
            window.setWindowAnimations(R.style.dialog);
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            // The gravity change is applied only through the setAttributes call below. The
            // transparent background lets the layout's own shape show.
            layoutParams.gravity = Gravity.TOP | Gravity.RIGHT;
            window.setLayout(DensityUtil.dip2px(getContext(), 152), WindowManager.LayoutParams.WRAP_CONTENT);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setAttributes(layoutParams);
        }
    }

    /**
     * Receives Constants.SEX_MALE or Constants.SEX_FEMALE.
     */
    public interface onChooseGenderListener{
        void selectGender(int gender);
    }
}
