/*
 * Binds a list of WishItem entries to rows showing an image, nickname, expiry text and age/sex,
 * with a play icon shown only for entries whose is_face is true. Taps on the delete icon, the
 * image or the play icon go to a WishListEventHandler along with the row's WishItem. The adapter
 * keeps the caller's list object, and setList refills that same list.
 */
package com.torlenor.xiaoju.servicer.wish;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.fresco.helper.Phoenix;
import com.torlenor.xiaoju.R;
import com.torlenor.xiaoju.servicer.wish.model.WishItem;
import com.torlenor.xiaoju.servicer.wish.view.WishListEventHandler;
import com.torlenor.xiaoju.widgets.AgeSexView;

import java.util.ArrayList;
import java.util.List;

public class LayoutAdapter extends RecyclerView.Adapter<LayoutAdapter.SimpleViewHolder> {
    private final Context mContext;
    private  List<WishItem> mList = new ArrayList<>();
    private WishListEventHandler mEvent;

    /**
     * Stores the given list itself, so the adapter and the caller share one list; wishItems must
     * not be null, since getItemCount calls size() on it.
     */
    public LayoutAdapter(Context context, List<WishItem> wishItems, WishListEventHandler event) {

        mContext = context;
        mList = wishItems;
        mEvent = event;

    }

    @Override
    public SimpleViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.fragment_wish_item, viewGroup, false);
        return new SimpleViewHolder(view);
    }

    /**
     * Clears and refills the shared list, which the constructor's caller also sees. No change
     * notification is sent, so the caller must notify the adapter afterwards.
     */
    public void setList(List<WishItem> wishItems) {
        mList.clear();
        mList.addAll(wishItems);

    }

    @Override
    public void onBindViewHolder(final SimpleViewHolder simpleViewHolder, final int i) {
        // Each listener below looks up the entry by the position passed to this bind.
        Phoenix.with(simpleViewHolder.mImageView).load(mList.get(i).img_url);
        simpleViewHolder.mNameTv.setText(mList.get(i).nickname);
        simpleViewHolder.mExpreiseTv.setText(mList.get(i).expire);
        // Age is an int on the item and is turned into text for AgeSexView.
        simpleViewHolder.mAgeSexView.setAgeSex(String.valueOf(mList.get(i).age), mList.get(i).sex);
        simpleViewHolder.mDeleteIvg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mEvent != null) {
                    mEvent.onDeleteClick(mList.get(i));
                }
            }
        });
        // Tapping the image and tapping the play icon both lead to onPlayClick.
        simpleViewHolder.mImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mEvent != null) {
                    mEvent.onPlayClick(mList.get(i));
                }
            }
        });
        // A recycled row may still show the play icon from an earlier item, so visibility is set
        // in both branches.
        if (mList.get(i).is_face) {
            simpleViewHolder.mPlayIvg.setVisibility(View.VISIBLE);
        } else {
            simpleViewHolder.mPlayIvg.setVisibility(View.GONE);
        }
        simpleViewHolder.mPlayIvg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mEvent != null) {
                    mEvent.onPlayClick(mList.get(i));
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return mList.size();
    }


    public static class SimpleViewHolder extends RecyclerView.ViewHolder {
        public SimpleDraweeView mImageView;
        public ImageView mDeleteIvg;
        public ImageView mPlayIvg;
        public TextView mNameTv;
        public AgeSexView mAgeSexView;
        public TextView mExpreiseTv;


        public SimpleViewHolder(View view) {
            super(view);
            mImageView = (SimpleDraweeView) itemView.findViewById(R.id.imageView);
            mDeleteIvg = (ImageView) itemView.findViewById(R.id.iv_delete);
            mPlayIvg = (ImageView) itemView.findViewById(R.id.iv_play);
            mNameTv = (TextView) itemView.findViewById(R.id.tv_name);
            mAgeSexView = (AgeSexView) itemView.findViewById(R.id.tvSexAge);
            mExpreiseTv = (TextView) itemView.findViewById(R.id.tv_expreise);

        }
    }
}
