/*
 * Store search page. With an empty box it shows the user's recent stores, and with text it runs a
 * paged search. Every text change and every press of the keyboard's search key passes the text to
 * the view model's updateRequestData, and the delete button resets the query to empty. Tapping a
 * recent store moves it to the front of the list saved in AppConfig, pops two pages and posts the
 * store's address to the page that opened the search. Tapping a search result opens the store
 * detail page instead, which completes the choice itself.
 */
package com.torlenor.xiaoju.customer;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.anbetter.log.MLog;
import com.dating.rxbus.RxBus;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.solnevel.beyond.fragment.BasePagingListFragment;
import com.solnevel.beyond.listener.OnItemClickListener3;
import com.solnevel.beyond.rxview.RxView;
import com.torlenor.xiaoju.R;
import com.torlenor.xiaoju.common.EventType;
import com.torlenor.xiaoju.customer.common.model.StoreInfo;
import com.torlenor.xiaoju.customer.conts.CustomerConstants;
import com.torlenor.xiaoju.customer.model.StoreHistoryCellModel;
import com.torlenor.xiaoju.customer.model.StoreHistoryRequest;
import com.torlenor.xiaoju.customer.view.StoreHistoryView;
import com.torlenor.xiaoju.customer.viewmodel.StoreHistoryViewModel;
import com.torlenor.xiaoju.nav.Navigator;
import com.torlenor.xiaoju.sharedpreference.AppConfig;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

/**
 * Description：门店搜索列表页面
 */

