/*
 * Builds a horizontal row of filter tabs, one per FilterInfo, plus one shared popup that drops
 * below the row to show the list for the tapped tab. initFilterData must run first: it builds
 * filterSigns, then the tab layouts tagged with those signs, then one popup container per entry,
 * so filterSigns, mToggleLayouts, viewArray and mPopLayouts share the same index. A tab click
 * updates the selection flags and mPopIndex and passes the tab to the TabViewClickListener.
 * popShow opens, switches or closes the popup from the selected tab's isSelected flag.
 * updateParams later merges a changed sign back into filterSigns and emits the split request
 * parameters on the main thread.
 */
package com.torlenor.xiaoju.customer.common.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.anbetter.log.MLog;
import com.facebook.fresco.helper.utils.DensityUtil;
import com.torlenor.xiaoju.R;
import com.torlenor.xiaoju.common.model.ObserverAdapter;
import com.torlenor.xiaoju.customer.StoreListFragment;
import com.torlenor.xiaoju.customer.common.model.FilterInfo;
import com.torlenor.xiaoju.customer.common.model.FilterListParentBean;
import com.torlenor.xiaoju.customer.common.model.FilterListSubBean;
import com.torlenor.xiaoju.customer.common.model.FilterSign;
import com.torlenor.xiaoju.customer.event.OnSelectListener;
import com.torlenor.xiaoju.customer.event.ViewBaseAction;
import com.torlenor.xiaoju.utils.CollectionUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

@SuppressWarnings("deprecation")
public class ExpandTabView extends LinearLayout implements PopupWindow.OnDismissListener {
    public static final String TAG = "ExpandTabView";

    /**
     * Created on the first popShow call and reused afterwards; showPopup swaps its content to the
     * container at mPopIndex.
     */
    private ExpandPopupWindow mPopupWindow;
    private LayoutInflater mInflater;
    private TabViewClickListener mTabListener;
    /**
     * Index of the last clicked tab, copied from its sign's toggleIndex; popShow, showPopup,
     * hideView and onDismiss all read the popup container at this index.
     */
    private int mPopIndex;
    private Context mContext;
    /**
     * Sign of the last clicked tab, handed to the list view's show() when the popup opens.
     */
    public FilterSign mSign;
    ArrayList<FilterInfo> filterInfos;
    /**
     * One sign per FilterInfo in tab order; setTitle and updateParams replace entries in place so
     * positions stay aligned with the tabs.
     */
    public ArrayList<FilterSign> filterSigns;
    /**
     * Full-size popup containers, each wrapping the viewArray entry at the same index.
     */
    public ArrayList<RelativeLayout> mPopLayouts = new ArrayList<RelativeLayout>();
    public ArrayList<RelativeLayout> mToggleLayouts = new ArrayList<RelativeLayout>();
    public ArrayList<View> viewArray = new ArrayList<View>();
    /**
     * Null until the first tab click; popShow reads its tag, so it needs a prior click.
     */
    private RelativeLayout selectedLayout;

    public ExpandTabView(Context context) {
        super(context);
        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        init(context);
    }

