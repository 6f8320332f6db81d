/*
 * Previews a captured photo file and lets the user discard it or use it. The file path and page
 * code come from the intent sent by Camera2Activity, and Fresco loads the image into a zoomable
 * PhotoDraweeView. Discarding deletes the file and goes back. Using the photo either opens
 * CropImageActivity for the listed source pages, or posts RxBus events that close the camera
 * screen and deliver the path.
 */
package com.torlenor.xiaoju.video;

import android.content.Intent;
import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;

import com.anbetter.log.MLog;
import com.dating.rxbus.RxBus;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.fresco.helper.photoview.photodraweeview.PhotoDraweeView;
import com.facebook.imagepipeline.image.ImageInfo;
import com.solnevel.beyond.rxview.RxView;
import com.torlenor.xiaoju.R;
import com.torlenor.xiaoju.common.EventType;
import com.torlenor.xiaoju.utils.FileUtils;

import io.reactivex.functions.Consumer;

/**
 * 拍照预览
 */
public class CameraPhotoActivity extends VideoBasicAct {

    private ImageView ivCancel;//取消
    private ImageView ivUseImage;//使用照片
    private PhotoDraweeView photoDraweeView;
    private String filePath;
    private int mFromPageCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_camera_photo);
        photoDraweeView = findViewById(R.id.pdv_photo);
        ivCancel = findViewById(R.id.iv_cancel);
        ivUseImage = findViewById(R.id.iv_use_image);
        Intent intent = getIntent();
        // Page code set by the screen that opened the camera; it chooses between the crop step and
        // direct delivery below.
        mFromPageCode = intent.getIntExtra("from_page_code",0);
        filePath = intent.getStringExtra("filePath");
        MLog.i("filePath = " + filePath);
        if (!TextUtils.isEmpty(filePath)) {
            PipelineDraweeControllerBuilder pBuilder = Fresco.newDraweeControllerBuilder();
            pBuilder.setUri(new Uri.Builder().scheme("file").path(filePath).build());
            // Passing the current controller lets Fresco reuse it rather than build a new one.
            pBuilder.setOldController(photoDraweeView.getController());
            pBuilder.setControllerListener(new BaseControllerListener<ImageInfo>() {
                @Override
                public void onFinalImageSet(String id, ImageInfo imageInfo, Animatable anim) {
                    super.onFinalImageSet(id, imageInfo, anim);
                    // The final image info can be null; in that case the view gets no dimensions.
                    if (imageInfo == null) {
                        return;
                    }
                    // Gives the zoom view the image's own width and height so its scaling matches
                    // the loaded photo.
                    photoDraweeView.update(imageInfo.getWidth(), imageInfo.getHeight());
                }

                @Override
                public void onIntermediateImageSet(String id, ImageInfo imageInfo) {
                    super.onIntermediateImageSet(id, imageInfo);
                }
            });
            AbstractDraweeController pController = pBuilder.build();
            photoDraweeView.setController(pController);
        }
        RxView.clicks(ivCancel, new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                if (!TextUtils.isEmpty(filePath)) {
                    // Deleting before going back keeps a discarded photo off the disk; an empty
                    // path skips the delete.
                    FileUtils.deleteFile(filePath);
                }
                onBackPressed();

            }
        });

        RxView.clicks(ivUseImage, new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                //这些来源页面需先进入裁剪页面
                if(mFromPageCode == EventType.EDIT_SERVICE_DETAIL_CAMERA_PHOTO_CROP_CODE || mFromPageCode == EventType.SERVICE_INFO_CAMERA_PHOTO_CROP_CODE || mFromPageCode == EventType.CUS_SPACE_EDIT_CAMERA_PHOTO_CROP_CODE) {
                    Intent intent = new Intent(CameraPhotoActivity.this,CropImageActivity.class);
                    intent.putExtra("filePath",filePath);
                    intent.putExtra("from_page_code",mFromPageCode);
                    startActivity(intent);
                    finish();
                }else{
                    // The close event is posted first so Camera2Activity finishes. This screen
                    // then finishes, and the path is posted under PUBLISH_STATUS_CAMERA_PHOTO_CODE
                    // to its subscribers.
                    RxBus.get().post(EventType.PUBLISH_STATUS_CAMERA_CLOSE_CODE, new Bundle());
                    finish();
                    Bundle bundle = new Bundle();
                    bundle.putString("filePath", filePath);
                    RxBus.get().post(EventType.PUBLISH_STATUS_CAMERA_PHOTO_CODE, bundle);
                }
            }
        });
    }
}
