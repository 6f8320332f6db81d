package com.torlenor.xiaoju.servicer.servicespace.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.torlenor.xiaoju.R;
import com.torlenor.xiaoju.servicer.model.CommentDetail;

/**
 * 服务空间 个人评价 项
 */
public class CommentProgressView extends LinearLayout {

    private TextView titleTv, numTv;
    private ProgressBar progressBar;

    public CommentProgressView(Context context) {
        super(context);
        init(context);
    }

    public CommentProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CommentProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private void init(Context mContext) {
        // attachToRoot is true, so the returned view is this layout itself. Lookups on view and on
        // this therefore search the same tree.
        View view = LayoutInflater.from(mContext).inflate(R.layout.include_count_progress_view, this, true);
        titleTv = (TextView) view.findViewById(R.id.tv_profile_str);
        progressBar = (ProgressBar) view.findViewById(R.id.pb_num);
        numTv = (TextView) findViewById(R.id.tv_num);
    }

    /**
     * Binds one rating row. progress goes straight to the progress bar, so it must be on that bar's
     * max scale. Both colour strings go through Color.parseColor, which throws
     * IllegalArgumentException when a string cannot be parsed.
     */
    public void setComment(CommentDetail mCommentDetail, int progress) {
        progressBar.setProgress(progress);
        // MULTIPLY multiplies each pixel of the progress drawable by the given colour, so the bar
        // takes the item's tint.
        progressBar.getProgressDrawable().mutate().setColorFilter(Color.parseColor(mCommentDetail.progress_col), PorterDuff.Mode.MULTIPLY);
        titleTv.setText(mCommentDetail.str);
        //设置显示的数量和颜色
        numTv.setTextColor(Color.parseColor(mCommentDetail.num_col));
        // Counts above 9 are capped in the label. For example, 12 shows as "9+" and 9 shows as
        // "9".
        if (mCommentDetail.num > 9) {
            numTv.setText("9+");
        } else {
            numTv.setText(String.valueOf(mCommentDetail.num));
        }
    }
}
