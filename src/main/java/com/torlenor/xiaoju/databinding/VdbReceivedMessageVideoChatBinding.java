/*
 * Declares the typed binding for the received video-chat layout. It holds the avatar HeadView and
 * a second Fresco SimpleDraweeView, which the field names mark as a gift image, together with the
 * bindable cell model. Subclasses implement setCellModel. Static factories inflate
 * vdb_received_message_video_chat or bind a view that is already inflated.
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

public abstract class VdbReceivedMessageVideoChatBinding extends ViewDataBinding {
    @NonNull
    public final HeadView sdvAvatar;
    @NonNull
    public final SimpleDraweeView sdvGift;
    /**
     * Set by setCellModel. It is null before the first call and again whenever null is passed.
     */
    @Nullable
    @Bindable
    protected ChatMessageCellModel mCellModel;

    /**
     * The two views are fixed at construction and exposed as final public fields for callers.
     */
    protected VdbReceivedMessageVideoChatBinding(Object _bindingComponent, View _root, int _localFieldCount
            , HeadView sdvAvatar
            , SimpleDraweeView sdvGift
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.sdvAvatar = sdvAvatar;
        this.sdvGift = sdvGift;
    }

    //getters
    @Nullable
    public ChatMessageCellModel getCellModel() {
        // Returns the stored model as is, or null; it does not run any bind.
        return mCellModel;
    }

    //setters
    public abstract void setCellModel(@Nullable ChatMessageCellModel cellModel);

    @NonNull
    public static VdbReceivedMessageVideoChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in DataBindingUtil's default component and forwards to the four-argument inflate.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static VdbReceivedMessageVideoChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Inflates the layout under root. The row is attached only when attachToRoot is true;
        // otherwise root supplies only layout parameters.
        return (VdbReceivedMessageVideoChatBinding) ViewDataBinding.inflateInternal(inflater, R.layout.vdb_received_message_video_chat, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static VdbReceivedMessageVideoChatBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static VdbReceivedMessageVideoChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent, so the returned root view has not been attached to anything.
        return (VdbReceivedMessageVideoChatBinding) ViewDataBinding.inflateInternal(inflater, R.layout.vdb_received_message_video_chat, null, false, bindingComponent);
    }

    @NonNull
    public static VdbReceivedMessageVideoChatBinding bind(@NonNull View view) {
        // Uses the default component to wrap a view that is already inflated.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static VdbReceivedMessageVideoChatBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Casts the binding found for the view, assuming it was inflated from the video-chat
        // layout.
        return (VdbReceivedMessageVideoChatBinding) bind(bindingComponent, view, R.layout.vdb_received_message_video_chat);
    }
}
