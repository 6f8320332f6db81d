/*
 * Inflates the clickable "more" row at the end of a truncated comment list and forwards each tap
 * to the given CareDetailsMoreEventHandler. CarefullyDetailsCommentViewholder implements that
 * interface and passes itself to its item adapter, so a tap can reach its onClickMore and expand
 * the list.
 */
package com.torlenor.xiaoju.customer.carefullydating.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solnevel.beyond.viewholder.BaseViewHolder;
import com.torlenor.xiaoju.R;
import com.torlenor.xiaoju.customer.carefullydating.model.CarefullyDetailsEvaluate;
import com.torlenor.xiaoju.customer.carefullydating.view.CareDetailsMoreEventHandler;

public class CarefullyDetailsCommentItemMoreViewholder extends BaseViewHolder<CarefullyDetailsEvaluate> {
    public CarefullyDetailsCommentItemMoreViewholder(LayoutInflater inflater, ViewGroup viewGroup, final CareDetailsMoreEventHandler careDetailsMoreEventHandler) {
        // attachToRoot is false because the RecyclerView, not the inflater, adds the row to the
        // parent.
        super(inflater.inflate(R.layout.vdb_careful_details_content_comment_item_more,viewGroup,false));
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A null handler turns the tap into a no-op instead of a crash.
                if (careDetailsMoreEventHandler!=null){
                    careDetailsMoreEventHandler.onClickMore();
                }
            }
        });
    }
}
