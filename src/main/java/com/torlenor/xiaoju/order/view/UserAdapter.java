/*
 * Lists OrderVerifyInfo rows through BaseAdapter, which receives the context and the list, while
 * this adapter keeps the OnViewClickListener that the caller supplies.
 */
package com.torlenor.xiaoju.order.view;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.solnevel.beyond.adapter.BaseAdapter;
import com.torlenor.xiaoju.customer.event.OnViewClickListener;
import com.torlenor.xiaoju.order.model.OrderVerifyInfo;

import java.util.List;

public class UserAdapter extends BaseAdapter<OrderVerifyInfo> {

    private OnViewClickListener mViewClickListener;

    /**
     * The listener is stored exactly as given, with no null check.
     */
    public UserAdapter(Context context, List<OrderVerifyInfo> list, OnViewClickListener viewClickListener) {
        super(context, list);
        mViewClickListener = viewClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

    }
}
