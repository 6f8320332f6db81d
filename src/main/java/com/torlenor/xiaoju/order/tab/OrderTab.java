/*
 * Shows the paged order list in a tab and turns row taps, in-row button taps, long presses and
 * RxBus events into navigation, dialogs, network calls and redraws. The view model owns the order
 * data, the countdown timer and the per-row timestamps. This tab hands each change to the view
 * model and then notifies mAdapter so the rows redraw. Button taps reach onClick with an integer
 * type that selects the action. Reload requests coming from the bus are posted through mHandler
 * 200 ms later. The reward flow depends on rewardList, which is filled only by setData.
 */
package com.torlenor.xiaoju.order.tab;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.view.GestureDetectorCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.anbetter.log.MLog;
import com.dating.rxbus.RxBus;
import com.dating.rxbus.annotation.Subscribe;
import com.dating.rxbus.thread.ThreadMode;
import com.facebook.fresco.helper.Phoenix;
import com.facebook.fresco.helper.listener.IResult;
import com.facebook.fresco.helper.utils.DensityUtil;
import com.solnevel.beyond.listener.OnItemClickListener;
import com.solnevel.beyond.listener.ResponseListener;
import com.solnevel.beyond.model.TabData;
import com.solnevel.beyond.tab.BasePagingListTab;
import com.torlenor.xiaoju.R;
import com.torlenor.xiaoju.callback.OrderListStatusCallback;
import com.torlenor.xiaoju.common.EventType;
import com.torlenor.xiaoju.common.model.AjaxResultBlock;
import com.torlenor.xiaoju.dialog.ConfirmDialog;
import com.torlenor.xiaoju.dialog.ConfirmDialog2;
import com.torlenor.xiaoju.dialog.DialogFactory;
import com.torlenor.xiaoju.dialog.RewardRedEnvelopeDialog;
import com.torlenor.xiaoju.nav.Navigator;
import com.torlenor.xiaoju.network.Apis;
import com.torlenor.xiaoju.network.model.BaseInfo;
import com.torlenor.xiaoju.order.DialogHelper;
import com.torlenor.xiaoju.order.model.ButtonInfo;
import com.torlenor.xiaoju.order.model.OrderDetailInfo;
import com.torlenor.xiaoju.order.model.OrderInfo;
import com.torlenor.xiaoju.order.model.OrderListCellModel;
import com.torlenor.xiaoju.order.model.OrderListRequest;
import com.torlenor.xiaoju.order.model.RewardInfo;
import com.torlenor.xiaoju.order.view.OrderListCallback;
import com.torlenor.xiaoju.order.view.OrderListView;
import com.torlenor.xiaoju.order.viewholder.OrderListVHProvider;
import com.torlenor.xiaoju.order.viewholder.OrderOnLineListVHProvider;
import com.torlenor.xiaoju.order.viewmodel.OrderListViewModel;
import com.torlenor.xiaoju.utils.SharpCountDownTimer;
import com.torlenor.xiaoju.web.model.ParamUtils;
import com.yqritc.recyclerviewflexibledivider.FlexibleDividerDecoration;

import java.util.ArrayList;
import java.util.HashMap;

