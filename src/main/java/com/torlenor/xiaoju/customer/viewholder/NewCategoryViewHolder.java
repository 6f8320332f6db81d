/*
 * Binds one category group. It loads the group icon with Fresco's Phoenix helper, shows the title,
 * and fills a nested four-column grid with the group's sub-categories. The constructor's listener
 * is passed to the nested adapter, so taps on sub-items reach it from there.
 */
package com.torlenor.xiaoju.customer.viewholder;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;

import com.facebook.fresco.helper.Phoenix;
import com.solnevel.beyond.viewholder.BaseVdbViewHolder;
import com.torlenor.xiaoju.customer.adapter.NewReleaseCateAdapter;
import com.torlenor.xiaoju.customer.adapter.NewReleaseCateItemAdapter;
import com.torlenor.xiaoju.customer.model.NewCateItem;
import com.torlenor.xiaoju.databinding.VdbViewholderCateNewBinding;

public class NewCategoryViewHolder extends BaseVdbViewHolder<NewCateItem, VdbViewholderCateNewBinding> {
    private static final String TAG = "CategoryImageViewHolder";

    private NewReleaseCateItemAdapter newReleaseCateItemAdapter;

    private NewReleaseCateAdapter.OnClickItemListener mViewClickListener;

    public NewCategoryViewHolder(LayoutInflater inflater, ViewGroup parent,NewReleaseCateAdapter.OnClickItemListener viewClickListener) {
        super(VdbViewholderCateNewBinding.inflate(inflater, parent, false));
        this.mViewClickListener = viewClickListener;
        // The grid layout manager is set once when the holder is created; each bind changes only
        // the adapter.
        binding.cateRecyclerView.setLayoutManager(new GridLayoutManager(itemView.getContext(),4));
    }

    @Override
    public void bind(NewCateItem model, int position) {
        super.bind(model, position);

        Phoenix.with(binding.ivIcon).load(model.categoryIconInfo.icon);
        binding.tvCateTitle.setText(model.categoryIconInfo.name);

        // Every bind builds a new adapter from the model's categoryInfoList, which replaces
        // whatever a recycled holder showed before.
        newReleaseCateItemAdapter = new NewReleaseCateItemAdapter(mContext, model.categoryInfoList,mViewClickListener);
        binding.cateRecyclerView.setAdapter(newReleaseCateItemAdapter);

        binding.executePendingBindings();
    }
}
