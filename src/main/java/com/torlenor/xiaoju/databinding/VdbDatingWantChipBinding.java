/*
 * Declares the bindable contract for the vdb_dating_want_chip layout. It exposes three id-named
 * views (rlRequire, tvDatingMoneyArrow, tvRequire) and holds a ReleaseInfo model and an
 * IReleaseRule event handler. The constructor receives the views already resolved from the layout,
 * so callers can reach them directly without findViewById. The setters are abstract so a subclass
 * can flag the change and rebind. All static inflate and bind overloads end in
 * ViewDataBinding.inflateInternal or bind with R.layout.vdb_dating_want_chip.
 */
package com.torlenor.xiaoju.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.torlenor.xiaoju.R;
import com.torlenor.xiaoju.customer.event.IReleaseRule;
import com.torlenor.xiaoju.customer.model.ReleaseInfo;

public abstract class VdbDatingWantChipBinding extends ViewDataBinding {
  /**
   * Direct reference to the rl_require view; final, fixed at construction.
   */
  @NonNull
  public final RelativeLayout rlRequire;

  @NonNull
  public final TextView tvDatingMoneyArrow;

  @NonNull
  public final TextView tvRequire;

  @Bindable
  protected ReleaseInfo mModel;

  @Bindable
  protected IReleaseRule mEventHandler;

  protected VdbDatingWantChipBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout rlRequire, TextView tvDatingMoneyArrow, TextView tvRequire) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rlRequire = rlRequire;
    this.tvDatingMoneyArrow = tvDatingMoneyArrow;
    this.tvRequire = tvRequire;
  }

  /**
   * Abstract so the concrete binding can mark the model dirty and request a rebind; writing mModel
   * alone would not refresh the views.
   */
  public abstract void setModel(@Nullable ReleaseInfo model);

  @Nullable
  public ReleaseInfo getModel() {
    return mModel;
  }

  public abstract void setEventHandler(@Nullable IReleaseRule eventHandler);

  @Nullable
  public IReleaseRule getEventHandler() {
    return mEventHandler;
  }

  @NonNull
  public static VdbDatingWantChipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VdbDatingWantChipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated view to root; with false, root only supplies layout
    // params.
    return ViewDataBinding.<VdbDatingWantChipBinding>inflateInternal(inflater, R.layout.vdb_dating_want_chip, root, attachToRoot, component);
  }

  @NonNull
  public static VdbDatingWantChipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VdbDatingWantChipBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching; the caller must add the root to a container.
    return ViewDataBinding.<VdbDatingWantChipBinding>inflateInternal(inflater, R.layout.vdb_dating_want_chip, null, false, component);
  }

  public static VdbDatingWantChipBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VdbDatingWantChipBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view that was already inflated from vdb_dating_want_chip.
    return (VdbDatingWantChipBinding)bind(component, view, R.layout.vdb_dating_want_chip);
  }
}
