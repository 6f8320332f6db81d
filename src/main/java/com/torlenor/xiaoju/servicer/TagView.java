/*
 * Reads height and width in dp, the text and the starting selection from TagsViewAttr, applies
 * them, and keeps mTagSelected in step with the background as clicks flip it.
 */
package com.torlenor.xiaoju.servicer;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.facebook.fresco.helper.utils.DensityUtil;
import com.torlenor.xiaoju.R;

/**
 * Tag that toggles between the selected and unselected backgrounds on click.
 */
public class TagView extends AppCompatTextView{
    private int mHeight;
    private int mWidth;
    private String mText;
    private boolean mTagSelected;
    public TagView(Context context) {
        super(context);
        initView(context, null);
    }

    public TagView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public TagView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context,attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        // Indices 0 to 3 address TagsViewAttr entries by position: 0 is read as the height, 1 as
        // the starting selection, 2 as the text and 3 as the width, so reordering that styleable
        // changes which value each read receives.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TagsViewAttr);
        // Height defaults to 40 and width to 0; both are treated as dp and converted to pixels
        // with dipToPixels below.
        mHeight = a.getInt(0, 40);
        mWidth = a.getInteger(3, 0);
        mText = a.getString(2);
        mTagSelected = a.getBoolean(1, false);
        a.recycle();
        if (mTagSelected) {
            setBackground(getResources().getDrawable(R.drawable.tag_selected));
        } else {
            setBackground(getResources().getDrawable(R.drawable.tag_unselected));
        }
        setHeight(DensityUtil.dipToPixels(context, mHeight));
        setTagWidth(DensityUtil.dipToPixels(context, mWidth));
        setTagText(mText);


        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The background is chosen from the old state before the flag flips, so a selected
                // tag turns unselected and an unselected one turns selected.
                if (mTagSelected){
                    setBackground(getResources().getDrawable(R.drawable.tag_unselected));
                }else {
                    setBackground(getResources().getDrawable(R.drawable.tag_selected));
                }
                mTagSelected = !mTagSelected;
            }
        });
    }



    public void setTagWidth(int width){
        setWidth(width);
    }

    public void setTagText(String text){
        setText(text);
    }

}
