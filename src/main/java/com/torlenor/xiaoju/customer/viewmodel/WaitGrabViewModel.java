/*
 * View model for the screen that waits while servers grab a speedy order. getSpeedyGrabList
 * fetches the latest SpeedyGrabBlock and rebuilds cellModelList, one cell per server UID, then
 * re-checks the UIDs kept in selectUids. update() appends a server pushed through
 * MessageNotifyCenter. getServerName and getServerUids recompute moneyCount and serverCount as a
 * side effect, so getMoneyCount and getSelectedServerCount only reflect the last of those calls.
 * Every callback reaches the view only while it is attached, and removeModel must run to end the
 * registration made in the constructor.
 */
package com.torlenor.xiaoju.customer.viewmodel;

import android.os.Bundle;
import android.text.TextUtils;

import com.anbetter.log.MLog;
import com.dating.rxbus.RxBus;
import com.solnevel.beyond.core.MvvmBaseViewModel;
import com.solnevel.beyond.listener.ResponseListener;
import com.torlenor.xiaoju.common.EventType;
import com.torlenor.xiaoju.common.MessageNotifyCenter;
import com.torlenor.xiaoju.customer.model.CouponBlock;
import com.torlenor.xiaoju.customer.model.GrabBackEntity;
import com.torlenor.xiaoju.customer.model.ServerUserCellModel;
import com.torlenor.xiaoju.customer.model.ServerUserInfo;
import com.torlenor.xiaoju.customer.model.SpeedyGrabBlock;
import com.torlenor.xiaoju.customer.view.WaitGrabView;
import com.torlenor.xiaoju.network.Apis;
import com.torlenor.xiaoju.network.model.BaseInfo;
import com.torlenor.xiaoju.network.okhttp.utils.HttpRespondCode;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

public class WaitGrabViewModel extends MvvmBaseViewModel<SpeedyGrabBlock, WaitGrabView> implements Observer {

    /**
     * Latest list response; null until the first one arrives, which keeps isDataReady, onLine,
     * submitOrder and update inert until then.
     */
    private SpeedyGrabBlock mSpeedyGrabBlock;
    /**
     * Kept in a field so the asynchronous callbacks know whether to end the refresh indicator;
     * each new call overwrites it, so overlapping requests share the latest value.
     */
    private boolean mPullToRefresh;
    /**
     * Holds at most one cell per server UID, enforced by isAdd; cleared and refilled by each
     * non-empty list response, appended to by update.
     */
    private List<ServerUserCellModel> cellModelList = new ArrayList<>();
    private int moneyCount;
    private int serverCount;
    /**
     * UIDs as strings from the last getServerUids call; used to restore check marks after the list
     * is rebuilt.
     */
    public ArrayList<String> selectUids = new ArrayList<>();

    public WaitGrabViewModel() {
        // Paired with the unregister in removeModel; without it update() receives no
        // MessageNotifyCenter events.
        MessageNotifyCenter.getInstance().register(this);
    }

    public SpeedyGrabBlock getSpeedyGrabBlock() {
        return mSpeedyGrabBlock;
    }

    /**
     * Sends one uid wrapped in brackets with no coupons, e.g. uid "42" becomes "[42]".
     */
    public void submitOnLineOrder(String orderID,String uid){
        Apis.submitOrder(orderID, "[" + uid + "]", null, new ResponseListener<GrabBackEntity>() {
            @Override
            public void onResponse(GrabBackEntity response) {
                // Checked before ok, so a callback is passed to the view whatever ok says.
                if (response.callback!=null) {
                    if(isViewAttached()) {
                        getView().onCallVideoChat(response.callback);
                    }
                }
                // OK needs nothing more here; ok 2 is broadcast on RxBus and any other code shows
                // the server message.
                if (response.ok == HttpRespondCode.OK) {
                } else if (response.ok == 2) {
                    RxBus.get().post(EventType.OBSERVABLE_USER_HAS_SELECTED_CODE, response);
                } else {
                    if(isViewAttached()) {
                        getView().showBannerTips(response.msg);
                    }
                }
            }

            @Override
            public void onErrorResponse(Exception e) {
                if(isViewAttached()) {
                    getView().showBannerTips(e.getMessage());
                }
            }
        });
    }

    @Override
    public void removeModel() {
        super.removeModel();
        // Stops update() from receiving events once the model is removed.
        MessageNotifyCenter.getInstance().unregister(this);

    }

    public boolean onLine(){
        // Category type 3 counts as online; false before any data arrives.
        return mSpeedyGrabBlock != null && mSpeedyGrabBlock.category_type == 3;
    }

    public boolean isDataReady() {
        return mSpeedyGrabBlock != null;
    }

