/*
 * Declares the typed view holder for the vdb_send_message_lbs layout. It has final fields for the
 * shop name and address text views, content container, send-status icon, progress bar, avatar and
 * image view, plus a bindable ChatMessageCellModel. setCellModel is abstract and must be supplied
 * by a subclass. The static helpers inflate or bind that layout through ViewDataBinding.
 */
package com.torlenor.xiaoju.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.torlenor.xiaoju.R;
import com.torlenor.xiaoju.chat.model.ChatMessageCellModel;
import com.torlenor.xiaoju.widgets.HeadView;

import fr.castorflex.android.circularprogressbar.CircularProgressBar;

public abstract class VdbSendMessageLbsBinding extends ViewDataBinding {

    @NonNull
    public final TextView lbsShopAddr;
    @NonNull
    public final TextView lbsShopName;
    @NonNull
    public final RelativeLayout llChatContent;
    @NonNull
    public final ImageView msgStatus;
    @NonNull
    public final CircularProgressBar progressBar;
    @NonNull
    public final HeadView sdvAvatar;
    @NonNull
    public final SimpleDraweeView sdvContent;
    /**
     * Read back by getCellModel; the base class never writes it itself.
     */
    @Bindable
    protected ChatMessageCellModel mCellModel;

    /**
     * _localFieldCount is forwarded unchanged to size the base class's observer slots. The seven
     * views must be passed in this order, since each is stored into the matching final field.
     */
    protected VdbSendMessageLbsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView lbsShopAddr
        , TextView lbsShopName
        , RelativeLayout llChatContent
        , ImageView msgStatus
        , CircularProgressBar progressBar
        , HeadView sdvAvatar
        , SimpleDraweeView sdvContent
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.lbsShopAddr = lbsShopAddr;
        this.lbsShopName = lbsShopName;
        this.llChatContent = llChatContent;
        this.msgStatus = msgStatus;
        this.progressBar = progressBar;
        this.sdvAvatar = sdvAvatar;
        this.sdvContent = sdvContent;
    }
    public abstract void setCellModel(@Nullable ChatMessageCellModel cellModel);
    @Nullable
    public ChatMessageCellModel getCellModel() {
        return mCellModel;
    }

    @NonNull
    public static VdbSendMessageLbsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Falls back to the default component, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static VdbSendMessageLbsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true, the inflated tree is added to root and the binding still wraps
        // the layout's own root view.
        return ViewDataBinding.<VdbSendMessageLbsBinding>inflateInternal(inflater, R.layout.vdb_send_message_lbs, root, attachToRoot, component);
    }
    @NonNull
    public static VdbSendMessageLbsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static VdbSendMessageLbsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates detached, with no parent, so the caller must add the returned root to a
        // container.
        return ViewDataBinding.<VdbSendMessageLbsBinding>inflateInternal(inflater, R.layout.vdb_send_message_lbs, null, false, component);
    }
    @NonNull
    public static VdbSendMessageLbsBinding bind(@NonNull View view) {
        // Uses the default component for the lookup.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static VdbSendMessageLbsBinding bind(@NonNull View view, @Nullable Object component) {
        // The lookup is keyed by the vdb_send_message_lbs layout id, so view must be that layout's
        // root.
        return (VdbSendMessageLbsBinding)bind(component, view, R.layout.vdb_send_message_lbs);
    }
}
