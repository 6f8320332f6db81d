/*
 * Builds and shows the app's modal dialogs (two OK-only notices from push alert text, an account
 * kick-out notice, a content-review hint, a rating prompt, two upgrade prompts, an
 * install-permission request and a guide dialog), all from the one Context given at construction.
 * Each show method creates a fresh dialog and stores it in its own field. Some methods use that
 * field to skip showing while the stored dialog is still visible, and dismiss() uses it to close
 * and release the dialog. Button handlers either just close the dialog, hand off to a caller's
 * listener or to IUpgrade, navigate through Navigator, or post an RxBus event.
 */
package com.torlenor.xiaoju.main;

import android.app.AlertDialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.anbetter.log.MLog;
import com.dating.rxbus.RxBus;
import com.torlenor.xiaoju.common.EventType;
import com.torlenor.xiaoju.common.model.UpgradeEntity;
import com.torlenor.xiaoju.customer.model.OrderNoComment;
import com.torlenor.xiaoju.dialog.ConfirmDialog;
import com.torlenor.xiaoju.dialog.CustomThemeDialog;
import com.torlenor.xiaoju.dialog.ReleaseFemaleServiceDialog;
import com.torlenor.xiaoju.nav.Navigator;
import com.torlenor.xiaoju.push.model.PushMessageInfo;
import com.torlenor.xiaoju.utils.Constants;
import com.torlenor.xiaoju.web.listener.IDialogListener;
import com.torlenor.xiaoju.web.util.DefaultDialogTool;

public class DialogHandlerProxy {

    /**
     * Context used to construct every dialog built here; it is held for as long as this object
     * lives.
     */
    private Context mContext;

    /**
     * Each of these fields keeps only the most recent instance its show method built; dismiss()
     * and the isShowing guards read these fields, not earlier instances.
     */
    private ConfirmDialog mLockSpeedyDialog;
    private ConfirmDialog mLockGrabDialog;
    private ConfirmDialog mRateDialog;
    private CustomThemeDialog mCustomThemeDialog;
    private ConfirmDialog mAccountKickOutDialog;
    private AlertDialog mForceUpdateDialog;
    private AlertDialog mUnForceUpdateDialog;
    private ConfirmDialog mInstallDialog;
    private ReleaseFemaleServiceDialog mReleaseFemaleServiceDialog;

    public DialogHandlerProxy(Context context) {
        this.mContext = context;
    }

    /**
     * Shows a non-cancelable, OK-only notice from the push alert. Nothing appears when alert_info
     * is null or its content is null or empty, but a null pushMessageInfo itself throws.
     */
    public void showLockSpeedyDialog(PushMessageInfo pushMessageInfo) {
        if (pushMessageInfo.alert_info == null || TextUtils.isEmpty(pushMessageInfo.alert_info.content))
            return;

        // A new dialog is built on every call and replaces the field, so a second qualifying push
        // shows a second dialog.
        mLockSpeedyDialog = new ConfirmDialog(mContext);
        mLockSpeedyDialog.setCancelable(false);
        mLockSpeedyDialog.onlyShowOK();
        mLockSpeedyDialog.setMessage(pushMessageInfo.alert_info.content);
        // The alert's enter text labels the single button, and the confirm handler only closes
        // this dialog.
        mLockSpeedyDialog.setLeftTitle(pushMessageInfo.alert_info.enter);
        mLockSpeedyDialog.setOnConfirmListener(new ConfirmDialog.OnConfirmListener() {
            @Override
            public void onConfirm(ConfirmDialog dialog) {
                dialog.dismiss();
            }
        });
        mLockSpeedyDialog.show();
    }

    /**
     * Same flow as showLockSpeedyDialog, kept in its own field so dismiss() closes it separately.
     */
    public void showLockGrabDialog(PushMessageInfo pushMessageInfo) {
        if (pushMessageInfo.alert_info == null || TextUtils.isEmpty(pushMessageInfo.alert_info.content))
            return;

        mLockGrabDialog = new ConfirmDialog(mContext);
        mLockGrabDialog.setCancelable(false);
        mLockGrabDialog.onlyShowOK();
        mLockGrabDialog.setMessage(pushMessageInfo.alert_info.content);
        mLockGrabDialog.setLeftTitle(pushMessageInfo.alert_info.enter);
        mLockGrabDialog.setOnConfirmListener(new ConfirmDialog.OnConfirmListener() {
            @Override
            public void onConfirm(ConfirmDialog dialog) {
                dialog.dismiss();
            }
        });
        mLockGrabDialog.show();
    }

