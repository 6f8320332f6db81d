/*
 * Typed handles to the seven id-bearing views of the vdb_common_share_dialog layout are held here:
 * a close icon, three share icons, two SimpleDraweeViews and a title. Static inflate and bind
 * entry points accompany them. The constructor only stores views that a subclass has already
 * located. The factory methods route through inflateInternal or bind with this layout id, so the
 * object they return is a concrete subclass that filled these fields.
 */
package com.torlenor.xiaoju.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.facebook.drawee.view.SimpleDraweeView;
import com.torlenor.xiaoju.R;

public abstract class VdbCommonShareDialogBinding extends ViewDataBinding {
  /**
   * All seven fields are final and assigned once in the constructor, so they refer to the same
   * views for the binding's lifetime. Callers set listeners or images on them directly, because
   * the binding declares no variables.
   */
  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivSharePengyouquan;

  @NonNull
  public final ImageView ivShareQq;

  @NonNull
  public final ImageView ivShareWx;

  @NonNull
  public final SimpleDraweeView sdvBg;

  @NonNull
  public final SimpleDraweeView sdvHeader;

  @NonNull
  public final TextView tvTitle;

  /**
   * Parameters follow the alphabetical order of the field names, and a subclass must pass located
   * views in exactly that order. The four ImageViews share a type, so passing them out of order
   * would compile and silently swap handles.
   */
  protected VdbCommonShareDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivClose, ImageView ivSharePengyouquan, ImageView ivShareQq, ImageView ivShareWx,
      SimpleDraweeView sdvBg, SimpleDraweeView sdvHeader, TextView tvTitle) {
    // _localFieldCount goes to ViewDataBinding, which sizes its observer slots from it.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.ivSharePengyouquan = ivSharePengyouquan;
    this.ivShareQq = ivShareQq;
    this.ivShareWx = ivShareWx;
    this.sdvBg = sdvBg;
    this.sdvHeader = sdvHeader;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static VdbCommonShareDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component and otherwise behaves like the overload below.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VdbCommonShareDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflation of this layout id happens here or in the parentless variant further down. When
    // attachToRoot is true, the view is added to root before the binding is returned.
    return ViewDataBinding.<VdbCommonShareDialogBinding>inflateInternal(inflater, R.layout.vdb_common_share_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static VdbCommonShareDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VdbCommonShareDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attaching, so the caller must add the root view, for example as a dialog's
    // content, itself.
    return ViewDataBinding.<VdbCommonShareDialogBinding>inflateInternal(inflater, R.layout.vdb_common_share_dialog, null, false, component);
  }

  public static VdbCommonShareDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VdbCommonShareDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the lookup which concrete binding to build for view. The cast relies on
    // that binding extending this class.
    return (VdbCommonShareDialogBinding)bind(component, view, R.layout.vdb_common_share_dialog);
  }
}
