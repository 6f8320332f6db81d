/*
 * Searches for a service provider by the UID typed into a field and shows the result as either a
 * server-configured empty page or a list of users. Pressing the keyboard's search action calls
 * loadSearchData, which fills serviceSearchItemList and binds it to a new ServiceWishSearchAdapter
 * that reports wish clicks back through clickWish. Wish changes come back as RxBus events that
 * changeWishSuccess applies to the matching rows. search_uid and the list are saved with the
 * fragment's state, and onActivityCreated repeats the search when search_uid is already set at
 * that point.
 */
package com.torlenor.xiaoju.customer;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.anbetter.log.MLog;
import com.dating.rxbus.RxBus;
import com.dating.rxbus.annotation.Subscribe;
import com.dating.rxbus.thread.ThreadMode;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.fresco.helper.Phoenix;
import com.solnevel.beyond.fragment.BaseFragment;
import com.solnevel.beyond.listener.ResponseListener;
import com.solnevel.beyond.rxview.RxView;
import com.torlenor.xiaoju.R;
import com.torlenor.xiaoju.callback.SyncMessageCount;
import com.torlenor.xiaoju.common.EventType;
import com.torlenor.xiaoju.common.model.AjaxResultBlock;
import com.torlenor.xiaoju.customer.adapter.ServiceWishSearchAdapter;
import com.torlenor.xiaoju.customer.event.ServiceWishSearchClickHandler;
import com.torlenor.xiaoju.customer.model.ServiceSearchData;
import com.torlenor.xiaoju.customer.model.ServiceSearchItem;
import com.torlenor.xiaoju.dialog.ConfirmDialog;
import com.torlenor.xiaoju.network.Apis;
import com.torlenor.xiaoju.servicer.wish.model.WishButton;
import com.torlenor.xiaoju.sharedpreference.AppConfig;
import com.torlenor.xiaoju.utils.CollectManager;
import com.torlenor.xiaoju.utils.ToastUtils;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;

public class ServiceSearchWishFragment extends BaseFragment implements ServiceWishSearchClickHandler {

    private RelativeLayout mDeleteContainer;
    private EditText mEtSearch;
    private TextView mTvSearch;
    private RecyclerView recyclerView;
    private FrameLayout frameLayout;
    private SimpleDraweeView mEmptyDraweeView;
    private TextView mEmptyText;
    /**
     * UID last submitted from the keyboard; it is saved and restored with the state and cleared by
     * the cancel button.
     */
    private String search_uid;
    private ConfirmDialog mWishFillShowDialog;
    private ServiceWishSearchAdapter serviceWishSearchAdapter;
    /**
     * The same instance is handed to the adapter, so clearing it or editing its items here changes
     * what the adapter shows.
     */
    private ArrayList<ServiceSearchItem> serviceSearchItemList;
    /**
     * Text and image of the empty page, both taken from the server's emptyPageConfig callback.
     */
    private String emptyMessage;
    private String emptyImageUrl;
    private RelativeLayout relativeLayout;

    public static ServiceSearchWishFragment newInstance(Bundle bundle) {
        ServiceSearchWishFragment fragment = new ServiceSearchWishFragment();
        return fragment;
    }

    /**
     * Does nothing while no page host is attached; otherwise it shows the action bar with its
     * title and a back button.
     */
    @Override
    public void rebindActionBar() {
        if (mPageFragmentHost != null) {
            mPageFragmentHost.toggleActionBar(true);
            mPageFragmentHost.setActionBarTitle("查找用户");
            mPageFragmentHost.displayActionBarBack(true);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        relativeLayout = (RelativeLayout) findViewById(R.id.emptyLayout);
        mEtSearch = (EditText) findViewById(R.id.et_search);
        mEmptyDraweeView = (SimpleDraweeView) findViewById(R.id.emptyView);
        mEmptyText = (TextView) findViewById(R.id.emptyText);
        mTvSearch = (TextView) findViewById(R.id.tv_cancel);
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        mTvSearch.setText("取消");
        mDeleteContainer = (RelativeLayout) findViewById(R.id.delete_container);
        mEtSearch.setHint("搜索服务者UID");
        frameLayout = (FrameLayout) findViewById(R.id.fl_data_list);

        // The cancel text is only visible while the search field has focus.
        mEtSearch.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            public void onFocusChange(View view, boolean hasFocus) {
                if (hasFocus) {
                    mTvSearch.setVisibility(View.VISIBLE);
                } else {
                    mTvSearch.setVisibility(View.GONE);
                }
            }
        });

