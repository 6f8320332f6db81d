/*
 * Loads the manager screen's block and keeps the last reply, so a later unforced load with a view
 * attached replays it instead of calling the server.
 */
package com.torlenor.xiaoju.servicer.publish.manager;

import android.net.Uri;

import com.solnevel.beyond.core.MvvmBaseViewModel;
import com.solnevel.beyond.listener.ResponseListener;
import com.torlenor.xiaoju.network.Apis;

public class SpeedyManagerViewModel extends MvvmBaseViewModel<SpeedyManagerBlock,
        SpeedyManagerView> {

    private SpeedyManagerBlock mSpeedyManagerBlock;

    public void loadData(boolean ignoreCache) {
        // Fetches when forced, when nothing is cached, or when no view is attached. The reply is
        // cached before the view check, so a reply that lands while detached is still reused by
        // the next attached load.
        if (ignoreCache || mSpeedyManagerBlock == null || !isViewAttached()) {
            final String url = Uri.withAppendedPath(Uri.parse("https://mapi.app.example/"), "coach_speedy_my/index").buildUpon().toString();
            Apis.getMySpeedyList(url, 1, "0", new ResponseListener<SpeedyManagerBlock>() {
                @Override
                public void onResponse(SpeedyManagerBlock block) {
                    mSpeedyManagerBlock = block;
                    if (isViewAttached()) {
                        getView().setData(block);
                        getView().showContent();
                    }
                }

                @Override
                public void onErrorResponse(Exception error) {
                    if (isViewAttached()) {
                        getView().showError(error);
                    }
                }
            });
        } else {
            if (isViewAttached()) {
                getView().setData(mSpeedyManagerBlock);
            }
        }
    }

    @Override
    public void removeModel() {
        if (mSpeedyManagerBlock != null) {
            mSpeedyManagerBlock = null;
        }
    }
}
