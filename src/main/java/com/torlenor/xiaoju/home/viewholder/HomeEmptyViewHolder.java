/*
 * Binds an empty-state cell in one of two forms chosen by HomeEmpty.type. Type 1 shows the main
 * title, an optional description and one background image. Any other value shows only the second
 * title, over a different image. Each branch sets the visibility of all three text views, so a
 * reused holder never keeps the other form's state.
 */
package com.torlenor.xiaoju.home.viewholder;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.solnevel.beyond.viewholder.BaseViewHolder;
import com.torlenor.xiaoju.R;
import com.torlenor.xiaoju.home.home.model.HomeEmpty;

public class HomeEmptyViewHolder extends BaseViewHolder<HomeEmpty> {

    private ImageView iv_bg;
    private TextView tv_title, tv_title2, page_empty_msg;

    public HomeEmptyViewHolder(LayoutInflater inflater, ViewGroup parent) {
        super(inflater.inflate(R.layout.home_empty_layout, parent, false));
        iv_bg = itemView.findViewById(R.id.iv_bg);
        tv_title = itemView.findViewById(R.id.tv_title);
        tv_title2 = itemView.findViewById(R.id.tv_title2);
        page_empty_msg = itemView.findViewById(R.id.page_empty_msg);
    }

    @Override
    public void bind(HomeEmpty viewType, int position) {
        super.bind(viewType, position);
        if (viewType.type == 1) {
            tv_title2.setVisibility(View.GONE);
            tv_title.setVisibility(View.VISIBLE);
            page_empty_msg.setVisibility(View.VISIBLE);
            iv_bg.setImageResource(R.drawable.shouye_wushuju);
            tv_title.setText(viewType.title);

            // A null or empty description hides the message line, overriding the VISIBLE set a few
            // lines above.
            if (!TextUtils.isEmpty(viewType.desc)) {
                page_empty_msg.setText(viewType.desc);
                page_empty_msg.setVisibility(View.VISIBLE);
            }else {
                page_empty_msg.setVisibility(View.GONE);
            }
        } else {
            tv_title2.setVisibility(View.VISIBLE);
            tv_title.setVisibility(View.GONE);
            page_empty_msg.setVisibility(View.GONE);
            iv_bg.setImageResource(R.drawable.faxian_wushuju);
            tv_title2.setText(viewType.title);
        }
    }
}
