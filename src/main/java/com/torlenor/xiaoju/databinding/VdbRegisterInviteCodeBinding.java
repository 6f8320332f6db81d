/*
 * Gives typed access to the views of the vdb_register_invite_code layout: a commit Button, an
 * EditText, the root LinearLayout, a TextView and a clear ImageView, all held in public final
 * fields. Every static bind and inflate overload ends in one of two ViewDataBinding helpers that
 * are given R.layout.vdb_register_invite_code. Overloads without a component fill it in with
 * DataBindingUtil.getDefaultComponent(), and the result is cast to this abstract type.
 * VdbRegisterInviteCodeBindingImpl extends it and finds the views.
 */
package com.torlenor.xiaoju.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torlenor.xiaoju.R;

public abstract class VdbRegisterInviteCodeBinding
  extends ViewDataBinding
{
  public final Button btnCommit;
  public final EditText etCode;
  public final LinearLayout flLogin;
  public final TextView getCodeDes;
  public final ImageView ivClear;
  
  /**
   * Only subclasses create instances, passing in views they have already found; localFieldCount
   * goes to ViewDataBinding as the number of observed local fields.
   */
  protected VdbRegisterInviteCodeBinding(Object component, View view, int localFieldCount, Button btnCommit, EditText etCode, LinearLayout flLogin, TextView getCodeDes, ImageView ivClear)
  {
    super(component, view, localFieldCount);
    this.btnCommit = btnCommit;
    this.etCode = etCode;
    this.flLogin = flLogin;
    this.getCodeDes = getCodeDes;
    this.ivClear = ivClear;
  }
  
  /**
   * Binds a view that is already inflated, using the default component; the view is expected to be
   * the root of vdb_register_invite_code.
   */
  public static VdbRegisterInviteCodeBinding bind(View view)
  {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  
  @Deprecated
  public static VdbRegisterInviteCodeBinding bind(View view, Object component)
  {
    return (VdbRegisterInviteCodeBinding)bind(component, view, R.layout.vdb_register_invite_code);
  }
  
  public static VdbRegisterInviteCodeBinding inflate(LayoutInflater inflater)
  {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  
  public static VdbRegisterInviteCodeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot)
  {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  
  @Deprecated
  public static VdbRegisterInviteCodeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component)
  {
    // With attachToRoot false, root only supplies layout parameters, the same rule
    // LayoutInflater.inflate applies.
    return (VdbRegisterInviteCodeBinding)ViewDataBinding.inflateInternal(inflater, R.layout.vdb_register_invite_code, root, attachToRoot, component);
  }
  
  @Deprecated
  public static VdbRegisterInviteCodeBinding inflate(LayoutInflater inflater, Object component)
  {
    // A null parent and false means the inflated tree gets no parent layout parameters and stays
    // detached.
    return (VdbRegisterInviteCodeBinding)ViewDataBinding.inflateInternal(inflater, R.layout.vdb_register_invite_code, null, false, component);
  }
}
