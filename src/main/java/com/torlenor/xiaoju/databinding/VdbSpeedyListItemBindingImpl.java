/*
 * Concrete binding that writes only the order's category_name into the title view. All other views
 * are simply located and exposed through the parent class fields. A two-bit dirty mask drives
 * updates: setOrder sets 0x1, invalidateAll sets 0x2, and executeBindings consumes the mask and
 * rewrites the title when either bit is set. No observable fields are registered, so field change
 * callbacks never ask for a rebind.
 */
package com.torlenor.xiaoju.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torlenor.xiaoju.R;

public class VdbSpeedyListItemBindingImpl extends VdbSpeedyListItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // There are no included layouts. Slots 2 to 12 are views found by id, slot 0 is the root, and
    // slot 1 is left for the tagged title view.
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ll_content, 2);
    sViewsWithIds.put(R.id.order_list_title_point, 3);
    sViewsWithIds.put(R.id.order_list_title_fl, 4);
    sViewsWithIds.put(R.id.addr_rl, 5);
    sViewsWithIds.put(R.id.order_list_addr_point, 6);
    sViewsWithIds.put(R.id.order_list_addr, 7);
    sViewsWithIds.put(R.id.order_list_time, 8);
    sViewsWithIds.put(R.id.tv_price, 9);
    sViewsWithIds.put(R.id.tv_status, 10);
    sViewsWithIds.put(R.id.ll_bottom, 11);
    sViewsWithIds.put(R.id.btn_publish, 12);
  }
  @NonNull
  private final androidx.cardview.widget.CardView mboundView0;

  public VdbSpeedyListItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 13 slots: the root at 0, the tagged title at 1, and eleven views found by id.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }
  private VdbSpeedyListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 0 matches onFieldChange, which always returns false.
    super(bindingComponent, root, 0
        , (android.widget.RelativeLayout) bindings[5]
        , (com.torlenor.xiaoju.order.DrawableCenterButton) bindings[12]
        , (android.widget.LinearLayout) bindings[11]
        , (android.widget.LinearLayout) bindings[2]
        , (android.widget.TextView) bindings[7]
        , (android.widget.RelativeLayout) bindings[6]
        , (com.hedan.textdrawablelibrary.TextViewDrawable) bindings[8]
        , (android.widget.TextView) bindings[1]
        , (android.widget.RelativeLayout) bindings[4]
        , (android.widget.RelativeLayout) bindings[3]
        , (com.hedan.textdrawablelibrary.TextViewDrawable) bindings[9]
        , (android.widget.TextView) bindings[10]
        );
    this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
    this.mboundView0.setTag(null);
    // Only the root and the title were located by tag, so only their tags are cleared.
    this.orderListTitle.setTag(null);
    setRootTag(root);
    // Sets 0x2, so the first pass writes the title even before any order is set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs, so any pending bits give way to the full-refresh bit.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 11: order
    if (11 == variableId) {
      setOrder((com.torlenor.xiaoju.servicer.home.ServiceDatingInfo) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setOrder(@Nullable com.torlenor.xiaoju.servicer.home.ServiceDatingInfo Order) {
    // null is allowed and clears the title on the next pass.
    this.mOrder = Order;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(11);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // The mask is taken and zeroed under the lock, so a setOrder call during the pass is not
      // lost.
      mDirtyFlags = 0;
    }
    java.lang.String orderCategoryName = null;
    com.torlenor.xiaoju.servicer.home.ServiceDatingInfo order = mOrder;

    // 0x3 covers both bits. Either setOrder (0x1) or invalidateAll (0x2) makes 0x3 & mask nonzero.
    if ((dirtyFlags & 0x3L) != 0) {



        if (order != null) {
            // read order.category_name
            orderCategoryName = order.category_name;
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {

        // A null order or a null category_name both leave the title text null.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.orderListTitle, orderCategoryName);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): order
      flag 1 (0x2L): null
    flag mapping end*/
}