    public void getSpeedyGrabList(final boolean pullToRefresh) {

        mPullToRefresh = pullToRefresh;

        Apis.getSpeedyGrabList(new ResponseListener<SpeedyGrabBlock>() {

            @Override
            public void onResponse(SpeedyGrabBlock response) {

                // Stored before the ok check, so even a response that ends the wait replaces the
                // previous block.
                mSpeedyGrabBlock = response;

                if (mSpeedyGrabBlock.ok == 0 && isViewAttached()) {
                    //此处返回的ok=0，表示电召已经结束了，不用再继续等了
                    getView().cancelWaitGrab();
                    return;
                }

                // A null or empty list leaves the previous cells untouched while the view still
                // gets the new response.
                if (isDataReady() && mSpeedyGrabBlock.list != null && mSpeedyGrabBlock.list.size() > 0) {
                    if (cellModelList.size() > 0)
                        cellModelList.clear();
                    for (ServerUserInfo item : mSpeedyGrabBlock.list) {
                        // Copies the block's category type and price onto each item before
                        // wrapping it.
                        item.category_type = response.category_type;
                        item.price = response.price;
                        ServerUserCellModel cellModel = new ServerUserCellModel(item);
                        // A UID repeated within one response keeps only its first occurrence.
                        if (isAdd(cellModel)) {
                            cellModelList.add(cellModel);
                        }
                    }
                    // Restores earlier selections: with selectUids ["7"], the cell whose UID is 7
                    // is checked again. UIDs are compared as strings because selectUids stores
                    // strings.
                    for (int i = 0; i < selectUids.size(); i++) {
                        for (int j = 0; j < cellModelList.size(); j++) {
                            if (TextUtils.equals(String.valueOf(cellModelList.get(j).getServerUID()), selectUids.get(i))) {
                                cellModelList.get(j).setCheck(true);
                            }
                        }
                    }
                }

                if(isViewAttached()) {
                    getView().setData(response);
                    getView().showContent();

                    if (mPullToRefresh) {
                        getView().onRefreshComplete();
                    }
                }
            }

            @Override
            public void onErrorResponse(Exception e) {
                if(isViewAttached()) {
                    getView().showError(e,mPullToRefresh);
                    if (mPullToRefresh) {
                        getView().onRefreshComplete();
                    }
                }
            }
        });
    }

    public boolean isPullToRefresh() {
        return mPullToRefresh;
    }

    public List<ServerUserCellModel> getServerUserList() {
        return cellModelList;
    }

    /**
     * Counts all cells, checked or not; getSelectedServerCount gives the checked count.
     */
    public boolean hasServerUser() {
        return cellModelList.size() > 0;
    }

    public int getServerCount() {
        return cellModelList.size();
    }

    /**
     * Price of the first cell, or 0 when there are no cells.
     */
    public int getOneUserPrice() {
        if (cellModelList.size() > 0) {
            return cellModelList.get(0).getPrice();
        } else {
            return 0;
        }
    }

    public void cancelSpeedyAlert() {
        Apis.cancelSpeedyAlert(new ResponseListener<BaseInfo>() {

            @Override
            public void onResponse(BaseInfo response) {
                // Closes the screen only when no callback is returned and is_close is 1; any other
                // response changes nothing.
                if (response.callback == null && response.is_close == 1) {
                    if(isViewAttached()) {
                        getView().cancelWaitGrab();
                    }
                }
            }

            @Override
            public void onErrorResponse(Exception e) {
                if(isViewAttached()) {
                    getView().showBannerTips(e.getMessage());
                }
            }
        });
    }

    public void cancelDating() {

        Apis.cancelSpeedy(new ResponseListener<BaseInfo>() {

            // Any successful response ends the wait, whatever its content.
            @Override
            public void onResponse(BaseInfo response) {
                if(isViewAttached()) {
                    getView().cancelWaitGrab();
                }
            }

            @Override
            public void onErrorResponse(Exception e) {
                if(isViewAttached()) {
                    getView().showBannerTips(e.getMessage());
                }
            }
        });
    }

    @Override
    public void update(Observable observable, Object arg) {
        // Ignored until a list response exists, because the new cell takes its price from that
        // block.
        if (arg != null && mSpeedyGrabBlock != null) {
            // A non-null argument that is not a Bundle throws ClassCastException here.
            Bundle bundle = (Bundle) arg;
            int method = bundle.getInt("method");
            if (EventType.OBSERVABLE_SPEEDY_CHOOSE_COACH == method) {
                ServerUserInfo serverUserInfo = bundle.getParcelable("data");
                if (serverUserInfo != null) {
                    ServerUserCellModel cellModel = new ServerUserCellModel(serverUserInfo);
                    // A UID already listed is dropped without refreshing the view.
                    if (isAdd(cellModel)) {
                        cellModel.setPrice(mSpeedyGrabBlock.price);
                        cellModelList.add(cellModel);
                        if(isViewAttached()) {
                            getView().setData(mSpeedyGrabBlock);
                            getView().showContent();
                        }
                    }
                }
            }
        }
    }

    /**
     * Linear scan; returns false as soon as an existing cell has the same server UID.
     */
    private boolean isAdd(ServerUserCellModel cellModel) {
        for (ServerUserCellModel item : cellModelList) {
            if (cellModel.getServerUID() == item.getServerUID()) {
                return false;
            }
        }
        return true;
    }

