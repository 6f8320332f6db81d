/*
 * Shows up to three avatar URLs from a RankingListInfo and opens the ranking link in a web page
 * when the row is tapped. bind maps the list size to visible avatars: three, two or one entries
 * load that many images in order and hide the rest, while a null or empty list hides all three.
 * The click listener checks the model and link at tap time, so a row without a link ignores taps.
 */
package com.torlenor.xiaoju.home.viewholder;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.fresco.helper.Phoenix;
import com.solnevel.beyond.viewholder.BaseViewHolder;
import com.torlenor.xiaoju.R;
import com.torlenor.xiaoju.home.home.model.RankingListInfo;
import com.torlenor.xiaoju.nav.Navigator;

import java.util.ArrayList;

public class RankingListViewHolder extends BaseViewHolder<RankingListInfo> {

    private SimpleDraweeView sdv_avatar01;
    private SimpleDraweeView sdv_avatar02;
    private SimpleDraweeView sdv_avatar03;

    public RankingListViewHolder(LayoutInflater inflater, ViewGroup parent) {
        super(inflater.inflate(R.layout.home_ranking_list2, parent, false));

        // Uses the base class's findViewById. The casts expect these ids to be SimpleDraweeView in
        // the layout.
        sdv_avatar01 = (SimpleDraweeView) findViewById(R.id.sdv_avatar01);
        sdv_avatar02 = (SimpleDraweeView) findViewById(R.id.sdv_avatar02);
        sdv_avatar03 = (SimpleDraweeView) findViewById(R.id.sdv_avatar03);
    }

    @Override
    public void bind(final RankingListInfo cellModel, int position) {
        super.bind(cellModel, position);

        // Any exception in the avatar block is printed and swallowed, so the click listener below
        // is still set.
        try {
            ArrayList<String> rank_first_face = cellModel.rank_first_face;
            // Sizes above three match no branch below, so the avatars keep the visibility and
            // images from the last bind.
            if (rank_first_face != null && rank_first_face.size() > 0) {
                int size = rank_first_face.size();
                if (size == 3) {
                    sdv_avatar01.setVisibility(View.VISIBLE);
                    sdv_avatar02.setVisibility(View.VISIBLE);
                    sdv_avatar03.setVisibility(View.VISIBLE);
                    Phoenix.with(sdv_avatar01).load(rank_first_face.get(0));
                    Phoenix.with(sdv_avatar02).load(rank_first_face.get(1));
                    Phoenix.with(sdv_avatar03).load(rank_first_face.get(2));
                } else if (size == 2) {
                    sdv_avatar01.setVisibility(View.VISIBLE);
                    sdv_avatar02.setVisibility(View.VISIBLE);
                    Phoenix.with(sdv_avatar01).load(rank_first_face.get(0));
                    Phoenix.with(sdv_avatar02).load(rank_first_face.get(1));
                    sdv_avatar03.setVisibility(View.GONE);
                } else if (size == 1) {
                    sdv_avatar01.setVisibility(View.VISIBLE);
                    Phoenix.with(sdv_avatar01).load(rank_first_face.get(0));
                    sdv_avatar02.setVisibility(View.GONE);
                    sdv_avatar03.setVisibility(View.GONE);
                }
            } else {
                sdv_avatar01.setVisibility(View.GONE);
                sdv_avatar02.setVisibility(View.GONE);
                sdv_avatar03.setVisibility(View.GONE);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cellModel != null && !TextUtils.isEmpty(cellModel.rank_link)) {
                    // Opens the ranking link in a web page with a fixed page title.
                    Navigator.goToWebFragment(cellModel.rank_link, "排行榜");
                }
            }
        });
    }
}
