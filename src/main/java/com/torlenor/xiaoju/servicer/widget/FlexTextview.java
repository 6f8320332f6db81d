/*
 * Shows a block of text with a toggle label that expands it to all lines or folds it back to four
 * lines ending in an ellipsis. When inflated from XML, the text comes from the first attribute of
 * FlexTextviewAttr. The toggle appears once the measured layout reports ellipsized text on its
 * last line. The click handler and the measure pass share two flags: mOpenFlag, true while
 * expanded, and mIsShowOpen, set once the toggle has been pressed.
 */
package com.torlenor.xiaoju.servicer.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Layout;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solnevel.beyond.rxview.RxView;
import com.torlenor.xiaoju.R;

import io.reactivex.functions.Consumer;

public class FlexTextview extends LinearLayout {
    private TextView mTextTv;
    private TextView mOpenTv;
    private boolean mOpenFlag;
    private String mTextContext;
    private boolean mIsShowOpen;

    public FlexTextview(Context context) {
        super(context);

    }

    public FlexTextview(Context context,  AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public FlexTextview(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

    }

    private void init(Context context, AttributeSet attrs){
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.FlexTextviewAttr);
        mTextContext = array.getString(0);
        array.recycle();
        View view = LayoutInflater.from(context).inflate(R.layout.flex_textview,this,true);


        mTextTv = view.findViewById(R.id.tv_text);
        mOpenTv = view.findViewById(R.id.tv_open);

        mTextTv.setText(mTextContext);

        // Before the first measure the TextView has no Layout, so this call does nothing then;
        // onMeasure repeats the check once measuring has produced one.
        showCheckAll();
        RxView.clicks(mOpenTv, new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // Recorded so showCheckAll stops hiding the toggle after the text is expanded and
                // no longer ellipsized.
                mIsShowOpen = true;
                if (mOpenFlag){
                    mOpenTv.setText("展开");
                    mTextTv.setMaxLines(4);
                    mTextTv.setEllipsize(TextUtils.TruncateAt.END);
                }else{
                    mOpenTv.setText("收起");
                    mTextTv.setEllipsize(null);
                    mTextTv.setMaxLines(Integer.MAX_VALUE);
                }
                mOpenFlag = !mOpenFlag;
            }
        });

    }

    private void showCheckAll(){
        Layout layout = mTextTv.getLayout();
        // 可能为null，针对该情况不进行处理
        if (null != layout) {
            if (layout.getLineCount() > 0) {
                int lines = layout.getLineCount() - 1;
                if (layout.getEllipsisCount(lines) > 0) {
                    mOpenTv.setVisibility(VISIBLE);
                } else if (!mIsShowOpen) {
                    mOpenTv.setVisibility(GONE);
                }
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        showCheckAll();
    }

    public void setText(String text){
        mTextTv.setText(text);
    }
}
