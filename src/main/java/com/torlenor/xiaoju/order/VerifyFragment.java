/*
 * Shows the verification screen for one order and pays it for the chosen coaches. userList holds
 * those coaches: setData seeds it from the loaded VerifyInfo, the
 * OBSERVABLE_DELEGATE_ORDER_USER_UPDATE_STATUS event replaces it and recomputes the price on list
 * item 1, and the pay click turns it into a uid list for viewModel.payOrder. setData also shows or
 * hides the pay views by show_pay, and tapping an item with a shop opens that store.
 */
package com.torlenor.xiaoju.order;

import android.os.Bundle;
import android.view.View;

import com.dating.rxbus.annotation.Subscribe;
import com.dating.rxbus.thread.ThreadMode;
import com.solnevel.beyond.fragment.BaseListFragment;
import com.solnevel.beyond.listener.OnItemClickListener3;
import com.solnevel.beyond.rxview.RxView;
import com.torlenor.xiaoju.R;
import com.torlenor.xiaoju.common.EventType;
import com.torlenor.xiaoju.nav.Navigator;
import com.torlenor.xiaoju.order.model.OrderDetailInfo;
import com.torlenor.xiaoju.order.model.OrderDetailUser;
import com.torlenor.xiaoju.order.model.VerifyInfo;
import com.torlenor.xiaoju.order.model.VerifyRequest;
import com.torlenor.xiaoju.order.view.VerifyView;
import com.torlenor.xiaoju.order.viewmodel.VerifyViewModel;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;

public class VerifyFragment extends BaseListFragment<VerifyRequest, VerifyView, VerifyViewModel>
        implements OnItemClickListener3 {
    private final static String TAG = "VerifyFragment";
    private View order_verify_pay;
    private View order_detail_bottom_Layout;
    private String order_id;
    /**
     * Read at click time, so a payment uses whatever the latest event or setData left here.
     */
    ArrayList<OrderDetailUser> userList = new ArrayList<OrderDetailUser>();

    public static VerifyFragment newInstance(Bundle bundle) {
        VerifyFragment fragment = new VerifyFragment();
        // The order id is kept both in the arguments and in the field. onCreate reads it back from
        // the arguments, which Android restores when it recreates the fragment.
        fragment.setArguments(bundle);
        fragment.order_id = bundle.getString("order_id");
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            order_id = getArguments().getString("order_id");
        }
    }

    @Override
    public void rebindActionBar() {
        mPageFragmentHost.toggleActionBar(true);
        mPageFragmentHost.displayActionBarBack(true);
        mPageFragmentHost.setActionBarTitle(getString(R.string._verify_order_title));
    }

    @Override
    protected VerifyRequest getList() {
        return new VerifyRequest(order_id);
    }

    @Override
    protected VerifyViewModel createViewModel() {
        return new VerifyViewModel();
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.verify_fragment;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        order_verify_pay = findViewById(R.id.order_verify_pay);
        order_detail_bottom_Layout = findViewById(R.id.order_detail_bottom_Layout);
        // The consumer runs on each click of the pay view found above, sending order_id and the
        // current userList.
        RxView.clicks(order_verify_pay, new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                viewModel.payOrder(order_id, bornCoachUids(userList));
            }
        });
    }

    /**
     * Builds a bracketed, comma-separated list of coach_uid values: uids 7 and 9 give "[7,9]", and
     * an empty list gives "[]".
     */
    public String bornCoachUids(ArrayList<OrderDetailUser> users) {
        StringBuilder builder = new StringBuilder();
        builder.append("[");
        for (int i = 0; i < users.size(); i++) {
            builder.append(users.get(i).coach_uid);
            if (i != users.size() - 1) {
                builder.append(",");
            }
        }
        builder.append("]");
        return builder.toString();
    }

    @Subscribe(code = EventType.OBSERVABLE_DELEGATE_ORDER_USER_UPDATE_STATUS, threadMode = ThreadMode.MAIN)
    public void event(ArrayList<OrderDetailUser> users) {
        userList.clear();
        userList.addAll(users);
        try {
            // Item 1 is taken to be the OrderDetailInfo. Its price becomes coach_price times the
            // coach count, truncated: coach_price "12.5" with 3 coaches gives 37.5, shown as "37".
            // A non-numeric coach_price is caught and leaves the price as it was.
            OrderDetailInfo info = (OrderDetailInfo) mList.getItem(1);
            if (info != null) {
                info.price = String.valueOf((int) (Float.valueOf(info.coach_price) * users.size()));
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void setData(VerifyRequest data) {
        super.setData(data);
        try {
            VerifyInfo info = mList.getOrderDetailInfoList();
            userList.clear();
            userList.addAll(info.user_list);
            // A show_pay of 0 hides both the pay button and the bottom layout; any other value
            // shows them. If info or user_list is missing, the exception is caught, the
            // visibilities stay as before, and userList may already have been cleared.
            order_verify_pay.setVisibility(info.show_pay == 0 ? View.GONE : View.VISIBLE);
            order_detail_bottom_Layout.setVisibility(info.show_pay == 0 ? View.GONE : View.VISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void setOnItemClickListeners() {
        super.setOnItemClickListeners();
        mAdapter.setOnItemClickListener3(this);
    }

    @Override
    public void onClick(View view, Object o, int position, int itemType) {
        // Items that are not OrderDetailInfo fail the cast and the exception is caught. A shop_id
        // of 0 opens nothing, so only rows with a shop navigate.
        if (o != null) {
            try {
                OrderDetailInfo info = (OrderDetailInfo) o;
                if (info.shop_id != 0) {
                    Navigator.goToStoreDetail(String.valueOf(info.shop_id), 1);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
