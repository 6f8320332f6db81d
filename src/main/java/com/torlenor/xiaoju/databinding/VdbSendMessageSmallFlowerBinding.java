/*
 * Declares the binding type for the vdb_send_message_small_flower layout. It holds that layout's
 * avatar HeadView and gift image as final fields, plus the bindable cell model. Its static inflate
 * and bind factories produce or attach a binding for that layout, and setCellModel is left to the
 * implementing subclass.
 */
package com.torlenor.xiaoju.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torlenor.xiaoju.R;

public abstract class VdbSendMessageSmallFlowerBinding extends ViewDataBinding {
    @NonNull
    public final com.torlenor.xiaoju.widgets.HeadView sdvAvatar;
    @NonNull
    public final com.facebook.drawee.view.SimpleDraweeView sdvGift;
    /**
     * Written by the subclass's setCellModel and read back by getCellModel and the subclass's
     * executeBindings.
     */
    @Bindable
    protected com.torlenor.xiaoju.chat.model.ChatMessageCellModel mCellModel;
    /**
     * The subclass passes the views already cast from its bindings array, and _localFieldCount
     * gives how many observable slots it tracks.
     */
    protected VdbSendMessageSmallFlowerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.torlenor.xiaoju.widgets.HeadView sdvAvatar
        , com.facebook.drawee.view.SimpleDraweeView sdvGift
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.sdvAvatar = sdvAvatar;
        this.sdvGift = sdvGift;
    }
    public abstract void setCellModel(@Nullable com.torlenor.xiaoju.chat.model.ChatMessageCellModel CellModel);
    @Nullable
    public com.torlenor.xiaoju.chat.model.ChatMessageCellModel getCellModel() {
        return mCellModel;
    }
    @NonNull
    public static VdbSendMessageSmallFlowerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent from DataBindingUtil, so callers need not supply
        // one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static VdbSendMessageSmallFlowerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout and returns its binding; the view is added to root
        // only when attachToRoot is true.
        return ViewDataBinding.<VdbSendMessageSmallFlowerBinding>inflateInternal(inflater, R.layout.vdb_send_message_small_flower, root, attachToRoot, component);
    }
    @NonNull
    public static VdbSendMessageSmallFlowerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static VdbSendMessageSmallFlowerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and no attachment, so the caller must add the root view to a
        // hierarchy.
        return ViewDataBinding.<VdbSendMessageSmallFlowerBinding>inflateInternal(inflater, R.layout.vdb_send_message_small_flower, null, false, component);
    }
    @NonNull
    public static VdbSendMessageSmallFlowerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static VdbSendMessageSmallFlowerBinding bind(@NonNull View view, @Nullable Object component) {
        // Attaches a binding to a view already inflated from this layout rather than inflating a
        // new one.
        return (VdbSendMessageSmallFlowerBinding)bind(component, view, R.layout.vdb_send_message_small_flower);
    }
}
