/*
 * Compound input row inflated from login_pwd_edittext, made of an EditText, a clear icon and an
 * open/close icon pair that switches the text between plain and masked. Two string attributes from
 * ExpandEditTextAttr choose the mode and the bottom-border drawable, falling back to normal mode
 * and the grey line. Normal mode shows only the clear icon, while pwd mode shows the eye icons. A
 * text watcher shows the icons when text appears and hides the clear icon when the field empties.
 * isDisPlayFlag records whether the text is currently unmasked, so showIvs can pick the matching
 * eye icon.
 */
package com.torlenor.xiaoju.account.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;

import com.torlenor.xiaoju.R;

public class PwdEditText extends RelativeLayout {

    private Context mContext;

    private View mRootView;

    private EditText mPwdEditText;

    private String mMode;

    private ImageView mClearIv,mOpenIv;
    private ImageView mCloseIv;

    /**
     * True while the text is shown unmasked; either eye icon flips it.
     */
    private boolean isDisPlayFlag;

    private String mLineDrawableType;

    public PwdEditText(Context context) {
        this(context, null);
    }

    public PwdEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        mMode = context.getString(R.string.expand_edittext_mode_normal);
        mLineDrawableType = context.getString(R.string.expand_edittext_line_grey);
        initView(context, attrs);
    }

    /**
     * Unlike the two-argument constructor, this one sets no defaults and does not call initView,
     * so the child view fields stay unset.
     */
    public PwdEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private void initView(Context context, AttributeSet attrs) {
        mContext = context;
        // Indices follow the attribute order in the ExpandEditTextAttr styleable: 0 is read as the
        // line type and 1 as the mode. An empty or absent value keeps the default set in the
        // constructor.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ExpandEditTextAttr);
        if (!TextUtils.isEmpty(typedArray.getString(1))) {
            mMode = typedArray.getString(1);
        }

        if (!TextUtils.isEmpty(typedArray.getString(0))) {
            mLineDrawableType = typedArray.getString(0);
        }

        // The typed array is recycled once both values are copied out; it must not be read after
        // this.
        typedArray.recycle();

        LayoutInflater.from(mContext).inflate(R.layout.login_pwd_edittext, this, true);
        mPwdEditText = (EditText) findViewById(R.id.etPwd);
        mOpenIv = (ImageView) findViewById(R.id.ivOpen);
        mCloseIv = (ImageView) findViewById(R.id.ivClose);
        mClearIv = (ImageView) findViewById(R.id.ivClear);
        mRootView = findViewById(R.id.ll_root);

        // Both calls must come after the findViewById lookups, because they set the visibility and
        // background of the inflated children.
        switchDrawLineType();
        switchMode();

        mPwdEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 0) {
                    // Checking the clear icon limits showIvs to the step from empty to non-empty
                    // text, so later keystrokes skip it.
                    if (mClearIv.getVisibility() == GONE) {
                        showIvs();
                    }
                } else if (s.length() == 0) {
                    // Only the clear icon is hidden here; the eye icons keep their current
                    // visibility.
                    hideIvs();
                }
            }
        });

        mClearIv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mPwdEditText.setText("");
            }
        });

        // Both eye icons run the same toggle; hidePwd and showPwd make sure only one of them is
        // visible at a time.
        mOpenIv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isDisPlayFlag) {
                    isDisPlayFlag = true;
                    showPwd();
                } else {
                    isDisPlayFlag = false;
                    hidePwd();
                }
            }
        });

        mCloseIv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isDisPlayFlag) {
                    isDisPlayFlag = true;
                    showPwd();
                } else {
                    isDisPlayFlag = false;
                    hidePwd();
                }
            }
        });
    }


    private void switchMode() {
        if (mMode.equals(mContext.getString(R.string.expand_edittext_mode_normal))) {
            mOpenIv.setVisibility(GONE);
            mCloseIv.setVisibility(GONE);
            mClearIv.setVisibility(VISIBLE);
        } else if (mMode.equals(mContext.getString(R.string.expand_edittext_mode_pwd))) {
            mOpenIv.setVisibility(View.VISIBLE);
            mCloseIv.setVisibility(GONE);
            mClearIv.setVisibility(GONE);
        }
    }

    private void switchDrawLineType() {
        if (mLineDrawableType.equals(mContext.getString(R.string.expand_edittext_line_grey))) {
            mRootView.setBackground(ContextCompat.getDrawable(mContext, R.drawable.layout_bottom_border));
        } else if (mLineDrawableType.equals(mContext.getString(R.string.expand_edittext_line_black))) {
            mRootView.setBackground(ContextCompat.getDrawable(mContext, R.drawable.layout_bottom_border_black));
        }
    }

    private void showIvs() {
        // Only pwd mode is handled here; in normal mode the call changes nothing.
        if (mMode.equals(mContext.getString(R.string.expand_edittext_mode_pwd))) {
            if (!isDisPlayFlag) {
                mCloseIv.setVisibility(GONE);
                mOpenIv.setVisibility(View.VISIBLE);
            } else {
                mCloseIv.setVisibility(View.VISIBLE);
                mOpenIv.setVisibility(GONE);
            }
            mClearIv.setVisibility(View.VISIBLE);
        }
    }

    private void hideIvs() {
        mClearIv.setVisibility(GONE);
    }

    /**
     * HideReturnsTransformationMethod displays the real characters, and the cursor is moved back
     * to the end of the text after the switch.
     */
    private void showPwd() {
        mCloseIv.setVisibility(VISIBLE);
        mOpenIv.setVisibility(GONE);
        mPwdEditText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        mPwdEditText.setSelection(mPwdEditText.getText().length());
    }

    private void hidePwd() {
        mCloseIv.setVisibility(GONE);
        mOpenIv.setVisibility(VISIBLE);
        // PasswordTransformationMethod masks the characters again.
        mPwdEditText.setTransformationMethod(PasswordTransformationMethod.getInstance());
        mPwdEditText.setSelection(mPwdEditText.getText().length());
    }

    public String getText() {
        return mPwdEditText.getText().toString();
    }

    public void clear(){
        mPwdEditText.setText("");
    }

    public EditText getEditText(){
        return mPwdEditText;
    }

}
