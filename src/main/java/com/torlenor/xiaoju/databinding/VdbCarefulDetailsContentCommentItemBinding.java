/*
 * Exposes one view with an ID from vdb_careful_details_content_comment_item, an AgeSexView. It
 * also holds a bindable info variable of type CarefullyDetailsEvaluateContent whose contents the
 * layout displays. Callers set info through the abstract setInfo, which the subclass implements to
 * store the value and schedule a rebind. getInfo returns whatever was last stored. The static
 * inflate and bind factories obtain a binding for this layout with the default or a given
 * component.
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
import com.torlenor.xiaoju.R;
import com.torlenor.xiaoju.customer.carefullydating.model.CarefullyDetailsEvaluateContent;
import com.torlenor.xiaoju.widgets.AgeSexView;

public abstract class VdbCarefulDetailsContentCommentItemBinding extends ViewDataBinding {
  @NonNull
  public final AgeSexView tvSexAge;

  /**
   * Written only by the subclass's setInfo; it is null until setInfo is called, and setting null
   * is allowed.
   */
  @Bindable
  protected CarefullyDetailsEvaluateContent mInfo;

  /**
   * Only tvSexAge comes through the constructor. The other views in the layout stay private to the
   * subclass.
   */
  protected VdbCarefulDetailsContentCommentItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AgeSexView tvSexAge) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvSexAge = tvSexAge;
  }

  /**
   * The subclass stores info, marks it dirty, notifies BR.info listeners and requests a rebind.
   * The views change only when the scheduled bindings run.
   */
  public abstract void setInfo(@Nullable CarefullyDetailsEvaluateContent info);

  @Nullable
  public CarefullyDetailsEvaluateContent getInfo() {
    // Returns the stored reference, not a copy, so changes to its fields show only after another
    // rebind.
    return mInfo;
  }

  @NonNull
  public static VdbCarefulDetailsContentCommentItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VdbCarefulDetailsContentCommentItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<VdbCarefulDetailsContentCommentItemBinding>inflateInternal(inflater, R.layout.vdb_careful_details_content_comment_item, root, attachToRoot, component);
  }

  @NonNull
  public static VdbCarefulDetailsContentCommentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VdbCarefulDetailsContentCommentItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching.
    return ViewDataBinding.<VdbCarefulDetailsContentCommentItemBinding>inflateInternal(inflater, R.layout.vdb_careful_details_content_comment_item, null, false, component);
  }

  public static VdbCarefulDetailsContentCommentItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VdbCarefulDetailsContentCommentItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for views from vdb_careful_details_content_comment_item.
    return (VdbCarefulDetailsContentCommentItemBinding)bind(component, view, R.layout.vdb_careful_details_content_comment_item);
  }
}
