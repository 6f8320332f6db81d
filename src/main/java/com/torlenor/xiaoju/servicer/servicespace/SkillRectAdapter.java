/*
 * Lists SkillRet items in a RecyclerView through data binding and reports taps to an optional
 * listener. The list given to the constructor is shared with the base adapter and kept as the live
 * data source: setList replaces its contents in place, and getItemCount and binding read from it.
 * Each holder sets its model on the binding and rebinds its click handler every time it is bound,
 * so the reported position is the one from the latest bind.
 */
package com.torlenor.xiaoju.servicer.servicespace;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.solnevel.beyond.adapter.BaseAdapter;
import com.solnevel.beyond.viewholder.BaseVdbViewHolder;
import com.torlenor.xiaoju.databinding.ItemSkillRectBinding;
import com.torlenor.xiaoju.servicer.model.SkillRet;

import java.util.List;

public class SkillRectAdapter extends BaseAdapter<SkillRet> {
    private List<SkillRet> skillRetList;
    private Context mContext;
    private OnItemClickListener mOnItemClickListener;

    /**
     * The same list instance goes to the base class and this class, so both see changes made by
     * setList.
     */
    public SkillRectAdapter(Context context, List<SkillRet> skillRetList) {
        super(context, skillRetList);
        this.skillRetList = skillRetList;
        mContext = context;
    }

    public SkillRectViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemSkillRectBinding binding = ItemSkillRectBinding
                .inflate(LayoutInflater.from(mContext), parent, false);
        return new SkillRectViewHolder(binding);
    }

    /**
     * Every holder comes from onCreateViewHolder, which makes the cast to SkillRectViewHolder
     * hold.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((SkillRectViewHolder) holder).bind(skillRetList.get(position),
                position);

    }

    public class SkillRectViewHolder extends BaseVdbViewHolder<SkillRet, ItemSkillRectBinding> {

        public SkillRectViewHolder(ItemSkillRectBinding binding) {
            super(binding);

        }

        @Override
        public void bind(final SkillRet mSkillRet, final int position) {
            super.bind(mSkillRet, position);
            // The listener is read when the tap happens, not when binding, so a listener set after
            // binding still receives clicks.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(mSkillRet, position);
                    }
                }
            });
            binding.setModel(mSkillRet);
            // Forces the bound values into the views right away so a recycled row does not briefly
            // show the previous item.
            binding.executePendingBindings();
        }
    }

    public interface OnItemClickListener {
        void onItemClick(SkillRet skillRet, int position);
    }

    /**
     * Clears and refills the shared list without notifying the RecyclerView. The caller must
     * refresh the adapter for the change to appear.
     */
    public void setList(List<SkillRet> keywordlList) {
        skillRetList.clear();
        skillRetList.addAll(keywordlList);
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        if (skillRetList != null) {
            return skillRetList.size();
        }
        return 0;
    }

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }
}
