/*
 * Binds a CoachUserInfo into a larger grid-style row. It loads the avatar at a square size worked
 * out from the screen width, falls back to a bundled logo when there is no URL, and fills the
 * name, sex-and-age badge, markers and text fields. The constructor finds each child once, and
 * bind writes each field from the model and installs a click listener that reports the model and
 * position. Unlike the avatar, text fields are written only when the model's value is non-empty,
 * so an empty value leaves whatever the view showed before.
 */
package com.torlenor.xiaoju.home.viewholder;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.fresco.helper.Phoenix;
import com.facebook.fresco.helper.utils.DensityUtil;
import com.solnevel.beyond.listener.OnItemClickListener;
import com.solnevel.beyond.viewholder.BaseViewHolder;
import com.torlenor.xiaoju.R;
import com.torlenor.xiaoju.home.home.model.CoachUserInfo;
import com.torlenor.xiaoju.utils.Constants;

public class HomeUserViewHolder2 extends BaseViewHolder<CoachUserInfo> {

    private TextView iv_label;
    private TextView tv_nickname;
    private TextView tv_sex_age;
    private SimpleDraweeView sdv_avatar;
    private ImageView iv_star;
    private TextView tv_info;
    private TextView tv_position;
    private TextView tv_excitement;

    private OnItemClickListener<CoachUserInfo> mOnItemClickListener;

    public HomeUserViewHolder2(LayoutInflater inflater, ViewGroup parent, OnItemClickListener<CoachUserInfo> onItemClickListener) {
        // Inflates this holder's own row layout, detached from the parent.
        super(inflater.inflate(R.layout.home_user_item2, parent, false));
        this.mOnItemClickListener = onItemClickListener;

        tv_nickname = itemView.findViewById(R.id.tv_nickname);
        tv_sex_age = itemView.findViewById(R.id.tv_sex_age);
        iv_label = itemView.findViewById(R.id.iv_label);
        sdv_avatar = itemView.findViewById(R.id.sdv_avatar);
        iv_star = itemView.findViewById(R.id.iv_star);
        tv_info = itemView.findViewById(R.id.tv_info);
        tv_position = itemView.findViewById(R.id.tv_position);
        tv_excitement = itemView.findViewById(R.id.tv_excitement);
    }

    /**
     * Returns the avatar view found in the constructor, for use outside bind.
     */
    public SimpleDraweeView getSdvAvatar() {
        return sdv_avatar;
    }

    @Override
    public void bind(final CoachUserInfo cellModel, final int position) {
        super.bind(cellModel, position);

        if (!TextUtils.isEmpty(cellModel.face_url)) {
            // square avatar, half of the screen width minus spacing
            int imageW = (DensityUtil.getDisplayWidth(mContext) - DensityUtil.dipToPixels(mContext, 15)) / 2;
            // Example: a 1080 px wide screen at density 3 turns 15 dp into 45 px, so (1080 - 45) /
            // 2 = 517 px after integer division, and the image is requested at 517 × 517.
            Phoenix.with(sdv_avatar).setWidth(imageW).setHeight(imageW).load(cellModel.face_url);
        }else{
            // With no URL the avatar shows the bundled logo instead of staying blank.
            sdv_avatar.setActualImageResource(R.drawable.logo_540);
        }

        // This is skipped when the nickname is empty, so nothing overwrites the text from an
        // earlier bind.
        if (!TextUtils.isEmpty(cellModel.nickname)) {
            tv_nickname.setText(cellModel.nickname);
        }

        Drawable drawable = ContextCompat.getDrawable(itemView.getContext(), cellModel.sex == Constants.SEX_MALE ? R.drawable.ic_boy : R.drawable.ic_girl);
        tv_sex_age.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        tv_sex_age.setBackgroundResource(cellModel.sex == Constants.SEX_FEMALE ? R.drawable.sp_sex_girl : R.drawable.sp_sex_boy);
        tv_sex_age.setText(String.valueOf(cellModel.age));
        // The star and excitement visibilities are set in both directions on every bind, so they
        // always match the current model.
        iv_star.setVisibility(cellModel.is_star == 1 ? View.VISIBLE : View.GONE);

        tv_excitement.setVisibility(cellModel.status == 1 ? View.VISIBLE : View.GONE);

        if (!TextUtils.isEmpty(cellModel.rocket_tag)) {
            iv_label.setText(cellModel.rocket_tag);
        }

        if (!TextUtils.isEmpty(cellModel.info_str)) {
            tv_info.setText(cellModel.info_str);
        }

        if (!TextUtils.isEmpty(cellModel.postion_str)) {
            tv_position.setText(cellModel.postion_str);
        }


        // The listener is replaced on each bind, so a tap reports this bind's model and position.
        // A null listener ignores the tap.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(v, cellModel, position);
                }
            }
        });
    }
}
