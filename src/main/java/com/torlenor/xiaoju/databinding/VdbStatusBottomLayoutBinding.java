/*
 * Declares the typed binding for the vdb_status_bottom_layout layout. Final fields hold the
 * flower, follow, send-message and dating views plus the position text. A protected bindable
 * StatusInfo field holds the model, which the concrete subclass's setCellModel writes and
 * getCellModel reads. The static inflate and bind overloads all end in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout id. The forms without a
 * component argument pass DataBindingUtil.getDefaultComponent().
 */
package com.torlenor.xiaoju.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torlenor.xiaoju.R;
import com.torlenor.xiaoju.status.model.StatusInfo;

public abstract class VdbStatusBottomLayoutBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivFlower;
    @NonNull
    public final ImageView ivFollow;
    @NonNull
    public final ImageView ivSendMsg;
    @NonNull
    public final LinearLayout llFlower;
    @NonNull
    public final LinearLayout llFollow;
    @NonNull
    public final LinearLayout llSendMsg;
    @NonNull
    public final TextView tvDating;
    @NonNull
    public final TextView tvFlower;
    @NonNull
    public final TextView tvFollow;
    @NonNull
    public final TextView tvPositionInfo;
    /**
     * Written through the subclass's setCellModel, which also marks the binding dirty. Assigning
     * the field directly would not schedule a rebind.
     */
    @Bindable
    protected StatusInfo mCellModel;

    protected VdbStatusBottomLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView iVFlower
            , ImageView iVFollow
            , ImageView iVSendMsg
            , LinearLayout lLFlower
            , LinearLayout lLFollow
            , LinearLayout lLSendMsg
            , TextView tVDating
            , TextView tVFlower
            , TextView tVFollow
            , TextView tVPositionInfo
    ) {
        // The subclass casts each view out of its mapped slot before passing it in. Each field is
        // assigned once here and never changes after construction.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivFlower = iVFlower;
        this.ivFollow = iVFollow;
        this.ivSendMsg = iVSendMsg;
        this.llFlower = lLFlower;
        this.llFollow = lLFollow;
        this.llSendMsg = lLSendMsg;
        this.tvDating = tVDating;
        this.tvFlower = tVFlower;
        this.tvFollow = tVFollow;
        this.tvPositionInfo = tVPositionInfo;
    }

    /**
     * The implementation stores the model in mCellModel, sets a dirty bit and requests a rebind.
     * Null is accepted, and the views update on the next binding pass rather than during this
     * call.
     */
    public abstract void setCellModel(@Nullable StatusInfo CellModel);

    @Nullable
    public StatusInfo getCellModel() {
        return mCellModel;
    }

    @NonNull
    public static VdbStatusBottomLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component. With attachToRoot false the caller adds the inflated view
        // itself, and root only supplies layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    @NonNull
    public static VdbStatusBottomLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object dataBindingComponent) {
        return ViewDataBinding.<VdbStatusBottomLayoutBinding>inflateInternal(inflater, R.layout.vdb_status_bottom_layout, root, attachToRoot, dataBindingComponent);
    }

    @NonNull
    public static VdbStatusBottomLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    @NonNull
    public static VdbStatusBottomLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object dataBindingComponent) {
        // Passes a null parent and false, so the inflated root has no parent and no layout
        // parameters from one.
        return ViewDataBinding.<VdbStatusBottomLayoutBinding>inflateInternal(inflater, R.layout.vdb_status_bottom_layout, null, false, dataBindingComponent);
    }

    @NonNull
    public static VdbStatusBottomLayoutBinding bind(@NonNull View view) {
        // Wraps an already inflated view instead of inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    @NonNull
    public static VdbStatusBottomLayoutBinding bind(@NonNull View view, @Nullable Object dataBindingComponent) {
        // The layout id tells the library which binding class to build for view; the cast then
        // narrows the result to this type.
        return (VdbStatusBottomLayoutBinding)bind(dataBindingComponent, view, R.layout.vdb_status_bottom_layout);
    }
}
