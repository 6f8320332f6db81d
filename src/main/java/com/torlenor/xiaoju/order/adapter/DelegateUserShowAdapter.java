/*
 * Lays out a read-only row of user avatars with nicknames from a list of ServicerPoolInfo, sizing
 * every cell once in the constructor so that columSize cells and their gaps fill the display
 * width. Each bound cell gets that computed square for its image plus extra height, loads the
 * user's face image, writes the nickname and hides the delete button that the shared chip layout
 * carries. The class implements View.OnClickListener, but it registers itself on no view.
 */
package com.torlenor.xiaoju.order.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.anbetter.log.MLog;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.fresco.helper.ImageLoader;
import com.facebook.fresco.helper.utils.DensityUtil;
import com.torlenor.xiaoju.R;
import com.torlenor.xiaoju.vip.model.ServicerPoolInfo;

import java.util.List;

public class DelegateUserShowAdapter extends RecyclerView.Adapter<DelegateUserShowAdapter.HeadAdapter> implements View.OnClickListener {

    private static final String TAG = "DelegateUserShowAdapter";

    private Context mContext;
    private List<ServicerPoolInfo> mList;

    public int columSize = 5;// 每行的图片个数
    public int itemDimensionSize;// 每个图片的边长

    public DelegateUserShowAdapter(Context context, List<ServicerPoolInfo> list) {
        this.mContext = context;
        this.mList = list;

        // 根据每行要放置的图片个数去计算每个图片的size
        int width = DensityUtil.getDisplayWidth(mContext);
        MLog.i(TAG, "width: " + width);
        int padding = DensityUtil.dip2px(mContext, 10f);
        MLog.i(TAG, "padding: " + padding);

        // Splits the width into columSize squares separated by columSize+1 gaps of the padding;
        // for example, a 1080px display at density 3 gives a padding of 30, so (1080 - 30*6) / 5 =
        // 180. Integer division drops any remainder, and columSize is read only here, so changing
        // it after construction does not resize the cells.
        itemDimensionSize = (width - padding * (columSize + 1)) / columSize;

        MLog.i(TAG, "itemDimensionSize: " + itemDimensionSize);
    }

    @Override
    public void onBindViewHolder(@NonNull HeadAdapter holder, int position) {
        ViewGroup.LayoutParams params = holder.itemView.getLayoutParams();
        params.width = itemDimensionSize;
        // The whole cell is 20dp taller than the square image, leaving room below it inside the
        // cell.
        params.height = itemDimensionSize + DensityUtil.dip2px(mContext, 20f);
        holder.itemView.setLayoutParams(params);

        // This cast needs the image's parent in delegate_user_show_chip to be a RelativeLayout, or
        // binding throws ClassCastException.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) holder.mThumbImg.getLayoutParams();
        layoutParams.width = itemDimensionSize;
        layoutParams.height = itemDimensionSize;
        holder.mThumbImg.setLayoutParams(layoutParams);


        ImageLoader.loadImage(holder.mThumbImg, mList.get(position).face);
        // Hidden on every bind because this adapter inflates the same chip layout that includes a
        // delete button.
        holder.drag_users_del_btn.setVisibility(View.GONE);
        holder.nick_name.setText(mList.get(position).nickname);
    }

    @Override
    public int getItemCount() {
        // mList is read directly here, so the constructor must be given a non-null list.
        return mList.size();
    }

    @Override
    public HeadAdapter onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.delegate_user_show_chip, parent, false);
        HeadAdapter viewHolder = new HeadAdapter(v);
        return viewHolder;
    }

    class HeadAdapter extends RecyclerView.ViewHolder {
        /**
         * Shadows RecyclerView.ViewHolder.itemView; the constructor sets both to the same inflated
         * view.
         */
        View itemView;
        public SimpleDraweeView mThumbImg;
        public ImageView drag_users_del_btn;
        public TextView nick_name;

        public HeadAdapter(View itemView) {
            super(itemView);
            this.itemView = itemView;
            mThumbImg = itemView.findViewById(R.id.mThumbImg);
            drag_users_del_btn = itemView.findViewById(R.id.drag_users_del_btn);
            nick_name = itemView.findViewById(R.id.nick_name);
        }
    }

    @Override
    public void onClick(View v) {

    }
}
