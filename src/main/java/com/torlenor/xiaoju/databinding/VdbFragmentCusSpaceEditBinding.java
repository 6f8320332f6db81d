/*
 * Declares the view fields and the CusUserInfo variable for the vdb_fragment_cus_space_edit
 * layout, along with the static ways to obtain one. The inflate overloads build the binding from
 * that layout, and the bind overloads attach it to a view already inflated from it. Setting the
 * variable is left to the subclass through setCusInfo.
 */
package com.torlenor.xiaoju.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.torlenor.xiaoju.R;
import com.torlenor.xiaoju.customer.model.CusUserInfo;

public abstract class VdbFragmentCusSpaceEditBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout customNickName;

  @NonNull
  public final RelativeLayout customSex;

  @NonNull
  public final RelativeLayout custonInfo;

  @NonNull
  public final EditText etName;

  @NonNull
  public final TextView etSex;

  @NonNull
  public final SimpleDraweeView sdvHeader;

  @NonNull
  public final RelativeLayout sdvHeaderEdit;

  /**
   * Written by setCusInfo in the subclass and returned by getCusInfo; null until set.
   */
  @Bindable
  protected CusUserInfo mCusInfo;

  /**
   * The subclass passes the views in this exact order, already located in the inflated layout.
   */
  protected VdbFragmentCusSpaceEditBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout customNickName, RelativeLayout customSex,
      RelativeLayout custonInfo, EditText etName, TextView etSex, SimpleDraweeView sdvHeader,
      RelativeLayout sdvHeaderEdit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.customNickName = customNickName;
    this.customSex = customSex;
    this.custonInfo = custonInfo;
    this.etName = etName;
    this.etSex = etSex;
    this.sdvHeader = sdvHeader;
    this.sdvHeaderEdit = sdvHeaderEdit;
  }

  public abstract void setCusInfo(@Nullable CusUserInfo cusInfo);

  @Nullable
  public CusUserInfo getCusInfo() {
    return mCusInfo;
  }

  @NonNull
  public static VdbFragmentCusSpaceEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which is null when none has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VdbFragmentCusSpaceEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout into root, attaching it only when attachToRoot is true,
    // and returns the binding created for it.
    return ViewDataBinding.<VdbFragmentCusSpaceEditBinding>inflateInternal(inflater, R.layout.vdb_fragment_cus_space_edit, root, attachToRoot, component);
  }

  @NonNull
  public static VdbFragmentCusSpaceEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VdbFragmentCusSpaceEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so the caller must add the returned root view itself.
    return ViewDataBinding.<VdbFragmentCusSpaceEditBinding>inflateInternal(inflater, R.layout.vdb_fragment_cus_space_edit, null, false, component);
  }

  public static VdbFragmentCusSpaceEditBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VdbFragmentCusSpaceEditBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from vdb_fragment_cus_space_edit; a binding of
    // another type throws ClassCastException.
    return (VdbFragmentCusSpaceEditBinding)bind(component, view, R.layout.vdb_fragment_cus_space_edit);
  }
}
