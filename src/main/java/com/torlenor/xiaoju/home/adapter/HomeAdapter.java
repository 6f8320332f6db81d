/*
 * RecyclerView adapter that shows a list of CategoryInfo items, each row inflated from
 * category_item_main into a HomeViewHolder that gets the click listener passed at construction.
 * The list reference is stored as given, not copied, and a null list counts as zero rows instead
 * of failing.
 */
package com.torlenor.xiaoju.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.solnevel.beyond.listener.OnItemClickListener;
import com.torlenor.xiaoju.R;
import com.torlenor.xiaoju.common.model.CategoryInfo;
import com.torlenor.xiaoju.home.viewholder.HomeViewHolder;

import java.util.ArrayList;

/**
 * description: 首页服务类型列表适配器
 */
public class HomeAdapter extends RecyclerView.Adapter<HomeViewHolder> {

    /**
     * Public and replaceable through updateAdapterData; changes made to this list from outside
     * only show after a notify call on the adapter.
     */
    public ArrayList<CategoryInfo> mCategoryList;
    private LayoutInflater mInflater;
    /**
     * 选项点击事件
     */
    private OnItemClickListener<CategoryInfo> mOnItemClickListener;

    public HomeAdapter(Context context, ArrayList<CategoryInfo> categoryList,
                       OnItemClickListener<CategoryInfo> onItemClickListener) {
        mInflater = LayoutInflater.from(context);
        this.mCategoryList = categoryList;
        this.mOnItemClickListener = onItemClickListener;
    }

    /**
     * Swaps the list reference and rebinds every row through notifyDataSetChanged; passing null
     * empties the list.
     */
    public void updateAdapterData(ArrayList<CategoryInfo> categoryList) {
        this.mCategoryList = categoryList;
        notifyDataSetChanged();
    }

    @Override
    public HomeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new HomeViewHolder(mInflater.inflate(R.layout.category_item_main,
                parent, false), mOnItemClickListener);
    }

    @Override
    public void onBindViewHolder(HomeViewHolder holder, int position) {
        // The guard only matters for a null list; otherwise positions come from getItemCount, so
        // get stays in range.
        if (hasCategory()) {
            holder.bind(mCategoryList.get(position), position);
        }
    }

    @Override
    public int getItemCount() {
        if (hasCategory()) {
            return mCategoryList.size();
        } else {
            return 0;
        }
    }

    /**
     * 是否有数据
     */
    private boolean hasCategory() {
        return mCategoryList != null;
    }

}
