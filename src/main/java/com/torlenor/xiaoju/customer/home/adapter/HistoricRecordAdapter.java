/*
 * Shows the caller's list of CategoryInfo history records in a RecyclerView, one data-bound
 * record_category_item row per entry. Every RecentCategoryViewHolder it creates gets the same
 * PublishHomeEventHandler, so the holder can report item events. The list is kept by reference
 * from the constructor. Row count and binding both read that shared list.
 */
package com.torlenor.xiaoju.customer.home.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.torlenor.xiaoju.R;
import com.torlenor.xiaoju.common.model.CategoryInfo;
import com.torlenor.xiaoju.customer.home.event.PublishHomeEventHandler;
import com.torlenor.xiaoju.customer.home.viewholder.RecentCategoryViewHolder;
import com.torlenor.xiaoju.databinding.RecordCategoryItemBinding;

import java.util.ArrayList;

public class HistoricRecordAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{

    private PublishHomeEventHandler mEventHandler;

    private ArrayList<CategoryInfo>   mHistorySpeedy;
    private LayoutInflater            mLayoutInflater;

    public HistoricRecordAdapter(ArrayList<CategoryInfo> items,PublishHomeEventHandler eventHandler)
    {
        this.mHistorySpeedy = items;
        this.mEventHandler = eventHandler;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        // Creates the inflater once, from the first parent's context, and reuses it for every
        // later row.
        if(mLayoutInflater == null)
        {
            mLayoutInflater = LayoutInflater.from(parent.getContext());
        }
        RecordCategoryItemBinding binding = DataBindingUtil.inflate(mLayoutInflater, R.layout.record_category_item, parent, false);
        return new RecentCategoryViewHolder(binding,mEventHandler);

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
    {
        // A null or empty list skips binding. getItemCount reports zero rows in both cases, so
        // normally no position reaches this method then.
        if(mHistorySpeedy !=null&&mHistorySpeedy.size()>0) {
            CategoryInfo data = mHistorySpeedy.get(position);
            ((RecentCategoryViewHolder) holder).bind(data,position);
        }
    }

    @Override
    public int getItemCount()
    {
        // A null list counts as zero rows instead of failing.
        if(mHistorySpeedy != null)
            return mHistorySpeedy.size();
        return 0;
    }
}
