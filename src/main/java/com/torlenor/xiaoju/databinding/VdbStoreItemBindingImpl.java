/*
 * Implements the store-item binding: the root RelativeLayout and six child views are taken from a
 * seven-slot array built by mapBindings, and every value shown comes from the StoreCellModel and
 * its StoreInfo data. setCellModel and invalidateAll set bits in mDirtyFlags under the instance
 * lock and request a rebind. executeBindings then snapshots and clears the flags, reads the
 * model's getters and the data's fields, and pushes all of them into the views in one pass. Nulls
 * at either level fall back to null text, a zero rating and visibility 0.
 */
package com.torlenor.xiaoju.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.RatingBarBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.facebook.drawee.view.SimpleDraweeView;
import com.torlenor.xiaoju.customer.common.model.StoreInfo;
import com.torlenor.xiaoju.customer.model.StoreCellModel;

public class VdbStoreItemBindingImpl extends VdbStoreItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  // views
  @NonNull
  private final RelativeLayout mboundView0;

  public VdbStoreItemBindingImpl(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Seven slots: index 0 is the root RelativeLayout and indices 1 to 6 are the child views cast
    // in the next constructor.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private VdbStoreItemBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The slot order differs from the field order: for example slot 2 becomes mShopNameAddress and
    // slot 3 the rating bar, so these casts must match the layout's indices.
    super(bindingComponent, root, 0
        , (SimpleDraweeView) bindings[1]
        , (TextView) bindings[5]
        , (TextView) bindings[6]
        , (TextView) bindings[2]
        , (TextView) bindings[4]
        , (RatingBar) bindings[3]
        );
    // Each mapped view's tag is set to null once the view is held in a field.
    this.imgAvatar.setTag(null);
    this.mShopDes.setTag(null);
    this.mShopDistance.setTag(null);
    this.mShopNameAddress.setTag(null);
    this.mShopPrice.setTag(null);
    this.mShopRatingBar.setTag(null);
    this.mboundView0 = (RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Sets the flags to 0x2 so the first rebind fills every view even if no model has been set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
    if (4 == variableId) {
      setCellModel((StoreCellModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setCellModel(@Nullable StoreCellModel CellModel) {
    this.mCellModel = CellModel;
    synchronized(this) {
      // 0x1 marks the model as changed; combined with a pending 0x2 the flags read 0x3, which the
      // 0x3 mask in executeBindings treats the same as either bit alone.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(4);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      default:
        return false;
    }
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    String cellModelAvgPrice = null;
    String cellModelDataRegions = null;
    String cellModelDataSPhotoUrl = null;
    String cellModelDataDistance = null;
    int cellModelDistanceVisible = 0;
    String cellModelDataShopName = null;
    float cellModelRating = 0f;
    StoreCellModel cellModel = mCellModel;
    // Starts null and is only filled from a non-null model, so the second null check below also
    // covers a missing model.
    StoreInfo cellModelData = null;

    if ((dirtyFlags & 0x3L) != 0) {



                if (cellModel != null) {
                    // read cellModel.avgPrice
                    cellModelAvgPrice = cellModel.getAvgPrice();
                    // read cellModel.data
                    cellModelData = cellModel.getData();
                    // read cellModel.rating
                    cellModelRating = cellModel.getRating();
                    // read cellModel.distanceVisible
                    cellModelDistanceVisible = cellModel.getDistanceVisible();
                }


                // Handles a model whose getData returns null: the four StoreInfo strings stay null
                // while price, rating and visibility still come from the model itself.
                if (cellModelData != null) {
                    // read cellModel.data.regions
                    cellModelDataRegions = cellModelData.regions;
                    // read cellModel.data.sPhotoUrl
                    cellModelDataSPhotoUrl = cellModelData.sPhotoUrl;
                    // read cellModel.data.distance
                    cellModelDataDistance = cellModelData.distance;
                    // read cellModel.data.shopName
                    cellModelDataShopName = cellModelData.shopName;
                }
    }
    if ((dirtyFlags & 0x3L) != 0) {

        ImageBindingAdapter.loadImage(this.imgAvatar, cellModelDataSPhotoUrl);
        TextViewBindingAdapter.setText(this.mShopDes, cellModelDataRegions);
        TextViewBindingAdapter.setText(this.mShopDistance, cellModelDataDistance);
        // The int from getDistanceVisible goes straight to setVisibility; with no model it stays
        // 0, the value of View.VISIBLE, so the distance view shows with null text.
        this.mShopDistance.setVisibility(cellModelDistanceVisible);
        TextViewBindingAdapter.setText(this.mShopNameAddress, cellModelDataShopName);
        TextViewBindingAdapter.setText(this.mShopPrice, cellModelAvgPrice);
        // With no model the rating is set to 0f rather than keeping the earlier value.
        RatingBarBindingAdapter.setRating(this.mShopRatingBar, cellModelRating);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): cellModel
      flag 1 (0x2L): null
    flag mapping end*/
}
