/*
 * Gives typed access to the vdb_register_step_one layout. The layout nests two included layouts, a
 * telephone item and an agreement, which appear as their own bindings alongside a commit Button
 * and the root LinearLayout. The constructor registers both nested bindings as contained in this
 * one. Static bind and inflate overloads resolve R.layout.vdb_register_step_one with the given or
 * default component and cast the result. VdbRegisterStepOneBindingImpl supplies the views and
 * nested bindings.
 */
package com.torlenor.xiaoju.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torlenor.xiaoju.R;

public abstract class VdbRegisterStepOneBinding
  extends ViewDataBinding
{
  /**
   * A binding of the included agreement layout, not a view; its own views are reached through its
   * fields.
   */
  public final IncludeAgreementBinding agreement;
  public final Button btnCommit;
  public final LinearLayout flLogin;
  public final IncludeTelItemBinding telView;
  
  protected VdbRegisterStepOneBinding(Object component, View view, int localFieldCount, IncludeAgreementBinding agreement, Button btnCommit, LinearLayout flLogin, IncludeTelItemBinding telView)
  {
    super(component, view, localFieldCount);
    this.agreement = agreement;
    // Registers the child with this binding as its parent, so rebinds the child requests are
    // handled through this binding.
    setContainedBinding(this.agreement);
    this.btnCommit = btnCommit;
    this.flLogin = flLogin;
    this.telView = telView;
    setContainedBinding(this.telView);
  }
  
  /**
   * Binds an already inflated step-one root, together with its included layouts, using the default
   * component.
   */
  public static VdbRegisterStepOneBinding bind(View view)
  {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  
  @Deprecated
  public static VdbRegisterStepOneBinding bind(View view, Object component)
  {
    return (VdbRegisterStepOneBinding)bind(component, view, R.layout.vdb_register_step_one);
  }
  
  public static VdbRegisterStepOneBinding inflate(LayoutInflater inflater)
  {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  
  public static VdbRegisterStepOneBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot)
  {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  
  @Deprecated
  public static VdbRegisterStepOneBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component)
  {
    // When attachToRoot is false, root only provides layout parameters.
    return (VdbRegisterStepOneBinding)ViewDataBinding.inflateInternal(inflater, R.layout.vdb_register_step_one, root, attachToRoot, component);
  }
  
  @Deprecated
  public static VdbRegisterStepOneBinding inflate(LayoutInflater inflater, Object component)
  {
    // Inflates detached, with no parent and no parent layout parameters.
    return (VdbRegisterStepOneBinding)ViewDataBinding.inflateInternal(inflater, R.layout.vdb_register_step_one, null, false, component);
  }
}