    /**
     * Joins the nicknames of checked cells, e.g. "A,B", or returns null when none is checked; also
     * recomputes moneyCount and serverCount but leaves selectUids alone.
     */
    public String getServerName() {
        moneyCount = 0;
        serverCount = 0;
        StringBuffer serverName = new StringBuffer();
        List<ServerUserCellModel> validCellModel = new ArrayList<>();
        for (ServerUserCellModel cellModel : cellModelList) {
            if (cellModel.isCheck()) {
                moneyCount += cellModel.getPrice();
                serverCount += 1;
                ServerUserInfo serverUserInfo = cellModel.getData();
                serverName.append(serverUserInfo.nickname);
                serverName.append(",");
                validCellModel.add(cellModel);
            }
        }
        if (validCellModel.size() > 0) {
            // Removes the trailing comma; reached only when at least one name was appended.
            serverName.deleteCharAt(serverName.lastIndexOf(","));
            return serverName.toString();
        } else {
            return null;
        }
    }

    /**
     * Checked UIDs 12 and 35 give "[12,35]", selectUids ["12","35"] and serverCount 2. With
     * nothing checked it returns null and leaves selectUids empty, so the next refresh restores no
     * checks.
     */
    public String getServerUids() {
        moneyCount = 0;
        serverCount = 0;
        if (selectUids.size() > 0) selectUids.clear();
        StringBuffer serverName = new StringBuffer();
        serverName.append("[");
        List<ServerUserCellModel> validCellModel = new ArrayList<>();
        for (ServerUserCellModel cellModel : cellModelList) {
            if (cellModel.isCheck()) {
                moneyCount += cellModel.getPrice();
                serverCount += 1;
                serverName.append(cellModel.getServerUID());
                serverName.append(",");
                validCellModel.add(cellModel);
                selectUids.add(cellModel.getServerUID() + "");

            }
        }
        if (validCellModel.size() > 0) {
            // The last comma is always the trailing one here, so the opening bracket is never
            // removed.
            serverName.deleteCharAt(serverName.lastIndexOf(","));
            serverName.append("]");
            MLog.i("--->" + serverName.toString());
            return serverName.toString();
        } else {
            return null;
        }
    }

    /**
     * Valid only after getServerName or getServerUids; both reset the total before summing.
     */
    public int getMoneyCount() {
        return moneyCount;
    }

    public int getSelectedServerCount() {
        return serverCount;
    }

    /**
     * Does nothing before data is loaded or when no cell is checked.
     */
    public void submitOrder(final ArrayList<String> coupons, final boolean isComb) {
        if (isDataReady()) {

            int speedy_id = mSpeedyGrabBlock.speedy_id;

            // Must run before getSelectedServerCount, which reads the count this call refreshes.
            String uids = getServerUids();

            MLog.i("serverUids = " + uids);

            if (uids != null) {

                ArrayList<String> realCoupons = coupons;

                // With one server selected and no combination, no coupons are sent; with two or
                // more, coupons are always sent.
                if (getSelectedServerCount() == 1 && !isComb) {
                    realCoupons = null;  //选中一个打赏员且没有勾选组合优惠时不传优惠券
                }

                Apis.submitOrder(speedy_id + "", uids, realCoupons, new ResponseListener<GrabBackEntity>() {

                    @Override
                    public void onResponse(GrabBackEntity response) {
                        if (response.ok == HttpRespondCode.OK) {
                            if (response.callback != null) {
                                if (response.callback.funcData != null) {
                                    // Only a web page name opens the returned payment URL; other
                                    // callbacks are ignored here.
                                    if (TextUtils.equals("web", response.callback.funcData.pageName)) {
                                        // 用后台返回的地址打开网页支付
                                        if(isViewAttached()) {
                                            getView().payOtherServicers(response.callback.funcData.data.url);
                                        }
                                    }
                                }

                            }
                        } else if (response.ok == 2) {
                            RxBus.get().post(EventType.OBSERVABLE_USER_HAS_SELECTED_CODE, response);
                        } else {
                            if(isViewAttached()) {
                                getView().showBannerTips(response.msg);
                            }
                        }
                    }

                    @Override
                    public void onErrorResponse(Exception e) {
                        if(isViewAttached()) {
                            getView().showBannerTips(e.getMessage());
                        }
                    }
                });
            }
        }
    }

    public void getUseCoupon(final int couponType, String oid, int limitNum) {

        Apis.getUseCoupon(couponType, oid, limitNum, new ResponseListener<CouponBlock>() {

            @Override
            public void onResponse(CouponBlock response) {
                if(isViewAttached()) {
                    getView().onUseCoupon(response);
                }
            }

            @Override
            public void onErrorResponse(Exception e) {
                if(isViewAttached()) {
                    // The exception is not passed on, so the view only learns that the request
                    // failed.
                    getView().onUseCouponFail();
                }
            }
        });
    }
}
