/*
 * Shows a service rating in the order-detail list as two optional blocks, manner and profile. On
 * each bind the holder passes the ServiceRate to the layout. For each block that is present, it
 * loads the image, sets the title and, when tags exist, gives the flow layout a TagAdapter that
 * inflates one equally wide TextView per tag. A block whose data is null is hidden, and both
 * blocks follow the same steps.
 */
package com.torlenor.xiaoju.order.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.fresco.helper.Phoenix;
import com.facebook.fresco.helper.utils.DensityUtil;
import com.solnevel.beyond.list.helper.ViewHolderProvider;
import com.solnevel.beyond.viewholder.BaseVdbViewHolder;
import com.torlenor.xiaoju.R;
import com.torlenor.xiaoju.customer.common.utils.TextViewUtils;
import com.torlenor.xiaoju.databinding.VdbOrderDetailServiceItemRateBinding;
import com.torlenor.xiaoju.order.model.ServiceRate;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

public class OrderDetailServiceRateVHProvider extends ViewHolderProvider<ServiceRate, OrderDetailServiceRateVHProvider.OrderViewHolder> {
    @Override
    public OrderViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return new OrderViewHolder(inflater, VdbOrderDetailServiceItemRateBinding.inflate(inflater, parent, false));
    }

    public static class OrderViewHolder extends BaseVdbViewHolder<ServiceRate, VdbOrderDetailServiceItemRateBinding> {

        LayoutInflater inflater;

        public OrderViewHolder(LayoutInflater inflater, VdbOrderDetailServiceItemRateBinding binding) {
            super(binding);
            this.inflater = inflater;
        }

        @Override
        public void bind(ServiceRate model, int position) {
            super.bind(model, position);
            binding.setDetailRate(model);
            // Each block is shown only when its data is present, and hidden when the data is null,
            // so a recycled holder does not keep a block from an earlier item.
            if (model.manner_arr != null) {
                binding.rlManner.setVisibility(View.VISIBLE);
                Phoenix.with(binding.sdvImg).load(model.manner_arr.img);
                binding.tvTitle.setText(model.manner_arr.title);
                // An empty tag list hides only the flow layout, and the block's image and title
                // stay visible.
                if (model.manner_arr.tags.size() == 0) {//没有标签时隐藏
                    binding.tagMannerFlowlayout.setVisibility(View.GONE);
                } else {
                    binding.tagMannerFlowlayout.setVisibility(View.VISIBLE);
                    LayoutInflater mInflater = LayoutInflater.from(mContext);
                    // A new TagAdapter is set on every bind, so a reused holder's flow layout
                    // shows only the current item's tags.
                    binding.tagMannerFlowlayout.setAdapter(new TagAdapter<String>(model.manner_arr.tags) {
                        @Override
                        public View getView(FlowLayout parent, int position, String o) {
                            TextView tv = (TextView) mInflater.inflate(R.layout.item_order_detail_tag, binding.tagMannerFlowlayout, false);
                            // Three tags per row: the display width less 60 dp, split in three.
                            // Example: a 1080-pixel display where 60 dp is 180 pixels gives (1080
                            // - 180) / 3 = 300 pixels per tag.
                            int size = (DensityUtil.getDisplayWidth(mContext) - DensityUtil.dipToPixels(mContext, 60)) / 3;
                            int dh = DensityUtil.dipToPixels(mContext, 36);
                            ViewGroup.LayoutParams lps = tv.getLayoutParams();
                            // Inflating against the flow layout with attachToRoot false normally
                            // supplies layout params, so usually only the width is replaced and
                            // the height stays as in the item layout. The 36 dp height applies
                            // only when no params came back.
                            if (lps == null) {
                                tv.setLayoutParams(new ViewGroup.LayoutParams(size, dh));
                            } else {
                                lps.width = size;
                            }
                            tv.setText(o);
                            // Called after the text is set and with the same width, so the tag's
                            // text can be sized to fit that width.
                            TextViewUtils.adjustTvTextSize(tv, size, o);
                            return tv;
                        }
                    });
                }
            } else {
                binding.rlManner.setVisibility(View.GONE);
            }
            if (model.profile_arr != null) {//显示个人资料
                binding.rlProfile.setVisibility(View.VISIBLE);
                Phoenix.with(binding.sdvImgProfile).load(model.profile_arr.img);
                binding.tvProfileTitle.setText(model.profile_arr.title);
                if (model.profile_arr.tags.size() == 0) {//没有标签时隐藏
                    binding.tagProfileFlowlayout.setVisibility(View.GONE);
                } else {
                    binding.tagProfileFlowlayout.setVisibility(View.VISIBLE);
                    LayoutInflater mInflater = LayoutInflater.from(mContext);
                    binding.tagProfileFlowlayout.setAdapter(new TagAdapter<String>(model.profile_arr.tags) {
                        @Override
                        public View getView(FlowLayout parent, int position, String o) {
                            TextView tv = (TextView) mInflater.inflate(R.layout.item_order_detail_tag, binding.tagProfileFlowlayout, false);
                            // Same sizing as the manner tags: three per row, with a fallback
                            // height of 36 dp.
                            int size = (DensityUtil.getDisplayWidth(mContext) - DensityUtil.dipToPixels(mContext, 60)) / 3;
                            int dh = DensityUtil.dipToPixels(mContext, 36);
                            ViewGroup.LayoutParams lps = tv.getLayoutParams();
                            if (lps == null) {
                                tv.setLayoutParams(new ViewGroup.LayoutParams(size, dh));
                            } else {
                                lps.width = size;
                            }
                            tv.setText(o);
                            TextViewUtils.adjustTvTextSize(tv, size, o);
                            return tv;
                        }
                    });
                }

            } else {
                binding.rlProfile.setVisibility(View.GONE);
            }
            // Applies pending binding changes immediately, so the row is complete before
            // RecyclerView measures it.
            binding.executePendingBindings();


        }
    }
}
