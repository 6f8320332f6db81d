/*
 * Loads and caches the wish list, switches off a wish, fetches gift jump info and sends a gift,
 * passing each result to the attached WishView. Every call goes through Apis with a
 * ResponseListener, and each callback checks isViewAttached before it touches the view, because a
 * response can arrive after the view has detached. mWishList is the one shared state: each
 * successful fetch fills it, and later non-refresh loads reuse it.
 */
package com.torlenor.xiaoju.servicer.wish.viewmodel;

import android.text.TextUtils;

import com.solnevel.beyond.core.MvvmBaseViewModel;
import com.solnevel.beyond.listener.ResponseListener;
import com.torlenor.xiaoju.chat.model.SendMessageEvent;
import com.torlenor.xiaoju.network.Apis;
import com.torlenor.xiaoju.network.okhttp.utils.HttpRespondCode;
import com.torlenor.xiaoju.servicer.wish.model.WishButtonInfo;
import com.torlenor.xiaoju.servicer.wish.model.WishGiftRequest;
import com.torlenor.xiaoju.servicer.wish.model.WishItem;
import com.torlenor.xiaoju.servicer.wish.model.WishList;
import com.torlenor.xiaoju.servicer.wish.view.WishView;
import com.torlenor.xiaoju.utils.TimeHelper;

import java.util.HashMap;

public class WishViewModel extends MvvmBaseViewModel<WishList, WishView> {

    /**
     * Last list returned by getWishList; it is null until the first successful fetch, and errors
     * leave it unchanged.
     */
    private WishList mWishList;

    public void loadData(boolean isRefresh) {
        // Uses the cache only when it holds at least one wish, no refresh was asked for and a view
        // is attached; for example, an empty cached list or isRefresh set to true falls through to
        // a network fetch.
        if (mWishList != null && !isRefresh && mWishList.wish != null && mWishList.wish.size() > 0 && isViewAttached()) {
            getView().setData(mWishList);
            getView().showContent();
        } else {
            Apis.getWishList(new ResponseListener<WishList>() {
                @Override
                public void onResponse(WishList response) {
                    // Cached before the view check, so a later non-refresh load can reuse it even
                    // if the view detached in the meantime.
                    mWishList = response;
                    if (isViewAttached()) {
                        getView().setData(response);
                        getView().showContent();
                    }
                }

                @Override
                public void onErrorResponse(Exception exception) {
                    if (isViewAttached()) {
                        getView().showError(exception);
                    }
                }
            });
        }
    }

    public void changeWish(WishItem info) {
        HashMap<String, String> map = new HashMap<>();
        // Sends switch=0 with the coach uid; on success the view is told to remove the same
        // WishItem that was passed in.
        map.put("coach_uid", info.coach_uid);
        map.put("switch", "0");
        Apis.changeWish(map, new ResponseListener<WishButtonInfo>() {
            @Override
            public void onResponse(WishButtonInfo response) {
                if (isViewAttached()) {
                    getView().delWishSuccess(info);
                }
            }

            @Override
            public void onErrorResponse(Exception exception) {

            }
        });
    }

    public void getWishGiftJump(String uid, String name) {
        Apis.getWishGift(uid, new ResponseListener<WishGiftRequest>() {
            @Override
            public void onResponse(WishGiftRequest response) {
                if (isViewAttached()) {
                    getView().getJumpInfo(response, uid, name);
                }
            }

            @Override
            public void onErrorResponse(Exception exception) {
                if (isViewAttached()) {
                    getView().showBannerTips(exception.getMessage());
                }
            }
        });
    }

    public void sendGift(String giftId, String uid) {
        // Tags the send with "wish" and passes the current time as a string; a transport failure
        // shows a banner, and a response whose ok is not HttpRespondCode.OK shows one only when
        // the server message is non-empty.
        Apis.postGiftSend(giftId, uid, "wish", String.valueOf(TimeHelper.getCurrentTime()), new ResponseListener<SendMessageEvent>() {
            @Override
            public void onResponse(SendMessageEvent response) {
                if (response.ok == HttpRespondCode.OK) {
                    if (isViewAttached()) {
                        getView().sendGiftSuccess(uid);
                    }
                } else {
                    if (isViewAttached() && !TextUtils.isEmpty(response.msg)) {
                        getView().showBannerTips(response.msg);
                    }
                }
            }

            @Override
            public void onErrorResponse(Exception exception) {
                if (isViewAttached()) {
                    getView().showBannerTips(exception.getMessage());
                }
            }
        });
    }
}
