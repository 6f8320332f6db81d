/*
 * Binds the one-sentence empty state: it inflates the second empty layout and copies the title and
 * description into its two text views, ignoring type.
 */
package com.torlenor.xiaoju.home.viewholder;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solnevel.beyond.viewholder.BaseViewHolder;
import com.torlenor.xiaoju.R;
import com.torlenor.xiaoju.home.home.model.HomeEmpty;

public class HomeEmpty2ViewHolder extends BaseViewHolder<HomeEmpty> {

    private TextView tv_title, page_empty_msg;

    public HomeEmpty2ViewHolder(LayoutInflater inflater, ViewGroup parent) {
        super(inflater.inflate(R.layout.home_empty_two_layout, parent, false));
        tv_title = itemView.findViewById(R.id.tv_title);
        page_empty_msg = itemView.findViewById(R.id.page_empty_msg);
    }

    @Override
    public void bind(HomeEmpty viewType, int position) {
        super.bind(viewType, position);
        // Both texts are set on every bind, so a null value still replaces any text left from an
        // earlier bind.
        tv_title.setText(viewType.title);
        page_empty_msg.setText(viewType.desc);
    }
}
