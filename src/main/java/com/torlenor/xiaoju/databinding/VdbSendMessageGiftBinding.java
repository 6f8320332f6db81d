/*
 * Declares the typed view holder for the gift message row layout. It exposes the avatar and gift
 * image views as final fields and holds a bindable ChatMessageCellModel, leaving setCellModel to
 * the concrete subclass. Static inflate and bind helpers supply the layout resource and a binding
 * component, then delegate to ViewDataBinding, which creates the concrete instance for that
 * layout.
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

import com.facebook.drawee.view.SimpleDraweeView;
import com.torlenor.xiaoju.R;
import com.torlenor.xiaoju.chat.model.ChatMessageCellModel;
import com.torlenor.xiaoju.widgets.HeadView;

public abstract class VdbSendMessageGiftBinding extends ViewDataBinding {

    @NonNull
    public final HeadView sdvAvatar;
    @NonNull
    public final SimpleDraweeView sdvGift;
    /**
     * Held here so getCellModel works for any subclass; subclasses assign it in setCellModel and
     * read it when rebinding.
     */
    @Bindable
    protected ChatMessageCellModel mCellModel;

    /**
     * _localFieldCount is how many observable fields the subclass tracks; the base class sizes its
     * listener slots from it.
     */
    protected VdbSendMessageGiftBinding(Object _bindingComponent, View _root, int _localFieldCount
        , HeadView sdvAvatar
        , SimpleDraweeView sdvGift
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.sdvAvatar = sdvAvatar;
        this.sdvGift = sdvGift;
    }
    public abstract void setCellModel(@Nullable ChatMessageCellModel cellModel);
    @Nullable
    public ChatMessageCellModel getCellModel() {
        return mCellModel;
    }

    @NonNull
    public static VdbSendMessageGiftBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the process-wide default component, which may be null if none was installed.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static VdbSendMessageGiftBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<VdbSendMessageGiftBinding>inflateInternal(inflater, R.layout.vdb_send_message_gift, root, attachToRoot, component);
    }
    @NonNull
    public static VdbSendMessageGiftBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static VdbSendMessageGiftBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and attachToRoot false, so the caller must add the returned root
        // to a container.
        return ViewDataBinding.<VdbSendMessageGiftBinding>inflateInternal(inflater, R.layout.vdb_send_message_gift, null, false, component);
    }
    @NonNull
    public static VdbSendMessageGiftBinding bind(@NonNull View view) {
        // view must be the root inflated from vdb_send_message_gift for the lookup by layout id to
        // succeed.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static VdbSendMessageGiftBinding bind(@NonNull View view, @Nullable Object component) {
        return (VdbSendMessageGiftBinding)bind(component, view, R.layout.vdb_send_message_gift);
    }
}
