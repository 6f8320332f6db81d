/*
 * Concrete binding for the gift dialog. It maps the root LinearLayout, the title and the
 * GiftWidget into a three-slot array once, passes the two named views up, and keeps the root in a
 * private field. With no variables or observed fields, the flag methods only track whether a
 * rebind was requested.
 */
package com.torlenor.xiaoju.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torlenor.xiaoju.R;
import com.torlenor.xiaoju.chat.layout.GiftWidget;

public class VdbSendGiftDialogBindingImpl
  extends VdbSendGiftDialogBinding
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
    viewsWithIds.put(R.id.tv_title, 1);
    sViewsWithIds.put(R.id.gift_widget, 2);
  }
  
  public VdbSendGiftDialogBindingImpl(DataBindingComponent component, View view)
  {
    // 3 slots: the root plus tv_title at 1 and gift_widget at 2.
    this(component, view, mapBindings(component, view, 3, sIncludes, sViewsWithIds));
  }
  
  private VdbSendGiftDialogBindingImpl(DataBindingComponent component, View view, Object[] bindings)
  {
    // The slots are swapped relative to the table order: [2] is the GiftWidget and [1] the title.
    super(component, view, 0, (GiftWidget)bindings[2], (TextView)bindings[1]);
    this.mboundView0 = ((LinearLayout)bindings[0]);
    // Clears the root's mapping tag before setRootTag stores this binding on the view.
    this.mboundView0.setTag(null);
    setRootTag(view);
    invalidateAll();
  }
  
  protected void executeBindings()
  {
    synchronized (this)
    {
      // There is nothing to evaluate, so this only clears the pending state.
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
