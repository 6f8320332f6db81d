/*
 * Shows one face photo full-screen with pinch zoom and lets the user replace it, then uploads the
 * replacement. The starting image comes from the "faceUrl" argument. The action-bar icon opens a
 * two-choice panel which, after a permission check, opens either the camera screen or the photo
 * album. Results return through RxBus handlers matched by event code: an album pick goes on to
 * cropping, the crop result arrives in onCropPhoto, and a camera result arrives in
 * onCameraCropPhoto. Both result paths end in uploadPic, which on success posts the server
 * response on RxBus and navigates back.
 */
package com.torlenor.xiaoju.servicer;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.anbetter.log.MLog;
import com.dating.rxbus.RxBus;
import com.dating.rxbus.annotation.Subscribe;
import com.dating.rxbus.thread.ThreadMode;
import com.facebook.common.util.UriUtil;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.fresco.helper.photoview.photodraweeview.PhotoDraweeView;
import com.facebook.imagepipeline.image.ImageInfo;
import com.solnevel.beyond.fragment.BasePageFragment;
import com.solnevel.beyond.listener.ResponseListener;
import com.solnevel.beyond.permission.OnPermission;
import com.solnevel.beyond.permission.XPermissions;
import com.torlenor.xiaoju.DatingApp;
import com.torlenor.xiaoju.R;
import com.torlenor.xiaoju.album.photo.LocalMedia;
import com.torlenor.xiaoju.common.EventType;
import com.torlenor.xiaoju.common.model.MainInfo;
import com.torlenor.xiaoju.common.model.UploadPhotoConfig;
import com.torlenor.xiaoju.customer.model.UpImgInfo;
import com.torlenor.xiaoju.nav.Navigator;
import com.torlenor.xiaoju.network.okhttp.OKUpload;
import com.torlenor.xiaoju.video.Camera2Activity;
import com.torlenor.xiaoju.web.model.ParamUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class UserFacePreviewFragment extends BasePageFragment {

    /**
     * Zoomable view bound in onViewCreated; showBigImage dereferences it, so it must not run
     * before the view exists.
     */
    private PhotoDraweeView photoDraweeView;
    /**
     * Path or URL currently shown. newInstance sets it, onActivityCreated restores it from the
     * arguments when it is null, and onCropPhoto replaces it with the cropped path.
     */
    public String faceUrl;

    /**
     * Reads "faceUrl" at once and also keeps args as the fragment arguments, so a fragment
     * recreated without this factory can still recover the value in onActivityCreated. args must
     * not be null here.
     */
    public static UserFacePreviewFragment newInstance(Bundle args) {
        UserFacePreviewFragment fragment = new UserFacePreviewFragment();
        String faceUrl = args.getString("faceUrl");
        fragment.faceUrl = faceUrl;
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_user_face_preview;
    }

    @Override
    public void rebindActionBar() {
        // With no host the action bar is left untouched. The title is cleared, and the right icon
        // is the only way into the replace-photo panel.
        if (mPageFragmentHost != null) {
            mPageFragmentHost.toggleActionBar(true);
            mPageFragmentHost.displayActionBarBack(true);
            mPageFragmentHost.setActionBarTitle("");
            mPageFragmentHost.displayActionBarRightIcon(R.drawable.pub_more, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showSelectPanel();
                }
            });
        }
    }


    @Override
    public void onViewCreated(View rootView, Bundle savedInstanceState) {
        super.onViewCreated(rootView, savedInstanceState);
        photoDraweeView = (PhotoDraweeView) findViewById(R.id.pdv_photo);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Falls back to the arguments only while the field is still null, so a value already set
        // by newInstance or by a crop is kept.
        if (faceUrl == null && getArguments() != null) {
            faceUrl = getArguments().getString("faceUrl");
        }
        MLog.i("faceUrl = " + faceUrl);
        showBigImage(faceUrl);

    }

    private void showBigImage(String filePath) {
        // Null or empty input draws nothing and leaves any current image in place.
        if (!TextUtils.isEmpty(filePath)) {
            PipelineDraweeControllerBuilder controller = Fresco.newDraweeControllerBuilder();
            Uri uri = Uri.parse(filePath);
            boolean isNetwork = UriUtil.isNetworkUri(uri);
            if (!isNetwork) {
                uri = new Uri.Builder().scheme(UriUtil.LOCAL_FILE_SCHEME).path(filePath).build();
            }
            controller.setUri(uri);
            // Passing the current controller lets Fresco reuse it instead of building a fresh one
            // for each new image.
            controller.setOldController(photoDraweeView.getController());
            controller.setControllerListener(new BaseControllerListener<ImageInfo>() {
                @Override
                public void onFinalImageSet(String id, ImageInfo imageInfo, Animatable animatable) {
                    super.onFinalImageSet(id, imageInfo, animatable);
                    // Without size information the zoom view cannot be sized, so the callback
                    // returns without touching it.
                    if (imageInfo == null) {
                        return;
                    }

                    // 如果要支持手势缩放 调用 update 方法
                    photoDraweeView.update(imageInfo.getWidth(), imageInfo.getHeight());
                }

                @Override
                public void onIntermediateImageSet(String id, ImageInfo imageInfo) {
                    super.onIntermediateImageSet(id, imageInfo);
                }
            });

            photoDraweeView.setController(controller.build());
        }
    }

    private void showSelectPanel() {
        Bundle bundle = new Bundle();
        // Order matters: index 0 is the capture entry and opens the camera, and any other index
        // opens the album.
        String[] list = { mContext.getResources().getString(R.string.photo_capture_title), mContext.getResources().getString(R.string.photo_album_title) };
        bundle.putStringArray(WhiteListDialogFragment.EXTRA_LIST, list);
        WhiteListDialogFragment dialog = WhiteListDialogFragment.createInstance(bundle);
        dialog.show(getChildFragmentManager(), "tag");
        dialog.setOnItemClickListener(new WhiteListDialogFragment.OnItemClickListener() {
            @Override
            public void OnItemClicked(int position) {
                if (position == 0) {
                    cameraPermission();
                } else {
                    storagePermission();
                }
            }

            @Override
            public void onCancelClicked() {
                dialog.dismiss();
            }
        });
    }

    private void cameraPermission() {
        final Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        // Capture needs storage read and write as well as camera access. If all three are already
        // held the camera opens at once; otherwise they are requested.
        if (XPermissions.isHasPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)) {
            takePhoto();
        } else {
            XPermissions.with(activity).constantRequest()
                    .permission(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
                    .request(new OnPermission() {
                        @Override
                        public void hasPermission(List<String> granted, boolean isAll) {
                            // A partial grant (isAll false) does nothing, so the camera opens only
                            // when every requested permission was granted.
                            if (isAll) {
                                takePhoto();
                            }
                        }

                        @Override
                        public void noPermission(List<String> denied, boolean quick) {
                            // When quick is true the user is sent to the system permission
                            // settings; otherwise the denial is only logged.
                            if (quick) {
                                XPermissions.gotoPermissionSettings(activity);
                            } else {
                                MLog.i("获取权限失败");
                            }
                        }
                    });
        }
    }

    private void storagePermission() {
        final Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        // Same pattern as cameraPermission, but only the storage permissions are needed. The album
        // opens with the code that routes its result to onSelectedPhoto.
        if (XPermissions.isHasPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            Navigator.goToPhotoAlbum(EventType.USER_FACE_PREVIEW_SELECTED_IMAGE_CODE);
        } else {
            XPermissions.with(activity).constantRequest()
                    .permission(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .request(new OnPermission() {
                        @Override
                        public void hasPermission(List<String> granted, boolean isAll) {
                            if (isAll) {
                                Navigator.goToPhotoAlbum(EventType.USER_FACE_PREVIEW_SELECTED_IMAGE_CODE);
                            }
                        }

                        @Override
                        public void noPermission(List<String> denied, boolean quick) {
                            if (quick) {
                                XPermissions.gotoPermissionSettings(activity);
                            } else {
                                MLog.i("获取权限失败");
                            }
                        }
                    });
        }
    }

    private void takePhoto() {
        Intent intent = new Intent(mContext, Camera2Activity.class);
        intent.putExtra("cameraType", 1);//想要打开的摄像机类型
        // The page code tells the camera screen which RxBus code to reply with; onCameraCropPhoto
        // subscribes to that code.
        intent.putExtra("from_page_code", EventType.EDIT_SERVICE_DETAIL_CAMERA_PHOTO_CROP_CODE);
        startActivity(intent);
    }

    /**
     * 选择照片回调
     */
    @Subscribe(code = EventType.USER_FACE_PREVIEW_SELECTED_IMAGE_CODE, threadMode = ThreadMode.MAIN)
    public void onSelectedPhoto(ArrayList<LocalMedia> photoList) {
        // Only the first selected item is used, and a null or empty list is treated as the user
        // backing out. The chosen path goes to cropping with the code onCropPhoto listens for.
        if (photoList != null && photoList.size() > 0) {
            LocalMedia localMedia = photoList.get(0);
            String path = localMedia.path;
            MLog.i("path = " + path);
            Navigator.goToCropImage(path, false, EventType.USER_FACE_PREVIEW_CROP_CODE);
        } else {
            MLog.i("back event");
        }
    }


    /**
     * 裁剪照片回调
     */
    @Subscribe(code = EventType.USER_FACE_PREVIEW_CROP_CODE, threadMode = ThreadMode.MAIN)
    public void onCropPhoto(String filePath) {
        if (!TextUtils.isEmpty(filePath)) {
            MLog.i("onCropPhoto filePath = " + filePath);
            // Records the cropped file as the current face before the upload starts.
            faceUrl = filePath;
            uploadPic(filePath);
        }
    }

    private void uploadPic(String filePath) {
        try {
            // The upload URL, the file field name and the extra form fields all come from the
            // app's main config. Without a face_photo entry the method returns with no dialog or
            // message.
            MainInfo mainConfig = DatingApp.get().getMainConfig();
            if (mainConfig != null && mainConfig.face_photo != null) {
                final UploadPhotoConfig photoBean = mainConfig.face_photo;
                String url = photoBean.url;
                String postDataJson = photoBean.postData;
                String fileName = photoBean.filename;
                // postData is a JSON string from the config, turned here into form parameters.
                HashMap<String, String> postData = ParamUtils.bornPostParam(postDataJson);
                // Both callbacks dismiss this dialog, so it closes whether the upload fails or
                // succeeds.
                showProgressDialog("正在上传");
                new OKUpload<>(url, fileName, filePath,
                        postData, new ResponseListener<UpImgInfo>() {

                    @Override
                    public void onErrorResponse(Exception error) {
                        showBannerTips("头像上传失败");
                        dismissProgressDialog();
                    }

                    @Override
                    public void onResponse(UpImgInfo response) {
                        showBannerTips("头像上传成功");
                        dismissProgressDialog();
                        // Subscribers to this event receive the server's UpImgInfo, and the screen
                        // then closes.
                        RxBus.get().post(EventType.OBSERVABLE_USER_FACE_UPLOAD_SUCCESS, response);
                        Navigator.goBack();
                    }
                }, UpImgInfo.class).enqueue();
            }
        } catch (Exception e) {
            // Any exception while reading the config or starting the upload is printed and not
            // rethrown.
            e.printStackTrace();
        }
    }

    /**
     * 拍照回调
     */
    @Subscribe(code = EventType.EDIT_SERVICE_DETAIL_CAMERA_PHOTO_CROP_CODE, threadMode = ThreadMode.MAIN)
    public void onCameraCropPhoto(Bundle bundle) {
        // bundle is dereferenced directly, so the camera screen must always post a Bundle here.
        String filePath = bundle.getString("filePath");
        MLog.e("filePath = " + filePath);
        if (!TextUtils.isEmpty(filePath)) {
            // The new photo is previewed at once from its file path, and the upload is posted on
            // mHandler to run 1000 ms later.
            showBigImage(filePath);
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    uploadPic(filePath);
                }
            }, 1000);

        }
    }
}
