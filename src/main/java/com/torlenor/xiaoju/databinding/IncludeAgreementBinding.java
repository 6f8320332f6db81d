/*
 * Abstract binding for R.layout.include_agreement that exposes its agreement CheckBox and TextView
 * as final fields. The inflate and bind factories pass this layout id to ViewDataBinding with the
 * default or a given component. The subclass supplies both views, found by id, through the
 * protected constructor.
 */
package com.torlenor.xiaoju.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.torlenor.xiaoju.R;

public abstract class IncludeAgreementBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox cbAgreement;

  @NonNull
  public final TextView tvAgreement;

  /**
   * The two views are stored once and never change for the life of the binding.
   */
  protected IncludeAgreementBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox cbAgreement, TextView tvAgreement) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbAgreement = cbAgreement;
    this.tvAgreement = tvAgreement;
  }

  @NonNull
  public static IncludeAgreementBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The default component may be null when none has been registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeAgreementBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the view is added to root. Otherwise root only lends layout
    // parameters.
    return ViewDataBinding.<IncludeAgreementBinding>inflateInternal(inflater, R.layout.include_agreement, root, attachToRoot, component);
  }

  @NonNull
  public static IncludeAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeAgreementBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The inflated root has no parent until the caller adds it to one.
    return ViewDataBinding.<IncludeAgreementBinding>inflateInternal(inflater, R.layout.include_agreement, null, false, component);
  }

  public static IncludeAgreementBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludeAgreementBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an existing view from include_agreement, and the cast fails for a view from any other
    // layout.
    return (IncludeAgreementBinding)bind(component, view, R.layout.include_agreement);
  }
}
