/*
 * Gives typed access to the vdb_send_message_dialog layout: two divider views, a message EditText,
 * and cancel, confirm and title TextViews. The static bind and inflate overloads resolve
 * R.layout.vdb_send_message_dialog, fill a missing component with
 * DataBindingUtil.getDefaultComponent(), and cast the result to this type. A caller either binds
 * an existing root or inflates a new one, then reads the text and wires the cancel and confirm
 * views through these fields.
 */
package com.torlenor.xiaoju.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torlenor.xiaoju.R;

public abstract class VdbSendMessageDialogBinding
  extends ViewDataBinding
{
  /**
   * Both dividers are typed only as View, so only View methods apply to them.
   */
  public final View divider;
  public final View dividerVertical;
  public final EditText etMessage;
  public final TextView tvCancel;
  public final TextView tvConfirm;
  public final TextView tvTitle;
  
  /**
   * Only subclasses call this, passing the six views in parameter order after the component, root
   * and local field count.
   */
  protected VdbSendMessageDialogBinding(Object component, View view, int localFieldCount, View divider, View dividerVertical, EditText etMessage, TextView tvCancel, TextView tvConfirm, TextView tvTitle)
  {
    super(component, view, localFieldCount);
    this.divider = divider;
    this.dividerVertical = dividerVertical;
    this.etMessage = etMessage;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvTitle = tvTitle;
  }
  
  /**
   * Binds an already inflated message-dialog root using the default component.
   */
  public static VdbSendMessageDialogBinding bind(View view)
  {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  
  @Deprecated
  public static VdbSendMessageDialogBinding bind(View view, Object component)
  {
    return (VdbSendMessageDialogBinding)bind(component, view, R.layout.vdb_send_message_dialog);
  }
  
  public static VdbSendMessageDialogBinding inflate(LayoutInflater inflater)
  {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  
  public static VdbSendMessageDialogBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot)
  {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  
  @Deprecated
  public static VdbSendMessageDialogBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component)
  {
    // When attachToRoot is false, root only provides layout parameters.
    return (VdbSendMessageDialogBinding)ViewDataBinding.inflateInternal(inflater, R.layout.vdb_send_message_dialog, root, attachToRoot, component);
  }
  
  @Deprecated
  public static VdbSendMessageDialogBinding inflate(LayoutInflater inflater, Object component)
  {
    // Inflates with no parent, so the tree is detached and has no parent layout parameters.
    return (VdbSendMessageDialogBinding)ViewDataBinding.inflateInternal(inflater, R.layout.vdb_send_message_dialog, null, false, component);
  }
}
