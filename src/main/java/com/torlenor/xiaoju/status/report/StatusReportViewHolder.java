/*
 * Row view for one report reason: it inflates the given layout, shows the reason text and a check
 * mark, and forwards taps on the whole row to the item click listener.
 */
package com.torlenor.xiaoju.status.report;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.solnevel.beyond.listener.OnItemClickListener;
import com.solnevel.beyond.viewholder.BaseViewHolder;
import com.torlenor.xiaoju.R;

public class StatusReportViewHolder extends BaseViewHolder<ReportInfo> {

    private TextView tv_title;
    private ImageView iv_check;

    public StatusReportViewHolder(LayoutInflater inflater, int resId, ViewGroup parent, OnItemClickListener<ReportInfo> listener) {
        super(inflater.inflate(resId, parent, false), listener);

        tv_title = (TextView) findViewById(R.id.tv_title);
        iv_check = (ImageView) findViewById(R.id.iv_check);
    }

    @Override
    public void bind(final ReportInfo cellModel, final int position) {
        super.bind(cellModel, position);

        tv_title.setText(cellModel.content);
        // GONE rather than INVISIBLE, so an unchecked row reserves no space for the icon.
        iv_check.setVisibility(cellModel.check ? View.VISIBLE : View.GONE);

        // The listener is set again on every bind, so a recycled row reports the model and
        // position it currently shows.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(v, cellModel, position);
                }
            }
        });
    }
}
