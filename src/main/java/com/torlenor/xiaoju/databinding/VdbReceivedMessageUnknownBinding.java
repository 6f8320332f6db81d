/*
 * Declares the typed binding for the received unknown-message layout. It exposes the avatar
 * HeadView and a TextView for content, along with the bindable cell model that a subclass writes
 * through setCellModel. Static factories either inflate vdb_received_message_unknown or bind a
 * view that is already inflated, and they return this type.
 */
package com.torlenor.xiaoju.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torlenor.xiaoju.R;
import com.torlenor.xiaoju.chat.model.ChatMessageCellModel;
import com.torlenor.xiaoju.widgets.HeadView;

public abstract class VdbReceivedMessageUnknownBinding extends ViewDataBinding {
    @NonNull
    public final HeadView sdvAvatar;
    @NonNull
    public final TextView tvChatcontent;
    /**
     * Null until setCellModel is first called; getCellModel returns it as it was last set.
     */
    @Nullable
    @Bindable
    protected ChatMessageCellModel mCellModel;

    /**
     * _localFieldCount is the number of observable fields the superclass will track for this
     * binding.
     */
    protected VdbReceivedMessageUnknownBinding(Object _bindingComponent, View _root, int _localFieldCount
            , HeadView sdvAvatar
            , TextView tvChatcontent
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.sdvAvatar = sdvAvatar;
        this.tvChatcontent = tvChatcontent;
    }

    //getters
    @Nullable
    public ChatMessageCellModel getCellModel() {
        return mCellModel;
    }

    //setters
    public abstract void setCellModel(@Nullable ChatMessageCellModel cellModel);

    @NonNull
    public static VdbReceivedMessageUnknownBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component and forwards to the deprecated overload that
        // takes an explicit component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static VdbReceivedMessageUnknownBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // When attachToRoot is false, root is used only for layout parameters and the row is not
        // added to it.
        return (VdbReceivedMessageUnknownBinding) ViewDataBinding.inflateInternal(inflater, R.layout.vdb_received_message_unknown, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static VdbReceivedMessageUnknownBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static VdbReceivedMessageUnknownBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Passes a null parent and does not attach, so the caller must add the returned root view
        // itself.
        return (VdbReceivedMessageUnknownBinding) ViewDataBinding.inflateInternal(inflater, R.layout.vdb_received_message_unknown, null, false, bindingComponent);
    }

    @NonNull
    public static VdbReceivedMessageUnknownBinding bind(@NonNull View view) {
        // Wraps a view that is already inflated, using the default binding component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static VdbReceivedMessageUnknownBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast assumes the view was inflated from vdb_received_message_unknown.
        return (VdbReceivedMessageUnknownBinding) bind(bindingComponent, view, R.layout.vdb_received_message_unknown);
    }
}
