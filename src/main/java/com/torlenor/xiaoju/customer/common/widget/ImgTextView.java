/*
 * Inflates an icon-and-label layout into this LinearLayout and fills it from the ImgTextView XML
 * attributes read in the constructor; setText can replace the label later.
 */
package com.torlenor.xiaoju.customer.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torlenor.xiaoju.R;

public class ImgTextView extends LinearLayout {

    private TextView mTextView;
    private ImageView mImg;
    private String mTitleText;
    private int mImgRes;

    public ImgTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getAttr(context, attrs);
        init(context);
    }

    /**
     * Reads the attributes by index: 0 is the image resource, or -1 when unset, and 1 is the title
     * text. Both are copied before the TypedArray is recycled.
     */
    private void getAttr(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ImgTextView);
        mImgRes = typedArray.getResourceId(0, -1);
        mTitleText = typedArray.getString(1);
        typedArray.recycle();
    }

    /**
     * Must run after getAttr, because it applies mImgRes and mTitleText to the freshly inflated
     * views.
     */
    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.include_img_text, this, true);
        mImg = (ImageView) findViewById(R.id.iv_img);
        mTextView = (TextView) findViewById(R.id.tv_title);
        mImg.setImageResource(mImgRes);
        mTextView.setText(mTitleText);
    }

    public void setText(String text) {
        if (mTextView != null) {
            mTextView.setText(text);
        }
    }
}
