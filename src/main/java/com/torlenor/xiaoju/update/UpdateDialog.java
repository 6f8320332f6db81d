/*
 * Shows an update-progress dialog that starts DownLoadService itself and installs the APK once the
 * download finishes. The constructor builds the view, registers for RxBus events, then starts the
 * service with the URL. Each OBSERVABLE_UPDATE_APK Bundle goes through update() into the Handler
 * mH, which dispatches on "method": progress updates the bar and text, finish launches the package
 * installer, and failure posts a banner tip. dismiss() unregisters from the bus and stops the
 * service, which cancels any running download.
 */
package com.torlenor.xiaoju.update;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;

import androidx.core.content.FileProvider;

import com.anbetter.log.MLog;
import com.dating.rxbus.RxBus;
import com.dating.rxbus.annotation.Subscribe;
import com.dating.rxbus.thread.ThreadMode;
import com.torlenor.xiaoju.R;
import com.torlenor.xiaoju.chat.utils.ServiceUtils;
import com.torlenor.xiaoju.common.EventType;
import com.torlenor.xiaoju.databinding.VdbUpdateDialogBinding;
import com.torlenor.xiaoju.utils.Constants;

import java.io.File;

import pl.droidsonroids.gif.GifDrawable;

/**
 * 提示弹框
 */
public class UpdateDialog extends Dialog {

    protected VdbUpdateDialogBinding mDialogBinding;

    /**
     * Used to start and stop the service and to launch the installer; it may not be an Activity,
     * which is why the install Intent adds FLAG_ACTIVITY_NEW_TASK.
     */
    private Context mContext;


    public UpdateDialog(Context context, String url, int isForceUpdate) {
        super(context, R.style.confirm_dialog);
        mContext = context;
        // The view is built before registering and starting the service, so the binding already
        // exists when the first event arrives.
        initView(isForceUpdate);
        RxBus.get().register(this);

        MLog.i(DownLoadService.TAG, "url = " + url);
        Intent intent = new Intent(context, DownLoadService.class);
        intent.putExtra("url", url);
        // The download starts as soon as the dialog is constructed, whether or not show() is ever
        // called.
        ServiceUtils.startServiceSafely(context, intent);
    }

    public void initView(int isForceUpdate) {
        mDialogBinding = VdbUpdateDialogBinding.inflate(LayoutInflater.from(getContext()));
        setContentView(mDialogBinding.getRoot());
        // Touching outside the dialog never closes it, so the only close control is tvCancel,
        // which can be hidden below.
        setCanceledOnTouchOutside(false);


        if (mDialogBinding != null && mDialogBinding.tvCancel != null)
            mDialogBinding.tvCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });

        // For a forced update the cancel button and its divider are hidden, so the user cannot
        // dismiss the dialog from its buttons.
        if(isForceUpdate == Constants.FORCE_UPDATE){
            mDialogBinding.divider.setVisibility(View.GONE);
            mDialogBinding.tvCancel.setVisibility(View.GONE);
        }

        try {
            GifDrawable gifFromResource = new GifDrawable(mContext.getResources(), R.drawable.loading);
            // The loading GIF plays 65535 loops. If it fails to load, the exception is only
            // printed and the image view keeps its layout default.
            gifFromResource.setLoopCount(65535);
            mDialogBinding.gifFreeIcon.setImageDrawable(gifFromResource);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void dismiss() {
        // After the dialog closes it stops receiving events and stops the service, whose onDestroy
        // cancels the download. Any failure here is only printed.
        super.dismiss();
        try {
            RxBus.get().unregister(this);
            Intent intent = new Intent(mContext, DownLoadService.class);
            mContext.stopService(intent);
        } catch (Exception e1) {
            e1.printStackTrace();
        }
    }


    /**
     * The Handler is created while the dialog is being constructed, so it uses that thread's
     * looper; every bus event is handled here one message at a time.
     */
    private Handler mH = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            Bundle bundle = (Bundle) message.obj;
            int method = bundle.getInt("method");
            switch (method) {
                case DownLoadService.DOWNLOAD:
                    // Stores the percentage in the field so that updateProgress can read it.
                    progress = bundle.getInt("progress");
                    MLog.i(DownLoadService.TAG, "progress= " + progress);
                    updateProgress();
                    break;
                case DownLoadService.DOWNLOAD_FINISH:
                    if (mDialogBinding != null) {
                        if (mDialogBinding.progress != null && mDialogBinding.progress.getVisibility() == View.VISIBLE) {
                            mDialogBinding.progress.setProgress(bundle.getInt("progress"));
                        }

                        // A missing "file" key gives an empty path, which still goes to
                        // loadApkFile.
                        loadApkFile(new File(bundle.getString("file", "")));
                    }

                    break;
                case DownLoadService.DOWNLOAD_FAILURE:
                    // Failure only shows a banner message; the dialog stays open and the service
                    // keeps running until dismiss().
                    RxBus.get().post(EventType.OBSERVABLE_BANNER_TIPS, "更新失败");
                    break;

            }
            return true;
        }
    });

    /**
     * Last received percentage, 0 to 100, shared between the Handler and updateProgress.
     */
    int progress;

    /**
     * The bus delivers on the main thread; the Bundle is then forwarded to mH as a message rather
     * than handled inline. Null Bundles are ignored.
     */
    @Subscribe(code = EventType.OBSERVABLE_UPDATE_APK, threadMode = ThreadMode.MAIN)
    public void update(Bundle bundle) {
        if (bundle != null) {
            MLog.i(DownLoadService.TAG, "update");
            Message message = Message.obtain();
            message.obj = bundle;
            mH.sendMessage(message);
        }
    }

    void updateProgress() {
        if (mDialogBinding == null)
            return;
        if (mDialogBinding.progress != null && mDialogBinding.progress.getVisibility() == View.VISIBLE) {
            mDialogBinding.progress.setProgress(progress);
        }

        // The bar is set at once, while the "NN%" text is posted to the current thread's queue and
        // runs on a later loop pass, reading whatever progress holds by then.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                if (mDialogBinding.progressTxt != null)
                    mDialogBinding.progressTxt.setText(progress + "%");
            }
        });

    }

    private void loadApkFile(File file) {
        Intent installIntent = new Intent(Intent.ACTION_VIEW);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            installIntent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
        } else {
            // FileProvider.getUriForFile throws IllegalArgumentException unless a provider with
            // this authority is declared and its paths cover the file.
            Uri fileUri = FileProvider.getUriForFile(mContext, mContext.getPackageName() + ".fileprovider", file);//通过FileProvider创建一个content类型的Uri（android 7.0需要这样的方法跨应用共享文件）
            installIntent.setDataAndType(fileUri, "application/vnd.android.package-archive");
            installIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION); // 给目标应用一个临时授权
        }
        // Needed because mContext may not be an Activity and starting an Activity from another
        // Context requires a new task.
        installIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(installIntent);
        // Closing the dialog also stops the service, which is finished by the time this event
        // arrives.
        dismiss();
    }
}
