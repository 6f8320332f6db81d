/*
 * Holds the views of the vdb_fragment_find_pwd layout: btnSubmit, the PwdEditText and EditText
 * inputs, tvGetVerificationCode and tvTel. It has no bound variable, so it only gives typed access
 * to those views. It is created through the inflate overloads from that layout, or through bind on
 * a view already inflated from it.
 */
package com.torlenor.xiaoju.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torlenor.xiaoju.R;
import com.torlenor.xiaoju.account.widget.PwdEditText;

public abstract class VdbFragmentFindPwdBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final PwdEditText etPassWord;

  @NonNull
  public final EditText etVerificationCode;

  @NonNull
  public final TextView tvGetVerificationCode;

  @NonNull
  public final TextView tvTel;

  /**
   * The views arrive already cast from the inflated layout and are kept in final fields, so they
   * stay fixed for the binding's life.
   */
  protected VdbFragmentFindPwdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnSubmit, PwdEditText etPassWord, EditText etVerificationCode,
      TextView tvGetVerificationCode, TextView tvTel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSubmit = btnSubmit;
    this.etPassWord = etPassWord;
    this.etVerificationCode = etVerificationCode;
    this.tvGetVerificationCode = tvGetVerificationCode;
    this.tvTel = tvTel;
  }

  @NonNull
  public static VdbFragmentFindPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component, so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VdbFragmentFindPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<VdbFragmentFindPwdBinding>inflateInternal(inflater, R.layout.vdb_fragment_find_pwd, root, attachToRoot, component);
  }

  @NonNull
  public static VdbFragmentFindPwdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VdbFragmentFindPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching; the caller adds the returned root view
    // itself.
    return ViewDataBinding.<VdbFragmentFindPwdBinding>inflateInternal(inflater, R.layout.vdb_fragment_find_pwd, null, false, component);
  }

  public static VdbFragmentFindPwdBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VdbFragmentFindPwdBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from vdb_fragment_find_pwd; a binding of another type throws
    // ClassCastException.
    return (VdbFragmentFindPwdBinding)bind(component, view, R.layout.vdb_fragment_find_pwd);
  }
}
