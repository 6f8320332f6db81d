// Stand-in for the span builder library's CustomClickableSpan (cn.iwgang.simplifyspan.customspan):
// the span over a clickable unit's text; keeps its colour (no underline) and calls the unit's
// listener when tapped.
package cn.iwgang.simplifyspan.customspan;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import cn.iwgang.simplifyspan.other.OnClickableSpanListener;

public class CustomClickableSpan extends ClickableSpan {

    private final int mTextColor;
    private final OnClickableSpanListener mListener;

    public CustomClickableSpan(int textColor, OnClickableSpanListener listener) {
        mTextColor = textColor;
        mListener = listener;
    }

    @Override
    public void onClick(View widget) {
        if (mListener != null) {
            mListener.onClick((TextView) widget, this);
        }
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setColor(mTextColor);
        ds.setUnderlineText(false);
    }
}
