/*
 * Pages a gift list for a ViewPager. The constructor cuts the list into pages of eight with
 * getSplitList. Each instantiateItem inflates a page with a four-column grid RecyclerView backed
 * by a new VideoGiftAdapter, so each page shows two rows of four. The type and click listener are
 * handed to each page adapter only when the page is built, so setOnItemClickListener must run
 * before pages are instantiated.
 */
package com.torlenor.xiaoju.videochat.dialog.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;

import com.torlenor.xiaoju.R;
import com.torlenor.xiaoju.videochat.model.VideoGiftInfo;

import java.util.ArrayList;
import java.util.List;

/*
 * vp适配器,4列2行共8个
 * */
public class GiftPageAdapter extends PagerAdapter {

    private List<List<VideoGiftInfo>> mList;
    private Context mContext;
    private VideoGiftAdapter.OnItemClickListener mOnItemClickListener;
    private int mType = 0;
    /**
     * Holds only the adapter of the most recently instantiated page; each instantiateItem
     * overwrites it.
     */
    private VideoGiftAdapter mAdapter;

    public GiftPageAdapter(Context context, int type, List<VideoGiftInfo> gifts) {
        this.mContext = context;
        this.mType = type;
        mList = getSplitList(gifts, 8);
    }

    public void setOnItemClickListener(VideoGiftAdapter.OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = LayoutInflater.from(container.getContext()).inflate(R.layout.layout_gift_hua_item, null);
        RecyclerView recyclerView = view.findViewById(R.id.recycle_horizontal);
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 4);
        recyclerView.setLayoutManager(layoutManager);
        mAdapter = new VideoGiftAdapter(mContext, mType, mList.get(position));
        if (mOnItemClickListener != null) {
            mAdapter.setOnItemClickListener(mOnItemClickListener);
        }
        recyclerView.setAdapter(mAdapter);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getItemPosition(Object object) {
        //这个方法用来判断更新显示的，默认是POSITION_UNCHANGED，即view不用重新创建，所以我们返回POSITION_NONE，让其销毁重建。
        return PagerAdapter.POSITION_NONE;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    // The last element of the list is left out of the pages.
    private List<List<VideoGiftInfo>> getSplitList(List<VideoGiftInfo> list, int pageSize) {
        List<List<VideoGiftInfo>> listPageArray = new ArrayList<>();
        int listSize = list.size() - 1;
        // Rounds up. 17 gifts give listSize 16 and two pages, [0,8) and [8,16). 10 gifts give
        // listSize 9 and pages [0,8) and [8,9). The list must hold at least one gift: an empty
        // list gives listSize -1, one page and subList(0, -1), which throws.
        int page = listSize % pageSize == 0 ? (listSize / pageSize) : (listSize / pageSize + 1);
        for (int i = 1; i <= page; i++) {
            int fromIndex = (i - 1) * pageSize;
            int toIndex = i * pageSize > listSize ? listSize : i * pageSize;
            // Pages are subList views over the caller's list, not copies, so structural changes to
            // that list afterwards leave them undefined.
            listPageArray.add(list.subList(fromIndex, toIndex));
        }
        return listPageArray;
    }
}
