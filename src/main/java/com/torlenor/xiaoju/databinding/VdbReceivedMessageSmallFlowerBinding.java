/*
 * Declares the binding type for the received small flower message layout. It exposes the avatar
 * HeadView and the gift image as final fields and holds one nullable cell model, leaving
 * setCellModel for a subclass. The static inflate and bind helpers each resolve to
 * vdb_received_message_small_flower, and the overloads without a component forward
 * DataBindingUtil's default component.
 */
package com.torlenor.xiaoju.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.torlenor.xiaoju.R;

public abstract class VdbReceivedMessageSmallFlowerBinding extends ViewDataBinding {

    // views
    @NonNull
    public final com.torlenor.xiaoju.widgets.HeadView sdvAvatar;
    @NonNull
    public final com.facebook.drawee.view.SimpleDraweeView sdvGift;
    // variables
    @Bindable
    @Nullable
    protected com.torlenor.xiaoju.chat.model.ChatMessageCellModel mCellModel;

    /**
     * _localFieldCount is forwarded to the base class as the number of observable fields to watch.
     */
    protected VdbReceivedMessageSmallFlowerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.torlenor.xiaoju.widgets.HeadView sdvAvatar
        , com.facebook.drawee.view.SimpleDraweeView sdvGift
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.sdvAvatar = sdvAvatar;
        this.sdvGift = sdvGift;
    }
    /**
     * Subclasses store the model, mark it dirty and schedule a rebind.
     */
    public abstract void setCellModel(@Nullable com.torlenor.xiaoju.chat.model.ChatMessageCellModel CellModel);
    @Nullable
    public com.torlenor.xiaoju.chat.model.ChatMessageCellModel getCellModel() {
        return mCellModel;
    }

    @NonNull
    public static VdbReceivedMessageSmallFlowerBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static VdbReceivedMessageSmallFlowerBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Passing a null parent and false yields an unattached root view.
        return (VdbReceivedMessageSmallFlowerBinding)ViewDataBinding.inflateInternal(inflater, R.layout.vdb_received_message_small_flower, null, false, component);
    }

    @NonNull
    public static VdbReceivedMessageSmallFlowerBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the given parent for inflation, and attaches only when attachToRoot is true.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static VdbReceivedMessageSmallFlowerBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (VdbReceivedMessageSmallFlowerBinding)ViewDataBinding.inflateInternal(inflater, R.layout.vdb_received_message_small_flower, root, attachToRoot, component);
    }

    @NonNull
    public static VdbReceivedMessageSmallFlowerBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static VdbReceivedMessageSmallFlowerBinding bind(@NonNull View view, @Nullable Object component) {
        // Casts the result of the base bind call to this binding type.
        return (VdbReceivedMessageSmallFlowerBinding)bind(component, view, R.layout.vdb_received_message_small_flower);
    }
}
