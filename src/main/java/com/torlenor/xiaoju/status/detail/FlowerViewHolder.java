/*
 * Binds one LikeFlowerInfo row of the like list: an avatar image, a flower count and a click hook
 * on the avatar. The adapter creates the holder with the item click listener and, on each bind,
 * passes the uid it was built with. bind compares that uid and the row's uid against the signed-in
 * user from AppConfig to choose between a plain and a blurred avatar load through Phoenix. A tap
 * on the avatar reports the view, the row and its position to the listener.
 */
package com.torlenor.xiaoju.status.detail;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.fresco.helper.Phoenix;
import com.solnevel.beyond.listener.OnItemClickListener;
import com.solnevel.beyond.rxview.RxView;
import com.solnevel.beyond.viewholder.BaseViewHolder;
import com.torlenor.xiaoju.R;
import com.torlenor.xiaoju.chat.model.LikeFlowerInfo;
import com.torlenor.xiaoju.sharedpreference.AppConfig;

import io.reactivex.functions.Consumer;

public class FlowerViewHolder extends BaseViewHolder<LikeFlowerInfo> {
    private SimpleDraweeView sdv_avatar;
    private TextView tv_flower_num;


    public FlowerViewHolder(LayoutInflater inflater, int layoutId, ViewGroup parent, OnItemClickListener<LikeFlowerInfo> onItemClickListener) {
        super(inflater, layoutId, parent, onItemClickListener);
        sdv_avatar = itemView.findViewById(R.id.sdv_avatar);
        tv_flower_num = itemView.findViewById(R.id.tv_flower_num);
    }

    public void bind(final LikeFlowerInfo cellModel, long mUID, final int position) {
        super.bind(cellModel, position);

        // With an empty face_url the avatar is cleared, so a recycled view does not keep whatever
        // image it last showed.
        if (!TextUtils.isEmpty(cellModel.face_url)) {
            // When the adapter's uid is the signed-in user, every avatar loads clear; otherwise
            // only the row belonging to the signed-in user is clear and all other rows are loaded
            // with blur.
            if (mUID == AppConfig.uid.get()){
                Phoenix.with(sdv_avatar).load(cellModel.face_url);
            } else {
                if (cellModel.uid == AppConfig.uid.get()) {
                    Phoenix.with(sdv_avatar).load(cellModel.face_url);
                } else {
                    Phoenix.with(sdv_avatar).setNeedBlur(true).load(cellModel.face_url);
                }
            }

        } else {
            sdv_avatar.setImageURI((String) null);
        }
        tv_flower_num.setText(cellModel.getFlowerCountStr());

        // The listener is checked for null when the tap arrives, not at bind time; the row and
        // position it receives are the ones captured by this bind.
        RxView.clicks(sdv_avatar, new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                if (mOnItemClickListener != null)
                    mOnItemClickListener.onItemClick(sdv_avatar, cellModel, position);
            }
        });
    }

}
