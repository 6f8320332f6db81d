/*
 * Shows a modal purchase confirmation built from a CallbackInfo: two styled headline texts, a link
 * to a details web page, up to three permission rows with icons, and confirm and cancel labels.
 * The constructor inflates and then fills the layout, so callbackInfo, its funcData and
 * funcData.moreInfo must be non-null when the dialog is created. Each button first dismisses the
 * dialog and then acts on the funcData values captured at construction: opening a web page, going
 * back, or notifying the listener set with setOnBuyMedalListener.
 */
package com.torlenor.xiaoju.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;

import com.facebook.fresco.helper.Phoenix;
import com.solnevel.beyond.rxview.RxView;
import com.torlenor.xiaoju.R;
import com.torlenor.xiaoju.databinding.VdbBuyMedalConfirmDialogBinding;
import com.torlenor.xiaoju.nav.Navigator;
import com.torlenor.xiaoju.network.model.CallbackInfo;
import com.torlenor.xiaoju.network.model.EnterData;
import com.torlenor.xiaoju.network.model.FuncDataInfo;
import com.torlenor.xiaoju.network.model.MedalPermissionInfo;
import com.torlenor.xiaoju.network.model.MoreInfo;
import com.torlenor.xiaoju.servicer.listener.OnBuyMedalListener;

import java.util.ArrayList;

public class BuyMedalConfirmDialog extends Dialog {
  private VdbBuyMedalConfirmDialogBinding mDialogBinding;
  /**
   * Read only when cancel is clicked, so it may be set any time before that; when null the cancel
   * click just dismisses.
   */
  private OnBuyMedalListener mOnBuyMedalListener;
  private CallbackInfo callbackInfo;

  public BuyMedalConfirmDialog(Context context, CallbackInfo callbackInfo) {
    super(context, R.style.confirm_dialog);
    this.callbackInfo = callbackInfo;
    initView();
    setData();
  }

  public void initView() {
    mDialogBinding = VdbBuyMedalConfirmDialogBinding.inflate(LayoutInflater.from(getContext()));
    setContentView(mDialogBinding.getRoot());

    setCanceledOnTouchOutside(false);
    setCancelable(false);
  }

  public void setOnBuyMedalListener(OnBuyMedalListener onBuyMedalListener) {
    mOnBuyMedalListener = onBuyMedalListener;
  }

