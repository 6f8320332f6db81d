/*
 * Base binding for the vdb_category_share_dialog layout. It gives callers four ImageViews:
 * ivClose, ivSharePengyouquan, ivShareQq and ivShareWx. It holds no bindable variable, so any
 * click handling is attached by callers through these fields. Every inflate and bind overload ends
 * in ViewDataBinding with this layout id, and the short forms supply DataBindingUtil's default
 * component.
 */
package com.torlenor.xiaoju.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.torlenor.xiaoju.R;

public abstract class VdbCategoryShareDialogBinding extends ViewDataBinding {
  /**
   * The four image fields are final and are set only by the constructor.
   */
  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivSharePengyouquan;

  @NonNull
  public final ImageView ivShareQq;

  @NonNull
  public final ImageView ivShareWx;

  /**
   * Subclasses pass the four views already looked up, in the order close, Pengyouquan, Qq, Wx.
   * Passing them in another order would put a view in the wrong field without any error, since all
   * four share the type ImageView.
   */
  protected VdbCategoryShareDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivClose, ImageView ivSharePengyouquan, ImageView ivShareQq,
      ImageView ivShareWx) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.ivSharePengyouquan = ivSharePengyouquan;
    this.ivShareQq = ivShareQq;
    this.ivShareWx = ivShareWx;
  }

  @NonNull
  public static VdbCategoryShareDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Fills in the default component so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VdbCategoryShareDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot keep their LayoutInflater meaning. A non-null root with false only
    // lends layout params.
    return ViewDataBinding.<VdbCategoryShareDialogBinding>inflateInternal(inflater, R.layout.vdb_category_share_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static VdbCategoryShareDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the detached form.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VdbCategoryShareDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and false leave attaching the returned root to the caller.
    return ViewDataBinding.<VdbCategoryShareDialogBinding>inflateInternal(inflater, R.layout.vdb_category_share_dialog, null, false, component);
  }

  public static VdbCategoryShareDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VdbCategoryShareDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view being the root of this layout.
    return (VdbCategoryShareDialogBinding)bind(component, view, R.layout.vdb_category_share_dialog);
  }
}
