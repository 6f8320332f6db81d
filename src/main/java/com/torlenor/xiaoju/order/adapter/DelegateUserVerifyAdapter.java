/*
 * Shows order users as a grid of avatar cells sized the same way as the read-only user adapter,
 * but handles clicks. Tapping an avatar opens that user's service space by coach_uid, and tapping
 * the delete button hands the user to the listener given through setOnItemClickListener. Binding
 * stores each row's OrderDetailUser as the tag of both clickable views, so the single adapter-wide
 * onClick can tell which row was hit. show_pay, fixed at construction, both shows the delete
 * button and gates its callback.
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
import com.torlenor.xiaoju.nav.Navigator;
import com.torlenor.xiaoju.order.model.OrderDetailUser;

import java.util.List;

public class DelegateUserVerifyAdapter extends RecyclerView.Adapter<DelegateUserVerifyAdapter.HeadAdapter> implements View.OnClickListener {

    /**
     * Same tag string as the read-only user adapter, so both adapters' log lines appear under one
     * tag.
     */
    private static final String TAG = "DelegateUserShowAdapter";

    private Context mContext;
    private List<OrderDetailUser> mList;

    public int columSize = 5;// 每行的图片个数
    public int itemDimensionSize;// 每个图片的边长
    /**
     * Only the value 1 shows the delete button and lets its taps through; any other value hides
     * it.
     */
    public int show_pay;// 是否显示删除键

    /**
     * Stays null until setOnItemClickListener is called; delete taps made before then are dropped.
     */
    private OnRecyclerViewItemClickListener mOnItemClickListener = null;

    public DelegateUserVerifyAdapter(Context context, List<OrderDetailUser> list, int show_pay) {
        this.mContext = context;
        this.mList = list;
        this.show_pay = show_pay;

        // 根据每行要放置的图片个数去计算每个图片的边长
        int width = DensityUtil.getDisplayWidth(mContext);
        MLog.i(TAG, "width: " + width);
        int padding = DensityUtil.dip2px(mContext, 10f);

        MLog.i(TAG, "padding: " + padding);
        MLog.i(TAG, "columSize: " + columSize);
        // Same split as the read-only adapter: with a 1080px width and 30px padding, (1080 - 180)
        // / 5 = 180 per cell.
        itemDimensionSize = (width - padding * (columSize + 1)) / columSize;

        MLog.i(TAG, "itemDimensionSize: " + itemDimensionSize);
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull HeadAdapter holder, int position) {
        ViewGroup.LayoutParams params = holder.itemView.getLayoutParams();
        params.width = itemDimensionSize;
        params.height = itemDimensionSize + DensityUtil.dip2px(mContext, 20f);
        holder.itemView.setLayoutParams(params);

        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) holder.mThumbImg.getLayoutParams();
        layoutParams.width = itemDimensionSize;
        layoutParams.height = itemDimensionSize;
        holder.mThumbImg.setLayoutParams(layoutParams);

        ImageLoader.loadImage(holder.mThumbImg, mList.get(position).face);
        // One listener, the adapter itself, serves every row; the tag is reset on each bind, so a
        // recycled view always points at the user now shown in it.
        holder.drag_users_del_btn.setOnClickListener(this);
        holder.drag_users_del_btn.setTag(mList.get(position));

        holder.mThumbImg.setOnClickListener(this);
        holder.mThumbImg.setTag(mList.get(position));


        // The delete button's visibility is then set from show_pay on every bind, because recycled
        // views keep whatever visibility they had before.
        holder.nick_name.setText(mList.get(position).nickname);
        // 是否显示删除键
        holder.drag_users_del_btn.setVisibility((show_pay == 1)? View.VISIBLE : View.GONE);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    @Override
    public HeadAdapter onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.delegate_user_show_chip, parent, false);
        HeadAdapter viewHolder = new HeadAdapter(v);
        return viewHolder;
    }

    class HeadAdapter extends RecyclerView.ViewHolder {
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
        // Both clickable views share this listener, so the view id decides whether the tap was a
        // delete or an avatar tap.
        if (v.getId() == R.id.drag_users_del_btn){
            // Checks show_pay again here, so a delete tap does not reach the listener unless
            // show_pay is 1.
            if (mOnItemClickListener != null && show_pay == 1) {
                mOnItemClickListener.onItemClick(v, (OrderDetailUser) v.getTag());
            }
        } else if (v.getId() == R.id.mThumbImg){
            // The tag set in onBindViewHolder supplies the row's user, whose coach_uid picks the
            // page to open.
            Navigator.goToServiceSpaceFragment(((OrderDetailUser) v.getTag()).coach_uid);
        }

    }

    /**
     * Receives the tapped delete button and the OrderDetailUser of its row.
     */
    public static interface OnRecyclerViewItemClickListener {
        void onItemClick(View v, OrderDetailUser user);
    }
}
