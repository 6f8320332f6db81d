/*
 * Declares the typed view holder for an image message row. It has final fields for the content
 * container, send-status icon, circular progress bar, avatar and image view. It also holds a
 * bindable ChatMessageCellModel whose setter the concrete subclass implements. The static inflate
 * and bind helpers all use vdb_send_message_image and hand off to ViewDataBinding; the forms
 * without a component argument pass the default component.
 */
package com.torlenor.xiaoju.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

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

public abstract class VdbSendMessageImageBinding extends ViewDataBinding {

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
     * Shared with subclasses, which assign it in setCellModel and read it during rebinding;
     * getCellModel just returns it.
     */
    @Bindable
    protected ChatMessageCellModel mCellModel;

    /**
     * The view fields are final, so each one is fixed here for the life of the binding. The
     * subclass must pass them in this exact order and with these types.
     */
    protected VdbSendMessageImageBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RelativeLayout llChatContent
        , ImageView msgStatus
        , CircularProgressBar progressBar
        , HeadView sdvAvatar
        , SimpleDraweeView sdvContent
    ) {
        super(_bindingComponent, _root, _localFieldCount);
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
    public static VdbSendMessageImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static VdbSendMessageImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true, the inflated views are added to root; root may be null only
        // if attachToRoot is false.
        return ViewDataBinding.<VdbSendMessageImageBinding>inflateInternal(inflater, R.layout.vdb_send_message_image, root, attachToRoot, component);
    }
    @NonNull
    public static VdbSendMessageImageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static VdbSendMessageImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so layout params from the layout's root are not applied against a
        // container, and the caller must attach the view.
        return ViewDataBinding.<VdbSendMessageImageBinding>inflateInternal(inflater, R.layout.vdb_send_message_image, null, false, component);
    }
    @NonNull
    public static VdbSendMessageImageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static VdbSendMessageImageBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks up the binding by the vdb_send_message_image layout id, so view must be that
        // layout's root.
        return (VdbSendMessageImageBinding)bind(component, view, R.layout.vdb_send_message_image);
    }
}
