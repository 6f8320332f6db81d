/*
 * Gives typed access to the vdb_send_gift_dialog layout, exposing a title TextView and a
 * GiftWidget from the chat layout package. The static bind and inflate overloads resolve
 * R.layout.vdb_send_gift_dialog, fill a missing component with
 * DataBindingUtil.getDefaultComponent(), and cast the result to this type.
 * VdbSendGiftDialogBindingImpl extends it and supplies the two views.
 */
package com.torlenor.xiaoju.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torlenor.xiaoju.R;
import com.torlenor.xiaoju.chat.layout.GiftWidget;

public abstract class VdbSendGiftDialogBinding
  extends ViewDataBinding
{
  public final GiftWidget giftWidget;
  public final TextView tvTitle;
  
  /**
   * Only subclasses call this, passing the GiftWidget first and then the title.
   */
  protected VdbSendGiftDialogBinding(Object component, View view, int localFieldCount, GiftWidget giftWidget, TextView tvTitle)
  {
    super(component, view, localFieldCount);
    this.giftWidget = giftWidget;
    this.tvTitle = tvTitle;
  }
  
  /**
   * Binds an already inflated gift-dialog root using the default component.
   */
  public static VdbSendGiftDialogBinding bind(View view)
  {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  
  @Deprecated
  public static VdbSendGiftDialogBinding bind(View view, Object component)
  {
    // Delegates to ViewDataBinding with this layout id and casts the result.
    return (VdbSendGiftDialogBinding)bind(component, view, R.layout.vdb_send_gift_dialog);
  }
  
  public static VdbSendGiftDialogBinding inflate(LayoutInflater inflater)
  {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  
  public static VdbSendGiftDialogBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot)
  {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  
  @Deprecated
  public static VdbSendGiftDialogBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component)
  {
    // When attachToRoot is false, root only provides layout parameters.
    return (VdbSendGiftDialogBinding)ViewDataBinding.inflateInternal(inflater, R.layout.vdb_send_gift_dialog, root, attachToRoot, component);
  }
  
  @Deprecated
  public static VdbSendGiftDialogBinding inflate(LayoutInflater inflater, Object component)
  {
    // Inflates with no parent, leaving the tree detached.
    return (VdbSendGiftDialogBinding)ViewDataBinding.inflateInternal(inflater, R.layout.vdb_send_gift_dialog, null, false, component);
  }
}
