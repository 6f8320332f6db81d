/*
 * Supplies list cells for skill entries: the provider inflates the item binding and wraps it in a
 * holder that fixes its width to a third of the display, binds a SkillDetails into the layout, and
 * reports taps on the skill image to the item click listener with action code 0.
 */
package com.torlenor.xiaoju.servicer.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.fresco.helper.utils.DensityUtil;
import com.solnevel.beyond.list.helper.ViewHolderProvider;
import com.solnevel.beyond.listener.OnItemClickListener3;
import com.solnevel.beyond.viewholder.BaseVdbViewHolder;
import com.torlenor.xiaoju.databinding.VdbItemSkillBinding;
import com.torlenor.xiaoju.servicer.model.SkillDetails;

/**
 * 技能详情
 *
 */
public class SkillListViewHolderProvider extends ViewHolderProvider<SkillDetails, SkillListViewHolderProvider.SkillListViewHolder> {

    public SkillListViewHolderProvider(boolean isFullSpan) {
        super(isFullSpan);
    }

    @Override
    public SkillListViewHolder onCreateViewHolder(LayoutInflater layoutInflater, ViewGroup parent, OnItemClickListener3 listener) {
        VdbItemSkillBinding binding = VdbItemSkillBinding.inflate(layoutInflater, parent, false);
        return new SkillListViewHolder(binding, listener);
    }

    public static class SkillListViewHolder extends BaseVdbViewHolder<SkillDetails, VdbItemSkillBinding> {

        public SkillListViewHolder(VdbItemSkillBinding binding, OnItemClickListener3<SkillDetails> listener) {
            super(binding, listener);
            int ScreenWidth = DensityUtil.getDisplayWidth(mContext);

            // Integer division drops the remainder, so a 1080 px display gives 360 px items and a
            // 1081 px display also gives 360.
            int itemWidth = ScreenWidth / 3;

            itemView.getLayoutParams().width = itemWidth;
        }

        @Override
        public void bind(final SkillDetails cellModel, final int position) {
            super.bind(cellModel, position);
            binding.setInfo(cellModel);
            // Applies the bound data now instead of on the next frame, so a recycled row does not
            // briefly show the previous item.
            binding.executePendingBindings();

            // Recreated on every bind so the click carries this row's model and position.
            binding.sdvSkill.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener3 != null) {
                        mOnItemClickListener3.onClick(v, cellModel, position, 0);
                    }
                }
            });

        }
    }
}
