/*
 * Declares the typed binding for the received text-message layout. It holds the avatar and text
 * views and the bindable cell model, and offers static factories that either inflate the layout or
 * attach to a view that is already inflated. Subclasses supply setCellModel, and the constructor
 * sets the views once.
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

public abstract class VdbReceivedMessageTxtBinding extends ViewDataBinding {
    @NonNull
    public final HeadView sdvAvatar;
    @NonNull
    public final TextView tvChatcontent;
    /**
     * Set through setCellModel and read by the subclass when it binds. It is null until a model
     * has been set.
     */
    @Nullable
    @Bindable
    protected ChatMessageCellModel mCellModel;

    protected VdbReceivedMessageTxtBinding(Object _bindingComponent, View _root, int _localFieldCount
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
        // Returns the last model given to setCellModel, or null. It does not trigger a bind.
        return mCellModel;
    }

    //setters
    public abstract void setCellModel(@Nullable ChatMessageCellModel cellModel);

    @NonNull
    public static VdbReceivedMessageTxtBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument form, using the default binding component from
        // DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static VdbReceivedMessageTxtBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Inflates the text layout and casts the binding that is created for it. With attachToRoot
        // true the row is added to root; otherwise root only supplies layout parameters.
        return (VdbReceivedMessageTxtBinding) ViewDataBinding.inflateInternal(inflater, R.layout.vdb_received_message_txt, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static VdbReceivedMessageTxtBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static VdbReceivedMessageTxtBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent and does not attach, so no container supplies layout parameters
        // for the root view.
        return (VdbReceivedMessageTxtBinding) ViewDataBinding.inflateInternal(inflater, R.layout.vdb_received_message_txt, null, false, bindingComponent);
    }

    @NonNull
    public static VdbReceivedMessageTxtBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static VdbReceivedMessageTxtBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Binds a view that is already inflated. The cast assumes the view came from
        // vdb_received_message_txt.
        return (VdbReceivedMessageTxtBinding) bind(bindingComponent, view, R.layout.vdb_received_message_txt);
    }
}
