/*
 * Concrete binding for the invite-code layout. The constructor walks the inflated tree once,
 * collects the five views into an array using the slot numbers in sViewsWithIds, and hands them to
 * the superclass. The layout has no variables or observed fields, so the dirty-flag methods only
 * record whether a rebind was requested since the last executeBindings.
 */
package com.torlenor.xiaoju.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torlenor.xiaoju.R;

public class VdbRegisterInviteCodeBindingImpl
  extends VdbRegisterInviteCodeBinding
{
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds;
  /**
   * Starts with every bit set, so the binding counts as pending; invalidateAll in the constructor
   * then sets it to 1.
   */
  private long mDirtyFlags = -1L;
  
  static
  {
    SparseIntArray viewsWithIds = new SparseIntArray();
    sViewsWithIds = viewsWithIds;
    // Maps each view id to its slot in the bindings array; slot 0 is kept for the root, so these
    // four ids need 5 slots.
    viewsWithIds.put(R.id.etCode, 1);
    sViewsWithIds.put(R.id.ivClear, 2);
    sViewsWithIds.put(R.id.get_code_des, 3);
    sViewsWithIds.put(R.id.btn_commit, 4);
  }
  
  public VdbRegisterInviteCodeBindingImpl(DataBindingComponent component, View view)
  {
    this(component, view, mapBindings(component, view, 5, sIncludes, sViewsWithIds));
  }
  
  private VdbRegisterInviteCodeBindingImpl(DataBindingComponent component, View view, Object[] bindings)
  {
    // Slots follow the table above: [0] is the root LinearLayout, [1] etCode, [2] ivClear, [3]
    // getCodeDes, [4] btnCommit; the 0 means nothing is observed.
    super(component, view, 0, (Button)bindings[4], (EditText)bindings[1], (LinearLayout)bindings[0], (TextView)bindings[3], (ImageView)bindings[2]);
    // Clears the root's mapping tag; setRootTag then stores this binding on the view, so a later
    // bind on it can find it.
    this.flLogin.setTag(null);
    setRootTag(view);
    invalidateAll();
  }
  
  protected void executeBindings()
  {
    synchronized (this)
    {
      // There are no expressions to evaluate, so running the bindings only clears the pending
      // state.
      this.mDirtyFlags = 0L;
      return;
    }
  }
  
  public boolean hasPendingBindings()
  {
    synchronized (this)
    {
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
