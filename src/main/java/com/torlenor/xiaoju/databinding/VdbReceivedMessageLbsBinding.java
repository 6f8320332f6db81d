/*
 * Declares the binding type for the received location message layout. It exposes five views as
 * final public fields and one nullable cell model, and leaves setCellModel for a subclass to
 * implement. Each static inflate and bind helper resolves to the vdb_received_message_lbs layout.
 * The overloads without a component argument forward DataBindingUtil's default component.
 */
package com.torlenor.xiaoju.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.torlenor.xiaoju.R;

public abstract class VdbReceivedMessageLbsBinding extends ViewDataBinding {

    // views
    @NonNull
    public final android.widget.TextView lbsShopAddr;
    @NonNull
    public final android.widget.TextView lbsShopName;
    @NonNull
    public final android.widget.RelativeLayout llChatContent;
    @NonNull
    public final com.torlenor.xiaoju.widgets.HeadView sdvAvatar;
    @NonNull
    public final com.facebook.drawee.view.SimpleDraweeView sdvContent;
    // variables
    @Bindable
    @Nullable
    protected com.torlenor.xiaoju.chat.model.ChatMessageCellModel mCellModel;

    /**
     * _localFieldCount tells the base class how many observable fields to track, and the subclass
     * passes 0.
     */
    protected VdbReceivedMessageLbsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView lbsShopAddr
        , android.widget.TextView lbsShopName
        , android.widget.RelativeLayout llChatContent
        , com.torlenor.xiaoju.widgets.HeadView sdvAvatar
        , com.facebook.drawee.view.SimpleDraweeView sdvContent
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.lbsShopAddr = lbsShopAddr;
        this.lbsShopName = lbsShopName;
        this.llChatContent = llChatContent;
        this.sdvAvatar = sdvAvatar;
        this.sdvContent = sdvContent;
    }
    /**
     * Implementations store the model and schedule a rebind; this class only declares the
     * contract.
     */
    public abstract void setCellModel(@Nullable com.torlenor.xiaoju.chat.model.ChatMessageCellModel CellModel);
    @Nullable
    public com.torlenor.xiaoju.chat.model.ChatMessageCellModel getCellModel() {
        return mCellModel;
    }

    @NonNull
    public static VdbReceivedMessageLbsBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static VdbReceivedMessageLbsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // A null parent with attachToRoot false returns a detached root, and the caller must add
        // it to a hierarchy.
        return (VdbReceivedMessageLbsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.vdb_received_message_lbs, null, false, component);
    }

    @NonNull
    public static VdbReceivedMessageLbsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static VdbReceivedMessageLbsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When root is given, inflation uses it as the parent, and attachToRoot decides whether
        // the new view is also added to it.
        return (VdbReceivedMessageLbsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.vdb_received_message_lbs, root, attachToRoot, component);
    }

    @NonNull
    public static VdbReceivedMessageLbsBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static VdbReceivedMessageLbsBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps a view already inflated from this layout instead of inflating a new one.
        return (VdbReceivedMessageLbsBinding)bind(component, view, R.layout.vdb_received_message_lbs);
    }
}
