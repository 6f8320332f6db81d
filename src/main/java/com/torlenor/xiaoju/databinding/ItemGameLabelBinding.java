/*
 * Typed wrapper for the item_game_label layout, which has two views and no variables: the TextView
 * labelTv and the plain View leftLine. The short inflate and bind overloads add
 * DataBindingUtil.getDefaultComponent() and delegate to the component forms. Those forms pass the
 * layout id to ViewDataBinding. The concrete subclass it creates fills both fields through the
 * protected constructor.
 */
package com.torlenor.xiaoju.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.torlenor.xiaoju.R;

public abstract class ItemGameLabelBinding extends ViewDataBinding {
  /**
   * Taken from the label_tv view; final and set once.
   */
  @NonNull
  public final TextView labelTv;

  /**
   * Taken from the left_line view and typed as View, so any view class fits.
   */
  @NonNull
  public final View leftLine;

  protected ItemGameLabelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView labelTv, View leftLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.labelTv = labelTv;
    this.leftLine = leftLine;
  }

  /**
   * root supplies layout parameters, and the view joins root only when attachToRoot is true.
   */
  @NonNull
  public static ItemGameLabelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemGameLabelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemGameLabelBinding>inflateInternal(inflater, R.layout.item_game_label, root, attachToRoot, component);
  }

  @NonNull
  public static ItemGameLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * No parent is given, so the view comes back detached.
   */
  @NonNull
  @Deprecated
  public static ItemGameLabelBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemGameLabelBinding>inflateInternal(inflater, R.layout.item_game_label, null, false, component);
  }

  public static ItemGameLabelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps a view inflated from item_game_label by casting the result of ViewDataBinding.bind.
   */
  @Deprecated
  public static ItemGameLabelBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemGameLabelBinding)bind(component, view, R.layout.item_game_label);
  }
}
