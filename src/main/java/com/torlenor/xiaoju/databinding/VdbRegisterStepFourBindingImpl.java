/*
 * Concrete binding for step four. It maps the nine views of the inflated tree into an array once,
 * passes the named ones up, and keeps the root LinearLayout in a private field. No variables or
 * observed fields exist, so the flag methods only record that a rebind was requested, and
 * executeBindings clears that record.
 */
package com.torlenor.xiaoju.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torlenor.xiaoju.R;

public class VdbRegisterStepFourBindingImpl
  extends VdbRegisterStepFourBinding
{
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds;
  private long mDirtyFlags = -1L;
  /**
   * The root LinearLayout from bindings[0], kept here because the superclass has no field for it.
   */
  private final LinearLayout mboundView0;
  
  static
  {
    SparseIntArray viewsWithIds = new SparseIntArray();
    sViewsWithIds = viewsWithIds;
    viewsWithIds.put(R.id.et_name, 1);
    sViewsWithIds.put(R.id.ivClear, 2);
    sViewsWithIds.put(R.id.rl_age, 3);
    sViewsWithIds.put(R.id.et_age, 4);
    sViewsWithIds.put(R.id.sex_radio_group, 5);
    sViewsWithIds.put(R.id.rb_sex_female, 6);
    sViewsWithIds.put(R.id.rb_sex_male, 7);
    sViewsWithIds.put(R.id.btn_commit, 8);
  }
  
  public VdbRegisterStepFourBindingImpl(DataBindingComponent component, View view)
  {
    // 9 slots: the root at 0 plus the eight ids mapped above.
    this(component, view, mapBindings(component, view, 9, sIncludes, sViewsWithIds));
  }
  
  private VdbRegisterStepFourBindingImpl(DataBindingComponent component, View view, Object[] bindings)
  {
    // Slots are passed in constructor order: [8] btnCommit, [4] etAge, [1] etName, [2] ivClear,
    // [6] female, [7] male, [3] rlAge, [5] sexRadioGroup.
    super(component, view, 0, (Button)bindings[8], (TextView)bindings[4], (EditText)bindings[1], (ImageView)bindings[2], (RadioButton)bindings[6], (RadioButton)bindings[7], (RelativeLayout)bindings[3], (RadioGroup)bindings[5]);
    this.mboundView0 = ((LinearLayout)bindings[0]);
    // Clears the mapping tag on the root before setRootTag stores this binding on the view.
    this.mboundView0.setTag(null);
    setRootTag(view);
    // Marks the binding dirty and schedules a rebind, so hasPendingBindings is true until the
    // first executeBindings.
    invalidateAll();
  }
  
  protected void executeBindings()
  {
    synchronized (this)
    {
      this.mDirtyFlags = 0L;
      return;
    }
  }
  
  public boolean hasPendingBindings()
  {
    synchronized (this)
    {
      // Any nonzero value means invalidateAll has run since the last executeBindings.
      if (this.mDirtyFlags != 0L) {
        return true;
      }
      return false;
    }
  }
  
  public void invalidateAll()
  {
    synchronized (this)
    {
      this.mDirtyFlags = 1L;
    }
    requestRebind();
  }
  
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId)
  {
    return false;
  }
  
  public boolean setVariable(int variableId, Object variable)
  {
    return true;
  }
}
