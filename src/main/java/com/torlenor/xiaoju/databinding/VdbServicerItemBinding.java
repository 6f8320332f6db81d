/*
 * Abstract binding for the servicer list item layout. It exposes the chat icon, the check box and
 * the avatar view, and holds a ServicerPoolInfo cell model. The static inflate and bind factories
 * resolve R.layout.vdb_servicer_item through ViewDataBinding. The forms without a component pass
 * the default component to the deprecated forms that take one. A subclass supplies setCellModel,
 * which stores the model and schedules a rebind.
 */
package com.torlenor.xiaoju.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.torlenor.xiaoju.R;
import com.torlenor.xiaoju.vip.model.ServicerPoolInfo;
import com.torlenor.xiaoju.widgets.HeadView;

public abstract class VdbServicerItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivChat;

  @NonNull
  public final CheckBox ivCheck;

  @NonNull
  public final HeadView sdvAvatar;

  @Bindable
  protected ServicerPoolInfo mCellModel;

  protected VdbServicerItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivChat, CheckBox ivCheck, HeadView sdvAvatar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivChat = ivChat;
    this.ivCheck = ivCheck;
    this.sdvAvatar = sdvAvatar;
  }

  public abstract void setCellModel(@Nullable ServicerPoolInfo cellModel);

  @Nullable
  public ServicerPoolInfo getCellModel() {
    return mCellModel;
  }

  /**
   * When attachToRoot is true, the inflated row is added to root. With a non-null root and false,
   * root only supplies the layout params.
   */
  @NonNull
  public static VdbServicerItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VdbServicerItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<VdbServicerItemBinding>inflateInternal(inflater, R.layout.vdb_servicer_item, root, attachToRoot, component);
  }

  @NonNull
  public static VdbServicerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VdbServicerItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // This form passes a null parent and false, so no parent layout params are applied and the
    // view is not attached.
    return ViewDataBinding.<VdbServicerItemBinding>inflateInternal(inflater, R.layout.vdb_servicer_item, null, false, component);
  }

  public static VdbServicerItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VdbServicerItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view that is already inflated. The cast expects that view to come from
    // vdb_servicer_item.
    return (VdbServicerItemBinding)bind(component, view, R.layout.vdb_servicer_item);
  }
}
