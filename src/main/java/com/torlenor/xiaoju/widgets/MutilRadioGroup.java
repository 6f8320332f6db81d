/*
 * Keeps one checked id across every RadioButton found anywhere below it, so buttons can sit inside
 * nested layouts. The button tree is searched afresh on each change. Either a tap on a button or a
 * call to check() leads to setChecked. setChecked sets every button's state and then tells the
 * group listener.
 */
package com.torlenor.xiaoju.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import java.util.ArrayList;
import java.util.List;

/**
 * A radio group whose RadioButtons may sit anywhere inside it, nested in other layouts: checking
 * one unchecks the rest.
 */
public class MutilRadioGroup extends LinearLayout {

    public interface OnCheckedChangeListener {
        void onCheckedChanged(MutilRadioGroup group, int checkedId);
    }

    /**
     * Stays View.NO_ID until a button is found checked at inflation or one is checked.
     */
    private int mCheckedId = View.NO_ID;
    /**
     * True while setChecked is changing button states, so the child callbacks those changes fire
     * are ignored.
     */
    private boolean mChanging;
    private OnCheckedChangeListener mListener;

    private final CompoundButton.OnCheckedChangeListener mChildListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // Unchecks come only from setChecked, and nested calls stop here, so each tap is
            // handled once.
            if (mChanging || !isChecked) {
                return;
            }
            setChecked(buttonView.getId());
        }
    };

    public MutilRadioGroup(Context context) {
        super(context);
    }

    public MutilRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Walked depth-first on every call, so buttons added or moved later are found; the cost grows
     * with the size of the tree.
     */
    private List<RadioButton> buttons() {
        List<RadioButton> list = new ArrayList<>();
        collect(this, list);
        return list;
    }

    private static void collect(ViewGroup group, List<RadioButton> list) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            // A RadioButton is taken and not searched further, while any other view group is
            // entered.
            if (child instanceof RadioButton) {
                list.add((RadioButton) child);
            } else if (child instanceof ViewGroup) {
                collect((ViewGroup) child, list);
            }
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Hooks every inflated button. If several start checked, the last in tree order becomes
        // mCheckedId, and the others stay checked until the first change.
        for (RadioButton button : buttons()) {
            button.setOnCheckedChangeListener(mChildListener);
            if (button.isChecked()) {
                mCheckedId = button.getId();
            }
        }
    }

    public void check(int id) {
        // Checking the id that is already checked does nothing and does not call the listener.
        if (id != mCheckedId) {
            setChecked(id);
        }
    }

    private void setChecked(int id) {
        mChanging = true;
        for (RadioButton button : buttons()) {
            // The listener is set again on each pass, so buttons added after inflation also report
            // taps.
            button.setOnCheckedChangeListener(mChildListener);
            // An id that no button has unchecks every button and is still recorded, so
            // check(View.NO_ID) clears the group. Two buttons sharing the id are both checked.
            button.setChecked(button.getId() == id);
        }
        mChanging = false;
        // The id is recorded and announced only after all buttons are set and the guard is off.
        mCheckedId = id;
        if (mListener != null) {
            mListener.onCheckedChanged(this, id);
        }
    }

    public int getCheckedRadioButtonId() {
        return mCheckedId;
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        mListener = listener;
    }
}
