// Stand-in for the span builder library's SpecialClickableUnit (cn.iwgang.simplifyspan.unit): makes
// a text unit clickable in the given TextView, with a listener and the background shown while
// pressed.
package cn.iwgang.simplifyspan.unit;

import android.graphics.Color;
import android.widget.TextView;

import cn.iwgang.simplifyspan.other.OnClickableSpanListener;

public class SpecialClickableUnit {

    private final TextView mTextView;
    private final OnClickableSpanListener mListener;
    private int mPressBgColor = Color.TRANSPARENT;

    public SpecialClickableUnit(TextView textView, OnClickableSpanListener listener) {
        mTextView = textView;
        mListener = listener;
    }

    public SpecialClickableUnit setPressBgColor(int color) {
        mPressBgColor = color;
        return this;
    }

    public TextView getTextView() {
        return mTextView;
    }

    public OnClickableSpanListener getListener() {
        return mListener;
    }

    public int getPressBgColor() {
        return mPressBgColor;
    }
}
