/*
 * Backs the settings list screen with two actions: logging out through the network API and wiping
 * cached data. Every view call is guarded by isViewAttached, so a detached screen skips its update
 * while the work still runs.
 */
package com.torlenor.xiaoju.main.viewmodel;

import androidx.fragment.app.FragmentActivity;

import com.facebook.fresco.helper.Phoenix;
import com.solnevel.beyond.listener.ResponseListener;
import com.solnevel.beyond.viewmodel.BaseListViewModel;
import com.torlenor.xiaoju.common.DBOpenHelper;
import com.torlenor.xiaoju.main.SettingListFragment;
import com.torlenor.xiaoju.main.model.SettingRequest;
import com.torlenor.xiaoju.main.view.SettingView;
import com.torlenor.xiaoju.network.Apis;
import com.torlenor.xiaoju.network.model.BaseInfo;
import com.torlenor.xiaoju.utils.FileUtils;

public class SettingViewModel extends BaseListViewModel<SettingRequest, SettingView> {

    @Override
    public boolean needsToRefresh() {
        return false;
    }

    @Override
    public boolean needsClearState() {
        return false;
    }

    public void logout() {
        Apis.logout(new ResponseListener<BaseInfo>() {
            @Override
            public void onResponse(BaseInfo response) {
                // The response can arrive after the screen is gone, so the success callback is
                // dropped then.
                if (isViewAttached()) {
                    getView().onLogoutSuccess();
                }
            }

            @Override
            public void onErrorResponse(Exception error) {
                if (isViewAttached()) {
                    getView().showBannerTips(error.getMessage());
                }
            }
        });
    }

    public void clearCache() {
        Phoenix.clearDiskCaches();
        if (isViewAttached()) {
            // Casts the view to SettingListFragment; getActivity can be null, and local files are
            // then left in place.
            FragmentActivity activity = ((SettingListFragment)getView()).getActivity();
            if (activity != null) {
                FileUtils.clearAll(activity);
            }
        }
        // These tables are emptied even when no view is attached.
        DBOpenHelper.get().getChatMessageInfoDao().deleteAll();
        DBOpenHelper.get().getMessageInfoDao().deleteAll();
        DBOpenHelper.get().getSkillDetailsDao().deleteAll();
        // Runs after all clearing, so the refreshed cache item reflects the emptied storage.
        if (isViewAttached()) {
            getView().refreshSettingCacheItem();
        }
    }
}
