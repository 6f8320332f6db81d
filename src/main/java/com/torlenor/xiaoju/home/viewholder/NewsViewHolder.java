/*
 * Feeds the hot-news strings of a TouTiaoBlock into a SwitchLayout that cycles through them. bind
 * shuffles the model's own list in place before handing it over. Each bind therefore shows a new
 * order, and the model keeps that order afterwards.
 */
package com.torlenor.xiaoju.home.viewholder;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.solnevel.beyond.viewholder.BaseViewHolder;
import com.torlenor.xiaoju.R;
import com.torlenor.xiaoju.home.home.model.TouTiaoBlock;
import com.torlenor.xiaoju.widgets.SwitchLayout;

import java.util.ArrayList;
import java.util.Collections;

public class NewsViewHolder extends BaseViewHolder<TouTiaoBlock> {

    private SwitchLayout slLoopText;

    public NewsViewHolder(LayoutInflater inflater, ViewGroup parent) {
        super(inflater.inflate(R.layout.home_hot_news, parent, false));

        slLoopText = itemView.findViewById(R.id.sl_loop_text);
    }

    @Override
    public void bind(TouTiaoBlock cellModel, int position) {
        super.bind(cellModel, position);

        ArrayList<String> toutiao_list = cellModel.toutiao_list;
        // The shuffle reorders cellModel.toutiao_list itself, not a copy.
        Collections.shuffle(toutiao_list);

        slLoopText.setData(toutiao_list);
    }
}
