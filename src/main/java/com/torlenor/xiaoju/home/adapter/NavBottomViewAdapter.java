/*
 * RecyclerView adapter that lists MenuInfo items, each row inflated from nav_bottom_item_main into
 * a BottomMenuViewHolder that gets the click listener passed at construction. The list reference
 * is stored as given, not copied, and a null list counts as zero rows instead of failing.
 */
package com.torlenor.xiaoju.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.solnevel.beyond.listener.OnItemClickListener;
import com.torlenor.xiaoju.R;
import com.torlenor.xiaoju.common.model.MenuInfo;
import com.torlenor.xiaoju.home.viewholder.BottomMenuViewHolder;

import java.util.ArrayList;

/**
 * description: 底部菜单列表适配器
 */
public class NavBottomViewAdapter extends RecyclerView.Adapter<BottomMenuViewHolder> {

    private ArrayList<MenuInfo> menuBottom;
    private LayoutInflater mInflater;
    /**
     * 选项点击事件
     */
    private OnItemClickListener<MenuInfo> mOnItemClickListener;

    public NavBottomViewAdapter(Context context, ArrayList<MenuInfo> menuBottom, OnItemClickListener<MenuInfo> onItemClickListener) {
        mInflater = LayoutInflater.from(context);
        this.menuBottom = menuBottom;
        this.mOnItemClickListener = onItemClickListener;
    }

    /**
     * Swaps the list reference and rebinds every row through notifyDataSetChanged; passing null
     * empties the list.
     */
    public void updateAdapterData(ArrayList<MenuInfo> menuBottom) {
        this.menuBottom = menuBottom;
        notifyDataSetChanged();
    }

    @Override
    public BottomMenuViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.nav_bottom_item_main, parent, false);
        return new BottomMenuViewHolder(view, mOnItemClickListener);
    }

    @Override
    public void onBindViewHolder(BottomMenuViewHolder holder, int position) {
        // The guard only matters for a null list; otherwise positions come from getItemCount, so
        // get stays in range.
        if (hasMenu()) {
            holder.bind(menuBottom.get(position), position);
        }
    }

    @Override
    public int getItemCount() {
        if (hasMenu()) {
            return menuBottom.size();
        } else {
            return 0;
        }
    }

    /**
     * 是否有数据
     */
    private boolean hasMenu() {
        return menuBottom != null;
    }

}
