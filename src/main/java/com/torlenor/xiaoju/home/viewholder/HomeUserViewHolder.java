/*
 * Inflates a list row for one CoachUserInfo and fills its avatar, name, sex-and-age badge, star
 * and status markers, tag, info and position texts, then sends taps on the whole row to an
 * OnItemClickListener. The constructor looks up every child view once. bind then runs for each
 * model the adapter hands over and rewrites every view from that model. It clears texts and the
 * avatar when a value is empty, so a reused row shows nothing from its earlier item. The listener
 * is fixed at construction and may be null.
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
import com.solnevel.beyond.listener.OnItemClickListener;
import com.solnevel.beyond.viewholder.BaseViewHolder;
import com.torlenor.xiaoju.R;
import com.torlenor.xiaoju.home.home.model.CoachUserInfo;
import com.torlenor.xiaoju.utils.Constants;

public class HomeUserViewHolder extends BaseViewHolder<CoachUserInfo> {

    private TextView iv_label;
    private TextView tv_nickname;
    private TextView tv_sex_age;
    private SimpleDraweeView sdv_avatar;
    private ImageView iv_star;
    private TextView tv_info;
    private TextView tv_position;
    private TextView tv_excitement;

    /**
     * Supplied by the caller. Null is allowed and makes taps do nothing.
     */
    private OnItemClickListener<CoachUserInfo> mOnItemClickListener;

    public HomeUserViewHolder(LayoutInflater inflater, ViewGroup parent, OnItemClickListener<CoachUserInfo> onItemClickListener) {
        // Inflated with attachToRoot false so that the RecyclerView, not this constructor,
        // attaches the row to its parent.
        super(inflater.inflate(R.layout.new_home_user_item, parent, false));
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
     * Exposes the avatar view to code outside bind. It returns the same instance the constructor
     * looked up.
     */
    public SimpleDraweeView getSdvAvatar() {
        return sdv_avatar;
    }

    @Override
    public void bind(final CoachUserInfo cellModel, final int position) {
        super.bind(cellModel, position);

        // An empty avatar URL skips loading and clears the avatar's current image.
        if (!TextUtils.isEmpty(cellModel.face_url)) {
            Phoenix.with(sdv_avatar).load(cellModel.face_url);
        } else {
            sdv_avatar.setImageURI((String) null);
        }

        // Empty text fields clear the view's current text.
        if (!TextUtils.isEmpty(cellModel.nickname)) {
            tv_nickname.setText(cellModel.nickname);
        } else {
            tv_nickname.setText("");
        }

        // Sex drives two separate choices: the left icon tests SEX_MALE and the background below
        // tests SEX_FEMALE. Age is shown as plain text, so an age of 23 becomes "23".
        Drawable drawable = ContextCompat.getDrawable(itemView.getContext(), cellModel.sex == Constants.SEX_MALE ? R.drawable.ic_boy : R.drawable.ic_girl);
        tv_sex_age.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        tv_sex_age.setBackgroundResource(cellModel.sex == Constants.SEX_FEMALE ? R.drawable.sp_sex_girl : R.drawable.sp_sex_boy);
        tv_sex_age.setText(String.valueOf(cellModel.age));
        // Only is_star equal to 1 shows the star. Any other value hides it with GONE, which also
        // frees its layout space.
        iv_star.setVisibility(cellModel.is_star == 1 ? View.VISIBLE : View.GONE);

        // Likewise, only status 1 shows the excitement marker.
        tv_excitement.setVisibility(cellModel.status == 1 ? View.VISIBLE : View.GONE);

        if (!TextUtils.isEmpty(cellModel.rocket_tag)) {
            iv_label.setText(cellModel.rocket_tag);
        } else {
            iv_label.setText("");
        }

        if (!TextUtils.isEmpty(cellModel.info_str)) {
            tv_info.setText(cellModel.info_str);
        } else {
            tv_info.setText("");
        }

        if (!TextUtils.isEmpty(cellModel.postion_str)) {
            tv_position.setText(cellModel.postion_str);
        } else {
            tv_position.setText("");
        }


        // A new listener replaces the previous one on every bind and captures this bind's model
        // and position, so a tap reports the item most recently bound to the row.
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
