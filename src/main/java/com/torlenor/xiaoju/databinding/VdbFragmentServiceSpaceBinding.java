/*
 * Typed binding for a layout of fifteen views plus one bindable ServicerSpaceInfo value held in
 * mInfo. The constructor stores the views that a subclass resolves from the inflated hierarchy.
 * The subclass also implements setInfo, and getInfo reads mInfo back. Instances come from the
 * inflate and bind factories, which all resolve to ViewDataBinding.inflateInternal or bind on
 * R.layout.vdb_fragment_service_space. When no component is given, the default DataBindingUtil
 * component is filled in.
 */
package com.torlenor.xiaoju.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.torlenor.xiaoju.R;

@SuppressWarnings("unchecked")
public abstract class VdbFragmentServiceSpaceBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView ivPlay;
    @NonNull
    public final android.widget.LinearLayout llInfo;
    /**
     * The header view is a Fresco SimpleDraweeView rather than a plain ImageView, so images for it
     * go through that library's drawee API.
     */
    @NonNull
    public final com.facebook.drawee.view.SimpleDraweeView sdvHeaderBg;
    @NonNull
    public final com.torlenor.xiaoju.servicer.SpacePhotoVIew spPhoto;
    /**
     * The tag view is a TagFlowLayout from the com.zhy flowlayout library, not a platform widget.
     */
    @NonNull
    public final com.zhy.view.flowlayout.TagFlowLayout tagFlowlayout;
    @NonNull
    public final android.widget.TextView tvCommentAll;
    @NonNull
    public final android.widget.TextView tvCommentText;
    @NonNull
    public final android.widget.TextView tvCommentTitle;
    @NonNull
    public final android.widget.TextView tvHeight;
    @NonNull
    public final android.widget.TextView tvName;
    @NonNull
    public final com.torlenor.xiaoju.widgets.AgeSexView tvSexAge;
    @NonNull
    public final android.widget.TextView tvSimilarity;
    @NonNull
    public final android.widget.TextView tvStatus;
    @NonNull
    public final android.widget.TextView tvStatusText;
    @NonNull
    public final android.widget.TextView tvWeight;
    @Bindable
    protected com.torlenor.xiaoju.servicer.model.ServicerSpaceInfo mInfo;

    /**
     * All fifteen views arrive in alphabetical field order. Ten of them are TextViews, so passing
     * two of those in the wrong order still compiles but wires the wrong view to the field.
     */
    protected VdbFragmentServiceSpaceBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView ivPlay
        , android.widget.LinearLayout llInfo
        , com.facebook.drawee.view.SimpleDraweeView sdvHeaderBg
        , com.torlenor.xiaoju.servicer.SpacePhotoVIew spPhoto
        , com.zhy.view.flowlayout.TagFlowLayout tagFlowlayout
        , android.widget.TextView tvCommentAll
        , android.widget.TextView tvCommentText
        , android.widget.TextView tvCommentTitle
        , android.widget.TextView tvHeight
        , android.widget.TextView tvName
        , com.torlenor.xiaoju.widgets.AgeSexView tvSexAge
        , android.widget.TextView tvSimilarity
        , android.widget.TextView tvStatus
        , android.widget.TextView tvStatusText
        , android.widget.TextView tvWeight
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivPlay = ivPlay;
        this.llInfo = llInfo;
        this.sdvHeaderBg = sdvHeaderBg;
        this.spPhoto = spPhoto;
        this.tagFlowlayout = tagFlowlayout;
        this.tvCommentAll = tvCommentAll;
        this.tvCommentText = tvCommentText;
        this.tvCommentTitle = tvCommentTitle;
        this.tvHeight = tvHeight;
        this.tvName = tvName;
        this.tvSexAge = tvSexAge;
        this.tvSimilarity = tvSimilarity;
        this.tvStatus = tvStatus;
        this.tvStatusText = tvStatusText;
        this.tvWeight = tvWeight;
    }
    /**
     * The subclass implements this. getInfo only returns what is stored in mInfo, so an
     * implementation that does not assign mInfo leaves getInfo returning the previous value.
     */
    public abstract void setInfo(@Nullable com.torlenor.xiaoju.servicer.model.ServicerSpaceInfo Info);
    @Nullable
    public com.torlenor.xiaoju.servicer.model.ServicerSpaceInfo getInfo() {
        return mInfo;
    }

    @NonNull
    public static VdbFragmentServiceSpaceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static VdbFragmentServiceSpaceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the inflated view is added to root. With false it is not, and
        // root may still be null.
        return androidx.databinding.ViewDataBinding.<VdbFragmentServiceSpaceBinding>inflateInternal(inflater, R.layout.vdb_fragment_service_space, root, attachToRoot, component);
    }
    @NonNull
    public static VdbFragmentServiceSpaceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static VdbFragmentServiceSpaceBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // There is no parent here, so the caller must attach getRoot() to a container itself.
        return androidx.databinding.ViewDataBinding.<VdbFragmentServiceSpaceBinding>inflateInternal(inflater, R.layout.vdb_fragment_service_space, null, false, component);
    }
    public static VdbFragmentServiceSpaceBinding bind(@NonNull View view) {
        // The view must come from this layout. The default component is supplied before
        // forwarding.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static VdbFragmentServiceSpaceBinding bind(@NonNull View view, @Nullable Object component) {
        // The component is passed first, matching ViewDataBinding.bind's parameter order, and the
        // result is narrowed to this type.
        return (VdbFragmentServiceSpaceBinding)bind(component, view, R.layout.vdb_fragment_service_space);
    }
}
