/*
 * Shows a list of tip strings in a vertical RecyclerView with a close icon. Outside touches don't
 * close it, but setCancelable is never called, so the back key still can.
 */
package com.torlenor.xiaoju.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.solnevel.beyond.rxview.RxView;
import com.torlenor.xiaoju.R;
import com.torlenor.xiaoju.databinding.VdbCarefulTipsDialogBinding;
import com.torlenor.xiaoju.order.adapter.CarefulTipAdapter;

import java.util.ArrayList;

public class CarefulTipsDialog extends Dialog {
  private VdbCarefulTipsDialogBinding mDialogBinding;
  private Context mContext;
  private ArrayList<String> carefully_tips;

  public CarefulTipsDialog(Context context, ArrayList<String> carefully_tips) {
    super(context, R.style.confirm_dialog);
    // The caller's context serves the layout manager, while inflation uses the dialog's own themed
    // getContext().
    mContext = context;
    this.carefully_tips = carefully_tips;
    initView();
  }

  public void initView() {
    mDialogBinding = VdbCarefulTipsDialogBinding.inflate(LayoutInflater.from(getContext()));
    setContentView(mDialogBinding.getRoot());

    setCanceledOnTouchOutside(false);

    CarefulTipAdapter adapter = new CarefulTipAdapter(carefully_tips);
    mDialogBinding.tipsRecycleView.setLayoutManager(new LinearLayoutManager(mContext));
    mDialogBinding.tipsRecycleView.setAdapter(adapter);

    // Close only dismisses; the binding field stays set.
    RxView.clicks(mDialogBinding.ivClose, obj -> dismiss());

  }

}
