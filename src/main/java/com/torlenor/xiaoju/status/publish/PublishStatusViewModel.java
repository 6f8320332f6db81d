/*
 * Publishes a status with text plus images or a video. sendVideo uploads the cover and the video
 * in one multipart request with progress. sendImages copies, compresses and uploads each image in
 * turn on a background thread. Both then pass the server's results to publishStatus, which posts
 * the status and clears local temp folders on success. Upload settings come from the app's main
 * config, and each outcome reaches the view only while one is attached.
 */
package com.torlenor.xiaoju.status.publish;

import android.content.Context;
import android.text.TextUtils;

import com.anbetter.log.MLog;
import com.facebook.fresco.helper.photoview.entity.PhotoInfo;
import com.facebook.fresco.helper.utils.StreamTool;
import com.google.gson.Gson;
import com.solnevel.beyond.core.MvvmBaseViewModel;
import com.solnevel.beyond.listener.ResponseListener;
import com.torlenor.xiaoju.DatingApp;
import com.torlenor.xiaoju.album.photo.LocalMedia;
import com.torlenor.xiaoju.album.video.VideoInfo;
import com.torlenor.xiaoju.common.model.FeedPhotoConfig;
import com.torlenor.xiaoju.common.model.MainInfo;
import com.torlenor.xiaoju.common.model.ObserverAdapter;
import com.torlenor.xiaoju.customer.common.model.StoreInfo;
import com.torlenor.xiaoju.customer.model.UpImgInfo;
import com.torlenor.xiaoju.network.Apis;
import com.torlenor.xiaoju.network.model.BaseInfo;
import com.torlenor.xiaoju.network.okhttp.OKUpload;
import com.torlenor.xiaoju.network.okhttp.OKUploadProgress;
import com.torlenor.xiaoju.network.okhttp.listener.UploadProgressListener;
import com.torlenor.xiaoju.network.okhttp.utils.HttpRespondCode;
import com.torlenor.xiaoju.servicer.model.Video;
import com.torlenor.xiaoju.utils.BitmapUtil;
import com.torlenor.xiaoju.utils.FileUtils;
import com.torlenor.xiaoju.utils.UploadPhotoUtil;
import com.torlenor.xiaoju.video.util.Config;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.EOFException;
import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import javax.net.ssl.SSLException;

import okhttp3.Response;

public class PublishStatusViewModel extends MvvmBaseViewModel<BaseInfo, PublishStatusView> {

	public PublishStatusViewModel() {
	}

	public void sendVideo(final String content,
	                      VideoInfo videoInfo,
	                      final StoreInfo storeInfo) {
		// Without a main config or upload settings the call returns, and the view hears nothing,
		// not even onUploadPrepare.
		MainInfo mainInfo = DatingApp.get().getMainConfig();
		if (mainInfo == null || mainInfo.up_config == null)
			return;
		// 获取上传视频地址
		FeedPhotoConfig feedvideo = mainInfo.up_config.feedvideo;
		Map<String, String> files = new HashMap<>();
		// The map keys are form field names from the server config, and the values are the local
		// file paths sent under them.
		files.put(feedvideo.filename, videoInfo.thumbPath); // 传输封面
		files.put(feedvideo.video_filename, videoInfo.filePath); // 传输文件
		Map<String, String> params = UploadPhotoUtil.addPostParam(feedvideo.postData);
		params.put("video_seconds", String.valueOf(videoInfo.duration_time)); // 视频时长
		params.put("c_mtime", String.valueOf(System.currentTimeMillis()));// 动态视频创建时间
		if (isViewAttached()) {
			getView().onUploadPrepare();
		}

		MLog.i(files.toString());
		MLog.i(params.toString());
		// 上传视频
		new OKUploadProgress<>(feedvideo.url,
				files,
				params,
				new UploadProgressListener<Video>() {
					@Override
					public void onResponse(Video video) {
						if (isViewAttached()) {
							getView().onUploadSuccess(video);
						}
						// Publishes even when no view is attached, and passes null images so
						// publishStatus shows its own prepare prompt.
						publishStatus(content, null, video, storeInfo);
					}

					@Override
					public void onErrorResponse(Exception error) {
						String msg = error.getMessage();
						// Connection-level failures get one fixed message; other errors pass their
						// own message, which may be null.
						if (error instanceof UnknownHostException
								|| error instanceof EOFException
								|| error instanceof SSLException
								|| error instanceof ConnectException
								|| error instanceof SocketException) {
							msg = "网络连接失败，请检查网络";
						}
						if (isViewAttached()) {
							getView().onUploadError(msg);
						}
					}

					@Override
					public void onProgress(int progress, long bytesWritten, long contentLength) {
						// Only the percentage is forwarded to the view, and the byte counts are
						// dropped.
						if (isViewAttached()) {
							getView().onUploadProgress(progress);
						}
					}

				}, Video.class).enqueue();

	}

