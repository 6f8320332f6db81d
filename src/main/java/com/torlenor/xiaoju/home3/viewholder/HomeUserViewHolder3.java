/*
 * Binds one CoachUserInfo into a user list row: the avatar, the nickname, a sex-and-age badge,
 * star and status markers, and optional tag, description and position texts. Each optional text
 * view is shown only when its string is non-empty and is hidden otherwise. A tap on the row passes
 * the view, the model and the position to the OnItemClickListener.
 */
package com.torlenor.xiaoju.home3.viewholder;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

/**
 *         首页用户列表项
 */
public class HomeUserViewHolder3 extends BaseViewHolder<CoachUserInfo> {

    private OnItemClickListener<CoachUserInfo> mOnItemClickListener;

    private TextView tv_nickname;
    private TextView tv_info;
    private TextView tv_position;
    private TextView iv_label;
    private TextView tv_excitement;
    private TextView iv_star;
    private TextView tv_sex_age;
    private SimpleDraweeView sdv_avatar;

    public HomeUserViewHolder3(LayoutInflater inflater, ViewGroup parent,
                               OnItemClickListener<CoachUserInfo> listener) {

        super(inflater.inflate(R.layout.home_user_item5, parent, false));

        mOnItemClickListener = listener;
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
     * Returns the same avatar view that bind loads into.
     */
    public SimpleDraweeView getSdvAvatar() {
        return sdv_avatar;
    }

    @Override
    public void bind(final CoachUserInfo cellModel, final int position) {
        super.bind(cellModel, position);

        // With a face URL, the image is requested at the full display width in both dimensions,
        // for example 1080 by 1080 on a screen 1080 pixels wide. Without a face URL, the logo_540
        // drawable is shown instead.
        if(!TextUtils.isEmpty(cellModel.face_url)) {
            int width = DensityUtil.getDisplayWidth(mContext);
            Phoenix
                    .with(sdv_avatar)
                    .setWidth(width)
                    .setHeight(width)
                    .load(cellModel.face_url);
        } else {
            sdv_avatar.setActualImageResource(R.drawable.logo_540);
        }

        // The nickname is written only when non-empty; an empty one leaves the view's current text
        // unchanged.
        if(!TextUtils.isEmpty(cellModel.nickname)) {
            tv_nickname.setText(cellModel.nickname);
        }

        // The icon and the background test different constants: the boy icon needs SEX_MALE and
        // the red border needs SEX_FEMALE. A value that matches neither gets the girl icon on a
        // blue border.
        Drawable mDrawableGirl = ContextCompat.getDrawable(itemView.getContext(),
                cellModel.sex == Constants.SEX_MALE ? R.drawable.ic_boy : R.drawable.ic_girl);
        tv_sex_age.setCompoundDrawablesWithIntrinsicBounds(mDrawableGirl,
                null, null, null);
        tv_sex_age.setBackgroundResource(cellModel.sex == Constants.SEX_FEMALE ? R.drawable.sex_all_red_border_5 : R.drawable.sex_all_blue_border_5);
        // The age is shown as plain digits through String.valueOf, so 25 becomes "25".
        tv_sex_age.setText(String.valueOf(cellModel.age));

        // Each flag shows its view only for the exact value 1; any other number, including 0,
        // hides it.
        iv_star.setVisibility(cellModel.is_star == 1 ? View.VISIBLE : View.GONE);
        tv_excitement.setVisibility(cellModel.status == 1 ? View.VISIBLE : View.GONE);

        if(!TextUtils.isEmpty(cellModel.rocket_tag)) {
            iv_label.setVisibility(View.VISIBLE);
            iv_label.setText(cellModel.rocket_tag);
        } else {
            iv_label.setVisibility(View.GONE);
        }

        if(!TextUtils.isEmpty(cellModel.service_declar)) {
            tv_info.setVisibility(View.VISIBLE);
            tv_info.setText(cellModel.service_declar);
        } else {
            tv_info.setVisibility(View.GONE);
        }

        if(!TextUtils.isEmpty(cellModel.postion_str)) {
            tv_position.setVisibility(View.VISIBLE);
            tv_position.setText(cellModel.postion_str);
        } else {
            tv_position.setVisibility(View.GONE);
        }

        // Set on every bind, so the click reports the current cellModel and position.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(v, cellModel, position);
                }
            }
        });
    }
}
