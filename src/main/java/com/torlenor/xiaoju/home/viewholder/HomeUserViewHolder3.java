/*
 * Hosts a nested grid that shows a HotItemBlock's list of users as cards. The constructor sets the
 * grid's span count and spacing once. The first bind creates a UserCardAdapter over the block's
 * list, and later binds hand each new list to that same adapter, so one adapter instance lives as
 * long as the holder.
 */
package com.torlenor.xiaoju.home.viewholder;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.fresco.helper.utils.DensityUtil;
import com.solnevel.beyond.listener.OnItemClickListener;
import com.solnevel.beyond.viewholder.BaseViewHolder;
import com.torlenor.xiaoju.R;
import com.torlenor.xiaoju.citypicker.adapter.decoration.GridItemDecoration2;
import com.torlenor.xiaoju.home.home.model.CoachUserInfo;
import com.torlenor.xiaoju.home2.HotItemBlock;
import com.torlenor.xiaoju.home2.UserCardAdapter;

public class HomeUserViewHolder3 extends BaseViewHolder<HotItemBlock> {

    private RecyclerView mRecyclerView;

    private UserCardAdapter mAdapter;
    /**
     * False until the first bind. It decides between creating the adapter and updating the
     * existing one.
     */
    private boolean isAdapterSet;

    private OnItemClickListener<CoachUserInfo> mOnItemClickListener;

    private int column;

    public HomeUserViewHolder3(LayoutInflater inflater, ViewGroup parent, int column, OnItemClickListener<CoachUserInfo> onItemClickListener) {
        super(inflater.inflate(R.layout.home_user_item3, parent, false));
        this.mOnItemClickListener = onItemClickListener;
        this.column = column;

        mRecyclerView = itemView.findViewById(R.id.recycler_view);
        mRecyclerView.setLayoutManager(new GridLayoutManager(itemView.getContext(), column));
        // Added here rather than in bind because each addItemDecoration call stacks another
        // decoration. The spacing is 1 dp converted to pixels.
        mRecyclerView.addItemDecoration(new GridItemDecoration2(column, DensityUtil.dipToPixels(itemView.getContext(), 1)));
    }

    @Override
    public void bind(final HotItemBlock cellModel, final int position) {
        super.bind(cellModel, position);

        if (!isAdapterSet){
            isAdapterSet = true;
            mAdapter = new UserCardAdapter(mContext, cellModel.list, column, mOnItemClickListener);
            mRecyclerView.setAdapter(mAdapter);
        }else{
            // Reuses the existing adapter and passes the column count again along with the new
            // list.
            mAdapter.updateAdapterData(cellModel.list, column);
        }

    }
}
