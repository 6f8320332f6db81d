/*
 * Pushes a ChatMessageCellModel into the text send layout, using a bitmask of dirty flags to
 * decide what to refresh. setCellModel and changes to the model's observable sendStatus each set a
 * bit and ask for a rebind. executeBindings then copies and clears the mask under the object lock,
 * reads only the model values whose bits are set, and writes them to the views. Avatar, user id,
 * type, click flag and text are refreshed only when the model itself changes, while the visibility
 * of msgStatus and progressBar follows sendStatus. The lock guards only mDirtyFlags; the view
 * writes run outside it.
 */
package com.torlenor.xiaoju.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torlenor.xiaoju.chat.model.ChatMessageCellModel;

public class VdbSendMessageTxtBindingImpl extends VdbSendMessageTxtBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Both null: the layout has no included layouts, and every bound view is found by its binding
    // tag rather than by id.
    sIncludes = null;
    sViewsWithIds = null;
  }

  // views
  @NonNull
  private final RelativeLayout mboundView0;

  public VdbSendMessageTxtBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings fills five slots: the root at index 0, then avatar 1, text 2, status image 3 and
    // progress bar 4, which the private constructor casts.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private VdbSendMessageTxtBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The 1 is the local field count: a single observable slot, index 0, later used for
    // cellModel.sendStatus.
    super(bindingComponent, root, 1
        , (android.widget.ImageView) bindings[3]
        , (fr.castorflex.android.circularprogressbar.CircularProgressBar) bindings[4]
        , (com.torlenor.xiaoju.widgets.HeadView) bindings[1]
        , (android.widget.TextView) bindings[2]
        );
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    // Clearing the tags removes the binding markers once the views are captured; setRootTag then
    // tags the root with this binding so it can be found again from the view.
    this.mboundView0.setTag(null);
    this.msgStatus.setTag(null);
    this.progressBar.setTag(null);
    this.sdvAvatar.setTag(null);
    this.tvChatcontent.setTag(null);
    setRootTag(root);
    // Ensures the first rebind writes every view.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x4 is the "all" flag. It falls under both the 0x7 and 0x6 masks in executeBindings, so
      // the next pass rewrites every view.
      mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any nonzero bit counts as pending, including the all-ones starting value.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 4: cellModel
    if (4 == variableId) {
      setCellModel((com.torlenor.xiaoju.chat.model.ChatMessageCellModel) variable);
    }
    else {
      // Any other id returns false, which tells the caller the variable does not belong to this
      // layout.
      variableSet = false;
    }
    return variableSet;
  }

  public void setCellModel(@Nullable ChatMessageCellModel CellModel) {
    this.mCellModel = CellModel;
    synchronized(this) {
      // 0x2 marks the model itself. It falls under both the 0x6 and 0x7 masks, so a new model
      // refreshes the avatar, the text and both visibilities.
      mDirtyFlags |= 0x2L;
    }
    // Notifies listeners of bindable id 4 before the rebind is scheduled.
    notifyPropertyChanged(4);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Slot 0 is the sendStatus observable registered in executeBindings; no other slot exists.
        return onChangeCellModelSendStatus((androidx.databinding.ObservableInt) object, fieldId);
    }
    return false;
  }
  private boolean onChangeCellModelSendStatus(androidx.databinding.ObservableInt CellModelSendStatus, int fieldId) {
    // 0: any property of the observable
    if (fieldId == 0) {
      synchronized(this) {
        // 0x1 is covered only by the 0x7 mask, so a status change rewrites the two visibilities
        // but not the avatar or text. Returning true reports the change as relevant.
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Copying and clearing under the lock means a change that arrives mid-pass sets fresh bits for
    // the next pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // The model is read once into a local so a concurrent setCellModel cannot mix two models in
    // one pass.
    com.torlenor.xiaoju.chat.model.ChatMessageCellModel CellModel = mCellModel;
    java.lang.String avatar = null;
    int cellModelSendStatusGet = 0;
    boolean cellModelStatusSending1 = false;
    int isServicer = 0;
    androidx.databinding.ObservableInt CellModelSendStatus = null;
    boolean cellModelStatusSendFail1 = false;
    int msgStatusViewVISIBLEViewGONE = 0;
    long cellModelUID = 0;
    int progressBarVisibility = 0;
    boolean cellModelHasVipAssistant = false;
    com.torlenor.xiaoju.chat.model.ChatMessageInfo CellModelData = null;
    com.torlenor.xiaoju.common.model.SpanString cellModelSpanContent = null;

    if ((dirtyFlags & 0x7L) != 0) {
        // A status-only change (0x1) skips this block, so the avatar and text fields stay at their
        // defaults and are not written below.
        if ((dirtyFlags & 0x6L) != 0) {

            if (CellModel != null) {
              // read cellModel.data
              CellModelData = CellModel.getData();
              // read cellModel.UID
              cellModelUID = CellModel.getUID();
              // read cellModel.hasVipAssistant
              cellModelHasVipAssistant = CellModel.hasVipAssistant();
              // read cellModel.spanContent
              cellModelSpanContent = CellModel.getSpanContent();
              // read cellModel.isServicer
              isServicer = CellModel.isServicer();
            }


            // A null model or null data leaves avatar null, and setUrl then receives null.
            if (CellModelData != null) {
              // read cellModel.data.face_url
              avatar = CellModelData.getFace_url();
            }
        }


        if (CellModel != null) {
          // read cellModel.sendStatus
          CellModelSendStatus = CellModel.sendStatus;
        }
        // Points listener slot 0 at the current model's sendStatus, so later changes to it reach
        // onChangeCellModelSendStatus.
        updateRegistration(0, CellModelSendStatus);


        // With no model or no observable the value stays 0, which is neither 1 nor 3, so both
        // indicators end up GONE.
        if (CellModelSendStatus != null) {
          // read cellModel.sendStatus.get()
          cellModelSendStatusGet = CellModelSendStatus.get();
        }
        // Example: a value of 3 makes msgStatus VISIBLE and progressBar GONE; a value of 1 does
        // the reverse; any other value hides both.
        cellModelStatusSendFail1 = cellModelSendStatusGet == 3;
        cellModelStatusSending1 = cellModelSendStatusGet == 1;
        if((dirtyFlags & 0x7L) != 0) {
          if(cellModelStatusSendFail1) {
              dirtyFlags |= 0x10L;
          }
          else {
              dirtyFlags |= 0x8L;
          }
        }
        if((dirtyFlags & 0x7L) != 0) {
          if(cellModelStatusSending1) {
              dirtyFlags |= 0x40L;
          }
          else {
              dirtyFlags |= 0x20L;
          }
        }
        msgStatusViewVISIBLEViewGONE = cellModelStatusSendFail1 ? View.VISIBLE : View.GONE;
        progressBarVisibility = cellModelStatusSending1 ? View.VISIBLE : View.GONE;
    }
    // batch finished
    if ((dirtyFlags & 0x7L) != 0) {
      this.msgStatus.setVisibility(msgStatusViewVISIBLEViewGONE);
      this.progressBar.setVisibility(progressBarVisibility);
    }
    // Only the model bit or the all bit reaches here, so a status-only pass leaves the avatar and
    // text untouched.
    if ((dirtyFlags & 0x6L) != 0) {
      this.sdvAvatar.setUrl(avatar);
      this.sdvAvatar.setUid(cellModelUID);
      this.sdvAvatar.setType(isServicer);
      this.sdvAvatar.setClickEnable(cellModelHasVipAssistant);
      // The text goes through the static SpanString.setText helper rather than being set on the
      // TextView directly.
      com.torlenor.xiaoju.common.model.SpanString.setText(this.tvChatcontent, cellModelSpanContent);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): cellModel.sendStatus
      flag 1 (0x2L): cellModel
      flag 2 (0x4L): null
      flag 3 (0x8L): cellModel.sendStatus.get() == 3 ? View.VISIBLE : View.GONE (false)
      flag 4 (0x10L): cellModel.sendStatus.get() == 3 ? View.VISIBLE : View.GONE (true)
      flag 5 (0x20L): cellModel.sendStatus.get() == 1 ? View.VISIBLE : View.GONE (false)
      flag 6 (0x40L): cellModel.sendStatus.get() == 1 ? View.VISIBLE : View.GONE (true)
    flag mapping end*/
}
