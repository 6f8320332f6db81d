/*
 * View holder for HomeEmpty rows that inflates whatever layout id the caller passes, unattached to
 * the parent, and adds no binding of its own.
 */
package com.torlenor.xiaoju.status.tab.viewholder;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.solnevel.beyond.viewholder.BaseViewHolder;
import com.torlenor.xiaoju.home.home.model.HomeEmpty;

public class StatusEmptyViewHolder extends BaseViewHolder<HomeEmpty> {

    public StatusEmptyViewHolder(LayoutInflater inflater, int layoutResId, ViewGroup parent) {
        super(inflater.inflate(layoutResId, parent, false));
    }

}
