/*
 * Four-character verification-code input that shows the entered characters separated by two spaces
 * and calls a listener once four non-space characters are present. The watcher is attached only by
 * setInputCompleteListener and removed by reset, so the formatting and the callback are active
 * only between those calls. beforeText captures the text before each change. onTextChanged
 * rebuilds the text with setText, and the shared isRun flag makes the re-entrant callback return.
 * isComplete stops onComplete from firing again until a deletion or a reset clears it.
 */
package com.torlenor.xiaoju.account.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.anbetter.log.MLog;
import com.torlenor.xiaoju.R;

public class VerificationView extends LinearLayout {

    private InputCompleteListener mInputCompleteListener;

    private EditText mVerificationEt;

    /**
     * Number of non-space characters that counts as complete; input beyond it is rejected.
     */
    private final static int VERIFICATION_CODE_LENGTH = 4;

    private MyTextWatcher mTextWatcher;

    private boolean isComplete = false;

    public VerificationView(Context context) {
        super(context);
        init(context);
    }

    public VerificationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public VerificationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.verification_code_view, this, true);
        mVerificationEt = (EditText) findViewById(R.id.etVerificationCode);
    }

    /**
     * Each call adds another watcher without removing the earlier one, so reset must run before a
     * new listener is set.
     */
    public void setInputCompleteListener(InputCompleteListener mInputCompleteListener) {
        this.mInputCompleteListener = mInputCompleteListener;
        isComplete = false;
        mTextWatcher = new MyTextWatcher(mVerificationEt,this.mInputCompleteListener);
        mVerificationEt.addTextChangedListener(mTextWatcher);
    }

    public String getText() {
        // Removes the two-space separators that the watcher inserts between characters.
        return mVerificationEt.getText().toString().replaceAll("  ", "");
    }

    public EditText getVerifyCode(){
        return mVerificationEt;
    }

    public void setText(String content){
        mVerificationEt.setText(content);
    }

    public void reset(){
        mVerificationEt.setText("");
        mInputCompleteListener = null;
        isComplete = false;
        if(mTextWatcher!=null) mVerificationEt.removeTextChangedListener(mTextWatcher);
    }

    /**
     * Shared by the watcher; it is set before a formatting setText so that the nested callback
     * skips itself.
     */
    private boolean isRun;

    class MyTextWatcher implements TextWatcher {

        String beforeText;

        EditText mVerificationEt;

        InputCompleteListener mInputCompleteListener;

        public MyTextWatcher(EditText editText, InputCompleteListener listener) {
            this.mVerificationEt = editText;
            this.mInputCompleteListener = listener;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            beforeText = s.toString();
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            MLog.e("MyTextWatcher",s.toString());
            if(isRun) {
                isRun = false;
                return;
            }
            // With empty previous text, the first character passes through unformatted and isRun
            // stays false.
            if(beforeText==null||beforeText.length()==0) return;
            isRun = true;
            String newStr = s.toString();
            if(newStr.length()>beforeText.length()){
                MLog.e(newStr.replaceAll(" ","").length());
                // A fifth character restores the previous text with the cursor one place before
                // its end. The early return leaves isRun set, so the restoring setText's nested
                // callback clears it.
                if(newStr.replaceAll(" ","").length()>VERIFICATION_CODE_LENGTH){
                    mVerificationEt.setText(beforeText);
                    mVerificationEt.setSelection(beforeText.length()-1);
                    return;
                }else{

                    // Rebuilds from bare characters with two spaces between them: typing "2" after
                    // "1" gives "1  2", and then "3" gives "1  2  3".
                    char[] charArray = newStr.replaceAll(" ","").toCharArray();
                    String result = "";
                    for(int index=0;index<charArray.length;index++){
                        if(index==charArray.length-1){
                            result+=charArray[index];
                        }else {
                            result += charArray[index] + "  ";
                        }
                    }
                    mVerificationEt.setText(result);
                    mVerificationEt.setSelection(result.length());
                }
            }else{
                isComplete = false;
                // A removed space is detected by its position in the previous text. delStart is
                // start's offset inside the three-character cell made of a character and two
                // spaces. Text from that cell's start up to the deletion point is removed, and the
                // cursor is placed there.
                if(beforeText.substring(start,(start+ before)).equals(" ")) {
                    StringBuilder oldContent = new StringBuilder(s.toString());
                    int delStart = start % 3;
                    int position = start - delStart;
                    oldContent.delete(position, start);
                    mVerificationEt.setText(oldContent.toString());
                    mVerificationEt.setSelection(position);
                }else if(beforeText.replaceAll(" ","").length()>1) {
                    if(start<beforeText.length()) {
                        StringBuilder beforeStringBuilder = new StringBuilder(beforeText);
                        beforeStringBuilder.delete(start,start+3);
                        mVerificationEt.setText(beforeStringBuilder.toString());
                        mVerificationEt.setSelection(beforeStringBuilder.toString().length());
                    }else{
                        mVerificationEt.setText(beforeText.substring(0, beforeText.length() - 1));
                        mVerificationEt.setSelection(beforeText.substring(0, beforeText.length() - 1).length());
                    }
                }else if(!newStr.equals("")){
                    mVerificationEt.setText("");
                }else{
                    isRun = false;
                }
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Runs on every pass, nested ones included; isComplete ensures the listener fires only
            // once per completed code.
            int length = mVerificationEt.getText().toString().replaceAll(" ", "").length();
            MLog.e("isRun",isRun+""+length+","+s.toString());
            if (mInputCompleteListener != null) {
                if(length==VERIFICATION_CODE_LENGTH) {
                    if(!isComplete) {
                        isComplete = true;
                        mInputCompleteListener.onComplete();
                    }
                }
            }
        }
    }



    /**
     * Callback fired when the code reaches four non-space characters.
     */
    public interface InputCompleteListener {
        public void onComplete();
    }

}
