/*
 * Declares the binding type for the received store message layout. It exposes six views as final
 * public fields: shop name, address and price texts, the content container, the avatar and the
 * content image. It also holds one nullable cell model and leaves setCellModel for a subclass to
 * implement. The static inflate and bind helpers each target vdb_received_message_store, and the
 * overloads without a component forward DataBindingUtil's default component.
 */
package com.torlenor.xiaoju.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.torlenor.xiaoju.R;

public abstract class VdbReceivedMessageStoreBinding extends ViewDataBinding {

    // views
    @NonNull
    public final android.widget.TextView lbsShopName;
    @NonNull
    public final android.widget.RelativeLayout llChatContent;
    @NonNull
    public final com.torlenor.xiaoju.widgets.HeadView sdvAvatar;
    @NonNull
    public final com.facebook.drawee.view.SimpleDraweeView sdvContent;
    @NonNull
    public final android.widget.TextView shareShopAddr;
    @NonNull
    public final android.widget.TextView storeShopPrice;
    // variables
    @Bindable
    @Nullable
    protected com.torlenor.xiaoju.chat.model.ChatMessageCellModel mCellModel;

    /**
     * _localFieldCount is forwarded to the base class as the number of observed fields.
     */
    protected VdbReceivedMessageStoreBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView lbsShopName
        , android.widget.RelativeLayout llChatContent
        , com.torlenor.xiaoju.widgets.HeadView sdvAvatar
        , com.facebook.drawee.view.SimpleDraweeView sdvContent
        , android.widget.TextView shareShopAddr
        , android.widget.TextView storeShopPrice
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.lbsShopName = lbsShopName;
        this.llChatContent = llChatContent;
        this.sdvAvatar = sdvAvatar;
        this.sdvContent = sdvContent;
        this.shareShopAddr = shareShopAddr;
        this.storeShopPrice = storeShopPrice;
    }
    /**
     * The subclass decides how storing the model marks views dirty and schedules binding.
     */
    public abstract void setCellModel(@Nullable com.torlenor.xiaoju.chat.model.ChatMessageCellModel CellModel);
    @Nullable
    public com.torlenor.xiaoju.chat.model.ChatMessageCellModel getCellModel() {
        return mCellModel;
    }

    @NonNull
    public static VdbReceivedMessageStoreBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Uses DataBindingUtil's default component.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static VdbReceivedMessageStoreBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent and without attaching the result.
        return (VdbReceivedMessageStoreBinding)ViewDataBinding.inflateInternal(inflater, R.layout.vdb_received_message_store, null, false, component);
    }

    @NonNull
    public static VdbReceivedMessageStoreBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // The parent may be null, and attachToRoot decides whether the root is added to it.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static VdbReceivedMessageStoreBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (VdbReceivedMessageStoreBinding)ViewDataBinding.inflateInternal(inflater, R.layout.vdb_received_message_store, root, attachToRoot, component);
    }

    @NonNull
    public static VdbReceivedMessageStoreBinding bind(@NonNull View view) {
        // Binds an already inflated store layout view with the default component.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static VdbReceivedMessageStoreBinding bind(@NonNull View view, @Nullable Object component) {
        // Casts the base bind result for the store layout to this type.
        return (VdbReceivedMessageStoreBinding)bind(component, view, R.layout.vdb_received_message_store);
    }
}
