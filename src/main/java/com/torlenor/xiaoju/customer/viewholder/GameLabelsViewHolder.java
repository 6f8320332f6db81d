/*
 * Binds one GameLabel to a label item, showing its labelname with a separator line before it. The
 * layout is inflated once in the constructor, and bind adjusts the separator and the text's left
 * margin according to the position.
 */
package com.torlenor.xiaoju.customer.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.solnevel.beyond.viewholder.BaseVdbViewHolder;
import com.torlenor.xiaoju.customer.model.GameLabel;
import com.torlenor.xiaoju.databinding.ItemGameLabelBinding;

public class GameLabelsViewHolder extends BaseVdbViewHolder<GameLabel, ItemGameLabelBinding> {

    private static final String TAG = GameLabelsViewHolder.class.getSimpleName();

    public GameLabelsViewHolder(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        super(ItemGameLabelBinding.inflate(layoutInflater, viewGroup, false));
    }

    @Override
    public void bind(GameLabel model, int position) {
        super.bind(model, position);
        // Position 0 starts flush, with no separator line and a zero left margin on the text;
        // every other position shows the separator line.
        if (position == 0) {
            binding.leftLine.setVisibility(View.GONE);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) (binding.labelTv.getLayoutParams());
            params.leftMargin = 0;
            binding.labelTv.setLayoutParams(params);
        } else {
            binding.leftLine.setVisibility(View.VISIBLE);
        }
        binding.labelTv.setText(model.labelname);
        binding.executePendingBindings();
    }
}