  private void setData() {
    FuncDataInfo funcDataInfo = callbackInfo.funcData;
    MoreInfo moreInfo = funcDataInfo.moreInfo;
    try {
      // The msg field feeds tvTitle, and the title field feeds tvMsg below.
      String title = funcDataInfo.msg;
      if (!TextUtils.isEmpty(title)) {
        mDialogBinding.tvTitle.setVisibility(View.VISIBLE);
        // Indexes are taken before the brackets become spaces; swapping one char for one keeps the
        // length, so they stay valid. For "Buy [Gold] now", [ is 4 and ] is 9, the text becomes
        // "Buy  Gold  now" and the span 4 to 9 covers " Gold". Only the first pair is styled,
        // though every bracket is replaced.
        int startIndex = title.indexOf("[");
        int endIndex = title.indexOf("]");
        title = title.replace("[", " ");
        title = title.replace("]", " ");
        SpannableStringBuilder spannableStr = new SpannableStringBuilder(title);
        // If the brackets are missing or out of order, no span is set and the plain title is
        // shown.
        if (startIndex >= 0 && endIndex > startIndex) {
          spannableStr.setSpan(new RelativeSizeSpan(1.2f), startIndex, endIndex,
              Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
          spannableStr.setSpan(new ForegroundColorSpan(Color.parseColor("#FFFFFF")), startIndex, endIndex,
              Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        mDialogBinding.tvTitle.setText(spannableStr);
      } else {
        mDialogBinding.tvTitle.setVisibility(View.GONE);
      }
      String msg = funcDataInfo.title;
      if (!TextUtils.isEmpty(msg)) {
        mDialogBinding.tvMsg.setVisibility(View.VISIBLE);
        int startIndex = msg.indexOf("[");
        int endIndex = msg.indexOf("]");
        msg = msg.replace("[", " ");
        msg = msg.replace("]", " ");
        SpannableStringBuilder spannableStr = new SpannableStringBuilder(msg);
        // Same bracket handling as the headline, with a larger 1.5 scale.
        if (startIndex >= 0 && endIndex > startIndex) {
          spannableStr.setSpan(new RelativeSizeSpan(1.5f), startIndex, endIndex,
              Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
          spannableStr.setSpan(new ForegroundColorSpan(Color.parseColor("#FFFFFF")), startIndex, endIndex,
              Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        mDialogBinding.tvMsg.setText(spannableStr);
      } else {
        mDialogBinding.tvMsg.setVisibility(View.GONE);
      }
    } catch (Exception e) {
      // A failure here leaves whichever texts were already set, and the code below still runs.
      e.printStackTrace();
    }

    // Labels come straight from moreInfo and funcData; a null label leaves the TextView empty.
    mDialogBinding.tvLookPermission.setText(moreInfo.text);
    mDialogBinding.tvConfirm.setText(funcDataInfo.enterLabel);
    mDialogBinding.tvCancel.setText(funcDataInfo.cancelLabel);
    setMedalPermission(funcDataInfo);

    // Every handler dismisses first; they read the captured funcDataInfo and moreInfo rather than
    // mDialogBinding, which dismiss sets to null.
    RxView.clicks(mDialogBinding.tvLookPermission, obj -> {
      dismiss();
      String url = moreInfo.url;
      Navigator.goToWebFragment(url);
    });
    RxView.clicks(mDialogBinding.tvConfirm, obj -> {
      dismiss();
      EnterData enterData = funcDataInfo.enterData;
      // Only "open" with page name "web" navigates to enterData.data.url, and enterData is read
      // only in that branch, so it must be non-null then; "close" goes back; any other enterFunc
      // just leaves the dialog dismissed.
      if (TextUtils.equals("open", funcDataInfo.enterFunc)) {
        if (TextUtils.equals("web",
            enterData.pageName)) {
          Navigator.goToWebFragment(enterData.data.url);
        }
      } else if (TextUtils.equals("close", funcDataInfo.enterFunc)) {
        Navigator.goBack();
      }
    });
    RxView.clicks(mDialogBinding.tvCancel, obj -> {
      dismiss();
      // A cancelFunc of "close" goes back without calling the listener; any other value, including
      // null, calls onBuyMedalCancel when a listener is set.
      if (TextUtils.equals("close", funcDataInfo.cancelFunc)) {
        Navigator.goBack();
      } else {
        if (null != mOnBuyMedalListener) {
          mOnBuyMedalListener.onBuyMedalCancel();
        }
      }
    });
  }

  /**
   * Three entries fill all three rows and two hide the third row; any other non-empty size,
   * including more than three, fills only the first row and hides the other two. A null or empty
   * list hides the whole block.
   */
  private void setMedalPermission(FuncDataInfo funcDataInfo) {
    try {
      ArrayList<MedalPermissionInfo> permissionList = funcDataInfo.permissionList;
      if (null != permissionList && permissionList.size() > 0) {
        mDialogBinding.llMedalPermission.setVisibility(View.VISIBLE);
        int size = permissionList.size();
        if (size == 3) {
          MedalPermissionInfo medalPermission01 = permissionList.get(0);
          mDialogBinding.tvPermission01.setText(medalPermission01.text);
          Phoenix.with(mDialogBinding.sdvIcon01)
              .load(medalPermission01.img_url);
          MedalPermissionInfo medalPermission02 = permissionList.get(1);
          mDialogBinding.tvPermission02.setText(medalPermission02.text);
          Phoenix.with(mDialogBinding.sdvIcon02)
              .load(medalPermission02.img_url);
          MedalPermissionInfo medalPermission03 = permissionList.get(2);
          mDialogBinding.tvPermission03.setText(medalPermission03.text);
          Phoenix.with(mDialogBinding.sdvIcon03)
              .load(medalPermission03.img_url);
        } else if (size == 2) {
          MedalPermissionInfo medalPermission01 = permissionList.get(0);
          mDialogBinding.tvPermission01.setText(medalPermission01.text);
          Phoenix.with(mDialogBinding.sdvIcon01)
              .load(medalPermission01.img_url);
          MedalPermissionInfo medalPermission02 = permissionList.get(1);
          mDialogBinding.tvPermission02.setText(medalPermission02.text);
          Phoenix.with(mDialogBinding.sdvIcon02)
              .load(medalPermission02.img_url);
          mDialogBinding.llMedalPermission03.setVisibility(View.GONE);
        } else {
          MedalPermissionInfo medalPermission01 = permissionList.get(0);
          mDialogBinding.tvPermission01.setText(medalPermission01.text);
          Phoenix.with(mDialogBinding.sdvIcon01)
              .load(medalPermission01.img_url);
          mDialogBinding.llMedalPermission02.setVisibility(View.GONE);
          mDialogBinding.llMedalPermission03.setVisibility(View.GONE);
        }
      } else {
        mDialogBinding.llMedalPermission.setVisibility(View.GONE);
      }
    } catch (Exception e) {
      // Errors such as a null entry are printed, and rows filled before the failure stay visible.
      e.printStackTrace();
    }
  }

  @Override
  public void dismiss() {
    // Clearing the binding after super.dismiss means the views can no longer be reached through
    // this dialog.
    super.dismiss();
    mDialogBinding = null;
  }
}
