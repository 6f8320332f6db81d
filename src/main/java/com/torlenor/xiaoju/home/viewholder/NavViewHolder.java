/*
 * Shows one MenuInfo entry of a navigation grid: an icon, a title with an optional text color, a
 * "new" tag, and an unread badge whose kind depends on the menu id. The owner passes in an
 * inflated item view, and bind returns early on a null model. Clicks are registered through
 * RxView.clicks and forwarded with the item view, the model and its position.
 */
package com.torlenor.xiaoju.home.viewholder;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.fresco.helper.Phoenix;
import com.solnevel.beyond.listener.OnItemClickListener;
import com.solnevel.beyond.rxview.RxView;
import com.torlenor.xiaoju.R;
import com.torlenor.xiaoju.common.model.MenuInfo;

import io.reactivex.functions.Consumer;

public class NavViewHolder extends RecyclerView.ViewHolder {

    private TextView tvTitle, tvUnreadMsgNumber;
    private SimpleDraweeView ivIcon;
    private ImageView ivOrderNewMsg;
    private ImageView iv_new;

    private OnItemClickListener<MenuInfo> mOnItemClickListener;

    public NavViewHolder(View itemView, OnItemClickListener<MenuInfo> onItemClickListener) {
        super(itemView);
        this.mOnItemClickListener = onItemClickListener;
        tvTitle = itemView.findViewById(R.id.tv_title);
        ivOrderNewMsg = itemView.findViewById(R.id.iv_order_new_msg);
        tvUnreadMsgNumber = itemView.findViewById(R.id.tv_unread_msg_number);
        ivIcon = itemView.findViewById(R.id.iv_icon);
        iv_new = itemView.findViewById(R.id.iv_new);
    }

    public void bind(final MenuInfo menuInfo, final int position) {
        if (menuInfo == null) {
            return;
        }

        // An is_new value of 1 shows the tag. Anything else hides it.
        iv_new.setVisibility(menuInfo.is_new == 1 ? View.VISIBLE : View.GONE);

        // Both badges are hidden first, so a reused view, or an id that matches no branch below,
        // shows neither badge.
        ivOrderNewMsg.setVisibility(View.GONE);
        tvUnreadMsgNumber.setVisibility(View.GONE);

        // TextUtils.equals accepts a null id, so a menu with no id matches no branch. "msg" shows
        // the numeric count, so 5 shows "5". "order" and "wish" share the dot badge, driven by a
        // boolean and by has_new above zero respectively.
        if (TextUtils.equals("msg",menuInfo.id)){
            if (menuInfo.unreadMessageCount > 0) {
                tvUnreadMsgNumber.setVisibility(View.VISIBLE);
                tvUnreadMsgNumber.setText(String.valueOf(menuInfo.unreadMessageCount));
            } else {
                tvUnreadMsgNumber.setVisibility(View.GONE);
            }
        }else if (TextUtils.equals("order",menuInfo.id)){
            if (menuInfo.orderNewMessage) {
                ivOrderNewMsg.setVisibility(View.VISIBLE);
            } else {
                ivOrderNewMsg.setVisibility(View.GONE);
            }
        }else if (TextUtils.equals("wish",menuInfo.id)){
            if (menuInfo.has_new > 0) {
                ivOrderNewMsg.setVisibility(View.VISIBLE);
            } else {
                ivOrderNewMsg.setVisibility(View.GONE);
            }
        }

        if (!TextUtils.isEmpty(menuInfo.icon)) {
            Phoenix.with(ivIcon).load(menuInfo.icon);
        }

        if (!TextUtils.isEmpty(menuInfo.title)) {
            tvTitle.setText(menuInfo.title);
        }

        // Color.parseColor throws IllegalArgumentException for text it cannot parse. The catch
        // prints it and leaves the title's current color.
        try{
            if (!TextUtils.isEmpty(menuInfo.color)) {
                tvTitle.setTextColor(Color.parseColor(menuInfo.color));
            }else{
                // An empty color falls back to a fixed dark default.
                tvTitle.setTextColor(Color.parseColor("#181830"));
            }
        }catch (Exception e){
            e.printStackTrace();
        }

        // The listener receives itemView itself, since the consumer gets no view argument.
        RxView.clicks(itemView, new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(itemView, menuInfo, position);
                }
            }
        });
    }
}
