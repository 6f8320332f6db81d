/*
 * Searches servicers by a complete ID or phone number and shows the results in a paged list.
 * Either the keyboard's search action or the "搜索" button copies the text into the view model's
 * filter and calls loadListData(true). The results come back through setData, which caches them in
 * mData and shows either the list or an empty-result message inside fl_data_list. The clear button
 * empties both the field and the filter. Item taps come through onClick with a type code: 0 opens
 * the servicer's space and 1 opens a chat. The view lookups and listener wiring in
 * onActivityCreated must happen before any search can run.
 */
package com.torlenor.xiaoju.vip;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solnevel.beyond.fragment.BasePagingListFragment;
import com.solnevel.beyond.rxview.RxView;
import com.solnevel.beyond.view.BasePagingListView;
import com.torlenor.xiaoju.R;
import com.torlenor.xiaoju.nav.Navigator;
import com.torlenor.xiaoju.vip.model.ServicerPoolInfo;
import com.torlenor.xiaoju.vip.model.ServicerSearchRequest;
import com.torlenor.xiaoju.vip.view.OnServicerItemViewCallback;
import com.torlenor.xiaoju.vip.viewmodel.ServicerSearchViewModel;
import com.yqritc.recyclerviewflexibledivider.FlexibleDividerDecoration;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

public class ServicerSearchFragment extends BasePagingListFragment<ServicerSearchRequest, BasePagingListView<ServicerSearchRequest>, ServicerSearchViewModel>
        implements FlexibleDividerDecoration.SizeProvider, OnServicerItemViewCallback {
    private EditText mEtSearch;
    private TextView mTvSearch;
    private RelativeLayout mDeleteContainer;
    private FrameLayout frameLayout;
    private ServicerSearchRequest mData;

    /**
     * The bundle is not read; every instance starts with an empty search request.
     */
    public static ServicerSearchFragment newInstance(Bundle arg) {
        return new ServicerSearchFragment();
    }

    @Override
    public void rebindActionBar() {
        mPageFragmentHost.toggleActionBar(true);
        mPageFragmentHost.setActionBarTitle("发起聊天");
        mPageFragmentHost.displayActionBarBack(true);
    }


    /**
     * Pull-to-refresh is disabled, so results change only when the user explicitly searches.
     */
    @Override
    protected void setRefreshEnabled() {
        if (mPullRefreshLayout != null)
            mPullRefreshLayout.setEnabled(false);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.page_servicer_search_fragment;
    }

    @Override
    protected ServicerSearchRequest getList() {
        return new ServicerSearchRequest();
    }

    @Override
    protected ServicerSearchViewModel createViewModel() {
        return new ServicerSearchViewModel();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    protected void setOnItemClickListeners() {
        super.setOnItemClickListeners();
        // Registers this fragment as the adapter's third click listener, so onClick below receives
        // each item tap together with its type code.
        mAdapter.setOnItemClickListener3(this);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mEtSearch = (EditText) findViewById(R.id.et_search);
        mTvSearch = (TextView) findViewById(R.id.tv_cancel);
        // The tv_cancel view from the layout is reused as the search trigger and relabeled
        // accordingly.
        mTvSearch.setText("搜索");
        mDeleteContainer = (RelativeLayout) findViewById(R.id.delete_container);
        mEtSearch.setHint("请输入完整的 ID和手机号码");
        frameLayout = (FrameLayout) findViewById(R.id.fl_data_list);
        mEtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The clear button is shown and clickable only while there is text. INVISIBLE
                // rather than GONE keeps its space in the layout, so the field does not jump.
                if (!TextUtils.isEmpty(s)) {
                    mDeleteContainer.setVisibility(View.VISIBLE);
                    mDeleteContainer.setClickable(true);
                } else {
                    mDeleteContainer.setVisibility(View.INVISIBLE);
                    mDeleteContainer.setClickable(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        mEtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action triggers a query. Returning false leaves the event to the
                // editor's default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    viewModel.setSearchFilter(mEtSearch.getText().toString());
                    viewModel.loadListData(true);
                    hideSoftKeyboard();
                }
                return false;
            }
        });

        mEtSearch.setCursorVisible(true);

        // Runs the same three steps as the keyboard search action, so both entry points behave
        // alike.
        RxView.clicks(mTvSearch, o -> {
            viewModel.setSearchFilter(mEtSearch.getText().toString());
            viewModel.loadListData(true);
            hideSoftKeyboard();
        });

        // Clearing resets the text and the filter but does not call loadListData, so the earlier
        // results stay on screen until the next search.
        RxView.clicks(mDeleteContainer, o -> {
            mEtSearch.setText("");
            viewModel.setSearchFilter("");
        });

    }

    @Override
    public void loadData(boolean isInitialized) {
        // Re-applies the cached result only when the view model reports data ready; the
        // isInitialized argument is not consulted.
        if (viewModel.isDataReady()) {
            setData(mData);
        }
    }

    @Override
    public void setData(ServicerSearchRequest data) {
        super.setData(data);
        // The data is kept so loadData can redisplay it without a new request.
        mData = data;
        // The view model decides emptiness, and the empty message is drawn inside fl_data_list
        // rather than replacing the whole page.
        if (viewModel.isEmpty()) {
            showEmptyMessage(frameLayout, R.drawable.blank_page_qiangdan, "未搜索到该用户～");
        } else {
            hideEmptyView();
            showContent();
        }
    }

    @Override
    protected void addItemDecoration() {
        final Context context = mRecyclerView.getContext();

        // Dividers start _margin68 in from the left with no right margin; showLastDivider also
        // draws one under the final item.
        mRecyclerView.addItemDecoration(
                new HorizontalDividerItemDecoration.Builder(context)
                        .colorResId(R.color.grey_background)
                        .sizeProvider(this)
                        .margin(context.getResources().getDimensionPixelSize(R.dimen._margin68), 0)
                        .showLastDivider().build());
    }


    @Override
    public int dividerSize(int position, RecyclerView parent) {
        // Every position gets the same divider_height, whatever the position or parent.
        return mContext.getResources().getDimensionPixelSize(R.dimen.divider_height);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * 响应服务者点击事件
     *
     * @param view 服务者点击view
     * @param item 服务者数据
     * @param type 服务者点击事件 类型 0--跳转服务者空间 ；1--发起聊天
     */
    @Override
    public void onClick(View view, ServicerPoolInfo item, int position, int type) {
        // Type codes other than 0 and 1 fall through with no action.
        if (type == 0) {
            Navigator.goToServiceSpaceFragment(item.coach_uid);
        } else if (type == 1) {
            Bundle bundle = new Bundle();
            bundle.putString("nickname", item.nickname);
            // Long.parseLong throws NumberFormatException if coach_uid is not a plain decimal
            // number, so chat only works for numeric uids.
            bundle.putLong("chat_uid", Long.parseLong(item.coach_uid));
            Navigator.goToChat(bundle);
        }

    }

    @Override
    public boolean isFromSearch() {
        // Always returns true, so item views built with this callback know they are shown in
        // search results.
        return true;
    }

}
