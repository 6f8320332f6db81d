/*
 * Renders a promotional banner list item whose image is either static or an animated GIF, chosen
 * by the item's type field. bind is the only entry point. With an empty image URL it hides the
 * outer frame. Otherwise, for type 1 or 2, it shows one of the two image views and makes the frame
 * open the item's url in a web page when tapped. A static image loads straight into the drawee
 * view, while a GIF is first downloaded to a file and then decoded into a GifDrawable on the item
 * view's UI thread.
 */
package com.torlenor.xiaoju.home3.viewholder;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.fresco.helper.Phoenix;
import com.facebook.fresco.helper.listener.IDownloadResult;
import com.solnevel.beyond.viewholder.BaseViewHolder;
import com.torlenor.xiaoju.DatingApp;
import com.torlenor.xiaoju.R;
import com.torlenor.xiaoju.nav.Navigator;
import com.torlenor.xiaoju.servicer.model.LuckActivityInfo;
import com.torlenor.xiaoju.utils.FileUtils;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

public class LuckActivityViewHolder extends BaseViewHolder<LuckActivityInfo> {

    /**
     * Outer container; its visibility and its click listener are what bind changes for each item.
     */
    private FrameLayout fl_luck_activity;
    private SimpleDraweeView sdvLuckActivity;//静态图
    private GifImageView gif_luck_activity;//gif图，用android-gif-drawable加载
    /**
     * Drawable decoded from the downloaded GIF file; it is replaced on each successful download
     * that finds the file.
     */
    private GifDrawable mGifDrawable;

    public LuckActivityViewHolder(LayoutInflater inflater, int layoutId, ViewGroup parent) {
        super(inflater, layoutId, parent);
        fl_luck_activity=(FrameLayout) findViewById(R.id.fl_luck_activity);
        sdvLuckActivity = (SimpleDraweeView) findViewById(R.id.sdv_luck_activity);
        gif_luck_activity = (GifImageView) findViewById(R.id.gif_luck_activity);

    }

    @Override
    public void bind(final LuckActivityInfo luckActivityInfo, int position) {
        super.bind(luckActivityInfo, position);
        // Rebinding after the frame was hidden sets it VISIBLE again, so a recycled holder
        // shows the frame when a later item has an image.
        if (!TextUtils.isEmpty(luckActivityInfo.img_url)) {
            fl_luck_activity.setVisibility(View.VISIBLE);
            // Type 1 is a static image and type 2 a GIF; any other type leaves the child views and
            // the click listener as an earlier bind set them.
            if (luckActivityInfo.type == 1) {//静态图
                gif_luck_activity.setVisibility(View.GONE);
                sdvLuckActivity.setVisibility(View.VISIBLE);
                Phoenix.with(sdvLuckActivity).load(luckActivityInfo.img_url);
                // The listener captures this bind's item, so setting it again on every bind keeps
                // a recycled holder from opening an earlier item's url.
                fl_luck_activity.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //跳转返回的结果h5
                        Navigator.goToWebFragment(luckActivityInfo.url);
                    }
                });
            } else if (luckActivityInfo.type == 2) {//gif图
                gif_luck_activity.setVisibility(View.VISIBLE);
                sdvLuckActivity.setVisibility(View.GONE);
                String filePath = FileUtils.getImageDownloadPath(mContext, luckActivityInfo.img_url);
                // The download is tied to the application context rather than the view, and its
                // result callback receives the saved file path.
                Phoenix.with(DatingApp.get()).setUrl(luckActivityInfo.img_url)
                        .setResult(new IDownloadResult(filePath) {
                            @Override
                            public void onResult(String filePath) {
                                // Only an existing file is decoded; when the file is missing the
                                // GIF view keeps whatever drawable it had.
                                if (FileUtils.exists(filePath)) {
                                    // Posting to itemView runs the decode and setImageDrawable on
                                    // the view's UI thread, whichever thread delivered the
                                    // download result.
                                    itemView.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            // A decode failure, such as an unreadable file, is
                                            // caught and printed, and the view keeps its old
                                            // image.
                                            try {
                                                if (gif_luck_activity != null) {
                                                    mGifDrawable = new GifDrawable(filePath);
                                                    mGifDrawable.setLoopCount(65535);
                                                    gif_luck_activity.setImageDrawable(mGifDrawable);
                                                }
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    });
                                }
                            }
                        })
                        .download();
                fl_luck_activity.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //跳转返回的结果h5
                        Navigator.goToWebFragment(luckActivityInfo.url);
                    }
                });
            }
        } else {
            // The check only skips a redundant visibility change; the frame ends up GONE either
            // way.
            if (fl_luck_activity.getVisibility() == View.VISIBLE) {
                fl_luck_activity.setVisibility(View.GONE);
            }
        }

    }
}
