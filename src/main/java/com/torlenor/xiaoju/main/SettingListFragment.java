/*
 * Shows the settings screen as a list with pull-to-refresh turned off, loading its rows through
 * SettingRequest and drawing them with grey dividers of a single height. A tap reads the row's
 * SettingInfo and branches on its type and action: it opens a web page, opens a client page, or
 * shows a one-entry confirm dialog for clearing the cache or logging out. Confirming calls
 * clearCache or logout on the view model. The SettingView callbacks then update the cache row to
 * 0MB, or close the progress dialog, broadcast a LogoutCallback and switch the host to the splash
 * page.
 */
package com.torlenor.xiaoju.main;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.anbetter.log.MLog;
import com.dating.rxbus.RxBus;
import com.solnevel.beyond.core.IModel;
import com.solnevel.beyond.fragment.BaseListFragment;
import com.solnevel.beyond.listener.OnItemClickListener;
import com.torlenor.xiaoju.R;
import com.torlenor.xiaoju.callback.LogoutCallback;
import com.torlenor.xiaoju.common.DatingPageHost;
import com.torlenor.xiaoju.main.model.SettingCellModel;
import com.torlenor.xiaoju.main.model.SettingInfo;
import com.torlenor.xiaoju.main.model.SettingLogoutCellModel;
import com.torlenor.xiaoju.main.model.SettingRequest;
import com.torlenor.xiaoju.main.view.SettingView;
import com.torlenor.xiaoju.main.viewmodel.SettingViewModel;
import com.torlenor.xiaoju.nav.Navigator;
import com.torlenor.xiaoju.servicer.WhiteListDialogFragment;
import com.yqritc.recyclerviewflexibledivider.FlexibleDividerDecoration;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.List;

/**
 * 设置列表
 */
