/*
 * RecyclerView adapter that lists MenuInfo items, each row inflated from nav_item_main into a
 * NavViewHolder that gets the click listener passed at construction. Before binding, the item with
 * id wish has its has_new flag refreshed from AppConfig, so each rebind shows the current setting.
 * A null list counts as zero rows instead of failing.
 */
package com.torlenor.xiaoju.home.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.solnevel.beyond.listener.OnItemClickListener;
import com.torlenor.xiaoju.R;
import com.torlenor.xiaoju.common.model.MenuInfo;
import com.torlenor.xiaoju.home.viewholder.NavViewHolder;
import com.torlenor.xiaoju.sharedpreference.AppConfig;

import java.util.ArrayList;

/**
 * description: 侧边菜单列表适配器
 */
public class NavViewAdapter extends RecyclerView.Adapter<NavViewHolder> {

    private ArrayList<MenuInfo> menuSide;
    private LayoutInflater mInflater;
    /**
     * 选项点击事件
     */
    private OnItemClickListener<MenuInfo> mOnItemClickListener;

    public NavViewAdapter(Context context, ArrayList<MenuInfo> menuSide, OnItemClickListener<MenuInfo> onItemClickListener) {
        mInflater = LayoutInflater.from(context);
        this.menuSide = menuSide;
        this.mOnItemClickListener = onItemClickListener;
    }

    /**
     * Swaps the list reference and rebinds every row through notifyDataSetChanged, which also
     * refreshes the wish flag; passing null empties the list.
     */
    public void updateAdapterData(ArrayList<MenuInfo> menuSide) {
        this.menuSide = menuSide;
        notifyDataSetChanged();
    }

    @Override
    public NavViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.nav_item_main, parent, false);
        return new NavViewHolder(view, mOnItemClickListener);
    }

    @Override
    public void onBindViewHolder(NavViewHolder holder, int position) {
        if (hasMenu()) {
            MenuInfo info = menuSide.get(position);
            // Binding leaves the msg unread count and the order new flag of the shared MenuInfo
            // as they are, so the item shows them.
            if (TextUtils.equals("wish", info.id)) {
                // Only the item whose id is wish is touched, and the value is written into the
                // list's own MenuInfo object, so it stays there after binding.
                info.has_new = AppConfig.wishNew.get();
            }
            holder.bind(info, position);
        }
    }

    @Override
    public int getItemCount() {
        if (hasMenu()) {
            return menuSide.size();
        } else {
            return 0;
        }
    }

    /**
     * 是否有数据
     */
    private boolean hasMenu() {
        // Null is the only empty case; a non-null empty list also gives zero rows through its
        // size.
        return menuSide != null;
    }

}
