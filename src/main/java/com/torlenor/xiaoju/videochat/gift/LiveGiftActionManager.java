/*
 * Queues incoming gifts and plays them one at a time through registered animation views. addGift
 * appends to a FIFO list and calls pollGift. pollGift takes the head gift, checks that
 * LiveGiftDataManager knows its id and that some view's getAnimate equals its animateType, and
 * starts that view only when no view is running. A gift that has to wait goes back to the head. A
 * view whose action listener is this manager calls pollGift when it finishes, so gifts play in
 * arrival order.
 */
package com.torlenor.xiaoju.videochat.gift;

import android.text.TextUtils;

import com.torlenor.xiaoju.utils.ToastUtils;
import com.torlenor.xiaoju.videochat.model.VideoGiftInfo;

import java.util.ArrayList;
import java.util.LinkedList;

public class LiveGiftActionManager implements LiveGiftActionListener {
    private LinkedList<VideoGiftInfo> mGifts = new LinkedList<>();
    private ArrayList<LiveGiftAnimListener> mGiftAnimListeners = new ArrayList<>();

    /**
     * 清除资源
     */
    public void clear() {
        // Empties both the pending queue and the registered views, so views must be added again
        // before any gift can play.
        if (mGifts != null) {
            mGifts.clear();
        }
        if (mGiftAnimListeners != null) {
            mGiftAnimListeners.clear();
        }
    }

    /**
     * 未识别的动画消息
     */
    private void unrecognizedGift() {
        ToastUtils.showToast("你收到一个未识别的礼物，请升级版本！");
    }

    /**
     * 添加礼物
     */
    @Override
    public void addGift(VideoGiftInfo gift) {
        if (gift != null) {
            //add gifts
            if (mGifts != null) {
                mGifts.add(gift);
            }
            pollGift();
        }
    }

    /**
     * 开始动画
     */
    @Override
    public void pollGift() {
        if (mGifts != null && mGiftAnimListeners != null && mGifts.size() > 0) {
            // poll removes the head. Each path below either starts that gift, puts it back at
            // index 0, or skips it with a toast.
            VideoGiftInfo gift = mGifts.poll();
            if (gift != null) {
                int id = gift.gift_id;
                Object item = LiveGiftDataManager.get().getGift(id);
                if (item != null) {
                    boolean contain = false;
                    int size = mGiftAnimListeners.size();
                    for (int i = 0; i < size; i++) {
                        LiveGiftAnimListener giftAnimListener = mGiftAnimListeners.get(i);
                        if (giftAnimListener != null &&
                                TextUtils.equals(gift.animateType, giftAnimListener.getAnimate())) {
                            contain = true;
                            break;
                        }
                    }

                    // No registered view plays this animateType, so the gift is skipped and the
                    // next one is tried recursively. Each consecutive unknown gift adds one call
                    // to the stack.
                    if (!contain && mGiftAnimListeners.size() > 0) {
                        unrecognizedGift();
                        // poll again
                        pollGift();
                        return;
                    }

                    boolean pause = false;
                    int count = mGiftAnimListeners.size();
                    for (int i = 0; i < count; i++) {
                        LiveGiftAnimListener giftAnimListener = mGiftAnimListeners.get(i);
                        if (giftAnimListener != null && giftAnimListener.isRunning()) {
                            pause = true;
                            break;
                        }
                    }
                    // Only one animation plays at a time across all views. If any view is running,
                    // the gift goes back to the head so it keeps its turn.
                    if (pause) {
                        //当前有显示礼物
                        mGifts.add(0, gift);
                    } else {
                        int s = mGiftAnimListeners.size();
                        for (int i = 0; i < s; i++) {
                            LiveGiftAnimListener giftAnimListener = mGiftAnimListeners.get(i);
                            if (giftAnimListener != null && TextUtils.equals(gift.animateType,
                                    giftAnimListener.getAnimate())) {
                                if (giftAnimListener.isRunning()) {//容错：当前已在运行
                                    mGifts.add(0, gift);
                                    break;
                                }
                                //show gifts
                                giftAnimListener.startAnim(gift);
                                break;
                            }
                        }
                    }
                } else {
                    // A gift id that LiveGiftDataManager does not know is handled the same way as
                    // an unmatched animateType.
                    unrecognizedGift();
                    pollGift();
                }
            } else {
                pollGift();
            }
        }
    }

    /**
     * 动画监听
     */
    public void addGiftAnimListener(LiveGiftAnimListener animListener) {
        if (mGiftAnimListeners != null) {
            mGiftAnimListeners.add(animListener);
        }
    }

    /**
     * 判断动画是否在播放
     */
    public boolean isRunAnimate() {
        // True while any registered view reports isRunning, the same test pollGift uses to hold
        // gifts back.
        if (mGiftAnimListeners != null) {
            int size = mGiftAnimListeners.size();
            for (int i = 0; i < size; i++) {
                LiveGiftAnimListener l = mGiftAnimListeners.get(i);
                if (l != null && l.isRunning()) {
                    return true;
                }
            }
        }
        return false;
    }
}