public class SettingListFragment extends
        BaseListFragment<SettingRequest, SettingView,
                SettingViewModel> implements SettingView,
        FlexibleDividerDecoration.SizeProvider , OnItemClickListener {
    /**
     * Tag passed to MLog for the messages logged in onItemClick.
     */
    private static final String TAG = "SettingListFragment";
    /**
     * Compared against SettingInfo.type in onItemClick; a row whose type is neither value does
     * nothing when tapped.
     */
    public static final int TO_NET = 1;
    public static final int TO_CLIENT = 2;

    /**
     * Only the most recently shown confirm dialog is kept here, since each menu call overwrites
     * it.
     */
    private WhiteListDialogFragment mDialogFragment;

    public static SettingListFragment newInstance() {
        return new SettingListFragment();
    }

    /**
     * Does nothing until a page host is attached.
     */
    @Override
    public void rebindActionBar() {
        if(mPageFragmentHost != null) {
            mPageFragmentHost.toggleActionBar(true);
            mPageFragmentHost.setActionBarTitle("设置");
            mPageFragmentHost.displayActionBarBack(true);
        }
    }

    @Override
    protected SettingRequest getList() {
        return new SettingRequest();
    }

    @Override
    protected SettingViewModel createViewModel() {
        return new SettingViewModel();
    }

    @Override
    protected void addItemDecoration() {
        // The colour comes from a resource, and the size is asked of this fragment through
        // dividerSize.
        mRecyclerView.addItemDecoration(
                new HorizontalDividerItemDecoration.Builder(getContext())
                        .colorResId(R.color.grey_background)
                        .sizeProvider(this)
                        .build()
        );
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setBackground(R.color.app_background_color);
    }

    @Override
    public int dividerSize(int position, RecyclerView parent) {
        // Every divider gets the same pixel height, so position and parent are not used.
        return mContext.getResources().getDimensionPixelSize(R.dimen.divider_height);
    }

    @Override
    protected void setOnItemClickListeners() {
        // The base listeners are set first, then this fragment is attached so adapter taps reach
        // onItemClick.
        super.setOnItemClickListeners();
        mAdapter.setOnItemClickListener(this);
    }

    @Override
    protected void setRefreshEnabled() {
        // The list loads without a pull gesture; the null check lets this run before the layout
        // exists.
        if(mPullRefreshLayout != null) {
            mPullRefreshLayout.setEnabled(false);
        }
    }

    @Override
    public void onItemClick(View itemView, Object model, int position) {
        // Both cell models wrap a SettingInfo. Any other model, or a cell with null data, leaves
        // settingInfo null and the method returns early.
        SettingInfo settingInfo = null;
        if(model instanceof SettingLogoutCellModel) {
            SettingLogoutCellModel settingLogoutCellModel = (SettingLogoutCellModel)model;
            settingInfo = settingLogoutCellModel.getData();
        } else if(model instanceof SettingCellModel) {
            SettingCellModel settingCellModel = (SettingCellModel)model;
            settingInfo = settingCellModel.getData();
        }

        if(settingInfo == null) {
            return;
        }

        if(settingInfo.type == TO_NET) {
            MLog.i(TAG, "打开网页");
            Bundle bundle = new Bundle();
            // The page title travels in the bundle under the key "title", and the action is used
            // as the address.
            bundle.putString("title", settingInfo.title);
            Navigator.goToWebFragment(settingInfo.action, bundle);
        } else if(settingInfo.type == TO_CLIENT) {
            MLog.i(TAG, "打开特定客户端页面.");
            // TextUtils.equals accepts null, so a missing action falls through to goToPage. For
            // example, type 2 with action "about" calls Navigator.goToPage("about").
            if(TextUtils.equals(settingInfo.action, "cache")) {
                showClearCacheMenu();
            } else if(TextUtils.equals(settingInfo.action, "logout")) {
                showLogoutMenu();
            } else {
                Navigator.goToPage(settingInfo.action);
            }
        }
    }

    public void showClearCacheMenu() {
        Bundle args = new Bundle();

        // The dialog lists a single entry, the confirm text, so index 0 is its only item.
        final String[] strings = new String[] {getContext().getResources().getString(R.string.confirm)};
        args.putStringArray(WhiteListDialogFragment.EXTRA_LIST, strings);
        mDialogFragment = WhiteListDialogFragment.createInstance(args);
        mDialogFragment.show(getChildFragmentManager(), "tag");

        // The listener is attached after show, and it is kept on the dialog stored in
        // mDialogFragment.
        mDialogFragment.setOnItemClickListener(new WhiteListDialogFragment.OnItemClickListener() {
            @Override
            public void OnItemClicked(int index) {
                // The tapped entry is matched by text against the confirm string, not by index.
                if(TextUtils.equals(strings[index], getContext().getResources().getString(R.string.confirm))) {
                    viewModel.clearCache();
                }
            }

            @Override
            public void onCancelClicked() {

            }
        });
    }

    public void showLogoutMenu() {
        Bundle args = new Bundle();

        final String[] strings = new String[] {getContext().getResources().getString(R.string.confirm)};
        args.putStringArray(WhiteListDialogFragment.EXTRA_LIST, strings);
        mDialogFragment = WhiteListDialogFragment.createInstance(args);
        mDialogFragment.show(getChildFragmentManager(), "tag");

        mDialogFragment.setOnItemClickListener(new WhiteListDialogFragment.OnItemClickListener() {
            @Override
            public void OnItemClicked(int index) {
                MLog.i("index = " + index);
                if(index == 0) {
                    // The progress dialog stays open until onLogoutSuccess or showBannerTips
                    // closes it.
                    showProgressDialog("正在登出...");
                    viewModel.logout();
                }
            }

            @Override
            public void onCancelClicked() {

            }
        });
    }

    @Override
    public void refreshSettingCacheItem() {
        // Only SettingCellModel rows are checked; logout rows are SettingLogoutCellModel and are
        // skipped.
        List<IModel> list = mList.getItems();
        for (IModel model : list) {
            if(model instanceof SettingCellModel) {
                SettingCellModel settingCellModel = (SettingCellModel)model;
                SettingInfo settingInfo = settingCellModel.getData();
                if(TextUtils.equals(settingInfo.id, "cache")) {
                    // A non-empty des makes SettingViewHolder show this text and hide the arrow,
                    // so the row reads 0MB after the rebind.
                    settingInfo.des = "0MB";
                    mAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    @Override
    public void onLogoutSuccess() {
        // The progress dialog closes first, then subscribers hear of the logout through RxBus,
        // then the host leaves this page. The cast requires the host to be a DatingPageHost.
        dismissProgressDialog();
        RxBus.get().post(new LogoutCallback());
        if(mPageFragmentHost != null) {
            ((DatingPageHost)mPageFragmentHost).showSplashPage();
        }
    }

    @Override
    public void showBannerTips(String message) {
        // Besides showing the message, this closes any progress dialog left open, such as the one
        // shown for logout.
        super.showBannerTips(message);
        dismissProgressDialog();
    }

    @Override
    public void showLoginPage() {

    }

}
