/*
 * Positions below mList.size() are rows; the position just past them is the footer, which exists
 * only when hasFooter says so. onCreateViewHolder and onBindViewHolder split on that boundary and
 * hand rows to the BLM methods. Row clicks take two paths: the adapter's own listener, set on each
 * row view, and OnItemClickListener3, which goes to the provider that makes the holder.
 */
package com.solnevel.beyond.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.solnevel.beyond.list.helper.ViewHolderProvider;
import com.solnevel.beyond.list.helper.ViewHolderProviderPool;
import com.solnevel.beyond.listener.OnItemClickListener;
import com.solnevel.beyond.listener.OnItemClickListener3;
import com.solnevel.beyond.model.BaseListRequest;
import com.solnevel.beyond.viewholder.BaseVdbViewHolder;

/**
 * Shows the rows of a list (BLM: the list's models). By default each row's view type and view
 * holder come from the {@link ViewHolderProvider} registered for its model class in
 * {@link ViewHolderProviderPool}; subclasses with their own rows override getBLMItemViewType,
 * onCreateBLMViewHolder and onBindBLMViewHolder. A footer row, where there is one, follows the
 * rows with view type mFooterViewType.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public class BaseListAdapter<L extends BaseListRequest> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    // Replaced by updateAdapterData; counts, view types and binding all read it at call time.
    protected L mList;

    /**
     * Made from the first parent a view holder is created for.
     */
    protected LayoutInflater mLayoutInflater;

    protected OnItemClickListener mOnItemClickListener;

    protected OnItemClickListener3 mOnItemClickListener3;

    protected int mFooterViewType;

    public BaseListAdapter(L list) {
        mList = list;
        // Called from the constructor, so an override runs before the subclass's own field
        // initializers.
        setFooterViewType();
    }

    /**
     * Sets mFooterViewType; a subclass picks one apart from its own view types.
     */
    protected void setFooterViewType() {
        // If a row's view type equals this value while hasFooter is true, onCreateViewHolder makes
        // a footer for that row.
        mFooterViewType = Integer.MAX_VALUE;
    }

    /**
     * Whether a footer row follows the rows.
     */
    protected boolean hasFooter() {
        return false;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public void setOnItemClickListener3(OnItemClickListener3 listener) {
        mOnItemClickListener3 = listener;
    }

    /**
     * Makes a click on the holder's row call the OnItemClickListener with the row's model.
     */
    protected void setOnItemClickListener(final RecyclerView.ViewHolder holder) {
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time, not bind time, so a row that has moved
                // reports where it is now. NO_POSITION and positions past the rows are ignored.
                int position = holder.getAdapterPosition();
                if (mOnItemClickListener != null && position != RecyclerView.NO_POSITION
                        && position < mList.size()) {
                    mOnItemClickListener.onItemClick(v, mList.getItems().get(position), position);
                }
            }
        });
    }

    /**
     * Shows another list.
     */
    public void updateAdapterData(L list) {
        mList = list;
        // Redraws every row, since the old and new lists are not compared.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // For example, 10 rows with a footer give 11 items, with the footer at position 10.
        return mList.size() + (hasFooter() ? 1 : 0);
    }

    protected boolean isFooter(int position) {
        // Every position from size() upward counts as the footer; only position size() is reached,
        // and only while hasFooter is true.
        return position >= mList.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (isFooter(position)) {
            return mFooterViewType;
        }
        return getBLMItemViewType(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The inflater is made once, from the first parent, and reused for every holder after
        // that.
        if (mLayoutInflater == null) {
            mLayoutInflater = LayoutInflater.from(parent.getContext());
        }
        // Both checks are needed: the footer type is honoured only while a footer exists.
        if (viewType == mFooterViewType && hasFooter()) {
            return onCreateFooterViewHolder(parent);
        }
        return onCreateBLMViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (isFooter(position)) {
            onBindFooterViewHolder(holder);
        } else {
            // The row's view type is worked out again and passed in, so a subclass can branch on
            // it while binding.
            onBindBLMViewHolder(holder, position, getItemViewType(position));
        }
    }

    protected RecyclerView.ViewHolder onCreateFooterViewHolder(ViewGroup parent) {
        // Reached only when a subclass returns true from hasFooter without overriding this.
        throw new IllegalStateException("no footer");
    }

    protected void onBindFooterViewHolder(RecyclerView.ViewHolder holder) {
    }

    public int getBLMItemViewType(int position) {
        // The pool gives the view type for the model at that position; onCreateBLMViewHolder maps
        // it back to a provider from the same pool.
        return ViewHolderProviderPool.getViewType(mList.getItems().get(position));
    }

    public RecyclerView.ViewHolder onCreateBLMViewHolder(ViewGroup parent, int viewType) {
        ViewHolderProvider provider = ViewHolderProviderPool.getProvider(viewType);
        // The provider decides how the holder uses OnItemClickListener3; the plain listener is
        // then set on the whole row view.
        RecyclerView.ViewHolder holder = provider.createViewHolder(mLayoutInflater, parent, mOnItemClickListener3);
        setOnItemClickListener(holder);
        return holder;
    }

    // The default binding casts to BaseVdbViewHolder, so a subclass whose holders are of another
    // type must override this.
    public void onBindBLMViewHolder(RecyclerView.ViewHolder holder, int position, int viewType) {
        ((BaseVdbViewHolder) holder).bind(mList.getItem(position), position);
    }
}
