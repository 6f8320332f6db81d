/*
 * Lets the user crop an image and hands the cropped file's path back to the page that opened it.
 * onCreate resolves a working file on an io thread: it reuses the source path for a photo just
 * taken and otherwise copies the source into an upload path. It then decodes that file scaled to
 * the display size and shows it in ClipImageLayout on the main thread. Confirm writes the clipped
 * bitmap over the working file on an io thread, then posts a close event, finishes, and posts the
 * path on the RxBus under the code received as from_page_code. Both background jobs are disposed
 * through AutoDispose when the activity reaches ON_DESTROY.
 */
package com.torlenor.xiaoju.video;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;

import com.anbetter.log.MLog;
import com.dating.rxbus.RxBus;
import com.facebook.fresco.helper.utils.DensityUtil;
import com.facebook.fresco.helper.utils.StreamTool;
import com.solnevel.beyond.rxview.RxView;
import com.solnevel.beyond.utils.LoadingUtils;
import com.uber.autodispose.AutoDispose;
import com.torlenor.xiaoju.R;
import com.torlenor.xiaoju.common.EventType;
import com.torlenor.xiaoju.common.model.ObserverAdapter;
import com.torlenor.xiaoju.crop.ClipImageLayout;
import com.torlenor.xiaoju.utils.BitmapUtil;
import com.torlenor.xiaoju.utils.FileUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;

/**
 * 自定义裁剪图片页面
 */
public class CropImageActivity extends VideoBasicAct {


    private ClipImageLayout clipImageLayout;

    //确认与取消按钮
    private Button btn_cancel;
    private Button btn_ok;

    /**
     * Event code under which the result is posted; it defaults to 0 when the extra is missing.
     */
    private int mFromPageCode;
    protected String mOldPath;
    /**
     * Working file that is shown for cropping and then overwritten with the result. It is set on
     * the io thread during loading and read again when confirming, so confirming relies on loading
     * having run first.
     */
    protected String mNewPath;
    /**
     * When true, mNewPath equals mOldPath, so the crop overwrites the source file itself.
     */
    protected boolean mTakePicture;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_crop_image);

        clipImageLayout = findViewById(R.id.photo_clip);
        btn_cancel = findViewById(R.id.btn_cancel);
        btn_ok = findViewById(R.id.btn_ok);

        Intent intent = getIntent();
        mFromPageCode = intent.getIntExtra("from_page_code", 0);
        mOldPath = intent.getStringExtra("filePath");
        mTakePicture = intent.getBooleanExtra("takePicture", false);
        MLog.i("mFromPageCode = " + mFromPageCode);
        MLog.i("mOldPath = " + mOldPath);
        MLog.i("mTakePicture = " + mTakePicture);

        LoadingUtils.show(this, "正在加载");
        Observable.create(new ObservableOnSubscribe<Bitmap>() {
            @Override
            public void subscribe(ObservableEmitter<Bitmap> emitter) throws Exception {
                MLog.e("Observable+++++++");
                Bitmap bitmap = null;
                try {
                    if (mTakePicture) {
                        //从拍照界面过来时直接使用原图路径
                        mNewPath = mOldPath;
                    } else {
                        mNewPath = FileUtils.getUploadPhotoPath(CropImageActivity.this);
                        StreamTool.copy(mOldPath, mNewPath);
                    }
                    MLog.i("CropImageFragment mNewPath = " + mNewPath);
                    bitmap = BitmapUtil.loadFile(mNewPath, DensityUtil.getDisplayWidth(CropImageActivity.this), DensityUtil.getDisplayHeight(CropImageActivity.this));
                } catch (IOException e) {
                    MLog.e("IOException+++++++" + e.getMessage() );
                }
                emitter.onNext(bitmap);
                emitter.onComplete();
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(lifecycleScopeProvider()))
                .subscribe(new ObserverAdapter<Bitmap>() {
                    @Override
                    public void onNext(Bitmap bitmap) {
                        // The loading dialog is closed here, or in onError when the load fails.
                        LoadingUtils.cancel();
                        if (bitmap != null && clipImageLayout != null) {
                            clipImageLayout.setImageBitmap(bitmap);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        LoadingUtils.cancel();
                    }
                });

        RxView.clicks(btn_ok, new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                //裁切后的图像
                if (clipImageLayout != null) {
                    // Takes the region currently framed in ClipImageLayout; it is written back to
                    // mNewPath, not to a new file.
                    Bitmap bitmap = clipImageLayout.getClipImageResult();
                    bitmapWriteToFile(bitmap);
                }
            }
        });

        RxView.clicks(btn_cancel, new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                //删除原来图片
                if (!TextUtils.isEmpty(mOldPath))
                    FileUtils.deleteFile(mOldPath);
                onBackPressed();
            }
        });
    }


    /**
     * bitmap写入文件中并回调文件路径
     *
     * @param bitmap 图片
     */
    protected void bitmapWriteToFile(final Bitmap bitmap) {
        // Shown on the main thread and closed in onNext once the file has been written.
        LoadingUtils.show(this, "正在裁剪");

        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                // A null bitmap skips the write, so mNewPath still holds the uncropped working
                // copy, and that path is reported anyway.
                if (bitmap != null) {
                    BitmapUtil.writeFile(mNewPath, bitmap);
                }
                emitter.onNext(mNewPath);
                emitter.onComplete();
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(lifecycleScopeProvider()))
                .subscribe(new ObserverAdapter<String>() {
                    @Override
                    public void onNext(String path) {
                        LoadingUtils.cancel();
                        MLog.i("mNewPath = " + mNewPath);
                        MLog.i("mFromPageCode = " + mFromPageCode);
                        //我先关闭
                        RxBus.get().post(EventType.PUBLISH_STATUS_CAMERA_CLOSE_CODE, new Bundle());
                        finish();
                        //返回数据
                        Bundle bundle = new Bundle();
                        bundle.putString("filePath", mNewPath);
                        // The bus code comes from the caller, so each opening page receives the
                        // path under the code it supplied.
                        RxBus.get().post(mFromPageCode, bundle);
                    }
                });

    }
}
