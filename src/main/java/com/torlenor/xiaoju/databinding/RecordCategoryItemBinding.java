/*
 * Abstract binding for R.layout.record_category_item exposing an icon SimpleDraweeView, a name
 * TextView and one bindable variable, a CategoryInfo model. The subclass implements setModel to
 * store the model and schedule a rebind, while getModel just reads the stored field. Static
 * inflate and bind overloads reach ViewDataBinding with the record_category_item id, passing the
 * default component when none is given.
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
import com.facebook.drawee.view.SimpleDraweeView;
import com.torlenor.xiaoju.R;
import com.torlenor.xiaoju.common.model.CategoryInfo;

public abstract class RecordCategoryItemBinding extends ViewDataBinding {
  @NonNull
  public final SimpleDraweeView sdvIcon;

  @NonNull
  public final TextView tvName;

  @Bindable
  protected CategoryInfo mModel;

  protected RecordCategoryItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SimpleDraweeView sdvIcon, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.sdvIcon = sdvIcon;
    this.tvName = tvName;
  }

  /**
   * null is accepted and makes the next pass give both views null values.
   */
  public abstract void setModel(@Nullable CategoryInfo model);

  @Nullable
  public CategoryInfo getModel() {
    // Null until a model is set; reading it does not trigger a rebind.
    return mModel;
  }

  @NonNull
  public static RecordCategoryItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecordCategoryItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RecordCategoryItemBinding>inflateInternal(inflater, R.layout.record_category_item, root, attachToRoot, component);
  }

  @NonNull
  public static RecordCategoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecordCategoryItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, leaving attachment to the caller.
    return ViewDataBinding.<RecordCategoryItemBinding>inflateInternal(inflater, R.layout.record_category_item, null, false, component);
  }

  public static RecordCategoryItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RecordCategoryItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view came from record_category_item.
    return (RecordCategoryItemBinding)bind(component, view, R.layout.record_category_item);
  }
}
