/*
 * Binds a ChatMessageCellModel to the avatar of the video chat send layout. With no observable
 * fields, only setCellModel and invalidateAll set dirty bits, each followed by a rebind request.
 * executeBindings takes and clears the bits under the lock, reads the face URL, UID, VIP assistant
 * flag and servicer type from the model, and passes them to sdvAvatar. sdvGift is captured for
 * callers, but no binding here writes to it.
 */
package com.torlenor.xiaoju.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torlenor.xiaoju.R;
import com.torlenor.xiaoju.chat.model.ChatMessageCellModel;

public class VdbSendMessageVideoChatBindingImpl extends VdbSendMessageVideoChatBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // sdv_gift is found by its id rather than by a tag and is stored in slot 2 of the bindings
    // array.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.sdv_gift, 2);
  }

  // views
  @NonNull
  private final RelativeLayout mboundView0;

  public VdbSendMessageVideoChatBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Three slots: the root at 0, the avatar at 1 and the gift view at 2.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private VdbSendMessageVideoChatBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // A local field count of 0 means no observable is watched, which is why onFieldChange never
    // matches.
    super(bindingComponent, root, 0
        , (com.torlenor.xiaoju.widgets.HeadView) bindings[1]
        , (com.facebook.drawee.view.SimpleDraweeView) bindings[2]
        );
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.sdvAvatar.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x2 is the "all" flag. Like the model bit 0x1, it falls under the 0x3 mask, so the next
      // pass writes the avatar.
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
    // 4: cellModel
    if (4 == variableId) {
      setCellModel((com.torlenor.xiaoju.chat.model.ChatMessageCellModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setCellModel(@Nullable ChatMessageCellModel CellModel) {
    this.mCellModel = CellModel;
    synchronized(this) {
      // 0x1 marks the model as changed; it is the only bit this setter raises.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(4);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // There are no observable slots to match, so every call returns false.
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Snapshot and clear under the lock, so a change made during the pass is kept for the next
    // one.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.torlenor.xiaoju.chat.model.ChatMessageCellModel CellModel = mCellModel;
    java.lang.String avatar = null;
    long cellModelUID = 0;
    int isServicer = 0;
    boolean cellModelHasVipAssistant = false;
    com.torlenor.xiaoju.chat.model.ChatMessageInfo CellModelData = null;

    // Both defined bits fall under 0x3, so any pending pass reads the model. A null model leaves
    // the URL null, the UID and type at 0 and click disabled.
    if ((dirtyFlags & 0x3L) != 0) {

        if (CellModel != null) {
          // read cellModel.data
          CellModelData = CellModel.getData();
          // read cellModel.UID
          cellModelUID = CellModel.getUID();
          // read cellModel.hasVipAssistant
          cellModelHasVipAssistant = CellModel.hasVipAssistant();
          // read cellModel.isServicer
          isServicer = CellModel.isServicer();
        }


        if (CellModelData != null) {
          // read cellModel.data.face_url
          avatar = CellModelData.getFace_url();
        }
    }
    // batch finished
    if ((dirtyFlags & 0x3L) != 0) {
      // The four avatar setters run together on every pass, receiving either the model's values or
      // the null defaults.
      this.sdvAvatar.setUrl(avatar);
      this.sdvAvatar.setUid(cellModelUID);
      this.sdvAvatar.setType(isServicer);
      this.sdvAvatar.setClickEnable(cellModelHasVipAssistant);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): cellModel
      flag 1 (0x2L): null
    flag mapping end*/
}
