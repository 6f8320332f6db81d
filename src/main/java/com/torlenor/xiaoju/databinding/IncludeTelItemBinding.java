/*
 * Gives typed access to the include_tel_item layout, whose one named view is the TelEditText
 * exposed as telEditText. The static inflate and bind factories are the only entry points. The
 * short forms fetch DataBindingUtil.getDefaultComponent() and forward to the overloads that take a
 * component. Those hand the layout id to ViewDataBinding, which builds the concrete subclass and
 * fills the field.
 */
package com.torlenor.xiaoju.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.torlenor.xiaoju.R;
import com.torlenor.xiaoju.account.widget.TelEditText;

public abstract class IncludeTelItemBinding extends ViewDataBinding {
  /**
   * Set once in the constructor from the view found by the tel_edit_text id, and never reassigned.
   */
  @NonNull
  public final TelEditText telEditText;

  /**
   * Only subclasses call this; _localFieldCount goes straight to ViewDataBinding, and the concrete
   * subclass passes 0.
   */
  protected IncludeTelItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TelEditText telEditText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.telEditText = telEditText;
  }

  /**
   * When attachToRoot is true, the inflated view is added to root; when false, root only supplies
   * layout parameters, as with LayoutInflater.inflate.
   */
  @NonNull
  public static IncludeTelItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeTelItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<IncludeTelItemBinding>inflateInternal(inflater, R.layout.include_tel_item, root, attachToRoot, component);
  }

  @NonNull
  public static IncludeTelItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes a null parent and false, so the view comes back detached and without layout parameters
   * from any parent.
   */
  @NonNull
  @Deprecated
  public static IncludeTelItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<IncludeTelItemBinding>inflateInternal(inflater, R.layout.include_tel_item, null, false, component);
  }

  public static IncludeTelItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps a view already inflated from include_tel_item, casting the result of
   * ViewDataBinding.bind to this type.
   */
  @Deprecated
  public static IncludeTelItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (IncludeTelItemBinding)bind(component, view, R.layout.include_tel_item);
  }
}
