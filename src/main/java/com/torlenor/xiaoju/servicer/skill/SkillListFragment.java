/*
 * Shows the skill list in a three-column grid under a header and opens the upload screen when a
 * skill is tapped. The base list fragment supplies the request, the view model and the adapter.
 * This class registers itself as the item listener and gates each tap on the stored skill count,
 * which is limited to six.
 */
package com.torlenor.xiaoju.servicer.skill;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.bartoszlipinski.recyclerviewheader2.RecyclerViewHeader;
import com.solnevel.beyond.fragment.BaseListFragment;
import com.solnevel.beyond.listener.OnItemClickListener3;
import com.torlenor.xiaoju.R;
import com.torlenor.xiaoju.nav.Navigator;
import com.torlenor.xiaoju.servicer.model.SkillDetails;
import com.torlenor.xiaoju.servicer.model.SkillListRequest;
import com.torlenor.xiaoju.servicer.view.SkillListView;
import com.torlenor.xiaoju.servicer.viewmodel.SkillListViewModel;
import com.torlenor.xiaoju.sharedpreference.AppConfig;

public class SkillListFragment
        extends BaseListFragment<SkillListRequest, SkillListView, SkillListViewModel>
        implements OnItemClickListener3<SkillDetails> {

    public SkillListFragment() {
    }

    public static SkillListFragment newInstance() {
        SkillListFragment fragment = new SkillListFragment();
        return fragment;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.vdb_skill_list;
    }

    @Override
    protected SkillListViewModel createViewModel() {
        return new SkillListViewModel();
    }

    @Override
    protected SkillListRequest getList() {
        return new SkillListRequest();
    }

    @Override
    public void rebindActionBar() {
        // Shows the action bar with the certification title and a back button each time the base
        // class asks for a rebind.
        mPageFragmentHost.toggleActionBar(true);
        mPageFragmentHost.setActionBarTitle(getResources().getString(R.string.skill_talent_certification));
        mPageFragmentHost.displayActionBarBack(true);
    }

    @Override
    protected void setOnItemClickListeners() {
        super.setOnItemClickListeners();
        // super runs first so the base class keeps its listeners; this then routes item taps to
        // onClick below.
        mAdapter.setOnItemClickListener3(this);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        mRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
        RecyclerViewHeader header = (RecyclerViewHeader) findViewById(R.id.header);
        // The grid manager is set before attachTo because the header library reads the
        // RecyclerView's layout manager when attaching.
        header.attachTo(mRecyclerView);
    }

    @Override
    public void onClick(View view, SkillDetails skillDetails, int position, int style) {
        // At six or more skills, a tap goes through only when the tapped sid is already stored in
        // SkillManager, so a stored skill can be reopened but no new one can be started.
        if (AppConfig.skillCount.get() >= 6) {
            if (SkillManager.get().get(skillDetails.sid) != null) {
                //1 正在编辑
                Navigator.goToSkillUpload(mList.getUpconfig(), skillDetails, SkillConstants.SkillTypeConstants.ADD);
            } else {
                //2 已编辑六个技能 继续添加技能提示
                showBannerTips("你已经编辑了6个技能，请返回上级删除后再添加");
            }
        } else {
            //3 可添加技能
            skillDetails.status = SkillConstants.SkillTypeConstants.ADD;
            // Below the limit, status is set to ADD before navigating; the branch at the limit
            // passes skillDetails with its status unchanged.
            Navigator.goToSkillUpload(mList.getUpconfig(), skillDetails, SkillConstants.SkillTypeConstants.ADD);
        }
    }
}
