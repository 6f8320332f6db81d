/*
 * Shows the report reasons as a list by creating one StatusReportViewHolder per row, then handing
 * each row the item at its position and the shared click listener.
 */
package com.torlenor.xiaoju.status.report;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.solnevel.beyond.adapter.BaseAdapter;
import com.solnevel.beyond.listener.OnItemClickListener;
import com.torlenor.xiaoju.R;

import java.util.List;

public class StatusReportAdapter extends BaseAdapter<ReportInfo> {

    public StatusReportAdapter(Context context, List<ReportInfo> data, OnItemClickListener<ReportInfo> listener) {
        super(context, data, listener);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new StatusReportViewHolder(
                mLayoutInflater,
                R.layout.status_report_item_layout,
                parent,
                mOnItemClickListener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast below holds because onCreateViewHolder only ever creates
        // StatusReportViewHolder; the position indexes mData directly.
        ReportInfo cellModel = mData.get(position);
        ((StatusReportViewHolder) holder).bind(cellModel, position);
    }
}
