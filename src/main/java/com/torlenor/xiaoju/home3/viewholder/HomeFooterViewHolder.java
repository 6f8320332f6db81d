/*
 * Plain RecyclerView holder for a footer row; tapping anywhere on it calls onEnterPublishHome on
 * the OnBannerClickListener.
 */
package com.torlenor.xiaoju.home3.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.torlenor.xiaoju.R;
import com.torlenor.xiaoju.home3.listener.OnBannerClickListener;

public class HomeFooterViewHolder extends RecyclerView.ViewHolder {

    private OnBannerClickListener mOnBannerClickListener;

    public HomeFooterViewHolder(LayoutInflater inflater, ViewGroup parent, OnBannerClickListener listener) {
        super(inflater.inflate(R.layout.home_footer_none, parent, false));

        mOnBannerClickListener = listener;

        // Set once in the constructor because this row binds no data; with a null listener a tap
        // does nothing.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mOnBannerClickListener != null) mOnBannerClickListener.onEnterPublishHome();
            }
        });
    }
}
