/*
 * Callbacks the publish view model makes to the screen during video upload and status publishing:
 * preparation, progress, errors, success and failure.
 */
package com.torlenor.xiaoju.status.publish;

import com.solnevel.beyond.core.MvvmBaseView;
import com.torlenor.xiaoju.network.model.BaseInfo;
import com.torlenor.xiaoju.servicer.model.Video;

public interface PublishStatusView extends MvvmBaseView<BaseInfo> {

	void onUploadPrepare();

	void onUploadError(String msg);

	void onUploadProgress(int percent);

	void onUploadSuccess(Video video);

	void onPublishPrepare();

	void onPublishFail(Exception error);

	void onPublishFail();

	void onPublishSuccess();

}
