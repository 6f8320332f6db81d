/*
 * Four constructors lead into one: the inflating forms inflate the layout without attaching it and
 * pass it on, and the listener forms also store the listener. bind only stores the model, so
 * subclasses override it to fill their views and call super to keep mCellModel in step.
 */
package com.solnevel.beyond.viewholder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.solnevel.beyond.listener.OnItemClickListener;

/**
 * A list row that shows one model; bind is called with the model of its position. Clicks on the
 * whole row go to mOnItemClickListener where the row hands it on.
 */
public class BaseViewHolder<M> extends RecyclerView.ViewHolder {

    protected Context mContext;

    /**
     * The model last bound.
     */
    protected M mCellModel;

    protected OnItemClickListener<M> mOnItemClickListener;

    public BaseViewHolder(View itemView) {
        super(itemView);
        mContext = itemView.getContext();
    }

    public BaseViewHolder(View itemView, OnItemClickListener<M> listener) {
        this(itemView);
        mOnItemClickListener = listener;
    }

    /**
     * Inflates the row from layoutId into parent (not attached).
     */
    public BaseViewHolder(LayoutInflater inflater, int layoutId, ViewGroup parent) {
        // attachToRoot is false because the RecyclerView attaches rows itself, while parent still
        // supplies the layout params.
        this(inflater.inflate(layoutId, parent, false));
    }

    public BaseViewHolder(LayoutInflater inflater, int layoutId, ViewGroup parent, OnItemClickListener<M> listener) {
        this(inflater.inflate(layoutId, parent, false), listener);
    }

    public void bind(M cellModel, int position) {
        mCellModel = cellModel;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T findViewById(int id) {
        // An unchecked cast to the caller's type: a wrong type throws ClassCastException where the
        // result is used, and a missing id returns null.
        return (T) itemView.findViewById(id);
    }
}
