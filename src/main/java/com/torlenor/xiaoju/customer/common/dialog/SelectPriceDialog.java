/*
 * Bottom dialog that shows a list of price strings on a wheel, with a title and a unit drawn
 * beside it. createInstance stores the list, title, unit and start index. onCreateView finds the
 * views, and onActivityCreated fills and styles the wheel and wires the buttons. Confirm hands the
 * chosen text and its position to the OnChooseListener as a SelectionEntity and then dismisses;
 * cancel just dismisses.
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
import android.widget.TextView;

import com.facebook.fresco.helper.utils.DensityUtil;
import com.solnevel.beyond.dialog.SafeDialogFragment;
import com.torlenor.xiaoju.R;
import com.torlenor.xiaoju.customer.common.model.SelectionEntity;
import com.torlenor.xiaoju.widgets.PriceWheelView;
import com.wx.wheelview.adapter.ArrayWheelAdapter;
import com.wx.wheelview.widget.WheelView;

import java.util.ArrayList;

public class SelectPriceDialog extends SafeDialogFragment {

    private PriceWheelView mWheelView;
    private TextView mOkTv;
    private TextView mCancelTv;

    private OnChooseListener mOnSelectedListener;
    private ArrayList<String> mLists;
    private String mTitle;

    private String mUnit;

    /**
     * Start row for the wheel; only values above 0 are applied.
     */
    private int mSelectionIndex;

    /**
     * Sets the fields directly. They are read in onActivityCreated, after the view exists.
     */
    public static SelectPriceDialog createInstance(ArrayList<String> lists, String title,
                                                   String unit,int defaultIndex) {
        SelectPriceDialog selectTimeDialog = new SelectPriceDialog();
        selectTimeDialog.mLists = lists;
        selectTimeDialog.mTitle = title;
        selectTimeDialog.mUnit = unit;
        selectTimeDialog.mSelectionIndex = defaultIndex;
        return selectTimeDialog;

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.confirm_dialog);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_select_price_wheelview, container, false);
        mWheelView = (PriceWheelView) view.findViewById(R.id.price_wheelview);
        mOkTv = (TextView) view.findViewById(R.id.tv_confirm);
        mCancelTv = (TextView) view.findViewById(R.id.tv_cancel);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // With a null or empty list the wheel is left unconfigured, yet both buttons still get
        // their listeners.
        if (mLists != null && !mLists.isEmpty()) {
            mWheelView.setWheelAdapter(new ArrayWheelAdapter(getContext())); // 文本数据源
            mWheelView.setSkin(WheelView.Skin.Holo); // Holo皮肤
            mWheelView.setWheelData(mLists); // 数据集合
            mWheelView.setWheelSize(5);
            // Unselected rows use size 15 in grey and the selected row uses size 20 in near-black,
            // framed by a border of width 1.
            WheelView.WheelViewStyle style = new WheelView.WheelViewStyle();
            style.holoBorderWidth = 1;
            style.holoBorderColor = Color.parseColor("#9C9CAA");
            style.selectedTextColor = Color.parseColor("#000016");
            style.textColor = Color.parseColor("#888888");
            style.textSize = 15;
            style.selectedTextSize = 20;
            mWheelView.setStyle(style);
            // The title and unit sizes and offsets are given in dp, for example 18 and 60, and
            // converted to pixels for the current screen.
            mWheelView.setExtraTitle(mTitle,Color.parseColor("#000016"), DensityUtil.dipToPixels(getContext(),18),DensityUtil.dipToPixels(getContext(), 60));
            mWheelView.setExtraText(mUnit, Color.parseColor("#000016"), DensityUtil.dipToPixels(getContext(),23), DensityUtil.dipToPixels(getContext(), 60));
            // An index of 0 or below leaves the wheel at its own starting row.
            if (mSelectionIndex>0){
                mWheelView.setSelection(mSelectionIndex);
            }
        }

        mOkTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener is called only if it is set and the wheel has a selected item, so
                // not when the list was empty. The dialog is dismissed in every case.
                if (mOnSelectedListener != null && mWheelView != null && mWheelView.getSelectionItem() != null) {
                    SelectionEntity entity = new SelectionEntity();
                    // The cast holds because the wheel's data set is the ArrayList<String> given
                    // at creation.
                    entity.price = (String) mWheelView.getSelectionItem();
                    entity.pricePos = mWheelView.getCurrentPosition();
                    mOnSelectedListener.onItemSelected(entity);
                }
                dismiss();
            }
        });

        mCancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    /**
     * Same bottom-sheet window setup as RequireVideoChatDialog, but outside taps are not blocked
     * here.
     */
    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (null != dialog) {
            Window window = dialog.getWindow();
            if (window == null) {
                return;
            }
            window.setWindowAnimations(R.style.anim_dialog);
            window.getAttributes().gravity = Gravity.BOTTOM;
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    /**
     * Must be set before confirm is tapped, otherwise the choice is dropped.
     */
    public void setChooseListener(OnChooseListener onSelectedListener) {
        this.mOnSelectedListener = onSelectedListener;
    }

    /**
     * Receives one SelectionEntity per confirm, holding the price text and its wheel position.
     */
    public interface OnChooseListener {
        void onItemSelected(SelectionEntity entity);
    }
}
