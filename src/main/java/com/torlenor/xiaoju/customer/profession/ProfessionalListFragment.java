/*
 * Shows a paged list of professionals for one category, filtered by sex and order, and lets the
 * user open a professional's skill page or go straight to ordering from them. newInstance copies
 * the category, the default filter values and the category info from a Bundle into fields. getList
 * turns category, order and sex into the ProfessionalListRequest that the base paging fragment
 * drives through ProfessionalListViewModel. The action-bar filter icon opens
 * SelectGaoShouFragment, whose sure callback writes the new sex and order into this fragment's
 * fields and into the request, then scrolls to the top and refreshes. After each response, setData
 * either shows the server-supplied empty image and message or hides the empty view.
 */
package com.torlenor.xiaoju.customer.profession;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.fresco.helper.Phoenix;
import com.facebook.fresco.helper.listener.IResult;
import com.facebook.fresco.helper.utils.DensityUtil;
import com.solnevel.beyond.fragment.BasePagingListFragment;
import com.solnevel.beyond.listener.OnItemClickListener;
import com.solnevel.beyond.listener.OnItemClickListener3;
import com.torlenor.xiaoju.MainActivity;
import com.torlenor.xiaoju.R;
import com.torlenor.xiaoju.common.model.CategoryInfo;
import com.torlenor.xiaoju.customer.model.FilterBean;
import com.torlenor.xiaoju.customer.model.ProfessionalCellModel;
import com.torlenor.xiaoju.customer.model.ProfessionalData;
import com.torlenor.xiaoju.customer.model.SexBean;
import com.torlenor.xiaoju.customer.model.SortBean;
import com.torlenor.xiaoju.nav.Navigator;
import com.torlenor.xiaoju.sharedpreference.AppConfig;
import com.torlenor.xiaoju.utils.Constants;
import com.torlenor.xiaoju.utils.ToastUtils;
import com.torlenor.xiaoju.web.model.ParamUtils;
import com.yqritc.recyclerviewflexibledivider.FlexibleDividerDecoration;
import com.yqritc.recyclerviewflexibledivider.VerticalDividerItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ProfessionalListFragment
        extends
        BasePagingListFragment<ProfessionalListRequest, ProfessionalListView, ProfessionalListViewModel>
        implements
        ProfessionalListView,
        FlexibleDividerDecoration.SizeProvider,
        OnItemClickListener<ProfessionalCellModel>,
        OnItemClickListener3<ProfessionalCellModel>,
        SelectGaoShouFragment.onChooseGaoShouSubmitListener {

    /**
     * With a null bundle the fragment keeps zero ints and no category info. When a bundle is
     * given, it must carry a "filterBean" parcelable, because its sex and sort lists are read
     * without a null check.
     */
    public static ProfessionalListFragment newInstance(Bundle bundle) {

        ProfessionalListFragment fragment = new ProfessionalListFragment();
        if (bundle != null) {
            // These two values seed both the first request and the filter dialog's defaults.
            fragment.checkorder = bundle.getInt("defaultOrder");
            fragment.checksex = bundle.getInt("defaultSex");
            fragment.categoryId = bundle.getInt("categoryId");
            fragment.mCategoryInfo = bundle.getParcelable("categoryInfo");
            fragment.professionalDataArrayList = bundle.getParcelableArrayList("professionalDataList");
            FilterBean filterBean = bundle.getParcelable("filterBean");
            fragment.sex = filterBean.sex;
            fragment.sort = filterBean.sort;
        }
        return fragment;
    }

    private ArrayList<ProfessionalData> professionalDataArrayList;

    private int categoryId;

    /**
     * Passed to both navigation targets; onClick also reads its skill_type, so it must be non-null
     * before the publish button is tapped.
     */
    private CategoryInfo mCategoryInfo;

    private boolean firstLoad = false;

    /**
     * Created on the first showSelectFragment call and reused afterwards, so the listener is set
     * only once.
     */
    private SelectGaoShouFragment selectGaoShouFragment;

    private List<SexBean> sex;
    private List<SortBean> sort;

    @Override
    protected int getLayoutRes() {
        return R.layout.profession_list_fragment;
    }

    /**
     * Order code: 1 when the favourable-rank button is chosen and 2 for the sales-rank button, as
     * set through sure from SelectGaoShouFragment.
     */
    private int checkorder;

    /**
     * Sex code: one of Constants.SEX_NO_LIMIT, SEX_MALE or SEX_FEMALE once a choice has come back
     * through sure.
     */
    private int checksex;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mRecyclerView.setBackgroundColor(getResources().getColor(R.color.grey_f8f8f8));
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Empties the static Constants.SPACE_SKILL_STACK, which other screens can see, each time
        // this fragment's activity finishes being created.
        Constants.SPACE_SKILL_STACK.clear();
    }

    @Override
    protected ProfessionalListViewModel createViewModel() {

        return new ProfessionalListViewModel();
    }

    @Override
    protected ProfessionalListRequest getList() {

        // Current field values are copied in; later filter changes are pushed into mList in sure.
        return new ProfessionalListRequest(categoryId, checkorder, checksex);
    }

    /**
     * refreshCompulsory is not consulted; every call asks the view model to load with true, so
     * each call fetches again.
     */
    @Override
    public void loadData(boolean refreshCompulsory) {
        if (firstLoad) {
            showLoading(false);
            firstLoad = false;
        }
        viewModel.loadListData(true);//每次都拉取数据
    }

    @Override
    public void rebindActionBar() {
        // Shows the action bar with a fixed title, a back button and a filter icon that toggles
        // the filter dialog.
        mPageFragmentHost.toggleActionBar(true);
        mPageFragmentHost.setActionBarTitle("高手");
        mPageFragmentHost.displayActionBarBack(true);
        mPageFragmentHost.displayActionBarRightIcon(R.drawable.requirements_fayue_saixuan, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSelectFragment();
            }
        });
    }

    /**
     * Acts as a toggle: a tap while the dialog is showing dismisses it instead. The constructor
     * values are passed only when the dialog is first built; on later opens the dialog starts from
     * its own saved choice in AppConfig.
     */
    public void showSelectFragment() {
        if (null == selectGaoShouFragment) {
            selectGaoShouFragment = new SelectGaoShouFragment(checkorder, checksex);
            selectGaoShouFragment.setChooseGaoShouSubmitListener(this);
        }
        // getDialog is null before the first show, so the first tap goes straight to show.
        if (selectGaoShouFragment.getDialog() != null && selectGaoShouFragment.getDialog().isShowing()) {
            selectGaoShouFragment.dismiss();
            return;
        }

        selectGaoShouFragment.show(getFragmentManager(), "SelectGaoShouFragment");
    }

    @Override
    protected void setOnItemClickListeners() {
        super.setOnItemClickListeners();
        // This fragment handles both the whole-row tap and the OnItemClickListener3 call that the
        // view holder fires for the publish button.
        mAdapter.setOnItemClickListener(this);
        mAdapter.setOnItemClickListener3(this);
    }

    @Override
    public void onItemClick(View itemView, ProfessionalCellModel cellModel, int position) {
        // A row tap opens the skill page with the cell's URL, post data and coach uid, the source
        // tag "professionlist" and the category.
        Navigator.goToServiceSkillFragment( cellModel.getUrl(), cellModel.getPostData(), cellModel.getCoachUid()
        ,"professionlist", mCategoryInfo);
    }

    /**
     * Publish button handler. It compares the logged-in uid, turned into a string, with the cell's
     * coach uid; for example uid 42 matches "42" but not "042". On a match it shows a "cannot
     * order self" message and stops. Otherwise it takes "_sid" from the callback post data and
     * opens the order screen with the category's skill type.
     */
    @Override
    public void onClick(View view, ProfessionalCellModel data, int position, int itemType) {

        if (TextUtils.equals(String.valueOf(AppConfig.uid.get()), data.getCoachUid())) {
            // Without an activity the message falls back to a toast; with one, the activity is
            // cast to MainActivity to show a banner.
            if (getActivity() == null) {
                ToastUtils.showToast(getString(R.string.cannot_order_self));
            } else {
                ((MainActivity) getActivity()).showGlobalBannerTips(getString(R.string.cannot_order_self));
            }
            return;
        }
        HashMap<String, String> handleMap = ParamUtils.bornPostParam(data.getData().callback_data.postData);
        // HashMap.get gives null when the post data has no "_sid"; that null is passed on
        // unchanged.
        String _sid = handleMap.get("_sid");
        Navigator.goToOrderNext(String.valueOf(mCategoryInfo.skill_type), data.getCoachUid(), _sid, false, mCategoryInfo);

    }

    @Override
    public int dividerSize(int position, RecyclerView parent) {
        // Every divider is 1 dp in pixels; for example 3 px at density 3.0.
        return DensityUtil.dip2px(mContext, 1);
    }

    /**
     * After the base class handles the request, a view model with no ready data shows the empty
     * state. That happens only when both emptyMessage and emptyImageUrl were captured from an
     * empty response. The image loads asynchronously, and the empty view appears in the result
     * callback. If either string is empty, nothing is shown here. When data is ready, the empty
     * view is hidden.
     */
    @Override
    public void setData(ProfessionalListRequest data) {
        super.setData(data);

        if (!viewModel.isDataReady()) {
            if (!TextUtils.isEmpty(data.emptyMessage) && !TextUtils.isEmpty(data.emptyImageUrl)) {

                Phoenix.with(mContext).setUrl(data.emptyImageUrl).setResult(new IResult<Bitmap>() {
                    @Override
                    public void onResult(Bitmap bitmap) {
                        showEmptyMessage(bitmap, data.emptyMessage);
                    }
                }).load();
            }
        } else {
            hideEmptyView();
        }
    }

    @Override
    public void showEmptyMessage(Bitmap bmp, String message) {

        // Nothing happens when there is no root view proxy. Otherwise the click listener is
        // attached before the message, so tapping the empty view reaches onEmptyViewClicked.
        if (mRootViewProxy != null) {
            mRootViewProxy.addEmptyView(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onEmptyViewClicked();
                }
            });
            mRootViewProxy.showEmptyMessage(bmp, message);
        }
    }

    @Override
    protected void addItemDecoration() {
        super.addItemDecoration();
        // White vertical dividers whose width comes from dividerSize, because this fragment is the
        // SizeProvider.
        mRecyclerView
                .addItemDecoration(new VerticalDividerItemDecoration.Builder(mRecyclerView.getContext())
                        .colorResId(R.color.white)
                        .sizeProvider(this)
                        .build());
    }

    /**
     * The fields are updated first and then the request, so the next URL carries the new filters.
     * After that the dialog is dismissed, and the list scrolls to the top and refreshes. The
     * dialog does not close itself, so this dismiss is what hides it.
     */
    @Override
    public void sure(int sex, int order) {
        checksex = sex;
        checkorder = order;

        mList.setOrder(checkorder);
        mList.setSex(checksex);

        selectGaoShouFragment.dismiss();
        scrollToTop();
        autoRefresh();

    }
}
