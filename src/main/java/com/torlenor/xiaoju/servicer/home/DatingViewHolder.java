/*
 * Fills one row of the dating list from a ServiceDatingInfo and makes the whole row clickable.
 * Views are looked up once in the constructor and reused on every bind. Each bind sets every one
 * of those views, with empty fields clearing text or image and flags showing or hiding badges, so
 * a recycled row keeps nothing from its previous entry. A tap passes the view, the entry and the
 * position it was bound at to the listener given in the constructor.
 */
package com.torlenor.xiaoju.servicer.home;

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
import com.solnevel.beyond.listener.OnItemClickListener;
import com.solnevel.beyond.viewholder.BaseViewHolder;
import com.torlenor.xiaoju.R;
import com.torlenor.xiaoju.utils.Constants;

public class DatingViewHolder extends BaseViewHolder<ServiceDatingInfo> {

    /**
     * May be null; taps are then ignored.
     */
    private OnItemClickListener<ServiceDatingInfo> mOnItemClickListener;
    private TextView tv_nickname,tv_sex_age,tv_date,tv_info,tv_position,tv_activity,tv_price
            ,tv_vip;
    private SimpleDraweeView sdv_avatar;
    private ImageView iv_star;

    public DatingViewHolder(LayoutInflater inflater, ViewGroup container, OnItemClickListener<ServiceDatingInfo> onItemClickListener) {
        super(inflater.inflate(R.layout.discover_dating_item, container, false));
        this.mOnItemClickListener = onItemClickListener;
        tv_nickname = itemView.findViewById(R.id.tv_nickname);
        tv_sex_age = itemView.findViewById(R.id.tv_sex_age);
        tv_date = itemView.findViewById(R.id.tv_date);
        sdv_avatar = itemView.findViewById(R.id.sdv_avatar);
        iv_star = itemView.findViewById(R.id.iv_star);
        tv_info = itemView.findViewById(R.id.tv_info);
        tv_position = itemView.findViewById(R.id.tv_position);
        tv_activity = itemView.findViewById(R.id.tv_activity);
        tv_price = itemView.findViewById(R.id.tv_price);
        tv_vip = itemView.findViewById(R.id.tv_vip);
    }

    @Override
    public void bind(final ServiceDatingInfo cellModel, final int position) {
        super.bind(cellModel, position);
        // Fields that are empty clear the text or image the view already had, so a recycled row
        // does not show old values from another entry.
        if(!TextUtils.isEmpty(cellModel.face_url)){
            Phoenix.with(sdv_avatar).load(cellModel.face_url);
        } else {
            // The cast picks the String overload of setImageURI, since a bare null would not
            // compile against the overloaded method; passing null clears the image.
            sdv_avatar.setImageURI((String) null);
        }

        if(!TextUtils.isEmpty(cellModel.nickname)){
            tv_nickname.setText(cellModel.nickname);
        } else {
            tv_nickname.setText("");
        }
        // The icon and the background test different constants. The icon is the boy icon only when
        // sex equals SEX_MALE, and the background is the girl shape only when sex equals
        // SEX_FEMALE.
        Drawable drawable = ContextCompat.getDrawable(itemView.getContext(), cellModel.sex == Constants.SEX_MALE ? R.drawable.ic_boy : R.drawable.ic_girl);
        tv_sex_age.setCompoundDrawablesWithIntrinsicBounds(drawable,null,null,null);
        tv_sex_age.setBackgroundResource(cellModel.sex == Constants.SEX_FEMALE?R.drawable.sp_sex_girl:R.drawable.sp_sex_boy);
        // Age and price have no empty case and are always written, so they need no clearing
        // branch.
        tv_sex_age.setText(String.valueOf(cellModel.age));
        // Only a value of exactly 1 shows the star; any other value uses GONE, so the hidden star
        // takes no space.
        iv_star.setVisibility(cellModel.is_star == 1?View.VISIBLE:View.GONE);
        if(!TextUtils.isEmpty(cellModel.info_str)){
            tv_info.setText(cellModel.info_str);
        } else {
            tv_info.setText("");
        }
        if(!TextUtils.isEmpty(cellModel.postion_str)){
            tv_position.setText(cellModel.postion_str);
        } else {
            tv_position.setText("");
        }
        if(!TextUtils.isEmpty(cellModel.time_str)){
            tv_date.setText(cellModel.time_str);
        } else {
            tv_date.setText("");
        }
        if(!TextUtils.isEmpty(cellModel.category_name)){
            String actyStr = cellModel.category_name;
            // Names longer than four characters are cut to their first four characters plus "...".
            // For example, "ABCDEFG" becomes "ABCD...", while "ABCD" is shown unchanged.
            if(actyStr.length()>4){
                actyStr = actyStr.substring(0,4)+"...";
            }
            tv_activity.setText(actyStr);
        } else {
            tv_activity.setText("");
        }
        tv_price.setText(String.valueOf(cellModel.price));
        // The VIP badge follows the same rule as the star: only 1 shows it.
        tv_vip.setVisibility(cellModel.is_vip == 1?View.VISIBLE:View.GONE);
        // The handler is replaced on every bind and captures the final cellModel and position, so
        // a recycled row reports its current entry.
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
