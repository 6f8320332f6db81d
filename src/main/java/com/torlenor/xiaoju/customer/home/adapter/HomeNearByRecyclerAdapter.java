/*
 * Fills one horizontal row with the coaches of a single NearbyCoachBlock. Each nearbyinneritem
 * holder is built with the fixed itemWidth computed by the pager adapter. Binding loads the
 * coach's face image and nickname and sends picture clicks to OnNearByInnerPicClick. Binding also
 * copies the block's category_id into each CoachInfo, so the handler receives coaches tagged with
 * the category they were shown under.
 */
package com.torlenor.xiaoju.customer.home.adapter;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.fresco.helper.Phoenix;
import com.torlenor.xiaoju.R;
import com.torlenor.xiaoju.customer.home.event.ClientHomeEventHandler;
import com.torlenor.xiaoju.customer.home.viewholder.HomeNearbyInnerViewHolder;
import com.torlenor.xiaoju.customer.model.CoachInfo;
import com.torlenor.xiaoju.customer.model.NearbyCoachBlock;

import java.util.List;

public class HomeNearByRecyclerAdapter extends RecyclerView.Adapter<HomeNearbyInnerViewHolder> {

private Context context;
private LayoutInflater layoutInflater;
private ClientHomeEventHandler eventHandler;
private List<CoachInfo> items;
private NearbyCoachBlock mNearbyCoachBlock;
private int itemWidth;

public HomeNearByRecyclerAdapter(Context context, List<CoachInfo> items, NearbyCoachBlock nearbyCoachBlock,
                                 ClientHomeEventHandler clientHomeEventHandler, int itemWidth) {
    this.context = context;
    this.items = items;
    this.eventHandler = clientHomeEventHandler;
    this.mNearbyCoachBlock = nearbyCoachBlock;
    this.itemWidth = itemWidth;
    // The inflater is looked up once from the constructor's context and used for every holder.
    this.layoutInflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
}

@Override
public HomeNearbyInnerViewHolder onCreateViewHolder(ViewGroup parent, int viewType){
    View view = layoutInflater.inflate(R.layout.nearbyinneritem, parent, false);
    // Every holder gets the same width, so all coaches in the row are sized alike.
    return new HomeNearbyInnerViewHolder(view, itemWidth);
}

@Override
public void onBindViewHolder(HomeNearbyInnerViewHolder holder, int position){
    // items is only read here when getItemCount is above zero, which requires a non-null list.
    final CoachInfo coachInfo = items.get(position);
    // A null entry skips all binding for that position.
    if(coachInfo != null){
        // This writes into the CoachInfo object itself, so the category_id also stays on the entry
        // in the block's coach_list.
        coachInfo.category_id = mNearbyCoachBlock.category_id;
        // An empty face_url or nickname clears the recycled holder's previous image or text.
        if(!TextUtils.isEmpty(coachInfo.face_url)){
            Phoenix.with(holder.pic).load(coachInfo.face_url);
        }else{
            holder.pic.setImageURI((Uri) null);
        }
        if(!TextUtils.isEmpty(coachInfo.nickname))
            holder.name.setText(coachInfo.nickname);
        else
            holder.name.setText("");

        // A new listener on each bind replaces the old one, so a recycled holder reports the coach
        // it currently shows.
        holder.pic.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                eventHandler.OnNearByInnerPicClick(coachInfo);
            }
        });
    }
    return;
}

@Override
public int getItemCount(){
    // A null list counts as zero coaches.
    if(items != null){
        return items.size();
    }else{
        return 0;
    }
}
}
