/*
 * Base binding for the vdb_careful_details_content_shang layout. It exposes the TagFlowLayout and
 * the address TextView as fields and holds one bindable CarefullyDetailInfo, whose fields the
 * subclass writes into text views. Callers get an instance from an inflate or bind overload, all
 * of which reach ViewDataBinding with this layout id, and then call setInfo. getInfo returns
 * whatever setInfo last stored, or null before the first call.
 */
package com.torlenor.xiaoju.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.torlenor.xiaoju.R;
import com.torlenor.xiaoju.customer.carefullydating.model.CarefullyDetailInfo;
import com.zhy.view.flowlayout.TagFlowLayout;

public abstract class VdbCarefulDetailsContentShangBinding extends ViewDataBinding {
  @NonNull
  public final TagFlowLayout tagImpressionFlowlayout;

  @NonNull
  public final TextView tvAddress;

  @Bindable
  protected CarefullyDetailInfo mInfo;

  protected VdbCarefulDetailsContentShangBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TagFlowLayout tagImpressionFlowlayout, TextView tvAddress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tagImpressionFlowlayout = tagImpressionFlowlayout;
    this.tvAddress = tvAddress;
  }

  /**
   * The subclass stores the value, raises its info flag and schedules a rebind. Null is accepted,
   * and then every bound text receives null.
   */
  public abstract void setInfo(@Nullable CarefullyDetailInfo info);

  @Nullable
  public CarefullyDetailInfo getInfo() {
    return mInfo;
  }

  @NonNull
  public static VdbCarefulDetailsContentShangBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Fills in the default component. The root and attachToRoot arguments keep their
    // LayoutInflater meaning.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VdbCarefulDetailsContentShangBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Marked deprecated. It lets the caller choose the component handed to inflateInternal.
    return ViewDataBinding.<VdbCarefulDetailsContentShangBinding>inflateInternal(inflater, R.layout.vdb_careful_details_content_shang, root, attachToRoot, component);
  }

  @NonNull
  public static VdbCarefulDetailsContentShangBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the overload that inflates with no parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VdbCarefulDetailsContentShangBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and false, so the root gets no parent layout params and the caller must
    // attach it.
    return ViewDataBinding.<VdbCarefulDetailsContentShangBinding>inflateInternal(inflater, R.layout.vdb_careful_details_content_shang, null, false, component);
  }

  public static VdbCarefulDetailsContentShangBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VdbCarefulDetailsContentShangBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view being the root of this layout.
    return (VdbCarefulDetailsContentShangBinding)bind(component, view, R.layout.vdb_careful_details_content_shang);
  }
}
