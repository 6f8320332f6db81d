/*
 * Declares typed, final references to the views of the vdb_edit_video_desc_dialog layout, along
 * with static factories that inflate or bind that layout. Each factory without a component
 * argument supplies DataBindingUtil's default component and delegates to a deprecated overload.
 * That overload asks ViewDataBinding for the concrete binding by layout resource and returns it as
 * this type.
 */
package com.torlenor.xiaoju.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torlenor.xiaoju.R;

public abstract class VdbEditVideoDescDialogBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView countText;
    @NonNull
    public final android.view.View divider;
    @NonNull
    public final android.view.View dividerVertical;
    @NonNull
    public final android.widget.FrameLayout editLayout;
    @NonNull
    public final android.widget.EditText etMessage;
    @NonNull
    public final android.widget.TextView tvCancel;
    @NonNull
    public final android.widget.TextView tvConfirm;
    @NonNull
    public final android.widget.TextView tvTitle;

    /**
     * The constructor receives views already located in the inflated tree. _localFieldCount sizes
     * the superclass table of observed objects. The fields are final, so the references never
     * change for the life of the binding.
     */
    protected VdbEditVideoDescDialogBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView countText
        , android.view.View divider
        , android.view.View dividerVertical
        , android.widget.FrameLayout editLayout
        , android.widget.EditText etMessage
        , android.widget.TextView tvCancel
        , android.widget.TextView tvConfirm
        , android.widget.TextView tvTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.countText = countText;
        this.divider = divider;
        this.dividerVertical = dividerVertical;
        this.editLayout = editLayout;
        this.etMessage = etMessage;
        this.tvCancel = tvCancel;
        this.tvConfirm = tvConfirm;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static VdbEditVideoDescDialogBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * With attachToRoot true the inflated view is added to root. When it is false, root only
     * supplies layout parameters and may be null.
     */
    @NonNull
    @Deprecated
    public static VdbEditVideoDescDialogBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<VdbEditVideoDescDialogBinding>inflateInternal(inflater, R.layout.vdb_edit_video_desc_dialog, root, attachToRoot, component);
    }
    @NonNull
    public static VdbEditVideoDescDialogBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static VdbEditVideoDescDialogBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the view is left unattached and gets no layout parameters
        // from a container.
        return androidx.databinding.ViewDataBinding.<VdbEditVideoDescDialogBinding>inflateInternal(inflater, R.layout.vdb_edit_video_desc_dialog, null, false, component);
    }
    @NonNull
    public static VdbEditVideoDescDialogBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static VdbEditVideoDescDialogBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The cast assumes the view was inflated from this dialog layout, so its binding is of
        // this type.
        return (VdbEditVideoDescDialogBinding)bind(component, view, R.layout.vdb_edit_video_desc_dialog);
    }
}