    public ExpandTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        init(context);
    }

    private void init(Context context) {
        mContext = context;
        setOrientation(HORIZONTAL);
    }

    /**
     * An empty list returns early and leaves the previous tabs and popups in place. Otherwise the
     * order matters: signs are built before the buttons and list views because both read
     * filterSigns by index.
     */
    public void initFilterData(OnSelectListener listener, ArrayList<FilterInfo> dataList) {
        if (CollectionUtils.isEmpty(dataList)) {
            return;
        }

        filterInfos = dataList;

        viewArray.clear();
        mToggleLayouts.clear();
        mPopLayouts.clear();

        initFilterSigns(dataList);

        removeAllViews();
        initFilterButtons(dataList);//生成滤镜按钮列表

        initFilterListViews(dataList, listener);//生成筛选列表
    }

    //筛选项
    public void initFilterSigns(ArrayList<FilterInfo> dataList) {
        // Each sign gets its tab index and its title, and the title is then looked up in the
        // entry's list. A title matching a top-level item selects that parent. Otherwise the first
        // matching child supplies both indexes, e.g. a title equal to child 2 of parent 1 gives
        // parentIndex 1 and childIndex 2.
        filterSigns = new ArrayList<FilterSign>();

        for (int i = 0; i < dataList.size(); i++) {
            FilterSign s = new FilterSign();
            s.toggleIndex = i;

            // Writes the fallback back into the FilterInfo, so initFilterButtons also shows name
            // for entries whose up_name is blank.
            if (TextUtils.isEmpty(dataList.get(i).up_name)) {
                dataList.get(i).up_name = dataList.get(i).name;
            }

            s.title = dataList.get(i).up_name;
            int parentIndex = getParentIndex(dataList.get(i), s.title);
            if (parentIndex == -1) {
                int[] indexs = getChildIndex(dataList.get(i), s.title);
                if (indexs.length > 1) {
                    s.parentIndex = indexs[0];
                    s.childIndex = indexs[1];
                }
            } else {

                if (TextUtils.equals(s.title, "附近")) {
                    s.childIndex = 3;//附近的索引
                } else {
                    // Any other parent match starts at the first child.
                    s.childIndex = 0;
                }

                s.parentIndex = parentIndex;
            }

            // postData is the entry's current value; dismantlingParams later splits it on '='.
            s.postData = dataList.get(i).current;
            filterSigns.add(s);
        }
    }

    /**
     * Returns the position of the first top-level item whose up_name equals the title, or -1.
     */
    private int getParentIndex(FilterInfo info, String title) {
        List<FilterListParentBean> parentLists = info.list;
        for (int i = 0; i < parentLists.size(); i++) {
            if (TextUtils.equals(title, parentLists.get(i).up_name)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Scans each parent's sub-list in order and returns {parent, child} for the first up_name
     * match, skipping parents with a null or empty sub-list. With no match the array stays {0, 0},
     * so the sign points at the first child of the first parent.
     */
    private int[] getChildIndex(FilterInfo info, String title) {
        int[] indexs = new int[2];
        List<FilterListParentBean> parentLists = info.list;
        for (int i = 0; i < parentLists.size(); i++) {
            List<FilterListSubBean> childLists = parentLists.get(i).list;
            if (childLists == null || childLists.size() <= 0) {
                continue;
            }

            for (int j = 0; j < childLists.size(); j++) {
                if (TextUtils.equals(title, childLists.get(j).up_name)) {
                    indexs[0] = i;
                    indexs[1] = j;
                    return indexs;
                }
            }
        }
        return indexs;
    }

    /**
     * Inflates one toggle layout per entry and tags it with the sign at the same index, so
     * filterSigns must already be built. Each layout is kept in mToggleLayouts and added as a
     * child of this row.
     */
    public void initFilterButtons(ArrayList<FilterInfo> dataList) {
        for (int i = 0; i < dataList.size(); i++) {
            RelativeLayout layout = (RelativeLayout) mInflater.inflate(R.layout.toggle_button_layout, this, false);
            TextView toggleText = (TextView) layout.findViewById(R.id.toggle_txt);
            layout.setTag(filterSigns.get(i));
            MLog.i(StoreListFragment.TAG, "filterInfos.get(i).up_name: " + dataList.get(i).up_name);
            toggleText.setText(dataList.get(i).up_name);
            // Fixes the label height at 48dp, converted to pixels for the screen density.
            toggleText.getLayoutParams().height = DensityUtil.dipToPixels(getContext(), 48);
            toggleText.setLayerType(View.LAYER_TYPE_SOFTWARE, null);

            // A new listener per tab; the clicked tab is identified through the view passed to
            // onClick.
            layout.setOnClickListener(new FilterTabClickListener());

            toggleText.invalidate();

            mToggleLayouts.add(layout);
            addView(layout);
        }

        requestLayout();
    }

    /**
     * 根据FilterSign 重新替换 布局上 BUTTON 的Tag 数据
     */
    public void reInitFilterButtons() {
        // Indexes mToggleLayouts with the size of filterSigns; both lists come from the same data
        // in initFilterData, so their sizes match.
        for (int i = 0; i < filterSigns.size(); i++) {
            mToggleLayouts.get(i).setTag(filterSigns.get(i));
        }
    }

    public void setTabListener(TabViewClickListener listener) {
        mTabListener = listener;
    }

    /**
     * Entries with has_sub == 1 get a two-level list and all others a single list. Each view gets
     * its sign and the listener, builds itself from the entry and is wrapped in a full-size
     * RelativeLayout.
     */
    public void initFilterListViews(ArrayList<FilterInfo> dataList, OnSelectListener listener) {
        for (int i = 0; i < dataList.size(); i++) {
            FilterInfo info = dataList.get(i);
            if (info.has_sub == 1) {
                MLog.i(StoreListFragment.TAG, "存在子列表");
                ExpandParentListView view = new ExpandParentListView(getContext());
                view.setOnSelectListener(listener);
                view.filterSign = filterSigns.get(i);
                view.buildList(info);
                viewArray.add(view);
            } else {
                ExpandChildListView view = new ExpandChildListView(getContext());
                view.setOnSelectListener(listener);
                view.fiterSign = filterSigns.get(i);
                view.buildList(info);
                MLog.i(StoreListFragment.TAG, "index: " + i);
                viewArray.add(view);
            }
            RelativeLayout r = new RelativeLayout(mContext);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            r.addView(viewArray.get(i), params);
            mPopLayouts.add(r);
            // A tap on the wrapper itself acts like back: the popup closes and the tab is
            // deselected.
            r.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    onPressBack();
                }
            });
        }
    }

    /**
     * Puts the new title on the tab, re-tags it and swaps the sign into filterSigns at the same
     * index. Each list checks the bounds on its own, so an out-of-range position changes nothing.
     */
    public void setTitle(FilterSign s, int position) {
        MLog.i(StoreListFragment.TAG, "setTitle s.title:" + s.title);
        MLog.i(StoreListFragment.TAG, "setTitle position: " + position);
        MLog.i(StoreListFragment.TAG, "s.postData: " + s.postData);
        MLog.i(StoreListFragment.TAG, "s.postData: " + s.toString());
        if (position < mToggleLayouts.size()) {
            TextView tView = (TextView) mToggleLayouts.get(position).findViewById(R.id.toggle_txt);
            tView.setText(s.title);
            mToggleLayouts.get(position).setTag(s);
        }

        if (position < filterSigns.size()) {
            filterSigns.remove(position);
            filterSigns.add(position, s);
        }
    }

    // init mPopupWindow
    public void popShow(RelativeLayout toggleButton, FilterSign sign) {
        // The first content is the container of whichever tab was clicked first.
        if (mPopupWindow == null) {
            mPopupWindow = new ExpandPopupWindow(mPopLayouts.get(mPopIndex));
            mPopupWindow.setWidth(LayoutParams.MATCH_PARENT);
            mPopupWindow.setHeight(LayoutParams.MATCH_PARENT);
            mPopupWindow.setOutsideTouchable(true);
            ColorDrawable cd = new ColorDrawable(Color.parseColor("#4c181830"));
            mPopupWindow.setBackgroundDrawable(cd);
        }


        // Selected and hidden opens the list. Selected while showing happens when another tab is
        // tapped with the popup open: it dismisses, and onDismiss reopens at the new mPopIndex.
        // Deselected while showing just closes, and deselected while hidden does nothing.
        if (((FilterSign) selectedLayout.getTag()).isSelected) {//选中
            if (!mPopupWindow.isShowing()) {//选中
                showPopup(mPopIndex);
            } else {
                mPopupWindow.setOnDismissListener(this);
                mPopupWindow.dismiss();
                // 触发，添加隐藏的view
                hideView();
            }
        } else {//取消选中
            if (mPopupWindow.isShowing()) {
                mPopupWindow.dismiss();
                // 触发，添加隐藏的view
                hideView();
            }

        }
    }

    /**
     * Tells the wrapped list view through ViewBaseAction.show which sign is current. It sets the
     * content view only when it differs, then anchors the popup below this row.
     */
    private void showPopup(int position) {
        // 触发，添加显示view
        View showView = mPopLayouts.get(mPopIndex).getChildAt(0);
        if (showView instanceof ViewBaseAction) {
            ViewBaseAction currentView = (ViewBaseAction) showView;
            currentView.show(mSign);
        }
        if (mPopupWindow.getContentView() != mPopLayouts.get(position)) {
            mPopupWindow.setContentView(mPopLayouts.get(position));
        }
        mPopupWindow.showAsDropDown(this);
    }

    /**
     * Runs on an io thread. It replaces the sign at its toggleIndex, then keys each sign's
     * postData by title. Signs with the same title collide, and the later index wins. The split
     * map goes to observerAdapter on the main thread.
     */
    public void updateParams(final FilterSign sign, ObserverAdapter<HashMap<String, String>> observerAdapter) {
        Observable.create(new ObservableOnSubscribe<HashMap<String, String>>() {
            @Override
            public void subscribe(ObservableEmitter<HashMap<String, String>> e) throws Exception {
                int index = sign.toggleIndex;

                HashMap<String, String> params = new HashMap<>();

                if (filterSigns != null && index < filterSigns.size()) {
                    filterSigns.remove(index);
                    filterSigns.add(index, sign);
                }

                // 数据组装
                for (int i = 0; i < filterSigns.size(); i++) {
                    params.put(filterSigns.get(i).title, filterSigns.get(i).postData);
                }

                // 数据参数 拆解
                HashMap<String, String> paramsD = dismantlingParams(params);

                MLog.i(StoreListFragment.TAG, "updateParams params: " + paramsD);
                e.onNext(paramsD);
                e.onComplete();
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observerAdapter);
    }

    /**
     * Each non-empty value shaped key=value becomes one entry. A value like "sort=2" gives sort →
     * 2. "a=b=c" splits into three parts and "key=" into one part, since split drops trailing
     * empties, so both are skipped. An empty input map returns null rather than an empty map.
     */
    private HashMap<String, String> dismantlingParams(HashMap<String, String> params) {
        if (!CollectionUtils.isEmpty(params)) {
            HashMap<String, String> map = new HashMap<>();
            Collection<String> values = params.values();
            for (String v : values) {
                if (!TextUtils.isEmpty(v)) {
                    String strs[] = v.split("=");
                    if (strs.length == 2) {
                        map.put(strs[0], strs[1]);
                    }
                }
            }
            return map;
        }
        return null;
    }

    /**
     * @return if has shown after click back
     */
    public boolean onPressBack() {
        // Closing also hides the list view and clears the selected tab's flag, so the next tap on
        // that same tab toggles it back to selected and reopens it.
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
            hideView();

            if (selectedLayout != null) {
                FilterSign s = (FilterSign) selectedLayout.getTag();
                s.isSelected = false;
            }

            return true;
        } else {
            return false;
        }
    }

    /**
     * 是否有显示的popuwindow
     */
    public boolean isShowingPopu() {
        if (mPopupWindow != null) {
            return mPopupWindow.isShowing();
        } else {
            return false;
        }
    }

    /**
     * Tapping a different tab deselects the old one and selects the new one. Tapping the same tab
     * flips its flag. mPopIndex then follows the tapped sign's toggleIndex before the tab listener
     * is called.
     */
    class FilterTabClickListener implements OnClickListener {
        @Override
        public void onClick(View v) {
            // 获取按钮
            mSign = (FilterSign) v.getTag();
            RelativeLayout toggleButton = (RelativeLayout) v;

            if (selectedLayout != null && selectedLayout != toggleButton) {//之前选中 但是点击了另一个 上个选中取消 其他选中
                FilterSign s = (FilterSign) selectedLayout.getTag();
                s.isSelected = false;
                mSign.isSelected = true;
            } else {//直接点击本身
                mSign.isSelected = !mSign.isSelected;
            }

            selectedLayout = toggleButton;
            selectedLayout.setTag(mSign);
            mPopIndex = mSign.toggleIndex;
            if (mTabListener != null) {
                mTabListener.onClickTab(selectedLayout, mSign);
            }
        }
    }

    /**
     * Notifies the list view at mPopIndex that it is being hidden, if it implements
     * ViewBaseAction.
     */
    public void hideView() {
        // 触发，隐藏view
        View hideView = mPopLayouts.get(mPopIndex).getChildAt(0);
        if (hideView instanceof ViewBaseAction) {
            ViewBaseAction currentView = (ViewBaseAction) hideView;
            currentView.hide();
        }

    }

    @Override
    public void onDismiss() {
        showPopup(mPopIndex);
        mPopupWindow.setOnDismissListener(null);
    }

}
