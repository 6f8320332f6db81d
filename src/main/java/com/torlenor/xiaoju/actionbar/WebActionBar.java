/*
 * Builds a title bar by inflating a layout into this FrameLayout and offering setters that switch
 * its child views on and off. The back arrow and the left text share one slot, so each method that
 * shows one of them hides the other. On the right, the text and red dot sit in a container whose
 * listener handles clicks. The flag stored by setNoMarginTop both shows or hides the top spacer
 * and decides whether the default back click navigates.
 */
package com.torlenor.xiaoju.actionbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torlenor.xiaoju.R;
import com.torlenor.xiaoju.nav.Navigator;

public class WebActionBar extends FrameLayout {

    private static final String TAG = "WebActionBar";

    private ImageView mActionbarBack;
    private TextView mActionbarLeft;
    private TextView mActionbarTitle;
    private TextView mActionbarRight;
    private ImageView mActionbarRightRed;
    private RelativeLayout mActionbarRightLayout;
    /**
     * Set only by setNoMarginTop and false until then; read when the default back arrow is
     * clicked.
     */
    private boolean marginTop;

    public WebActionBar(Context context) {
        super(context);
        setupViews(context);
    }

    public WebActionBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupViews(context);
    }

    /**
     * Constructors call this, so it must run before any setter that touches the views; the
     * optional parts start hidden.
     */
    public void setupViews(Context context) {
        LayoutInflater.from(context).inflate(R.layout.actionbar_web_layout, this, true);
        mActionbarBack = findViewById(R.id.actionbar_back);
        mActionbarLeft = findViewById(R.id.actionbar_left);
        mActionbarTitle = findViewById(R.id.actionbar_title);
        mActionbarRight = findViewById(R.id.actionbar_right);
        mActionbarRightRed = findViewById(R.id.actionbar_right_red);
        mActionbarRightLayout = findViewById(R.id.actionbar_right_layout);

        mActionbarLeft.setVisibility(View.GONE);
        mActionbarRight.setVisibility(View.GONE);
        mActionbarRightRed.setVisibility(View.GONE);
        mActionbarRightLayout.setVisibility(View.GONE);
    }

    /**
     * Despite the name, true shows the top spacer view and false hides it.
     */
    public void setNoMarginTop(boolean margin) {
        this.marginTop = margin;
        if (!margin) {
            findViewById(R.id.v_margin_top).setVisibility(View.GONE);
        } else {
            findViewById(R.id.v_margin_top).setVisibility(View.VISIBLE);
        }
    }

    public void setActionBarTitle(CharSequence actionBarTitle) {
        mActionbarTitle.setText(actionBarTitle);
    }

    public void displayActionBarBack(boolean display) {
        mActionbarBack.setVisibility(display?VISIBLE:GONE);
        mActionbarLeft.setVisibility(display?GONE:VISIBLE);

        // Navigator.goBack runs only if setNoMarginTop(true) was called last; otherwise, including
        // by default, the click does nothing.
        mActionbarBack.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (marginTop) {
                    Navigator.goBack();
                }
            }
        });
    }

    public void displayActionBarBack(OnClickListener listener) {
        mActionbarBack.setVisibility(VISIBLE);
        mActionbarLeft.setVisibility(GONE);
        mActionbarBack.setOnClickListener(listener);
    }

    public void displayActionBarLeftText(CharSequence text, OnClickListener listener) {
        mActionbarBack.setVisibility(GONE);
        mActionbarLeft.setVisibility(VISIBLE);
        mActionbarLeft.setText(text);

        // With a null listener, any earlier listener on the left text stays attached.
        if (listener != null) {
            mActionbarLeft.setOnClickListener(listener);
        }
    }

    /**
     * @param type 0 没有 1有小红点
     */
    public void displayActionBarRightText(int type, CharSequence text, OnClickListener listener) {
        mActionbarRightLayout.setVisibility(VISIBLE);
        mActionbarRight.setVisibility(VISIBLE);
        mActionbarRight.setText(text);
        // Values other than 0 or 1 leave the dot as it was, e.g. type 2 after type 1 keeps it
        // visible.
        if(type == 1){
            mActionbarRightRed.setVisibility(View.VISIBLE);
        }else if(type == 0){
            mActionbarRightRed.setVisibility(View.GONE);
        }

        if (null != listener) {
            // The listener goes on the container, so a tap on the text or the dot triggers it;
            // null keeps any earlier one.
            mActionbarRightLayout.setOnClickListener(listener);
        }

    }

}
