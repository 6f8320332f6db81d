/*
 * Binds each ServiceDatingInfo row of a paging list into an inflated data-binding layout and
 * routes its taps back through one shared item listener. The provider only inflates the layout and
 * hands it, with the listener, to the holder. On every bind the holder fills address, time, price
 * and status, then recolors the row from the status. Every tap reports the bound model and
 * position plus a code: 0 for the publish button, 1 for the content area, 2 for a long press.
 */
package com.torlenor.xiaoju.servicer.publish.manager;

import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import com.facebook.fresco.helper.utils.DensityUtil;
import com.solnevel.beyond.list.helper.ViewHolderProvider;
import com.solnevel.beyond.listener.OnItemClickListener3;
import com.solnevel.beyond.viewholder.BaseVdbViewHolder;
import com.torlenor.xiaoju.R;
import com.torlenor.xiaoju.databinding.VdbSpeedyListItemBinding;
import com.torlenor.xiaoju.servicer.home.ServiceDatingInfo;

public class SpeedyListVHProvider extends ViewHolderProvider<ServiceDatingInfo, SpeedyListVHProvider.DatingOrderViewHolder> {

    public SpeedyListVHProvider(boolean shouldSaveModel) {
        super(shouldSaveModel);
    }

    @Override
    public DatingOrderViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, OnItemClickListener3<ServiceDatingInfo> onItemClickListener3) {
        // Inflates with attachToParent false so the list, not the inflater, adds the row view to
        // parent.
        return new DatingOrderViewHolder(VdbSpeedyListItemBinding.inflate(inflater, parent, false), onItemClickListener3);
    }

    public static class DatingOrderViewHolder extends BaseVdbViewHolder<ServiceDatingInfo, VdbSpeedyListItemBinding> {

        public DatingOrderViewHolder(VdbSpeedyListItemBinding viewDataBinding, OnItemClickListener3<ServiceDatingInfo> onItemClickListener3) {
            super(viewDataBinding, onItemClickListener3);
        }

        /**
         * Returns mCellModel as kept by the base holder.
         */
        public ServiceDatingInfo getServiceDatingInfo() {
            return mCellModel;
        }

        @Override
        public void bind(final ServiceDatingInfo cellModel, final int position) {
            super.bind(cellModel, position);

            binding.setOrder(cellModel);
            // The address line is gym_name, then a comma and addr_desc only when addr_desc is
            // non-empty; for example gym "A" with addr_desc "B" shows "A,B", and with an empty
            // addr_desc just "A".
            SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
            stringBuilder.append(cellModel.gym_name);
            if (!TextUtils.isEmpty(cellModel.addr_desc)) {
                stringBuilder.append(",");
                stringBuilder.append(cellModel.addr_desc);
            }
            binding.orderListAddr.setText(stringBuilder.toString());
            binding.orderListTime.setText(cellModel.time_str);

            // The price is shown in its plain String.valueOf form, with no currency formatting.
            binding.tvPrice.setText(String.valueOf(cellModel.price));

            // Colors follow the sign of status: any positive value gets the default dark and red
            // scheme, while zero or below gets the grey scheme.
            if (cellModel.status > 0) {
                setDefault();
            } else {
                setGrey();
            }
            // Only status exactly 0 shows the bottom bar and the invalid-status text; every other
            // status, negative ones included, hides the bar and shows the pending text.
            if (cellModel.status == 0) {
                binding.llBottom.setVisibility(View.VISIBLE);
                binding.tvStatus.setText("已失效");
            } else {
                binding.llBottom.setVisibility(View.GONE);
                binding.tvStatus.setText("待处理");
            }
            // Listeners are replaced on each bind, so they capture this bind's cellModel and
            // position; a recycled holder reports the row it currently shows.
            binding.btnPublish.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mOnItemClickListener3 != null) {
                        mOnItemClickListener3.onClick(view, cellModel, position, 0);
                    }
                }
            });
            binding.llContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mOnItemClickListener3 != null) {
                        mOnItemClickListener3.onClick(view, cellModel, position, 1);
                    }
                }
            });
            binding.llContent.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // When is_show_del_bttn is 0, the long press is not consumed and no code 2 is
                    // sent. Otherwise it is consumed even when no listener is set.
                    if (cellModel.is_show_del_bttn == 0) {
                        return false;
                    }
                    if (mOnItemClickListener3 != null) {
                        mOnItemClickListener3.onClick(v, cellModel, position, 2);
                    }
                    return true;
                }
            });

            // Applies the setOrder binding at once rather than on the next frame, so a recycled
            // row does not briefly show the previous model's bound values.
            binding.executePendingBindings();

        }

        /**
         * The grey scheme turns all texts and the price light grey and swaps the price icon to the
         * plain money drawable; it sets the same views as setDefault, so a recycled row never
         * keeps the other scheme.
         */
        private void setGrey() {
            binding.orderListTitle.setTextColor(getColor(R.color.grey_c7c7c7));
            binding.orderListAddr.setTextColor(getColor(R.color.grey_c7c7c7));
            binding.orderListTime.setTextColor(getColor(R.color.grey_c7c7c7));
            binding.tvStatus.setTextColor(getColor(R.color.grey_c7c7c7));
            Drawable drawable = ContextCompat.getDrawable(mContext, R.drawable.pub_money);
            if (drawable != null) {
                // setCompoundDrawables needs explicit bounds; both sides are 15dp converted to
                // pixels, so the icon is a fixed 15dp square whatever the drawable's own size.
                drawable.setBounds(0, 0, DensityUtil.dipToPixels(mContext, 15), DensityUtil.dipToPixels(mContext, 15));
                binding.tvPrice.setCompoundDrawables(drawable, null, null, null);
            }
            binding.tvPrice.setTextColor(getColor(R.color.grey_c7c7c7));
        }

        /**
         * The scheme for positive status uses dark grey texts, a red price and the red money icon,
         * with the same 15dp icon bounds as setGrey.
         */
        private void setDefault() {
            binding.orderListTitle.setTextColor(getColor(R.color.grey_545455));
            binding.orderListAddr.setTextColor(getColor(R.color.grey_545455));
            binding.orderListTime.setTextColor(getColor(R.color.grey_545455));
            binding.tvStatus.setTextColor(getColor(R.color.grey_545455));
            Drawable drawable = ContextCompat.getDrawable(mContext, R.drawable.pub_money_red);
            if (drawable != null) {
                drawable.setBounds(0, 0, DensityUtil.dipToPixels(mContext, 15), DensityUtil.dipToPixels(mContext, 15));
                binding.tvPrice.setCompoundDrawables(drawable, null, null, null);
            }
            binding.tvPrice.setTextColor(getColor(R.color.red_eb5c60));
        }

        /**
         * Resolves a color resource against the holder's context.
         */
        private int getColor(int resId) {
            return ContextCompat.getColor(mContext, resId);
        }
    }
}
