/*
 * Shows a client's rating of an order as one row in the order-detail list. The provider inflates
 * the data-binding layout and wraps it in a holder. On each bind the holder passes the ClientRate
 * to the layout and resets both word areas. It then fills the good-words area (type 1) or the
 * bad-words area (type 2) with one TextView per entry of comment_list. A null model hides the
 * whole rating block instead.
 */
package com.torlenor.xiaoju.order.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.solnevel.beyond.list.helper.ViewHolderProvider;
import com.solnevel.beyond.viewholder.BaseVdbViewHolder;
import com.torlenor.xiaoju.R;
import com.torlenor.xiaoju.databinding.VdbOrderDetailClientItemRateBinding;
import com.torlenor.xiaoju.order.model.ClientRate;

public class OrderDetailClientRateVHProvider extends ViewHolderProvider<ClientRate, OrderDetailClientRateVHProvider.OrderViewHolder> {
    @Override
    public OrderViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        // Inflated with attachToRoot false, because the RecyclerView attaches the row itself.
        return new OrderViewHolder(inflater, VdbOrderDetailClientItemRateBinding.inflate(inflater, parent, false));
    }

    public static class OrderViewHolder extends BaseVdbViewHolder<ClientRate, VdbOrderDetailClientItemRateBinding> {

        LayoutInflater inflater;

        public OrderViewHolder(LayoutInflater inflater, VdbOrderDetailClientItemRateBinding binding) {
            super(binding);
            this.inflater = inflater;
        }

        @Override
        public void bind(ClientRate model, int position) {
            super.bind(model, position);
            binding.setDetailRate(model);
            if (model != null) {
                // Both headings and both word areas start hidden and empty on each bind, and the
                // branches below reopen at most one of them.
                binding.viewWordwrap1.removeAllViews();
                binding.tvNiceAssess.setVisibility(View.GONE);
                binding.viewWordwrap1.setVisibility(View.GONE);
                binding.viewWordwrap2.removeAllViews();
                binding.tvBadAssess.setVisibility(View.GONE);
                binding.viewWordwrap2.setVisibility(View.GONE);
                // With no words, the rating block is still shown, but both word areas stay hidden.
                if (model.comment_list != null && model.comment_list.size() > 0) {
                    // Example: type 1 with comment_list ["a", "b"] shows the good heading and adds
                    // two TextViews to the first area, while the second area stays hidden and
                    // empty.
                    if (model.type == 1) {
                        binding.viewWordwrap1.removeAllViews();
                        binding.tvNiceAssess.setVisibility(View.VISIBLE);
                        binding.viewWordwrap1.setVisibility(View.VISIBLE);

                        for (int i = 0; i < model.comment_list.size(); i++) {//显示高分词的评价
                            if (binding.viewWordwrap1 != null) {//添加高分词汇
                                // Each word gets a new TextView with the shared tag background,
                                // built from the holder's context.
                                TextView textView = new TextView(mContext);
                                textView.setText(model.comment_list.get(i));
                                textView.setBackground(ContextCompat.getDrawable(mContext, R.drawable.genren_center_background));
                                binding.viewWordwrap1.addView(textView);
                            }
                        }
                    }
                    // Types other than 1 and 2 add no words. Both areas were hidden and cleared
                    // above, so a reused holder shows none of the previous item's words.
                    if (model.type == 2) {//差评
                        binding.tvBadAssess.setVisibility(View.VISIBLE);
                        binding.viewWordwrap2.setVisibility(View.VISIBLE);
                        binding.viewWordwrap2.removeAllViews();
                        for (int i = 0; i < model.comment_list.size(); i++) {
                            if (binding.viewWordwrap2 != null) {//添加差评词汇
                                TextView textView = new TextView(mContext);
                                textView.setText(model.comment_list.get(i));
                                textView.setBackground(ContextCompat.getDrawable(mContext, R.drawable.genren_center_background));
                                binding.viewWordwrap2.addView(textView);
                            }
                        }
                    }
                }
                // Reached for any non-null model, whatever its type or word list, so a recycled
                // row that a null model had hidden shows again.
                binding.rlOrderDetailAssess.setVisibility(View.VISIBLE);
            } else {//没查到评论
                // The block is hidden rather than removed, so a later bind that has a rating can
                // show it again.
                binding.rlOrderDetailAssess.setVisibility(View.GONE);
            }

            // Applies the binding to the views now rather than on the next frame, so the row is
            // correct before RecyclerView measures it.
            binding.executePendingBindings();

        }
    }
}
