/*
 * Single-level category filter panel: a ListView of category names over a TextAdapter, with a Sign
 * that records the chosen index and title. buildSign creates the Sign once, and buildList fills
 * the names from CategoryListEntity items. A row click stores the index and title in the Sign and
 * passes it to the OnSelectListener. mSign and mSorts must be set before any click, show or
 * initIndex call.
 */
package com.torlenor.xiaoju.chat.sendstore.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.torlenor.xiaoju.R;
import com.torlenor.xiaoju.chat.sendstore.model.CategoryListEntity;
import com.torlenor.xiaoju.chat.sendstore.model.Sign;

import java.util.ArrayList;

public class ViewC extends LinearLayout implements ViewBaseAction {


    private TextAdapter mOrderAdapter;
    /**
     * The adapter is built over this same list, so buildList's changes become its rows on the next
     * refresh, for example in show.
     */
    private ArrayList<String> groups = new ArrayList<String>();
    private ListView mOrderList;
    ArrayList<CategoryListEntity> mSorts;
    /**
     * Always 0 here; used for the initial selection and for setDefaultSelect.
     */
    private int tEaraPosition = 0;
    private OnSelectListener mOnSelectListener;
    public Sign mSign;

    public void saveTag(CategoryListEntity sortValueEntity) {
        if (sortValueEntity == null) {
            return;
        }
        mSign.mTitle = sortValueEntity.category_value;
    }

    public void saveTag(String sortValueEntity) {
        if (sortValueEntity == null) {
            return;
        }
        mSign.mTitle = sortValueEntity;
    }


    /**
     * Only the first call has any effect; later calls keep the existing Sign's index and title.
     */
    public void buildSign(String title, int popIndex) {

        if (mSign == null) {
            mSign = new Sign();
            mSign.mPopIndex = popIndex;
            mSign.mTitle = title;
        }
    }

    public String getTitle() {
        return mSign.mTitle;
    }

    public void setDefaultSelect() {
        mOrderList.setSelection(tEaraPosition);
    }

    public void setOnSelectListener(OnSelectListener onSelectListener) {
        mOnSelectListener = onSelectListener;
    }

    @Override
    public Sign getSign() {
        return mSign;
    }

    public ViewC(Context context) {
        super(context);
        init(context);
    }

    public ViewC(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater mLayoutInflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mLayoutInflater.inflate(R.layout.shop_filter_center, this, true);
        mOrderList = (ListView) findViewById(R.id.listView);

        this.setBackgroundResource(R.drawable.activity_31_v1_2x);

        mOrderAdapter = new TextAdapter(context, groups, R.drawable.sp_cf2_ch7_b, R.drawable.sp_ch7_b, R.drawable._text_click_main_selector);
        mOrderAdapter.setType(1);
        mOrderAdapter.setSelectedPositionNoNotify(tEaraPosition);
        mOrderList.setAdapter(mOrderAdapter);

        mOrderAdapter.setOnItemClickListener(new TextAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(View view, int position) {
                // position indexes mSorts and groups alike, because buildList fills groups in
                // mSorts order.
                mSign.mParentIndex = position;
                saveTag(mSorts.get(position));
                if (mOnSelectListener != null) {
                    mOnSelectListener.getValue(mSign);
                }
            }
        });
    }

    public void buildList(ArrayList<CategoryListEntity> sorts) {
        mSorts = sorts;
        // Clears the old names so a rebuild replaces them rather than appending.
        groups.clear();
        for (int i = 0; i < mSorts.size(); i++) {
            CategoryListEntity entity = mSorts.get(i);
            groups.add(entity.category_value);
        }

    }

    @Override
    public void show(Sign sign){
        // Highlights the Sign's parent index when it is in range. With no items, or an index past
        // the end, the previous highlight stays.
        if (groups.size() > 0 && sign.mParentIndex < groups.size()) {
            mOrderAdapter.setSelectedPosition(sign.mParentIndex);
            mOrderAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void hide() {


    }

    /**
     * Points the Sign at the first category whose value equals tagTitle and resets the child index
     * to 0. If nothing matches, the Sign is unchanged.
     */
    public void initIndex(String tagTitle) {
        for (int i = 0; i < mSorts.size(); i++) {
            CategoryListEntity entity = mSorts.get(i);
            if (TextUtils.equals(tagTitle, entity.category_value)) {
                mSign.mParentIndex = i;
                mSign.mChildIndex = 0;
                mSign.mTitle = tagTitle;
                return;
            }
        }
    }

    /**
     * Returns the first category whose value equals tagTitle, or null if none does.
     */
    public CategoryListEntity getIndexObj(String tagTitle) {
        for (int i = 0; i < mSorts.size(); i++) {
            CategoryListEntity entity = mSorts.get(i);
            if (TextUtils.equals(tagTitle, entity.category_value)) {
                return entity;
            }
        }
        return null;
    }
}
