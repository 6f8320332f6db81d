/*
 * Drives a list of grabbable orders on top of BaseListViewModel, whose mList holds the data and
 * its paging. loadListData chooses between redisplaying the current list, pulling to refresh and
 * loading more. grabOrder reports its result or an error message to the view. A one-second
 * SharpCountDownTimer is created lazily, either in onDataChanged when grabbing is limited or
 * through its getter, and stopCountDownTimer cancels it. City changes go straight to the server.
 */
package com.torlenor.xiaoju.servicer.viewmodel;

import com.solnevel.beyond.listener.ResponseListener;
import com.solnevel.beyond.viewmodel.BaseListViewModel;
import com.torlenor.xiaoju.network.Apis;
import com.torlenor.xiaoju.network.model.BaseInfo;
import com.torlenor.xiaoju.network.okhttp.utils.HttpRespondCode;
import com.torlenor.xiaoju.servicer.model.GrabOrderResult;
import com.torlenor.xiaoju.servicer.model.PrivilegeAlert;
import com.torlenor.xiaoju.servicer.model.SpeedListRequest;
import com.torlenor.xiaoju.servicer.view.SpeedListView;
import com.torlenor.xiaoju.utils.SharpCountDownTimer;

public class SpeedListViewModel extends BaseListViewModel<SpeedListRequest, SpeedListView> {

    /**
     * A single timer shared by callers of getSharpCountDownTimer; it is null until first needed
     * and again after stopCountDownTimer.
     */
    private SharpCountDownTimer mSharpCountDownTimer;

    /**
     * When true, loadListData shows the current mList at once instead of loading first.
     */
    public boolean mIsNeedRefresh;

    @Override
    public boolean needsClearState() {
        return false;
    }

    @Override
    public boolean needsToRefresh() {
        return false;
    }


    /**
     * needsToRefresh returns false, so in the mIsNeedRefresh branch a refresh happens only when
     * toRefresh is true; otherwise the existing data is just redisplayed. In the other branch,
     * toRefresh chooses pull-to-refresh and anything else loads items.
     */
    @Override
    public void loadListData(boolean toRefresh) {
        if (mIsNeedRefresh) {
            if (isViewAttached()) {
                getView().setData(mList);
                getView().showContent();
            }
            if (needsToRefresh() || toRefresh) {
                mList.pullToRefreshItems();
            }
        } else {
            if (toRefresh) {
                mList.pullToRefreshItems();
            } else {
                mList.loadItems();
            }
        }
    }

    public void grabOrder(int orderId) {
        Apis.grabOrder(orderId, new ResponseListener<GrabOrderResult>() {
            @Override
            public void onResponse(GrabOrderResult object) {
                if (isViewAttached()) {
                    getView().onGrabOrderResult(object);
                }
            }

            @Override
            public void onErrorResponse(Exception e) {
                if (isViewAttached()) {
                    getView().showBannerTips(e.getMessage());
                }
            }
        });
    }

    /**
     * Empty means mList holds exactly one entry; a size of 0 returns false.
     */
    public boolean isEmpty() {
        return mList.size() == 1;
    }

    public String getEmptyMessage() {
        return mList.getNoneOrderMessage();
    }

    public String getEmptyImgaeUrl() {
        return mList.getNoneOrderIcon();
    }

    public void refresh(int act, int sex, String cityCode, int status) {
        mList.refresh(act, sex, cityCode, status);
    }

    @Override
    public void onDataChanged() {
        // The timer starts only when grabbing is limited, the list has items and no timer exists
        // yet. A Long.MAX_VALUE duration with 1000 ms ticks keeps it running until it is
        // cancelled.
        if(mList.limitGrab){
            if (mList.size() > 0 && mSharpCountDownTimer == null) {
                mSharpCountDownTimer = new SharpCountDownTimer(Long.MAX_VALUE, 1000);
                mSharpCountDownTimer.start();
            }
        }

        super.onDataChanged();
    }

    /**
     * Callers always receive a started timer, created here if onDataChanged has not made one.
     */
    public SharpCountDownTimer getSharpCountDownTimer() {
        if (mSharpCountDownTimer == null) {
            mSharpCountDownTimer = new SharpCountDownTimer(Long.MAX_VALUE, 1000);
            mSharpCountDownTimer.start();
        }
        return mSharpCountDownTimer;
    }

    public void stopCountDownTimer() {
        if (mSharpCountDownTimer != null) {
            mSharpCountDownTimer.cancel();
            // Setting the field to null lets the next getter call or data change create a new
            // timer.
            mSharpCountDownTimer = null;
        }
    }

    /**
     * Apis.changeCity takes the city before the province; both outcomes are ignored.
     */
    public void changeCity(String province, String city) {
        Apis.changeCity(city, province, new ResponseListener<BaseInfo>() {
            @Override
            public void onResponse(BaseInfo object) {
            }

            @Override
            public void onErrorResponse(Exception e) {
            }
        });
    }

    public void serviceCitySet(String cityName, String cityCode) {
        Apis.changeServiceCity(cityCode, cityName, new ResponseListener<BaseInfo>() {
            @Override
            public void onResponse(BaseInfo object) {
                if (object != null && object.ok == HttpRespondCode.OK) {
                    if (isViewAttached()) {
                    }
                }
            }

            @Override
            public void onErrorResponse(Exception e) {

            }
        });
    }

    public PrivilegeAlert getPrivilegeAlert() {
        return mList.getPrivilegeAlert();
    }

    @Override
    public void removeModel() {
        // State is cleared explicitly after the base removal.
        super.removeModel();
        clearState();
    }

}
