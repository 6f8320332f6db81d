/*
 * Creates the view holders for one model class; createViewHolder picks which onCreateViewHolder to
 * call from the flag given at construction.
 */
package com.solnevel.beyond.list.helper;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.solnevel.beyond.listener.OnItemClickListener3;
import com.solnevel.beyond.viewholder.BaseVdbViewHolder;

/**
 * Makes the view holders of one cell model class (register it in {@link ViewHolderProviderPool}).
 * A provider made with hasClickEvent true gets the list's OnItemClickListener3 for its holders;
 * it overrides the onCreateViewHolder with the listener, the others the one without.
 */
public abstract class ViewHolderProvider<M, VH extends BaseVdbViewHolder<M, ?>> {

    private final boolean mHasClickEvent;

    public ViewHolderProvider() {
        this(false);
    }

    public ViewHolderProvider(boolean hasClickEvent) {
        mHasClickEvent = hasClickEvent;
    }

    public VH onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        // Thrown when a provider overrides neither variant, or only the listener variant while
        // hasClickEvent is false.
        throw new IllegalStateException(getClass().getName() + " makes no view holder");
    }

    public VH onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, OnItemClickListener3<M> listener) {
        // By default the listener is dropped and the plain variant is used.
        return onCreateViewHolder(inflater, parent);
    }

    public VH createViewHolder(LayoutInflater inflater, ViewGroup parent, OnItemClickListener3<M> listener) {
        // With hasClickEvent false, the listener is ignored even when the list passes one.
        return mHasClickEvent ? onCreateViewHolder(inflater, parent, listener) : onCreateViewHolder(inflater, parent);
    }
}