    /**
     * The click handler dismisses through the field rather than a captured local, so it closes
     * whichever instance the field holds when the click happens.
     */
    public void showFemaleGuide() {
        mReleaseFemaleServiceDialog = new ReleaseFemaleServiceDialog(mContext, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mReleaseFemaleServiceDialog != null)
                    mReleaseFemaleServiceDialog.dismiss();
            }
        });
        mReleaseFemaleServiceDialog.show();
    }

    /**
     * Returns early while an earlier kick-out dialog is still showing, so repeated triggers do not
     * stack dialogs. No dismiss is attached here and the dialog is non-cancelable, so the caller's
     * listener or dismiss() must close it.
     */
    public void showAccountDialog(String content, ConfirmDialog.OnConfirmListener listener) {
        if (mAccountKickOutDialog != null && mAccountKickOutDialog.isShowing())
            return;

        mAccountKickOutDialog = new ConfirmDialog(mContext);
        mAccountKickOutDialog.setCancelable(false);
        mAccountKickOutDialog
                .setMessage(content)
                .setLeftTitle("我知道了")
                .onlyShowOK()
                .setOnConfirmListener(listener);
        mAccountKickOutDialog.show();
    }

    /**
     * Shows fixed review-warning text with one OK button that closes the dialog; the title and
     * message are literals here.
     */
    public void showCustomHintDialog(String content) {
        mCustomThemeDialog = new CustomThemeDialog(mContext);
        mCustomThemeDialog.setCancelable(false);
        mCustomThemeDialog.setTitle("自定义内容将被审核");
        mCustomThemeDialog.setMessage("请勿发布色情，嫖娼等违法信息，一经发现将被系统永久封禁账号及设备。(审核需1分钟)");
        mCustomThemeDialog.setLeftTitle("我知道了")
                .onlyShowOK().setOnConfirmListener(new CustomThemeDialog.OnConfirmListener() {
            @Override
            public void onConfirm(CustomThemeDialog dialog) {
                dialog.dismiss();
            }
        });
        mCustomThemeDialog.show();
    }

    /**
     * Two-button prompt for an order without a comment: the left (confirm) button opens the order
     * list and then closes, and the right (cancel) button only closes. order_no_comment must be
     * non-null because its title is read immediately.
     */
    public void showRateDialog(final OrderNoComment order_no_comment) {
        mRateDialog = new ConfirmDialog(mContext);
        mRateDialog.setCancelable(false);
        mRateDialog.setTitle(order_no_comment.title);
        mRateDialog.setMessage(order_no_comment.content)
                .setLeftTitle("立即评价")
                .setRightTitle("过一会儿")
                .setOnCancelListener(new ConfirmDialog.OnCancelListener() {
                    @Override
                    public void onCancel(ConfirmDialog dialog) {
                        dialog.dismiss();
                    }
                })
                .setOnConfirmListener(new ConfirmDialog.OnConfirmListener() {
                    @Override
                    public void onConfirm(ConfirmDialog dialog) {
                        // Navigation is requested before dismiss, while this dialog is still on
                        // screen.
                        showRate(order_no_comment);
                        dialog.dismiss();
                    }
                });
        mRateDialog.show();
    }

    /**
     * Opens the order list through Navigator with the fixed argument 3.
     */
    private void showRate(OrderNoComment orderNoComment) {
        Navigator.goToOrderList(3);
    }

    /**
     * Routes on is_force_upgrade: UNFORCE_UPDATE goes to showIsUpgradeDialog, FORCE_UPDATE goes to
     * showForcedUpgrade, and any other value shows nothing. An empty or null upgrade_url stops the
     * call first; for example, a forced flag with upgrade_url "" shows no dialog.
     */
    public void showUpgradeDialog(UpgradeEntity upgradeEntity, IUpgrade iUpgrade) {
        if (TextUtils.isEmpty(upgradeEntity.upgrade_url))
            return;

        if (upgradeEntity.is_force_upgrade == Constants.UNFORCE_UPDATE) {
            showIsUpgradeDialog(upgradeEntity, iUpgrade);
        } else if (upgradeEntity.is_force_upgrade == Constants.FORCE_UPDATE) {
            showForcedUpgrade(upgradeEntity, iUpgrade);
        }
    }

    /**
     * Returns early while an earlier optional prompt is still showing. The dialog is created with
     * positive text "更新" and negative text "取消", and the first boolean flag is true here but false
     * in showForcedUpgrade; that flag is the only argument that differs between the two.
     */
    private void showIsUpgradeDialog(final UpgradeEntity upgradeEntity, final IUpgrade iUpgrade) {
        MLog.i("mUnForceUpdateDialog");
        if (mUnForceUpdateDialog != null && mUnForceUpdateDialog.isShowing())
            return;
        mUnForceUpdateDialog = DefaultDialogTool.createWebDlg(
                mContext,
                upgradeEntity.upgrade_txt,
                "更新",
                "取消",
                null,
                null,
                true,
                false,
                new IDialogListener() {
                    @Override
                    public void onPositiveClick() {
                        // With a null iUpgrade the positive click does nothing; the negative click
                        // never does anything here.
                        if (iUpgrade != null)
                            iUpgrade.startUpgradeActivity(upgradeEntity);
                    }

                    @Override
                    public void onNegativeClick() {

                    }
                }
        );
    }

    /**
     * Forced variant with the same isShowing guard, button texts and callbacks as
     * showIsUpgradeDialog, created with the first boolean flag set to false.
     */
    private void showForcedUpgrade(final UpgradeEntity upgradeEntity, final IUpgrade iUpgrade) {
        if (mForceUpdateDialog != null && mForceUpdateDialog.isShowing())
            return;
        mForceUpdateDialog = DefaultDialogTool.createWebDlg(
                mContext,
                upgradeEntity.upgrade_txt,
                "更新",
                "取消",
                null,
                null,
                false,
                false,
                new IDialogListener() {
                    @Override
                    public void onPositiveClick() {
                        if (iUpgrade != null)
                            iUpgrade.startUpgradeActivity(upgradeEntity);
                    }

                    @Override
                    public void onNegativeClick() {

                    }
                }
        );
    }

    /**
     * Asks the user to allow installing apps from unknown sources. The left (confirm) button posts
     * the install-permission event on RxBus and then closes the dialog; the right (cancel) button
     * only closes it.
     */
    public void showInstallPermissionDialog() {
        mInstallDialog = new ConfirmDialog(mContext);
        mInstallDialog.setCancelable(false);
        mInstallDialog.setTitle("安装权限");
        mInstallDialog.setMessage("允许安装未知来源应用，请去设置中开启此权限")
                .setLeftTitle("确定")
                .setRightTitle("取消")
                .setOnCancelListener(new ConfirmDialog.OnCancelListener() {
                    @Override
                    public void onCancel(ConfirmDialog dialog) {
                        dialog.dismiss();
                    }
                })
                .setOnConfirmListener(new ConfirmDialog.OnConfirmListener() {
                    @Override
                    public void onConfirm(ConfirmDialog dialog) {
                        // bus event 69: the user agreed to grant the install permission
                        RxBus.get().post(EventType.OBSERVABLE_INSTALL_APK_PERMISSION, "");
                        dialog.dismiss();
                    }
                });
        mInstallDialog.show();
    }

    /**
     * For each of the seven dialogs it tracks, closes the dialog if it is visible and then nulls
     * the field. After that, the isShowing guards in showAccountDialog and showForcedUpgrade find
     * no earlier dialog, and a second call finds those fields null and does nothing for them.
     */
    public void dismiss() {
        if (mRateDialog != null) {
            // The isShowing check means a dialog that is already closed is only released, not
            // dismissed again.
            if (mRateDialog.isShowing())
                mRateDialog.dismiss();
            mRateDialog = null;
        }

        if (mLockGrabDialog != null) {
            if (mLockGrabDialog.isShowing())
                mLockGrabDialog.dismiss();
            mLockGrabDialog = null;
        }

        if (mLockSpeedyDialog != null) {
            if (mLockSpeedyDialog.isShowing())
                mLockSpeedyDialog.dismiss();
            mLockSpeedyDialog = null;
        }

        if (mCustomThemeDialog != null) {
            if (mCustomThemeDialog.isShowing())
                mCustomThemeDialog.dismiss();
            mCustomThemeDialog = null;
        }

        if (mAccountKickOutDialog != null) {
            if (mAccountKickOutDialog.isShowing())
                mAccountKickOutDialog.dismiss();
            mAccountKickOutDialog = null;
        }

        if (mForceUpdateDialog != null) {
            if (mForceUpdateDialog.isShowing())
                mForceUpdateDialog.dismiss();
            mForceUpdateDialog = null;
        }

        if (mInstallDialog != null) {
            if (mInstallDialog.isShowing())
                mInstallDialog.dismiss();
            mInstallDialog = null;
        }
    }
}
