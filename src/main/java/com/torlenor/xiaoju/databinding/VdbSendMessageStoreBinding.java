/*
 * Declares the binding type for the vdb_send_message_store layout. It exposes eight final views:
 * the content container, the status icon, the progress bar, the avatar, the content image, and the
 * shop name, address and price texts. It also holds the bindable cell model. Static inflate and
 * bind factories create or attach a binding for that layout, and the subclass implements
 * setCellModel.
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

public abstract class VdbSendMessageStoreBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.RelativeLayout llChatContent;
    @NonNull
    public final android.widget.ImageView msgStatus;
    @NonNull
    public final fr.castorflex.android.circularprogressbar.CircularProgressBar progressBar;
    @NonNull
    public final com.torlenor.xiaoju.widgets.HeadView sdvAvatar;
    @NonNull
    public final com.facebook.drawee.view.SimpleDraweeView sdvContent;
    @NonNull
    public final android.widget.TextView storeShopAddr;
    @NonNull
    public final android.widget.TextView storeShopName;
    @NonNull
    public final android.widget.TextView storeShopPrice;
    /**
     * Written by the subclass's setCellModel and read by getCellModel and the subclass's
     * executeBindings.
     */
    @Bindable
    protected com.torlenor.xiaoju.chat.model.ChatMessageCellModel mCellModel;
    /**
     * The view arguments arrive already cast from the subclass's bindings array, in the same order
     * as the fields below.
     */
    protected VdbSendMessageStoreBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.RelativeLayout llChatContent
        , android.widget.ImageView msgStatus
        , fr.castorflex.android.circularprogressbar.CircularProgressBar progressBar
        , com.torlenor.xiaoju.widgets.HeadView sdvAvatar
        , com.facebook.drawee.view.SimpleDraweeView sdvContent
        , android.widget.TextView storeShopAddr
        , android.widget.TextView storeShopName
        , android.widget.TextView storeShopPrice
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llChatContent = llChatContent;
        this.msgStatus = msgStatus;
        this.progressBar = progressBar;
        this.sdvAvatar = sdvAvatar;
        this.sdvContent = sdvContent;
        this.storeShopAddr = storeShopAddr;
        this.storeShopName = storeShopName;
        this.storeShopPrice = storeShopPrice;
    }
    public abstract void setCellModel(@Nullable com.torlenor.xiaoju.chat.model.ChatMessageCellModel CellModel);
    @Nullable
    public com.torlenor.xiaoju.chat.model.ChatMessageCellModel getCellModel() {
        return mCellModel;
    }
    @NonNull
    public static VdbSendMessageStoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component so callers need not supply one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static VdbSendMessageStoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the store layout and returns its binding, adding the view to
        // root only when attachToRoot is true.
        return ViewDataBinding.<VdbSendMessageStoreBinding>inflateInternal(inflater, R.layout.vdb_send_message_store, root, attachToRoot, component);
    }
    @NonNull
    public static VdbSendMessageStoreBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static VdbSendMessageStoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and no attachment; the caller must place the root view itself.
        return ViewDataBinding.<VdbSendMessageStoreBinding>inflateInternal(inflater, R.layout.vdb_send_message_store, null, false, component);
    }
    @NonNull
    public static VdbSendMessageStoreBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static VdbSendMessageStoreBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps a view already inflated from the store layout instead of inflating a new one.
        return (VdbSendMessageStoreBinding)bind(component, view, R.layout.vdb_send_message_store);
    }
}
