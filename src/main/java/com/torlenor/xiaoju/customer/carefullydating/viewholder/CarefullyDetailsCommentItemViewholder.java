/*
 * Binds one comment row through data binding and fills the age/sex badge separately.
 */
package com.torlenor.xiaoju.customer.carefullydating.viewholder;

import com.solnevel.beyond.viewholder.BaseVdbViewHolder;
import com.torlenor.xiaoju.customer.carefullydating.model.CarefullyDetailsEvaluateContent;
import com.torlenor.xiaoju.databinding.VdbCarefulDetailsContentCommentItemBinding;

public class CarefullyDetailsCommentItemViewholder extends BaseVdbViewHolder<CarefullyDetailsEvaluateContent, VdbCarefulDetailsContentCommentItemBinding> {
    public CarefullyDetailsCommentItemViewholder(VdbCarefulDetailsContentCommentItemBinding binding) {
        super(binding);
    }

    @Override
    public void bind(final CarefullyDetailsEvaluateContent cellModel, int index) {
        super.bind(cellModel, index);
        // setInfo exposes the comment to the layout's binding expressions.
        binding.setInfo(cellModel);
        // The badge gets a fixed "0" as its first argument and only the sex comes from the model.
        binding.tvSexAge.setAgeSex("0",cellModel.sex);
    }
}
