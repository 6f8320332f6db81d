/*
 * Concrete binding for step one, owning two nested bindings (the telephone item and the agreement)
 * as well as its root and button. Its dirty flags use three bits: 1 when the telephone binding
 * reports a change, 2 for the agreement, and 4 when the whole binding is invalidated.
 * executeBindings, hasPendingBindings, invalidateAll and setLifecycleOwner each act on this
 * binding and then on both nested ones, so callers only drive the parent.
 */
package com.torlenor.xiaoju.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.torlenor.xiaoju.R;

public class VdbRegisterStepOneBindingImpl
  extends VdbRegisterStepOneBinding
{
  /**
   * 4 is the size of the bindings array that the includes are described against.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(4);
  private static final SparseIntArray sViewsWithIds;
  private long mDirtyFlags = -1L;
  
  static
  {
    // Under the view in slot 0, include_tel_item fills slot 1 and include_agreement fills slot 2,
    // each as a binding of its layout.
    sIncludes.setIncludes(0, new String[] { "include_tel_item", "include_agreement" }, new int[] { 1, 2 }, new int[] { R.layout.include_tel_item, R.layout.include_agreement });
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.btn_commit, 3);
  }
  
  public VdbRegisterStepOneBindingImpl(DataBindingComponent component, View view)
  {
    // 4 slots: the root, the two included bindings, and btnCommit at 3.
    this(component, view, mapBindings(component, view, 4, sIncludes, sViewsWithIds));
  }
  
  private VdbRegisterStepOneBindingImpl(DataBindingComponent component, View view, Object[] bindings)
  {
    // Local field count 2 reserves ids 0 and 1, the ids onFieldChange switches on; slot 2 is the
    // agreement and slot 1 the telephone binding.
    super(component, view, 2, (IncludeAgreementBinding)bindings[2], (Button)bindings[3], (LinearLayout)bindings[0], (IncludeTelItemBinding)bindings[1]);
    this.flLogin.setTag(null);
    setRootTag(view);
    invalidateAll();
  }
  
  protected void executeBindings()
  {
    synchronized (this)
    {
      // Only the flag reset is done under the lock; the children run outside it.
      this.mDirtyFlags = 0L;
    }
    // The telephone binding runs first, then the agreement, each doing its own pending work.
    executeBindingsOn(this.telView);
    executeBindingsOn(this.agreement);
  }
  
  public boolean hasPendingBindings()
  {
    synchronized (this)
    {
      if (this.mDirtyFlags != 0L) {
        return true;
      }
    }
    // The children are checked too, so a pending child keeps the parent pending even when its own
    // flags are 0.
    if (this.telView.hasPendingBindings()) {
      return true;
    }
    if (this.agreement.hasPendingBindings()) {
      return true;
    }
    return false;
  }
  
  public void invalidateAll()
  {
    synchronized (this)
    {
      // Bit 4 marks a full invalidation; a later change from the telephone binding makes the flags
      // 4 | 1 = 5, and executeBindings resets them to 0.
      this.mDirtyFlags = 4L;
    }
    // The children are invalidated as well, so they rebuild together with the parent.
    this.telView.invalidateAll();
    this.agreement.invalidateAll();
    requestRebind();
  }
  
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId)
  {
    // Ids match the reserved local fields: 0 is the telephone binding, 1 the agreement; any other
    // id is not handled.
    switch (localFieldId)
    {
    case 0: 
      return onChangeTelView((IncludeTelItemBinding)object, fieldId);
    case 1: 
      return onChangeAgreement((IncludeAgreementBinding)object, fieldId);
    default: 
      return false;
    }
  }
  
  private boolean onChangeTelView(IncludeTelItemBinding binding, int fieldId)
  {
    // Only fieldId 0, the whole-object change, sets bit 1; other field ids are reported as
    // unhandled.
    if (fieldId == 0) {
      synchronized (this)
      {
        this.mDirtyFlags |= 1L;
        return true;
      }
    }
    return false;
  }
  
  private boolean onChangeAgreement(IncludeAgreementBinding binding, int fieldId)
  {
    if (fieldId == 0) {
      synchronized (this)
      {
        // Bit 2 records an agreement change, alongside any bits already set.
        this.mDirtyFlags |= 2L;
        return true;
      }
    }
    return false;
  }
  
  public void setLifecycleOwner(LifecycleOwner owner)
  {
    // Passes the owner down, so the included layouts observe with the same lifecycle as this
    // binding.
    super.setLifecycleOwner(owner);
    this.telView.setLifecycleOwner(owner);
    this.agreement.setLifecycleOwner(owner);
  }
  
  public boolean setVariable(int variableId, Object variable)
  {
    return true;
  }
}
