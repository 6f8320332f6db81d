/*
 * Phone-number field that regroups the digits into blocks of 3, 4 and 4 separated by single spaces
 * as the user types, and keeps the cursor near the edit point. getText returns the digits without
 * spaces. onTextChanged rewrites the text with setText, which re-enters the watcher, so the isRun
 * flag makes that nested pass return at once. oldStr keeps the last formatted result so that a
 * deleted separator can be detected. The clear icon is visible whenever the field holds text.
 */
package com.torlenor.xiaoju.account.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import com.torlenor.xiaoju.R;

public class TelEditText  extends RelativeLayout {

    private EditText mTelEditText;

    private View mClearIv;

    public TelEditText(Context context) {
        super(context);
        initView(context, null);
    }

    public TelEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public TelEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        LayoutInflater.from(context).inflate(R.layout.login_tel_edittext, this, true);
        mTelEditText = (EditText)findViewById(R.id.phone_edit_txt);
        mClearIv = findViewById(R.id.ivClear);

        mTelEditText.addTextChangedListener(new TextWatcher() {
            // Last formatted text written by this watcher; it is empty until the first real pass.
            String oldStr;
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // the setText below re-enters this callback; skip that pass
                if(isRun) {
                    isRun = false;
                    return;
                }
                isRun = true;
                String content = "";
                String digits;
                boolean isDelBank;
                // If the removed range of oldStr is a single space, the digit in front of it is
                // deleted too. For example, backspacing the space in "138 1234" (start 3, before
                // 1) gives "1381234"; removing index 2 leaves "131234", which is regrouped as "131
                // 234".
                if(!TextUtils.isEmpty(oldStr)&&oldStr.substring(start,(start+ before)).equals(" ")) {
                    // a separator was deleted: drop the digit in front of it as well
                    StringBuilder newContent = new StringBuilder(s.toString());
                    newContent.delete(start-before, start);
                    digits = newContent.toString().replace(" ","");
                    isDelBank = true;
                }else{
                    digits = s.toString().replace(" ","");
                    isDelBank = false;
                }
                int index = 0;
                // Grouping trace for "13812345678": the first three digits are taken as "138 "
                // with index 3, the loop adds "1234 " with index 7, then 7+4<11 fails and "5678"
                // is appended, giving "138 1234 5678". The strict comparison means a final full
                // block of four gets no trailing space.
                if (3 < digits.length()) {
                    content = digits.substring(0, 3) + addString;
                    index = 3;
                }
                while (index + 4 < digits.length()) {
                    content += digits.substring(index, index + 4) + addString;
                    index += 4;
                }
                String result = content + digits.substring(index);
                mTelEditText.setText(result);
                // When the text grew through an edit in the middle, the cursor goes one past
                // start; when it grew at the end, or a deletion happened at the end, the cursor
                // goes to the end. Other deletions place it at start, or at start-1 when a space
                // was removed. On the first pass, when oldStr is empty, the cursor always goes to
                // the end.
                if(!TextUtils.isEmpty(oldStr)) {
                    if (oldStr.length() < result.length()) {
                        if (start < oldStr.length()) {
                            mTelEditText.setSelection(start + 1);
                        } else {
                            mTelEditText.setSelection(result.length());
                        }
                    } else if(s.toString().length() == start){
                        mTelEditText.setSelection(result.length());
                    } else {
                        if(isDelBank) {
                            mTelEditText.setSelection(start - 1);
                        }else{
                            mTelEditText.setSelection(start);
                        }
                    }
                }else{
                    mTelEditText.setSelection(result.length());
                }
                // Updated only on real passes, because the nested pass returns before reaching
                // this line.
                oldStr = result;
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs on both the user's edit and the re-entrant setText, so the clear icon ends
                // up matching the formatted text.
                if(s.toString().length()>0){
                    mClearIv.setVisibility(VISIBLE);
                }else{
                    mClearIv.setVisibility(GONE);
                }

            }
        });

        mClearIv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mTelEditText.setText("");
                mTelEditText.requestFocus();
            }
        });
    }

    public String getText(){
        return mTelEditText.getText().toString().replace(" ","");
    }

    public void setText(String text){
        mTelEditText.setText(text);
        mTelEditText.setSelection(mTelEditText.getText().toString().length());
    }

    public void clearHint(){
        mTelEditText.setHint("");
    }

    public void clear(){
        mTelEditText.setText("");
    }

    /**
     * Separator inserted between digit groups; getText strips single spaces to undo it.
     */
    private String addString = " ";

    /**
     * True from a formatting setText until the nested callback that setText triggers.
     */
    private boolean isRun = false;

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Forces the inner EditText to 300 pixels wide after every measure pass.
        mTelEditText.setWidth(300);
    }

    public EditText getPhoneEditText(){
        return mTelEditText;
    }

}
