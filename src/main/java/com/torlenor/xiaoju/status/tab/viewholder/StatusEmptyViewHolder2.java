/*
 * Shows an empty-state cell for HomeEmpty data in one of two styles chosen by type. Type 1 shows
 * the main title, an optional description and a button that opens the publish screen through
 * Navigator. Any other type shows only the second title over a different background image. Views
 * are looked up once in the constructor and only toggled on each bind.
 */
package com.torlenor.xiaoju.status.tab.viewholder;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.solnevel.beyond.viewholder.BaseViewHolder;
import com.torlenor.xiaoju.R;
import com.torlenor.xiaoju.home.home.model.HomeEmpty;
import com.torlenor.xiaoju.nav.Navigator;

/**
 * 空布局
 */
public class StatusEmptyViewHolder2 extends BaseViewHolder<HomeEmpty> {

    private ImageView iv_bg;
    private TextView tv_title, tv_title2, page_empty_msg, tv_go_publish;

    /**
     * Uses a fixed layout and does not attach it to the parent, leaving that to the RecyclerView.
     */
    public StatusEmptyViewHolder2(LayoutInflater inflater, ViewGroup parent) {
        super(inflater.inflate(R.layout.status_empty_layout2, parent, false));

        iv_bg = itemView.findViewById(R.id.iv_bg);
        tv_title = itemView.findViewById(R.id.tv_title);
        tv_title2 = itemView.findViewById(R.id.tv_title2);
        page_empty_msg = itemView.findViewById(R.id.page_empty_msg);
        tv_go_publish = itemView.findViewById(R.id.tv_go_publish);
    }

    @Override
    public void bind(HomeEmpty homeEmpty, int position) {
        super.bind(homeEmpty, position);
        // Only type 1 gets the publish button and description; every other type value takes the
        // else branch.
        if (homeEmpty.type == 1) {
            this.tv_title2.setVisibility(View.GONE);
            this.tv_title.setVisibility(View.VISIBLE);
            this.page_empty_msg.setVisibility(View.VISIBLE);
            this.iv_bg.setImageResource(R.drawable.shouye_wushuju);
            this.tv_title.setText(homeEmpty.title);
            // A null or empty desc hides the message line instead of showing a blank one.
            if (!TextUtils.isEmpty(homeEmpty.desc)) {
                this.page_empty_msg.setText(homeEmpty.desc);
                this.page_empty_msg.setVisibility(View.VISIBLE);
            } else {
                this.page_empty_msg.setVisibility(View.GONE);
            }
            this.tv_go_publish.setVisibility(View.VISIBLE);
            this.tv_go_publish.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Navigator.goToPublishStatus();
                }
            });

        } else {
            // Only the title, second title and message lines are toggled here; the publish
            // button's visibility is not set in this branch.
            this.tv_title2.setVisibility(View.VISIBLE);
            this.tv_title.setVisibility(View.GONE);
            this.page_empty_msg.setVisibility(View.GONE);
            this.iv_bg.setImageResource(R.drawable.faxian_wushuju);
            this.tv_title2.setText(homeEmpty.title);
        }
    }
}
