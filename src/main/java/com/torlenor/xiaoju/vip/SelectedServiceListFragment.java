/*
 * Lists the servicers for the card in the "share_info" entity and lets the user pick some and send
 * the choice for that card_id. The base list fragment loads a SelectedServiceRequest built by
 * getList and hands it back through setData. When the request has showCheck set, a confirm bar
 * appears showing the selected count from the view model. The adapter reports selection changes
 * through onUserSelected, which refreshes that count. Tapping confirm calls viewModel.send, and
 * sendSuccess then returns to the previous page.
 */
package com.torlenor.xiaoju.vip;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solnevel.beyond.adapter.BaseListAdapter;
import com.solnevel.beyond.fragment.BaseListFragment;
import com.solnevel.beyond.rxview.RxView;
import com.torlenor.xiaoju.R;
import com.torlenor.xiaoju.chat.model.ShopShareInfoEntity;
import com.torlenor.xiaoju.customer.event.OnUserSelectedListener;
import com.torlenor.xiaoju.customer.model.ServerUserCellModel;
import com.torlenor.xiaoju.customer.model.ServerUserInfo;
import com.torlenor.xiaoju.nav.Navigator;
import com.torlenor.xiaoju.vip.adapter.SelectedServiceAdapter;
import com.torlenor.xiaoju.vip.model.SelectedServiceRequest;
import com.torlenor.xiaoju.vip.view.SelectedServiceView;
import com.torlenor.xiaoju.vip.viewmodel.SelectedServiceViewModel;

public class SelectedServiceListFragment extends BaseListFragment<SelectedServiceRequest, SelectedServiceView, SelectedServiceViewModel> implements
        SelectedServiceView, OnUserSelectedListener {

    private ShopShareInfoEntity mShareInfoEntity;

    private RelativeLayout mGrabConfirmLayout;
    private TextView tvConfirm;
    private TextView tvSelectedCount;
    private TextView tvNoSelectCount;

    /**
     * The args must carry "share_info". getList and the confirm click both read
     * mShareInfoEntity.card_id, so a missing entry only fails later, with a NullPointerException
     * there.
     */
    public static SelectedServiceListFragment newInstance(Bundle args) {
        SelectedServiceListFragment fragment = new SelectedServiceListFragment();
        fragment.mShareInfoEntity = args.getParcelable("share_info");
        return fragment;
    }

    @Override
    public void rebindActionBar() {
        mPageFragmentHost.toggleActionBar(true);
        mPageFragmentHost.setActionBarTitle("选择服务者");
        mPageFragmentHost.displayActionBarBack(true);
    }


    @Override
    protected int getLayoutRes() {
        return R.layout.selected_service_fragment;
    }

    @Override
    protected SelectedServiceRequest getList() {
        return new SelectedServiceRequest(mShareInfoEntity.card_id);
    }

    @Override
    protected SelectedServiceViewModel createViewModel() {
        return new SelectedServiceViewModel();
    }

    @Override
    protected BaseListAdapter createAdapter(SelectedServiceRequest list) {
        return new SelectedServiceAdapter(list, this);
    }

    /**
     * Pull-to-refresh is turned off, so this list reloads only through the base fragment's own
     * loading.
     */
    @Override
    protected void setRefreshEnabled() {
        if (mPullRefreshLayout != null)
            mPullRefreshLayout.setEnabled(false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // These views are fetched after super.onViewCreated has inflated the layout. setData and
        // onUserSelected use them, so those calls must come after this point.
        mGrabConfirmLayout = (RelativeLayout) findViewById(R.id.grab_confirm_layout);
        tvConfirm = (TextView) findViewById(R.id.tv_confirm);
        tvSelectedCount = (TextView) findViewById(R.id.tv_selected_count);
        tvNoSelectCount = (TextView) findViewById(R.id.tv_no_select_count);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setBackground(R.color.grey_background);
        // The click is ignored while viewModel is null; otherwise it sends the same card_id that
        // getList used to request the list.
        RxView.clicks(tvConfirm,
                o -> {
                    if (viewModel != null)
                        viewModel.send(mShareInfoEntity.card_id);
                });
    }

    @Override
    public void setData(SelectedServiceRequest list) {
        super.setData(list);
        // showCheck decides whether a selection can be confirmed at all. For example, with 3
        // servicers already selected the label reads has_choose + "3" + person.
        if (list.showCheck) {
            mGrabConfirmLayout.setVisibility(View.VISIBLE);
            tvNoSelectCount.setVisibility(View.GONE);
            tvSelectedCount.setVisibility(View.VISIBLE);
            // The count comes from the view model's selection state, not from the list passed in.
            int selectedServerCount = viewModel.getSelectedServerCount();
            tvSelectedCount.setText(getString(R.string.has_choose) + selectedServerCount + getString(R.string.person));
        } else {
            mGrabConfirmLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onUserSelected(View view, ServerUserCellModel item) {
        if (viewModel != null) {
            int selectedServerCount = viewModel.getSelectedServerCount();
            if (selectedServerCount > 0) {
                tvNoSelectCount.setVisibility(View.GONE);
                tvSelectedCount.setVisibility(View.VISIBLE);
                tvSelectedCount.setText(getString(R.string.has_choose) + selectedServerCount + getString(R.string.person));
            } else {
                tvSelectedCount.setVisibility(View.GONE);
                tvNoSelectCount.setVisibility(View.VISIBLE);
            }
        }

    }

    @Override
    public void onUnlock(ServerUserCellModel item) {

    }

    @Override
    public void videoCall(ServerUserCellModel item) {

    }

    @Override
    public void onUserSpaceIn(View view, ServerUserCellModel item) {
        ServerUserInfo data = item.getData();
        // Items without user data are ignored; the coach uid is passed to the space page as a
        // string.
        if (data != null) {
            Navigator.goToServiceSpaceFragment(String.valueOf(data.coach_uid));
        }
    }

    @Override
    public void share() {

    }

    @Override
    public void sendSuccess() {
        // Once sending succeeds, the page closes itself instead of refreshing the list.
        Navigator.goBack();
    }


}
