/*
 * Shows one question's answer options as a list of rows and reports taps back through an
 * OnOptionClickListener. The adapter stores the caller's list as passed, so the listener can
 * change the check flags in place and call notifyDataSetChanged. After that call, onBindViewHolder
 * rebinds every row from the updated flags. A row's position decides which connector views are
 * shown, and both the option text and the check area report the same OptionsInfo.
 */
package com.torlenor.xiaoju.account.guide;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.torlenor.xiaoju.R;
import com.torlenor.xiaoju.account.guide.model.OptionsInfo;

import java.util.ArrayList;

public class MatchTestAdapter extends RecyclerView.Adapter {

    /**
     * Stored as passed, not copied, and read live by getItemCount and onBindViewHolder, so
     * in-place changes appear after a notify call.
     */
    private ArrayList<OptionsInfo> mOptionsInfos;

    private LayoutInflater mLayoutInflater;

    private OnOptionClickListener mOnOptionClickListener;

    public MatchTestAdapter(ArrayList<OptionsInfo> optionsInfos, OnOptionClickListener onOptionClickListener) {
        mOptionsInfos = optionsInfos;
        mOnOptionClickListener = onOptionClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Created once from the first parent's context and reused for every later row.
        if (mLayoutInflater == null) {
            mLayoutInflater = LayoutInflater.from(parent.getContext());
        }
        View view = mLayoutInflater.inflate(R.layout.guide_match_test_option, parent, false);
        return new OptionsViewHolder(view, mOnOptionClickListener);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        OptionsInfo optionsInfo = mOptionsInfos.get(position);
        // Position picks which connector views are hidden: row 0 hides v_line_1 and row size-1
        // hides v_line_2. With a single option, that row is both first and last, so both views are
        // hidden.
        boolean isFirst = false;
        boolean isLast = false;
        if (position == 0) {
            isFirst = true;
        }
        if (position == mOptionsInfos.size() - 1) {
            isLast = true;
        }
        ((OptionsViewHolder) holder).bind(optionsInfo, isFirst, isLast);
    }

    @Override
    public int getItemCount() {
        return mOptionsInfos.size();
    }

    private static class OptionsViewHolder extends RecyclerView.ViewHolder {

        private View v_line_1;
        private View v_line_2;
        private TextView tvOption;
        private ImageView ivCheck;
        private LinearLayout fl_check;
        private OnOptionClickListener mOnOptionClickListener;

        public OptionsViewHolder(View view, OnOptionClickListener onOptionClickListener) {
            super(view);
            mOnOptionClickListener = onOptionClickListener;

            tvOption = view.findViewById(R.id.tv_option);
            v_line_1 = view.findViewById(R.id.v_line_1);
            v_line_2 = view.findViewById(R.id.v_line_2);
            ivCheck = view.findViewById(R.id.check);
            fl_check = view.findViewById(R.id.fl_check);
        }

        public void bind(final OptionsInfo optionsInfo, boolean isFirst, boolean isLast) {
            v_line_1.setVisibility(isFirst ? View.INVISIBLE : View.VISIBLE);
            v_line_2.setVisibility(isLast ? View.INVISIBLE : View.VISIBLE);
            tvOption.setText(optionsInfo.question);
            // The check icon's selected state mirrors the flag, so a rebind after
            // notifyDataSetChanged moves the selection to the newly chosen row.
            ivCheck.setSelected(optionsInfo.check);


            // Listeners are set again on every bind because a recycled holder may now show a
            // different option, and the captured optionsInfo must be the one at this position.
            // Both targets report the same item, and changing the check flag is left to the
            // listener.
            tvOption.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnOptionClickListener != null) {
                        mOnOptionClickListener.onItemClick(optionsInfo);
                    }
                }
            });

            fl_check.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnOptionClickListener != null) {
                        mOnOptionClickListener.onItemClick(optionsInfo);
                    }
                }
            });
        }
    }
}
