/*
 * One cell of a bottom menu. The constructor looks up the badge, title and icon views. bind fills
 * those views from a MenuInfo and sends item clicks through RxView to the listener, along with the
 * bound item and position.
 */
package com.torlenor.xiaoju.home.viewholder;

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

public class BottomMenuViewHolder extends RecyclerView.ViewHolder {

    private static final String TAG = "BottomMenuViewHolder";

    private OnItemClickListener<MenuInfo> mOnItemClickListener;

    private TextView tvTitle;
    private SimpleDraweeView ivIcon;
    private ImageView iv_new_msg;

    public BottomMenuViewHolder(View view, OnItemClickListener<MenuInfo> listener) {
        super(view);

        mOnItemClickListener = listener;
        iv_new_msg = view.findViewById(R.id.iv_new_msg);
        tvTitle = view.findViewById(R.id.tv_title);
        ivIcon = view.findViewById(R.id.iv_icon);
    }

    public void bind(final MenuInfo menuInfo, final int position) {

        // A null item returns at once and leaves every view showing whatever it held before.
        if (menuInfo == null) {
            return;
        }

        // Any has_new above zero shows the badge; zero or a negative value hides it.
        if (menuInfo.has_new > 0) {
            iv_new_msg.setVisibility(View.VISIBLE);
        } else {
            iv_new_msg.setVisibility(View.GONE);
        }

        // The icon is loaded through Fresco's Phoenix helper only when an icon URL string is
        // present; otherwise the view is left as it is.
        if (!TextUtils.isEmpty(menuInfo.icon)) {
            Phoenix.with(ivIcon).load(menuInfo.icon);
        }

        if (!TextUtils.isEmpty(menuInfo.title)) {
            tvTitle.setText(menuInfo.title);
        }

        // The click consumer captures this bind's menuInfo and position and looks up the listener
        // field only when a click arrives.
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
