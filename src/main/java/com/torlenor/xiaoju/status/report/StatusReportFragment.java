/*
 * Report screen for one feed: it lists the report reasons from the host's main config, keeps a
 * single reason selected and sends the selected text for the feed id when the action bar's right
 * text is tapped. The feed id arrives in the bundle given to newInstance, and onActivityCreated
 * reads it again from the arguments. Selection state lives in mReportInfos and mContent.
 * onItemClick updates both and pushes the list back into the adapter, and reportFeed reads
 * mContent.
 */
package com.torlenor.xiaoju.status.report;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.anbetter.log.MLog;
import com.solnevel.beyond.fragment.BasePageFragment;
import com.solnevel.beyond.listener.OnItemClickListener;
import com.solnevel.beyond.listener.ResponseListener;
import com.torlenor.xiaoju.R;
import com.torlenor.xiaoju.common.DatingPageHost;
import com.torlenor.xiaoju.nav.Navigator;
import com.torlenor.xiaoju.network.Apis;
import com.torlenor.xiaoju.network.model.BaseInfo;
import com.torlenor.xiaoju.network.okhttp.utils.HttpRespondCode;

import java.util.ArrayList;

public class StatusReportFragment extends BasePageFragment implements OnItemClickListener<ReportInfo> {

    /**
     * Feed being reported, and the text of the currently selected reason that reportFeed sends;
     * mContent stays null when the config has no reasons.
     */
    private long mFeedId;
    private String mContent;

    private RecyclerView mRecyclerView;
    private StatusReportAdapter mReportAdapter;

    private ArrayList<ReportInfo> mReportInfos;

    public static StatusReportFragment newInstance(Bundle bundle) {
        StatusReportFragment fragment = new StatusReportFragment();
        // The bundle is kept as arguments so a fragment recreated by the system restores mFeedId.
        fragment.setArguments(bundle);
        fragment.mFeedId = bundle.getLong("feedId");
        return fragment;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_report_status;
    }

    @Override
    public void rebindActionBar() {
        mPageFragmentHost.toggleActionBar(true);
        mPageFragmentHost.setActionBarTitle("举报");
        mPageFragmentHost.displayActionBarBack(true);
        // Tapping the right-hand text is the only path that submits the report.
        mPageFragmentHost.displayActionBarRightText("发送", v -> {
            reportFeed();
        });
    }

    @Override
    public void onViewCreated(View view) {
        super.onViewCreated(view);
        mRecyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        if (getArguments() != null) {
            mFeedId = getArguments().getLong("feedId");
        }

        if (mPageFragmentHost != null) {
            mReportInfos = new ArrayList<>();
            // The host must be a DatingPageHost, or this cast throws. Each reason's rId is its
            // index in the config list, so ids are unique and run from 0 to size-1.
            ArrayList<String> list = ((DatingPageHost) mPageFragmentHost).getMainConfig().feed_report_reason;
            if (list != null && list.size() > 0) {
                int size = list.size();
                for (int i = 0; i < size; i++) {
                    ReportInfo info = new ReportInfo();
                    info.rId = i;
                    info.content = list.get(i);
                    // The first reason starts selected and becomes the default mContent, so
                    // sending without tapping a row reports reason 0.
                    if (i == 0) {
                        info.check = true;
                        mContent = list.get(i);
                    } else {
                        info.check = false;
                    }
                    mReportInfos.add(info);
                }

                mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
                // A new adapter is made when none exists or the RecyclerView has none attached;
                // otherwise the existing adapter just receives the rebuilt list.
                if (mReportAdapter == null || mRecyclerView.getAdapter() == null) {
                    mReportAdapter = new StatusReportAdapter(mContext, mReportInfos, this);
                    mRecyclerView.setAdapter(mReportAdapter);
                } else {
                    mReportAdapter.updateAdapterData(mReportInfos);
                }
            }
        }
    }


    @Override
    public void onItemClick(View v, ReportInfo data, int position) {
        MLog.i("data.content = " + data.content);

        if (mReportInfos != null) {
            // Matching by rId checks the tapped reason and unchecks every other one, so only one
            // row shows a check mark and mContent follows it.
            for (ReportInfo info : mReportInfos) {
                if (data.rId == info.rId) {
                    mContent = data.content;
                    info.check = true;
                } else {
                    info.check = false;
                }
            }

            if (mReportAdapter != null) {
                mReportAdapter.updateAdapterData(mReportInfos);
            }
        }
    }

    private void reportFeed() {
        MLog.i("mFeedId = " + mFeedId);
        MLog.i("mContent = " + mContent);

        // With no reason selected, as when the config list was null or empty, nothing is sent.
        if (TextUtils.isEmpty(mContent)) {
            MLog.i("===============reportFeed()==============");
            return;
        }

        Apis.reportFeed(mFeedId, mContent, new ResponseListener<BaseInfo>() {
            @Override
            public void onResponse(BaseInfo response) {
                // On success a tip is shown and the screen navigates back. On a non-OK code the
                // server's message is shown only if it has one, and the screen stays open.
                if (response.ok == HttpRespondCode.OK) {
                    showBannerTips("举报成功");
                    Navigator.goBack();
                } else {
                    if (!TextUtils.isEmpty(response.msg)) {
                        showBannerTips(response.msg);
                    }
                }
            }

            @Override
            public void onErrorResponse(Exception error) {
                showErrorMessage(error);
            }
        });
    }
}