public class OrderTab extends BasePagingListTab<OrderListRequest, OrderListView, OrderListViewModel>
        implements OrderListView, OnItemClickListener<OrderListCellModel>, OrderListCallback, FlexibleDividerDecoration.SizeProvider {

    public static final String TAG = "OrderTab";

    /**
     * Kept in a field because its own listeners dismiss it through this field; each call to
     * showPayMoneyDialog replaces it.
     */
    private ConfirmDialog2 mPayMoneyDialog;

    public OrderTab(Context context, TabData data) {
        super(context, data);
    }

    @Override
    protected OrderListViewModel createViewModel() {
        return new OrderListViewModel();
    }

    @Override
    public void onViewCreated() {
        super.onViewCreated();
        setBackground(R.color.app_background_color);
    }

    @Override
    public void onActivityCreated() {
        super.onActivityCreated();
    }

    /**
     * After the base class stores the data, this decides the empty state. If the view model has no
     * items and is not yet ready, the empty view appears only after the image at emptyImageUrl has
     * loaded, and only when both that URL and emptyMessage are non-empty. Any other state hides
     * the empty view.
     */
    @Override
    public void setData(OrderListRequest data) {
        super.setData(data);

        // Cached for type 9 taps; if it is null or empty, the reward dialog never opens.
        rewardList = data.getRewardList();

        if (viewModel.isEmpty() && !viewModel.isDataReady()) {
            if (!TextUtils.isEmpty(data.emptyMessage) &&
                    !TextUtils.isEmpty(data.emptyImageUrl)) {
                Phoenix.with(mContext)
                        .setUrl(data.emptyImageUrl)
                        .setResult(new IResult<Bitmap>() {
                            @Override
                            public void onResult(Bitmap result) {
                                showEmptyMessage(result, data.emptyMessage);
                            }
                        })
                        .load();
            }

        } else {
            hideEmptyView();
        }
    }

    @Override
    public void refreshOrderList(OrderInfo orderInfo) {
        // The view model updates its data from orderInfo, then every row is redrawn; the adapter
        // check covers calls made before the list exists.
        viewModel.refreshOrderList(orderInfo);
        if(mAdapter != null){
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void refreshOneOrderList(String orderNo) {
        // Redraws every row; orderNo is not consulted.
        if(mAdapter != null){
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onItemClick(View itemView, OrderListCellModel d, int position) {
        // Opens the detail page only when is_detail is 1. A failure here, such as a cell with no
        // data, is caught and only logged, so the tap simply does nothing.
        try {
            MLog.i("d.getData().order_no: "+d.getData().order_no);
            if (d.getData().is_detail == 1) {
                Bundle bundle = new Bundle();
                bundle.putString("order_no", d.getData().order_no);
                Navigator.goToOrderDetail(bundle);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View itemView, OrderListCellModel d, int position, int type) {
        // The type code picks the action. Types 5 and 6 differ only in the mode passed to
        // showEvaluateServicerDialog (2 versus 1), type 9 picks and then pays a reward, and type 7
        // posts the cell's configured ajax request.
        MLog.i("onClick-->code = "+type);

        if(type == 3){ // 关闭/确认完成

            showCompleteConfirmDlg(d.getData().order_no);

        }else if(type == 1){ // 场所

            if(d != null){
                OrderInfo orderInfo = d.getData();
                // Navigation is skipped when gym_id is 0.
                if(orderInfo.gym_id != 0){
                    Navigator.goToStoreDetail(String.valueOf(orderInfo.gym_id), 1);
                }
            }

        }else if(type == 2){ // 去支付

            // The payment web page opens only when pay_url is non-empty.
            if(d != null && d.getData() != null && !TextUtils.isEmpty(d.getData().pay_url)){
                Navigator.goToWebFragment(d.getData().pay_url);
            }

        }else if(type == 4){ // 联系客服

            if(d != null){
                // Calls the bus handler directly, so the same confirmation dialog appears as for a
                // bus event.
                event(d.getData());
            }

        }else if(type == 5){

            if (d != null) {
                OrderInfo orderInfo = d.getData();
                // mPageHost supplies the fragment manager; without a host, no dialog is shown.
                if(mPageHost != null){
                    DialogHelper.showEvaluateServicerDialog(orderInfo.order_no,2,mPageHost.getChildFragmentManager());
                }
            }

        }else if(type == 6){

            if (d != null) {
                OrderInfo orderInfo = d.getData();
                if(mPageHost != null){
                    DialogHelper.showEvaluateServicerDialog(orderInfo.order_no,1,mPageHost.getChildFragmentManager());
                }
            }

        }else if(type == 8){ // 显示评价按钮的提示

            if(d != null){
                // Shows the tips of every button whose action is show_rate, so two such buttons
                // would produce two banners.
                for(ButtonInfo btn :  d.getData().button_list){
                    if(TextUtils.equals(btn.action, "show_rate")){
                        showBannerTips(btn.tips);
                    }
                }
            }

        }else if (type == 9){ // 打赏红包
            if (rewardList != null && rewardList.size() > 0){
                // A new dialog is built on each tap. Picking an amount passes its price, together
                // with this row's order number, to showPayMoneyDialog.
                mRewardRedEnvelopeDialog = new RewardRedEnvelopeDialog(mContext, rewardInfo -> {

                    MLog.i("rewardInfo.price = "+rewardInfo.price);
                    showPayMoneyDialog(d.getData().order_no, rewardInfo.price);
                });
                mRewardRedEnvelopeDialog.setRewardList(rewardList);
                mRewardRedEnvelopeDialog.show();
            }
        }else if(type == 7){
            if (d != null) {
                OrderInfo orderInfo = d.getData();

                if (orderInfo != null) {
                    ButtonInfo info = orderInfo.button_list_cell;

                    if (info != null) {

                        // Turns the button's postData into form parameters for the ajax call to
                        // info.url.
                        HashMap<String, String> postData = ParamUtils.bornPostParam(info.postData);

                        Apis.ajaxRequest(info.url, postData, new ResponseListener<AjaxResultBlock>() {
                            @Override
                            public void onResponse(AjaxResultBlock result) {
                                if (!TextUtils.isEmpty(result.msg)) { // 需要提示才进行回调
                                    // A success message goes out on the bus, while an error
                                    // message is shown directly below.
                                    RxBus.get().post(EventType.OBSERVABLE_BANNER_TIPS, result.msg);
                                }
                            }

                            @Override
                            public void onErrorResponse(Exception exception) {
                                showBannerTips(exception.getMessage());
                            }
                        });
                    }
                }

            }
        }
    }

    @Override
    public SharpCountDownTimer getCountDownTimer() {
        return viewModel.getSharpCountDownTimer();
    }

    @Override
    public String getTimeStamp(String mKey) {
        return viewModel.getTimeStamp(mKey);
    }

    @Override
    public void putTimeStamp(String key, String val) {
        viewModel.putTimeStamp(key, val);
    }

    @Override
    public int dividerSize(int position, RecyclerView parent) {
        // Every gap between rows is 10 dp converted to pixels; position and parent are not used.
        return DensityUtil.dip2px(mContext, 10);
    }

    @Override
    protected void setOnItemClickListeners() {
        super.setOnItemClickListeners();
        // Both listener setters point back to this tab.
        mAdapter.setOnItemClickListener(this);
        mAdapter.setOnItemClickListener3(this);
    }

    /**
     * Asks before completing the order. Only the confirm listener calls viewModel.completeOrder;
     * cancel just closes the dialog.
     */
    public void showCompleteConfirmDlg(final String order_no){

        final ConfirmDialog dialog = new ConfirmDialog(mContext);

        dialog.setMessage(mContext.getString(R.string._order_detail_complete_confirm_des_str));

        dialog.setLeftTitle(mContext.getString(R.string._order_detail_complete_str));
        dialog.setRightTitle(mContext.getString(R.string._order_detail_wrong_tips_str));
        dialog.setOnConfirmListener(new ConfirmDialog.OnConfirmListener() {
            @Override
            public void onConfirm(ConfirmDialog confirmDialog) {
                confirmDialog.dismiss();
                viewModel.completeOrder(order_no);
            }
        });
        dialog.setOnCancelListener(new ConfirmDialog.OnCancelListener() {
            @Override
            public void onCancel(ConfirmDialog confirmDialog) {
                confirmDialog.dismiss();
            }
        });
        dialog.show();

    }

    @Override
    public Bundle onSaveInstanceState() {
        Bundle outState = super.onSaveInstanceState();

        if(viewModel != null){

            // Saves the view model's counters bundle under the key timeStamp so that
            // onRestoreInstanceState can put it back; this step is skipped when there is no view
            // model.
            outState.putBundle("timeStamp", viewModel.mListCounters);
        }
        return outState;
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        // A missing key leaves the current counters in place. An exception, such as one from a
        // null bundle, is caught and only logged.
        super.onRestoreInstanceState(savedInstanceState);

        try {

            if (savedInstanceState.containsKey("timeStamp")) {
                viewModel.mListCounters = savedInstanceState.getBundle("timeStamp");
            }
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroyView() {
        // Stops the view model's timer before the base class tears down the view, so it does not
        // keep running without rows.
        viewModel.stopCountDownTimer();
        MLog.i(TAG, "onDestroyView and stopCountDownTimer.");
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MLog.i(TAG, "onDestroy and stopCountDownTimer.");
    }

    /**
     * Checks the callback fields in order, and only the first match runs. If from is
     * add_create_order, the next-order button is hidden; if from is add_comment, the show_rate
     * button is hidden. If key_do is order_list or action is cancel_order, a full reload happens
     * 200 ms later. The adapter is notified in every case, even when the callback is null.
     */
    @Subscribe
    public void refreshCellList(OrderListStatusCallback callback){

        MLog.i(TAG, "refreshCellList");
        if(callback != null && TextUtils.equals(callback.from, "add_create_order")){ // 隐藏下一单按钮
            viewModel.hideNextOrderButton(callback.order_no);

        }else if(callback != null && TextUtils.equals(callback.from, "add_comment")){ // 隐藏我要评价按钮
            viewModel.hideCommentButton(callback.order_no, "show_rate");

        }else if(callback != null && TextUtils.equals(callback.key_do, "order_list")){ // 刷新订单列表
            MLog.i(TAG, "callback : "+callback);
            // Defers loadData(true) to a later message on mHandler instead of loading inside this
            // event.
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    loadData(true);
                }
            }, 200);
        }else if(callback != null && TextUtils.equals(callback.action, "cancel_order")){
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    loadData(true);
                }
            }, 200);
        }
        if(mAdapter != null){
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void decorateRecyclerView() {
        // The detector only reacts to long presses; every other gesture falls through to the
        // default no-op handling of SimpleOnGestureListener.
        GestureDetectorCompat gestureDetectorCompat= new GestureDetectorCompat(mContext,
                new GestureDetector.SimpleOnGestureListener(){
                    @Override
                    public void onLongPress(MotionEvent e) {
                        super.onLongPress(e);
                        if(mRecyclerView == null){
                            return;
                        }
                        // Finds the row under the press. For either view-holder type, the delete
                        // menu appears only when the order's is_delete is 1.
                        View child = mRecyclerView.findChildViewUnder(e.getX(),e.getY());
                        if(child != null){
                            RecyclerView.ViewHolder viewHolder = mRecyclerView.getChildViewHolder(child);
                            if(viewHolder instanceof OrderListVHProvider.OrderViewHolder){
                                OrderListVHProvider.OrderViewHolder orderViewHolder = (OrderListVHProvider.OrderViewHolder) viewHolder;
                                OrderListCellModel cellModel = orderViewHolder.getHolderData();
                                if(cellModel != null){
                                    OrderInfo orderInfo = cellModel.getData();
                                    if(orderInfo != null){
                                        if(orderInfo.is_delete == 1){
                                            DialogFactory.showDelMenu(orderInfo, mContext);
                                        }
                                    }
                                }
                            }
                            else if(viewHolder instanceof OrderOnLineListVHProvider.OrderViewHolder){
                                OrderOnLineListVHProvider.OrderViewHolder orderViewHolder = (OrderOnLineListVHProvider.OrderViewHolder) viewHolder;
                                OrderListCellModel cellModel = orderViewHolder.getHolderData();
                                if(cellModel != null){
                                    OrderInfo orderInfo = cellModel.getData();
                                    if(orderInfo != null){
                                        if(orderInfo.is_delete == 1){
                                            DialogFactory.showDelMenu(orderInfo, mContext);
                                        }
                                    }
                                }
                            }
                        }
                    }
                });
        mRecyclerView.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                // Feeds each touch to the detector but returns false, so scrolling and taps still
                // reach the rows as usual.
                gestureDetectorCompat.onTouchEvent(e);
                return false;
            }

            @Override
            public void onTouchEvent(RecyclerView rv, MotionEvent e) {
                gestureDetectorCompat.onTouchEvent(e);
            }

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

            }
        });
    }

    /**
     * Returns true as soon as any button_list entry has the action show_rate; a null or empty list
     * gives false. For example, actions [pay, show_rate] return true on the second pass of the
     * loop.
     */
    public boolean hasRateButton(OrderInfo orderInfo){
        boolean hasRate;
        if(orderInfo.button_list != null && orderInfo.button_list.size() > 0){
            hasRate = false;
            for(int i = 0; i < orderInfo.button_list.size(); i++){
                if(TextUtils.equals(orderInfo.button_list.get(i).action, "show_rate")){
                    hasRate = true;
                    break;
                }
            }
        }else{
            hasRate = false;
        }
        return hasRate;
    }

    @Subscribe(code = EventType.OBSERVABLE_REFRESH_ORDER_SUB_LIST, threadMode = ThreadMode.MAIN)
    public void refreshOrderListByRequest(String orderNo){

        MLog.i(TAG, "refreshOrderListByRequest");
        // Any event triggers a full reload; orderNo is not used.
        loadData(true);
    }

    @Subscribe(code = EventType.OBSERVABLE_UPDATE_ORDER_LIST_STATUS, threadMode = ThreadMode.MAIN)
    public void refreshOrderListByCell(OrderDetailInfo detailInfo){

        MLog.i(TAG, "refreshOrderListByCell");
        // The view model applies the detail to its data, then every row is redrawn.
        viewModel.refreshOrderListByCell(detailInfo);
        if(mAdapter != null){
            mAdapter.notifyDataSetChanged();
        }
    }

    @Subscribe(code = EventType.OBSERVABLE_UPDATE_ORDER_RATE_STATUS,threadMode = ThreadMode.MAIN)
    public void showUserRate(String order_no){

        // Hides the show_user_rate button of that order, then redraws every row.
        viewModel.hideCommentButton(order_no, "show_user_rate");
        if(mAdapter != null){
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void goToWebRatePage(String orderNo) {
        if(mPageHost != null){
            DialogHelper.showEvaluateServicerDialog(orderNo,1,mPageHost.getChildFragmentManager());
        }
    }

    // 拨打客服电话前提示
    @Subscribe(code = EventType.OBSERVABLE_CALL_PHONE_CODE,threadMode = ThreadMode.MAIN)
    public void event(final OrderInfo orderInfo){

        // Also called directly by onClick type 4. callPhoneRequest runs only after the user
        // confirms; cancel just closes the dialog.
        final ConfirmDialog dialog = new ConfirmDialog(mContext);

        dialog.setMessage(mContext.getResources().getString(R.string._order_detail_call_phone_str));

        dialog.setLeftTitle(mContext.getString(R.string.call));
        dialog.setRightTitle(mContext.getString(R.string.cancel));
        dialog.setOnConfirmListener(new ConfirmDialog.OnConfirmListener() {
            @Override
            public void onConfirm(ConfirmDialog confirmDialog) {
                confirmDialog.dismiss();
                viewModel.callPhoneRequest(orderInfo);
            }
        });
        dialog.setOnCancelListener(new ConfirmDialog.OnCancelListener() {
            @Override
            public void onCancel(ConfirmDialog confirmDialog) {
                confirmDialog.dismiss();
            }
        });
        dialog.show();
    }

    // 删除订单
    @Subscribe(code = EventType.OBSERVABLE_DELETE_ONE_ORDER,threadMode = ThreadMode.MAIN)
    public void delOneOrder(OrderInfo orderInfo){
        // The view model performs the deletion; this handler does not notify the adapter itself.
        viewModel.delOneOrder(orderInfo);
    }

    @Subscribe(code = EventType.OBSERVABLE_REFRESH_ONE_ORDER_ITEM,threadMode = ThreadMode.MAIN)
    public void exChangeOrderStatus(final String order_no){
        MLog.i(TAG, "exChangeOrderStatus order_no = "+order_no);
        // Goes through refreshOneOrderList, which redraws every row whatever order_no is.
        refreshOneOrderList(order_no);
    }

    @Subscribe(code = EventType.OBSERVABLE_COMMENT_FINISH, threadMode = ThreadMode.MAIN)
    public void finishComment(String order_no){

        MLog.e("OBSERVABLE_COMMENT_FINISH");
        // Redraws only the row at the index the view model reports for order_no.
        mAdapter.notifyItemChanged(viewModel.getOrderIndex(order_no));
    }

    /**
     * Asks the user to confirm paying price yuan for order_no, then calls Apis.sendRedPacket. On
     * success, the order_reward button is hidden and only that row is redrawn. Any non-empty
     * message, from the server or from an error, is shown as a banner.
     */
    private void showPayMoneyDialog(String order_no, String price){
        mPayMoneyDialog = new ConfirmDialog2(mContext);

        mPayMoneyDialog.setMessage("即将从您的账户中扣除"+price+"元");

        mPayMoneyDialog.setLeftTitle("取消");
        mPayMoneyDialog.setRightTitle("确定");
        mPayMoneyDialog.setOnCancelListener(new ConfirmDialog2.OnCancelListener() {
            @Override
            public void onCancel(ConfirmDialog2 confirmDialog) {
                mPayMoneyDialog.dismiss();
            }
        });
        mPayMoneyDialog.setOnConfirmListener(new ConfirmDialog2.OnConfirmListener() {
            @Override
            public void onConfirm(ConfirmDialog2 confirmDialog) {

                mPayMoneyDialog.dismiss();

                Apis.sendRedPacket(order_no, price, new ResponseListener<BaseInfo>(){

                    @Override
                    public void onResponse(BaseInfo result) {
                        // The button is hidden and the row redrawn only when both the adapter and
                        // the view model exist; the server message is shown in either case.
                        if(mAdapter != null && viewModel != null){
                            viewModel.hideCommentButton(order_no, "order_reward");
                            mAdapter.notifyItemChanged(viewModel.getOrderIndex(order_no));
                        }
                        if(!TextUtils.isEmpty(result.msg)){
                            showBannerTips(result.msg);
                        }
                    }

                    @Override
                    public void onErrorResponse(Exception exception) {
                        if(!TextUtils.isEmpty(exception.getMessage())){
                            showBannerTips(exception.getMessage());
                        }
                    }
                });
            }
        });

        mPayMoneyDialog.show();
    }

    /**
     * Reward amounts from the most recent setData, read by the type 9 branch of onClick.
     */
    private ArrayList<RewardInfo> rewardList;
    /**
     * Holds the latest reward dialog; each type 9 tap replaces it.
     */
    private RewardRedEnvelopeDialog mRewardRedEnvelopeDialog;
}