        mEtSearch.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            // INVISIBLE rather than GONE keeps the clear button's space in the layout, and turning
            // off clickability stops clicks on the hidden container.
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                if (!TextUtils.isEmpty(charSequence)) {
                    mDeleteContainer.setVisibility(View.VISIBLE);
                    mDeleteContainer.setClickable(true);
                } else {
                    mDeleteContainer.setVisibility(View.INVISIBLE);
                    mDeleteContainer.setClickable(false);
                }
            }

            public void afterTextChanged(Editable editable) {
            }
        });
        // Only IME_ACTION_SEARCH submits, and the text is sent as typed, even when empty.
        // Returning false lets the editor run its default handling of the action as well.
        mEtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search_uid = mEtSearch.getText().toString();
                    loadSearchData(search_uid);
                    hideSoftInputFromWindow(mEtSearch);
                }
                return false;
            }
        });

        mEtSearch.setCursorVisible(true);

        // The cancel button empties the list in place rather than replacing it, so the adapter's
        // notifyDataSetChanged redraws an empty list. Both null checks cover cancel being pressed
        // before any search has returned.
        RxView.clicks(mTvSearch, new Consumer<Object>() {
            @Override
            public void accept(Object s) throws Exception {
                mEtSearch.setText("");
                search_uid = "";
                if (serviceSearchItemList != null) {
                    serviceSearchItemList.clear();
                }
                if (serviceWishSearchAdapter != null) {
                    serviceWishSearchAdapter.notifyDataSetChanged();
                }
                hideSoftInputFromWindow(mEtSearch);
            }
        });

        // The clear button only empties the field; search_uid and the results shown stay as they
        // are.
        RxView.clicks(mDeleteContainer, new Consumer<Object>() {
            @Override
            public void accept(Object s) throws Exception {
                mEtSearch.setText("");
                hideSoftInputFromWindow(mEtSearch);
            }
        });

        // Brings back the results for a UID that was restored from saved state.
        if (!TextUtils.isEmpty(search_uid)) {
            loadSearchData(search_uid);
        }
    }

    @Override
    protected void recordState(Bundle outState) {
        // These keys must match the ones read in restoreState.
        outState.putString("search_uid", search_uid);
        outState.putParcelableArrayList("serviceSearchItemList", serviceSearchItemList);
    }

    @Override
    protected void restoreState(Bundle savedInstanceState) {
        if (null != savedInstanceState) {
            search_uid = savedInstanceState.getString("search_uid");
            serviceSearchItemList = savedInstanceState.getParcelableArrayList("serviceSearchItemList");
        }
    }

    public void loadSearchData(String uid) {
        String url = Uri
                .withAppendedPath(Uri.parse("https://mapi.example/"), "home/search_user")
                .buildUpon()
                .toString();
        HashMap<String, String> localParams = new HashMap<>();
        localParams.put("search_uid", uid);
        Apis.getServiceWishSearchList(url, localParams, new ResponseListener<ServiceSearchData>() {
            @Override
            public void onResponse(ServiceSearchData response) {
                // A non-null callback always takes priority over user_list. Only the
                // "emptyPageConfig" callback changes the screen; any other funcName leaves the
                // screen unchanged.
                if (response.callback != null) {
                    if (TextUtils.equals(response.callback.funcName, "emptyPageConfig")) {
                        emptyMessage = response.callback.funcData.text;
                        emptyImageUrl = response.callback.funcData.img_url;
                        relativeLayout.setVisibility(View.VISIBLE);
                        recyclerView.setVisibility(View.GONE);
                        mEmptyText.setText(emptyMessage);
                        Phoenix.with(mEmptyDraweeView).load(emptyImageUrl);
                    }
                } else {
                    // A response with neither a callback nor a user_list leaves the previous
                    // results on screen.
                    if (response.user_list != null) {
                        // A fresh list and adapter are built on every result, so rows from an
                        // earlier search never mix with new ones.
                        serviceSearchItemList = new ArrayList<ServiceSearchItem>(response.user_list);
                        serviceWishSearchAdapter = new ServiceWishSearchAdapter(mContext, serviceSearchItemList);
                        serviceWishSearchAdapter.setServiceWishSearchClickHandler(ServiceSearchWishFragment.this);
                        recyclerView.setAdapter(serviceWishSearchAdapter);
                        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
                        relativeLayout.setVisibility(View.GONE);
                        recyclerView.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onErrorResponse(Exception error) {
                // Any failure is shown only as a toast of the exception's message; the views keep
                // their current state.
                ToastUtils.showToast(error.getMessage());
            }
        });
    }

    /**
     * Hides the keyboard only when the input method is active and the field and its root view
     * exist. It uses the root's application window token. HIDE_NOT_ALWAYS leaves a keyboard open
     * if the user opened it explicitly.
     */
    public void hideSoftInputFromWindow(EditText editText) {
        InputMethodManager systemService = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (systemService.isActive() && editText != null && editText.getRootView() != null) {
            systemService.hideSoftInputFromWindow(editText.getRootView().getApplicationWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * Maps the row's button status to the collect flag. Status 1 sends 1, and any other status
     * sends 0; for example, status 2 sends 0. The uid is sent as a string with "search_user" as
     * the source. Rows without a user or a button are ignored.
     */
    @Override
    public void clickWish(View view, ServiceSearchItem wishUser) {
        if (wishUser == null || wishUser.wish_btn == null) {
            return;
        }
        if (wishUser.wish_btn.status == 1) {
            CollectManager.collect(String.valueOf(wishUser.uid), 1, "search_user");
        } else {
            CollectManager.collect(String.valueOf(wishUser.uid), 0, "search_user");
        }
    }

    /**
     * Runs on the main thread, so changeWishSuccess can touch the RecyclerView rows directly.
     */
    @Subscribe(code = EventType.OBSERVABLE_COLLECT_USER_SUCCESS, threadMode = ThreadMode.MAIN)
    public void onCollectUser(WishButton event) {
        changeWishSuccess(event);
    }

    private void changeWishSuccess(WishButton wishButton) {
        // The row updated is the one of the user the button belongs to, found by uid in the
        // adapter's list. If that row is not attached, findViewByPosition returns null.
        for (int position = 0; position < serviceSearchItemList.size(); position++) {
            if (serviceSearchItemList.get(position).uid == wishButton.uid) {
                View viewByPosition = recyclerView.getLayoutManager().findViewByPosition(position);
                if (viewByPosition == null) {
                    // The row binds this button when it comes back into view.
                    serviceSearchItemList.get(position).wish_btn = wishButton;
                    continue;
                }
                ServiceWishSearchAdapter.ServiceWishSearchViewHolder holder = (ServiceWishSearchAdapter.ServiceWishSearchViewHolder) recyclerView.getChildViewHolder(viewByPosition);
                holder.changeStatuWishBtn(wishButton);
            }
        }
        // Logs the current wishNew count after the rows are updated.
        MLog.i("wishNew---->", AppConfig.wishNew.get());
    }

    /**
     * Handles the VIP collect event, which carries the button inside an AjaxResultBlock. The count
     * to post is derived from AppConfig.wishNew: status 1 gives wishNew minus 1, and status 2
     * gives wishNew plus 1. With wishNew at 5, that is 4 or 6. Status 3 or any other value leaves
     * newSyncMessageCount at 0, and 0 is what gets posted.
     */
    @Subscribe(code = EventType.OBSERVABLE_COLLECT_VIP_USER_SUCCESS, threadMode = ThreadMode.MAIN)
    public void onCollectUser(AjaxResultBlock response) {
        // An event with no button is dropped without posting a count or touching any row.
        if (response.wish_btn != null) {
            int newSyncMessageCount = 0;
            switch (response.wish_btn.status) {
                case 1:
                    newSyncMessageCount = AppConfig.wishNew.get() - 1;
                    break;
                case 2:
                    newSyncMessageCount = AppConfig.wishNew.get() + 1;
                    break;
                case 3:
                    MLog.i("response.wish_btn.status-->" + response.wish_btn.status);
                    break;
            }
            // The post goes out before the row is redrawn, so listeners of SyncMessageCount see
            // the new count first; a row that is not attached is skipped by changeWishSuccess.
            RxBus.get().post(new SyncMessageCount(newSyncMessageCount));

            changeWishSuccess(response.wish_btn);
        }
    }

    @Override
    public boolean onBackPressed() {
        // Hides the keyboard before the base class decides whether it consumes the back press.
        hideSoftInputFromWindow(mEtSearch);
        return super.onBackPressed();
    }

    @Override
    public void onDestroyView() {
        // Runs before super.onDestroyView so that mEtSearch is still attached to a window when its
        // token is read.
        hideSoftInputFromWindow(mEtSearch);
        super.onDestroyView();
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.page_servicer_wish_search_fragment;
    }
}