public class StoreHistoryListFragment
        extends BasePagingListFragment<StoreHistoryRequest, StoreHistoryView, StoreHistoryViewModel>
        implements StoreHistoryView, TextWatcher, OnItemClickListener3<StoreHistoryCellModel> {
    public static final String KEY_FILTER_HISTORY = "filter_history_list";
    /**
     * Arguments from newInstance. loadData passes them to initIntentData when the box is empty,
     * and recordState and restoreState keep them across recreation.
     */
    private Bundle mIntentBundle;
    private FrameLayout frameLayout;
    private View mDeleteView;
    private EditText mEditKey;

    public static StoreHistoryListFragment newInstance(Bundle bundle) {

        StoreHistoryListFragment fragment = new StoreHistoryListFragment();
        fragment.mIntentBundle = bundle;
        return fragment;
    }


    @Override
    public void rebindActionBar() {
        mPageFragmentHost.toggleActionBar(false);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_store_history;
    }

    @Override
    protected StoreHistoryRequest getList() {
        return new StoreHistoryRequest();
    }

    @Override
    protected StoreHistoryViewModel createViewModel() {
        return new StoreHistoryViewModel();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mEditKey = (EditText) findViewById(R.id.et_search);
        // Attaches a handler to the cancel button that goes back one page.
        onClickCancel(findViewById(R.id.tv_cancel));
        frameLayout = (FrameLayout) findViewById(R.id.fl_data_list);
        mEditKey.addTextChangedListener(this);
        mEditKey.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(final TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // Returning false leaves the editor's own handling of the key in place.
                    viewModel.updateRequestData(v.getText().toString());
                }
                return false;
            }
        });
        // The delete button has to be found before onClickDelete attaches its click handler to it.
        mDeleteView = findViewById(R.id.delete_container);
        mEditKey.setCursorVisible(true);
        onClickDelete();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // mEditKey is assigned in onViewCreated, which runs before this, so the keyboard opens on
        // the search box.
        showSoftKeyboard(mEditKey);
    }

    private void onClickDelete() {

        RxView.clicks(mDeleteView, new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // Clearing the text also fires onTextChanged, which hides the delete button and
                // makes it unclickable.
                mEditKey.setText("");
                viewModel.updateRequestData("");
            }
        });
    }

    @Override
    protected void recordState(Bundle bundle) {
        super.recordState(bundle);
        if (bundle != null) {
            bundle.putBundle("arguments", mIntentBundle);
            bundle.putBoolean("first", true);

        }
    }

    @Override
    protected void restoreState(Bundle bundle) {
        super.resetInstanceState();
        // Only the arguments are read back. A missing or null entry leaves mIntentBundle as it is.
        if (bundle != null && bundle.containsKey("arguments")) {
            if (bundle.getBundle("arguments") != null) {
                mIntentBundle = bundle.getBundle("arguments");
            }
        }
    }

    @Override
    public void loadData() {
        // An empty box loads the recent-store list from the arguments instead of making a paged
        // request. Any text uses the base class's paged load.
        if (TextUtils.isEmpty(mEditKey.getText().toString())) {
            viewModel.initIntentData(mIntentBundle);
            viewModel.initRequestData();
        } else {
            super.loadData();
        }

    }

    @Override
    public void setData(StoreHistoryRequest data) {
        super.setData(data);
        // An empty result shows the empty-page message inside the list container, and any data
        // hides it.
        if (!viewModel.isDataReady()) {
            showEmptyMessage(frameLayout, R.drawable.blank_page_qiangdan, "未找到合适店铺");
        } else {
            hideEmptyView();
        }
    }

    private void onClickCancel(View view) {
        RxView.clicks(view, new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                Navigator.goBack();
            }
        });
    }

    @Override
    protected void setOnItemClickListeners() {
        super.setOnItemClickListeners();
        mAdapter.setOnItemClickListener3(this);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // INVISIBLE rather than GONE keeps the button's space in the layout. Making it unclickable
        // stops taps on the hidden button.
        if (!TextUtils.isEmpty(s)) {
            mDeleteView.setVisibility(View.VISIBLE);
            mDeleteView.setClickable(true);
        } else {
            mDeleteView.setVisibility(View.INVISIBLE);
            mDeleteView.setClickable(false);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Runs on every edit, so the query keeps up with the box as the user types, not only when
        // the search key is pressed.
        viewModel.updateRequestData(s.toString());
    }

    @Override
    protected void setRefreshEnabled() {
        if (mPullRefreshLayout != null) {
            // Pull-to-refresh is turned off; new loads come from typing instead.
            mPullRefreshLayout.setEnabled(false);
        }
    }


    @Override
    public void onClick(View view, StoreHistoryCellModel storeHistoryCellModel, int row, int col) {

        // An empty box means the tapped row is a recent store, so it is chosen at once.
        if (TextUtils.isEmpty(mEditKey.getText().toString())) {
            List<StoreInfo> storeInfoList = new ArrayList<>();
            if (!TextUtils.isEmpty(AppConfig.chooseStoreList.get())) {
                Gson gson = new Gson();
                storeInfoList = gson.fromJson(AppConfig.chooseStoreList.get(), new TypeToken<List<StoreInfo>>() {
                }.getType());
            }
            // Moves the store to the front without a duplicate, using StoreInfo's equality, and
            // saves the list before leaving the page.
            if (storeInfoList.contains(storeHistoryCellModel.getData()))
                storeInfoList.remove(storeHistoryCellModel.getData());

            storeInfoList.add(0, storeHistoryCellModel.getData());

            Gson gson = new Gson();
            AppConfig.chooseStoreList.put(gson.toJson(storeInfoList));
            Navigator.goBack();
            Navigator.goBack();
            // Only the release, other and delegate-order sources get an address event. Any other
            // source just pops the two pages.
            if (viewModel.pageFrom == CustomerConstants.FROM_CODE_RELEASE) {
                RxBus.get().post(EventType.CODE_RELEASE_ADDRESS_BACK, viewModel.getReleaseAddress(storeHistoryCellModel.getData()));
            } else if (viewModel.pageFrom == CustomerConstants.FROM_CODE_OTHER) {
                MLog.e("finish", "StoreDetailFragment 关闭当前页后 FROM_CODE_RELEASE");
                RxBus.get().post(EventType.ORDER_AGAIN_ADDRESS_RESULT_CODE, viewModel.getReleaseAddress(storeHistoryCellModel.getData()));
            } else if (viewModel.pageFrom == CustomerConstants.FROM_DELEGATE_ORDER) {
                RxBus.get().post(EventType.OBSERVABLE_DELEGATE_ORDER_STATUS, viewModel.getReleaseAddress(storeHistoryCellModel.getData()));
            }
        } else {
            // A search result opens the detail page and passes the shop id, the source, true and
            // the chosen city. The detail page then finishes the choice and pops back past this
            // page.
            Navigator.goToStoreDetail(storeHistoryCellModel.getData().shopId, viewModel.pageFrom, true, viewModel.chosenCity);
        }
    }
}
