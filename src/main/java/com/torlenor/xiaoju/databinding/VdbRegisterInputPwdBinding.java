/*
 * Holds typed references to the commit button and the password field of the vdb_register_input_pwd
 * layout, and offers static factories that create this binding. The inflate and bind overloads
 * that take no component pass the default binding component to the overloads that take one. The
 * inflate overloads build the layout through inflateInternal, and bind wraps a view that was
 * already inflated. This binding declares no variable, so callers wire behaviour to btnCommit and
 * pwdEditText directly.
 */
package com.torlenor.xiaoju.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torlenor.xiaoju.R;
import com.torlenor.xiaoju.account.widget.PwdEditText;

public abstract class VdbRegisterInputPwdBinding extends ViewDataBinding {
  @NonNull
  public final Button btnCommit;

  @NonNull
  public final PwdEditText pwdEditText;

  /**
   * Only subclasses call this, passing the two views already found in the inflated layout.
   */
  protected VdbRegisterInputPwdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnCommit, PwdEditText pwdEditText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCommit = btnCommit;
    this.pwdEditText = pwdEditText;
  }

  @NonNull
  public static VdbRegisterInputPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component comes from DataBindingUtil, so this matches the four-argument
    // overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VdbRegisterInputPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The attachToRoot flag follows LayoutInflater. When it is true and root is non-null, the new
    // views are added to root. Otherwise root only supplies layout parameters.
    return ViewDataBinding.<VdbRegisterInputPwdBinding>inflateInternal(inflater, R.layout.vdb_register_input_pwd, root, attachToRoot, component);
  }

  @NonNull
  public static VdbRegisterInputPwdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VdbRegisterInputPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the returned root view is detached and has no parent layout
    // parameters.
    return ViewDataBinding.<VdbRegisterInputPwdBinding>inflateInternal(inflater, R.layout.vdb_register_input_pwd, null, false, component);
  }

  @NonNull
  public static VdbRegisterInputPwdBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VdbRegisterInputPwdBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes that view is the root of a vdb_register_input_pwd layout.
    return (VdbRegisterInputPwdBinding)bind(component, view, R.layout.vdb_register_input_pwd);
  }
}
