/*
 * One page of the manager pager: a paging list of entries whose rows report clicks with codes.
 * Code 1 opens the detail page, code 2 opens the delete menu, and any other code reopens the
 * publish screen prefilled with the entry's category. A delete event on the bus asks the view
 * model to delete by speedy_id. A successful delete shows the server message and reloads the list
 * from scratch.
 */
package com.torlenor.xiaoju.servicer.publish.manager;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.anbetter.log.MLog;
import com.dating.rxbus.annotation.Subscribe;
import com.dating.rxbus.thread.ThreadMode;
import com.facebook.fresco.helper.utils.DensityUtil;
import com.solnevel.beyond.listener.OnItemClickListener3;
import com.solnevel.beyond.model.TabData;
import com.solnevel.beyond.tab.BasePagingListTab;
import com.torlenor.xiaoju.R;
import com.torlenor.xiaoju.common.EventType;
import com.torlenor.xiaoju.common.model.CategoryInfo;
import com.torlenor.xiaoju.dialog.DialogFactory;
import com.torlenor.xiaoju.nav.Navigator;
import com.torlenor.xiaoju.network.model.BaseInfo;
import com.torlenor.xiaoju.servicer.home.ServiceDatingInfo;
import com.yqritc.recyclerviewflexibledivider.FlexibleDividerDecoration;

public class SpeedyTab extends BasePagingListTab<SpeedyListRequest,
        SpeedyListView, SpeedyListViewModel> implements SpeedyListView, OnItemClickListener3<ServiceDatingInfo>, FlexibleDividerDecoration.SizeProvider {

    public SpeedyTab(Context context, TabData tabData) {
        super(context, tabData);
    }


    @Override
    protected SpeedyListViewModel createViewModel() {
        return new SpeedyListViewModel();
    }

    @Override
    public void onViewCreated() {
        super.onViewCreated();
        setBackground(R.color.app_background_color);
    }

    /**
     * After the base class applies the data, shows the empty page when the view model reports no
     * data ready and hides it otherwise.
     */
    @Override
    public void setData(SpeedyListRequest data) {
        super.setData(data);
        if (!viewModel.isDataReady()) {
            showEmptyMessage(R.drawable.blank_page_qiangdan, "暂无数据");
        } else {
            hideEmptyView();
        }
    }

    /**
     * Returns the same 10dp gap for every position.
     */
    @Override
    public int dividerSize(int position, RecyclerView parent) {
        return DensityUtil.dip2px(mContext, 10);
    }

    /**
     * Registers this tab as the row listener on top of the base listeners; this is how onClick
     * below receives the row codes.
     */
    @Override
    protected void setOnItemClickListeners() {
        super.setOnItemClickListeners();
        mAdapter.setOnItemClickListener3(this);
    }

    @Override
    public void onClick(View itemView, ServiceDatingInfo data, int position, int code) {
        MLog.i("-->onClick code = " + code);
        if (code == 1) {//点击item
            Navigator.goToMyInviteDetail(data.speedy_id);
        } else if (code == 2) {//长按出现菜单
            MLog.i("=================onLongPress=====================");
            DialogFactory.showDatingDelMenu(mContext, data);
        } else {
            CategoryInfo categoryInfo = new CategoryInfo();
            categoryInfo.category_id = data.category_id;
            categoryInfo.name = data.category_name;
            categoryInfo.category_desc = data.category_desc;
            categoryInfo.skill_type = data.skill_type;
            categoryInfo.type = data.type;
            Navigator.goToPublishDatingService(data.speedy_id, categoryInfo, false);
        }
    }

    /**
     * Runs on the main thread for delete events from the bus, and does nothing while the view
     * model is null.
     */
    @Subscribe(code = EventType.OBSERVABLE_DELETE_SERVICE_DATING, threadMode = ThreadMode.MAIN)
    public void onDeleteServiceDating(ServiceDatingInfo serviceDatingInfo) {
        MLog.i("-->serviceDatingInfo.speedy_id = " + serviceDatingInfo.speedy_id);
        if (viewModel != null) {
            viewModel.deleteServiceDating(serviceDatingInfo.speedy_id);
        }
    }

    @Override
    public void onDeleteDatingSuccess(BaseInfo baseInfo) {
        if (!TextUtils.isEmpty(baseInfo.msg)) {
            showBannerTips(baseInfo.msg);
        }
        // A forced reload so the deleted entry disappears from the list.
        loadData(true);
    }
}
