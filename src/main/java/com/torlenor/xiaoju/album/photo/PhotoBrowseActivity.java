/*
 * Full-screen photo viewer built on the library's browse activity, adding drag-to-close and a
 * long-press save option. A long press opens a two-item dialog, and the first item goes through
 * the generated permission dispatcher. The dispatcher calls storagePermission once storage write
 * access is granted, or storageNeverAskPermission if it is permanently denied. storagePermission
 * downloads the current photo's original URL to a local path behind a loading dialog. hasDrag, set
 * and cleared by the drag listener, keeps a drag from also firing the long press.
 */
package com.torlenor.xiaoju.album.photo;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.anbetter.log.MLog;
import com.facebook.fresco.helper.photoview.PictureBrowseActivity;
import com.facebook.fresco.helper.photoview.entity.PhotoInfo;
import com.facebook.fresco.helper.utils.DragCloseHelper;
import com.solnevel.beyond.dialog.LoadingDialog;
import com.solnevel.beyond.statusbar.StatusBarCompat;
import com.torlenor.xiaoju.dialog.ConfirmDialog;
import com.torlenor.xiaoju.dialog.WhiteListDialog;
import com.torlenor.xiaoju.network.okhttp.OKDownload;
import com.torlenor.xiaoju.network.okhttp.listener.SimpleDownloadListener;
import com.torlenor.xiaoju.servicer.WhiteListDialogFragment;
import com.torlenor.xiaoju.utils.FileUtils;
import com.torlenor.xiaoju.utils.ToastUtils;

import java.io.IOException;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.RuntimePermissions;

/**
 * @desc: 浏览图片Activity
 */
@RuntimePermissions
public class PhotoBrowseActivity extends PictureBrowseActivity {

    private WhiteListDialog mOptionDialog;
    private LoadingDialog mLoadingDialog;

    /**
     * True from drag start until the drag is cancelled or the activity is destroyed; a drag that
     * ends in a close does not reset it.
     */
    private boolean hasDrag;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarCompat.translucentStatusBar(this);
    }

    @Override
    public boolean onLongClick(View view) {
        /*** 避免拖拽的时候，拖拽和长按事件一起触发 */
        if (hasDrag) {
            return false;
        }
        showOptionDialog();
        // Returning true consumes the long press.
        return true;
    }

    @Override
    protected void setDragClose() {
        mDragCloseHelper = new DragCloseHelper(this);
        mDragCloseHelper.setShareElementMode(true);
        mDragCloseHelper.setMinScale(0.2f);
        mDragCloseHelper.setMaxExitY(200);
        mDragCloseHelper.setDragCloseViews(rlPhotoContainer, flContainer);
        mDragCloseHelper.setDragCloseListener(new DragCloseHelper.OnDragCloseListener() {
            @Override
            public void onDragStart() {
                // Marking the drag first lets onLongClick ignore a long press during it, and the
                // bottom bar is hidden while dragging.
                hasDrag = true;
                if (rlPhotoBottom != null) {
                    rlPhotoBottom.setVisibility(View.GONE);
                }
            }

            @Override
            public void onDragClose(boolean isFling) {
                // Only a fling closes the page, through onBackPressed, and other drag ends do
                // nothing here.
                if (isFling) {
                    onBackPressed();
                }
            }

            @Override
            public void onDragging(float percent) {

            }

            @Override
            public void onDragCancel() {
                // A cancelled drag re-enables long press and restores the bottom bar.
                hasDrag = false;
                if (rlPhotoBottom != null) {
                    rlPhotoBottom.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public boolean intercept() {
                return false;
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Dialogs are dismissed before super.onDestroy so no dialog window outlives the activity.
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
            mLoadingDialog = null;
        }

        if (mOptionDialog != null) {
            // dismissAllowingStateLoss is used because state may already be saved by this point,
            // and a plain dismiss would then throw.
            mOptionDialog.dismissAllowingStateLoss();
            mOptionDialog = null;
        }

        hasDrag = false;

        super.onDestroy();
    }

    public void showOptionDialog() {
        // A fresh dialog is built on every long press and replaces the previous reference.
        Bundle bundle = new Bundle();
        String[] actions = {"保存", "取消"};
        bundle.putStringArray(WhiteListDialog.EXTRA_LIST, actions);
        mOptionDialog = WhiteListDialog.createInstance(bundle);
        mOptionDialog.setOnItemClickListener(new WhiteListDialogFragment.OnItemClickListener() {
            @Override
            public void OnItemClicked(int position) {
                mOptionDialog.dismiss();
                // Position 0 is the save action, and the other item only closes the dialog.
                if (position == 0) {
                    // The dispatcher asks for storage write permission first and runs
                    // storagePermission only once it is granted.
                    PhotoBrowseActivityPermissionsDispatcher.storagePermissionWithPermissionCheck(PhotoBrowseActivity.this);
                }
            }

            @Override
            public void onCancelClicked() {
            }
        });
        mOptionDialog.show(getSupportFragmentManager(), "ImageOptionDialog");
    }

    @NeedsPermission(android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
    void storagePermission() {
        // The photo on the current page is saved. If there is none, or it has no original URL, the
        // failure toast shows and nothing downloads.
        final PhotoInfo sourceInfo = getCurrentPhotoInfo();
        if (sourceInfo == null || TextUtils.isEmpty(sourceInfo.originalUrl)) {
            ToastUtils.showToast("下载文件失败");
            return;
        }

        // The loading dialog is created once and reused for later saves.
        if (mLoadingDialog == null) {
            mLoadingDialog = new LoadingDialog.Builder(this)
                    .setMessage("正在下载")
                    .create();
        }
        mLoadingDialog.show();

        // The local target path is computed by FileUtils from the source URL.
        final String path = FileUtils.getImageDownloadPath(PhotoBrowseActivity.this, sourceInfo.originalUrl);
        OKDownload download = new OKDownload(sourceInfo.originalUrl, path, new SimpleDownloadListener() {
            @Override
            public void onSuccess(final String path) {
                MLog.i("path = " + path);
                // Both callbacks switch to the UI thread before touching the dialog or showing a
                // toast, since the download may report from another thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (mLoadingDialog != null) {
                            mLoadingDialog.dismiss();
                        }
                        ToastUtils.showToast("图片存储位置：" + path);
                    }
                });
            }

            @Override
            public void onFailure(final IOException e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (mLoadingDialog != null) {
                            mLoadingDialog.dismiss();
                        }
                        ToastUtils.showToast("下载文件失败");
                    }
                });
            }
        });
        download.execute();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Results go to the superclass first, then to the generated dispatcher, which routes them
        // to storagePermission or storageNeverAskPermission.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // NOTE: delegate the permission handling to generated method
        PhotoBrowseActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @OnNeverAskAgain(android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
    void storageNeverAskPermission() {
        // Shown when storage permission was permanently denied: a dialog with only an OK button
        // tells the user where in system settings to enable it, and confirming just dismisses it.
        ConfirmDialog dialog = new ConfirmDialog(this);
        dialog.setMessage("在设置-应用-小聚-权限中开启存储空间权限，以正常使用即刻约功能");
        dialog.onlyShowOK();
        dialog.setLeftTitle("确定");
        dialog.setOnConfirmListener(new ConfirmDialog.OnConfirmListener() {
            @Override
            public void onConfirm(ConfirmDialog dialog) {
                MLog.i("onConfirm");
                dialog.dismiss();
            }
        });
        dialog.show();
    }
}
