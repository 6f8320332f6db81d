/*
 * Shows a list of tip strings in a RecyclerView, one row per string, inflating each row from the
 * careful_tip_item layout and writing the string at that position into its text view.
 */
package com.torlenor.xiaoju.order.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.torlenor.xiaoju.R;

import java.util.ArrayList;

public class CarefulTipAdapter extends RecyclerView.Adapter<CarefulTipAdapter.CarefulViewHolder> {

    /**
     * Created lazily on the first onCreateViewHolder from the parent's context, then reused for
     * every later row.
     */
    private LayoutInflater mLayoutInflater;
    private ArrayList<String> carefully_tips;

    /**
     * The list is kept as passed, not copied, so the caller and the adapter share it.
     */
    public CarefulTipAdapter(ArrayList<String> carefully_tips) {
        this.carefully_tips = carefully_tips;

    }

    @Override
    public CarefulViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (mLayoutInflater == null){
            mLayoutInflater = LayoutInflater.from(parent.getContext());
        }
        return new CarefulViewHolder(mLayoutInflater.inflate(R.layout.careful_tip_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull CarefulViewHolder holder, int position) {
        holder.careful_tip_txt.setText(carefully_tips.get(position));
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows, so onBindViewHolder is never reached with a null list to
        // index into.
        return carefully_tips != null ? carefully_tips.size() : 0;
    }

    class CarefulViewHolder extends RecyclerView.ViewHolder {
        TextView careful_tip_txt;
        public CarefulViewHolder(View view) {
            super(view);
            careful_tip_txt = view.findViewById(R.id.careful_tip_txt);
        }
    }
}
