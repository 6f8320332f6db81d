/*
 * Renders one CoachUserInfo as a card in a grid. The card has an avatar sized to a column's share
 * of the screen width at a fixed 160 dp height, a name, a sex-and-age badge, star and status
 * markers, a tag, info text and an age-plus-city line. The card width is fixed once in the
 * constructor from the column count, and bind reuses it for every model. Text fields and the
 * avatar are written only for non-empty values, while the markers and the badge are set on every
 * bind. Taps go to the listener given at construction.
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

public class UserCardViewHolder extends BaseViewHolder<CoachUserInfo> {

    private TextView iv_label;
    private TextView tv_nickname;
    private TextView tv_sex_age;
    private SimpleDraweeView sdv_avatar;
    private ImageView iv_star;
    private TextView tv_info;
    private TextView tv_position;
    private TextView tv_excitement;

    /**
     * Requested avatar width in pixels. It depends only on the column count and the display width.
     */
    private int itemDimensionSize;

    private OnItemClickListener<CoachUserInfo> mOnItemClickListener;

    public UserCardViewHolder(LayoutInflater inflater, ViewGroup parent, OnItemClickListener<CoachUserInfo> onItemClickListener,int column) {
        super(inflater.inflate(R.layout.user_card_item, parent, false));
        this.mOnItemClickListener = onItemClickListener;

        // avatar width: screen width split across the grid columns
        if (column == 3){
            // Example: on a 1080 px display, 3 columns give 360 px. Any other column value,
            // whether 2 or 4, gives 540 px.
            itemDimensionSize = DensityUtil.getDisplayWidth(itemView.getContext()) / 3;
        }else{
            itemDimensionSize = DensityUtil.getDisplayWidth(itemView.getContext()) / 2;
        }

        tv_nickname = itemView.findViewById(R.id.tv_nickname);
        tv_sex_age = itemView.findViewById(R.id.tv_sex_age);
        iv_label = itemView.findViewById(R.id.iv_label);
        sdv_avatar = itemView.findViewById(R.id.sdv_avatar);
        iv_star = itemView.findViewById(R.id.iv_star);
        tv_info = itemView.findViewById(R.id.tv_info);
        tv_position = itemView.findViewById(R.id.tv_position);
        tv_excitement = itemView.findViewById(R.id.tv_excitement);
    }

    public SimpleDraweeView getSdvAvatar() {
        return sdv_avatar;
    }

    @Override
    public void bind(final CoachUserInfo cellModel, final int position) {
        super.bind(cellModel, position);


        if (!TextUtils.isEmpty(cellModel.face_url)) {
            // At density 3 the height is 160 × 3 = 480 px, so a 3-column card requests 360 × 480.
            Phoenix.with(sdv_avatar).setWidth(itemDimensionSize).setHeight(DensityUtil.dipToPixels(mContext,160)).load(cellModel.face_url);
        }

        if (!TextUtils.isEmpty(cellModel.nickname)) {
            tv_nickname.setText(cellModel.nickname);
        }

        Drawable drawable = ContextCompat.getDrawable(itemView.getContext(), cellModel.sex == Constants.SEX_MALE ? R.drawable.ic_boy : R.drawable.ic_girl);
        tv_sex_age.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        tv_sex_age.setBackgroundResource(cellModel.sex == Constants.SEX_FEMALE ? R.drawable.sp_sex_girl : R.drawable.sp_sex_boy);
        tv_sex_age.setText(String.valueOf(cellModel.age));
        // An is_star value of 1 shows the star, and any other value hides it. The status marker
        // below follows the same rule with status.
        iv_star.setVisibility(cellModel.is_star == 1 ? View.VISIBLE : View.GONE);

        tv_excitement.setVisibility(cellModel.status == 1 ? View.VISIBLE : View.GONE);

        if (!TextUtils.isEmpty(cellModel.rocket_tag)) {
            iv_label.setText(cellModel.rocket_tag);
        }

        if (!TextUtils.isEmpty(cellModel.info_str)) {
            tv_info.setText(cellModel.info_str);
        }

        // Only city_name is checked. The line reads age then city, so age 24 and city "Shanghai"
        // give "24 Shanghai". An empty city leaves the previous text.
        if (!TextUtils.isEmpty(cellModel.city_name)) {
            tv_position.setText(cellModel.age+" "+cellModel.city_name);
        }


        // The listener is replaced on each bind with one that reports this model and position. A
        // null listener ignores the tap.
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
