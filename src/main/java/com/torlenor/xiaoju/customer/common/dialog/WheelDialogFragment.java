/*
 * Shows a dialog pinned to the bottom of the screen with one scrolling wheel of strings, an
 * optional title and a unit label drawn beside it, and reports the chosen entry. A caller builds
 * it with one of the createInstance factories, which pack the list, the labels and a starting
 * selection (by index or by item text) into the fragment arguments. onCreate unpacks them into
 * fields, onCreateView finds the wheel and the two text buttons, and onActivityCreated fills and
 * styles the wheel and wires the buttons. Confirm notifies whichever of the three listener kinds
 * are set and then dismisses; cancel notifies only OnSelectedListener.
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
import android.view.WindowManager;
import android.widget.TextView;

import com.anbetter.log.MLog;
import com.facebook.fresco.helper.utils.DensityUtil;
import com.solnevel.beyond.dialog.SafeDialogFragment;
import com.torlenor.xiaoju.R;
import com.torlenor.xiaoju.customer.common.model.SelectionEntity;
import com.wx.wheelview.adapter.ArrayWheelAdapter;
import com.wx.wheelview.widget.WheelView;

import java.util.ArrayList;

public class WheelDialogFragment extends SafeDialogFragment {

    /**
     * Argument keys shared by the createInstance factories and onCreate. A value written under one
     * key is read back under the same key.
     */
    private static final String EXTRA_LIST = "list";
    private static final String EXTRA_UNIT = "unit";
    private static final String EXTRA_TITLE = "title";
    private static final String EXTRA_INDEX = "index";
    private static final String EXTRA_ITEM = "item";
    private static final String EXTRA_DRINK = "isDrink";

    private static final String TAG = "WheelDialogFragment";

    private ArrayList<String> mLists;
    private String mUnit;
    private String mTitle;
    /**
     * Starting selection. In onActivityCreated a non-empty mSelectionItem takes priority over
     * mSelectionIndex.
     */
    private int mSelectionIndex;
    private String mSelectionItem;
    private boolean isDrink;

    private WheelView hourWheelView;
    private TextView mOkTv;
    private TextView mCancelTv;
    private OnSelectedListener mOnSelectedListener;
    private OnSelectPosListener mOnSelectPosListener;
    private OnChooseListener mListener;

    /**
     * Full variant, which also carries a title and the isDrink flag. The other two factories store
     * no title, so getString returns null for it in onCreate.
     */
    public static WheelDialogFragment createInstance(ArrayList<String> list, String title, String unit, int index,boolean isDrink) {
        WheelDialogFragment dialogFragment = new WheelDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putStringArrayList(EXTRA_LIST, list);
        bundle.putString(EXTRA_TITLE, title);
        bundle.putString(EXTRA_UNIT, unit);
        bundle.putInt(EXTRA_INDEX, index);
        bundle.putBoolean(EXTRA_DRINK, isDrink);
        dialogFragment.setArguments(bundle);
        return dialogFragment;
    }

    /**
     * Picks the starting row by position. There is no title, and isDrink reads false because
     * getBoolean returns false for a missing key.
     */
    public static WheelDialogFragment createInstance(ArrayList<String> list, String unit, int index) {
        WheelDialogFragment dialogFragment = new WheelDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putStringArrayList(EXTRA_LIST, list);
        bundle.putString(EXTRA_UNIT, unit);
        bundle.putInt(EXTRA_INDEX, index);
        dialogFragment.setArguments(bundle);
        return dialogFragment;
    }

    /**
     * Picks the starting row by matching text instead of by position. The index key is absent, so
     * mSelectionIndex reads 0.
     */
    public static WheelDialogFragment createInstance(ArrayList<String> list, String unit, String item) {
        WheelDialogFragment dialogFragment = new WheelDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putStringArrayList(EXTRA_LIST, list);
        bundle.putString(EXTRA_UNIT, unit);
        bundle.putString(EXTRA_ITEM, item);
        dialogFragment.setArguments(bundle);
        return dialogFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style is set here, before the dialog is created, so that it applies to the dialog
        // window.
        setStyle(STYLE_NORMAL, R.style.confirm_dialog);
        // Expects arguments from a createInstance factory. A fragment built without them would get
        // null here.
        Bundle bundle = getArguments();
        mLists = bundle.getStringArrayList(EXTRA_LIST);
        mUnit = bundle.getString(EXTRA_UNIT);
        mTitle = bundle.getString(EXTRA_TITLE);
        mSelectionIndex = bundle.getInt(EXTRA_INDEX);
        mSelectionItem = bundle.getString(EXTRA_ITEM);
        isDrink =  bundle.getBoolean(EXTRA_DRINK);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_price_wheelview, container, false);
        hourWheelView = view.findViewById(R.id.price_wheelview);
        mOkTv = view.findViewById(R.id.tv_confirm);
        mCancelTv = view.findViewById(R.id.tv_cancel);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // A null or empty list leaves the wheel without an adapter or data. The button listeners
        // below are attached either way.
        if (mLists != null && !mLists.isEmpty()) {
            hourWheelView.setWheelAdapter(new ArrayWheelAdapter(getContext()));
            hourWheelView.setSkin(WheelView.Skin.Holo);
            hourWheelView.setWheelData(mLists);
            // Shows five rows at a time.
            hourWheelView.setWheelSize(5);
            WheelView.WheelViewStyle style = new WheelView.WheelViewStyle();
            style.holoBorderWidth = 1;
            style.holoBorderColor = Color.parseColor("#9C9CAA");
            style.selectedTextColor = Color.parseColor("#000016");
            style.textColor = Color.parseColor("#888888");
            style.textSize = 15;
            style.selectedTextSize = 20;
            hourWheelView.setStyle(style);
            // Title and unit sizes are given in dp and converted to pixels for the current screen
            // density.
            hourWheelView.setExtraTitle(mTitle, Color.parseColor("#000016"),
                    DensityUtil.dipToPixels(getContext(), 18f),
                    DensityUtil.dipToPixels(getContext(), 50f));
            hourWheelView.setExtraText(mUnit, Color.parseColor("#000016"),
                    DensityUtil.dipToPixels(getContext(), 20f),
                    DensityUtil.dipToPixels(getContext(), 50f));

            // Selection by text wins. The row is found with indexOf, which returns the first match
            // if the list holds duplicates. An item that is not in the list leaves the selection
            // unchanged. For example, list ["10","20","30"] with item "20" selects position 1.
            if (!TextUtils.isEmpty(mSelectionItem)) {
                MLog.e(TAG,"mSelectionItem : "+mSelectionItem);
                if (!mSelectionItem.isEmpty()) {
                    if (mLists.contains(mSelectionItem)){
                        MLog.e(TAG, "mLists.indexOf(mSelectionItem) : " + mLists.indexOf(mSelectionItem));
                        hourWheelView.setSelection(mLists.indexOf(mSelectionItem));
                    }
                }
            } else {
                // Only a positive index is applied. Index 0, which is also the default when no
                // index was passed, leaves the wheel at its own starting position, and a negative
                // index is ignored.
                if (mSelectionIndex > 0) {
                    hourWheelView.setSelection(mSelectionIndex);
                }
            }
        }

        // Each listener that is set gets the same current row, in the order OnSelectedListener,
        // OnChooseListener, OnSelectPosListener. The dialog then dismisses even if no listener is
        // set.
        mOkTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnSelectedListener != null) {
                    if (hourWheelView != null && hourWheelView.getSelectionItem() != null) {
                        mOnSelectedListener.onItemSelected(hourWheelView.getSelectionItem());
                    }
                }
                if (mListener != null) {
                    if (hourWheelView != null && hourWheelView.getSelectionItem() != null) {
                        SelectionEntity entity = new SelectionEntity();
                        // The cast holds because the wheel data is the String list taken from the
                        // arguments.
                        entity.price = (String) hourWheelView.getSelectionItem();
                        entity.pricePos = hourWheelView.getCurrentPosition();
                        mListener.onItemSelected(entity);
                    }
                }
                if (mOnSelectPosListener != null){
                    mOnSelectPosListener.onItemSelected(
                            hourWheelView.getSelectionItem(), hourWheelView.getCurrentPosition());
                }
                dismiss();
            }
        });

        // Cancel calls back only OnSelectedListener; the other two listener types get no notice.
        mCancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnSelectedListener != null) {
                    mOnSelectedListener.onCanceled();
                }
                dismiss();
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        // Window settings are applied in onStart because the dialog exists by then. A null dialog
        // is skipped.
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            window.setWindowAnimations(R.style.anim_dialog);
            WindowManager.LayoutParams params = window.getAttributes();
            // Gravity is changed on the window's own attribute object. The setLayout call below
            // applies those attributes, which gives a full-width sheet along the bottom edge.
            params.gravity = Gravity.BOTTOM;
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            // The transparent drawable replaces the default dialog background, so only the
            // inflated layout's own background shows.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    /**
     * The click handlers read the listener fields when a button is tapped, so a listener set at
     * any point before the tap is used.
     */
    public void setonSelectedListener(OnSelectedListener onSelectedListener) {
        mOnSelectedListener = onSelectedListener;
    }

    public void setChooseListener(OnChooseListener listener){
        mListener = listener;
    }

    public void setSelectPosListener(OnSelectPosListener listener){
        mOnSelectPosListener = listener;
    }

    /**
     * onItemSelected gets the raw wheel item on confirm and is skipped when the wheel reports no
     * item. onCanceled fires on the cancel button.
     */
    public interface OnSelectedListener {
        void onItemSelected(Object obj);
        void onCanceled();
    }

    /**
     * Gets the item as price and its position as pricePos, wrapped in a SelectionEntity.
     */
    public interface OnChooseListener{
        void onItemSelected(SelectionEntity entity);
    }

    public interface OnSelectPosListener{
        void onItemSelected(Object object,int pos);
    }
}
