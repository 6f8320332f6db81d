/*
 * Gives typed access to the views of the professional item card and to its one bindable variable,
 * a ProfessionalCellModel. The static inflate and bind factories delegate to ViewDataBinding and
 * yield the concrete VdbProfessionalItemBindingImpl. That subclass keeps the model in mCellModel.
 * On the first pass after setCellModel it writes the avatar URL, name, label, order count, order
 * rate and introduction into the views. The other fields are containers and images that the
 * binding locates but does not write.
 */
package com.torlenor.xiaoju.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.torlenor.xiaoju.R;
import com.torlenor.xiaoju.customer.model.ProfessionalCellModel;

public abstract class VdbProfessionalItemBinding extends ViewDataBinding {
  /**
   * Fields are set once in the constructor. sdvAvatar, tvName, tvLabel, tvOrdercount, tvOrderrate
   * and tvIntroduce are filled by the binding. tvPublish, hasplay, ivOrdercount and the containers
   * are left for callers.
   */
  @NonNull
  public final ImageView hasplay;

  @NonNull
  public final RelativeLayout inforl;

  @NonNull
  public final ImageView ivOrdercount;

  @NonNull
  public final SimpleDraweeView sdvAvatar;

  @NonNull
  public final TextView tvIntroduce;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOrdercount;

  @NonNull
  public final TextView tvOrderrate;

  @NonNull
  public final TextView tvPublish;

  @NonNull
  public final FrameLayout usericonfl;

  @NonNull
  public final RelativeLayout userinforl;

  /**
   * executeBindings in the subclass reads this field, and it is assigned only through
   * setCellModel. A null model binds every text and the avatar URL as null.
   */
  @Bindable
  protected ProfessionalCellModel mCellModel;

  protected VdbProfessionalItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView hasplay, RelativeLayout inforl, ImageView ivOrdercount,
      SimpleDraweeView sdvAvatar, TextView tvIntroduce, TextView tvLabel, TextView tvName,
      TextView tvOrdercount, TextView tvOrderrate, TextView tvPublish, FrameLayout usericonfl,
      RelativeLayout userinforl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.hasplay = hasplay;
    this.inforl = inforl;
    this.ivOrdercount = ivOrdercount;
    this.sdvAvatar = sdvAvatar;
    this.tvIntroduce = tvIntroduce;
    this.tvLabel = tvLabel;
    this.tvName = tvName;
    this.tvOrdercount = tvOrdercount;
    this.tvOrderrate = tvOrderrate;
    this.tvPublish = tvPublish;
    this.usericonfl = usericonfl;
    this.userinforl = userinforl;
  }

  /**
   * Stores the model and schedules a rebind; the views change on the next pass, not during this
   * call.
   */
  public abstract void setCellModel(@Nullable ProfessionalCellModel cellModel);

  @Nullable
  public ProfessionalCellModel getCellModel() {
    return mCellModel;
  }

  /**
   * Default-component variant. attachToRoot follows LayoutInflater rules, so with true the card is
   * added to root.
   */
  @NonNull
  public static VdbProfessionalItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated
   */
  @Deprecated
  @NonNull
  public static VdbProfessionalItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return inflateInternal(inflater, R.layout.vdb_professional_item, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the card is not attached and its root layout params are not
   * resolved against one.
   */
  @NonNull
  public static VdbProfessionalItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated
   */
  @Deprecated
  @NonNull
  public static VdbProfessionalItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return inflateInternal(inflater, R.layout.vdb_professional_item, null, false, component);
  }

  /**
   * Attaches a binding to a view already inflated from vdb_professional_item instead of inflating
   * a new one.
   */
  @NonNull
  public static VdbProfessionalItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated
   */
  @Deprecated
  @NonNull
  public static VdbProfessionalItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (VdbProfessionalItemBinding)bind(component, view, R.layout.vdb_professional_item);
  }
}
