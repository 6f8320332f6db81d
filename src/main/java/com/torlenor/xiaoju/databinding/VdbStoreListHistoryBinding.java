/*
 * Declares the binding for the vdb_store_list_history layout, exposing eleven views (three
 * ImageViews, three RelativeLayouts, four TextViews and a LinearLayout) with no data variables.
 * Code that uses it reaches the views through these final fields after inflating the layout or
 * binding an existing view via the static overloads. Overloads without a component take
 * DataBindingUtil's default one and forward to the deprecated versions, which pass
 * R.layout.vdb_store_list_history to ViewDataBinding.
 */
package com.torlenor.xiaoju.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torlenor.xiaoju.R;

public abstract class VdbStoreListHistoryBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivIcon1;

  @NonNull
  public final ImageView ivIcon2;

  /**
   * Holds the same view as the binding root: the subclass passes slot 0, the root, into this
   * field.
   */
  @NonNull
  public final LinearLayout llHistory;

  @NonNull
  public final RelativeLayout rlHistory;

  @NonNull
  public final RelativeLayout rlHistory1;

  @NonNull
  public final RelativeLayout rlHistory2;

  @NonNull
  public final TextView tvAddressHint;

  @NonNull
  public final TextView tvStoreName;

  @NonNull
  public final TextView tvStoreName1;

  @NonNull
  public final TextView tvStoreName2;

  /**
   * Stores the eleven views in the order received; the subclass chooses which mapped slot feeds
   * each parameter.
   */
  protected VdbStoreListHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivIcon, ImageView ivIcon1, ImageView ivIcon2, LinearLayout llHistory,
      RelativeLayout rlHistory, RelativeLayout rlHistory1, RelativeLayout rlHistory2,
      TextView tvAddressHint, TextView tvStoreName, TextView tvStoreName1,
      TextView tvStoreName2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIcon = ivIcon;
    this.ivIcon1 = ivIcon1;
    this.ivIcon2 = ivIcon2;
    this.llHistory = llHistory;
    this.rlHistory = rlHistory;
    this.rlHistory1 = rlHistory1;
    this.rlHistory2 = rlHistory2;
    this.tvAddressHint = tvAddressHint;
    this.tvStoreName = tvStoreName;
    this.tvStoreName1 = tvStoreName1;
    this.tvStoreName2 = tvStoreName2;
  }

  @NonNull
  public static VdbStoreListHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static VdbStoreListHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument inflate with the default component; root only supplies layout
    // parameters unless attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VdbStoreListHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<VdbStoreListHistoryBinding>inflateInternal(inflater, R.layout.vdb_store_list_history, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static VdbStoreListHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with a null root and attachToRoot false.
    return ViewDataBinding.<VdbStoreListHistoryBinding>inflateInternal(inflater, R.layout.vdb_store_list_history, null, false, component);
  }

  @NonNull
  public static VdbStoreListHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VdbStoreListHistoryBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the library result to this type, so the view must come from vdb_store_list_history.
    return (VdbStoreListHistoryBinding)bind(component, view, R.layout.vdb_store_list_history);
  }
}
