/*
 * Builds WeChat share requests from a WeiXinEntity, as a web page or as a mini program, and sends
 * them through the shared IWXAPI from WXBaseActivity. Both entry points fill in the title and
 * description with fallbacks, set a transaction id, then pass the request to sendWithThumbnail.
 * That method sends at once when there is no image, or loads a thumbnail with Phoenix and sends it
 * later from the load callback, so the request and message should not be changed after they are
 * handed over.
 */
package com.torlenor.xiaoju.wxapi;

import android.graphics.Bitmap;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.anbetter.log.MLog;
import com.facebook.fresco.helper.Phoenix;
import com.facebook.fresco.helper.listener.IResult;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.utils.ILog;
import com.torlenor.xiaoju.DatingApp;
import com.torlenor.xiaoju.R;
import com.torlenor.xiaoju.utils.BitmapUtil;
import com.torlenor.xiaoju.wxapi.model.WeiXinEntity;

/**
 * 微信分享
 */
public class WXShare {

    /**
     * Width and height in pixels requested from the image loader for the thumbnail.
     */
    private static final int THUMB_SIZE = 100;

    public static void wxShare(final WeiXinEntity weiXinEntity) {
        if (weiXinEntity == null) {
            return;
        }
        // Exceptions, such as a null data field, are caught and printed, so in that case nothing
        // is sent.
        try {
            int shareType = weiXinEntity.type;
            //初始化WXMediaMessage对象
            final WXMediaMessage msg = new WXMediaMessage();
            final SendMessageToWX.Req req = new SendMessageToWX.Req();
            //设置媒体数据类型 网页
            if (!TextUtils.isEmpty(weiXinEntity.data.jump_url)) {
                WXWebpageObject webpage = new WXWebpageObject();
                webpage.webpageUrl = weiXinEntity.data.jump_url;
                msg.mediaObject = webpage;
            }
            //设置缩略图
            String img_path = weiXinEntity.data.img_path;
            //设置 Title 和 Description
            if (!TextUtils.isEmpty(weiXinEntity.data.title)) {
                msg.title = weiXinEntity.data.title;
            } else {
                // Uses the app's no_title string resource as the fallback title.
                msg.title = DatingApp.get().getResources().getString(R.string.no_title);
            }
            String content = weiXinEntity.data.content;
            if (!TextUtils.isEmpty(content)) {
                msg.description = content;
            } else {
                // Gives an empty string rather than null when there is no content.
                msg.description = "";
            }
            // The id is the literal prefix img followed by the current time in milliseconds.
            req.transaction = buildTransaction("img");
            req.message = msg;
            // Type 1 posts to the timeline; any other value, including 0, shares to a chat
            // session.
            if (shareType == 1) {  //朋友圈
                req.scene = SendMessageToWX.Req.WXSceneTimeline;
            } else {  //微信朋友
                req.scene = SendMessageToWX.Req.WXSceneSession;
            }
            // Can return before the request is sent while a thumbnail is still loading.
            sendWithThumbnail(req, msg, img_path);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shares a mini program into a chat; with an image path the request is sent from the thumbnail callback.
     */
    public static void wxMinProgramShare(final WeiXinEntity weiXinEntity) {
        // There is no try block here, so a null data or mini_data field throws to the caller.
        if (weiXinEntity == null) {
            return;
        }
        final SendMessageToWX.Req req = new SendMessageToWX.Req();
        WXMiniProgramObject miniProgram = new WXMiniProgramObject();
        //兼容低版本的网页链接
        if (TextUtils.isEmpty(weiXinEntity.data.mini_data.webpageUrl)) {
            miniProgram.webpageUrl = weiXinEntity.data.jump_url;
        } else {
            miniProgram.webpageUrl = weiXinEntity.data.mini_data.webpageUrl;
        }
        //小程序原始id
        miniProgram.userName = weiXinEntity.data.mini_data.user_name;
        //小程序页面路径
        miniProgram.path = weiXinEntity.data.mini_data.path;
        final WXMediaMessage msg = new WXMediaMessage(miniProgram);
        //设置缩略图，加载完成后发送请求
        String img_path = weiXinEntity.data.img_path;
        //设置 Title 和 Description
        if (!TextUtils.isEmpty(weiXinEntity.data.title)) {
            msg.title = weiXinEntity.data.title;
        } else {
            msg.title = DatingApp.get().getResources().getString(R.string.no_title);
        }
        String content = weiXinEntity.data.content;
        if (!TextUtils.isEmpty(content)) {
            msg.description = content;
        } else {
            msg.description = "";
        }
        req.transaction = buildTransaction("img");
        req.message = msg;
        // Mini programs are shared only to chat sessions, whatever the entity's type.
        req.scene = SendMessageToWX.Req.WXSceneSession;
        sendWithThumbnail(req, msg, img_path);
        //这里开启日志，查看api
        WXEntryActivity.getApiInstance(DatingApp.get()).setLogImpl(new ILog() {

            @Override
            public void v(String tag, String s1) {

                MLog.i("WXEntryActivity", "s:" + tag + " --s1:" + s1);

            }

            @Override
            public void d(String tag, String s1) {

                MLog.i("WXEntryActivity", "s:" + tag + " --s1:" + s1);

            }

            @Override
            public void i(String tag, String s1) {

                MLog.i("WXEntryActivity", "s:" + tag + " --s1:" + s1);

            }

            @Override
            public void w(String tag, String s1) {

                MLog.i("WXEntryActivity", "s:" + tag + " --s1:" + s1);

            }

            @Override
            public void e(String tag, String s1) {

                MLog.i("WXEntryActivity", "s:" + tag + " --s1:" + s1);

            }

        });
    }

    /**
     * Sends the filled request: at once without an image path, else once the thumbnail is in place
     * (the app icon when the image fails to load).
     */
    private static void sendWithThumbnail(final SendMessageToWX.Req req, final WXMediaMessage msg, String img_path) {
        // TextUtils.isEmpty treats null as empty, so a null path also sends at once with no
        // thumbnail.
        if (TextUtils.isEmpty(img_path)) {
            WXEntryActivity.getApiInstance(DatingApp.get()).sendReq(req);
            return;
        }
        Phoenix.with(DatingApp.get())
                .setUrl(img_path)
                .setWidth(THUMB_SIZE)
                .setHeight(THUMB_SIZE)
                .setResult(new IResult<Bitmap>() {
                    @Override
                    public void onResult(Bitmap bitmap) {
                        // A null bitmap is taken as a failed load, and the launcher icon is
                        // converted to bytes so the share still has a thumbnail.
                        if (bitmap != null) {
                            msg.thumbData = BitmapUtil.bmpToByteArray(bitmap, true);
                        } else {
                            Bitmap thumb = BitmapUtil.drawableToBitmap(ContextCompat.getDrawable(DatingApp.get(), R.drawable.ic_launcher));
                            msg.thumbData = BitmapUtil.bmpToByteArray(thumb, true);
                        }
                        // Runs inside the loader's callback, after the calling share method has
                        // already returned.
                        WXEntryActivity.getApiInstance(DatingApp.get()).sendReq(req);
                    }
                }).load();
    }

    private static String buildTransaction(final String type) {
        // A null type gives just the millisecond timestamp; both callers here pass img.
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }
}
