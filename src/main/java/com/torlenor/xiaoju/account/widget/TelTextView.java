/*
 * Text view that displays an 11-character phone string in groups of 3, 4 and 4, so "13812345678"
 * becomes "138 1234 5678", and reads it back with the spaces removed. Strings of any other length
 * are displayed unchanged.
 */
package com.torlenor.xiaoju.account.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class TelTextView extends AppCompatTextView {
    public TelTextView(Context context) {
        super(context);
    }

    public TelTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TelTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public String getTel(String tel){
        if(tel.length()!=11) return tel;
        return tel.substring(0,3)+" "+tel.substring(3,7)+" "+tel.substring(7,11);
    }

    public void setTelText(String telText){
        setText(getTel(telText));
    }

    /**
     * Removes every space, so text set through setTelText comes back in its ungrouped form.
     */
    public String getTElText(){
        return getText().toString().replace(" ","");
    }

}
