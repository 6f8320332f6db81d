/*
 * The row's root view comes from the binding, which stays in a final field for subclasses to set
 * values on in bind. The base bind only records the model, so overrides call super to keep
 * mCellModel current.
 */
package com.solnevel.beyond.viewholder;

import android.content.Context;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.solnevel.beyond.listener.OnItemClickListener3;

/**
 * A list row inflated through data binding (the row's binding class is B); bind is called with the
 * model of its position, and clicks on the row's parts go to mOnItemClickListener3. The rows that
 * {@link com.solnevel.beyond.list.helper.ViewHolderProvider}s make.
 */
@SuppressWarnings("rawtypes")
public class BaseVdbViewHolder<M, B extends ViewDataBinding> extends RecyclerView.ViewHolder {

    protected Context mContext;

    protected final B binding;

    /**
     * The model last bound.
     */
    protected M mCellModel;

    /**
     * Raw: a list's listener may take a superclass of M, and holders cast it to the list's own
     * callback interface.
     */
    protected OnItemClickListener3 mOnItemClickListener3;

    public BaseVdbViewHolder(B binding) {
        super(binding.getRoot());
        this.binding = binding;
        // itemView is set by the super constructor, so the context is read from it.
        mContext = itemView.getContext();
    }

    public BaseVdbViewHolder(B binding, OnItemClickListener3<M> listener) {
        this(binding);
        // The one-argument constructor leaves the listener null, so holders made that way must
        // check it before calling it.
        mOnItemClickListener3 = listener;
    }

    public void bind(M cellModel, int position) {
        mCellModel = cellModel;
    }
}
