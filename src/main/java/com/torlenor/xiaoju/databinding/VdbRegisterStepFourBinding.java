/*
 * Gives typed handles to the views of the vdb_register_step_four layout. These are a name EditText
 * with a clear ImageView, an age TextView inside a RelativeLayout, a RadioGroup with female and
 * male RadioButtons, and a commit Button. Callers get an instance through the static bind or
 * inflate methods. These resolve R.layout.vdb_register_step_four, fill a missing component with
 * DataBindingUtil.getDefaultComponent(), and cast the result to this type.
 * VdbRegisterStepFourBindingImpl extends it and supplies the views; the root has no field here and
 * is reached through getRoot().
 */
package com.torlenor.xiaoju.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torlenor.xiaoju.R;

public abstract class VdbRegisterStepFourBinding
  extends ViewDataBinding
{
  public final Button btnCommit;
  /**
   * Age is held in a TextView, not an EditText, so callers read and set it through TextView
   * methods.
   */
  public final TextView etAge;
  public final EditText etName;
  public final ImageView ivClear;
  public final RadioButton rbSexFemale;
  public final RadioButton rbSexMale;
  public final RelativeLayout rlAge;
  public final RadioGroup sexRadioGroup;
  
  /**
   * Only subclasses call this, passing the eight views in the order of the parameters.
   */
  protected VdbRegisterStepFourBinding(Object component, View view, int localFieldCount, Button btnCommit, TextView etAge, EditText etName, ImageView ivClear, RadioButton rbSexFemale, RadioButton rbSexMale, RelativeLayout rlAge, RadioGroup sexRadioGroup)
  {
    super(component, view, localFieldCount);
    this.btnCommit = btnCommit;
    this.etAge = etAge;
    this.etName = etName;
    this.ivClear = ivClear;
    this.rbSexFemale = rbSexFemale;
    this.rbSexMale = rbSexMale;
    this.rlAge = rlAge;
    this.sexRadioGroup = sexRadioGroup;
  }
  
  /**
   * Binds an already inflated step-four root using the default component.
   */
  public static VdbRegisterStepFourBinding bind(View view)
  {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  
  @Deprecated
  public static VdbRegisterStepFourBinding bind(View view, Object component)
  {
    return (VdbRegisterStepFourBinding)bind(component, view, R.layout.vdb_register_step_four);
  }
  
  public static VdbRegisterStepFourBinding inflate(LayoutInflater inflater)
  {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  
  public static VdbRegisterStepFourBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot)
  {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  
  @Deprecated
  public static VdbRegisterStepFourBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component)
  {
    // When attachToRoot is false, root only provides layout parameters for the inflated tree.
    return (VdbRegisterStepFourBinding)ViewDataBinding.inflateInternal(inflater, R.layout.vdb_register_step_four, root, attachToRoot, component);
  }
  
  @Deprecated
  public static VdbRegisterStepFourBinding inflate(LayoutInflater inflater, Object component)
  {
    // Inflates with no parent, so the returned tree is detached and has no parent layout
    // parameters.
    return (VdbRegisterStepFourBinding)ViewDataBinding.inflateInternal(inflater, R.layout.vdb_register_step_four, null, false, component);
  }
}
