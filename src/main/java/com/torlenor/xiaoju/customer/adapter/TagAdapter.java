/*
 * Shows selectable tag chips. Selection state is kept in two places: each ListEntity's is_select
 * flag, and selectList, which getSelectData returns. Each click updates both, then redraws every
 * row. When the single-choice flag is true, a click selects only that tag. Otherwise at most two
 * tags stay selected, and the oldest is dropped when a third is picked.
 */
package com.torlenor.xiaoju.customer.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.torlenor.xiaoju.R;
import com.torlenor.xiaoju.customer.model.ListEntity;

import java.util.ArrayList;
import java.util.List;

public class TagAdapter extends RecyclerView.Adapter<TagAdapter.ViewHolder> {

    public static final int selectItem = 2;

    /**
     * 存储标签的列表
     */
    private List<ListEntity> tagList;

    /**
     * 用户选中的列表
     */
    private List<ListEntity> selectList;

    /**
     * 为 true 时只能单选
     */
    private boolean mIsBad;

    public TagAdapter(List<ListEntity> data, boolean is_bad) {
        // Keeps the caller's list and writes is_select on its entries directly. selectList starts
        // empty, so entries already flagged are drawn selected but are not returned by
        // getSelectData.
        tagList = data;
        selectList = new ArrayList<>();
        mIsBad = is_bad;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.tag_layout, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        // Tags the row view with its entity so code holding only the view can find the tag behind
        // it.
        holder.itemView.setTag(tagList.get(position));
        holder.onBind(tagList.get(position), position);
    }

    @Override
    public int getItemCount() {
        return tagList.size();
    }

    public List<ListEntity> getSelectData() {
        return selectList;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public TextView mTextView;

        /**
         * Updated on every bind and read by the click listener, so a recycled holder acts on the
         * tag it currently shows.
         */
        private int position;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            mTextView = (TextView) itemView.findViewById(R.id.tag_tv);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Single choice: clears every flag and the selection, then selects the clicked
                    // tag, so clicking an already selected tag keeps it selected.
                    if (mIsBad) {
                        for (ListEntity entity : tagList) {
                            entity.is_select = false;
                        }
                        selectList.clear();
                        tagList.get(position).is_select = true;
                        selectList.add(tagList.get(position));
                    } else {
                        if (!tagList.get(position).is_select) {
                            // Caps the selection at two. With A and B selected, clicking C removes
                            // A, the first added, clears its flag, and leaves B and C.
                            if (selectList.size() >= 2) {
                                ListEntity le = selectList.remove(0);
                                le.is_select = false;
                            }
                            tagList.get(position).is_select = true;
                            selectList.add(tagList.get(position));
                        } else {
                            // Clicking a selected tag removes it from the selection and clears its
                            // flag.
                            if (selectList.contains(tagList.get(position))) {
                                selectList.remove(tagList.get(position));
                            }
                            tagList.get(position).is_select = false;
                        }
                    }
                    // A full refresh is needed because a click can change the flags of rows other
                    // than the clicked one.
                    notifyDataSetChanged();
                }
            });
        }

        public void onBind(final ListEntity listEntity, final int position) {

            this.position = position;
            mTextView.setText(listEntity.tag_name);
            // The selected state uses the checked background and muted text color; the unselected
            // state restores the normal ones.
            if (listEntity.is_select) {
                mTextView.setSelected(true);
                mTextView.setTextColor(Color.parseColor("#888CAB"));
                mTextView.setBackgroundResource(R.drawable.tag_checked_bg);
            } else {
                mTextView.setSelected(false);
                mTextView.setTextColor(Color.parseColor("#181830"));
                mTextView.setBackgroundResource(R.drawable.tag_normal_bg);
            }

        }
    }

}