	public void sendImages(final String content,
	                       final ArrayList<LocalMedia> mediaList,
	                       final StoreInfo storeInfo) {
		MainInfo mainInfo = DatingApp.get().getMainConfig();
		if (mainInfo == null) {
			return;
		}
		if (mainInfo.up_config == null) {
			return;
		}
		if (isViewAttached()) {
			getView().onPublishPrepare();
		}

		// Filled on the main thread in onNext. Because map handles items one at a time, the order
		// matches mediaList.
		final ArrayList<UpImgInfo> mUpImgList = new ArrayList<>();

		FeedPhotoConfig feedPhotoConfig = mainInfo.up_config.feedphoto;

		Observable.fromIterable(mediaList)
				.map(new Function<LocalMedia, UpImgInfo>() {
					@Override
					public UpImgInfo apply(LocalMedia localMedia) throws Exception {
						MLog.i("call localMedia.path = " + localMedia.path);
						try {
							Context context = DatingApp.get().getApplicationContext();

							// Each image is copied to an upload path. The LocalMedia in the
							// caller's list is then repointed to that copy before compression, so
							// the compression works on the copy.
							String filePath = FileUtils.getUploadPhotoPath(context);
							StreamTool.copy(localMedia.path, filePath);
							localMedia.path = filePath;
							BitmapUtil.compressFile(context, localMedia.path);

							Map<String, String> params = UploadPhotoUtil.addPostParam(feedPhotoConfig.postData);
							OKUpload<UpImgInfo> upload = new OKUpload<>(feedPhotoConfig.url,
									feedPhotoConfig.filename,
									localMedia.path,
									params);
							// The blocking execute runs on the io scheduler set below, off the
							// main thread.
							Response response = upload.execute();
							if (response.isSuccessful()) {
								String jsonString = response.body().string();
								MLog.e("jsonString = " + jsonString);
								if (!TextUtils.isEmpty(jsonString)) {
									UpImgInfo upImgInfo = new Gson().fromJson(jsonString, UpImgInfo.class);
									if (upImgInfo != null) {
										MLog.i("upImgInfo.toString() : " + upImgInfo.toString());
										return upImgInfo;
									}
								}
							}
						} catch (Exception e) {
							// Copy, compression, network and parse errors are all caught here. A
							// non-2xx reply, an empty body or a null parse falls through instead.
							// Either way, each failure ends in the same IOException below.
							e.printStackTrace();
						}
						// One failed image stops the publish, and the user is told.
						throw new IOException("图片上传失败");
					}
				})
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new ObserverAdapter<UpImgInfo>() {

					@Override
					public void onNext(UpImgInfo upImgInfo) {
						mUpImgList.add(upImgInfo);
					}

					@Override
					public void onError(Throwable e) {
						if (isViewAttached()) {
							// A failure ends the stream, so images already uploaded stay unused
							// and publishStatus is never called.
							getView().onPublishFail((Exception) e);
						}
					}

					@Override
					public void onComplete() {
						MLog.e("--------onComplete()------------");
						// Publishes only after every image is uploaded.
						publishStatus(content, mUpImgList, null, storeInfo);
					}
				});

	}

	public void publishStatus(String content,
	                          ArrayList<UpImgInfo> upImgInfos,
	                          Video video,
	                          StoreInfo storeInfo) {
		if (upImgInfos == null) { // the image flow already showed the prompt in sendImages
			if (isViewAttached()) {
				getView().onPublishPrepare();
			}
		}
		Apis.publishStatus(content, upImgInfos, video, storeInfo, new ResponseListener<BaseInfo>() {
			@Override
			public void onResponse(BaseInfo response) {
				// The server's message is shown as a banner on success and failure alike.
				if (isViewAttached() && !TextUtils.isEmpty(response.msg)) {
					getView().showBannerTips(response.msg);
				}
				if (response.ok == HttpRespondCode.OK) {
					// Temp files are cleared only on success: the image upload folder for image
					// posts, otherwise the video storage folder if a video was sent.
					if (upImgInfos != null) {
						FileUtils.deleteFolderFile(FileUtils.getUploadPhotoDir(DatingApp.get()));
					} else if (video != null){
						FileUtils.deleteFolderFile(Config.VIDEO_STORAGE_DIR);
					}
					if (isViewAttached()) {
						getView().onPublishSuccess();
					}
				} else {
					// A reply with a non-OK code uses the no-argument failure callback, while
					// transport errors below pass the exception.
					if (isViewAttached()) {
						getView().onPublishFail();
					}
				}
			}

			@Override
			public void onErrorResponse(Exception error) {
				if (isViewAttached()) {
					getView().onPublishFail(error);
				}
			}
		});
	}

	/**
	 * Builds preview entries from the media list, skipping items with an empty path such as the
	 * add placeholder. Each entry uses its local path as both thumbnail and original, so after
	 * sendImages the entries point to the copied files.
	 */
	public ArrayList<PhotoInfo> getPhotos(ArrayList<LocalMedia> mMediaList) {
		ArrayList<PhotoInfo> localImages = new ArrayList<>();
		for (int index = 0; index < mMediaList.size(); index++) {
			LocalMedia media = mMediaList.get(index);
			if (!TextUtils.isEmpty(media.path)) {
				PhotoInfo photoInfo = new PhotoInfo();
				photoInfo.thumbnailUrl = media.path;
				photoInfo.originalUrl = media.path;
				localImages.add(photoInfo);
			}
		}

		return localImages;
	}

}
