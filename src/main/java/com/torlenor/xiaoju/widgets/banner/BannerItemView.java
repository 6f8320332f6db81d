/*
 * Shows one banner page: a cover image, a large and a small description, and a tag icon that
 * starts hidden. The cover frame is sized from the screen width. setContent fills these views from
 * a BannerInfo and installs a click handler that reports that info and its position. An empty
 * field skips its update, so a recycled view keeps the previous banner's image or text for that
 * field.
 */
package com.torlenor.xiaoju.widgets.banner;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.fresco.helper.Phoenix;
import com.torlenor.xiaoju.R;
import com.torlenor.xiaoju.customer.model.BannerInfo;
import com.torlenor.xiaoju.widgets.JustifyTextView;
import com.torlenor.xiaoju.widgets.banner.listener.OnClickBannerListener;

public class BannerItemView extends RelativeLayout {

    private SimpleDraweeView mBannerCover;

    private TextView bigDesc;

    private JustifyTextView smallDesc;

    private ImageView mTagView;

    public BannerItemView(Context context) {
        this(context, null);
    }

    public BannerItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        View coverFrame = findViewById(R.id.banner_cover_frame);

        mBannerCover = (SimpleDraweeView) findViewById(R.id.sdv_banner_cover);
        bigDesc = (TextView) findViewById(R.id.big_desc);
        smallDesc = (JustifyTextView) findViewById(R.id.small_desc);
        mTagView = (ImageView) findViewById(R.id.iv_tag);
        // Hidden at inflate time, and nothing in this class shows it again.
        mTagView.setVisibility(GONE);

        ViewGroup.LayoutParams coverFrameLayoutParams = coverFrame.getLayoutParams();
        // Height is fixed once, from the full screen width rather than this view's measured width.
        coverFrameLayoutParams.height = calculateBannerHeight(this.getContext());
        coverFrame.setLayoutParams(coverFrameLayoutParams);
    }

    public void setContent(final int position, final BannerInfo info,
            final OnClickBannerListener onClickBannerListener) {

        if (!TextUtils.isEmpty(info.img_path)) {
            // Any path containing "http" anywhere is loaded remotely through Phoenix. Every other
            // path is treated as a drawable resource name in the app package.
            if (info.img_path.contains("http")) {
                Phoenix.with(mBannerCover).load(info.img_path);
            } else {
                // getIdentifier returns 0 when no drawable has this name.
                int img = getResources().getIdentifier(info.img_path, "drawable", getContext().getPackageName());
                mBannerCover.setImageResource(img);
            }
        }
        if (!TextUtils.isEmpty(info.big_desc)) {
            bigDesc.setText(info.big_desc);
        }

        if (!TextUtils.isEmpty(info.small_desc)) {
            smallDesc.setText(info.small_desc);
        }

        // Replaces the handler on every bind and captures this bind's position and info, so a
        // recycled view reports only its latest data.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickBannerListener != null) {
                    onClickBannerListener.onClickBanner(info, position);
                }
            }
        });
    }

    public int calculateBannerHeight(Context context) {
        int width = context.getResources().getDisplayMetrics().widthPixels;
        // Keeps a 1080:608 shape. For example, a 720 px wide screen gives 720 * 608 = 437760, and
        // 437760 / 1080f = 405.33, truncated to 405.
        return (int) (width * 608 / 1080f);
    }

}
